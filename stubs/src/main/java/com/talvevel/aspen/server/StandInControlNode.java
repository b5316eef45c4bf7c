/*
 * Part of the stand-in control node, a plain stand-in for the real server host, which is not
 * rebuilt: it serves the driver's RMI calls and SDP streams and hands the SQL to an embedded H2.
 */
package com.talvevel.aspen.server;

import com.talvevel.aspen.jdbc.rmi.AspenJdbcControlNodeApi;
import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionServer;
import com.talvevel.aspen.resource.AspenResource;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.sdp.NodeType;
import com.talvevel.aspen.sdp.Peer;
import com.talvevel.aspen.sdp.Policy;
import com.talvevel.aspen.sdp.StreamingDataProtocolImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.sf.quadavia.server.QuadaviaRJDriverServer;

import org.h2.tools.RunScript;
import org.objectweb.rmijdbc.Driver;
import org.objectweb.rmijdbc.RJJdbcServer;

/**
 * The stand-in control node: its settings, the H2 database with the seed script run on it, the
 * SDP node the drivers stream rows with, and the RMI registry holding this control node API and
 * the RJ driver. {@link #start} runs one in-process; {@link #main} runs one until killed.
 */
public class StandInControlNode implements AspenJdbcControlNodeApi
{
    /** Class path resource with the default settings. */
    public static final String SETTINGS = "standin.properties";

    /** Prefix of the settings' names. */
    public static final String PREFIX = "standin.";

    /** Blocks of every SDP stream; the block size grows to hold the largest tuple. */
    static final int SDP_BLOCK_COUNT = 4;
    static final int SDP_BLOCK_SIZE = 16384;

    private final Properties settings;
    private final Connection keeper;
    private final StreamingDataProtocolImpl sdp;
    private final Node node;
    private final int rmiPort;
    private final Registry registry;
    private final QuadaviaRJDriverServer driverServer;

    /** Source of the session, statement and stream ids. */
    private final AtomicInteger lastId = new AtomicInteger();

    /** The sessions the drivers have not closed yet. */
    private final Set sessions = ConcurrentHashMap.newKeySet();

    private StandInControlNode(Properties settings)
        throws Exception
    {
        this.settings = settings;
        String host = setting("host");
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", host);
        }
        keeper = openDatabase();
        try (InputStream in = StandInControlNode.class.getClassLoader()
                .getResourceAsStream(setting("seedScript")))
        {
            if (in == null) {
                throw new IOException("no seed script " + setting("seedScript"));
            }
            RunScript.execute(
                keeper, new InputStreamReader(in, StandardCharsets.UTF_8));
        }

        node = new Node(
            new NodeId(UUID.randomUUID()), host, intSetting("sdpPort"));
        Policy policy = new Policy();
        policy.setNodeType(NodeType.ControlNode);
        policy.setAcceptIncomingUnannouncedNodes(true);
        policy.setTimeouts(
            longSetting("sdpPingTimerMs"), longSetting("sdpLinkTimeoutMs"));
        sdp = new StreamingDataProtocolImpl();
        sdp.setPolicy(policy);
        sdp.setWhoAmI(node);
        sdp.startup();

        rmiPort = intSetting("rmiPort");
        RJJdbcServer.rmiJdbcListenerPort = rmiPort;
        registry = LocateRegistry.createRegistry(rmiPort);
        UnicastRemoteObject.exportObject(this, rmiPort);
        registry.rebind(REGISTRYNAME, this);
        driverServer = new QuadaviaRJDriverServer(this);
        registry.rebind(Driver.REGISTRY_NAME, driverServer);
    }

    /**
     * Reads the settings: the defaults from {@link #SETTINGS}, each overridden by a system
     * property of the same name.
     */
    public static Properties loadSettings()
        throws IOException
    {
        Properties settings = new Properties();
        try (InputStream in = StandInControlNode.class.getClassLoader()
                .getResourceAsStream(SETTINGS))
        {
            settings.load(in);
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                settings.setProperty(name, System.getProperty(name));
            }
        }
        return settings;
    }

    /**
     * Starts a stand-in control node with the given settings, as {@link #loadSettings} returns
     * them, and returns it once its RMI registry and SDP node are up.
     */
    public static StandInControlNode start(Properties settings)
        throws Exception
    {
        return new StandInControlNode(settings);
    }

    /**
     * Stops the RMI objects, the statements of the open sessions and the SDP node, and closes the
     * database connection kept open since the start. The sessions stay until their drivers close
     * them.
     */
    public void stop()
        throws SQLException
    {
        for (Object session : sessions.toArray()) {
            ((AspenRJConnectionServer) session).stopStatements();
        }
        try {
            UnicastRemoteObject.unexportObject(driverServer, true);
            UnicastRemoteObject.unexportObject(this, true);
            UnicastRemoteObject.unexportObject(registry, true);
        } catch (NoSuchObjectException e) {
            // already stopped
        }
        sdp.shutdown();
        keeper.close();
    }

    public String setting(String name)
    {
        return settings.getProperty(PREFIX + name);
    }

    public int intSetting(String name)
    {
        return Integer.parseInt(setting(name).trim());
    }

    public long longSetting(String name)
    {
        return Long.parseLong(setting(name).trim());
    }

    /**
     * Opens a connection to the H2 database.
     */
    public Connection openDatabase()
        throws SQLException
    {
        return DriverManager.getConnection(setting("h2Url"));
    }

    /**
     * Returns a new id for a session, statement or stream.
     */
    public int nextId()
    {
        return lastId.incrementAndGet();
    }

    public void sessionOpened(AspenRJConnectionServer session)
    {
        sessions.add(session);
    }

    public void sessionClosed(AspenRJConnectionServer session)
    {
        sessions.remove(session);
    }

    public int getRmiPort()
    {
        return rmiPort;
    }

    public int getSdpPort()
    {
        return node.port;
    }

    /**
     * Waits until the peer with the given node id is connected, at most the link timeout.
     *
     * @return the peer, or null if it did not connect in time
     */
    public Peer awaitPeer(NodeId nodeId)
        throws InterruptedException
    {
        long end = System.currentTimeMillis() + longSetting("sdpLinkTimeoutMs");
        for (;;) {
            Peer peer = sdp.getPeer(nodeId);
            if ((peer != null) && peer.isConnected()) {
                return peer;
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            Thread.sleep(10);
        }
    }

    // implement AspenJdbcControlNodeApi

    public NodeId createNodeId(
        String cnRealHostname,
        String databaseName,
        String role)
    {
        return new NodeId(UUID.randomUUID());
    }

    public Node getControlNode()
    {
        return node;
    }

    public Map getControlNodeParams()
    {
        Map params = new HashMap();
        params.put("sdpPort", Integer.valueOf(0));
        params.put("sdpPingTimerMs", Long.valueOf(longSetting("sdpPingTimerMs")));
        params.put("sdpLinkTimeoutMs", Long.valueOf(longSetting("sdpLinkTimeoutMs")));
        return params;
    }

    /**
     * Starts the stand-in with the settings {@link #loadSettings} reads, prints the
     * "Network ready" message and runs until killed.
     */
    public static void main(String[] args)
        throws Exception
    {
        StandInControlNode cn = start(loadSettings());
        System.out.println(
            AspenResource.instance().ListeningRmiSdp.str(
                cn.getRmiPort(), cn.getSdpPort()));
        Thread.sleep(Long.MAX_VALUE);
    }
}

// End StandInControlNode.java
