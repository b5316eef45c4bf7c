/*
 * Checks which URL forms com.talvevel.jdbc.Driver accepts, both through DriverManager after the
 * class is loaded and on a fresh instance. It also checks what URL an engine:rmi connect sends to
 * the remote side. For the connect test, a local RMI registry holds a proxy remote driver that
 * throws on every call, naming its first argument. The SQLException the caller gets therefore
 * shows the URL the driver passed across.
 */
package com.talvevel.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;
import org.objectweb.rmijdbc.RJDriverInterface;

/**
 * Which URLs the driver takes, and how an RMI-only connect reaches the remote
 * driver (on 127.0.0.1).
 */
public class DriverTest
{
    @Test
    public void acceptsPlainHostPortParamsAndRmiUrls() throws Exception
    {
        Class.forName("com.talvevel.jdbc.Driver");
        // Loading the class registers it with DriverManager, and assertSame then proves that no
        // other registered driver answered for this URL.
        java.sql.Driver driver = DriverManager.getDriver("jdbc:talvevel:");
        assertSame(Driver.class, driver.getClass());
        assertTrue(driver.acceptsURL("jdbc:talvevel:"));
        assertTrue(driver.acceptsURL("jdbc:talvevel://host:5435"));
        assertTrue(driver.acceptsURL("jdbc:talvevel:;user=sa;threads=2"));
        assertTrue(driver.acceptsURL("jdbc:talvevel://host;user=sa"));
        // An engine:rmi: URL with an empty host is accepted, yet engine: alone and
        // engine:client_rmi are rejected in the next test.
        assertTrue(driver.acceptsURL("jdbc:talvevel:engine:rmi:"));
        assertTrue(driver.acceptsURL("jdbc:talvevel:engine:rmi://host:5435"));
    }

    @Test
    public void rejectsClientRmiNameOtherSuffixesAndForeignUrls()
        throws Exception
    {
        Driver driver = new Driver();
        assertFalse(driver.acceptsURL("jdbc:talvevel:engine:client_rmi"));
        assertFalse(driver.acceptsURL("jdbc:talvevel:foo"));
        assertFalse(driver.acceptsURL("jdbc:talvevel:engine:"));
        assertFalse(driver.acceptsURL("jdbc:rmi://host:5435/jdbc:talvevel:"));
        // A null URL yields false instead of an exception.
        assertFalse(driver.acceptsURL(null));
    }

    @Test(timeout = 30000)
    public void rmiOnlyConnectPassesServerErrorUnchanged() throws Exception
    {
        // Stubs exported in this JVM then advertise the loopback address that the connect URL
        // names.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // The port is found by binding and closing a socket, then reused for the registry.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        Registry registry = LocateRegistry.createRegistry(port);
        // a remote driver that refuses every login, naming the URL it was given
        RJDriverInterface refusing = (RJDriverInterface) Proxy.newProxyInstance(
            getClass().getClassLoader(),
            new Class[] { RJDriverInterface.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args)
                    throws SQLException
                {
                    // args[0] is the first argument of whatever remote method is called; for the
                    // login call that is the URL.
                    throw new SQLException("Login failed: " + args[0]);
                }
            });
        // The proxy is bound under the name the rmijdbc client looks up and exported on an
        // anonymous port (0).
        registry.bind(
            org.objectweb.rmijdbc.Driver.REGISTRY_NAME,
            UnicastRemoteObject.exportObject(refusing, 0));
        try {
            DriverManager.getConnection(
                "jdbc:talvevel:engine:rmi://127.0.0.1:" + port,
                new Properties());
            fail("connected");
        } catch (SQLException e) {
            // The remote side received jdbc:talvevel:engine:client_rmi, not the URL given to
            // getConnection, and its message reaches the caller unchanged.
            assertEquals(
                "Login failed: jdbc:talvevel:engine:client_rmi",
                e.getMessage());
        } finally {
            // Forced unexport releases the proxy and the registry even with calls pending, so
            // later tests in this JVM find no leftover exports.
            UnicastRemoteObject.unexportObject(refusing, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}

// End DriverTest.java
