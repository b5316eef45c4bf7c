/*
 * JDBC driver for "jdbc:talvevel:" URLs that hands the real work to an AspenDriver talking RMI to
 * a Control Node. connect checks the URL, turns its optional "//host[:port]" part into an RMI URL,
 * and for hybrid URLs first obtains the shared SdpState through createSdpClient. That state is
 * reference counted. createSdpClient either acquires the existing state or builds it from the
 * Control Node's registry entry. A failed connect or connectionClosed releases one reference, and
 * the field is cleared once no references remain. These three methods synchronize on the instance.
 * The request-id counter and equalsSDP lock on the class instead.
 */
package com.talvevel.jdbc;

import com.talvevel.aspen.jdbc.AspenConnection;
import com.talvevel.aspen.jdbc.AspenDriver;
import com.talvevel.aspen.jdbc.AspenRJConnection;
import com.talvevel.aspen.jdbc.SdpState;
import com.talvevel.aspen.jdbc.rmi.AspenJdbcControlNodeApi;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import net.sf.quadavia.jdbc.QuadaviaAbstractJdbcDriver;
import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;

/**
* Aspen JDBC driver - the TalveVel API
* <p>
* Example driver URI's:
* <p>
* <ul>
* <li>jdbc:talvevel: - connection to the Control Node on localhost
* <li>jdbc:talvevel://host:port - connection to a remote Control Node
* <li>jdbc:talvevel:engine:rmi: - RMI-only connection
* </ul>
* 
*/
public class Driver extends QuadaviaAbstractJdbcDriver {
    /**
     * Shared SDP connection state, or null when no hybrid connection holds a reference; read and
     * changed under this object's lock.
     */
    protected SdpState sdpState;

    //~ Static fields/initializers --------------------------------------------

    /** JDBC client driver version */
    private static final String DRIVER_VERSION =
        "JDBC Client Driver Version $Id: //depot/stable/aspen/java/com/talvevel/jdbc/Driver.java#4 $";

    /** default host for data access */
    public static final String DEFAULT_HOST = "localhost";

    /** JDBC url for driver's base url */
    public static final String URL_PREFIX = "jdbc:talvevel:";

    /**
     * Common prefix "jdbc:talvevel:engine:" from which both the RMI-only prefix and the client URL
     * are built.
     */
    public static final String ENGINE_URL_PREFIX = URL_PREFIX + "engine:";

    /** URL prefix for RMI communication with the driver */
    public static final String URL_RMI_PREFIX = ENGINE_URL_PREFIX + "rmi:";

    /** driver URL suffix for client RMI */
    protected static final String CLIENT_RMI_SUFFIX = "client_rmi";

    /**
     * Stack name used as the key when looking up or creating the SdpState for a Control Node.
     */
    protected static final String DEFAULT_SDPSTATE = "DefaultStack";

    /** indicates that a URI is invalid */
    public static final String ERRMSG_INVALID_URI = "invalid JDBC URI ";

    /** indicates that the URI did not identify a host */
    public static final String ERRMSG_REASON_NOHOST_FOUND =
        "(no hostname found): ";

    /** indicates that failed to connect to Control Node */
    public static final String ERRMSG_CONTROL_NODE_SDP =
        "failed to connect to Control Node: ";

    /** tracer for JDBC */
    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();
    /**
     * Static, so request ids are unique across all Driver instances in the class loader, starting
     * at 1.
     */
    private static int nextRequestId = 1;
    
    static {
        // Loading the class is enough to create and register an instance, which is what
        // Class.forName on the default driver class relies on.
        new Driver().register();
    }

    //~ Methods ---------------------------------------------------------------

    public String getUrlPrefix()
    {
        // The base "jdbc:talvevel:" is the prefix whose length is cut off to get a URL's suffix in
        // acceptsURL and connect.
        return getBaseUrl();
    }

