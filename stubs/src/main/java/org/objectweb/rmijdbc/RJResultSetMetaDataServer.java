/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of remote result set metadata, forwarding every call to the H2 metadata it wraps.
 */
package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Remote result set metadata over H2's; it has no stub in the tree, so it reaches the client as
 * RMI's dynamic proxy.
 */
public class RJResultSetMetaDataServer extends UnicastRemoteObject
    implements RJResultSetMetaDataInterface {

    private static final long serialVersionUID = 1L;

    private final ResultSetMetaData md;

    public RJResultSetMetaDataServer(ResultSetMetaData md) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.md = md;
    }

    public String getCatalogName(int column) throws RemoteException, SQLException {
        return md.getCatalogName(column);
    }

    public String getColumnClassName(int column) throws RemoteException, SQLException {
        return md.getColumnClassName(column);
    }

    public int getColumnCount() throws RemoteException, SQLException {
        return md.getColumnCount();
    }

    public int getColumnDisplaySize(int column) throws RemoteException, SQLException {
        return md.getColumnDisplaySize(column);
    }

    public String getColumnLabel(int column) throws RemoteException, SQLException {
        return md.getColumnLabel(column);
    }

    public String getColumnName(int column) throws RemoteException, SQLException {
        return md.getColumnName(column);
    }

    public int getColumnType(int column) throws RemoteException, SQLException {
        return md.getColumnType(column);
    }

    public String getColumnTypeName(int column) throws RemoteException, SQLException {
        return md.getColumnTypeName(column);
    }

    public int getPrecision(int column) throws RemoteException, SQLException {
        return md.getPrecision(column);
    }

    public int getScale(int column) throws RemoteException, SQLException {
        return md.getScale(column);
    }

    public String getSchemaName(int column) throws RemoteException, SQLException {
        return md.getSchemaName(column);
    }

    public String getTableName(int column) throws RemoteException, SQLException {
        return md.getTableName(column);
    }

    public boolean isAutoIncrement(int column) throws RemoteException, SQLException {
        return md.isAutoIncrement(column);
    }

    public boolean isCaseSensitive(int column) throws RemoteException, SQLException {
        return md.isCaseSensitive(column);
    }

    public boolean isCurrency(int column) throws RemoteException, SQLException {
        return md.isCurrency(column);
    }

    public boolean isDefinitelyWritable(int column) throws RemoteException, SQLException {
        return md.isDefinitelyWritable(column);
    }

    public int isNullable(int column) throws RemoteException, SQLException {
        return md.isNullable(column);
    }

    public boolean isReadOnly(int column) throws RemoteException, SQLException {
        return md.isReadOnly(column);
    }

    public boolean isSearchable(int column) throws RemoteException, SQLException {
        return md.isSearchable(column);
    }

    public boolean isSigned(int column) throws RemoteException, SQLException {
        return md.isSigned(column);
    }

    public boolean isWritable(int column) throws RemoteException, SQLException {
        return md.isWritable(column);
    }
}

// End RJResultSetMetaDataServer.java
