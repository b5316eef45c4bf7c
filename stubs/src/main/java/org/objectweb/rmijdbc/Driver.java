/*
 * Stand-in for the client driver class of the RMI JDBC library, which no registry
 * serves: connects jdbc:rmi://host:port/<remote url> through the remote driver
 * bound in the RMI registry at host:port.
 */
package org.objectweb.rmijdbc;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Client side of the RMI JDBC driver. A subclass builds the client connection
 * around the remote one (buildConnection).
 */
public abstract class Driver implements java.sql.Driver {
    /** name the remote RJDriverInterface is bound under in the RMI registry */
    public static final String REGISTRY_NAME = "RJDriver";

    /** URL prefix this driver accepts; host:port and the remote URL follow */
    private static final String URL_PREFIX = "jdbc:rmi://";

    public Driver() {
    }

    /**
     * Wraps the remote connection into the connection handed to the caller.
     */
    public abstract Connection buildConnection(RJConnectionInterface rjConn)
        throws SQLException;

    public boolean acceptsURL(String url) throws SQLException {
        return (url != null) && url.startsWith(URL_PREFIX);
    }

    /**
     * Connects jdbc:rmi://host[:port]/remoteUrl: looks the remote driver up in
     * the registry at host:port (default port 1099) and connects it to
     * remoteUrl. An SQLException of the server reaches the caller unchanged.
     */
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String rest = url.substring(URL_PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            throw new SQLException("no remote URL in " + url);
        }
        String host = rest.substring(0, slash);
        String remoteUrl = rest.substring(slash + 1);
        int port = Registry.REGISTRY_PORT;
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(host.substring(colon + 1));
            } catch (NumberFormatException e) {
                throw new SQLException("bad port in " + url, e);
            }
            host = host.substring(0, colon);
        }
        try {
            RJDriverInterface remoteDriver = (RJDriverInterface)
                LocateRegistry.getRegistry(host, port).lookup(REGISTRY_NAME);
            return buildConnection(remoteDriver.connect(remoteUrl, info));
        } catch (NotBoundException e) {
            throw new SQLException(
                REGISTRY_NAME + " not bound at " + host + ":" + port, e);
        } catch (RemoteException e) {
            throw sqlException(e);
        }
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * Returns the SQLException a remote call failed with, found in the cause
     * chain (as a ServerException carries it), or a new one around e.
     */
    static SQLException sqlException(Exception e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof SQLException) {
                return (SQLException) t;
            }
        }
        return new SQLException(e.getMessage(), e);
    }
}
