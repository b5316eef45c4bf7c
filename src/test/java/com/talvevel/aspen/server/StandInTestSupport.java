package com.talvevel.aspen.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Runs the stand-in control node for tests: in-process, on free RMI and SDP ports, with an H2
 * database of its own. A test class that extends it gets one stand-in for all its tests.
 */
public abstract class StandInTestSupport
{
    protected static StandInControlNode cn;
    protected static String url;

    @BeforeClass
    public static void startStandIn()
        throws Exception
    {
        Class.forName("com.talvevel.jdbc.Driver");
        cn = start();
        url = url(cn);
    }

    @AfterClass
    public static void stopStandIn()
        throws Exception
    {
        cn.stop();
    }

    /**
     * Connects to the stand-in as user sa.
     */
    protected static Connection connect()
        throws SQLException
    {
        return DriverManager.getConnection(url, user("sa"));
    }

    /**
     * Returns a port that was free a moment ago.
     */
    public static int freePort()
        throws IOException
    {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Starts a stand-in with the shipped settings, except the ports and the database.
     */
    public static StandInControlNode start()
        throws Exception
    {
        Properties settings = StandInControlNode.loadSettings();
        settings.setProperty("standin.rmiPort", Integer.toString(freePort()));
        settings.setProperty("standin.sdpPort", Integer.toString(freePort()));
        settings.setProperty("standin.h2Url", "jdbc:h2:mem:" + UUID.randomUUID());
        return StandInControlNode.start(settings);
    }

    /**
     * Returns the driver URL of a stand-in.
     */
    public static String url(StandInControlNode cn)
    {
        return "jdbc:talvevel://localhost:" + cn.getRmiPort();
    }

    /**
     * Returns connect properties for a user, as ClientApp1 makes them.
     */
    public static Properties user(String name)
    {
        Properties props = new Properties();
        props.put("user", name);
        props.put("password", "mumble");
        return props;
    }
}

// End StandInTestSupport.java
