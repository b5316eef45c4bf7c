package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionServer_Stub;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.server.StandInTestSupport;
import com.talvevel.jdbc.Driver;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Connections and plain statements through DriverManager against an in-process stand-in
 * control node: control calls over RMI, rows over SDP.
 */
public class DistributedStatementTest
    extends StandInTestSupport
{
    @Test(timeout = 60000)
    public void connectHoldsAspenRemoteAndSdpToTheControlNode()
        throws Exception
    {
        try (Connection conn = connect()) {
            AspenRJConnection arjc = (AspenRJConnection) conn;
            // The connection must be distributed, and its Aspen control calls must go through the
            // RMI stub.
            assertTrue(arjc.isDistributed());
            assertTrue(arjc.getAspenRmiConn() instanceof AspenRJConnectionServer_Stub);
            SdpState sdp = ((Driver) DriverManager.getDriver(url)).getSdpState();
            assertTrue(sdp.isConnectedControlNode());
            assertEquals(cn.getControlNode(), sdp.getControlNode());
        }
    }

    @Test(timeout = 60000)
    public void unknownUserFailsToLogIn()
        throws Exception
    {
        try {
            // close() runs only if the login wrongly succeeds.
            DriverManager.getConnection(url, StandInTestSupport.user("nobody")).close();
            fail("connected an unknown user");
        } catch (SQLException e) {
            assertEquals("Login failed for user 'nobody'", e.getMessage());
        }
        // A failed login must leave the driver with no SDP state.
        assertNull(((Driver) DriverManager.getDriver(url)).getSdpState());
    }

    /**
     * The user and a 16-byte tuple alignment come from the URL; both ends must use the alignment
     * for the values to come back right.
     */
    @Test(timeout = 60000)
    public void urlParametersReachBothEnds()
        throws Exception
    {
        // Parameters follow the URL after semicolons; the Properties object is empty, so the user
        // comes from the URL alone.
        try (Connection conn = DriverManager.getConnection(
                url + ";user=sa;align=16", new Properties());
            ResultSet rs = conn.createStatement().executeQuery(
                "SELECT NAME, SALARY FROM SALES.EMPS WHERE EMPNO IN (110, 120) ORDER BY 1"))
        {
            assertEquals(16, ((AspenRJConnection) conn).getBufferAlignment());
            assertTrue(rs.next());
            assertEquals("Ansel", rs.getString(1));
            // BigDecimal.equals compares scale too, so the DECIMAL must come back with two
            // decimals: 4120.5 would not match "4120.50".
            assertEquals(new BigDecimal("4120.50"), rs.getBigDecimal(2));
            assertTrue(rs.next());
            assertEquals("Brigid", rs.getString(1));
            // Only EMPNO 110 and 120 match, ordered by name, so there are exactly two rows.
            assertFalse(rs.next());
        }
    }

    /**
     * The statement class loads, in a loader of its own, on a runtime whose version is a plain
     * number.
     */
    @Test
    public void statementClassLoadsOnAPlainVersionNumber()
        throws Exception
    {
        String version = System.getProperty("java.version");
        // The location of the compiled AspenStatement, used as the only path of a new loader.
        URL classes = AspenStatement.class.getProtectionDomain().getCodeSource().getLocation();
        // With the platform loader as parent, the new loader cannot reach the already loaded
        // AspenStatement, so the class is defined and initialized a second time.
        try (URLClassLoader loader = new URLClassLoader(
                new URL[] { classes }, ClassLoader.getPlatformClassLoader()))
        {
            // "21" has no dots; the true flag on the next line runs the class's static
            // initialization under this value.
            System.setProperty("java.version", "21");
            Class.forName(AspenStatement.class.getName(), true, loader);
        } finally {
            // Restored in finally, so a failed load does not leave the changed version for later
            // tests.
            System.setProperty("java.version", version);
        }
    }

    @Test(timeout = 60000)
    public void executeQueryReadsEveryRowAndItsMetaData()
        throws Exception
    {
        try (Connection conn = connect();
            ResultSet rs = conn.createStatement().executeQuery(
                "SELECT EMPNO, NAME, GENDER, ACTIVE, HIRED, SALARY FROM SALES.EMPS"
                + " ORDER BY EMPNO"))
        {
            ResultSetMetaData md = rs.getMetaData();
            assertEquals(6, md.getColumnCount());
            assertEquals("EMPNO", md.getColumnName(1));
            assertEquals(Types.INTEGER, md.getColumnType(1));
            assertEquals(Types.CHAR, md.getColumnType(3));
            assertEquals(Types.BOOLEAN, md.getColumnType(4));
            assertEquals(Types.DATE, md.getColumnType(5));
            assertEquals(Types.DECIMAL, md.getColumnType(6));
            // Column 2, NAME, must be reported as not nullable.
            assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(2));

            assertTrue(rs.next());
            assertEquals(110, rs.getInt(1));
            assertEquals("Ansel", rs.getString("NAME"));
            assertEquals("M", rs.getString(3));
            assertTrue(rs.getBoolean(4));
            assertEquals(Date.valueOf("2001-04-17"), rs.getDate(5));
            assertEquals(new BigDecimal("4120.50"), rs.getBigDecimal(6));
            assertTrue(rs.next());
            assertEquals(120, rs.getInt(1));
            assertTrue(rs.next());
            assertEquals("Corin", rs.getString(2));
            // The third row, Corin, has a NULL GENDER: getString gives null and wasNull then
            // reports true.
            assertNull(rs.getString(3));
            assertTrue(rs.wasNull());
            assertFalse(rs.getBoolean(4));
            assertTrue(rs.next());
            assertEquals(140, rs.getInt(1));
            // The fourth row, 140, has NULL HIRED and SALARY, and both getters return null rather
            // than a default.
            assertNull(rs.getDate(5));
            assertNull(rs.getBigDecimal(6));
            // SALES.EMPS holds exactly four rows: 110, 120, Corin's and 140.
            assertFalse(rs.next());
        }
    }

    /**
     * Many more rows than the stream's blocks hold at once: the stand-in must wait for the
     * driver to hand back window credit.
     */
    @Test(timeout = 60000)
    public void queryRowsFlowOverManyBlocks()
        throws Exception
    {
        try (Connection conn = connect();
            ResultSet rs = conn.createStatement().executeQuery(
                "SELECT X, 'row ' || X FROM SYSTEM_RANGE(1, 20000)"))
        {
            long sum = 0;
            int rows = 0;
            while (rs.next()) {
                rows++;
                sum += rs.getLong(1);
                // Each second column must read "row " followed by the same X, for example "row 1"
                // for X = 1.
                assertEquals("row " + rs.getLong(1), rs.getString(2));
            }
            assertEquals(20000, rows);
            // The sum of 1 through 20000 is 20000 × 20001 / 2 = 200010000; the long literal keeps
            // the product in long arithmetic.
            assertEquals(20000L * 20001 / 2, sum);
        }
    }

    @Test(timeout = 60000)
    public void executeThenGetResultSetReadsTheRows()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // execute returns true for a query; the rows are then read through getResultSet.
            assertTrue(stmt.execute("SELECT NAME FROM SALES.DEPTS ORDER BY DEPTNO"));
            ResultSet rs = stmt.getResultSet();
            assertTrue(rs.next());
            // Ordered by DEPTNO, the three departments read Harbour, Orchard, Quarry.
            assertEquals("Harbour", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("Orchard", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("Quarry", rs.getString(1));
            assertFalse(rs.next());
            rs.close();
            stmt.close();
        }
    }

    @Test(timeout = 60000)
    public void executeUpdateReturnsTheRowCounts()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // Two rows are inserted, departments 40 and 50.
            assertEquals(2, stmt.executeUpdate(
                "INSERT INTO SALES.DEPTS VALUES (40, 'Mill'), (50, 'Forge')"));
            // DEPTNO >= 30 matches 30, 40 and 50, hence 3 updated rows.
            assertEquals(3, stmt.executeUpdate(
                "UPDATE SALES.DEPTS SET NAME = UPPER(NAME) WHERE DEPTNO >= 30"));
            // A DELETE through execute returns false, and its count (40 and 50 removed) comes from
            // getUpdateCount.
            assertFalse(stmt.execute("DELETE FROM SALES.DEPTS WHERE DEPTNO > 30"));
            assertEquals(2, stmt.getUpdateCount());
            ResultSet rs = stmt.executeQuery(
                "SELECT COUNT(*), MAX(NAME) FROM SALES.DEPTS");
            assertTrue(rs.next());
            assertEquals(3, rs.getInt(1));
            // Department 30, upper-cased by the earlier update, is now the greatest name.
            assertEquals("QUARRY", rs.getString(2));
            // Department 30 gets back its mixed-case name, so the test leaves DEPTS as it found
            // it.
            assertEquals(1, stmt.executeUpdate(
                "UPDATE SALES.DEPTS SET NAME = 'Quarry' WHERE DEPTNO = 30"));
        }
    }

    @Test(timeout = 60000)
    public void ddlRunsThroughExecuteAndExecuteUpdate()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // DDL through execute returns false, since it produces no result set.
            assertFalse(stmt.execute("CREATE TABLE SALES.TOOLS (ID INT, NAME VARCHAR(10))"));
            assertEquals(1, stmt.executeUpdate("INSERT INTO SALES.TOOLS VALUES (1, 'saw')"));
            // DROP through executeUpdate reports 0 rows.
            assertEquals(0, stmt.executeUpdate("DROP TABLE SALES.TOOLS"));
            try {
                stmt.executeQuery("SELECT * FROM SALES.TOOLS");
                fail("table still there");
            } catch (SQLException e) {
                // The failed query's message must name the dropped table.
                assertTrue(e.getMessage(), e.getMessage().contains("TOOLS"));
            }
        }
    }

    @Test(timeout = 60000)
    public void parseAndValidationErrorsRaiseSqlException()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            try {
                // The quoted identifier right after * makes a syntax error, which must arrive as
                // an SQLException starting "Syntax error".
                stmt.executeQuery("SELECT * \"intentionalParseError\"");
                fail("parsed");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Syntax error"));
            }
            try {
                // Quoted, the name keeps its case, so the validation message names
                // "nonExistentTable" exactly.
                stmt.execute("SELECT * FROM SALES.\"nonExistentTable\"");
                fail("validated");
            } catch (SQLException e) {
                assertTrue(
                    e.getMessage(),
                    e.getMessage().startsWith("Table \"nonExistentTable\" not found"));
            }
        }
    }

    /**
     * A result set closed before its rows are read still gets its end of stream.
     */
    @Test(timeout = 60000)
    public void resultSetsClosedUnreadEachEnd()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // 300 rounds, each closing one metadata result set and one query result set before any
            // row is read; all must finish within the test's timeout.
            for (int i = 0; i < 300; i++) {
                conn.getMetaData().getTables(null, null, "%", null).close();
                stmt.executeQuery("SELECT * FROM SALES.EMPS").close();
            }
        }
    }

    /**
     * Closing the connection closes a statement whose rows were not all read, and gives back
     * the driver's SDP stack.
     */
    @Test(timeout = 60000)
    public void closeClosesOrphanStatementsAndReleasesSdp()
        throws Exception
    {
        // Not in try-with-resources, because the test checks the statement and the SDP state after
        // close.
        Connection conn = connect();
        Statement stmt = conn.createStatement();
        // Of 5000 rows only one is read, so the statement still has rows pending when the
        // connection closes.
        ResultSet rs = stmt.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 5000)");
        assertTrue(rs.next());
        Driver driver = (Driver) DriverManager.getDriver(url);
        // Taken before close, because afterwards the driver holds no SDP state.
        SdpState sdp = driver.getSdpState();
        conn.close();
        try {
            stmt.executeQuery("SELECT 1");
            fail("statement still open");
        } catch (SQLException e) {
            assertEquals(AspenStatement.ERRMSG_CLOSED, e.getMessage());
        }
        assertNull(driver.getSdpState());
        // The old state must also be disabled, not only dropped by the driver.
        assertFalse(sdp.isEnabled());
    }

    /**
     * A state made without a driver node has no SDP. Its last release, held in its trace message
     * until a lookup of the same key waits on a lock, still ends, and so does the lookup.
     */
    @Test(timeout = 60000)
    public void sdpStateWithoutDriverNodeReleasesWhileLookedUp()
        throws Exception
    {
        // A node made on the spot, whose id is random, so no earlier state can share its key.
        final Node cnNode = new Node(new NodeId(UUID.randomUUID()), "localhost", 1);
        // Made with null for the last two arguments; such a state has SDP disabled and no
        // control-node link.
        final SdpState state = SdpState.getInstance(cnNode, "plain", null, null);
        assertFalse(state.isEnabled());
        assertFalse(state.isConnectedControlNode());
        // found starts as the state itself, so a null at the end proves the lookup ran and found
        // nothing.
        final SdpState[] found = { state };
        final Thread lookup = new Thread(() -> found[0] = SdpState.getInstance(cnNode, "plain"));
        Handler handler = new Handler() {
            public void publish(LogRecord record)
            {
                // publish runs on the releasing thread, inside release. Starting the lookup here
                // and waiting for it to be BLOCKED on a monitor makes the lookup wait while the
                // release is still in progress.
                if (record.getMessage().startsWith(
                        "shutting down unreferenced SDP stack: SdpState[localhost/plain,"))
                {
                    lookup.start();
                    // Waits at most 500 × 10 ms for the lookup to block.
                    for (int i = 0; (lookup.getState() != Thread.State.BLOCKED) && (i < 500); i++)
                    {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait and lets the release go on.
                            return;
                        }
                    }
                }
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        Thread releaser = new Thread(state::release);
        // Daemon threads, so a hang in either does not keep the JVM alive after the test fails.
        lookup.setDaemon(true);
        releaser.setDaemon(true);
        Logger logger = Logger.getLogger(AspenDriver.class.getName());
        Level level = logger.getLevel();
        // FINE lets the shutdown message, and so the handler, fire; the old level is restored in
        // finally.
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        try {
            releaser.start();
            // Each join waits at most 10 seconds, and the asserts below check that both threads
            // ended.
            releaser.join(10000);
            lookup.join(10000);
        } finally {
            logger.removeHandler(handler);
            logger.setLevel(level);
        }
        assertFalse(releaser.isAlive());
        assertFalse(lookup.isAlive());
        assertNull(found[0]);
    }
}

// End DistributedStatementTest.java