    public boolean acceptsURL(String url) throws SQLException
    {
        if (url == null) {
            return false;
        }
        // The client URL "jdbc:talvevel:engine:client_rmi" is the target name placed inside
        // generated RMI URLs and is refused as a direct connect URL.
        if (url.startsWith(getClientUrl())) {
            return false;
        }
        // Example: "jdbc:talvevel:engine:rmi:" is accepted without any further suffix check.
        if (url.startsWith(URL_RMI_PREFIX)) {
            // for RMI-only connect URLs
            return true;
        }

        // After the prefix, only an empty suffix, "//host[:port]" or ";params" is accepted; e.g.
        // "jdbc:talvevel:foo" is rejected.
        if (super.acceptsURL(url)) {
            String suffix = url.substring(getUrlPrefix().length());
            if ((suffix.length() > 0) && !suffix.startsWith("//")
                && !suffix.startsWith(";"))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Override to support hybrid-RMI-SDP url_prefix + "//" + hostport
     *
     * @see net.sf.quadavia.jdbc.QuadaviaAbstractJdbcDriver#acceptsUrlWithHostPort
     */
    public boolean acceptsUrlWithHostPort()
    {
        // Tells the base class that a "//host:port" authority after the prefix is permitted.
        return true;
    }

    /**
     * RMI-only JDBC driver prefix
     *
     * @see net.sf.quadavia.jdbc.QuadaviaAbstractJdbcDriver#getRmiUrlPrefix
     */
    public String getRmiUrlPrefix()
    {
        return URL_RMI_PREFIX;
    }

    public String getClientUrl()
    {
        return ENGINE_URL_PREFIX + CLIENT_RMI_SUFFIX;
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) {
            return null;
        }

        // From here on driverUrl, the value returned by parseConnectionParams, is used instead of
        // url, and info holds the merged default properties.
        info = applyDefaultConnectionProps(info);

        String driverUrl = parseConnectionParams(url, info);

        // check the URL
        String suffix = driverUrl.substring(getUrlPrefix().length());
        // Hybrid means an empty, "//" or ";" suffix. An RMI-only URL such as
        // "jdbc:talvevel:engine:rmi:" has suffix "engine:rmi:" and is not hybrid, so it never
        // touches SdpState.
        final boolean hybridRmiSdp =
            (suffix.length() == 0) || suffix.startsWith("//")
            || suffix.startsWith(";");

        assert (hybridRmiSdp) 
            || driverUrl.startsWith(URL_RMI_PREFIX)
            || driverUrl.startsWith(getClientUrl())
            : ("unexpected URI " + driverUrl);

        // the Aspen JDBC driver implementation
        java.sql.Driver rmiDriver;

        try {
            // A fresh AspenDriver is built for each connect call; construction failures become
            // SQLExceptions.
            rmiDriver = new AspenDriver(this);
        } catch (Exception ex) {
            throw QuadaviaJdbcUtil.newSqlException(ex, tracer);
        }

        // Extract the host name from URL; the authority section following
        // '//' is optional, with default host:port being localhost:5435

        int i = driverUrl.indexOf("//");
        final int len = (i < 0) ? driverUrl.length() : (i + 2);
        String rmiUrl = driverUrl.substring(len);
        if (rmiUrl.length() == 0) {
            // use localhost if the authority is empty
            rmiUrl = DEFAULT_HOST;
        }

        // If no port specified, use the default port
        String[] split = rmiUrl.split(":");
        if (split.length == 1) {
            rmiUrl += (":" + AspenJdbcControlNodeApi.REGISTRYPORT);
        }
        rmiUrl = "jdbc:rmi://" + rmiUrl + "/" + getClientUrl();

        if (hybridRmiSdp) {
            // Takes one SdpState reference, which the finally block below or connectionClosed must
            // give back. A caller-supplied DRIVER_NODE_ID is left as it is.
            createSdpClient(rmiUrl);
            if (info.get("DRIVER_NODE_ID") == null) {
                NodeId nodeId = sdpState.getDriverNode().nodeId;
                info.put("DRIVER_NODE_ID", nodeId);
            }

        }
        // The RMI driver receives the original driver URL through the properties, since rmiUrl no
        // longer contains it.
        info.put("DRIVER_URL", driverUrl);

        // call RMI driver connect method
        Connection conn = null;
        try {
            conn = rmiDriver.connect(rmiUrl, info);
            if (conn instanceof AspenRJConnection) {
                // tell the connection whether to use hybrid RMI SDP acceleration
                AspenRJConnection arjConn = (AspenRJConnection) conn;
                // parseBoolean yields true only for "true" in any case; a missing keepStats
                // property means false.
                arjConn.setDistributed(hybridRmiSdp);
                final boolean keepStats = Boolean.parseBoolean(info
                    .getProperty("keepStats"));
                arjConn.setKeepStats(keepStats);
                if (keepStats) {
                    tracer.warning("keeping stats for conn=" + conn);
                }
            }
        } finally {
            // Runs when connect threw or returned null. In hybrid mode the reference taken by
            // createSdpClient is returned, and the exception, if any, still propagates.
            if ((conn == null) && hybridRmiSdp) {
                tracer.warning(
                    "JDBC Client Driver - releasing SDP connection to ["
                    + rmiUrl + "]");
                // Same lock as createSdpClient and connectionClosed, so the release and the
                // clearing of the field cannot interleave with an acquire.
                synchronized (this) {
                    assert (sdpState != null) : "sdpState null despite ref";
                    final int remain = sdpState.release();
                    if (remain <= 0) {
                        sdpState = null;
                    }
                }

            }
        }

        return conn;
    }

    public String getBaseUrl(){
        return URL_PREFIX;
    }

    public synchronized void createSdpClient(String rmiUrl) throws SQLException
    {
        // cheap check, but may already have a connection
        if ((sdpState != null) && sdpState.isEnabled()) {
            // Reuse path: adds a reference to the existing state and skips the RMI lookup
            // entirely.
            sdpState.acquire();

            tracer.fine("JDBC Client Driver -- using existing SDP state="
                + sdpState);

            return;
        }

        // Get RMI host and port of the Control Node
        String rmiHostPort =
            rmiUrl.substring(rmiUrl.indexOf("//") + 2);
        int pos = rmiHostPort.indexOf("/");
        if (pos > 0) {
            rmiHostPort = rmiHostPort.substring(0, pos);
        }

        StringTokenizer st = new StringTokenizer(rmiHostPort, ":");
        // Only a host part made solely of colons, such as ":", yields no tokens and is rejected.
        if (!st.hasMoreTokens()) {
            String msg = ERRMSG_INVALID_URI
                + ERRMSG_REASON_NOHOST_FOUND + rmiUrl;
            throw QuadaviaJdbcUtil.newSqlException(msg, tracer);
        }
        // get the Control Node Host and port from url
        String rmiHost = st.nextToken();
        int rmiPort = AspenJdbcControlNodeApi.REGISTRYPORT;
        // A port that does not parse as an int falls back to the registry port instead of failing.
        if (st.hasMoreTokens()) {
            try {
                rmiPort = Integer.parseInt(st.nextToken());
            } catch (NumberFormatException e) {
                rmiPort = AspenJdbcControlNodeApi.REGISTRYPORT;
            }
        }
        rmiHostPort = rmiHost + ":" + rmiPort;
        tracer.fine("Control Node RMI host=" + rmiHostPort);

        // Use RMI to get Control Node IP/Port from RMI host
        try {
            final Registry registry =
                LocateRegistry.getRegistry(rmiHost, rmiPort);
            tracer.fine("RMI registry=" + registry);

            AspenJdbcControlNodeApi cnApi =
                (AspenJdbcControlNodeApi) registry.lookup(
                    AspenJdbcControlNodeApi.REGISTRYNAME);
            tracer.fine(rmiHostPort + " cnApi=" + cnApi);

            final Node cnNode = cnApi.getControlNode();
            tracer.fine("Control Node=" + cnNode);

            final Map cnParams = cnApi.getControlNodeParams();
            // The SDP port advertised by the Control Node, or 0 when it is absent or not an
            // Integer.
            final Object val = cnParams.get("sdpPort");
            final int sdpPort;
            if ((val != null) && (val instanceof Integer)) {
                sdpPort = (Integer) val;
            } else {
                sdpPort = 0;
            }

            // Ends as the local IP address; the host name is only traced. If lookup fails,
            // "localhost" is kept.
            String driverHost = DEFAULT_HOST;
            try {
                final InetAddress localHost = InetAddress.getLocalHost();
                driverHost = localHost.getHostName();
                tracer.finer("driver host: " + driverHost);
                driverHost = localHost.getHostAddress();
                tracer.finer("driver host addr: " + driverHost);
            } catch (UnknownHostException e) {
                ExceptionUtil.swallow(e, tracer);
            }

            final NodeId nodeId = cnApi.createNodeId("Anon", null, null);
            final Node driverNode = new Node(nodeId, driverHost, sdpPort);
            tracer.fine("Driver Node=" + driverNode);

            // Create an SDP connection to the Control Node
            sdpState = SdpState.getInstance(cnNode, DEFAULT_SDPSTATE);
            if (sdpState != null) {
                tracer.finer("sharing default sdpState=" + sdpState);

                return;
            }

            // No shared stack exists, so a new one is created with this driver's node and the
            // Control Node parameters.
            sdpState = SdpState.getInstance(cnNode, DEFAULT_SDPSTATE, driverNode, cnParams);
            assert (sdpState != null) : "sdpState null";
            tracer.finer("created new sdpState=" + sdpState);

            // The new state holds the only reference, so one release should leave none. The
            // SQLException thrown here is caught just below, logged and wrapped again.
            if (!sdpState.isConnectedControlNode()) {
                final int remain = sdpState.release();
                assert (remain == 0) : ("refs remain=" + remain);
                sdpState = null;
                String msg = ERRMSG_CONTROL_NODE_SDP + cnNode;
                throw QuadaviaJdbcUtil.newSqlException(msg, tracer);
            }
        } catch (Exception e) {
            tracer.warning(
                "unable to connect to Control Node "
                + rmiHostPort);
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }

        // Reached only when a new SdpState was created and is connected to the Control Node.
        tracer.info(
            "TalveVel driver connected with Control Node "
            + rmiHostPort);
    }

    public SdpState getSdpState() {
        return sdpState;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(" [");
        buf.append("sdp=");
        buf.append(sdpState);
        buf.append("]");
        return buf.toString();
    }

    /**
     * Locks the class because the counter is static; returns the current value, then increments
     * it.
     */
    public int getNextRequestId() {
        synchronized (Driver.class)
        {
            return nextRequestId++;
        }
    }

    /**
     * Called once per closed connection; drops that connection's reference and clears the field
     * when none remain.
     */
    public synchronized void connectionClosed(AspenConnection conn) {
        tracer.fine("connectionClosed() " + conn);
        if (sdpState != null) {
            tracer.finer("driver releasing sdpState=" + sdpState);
            int remain = sdpState.release();
            if (remain <= 0) {
                sdpState  = null;
            }
        }

    }

    /**
     * Only logs; it releases no SDP reference.
     */
    protected void finalize()
            throws Throwable
    {
        tracer.info("client driver finalizer, " + this);
        super.finalize();
    }

    /**
     * True when both states are null or when this state equals the other's. A null other is never
     * equal.
     */
    public boolean equalsSDP(Driver other) {
        if (other == null) {
            return false;
        }
        synchronized (Driver.class)
        {
            if (sdpState == null) {
                return (other.sdpState == null);
            } else {
                if (!sdpState.equals(other.sdpState)) {
                    return false;
                }
            }
            return true;
        }
    }
    
    /**
     * Logs the driver version, the driver registered for the base URL (if lookup succeeds) and all
     * SDP stacks.
     */
    public static void dumpState() {
        tracer.info(DRIVER_VERSION);
        java.sql.Driver registered = null;
        try {
            registered = DriverManager.getDriver(URL_PREFIX);
        } catch (SQLException e) {
            ExceptionUtil.swallow(e, tracer);
        }
        if (registered != null) {
            tracer.info("registered driver instance: " + registered);
        }
        SdpState.dumpStacks();
    }
}

// End Driver.java
