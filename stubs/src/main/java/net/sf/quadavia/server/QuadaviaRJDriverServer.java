/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the remote
 * driver that signs users in and opens their sessions.
 */
package net.sf.quadavia.server;

import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionServer;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.server.StandInControlNode;
import com.talvevel.jdbc.Driver;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Properties;

import net.sf.quadavia.fennel.tuple.FennelTupleAccessor;

import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJDriverInterface;
import org.objectweb.rmijdbc.RJDriverPropertyInfo;
import org.objectweb.rmijdbc.RJJdbcServer;

/**
 * The stand-in's remote driver: a known user gets a session over a new H2 connection. Exported
 * under this name so that RMI hands out the project's QuadaviaRJDriverServer_Stub.
 */
public class QuadaviaRJDriverServer extends UnicastRemoteObject
    implements RJDriverInterface
{
    private static final long serialVersionUID = 1L;

    private final StandInControlNode cn;
    private final org.h2.Driver h2 = new org.h2.Driver();

    public QuadaviaRJDriverServer(StandInControlNode cn)
        throws RemoteException
    {
        super(
            RJJdbcServer.rmiJdbcListenerPort,
            RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.cn = cn;
    }

    /**
     * Accepts the engine URLs the client driver connects with.
     */
    public boolean acceptsURL(String url)
        throws RemoteException, SQLException
    {
        return (url != null) && url.startsWith(Driver.ENGINE_URL_PREFIX);
    }

    /**
     * Opens a session for a user named in the "users" setting; the password is not checked. The
     * DRIVER_NODE_ID property names the session's SDP peer, and "align" its tuple alignment.
     */
    public RJConnectionInterface connect(String url, Properties info)
        throws RemoteException, SQLException
    {
        if (!acceptsURL(url)) {
            throw new SQLException("not a stand-in URL: " + url);
        }
        String user = info.getProperty("user");
        if (!Arrays.asList(cn.setting("users").split("\\s*,\\s*")).contains(user)) {
            throw new SQLException("Login failed for user '" + user + "'");
        }
        int align = Integer.parseInt(info.getProperty("align", "0"));
        if ((align <= 0) || ((align % 4) != 0)) {
            align = FennelTupleAccessor.TUPLE_ALIGN_JVM;
        }
        Connection conn = cn.openDatabase();
        AspenRJConnectionServer session = new AspenRJConnectionServer(
            cn, conn, cn.nextId(), (NodeId) info.get("DRIVER_NODE_ID"), align);
        cn.sessionOpened(session);
        return session;
    }

    public int getMajorVersion()
        throws RemoteException, SQLException
    {
        return h2.getMajorVersion();
    }

    public int getMinorVersion()
        throws RemoteException, SQLException
    {
        return h2.getMinorVersion();
    }

    /**
     * Describes the properties a connect reads: user and password.
     */
    public RJDriverPropertyInfo[] getPropertyInfo(String url, Properties info)
        throws RemoteException, SQLException
    {
        DriverPropertyInfo user =
            new DriverPropertyInfo("user", info.getProperty("user"));
        user.required = true;
        DriverPropertyInfo password =
            new DriverPropertyInfo("password", info.getProperty("password"));
        return new RJDriverPropertyInfo[] {
            new RJDriverPropertyInfo(user), new RJDriverPropertyInfo(password)};
    }

    public boolean jdbcCompliant()
        throws RemoteException, SQLException
    {
        return h2.jdbcCompliant();
    }

    /**
     * Stops the stand-in.
     */
    public void shutdown(String arg)
        throws RemoteException
    {
        try {
            cn.stop();
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }
}

// End QuadaviaRJDriverServer.java
