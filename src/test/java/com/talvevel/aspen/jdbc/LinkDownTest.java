package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvevel.aspen.server.StandInControlNode;
import com.talvevel.aspen.server.StandInTestSupport;
import com.talvevel.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * A connection whose control node's SDP side went away closes without its statements.
 */
public class LinkDownTest
{
    @Test(timeout = 60000)
    public void closeAbandonsStatementsAfterTheLinkDropped()
        throws Exception
    {
        Class.forName("com.talvevel.jdbc.Driver");
        StandInControlNode cn = StandInTestSupport.start();
        String url = StandInTestSupport.url(cn);
        Connection conn;
        Statement stmt;
        try {
            conn = DriverManager.getConnection(url, StandInTestSupport.user("sa"));
            stmt = conn.createStatement();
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
        assertFalse(sdp.isConnectedControlNode());
        conn.close();
        // abandoned: the statement was never closed
        ((AspenStatement) stmt).checkOpen();
        assertNull(driver.getSdpState());
    }
}

// End LinkDownTest.java
