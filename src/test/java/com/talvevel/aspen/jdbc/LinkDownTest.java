package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvevel.aspen.sdp.LinkEventCallback;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.server.StandInControlNode;
import com.talvevel.aspen.server.StandInTestSupport;
import com.talvevel.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/**
 * A connection whose control node's SDP side went away closes without its statements, and
 * neither closes a statement nor commits as if its buffered rows had been sent. Link events
 * reach listeners that come and go.
 */
public class LinkDownTest
{
    @Test(timeout = 60000)
    public void closeAbandonsStatementsAfterTheLinkDropped()
        throws Exception
    {
        // Loading the driver class by name is the JDBC way for a driver to register with
        // DriverManager.
        Class.forName("com.talvevel.jdbc.Driver");
        StandInControlNode cn = StandInTestSupport.start();
        String url = StandInTestSupport.url(cn);
        Connection conn;
        Statement stmt;
        try {
            conn = DriverManager.getConnection(url, StandInTestSupport.user("sa"));
            stmt = conn.createStatement();
            // Of 20000 rows only one is read, so the statement is still streaming when the node
            // stops.
            ResultSet rs = stmt.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 20000)");
            assertTrue(rs.next());
        } finally {
            // stops the session's statements and the SDP node; the session stays served
            cn.stop();
        }
        Driver driver = (Driver) DriverManager.getDriver(url);
        SdpState sdp = driver.getSdpState();
        for (int i = 0; sdp.isConnectedControlNode() && (i < 500); i++) {
            Thread.sleep(10);
        }
        // If the driver still reports the link after the polling, the test fails here rather than
        // on close.
        assertFalse(sdp.isConnectedControlNode());
        // close must succeed even though the node's side is gone.
        conn.close();
        // abandoned: the statement was never closed
        ((AspenStatement) stmt).checkOpen();
        // Closing the last connection drops the driver's SDP state.
        assertNull(driver.getSdpState());
    }

    /**
     * Rows buffered with autocommit off cannot be sent once the link dropped: closing their
     * statement throws but closes it, and commit throws.
     */
    @Test(timeout = 60000)
    public void bufferedRowsLostWithTheLinkFailCloseAndCommit()
        throws Exception
    {
        Class.forName("com.talvevel.jdbc.Driver");
        StandInControlNode cn = StandInTestSupport.start();
        String url = StandInTestSupport.url(cn);
        Connection conn = DriverManager.getConnection(url, StandInTestSupport.user("sa"));
        PreparedStatement closed;
        try {
            // The table is created before autocommit is turned off, so only the two inserts belong
            // to the open transaction.
            conn.createStatement().execute("CREATE TABLE SALES.LOST (ID INT)");
            conn.setAutoCommit(false);
            // Each insert is executed once on its own prepared statement; the javadoc above calls
            // these rows buffered.
            closed = conn.prepareStatement("INSERT INTO SALES.LOST VALUES (?)");
            closed.setInt(1, 1);
            closed.executeUpdate();
            PreparedStatement committed =
                conn.prepareStatement("INSERT INTO SALES.LOST VALUES (?)");
            committed.setInt(1, 2);
            committed.executeUpdate();
        } finally {
            cn.stop();
        }
        SdpState sdp = ((Driver) DriverManager.getDriver(url)).getSdpState();
        for (int i = 0; sdp.isConnectedControlNode() && (i < 500); i++) {
            Thread.sleep(10);
        }
        try {
            // Closing the first statement must fail with the stream message, because its row can
            // no longer be sent.
            closed.close();
            fail("closed with its row unsent");
        } catch (SQLException e) {
            assertEquals(AspenPreparedStatement.ERRMSG_STREAM, e.getMessage());
        }
        try {
            ((AspenStatement) closed).checkOpen();
            fail("statement still open");
        } catch (SQLException e) {
            assertEquals(AspenStatement.ERRMSG_CLOSED, e.getMessage());
        }
        try {
            // commit must fail with the same stream message, with the second statement still open
            // and its row unsent.
            conn.commit();
            fail("committed a row never sent");
        } catch (SQLException e) {
            assertEquals(AspenPreparedStatement.ERRMSG_STREAM, e.getMessage());
        }
        conn.close();
    }

    /**
     * Listeners of one node come and go while another thread delivers link events for it.
     */
    @Test(timeout = 60000)
    public void listenersChangeWhileLinkEventsAreDelivered()
        throws Exception
    {
        final AspenJdbcEventNotifier notifier = new AspenJdbcEventNotifier();
        final NodeId node = new NodeId(UUID.randomUUID());
        final AtomicBoolean done = new AtomicBoolean();
        final Throwable[] failed = new Throwable[1];
        // Sends peer-data events for the node in a tight loop until done is set, and keeps the
        // first Throwable for the assert.
        Thread deliver = new Thread(() -> {
            try {
                while (!done.get()) {
                    notifier.callbackLinkEvent(node, LinkEventCallback.EventPeerData);
                }
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        deliver.start();
        AspenJdbcEventNotifier.NodeIdEventListener[] listeners =
            new AspenJdbcEventNotifier.NodeIdEventListener[8];
        try {
            // Up to 200000 rounds of eight creates then eight removes, cut short if the delivering
            // thread dies.
            for (int i = 0; (i < 200000) && deliver.isAlive(); i++) {
                for (int j = 0; j < listeners.length; j++) {
                    listeners[j] = notifier.createEventListener(node);
                }
                for (int j = 0; j < listeners.length; j++) {
                    notifier.removeEventListener(listeners[j]);
                }
            }
        } finally {
            done.set(true);
            // The join also makes the thread's write of failed[0] visible to this thread before
            // the assert.
            deliver.join(10000);
        }
        assertNull(failed[0]);
    }
}

// End LinkDownTest.java
