/*
 * Exercises the driver's prepared and plain statements through real JDBC connections to the
 * control node that StandInTestSupport runs in process. Each test opens its own connection in
 * try-with-resources, runs SQL against the SALES tables or H2 functions such as SYSTEM_RANGE, and
 * checks the rows through the column helper. Several tests cast to driver types
 * (AspenPreparedStatement, AspenStatement, AspenRJConnection, StreamingStatement) to reach buffer
 * sizing, query timeouts, rowtime bounds and ids that plain JDBC does not offer. Tests that insert
 * create their own table first, so their counts start from an empty table.
 */
package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvevel.aspen.server.StandInStatement;
import com.talvevel.aspen.server.StandInTestSupport;
import com.talvevel.jdbc.StreamingPreparedStatement;
import com.talvevel.jdbc.StreamingStatement;
import com.talvevel.jdbc.TimeoutException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Prepared statements, expedited inserts, DDL, EXPLAIN, limits, timeouts, cancel and ids
 * through DriverManager against an in-process stand-in control node.
 */
public class PreparedStatementTest
    extends StandInTestSupport
{
    /**
     * Reads the first column of every row.
     */
    private static List<String> column(ResultSet rs)
        throws SQLException
    {
        // Values come from getString, so numbers arrive as their text ("110") and SQL NULL as
        // null, which is why expected lists hold strings and nulls.
        List<String> values = new ArrayList<String>();
        while (rs.next()) {
            values.add(rs.getString(1));
        }
        // Closing here lets callers pass executeQuery's result straight in without keeping a
        // reference to close it.
        rs.close();
        return values;
    }

    @Test(timeout = 60000)
    public void dynamicParametersSelectAndUpdate()
        throws Exception
    {
        try (Connection conn = connect()) {
            // Five placeholders of different types let the parameter metadata be checked for
            // INTEGER, DATE and DECIMAL before any value is bound.
            PreparedStatement ps = conn.prepareStatement(
                "SELECT EMPNO, NAME FROM SALES.EMPS WHERE DEPTNO <= ? AND NAME <> ?"
                + " AND HIRED >= ? AND SALARY >= ?"
                + " AND COALESCE(GENDER, 'M') <> COALESCE(?, 'X') ORDER BY EMPNO");
            // Column metadata is read before the first execution, so the statement must describe
            // its result from the prepare alone.
            ResultSetMetaData md = ps.getMetaData();
            assertEquals(2, md.getColumnCount());
            assertEquals("NAME", md.getColumnName(2));
            assertEquals(Types.INTEGER, md.getColumnType(1));
            ParameterMetaData pmd = ps.getParameterMetaData();
            assertEquals(5, pmd.getParameterCount());
            assertEquals(Types.INTEGER, pmd.getParameterType(1));
            assertEquals(Types.DATE, pmd.getParameterType(3));
            assertEquals(Types.DECIMAL, pmd.getParameterType(4));

            ps.setInt(1, 20);
            ps.setString(2, "Brigid");
            ps.setDate(3, Date.valueOf("1990-01-01"));
            ps.setBigDecimal(4, new BigDecimal("3000.00"));
            // A typed null makes COALESCE(?, 'X') yield 'X', so the gender condition passes for
            // every row in this run.
            ps.setNull(5, Types.CHAR);
            // With these five bindings only EMPNO 110 meets every condition in the fixture data.
            assertEquals(Arrays.asList("110"), column(ps.executeQuery()));
            // The same statement is rebound and rerun; each setter replaces the earlier value of
            // its parameter.
            ps.setInt(1, 30);
            ps.setString(2, "Ansel");
            ps.setDate(3, Date.valueOf("2000-01-01"));
            ps.setBigDecimal(4, new BigDecimal("2000"));
            ps.setString(5, "F");
            assertEquals(Arrays.asList("130"), column(ps.executeQuery()));
            ps.close();

            ps = conn.prepareStatement(
                "UPDATE SALES.EMPS SET SALARY = SALARY + ? WHERE DEPTNO = ?");
            ps.setBigDecimal(1, BigDecimal.ZERO);
            // Only parameter 1 is bound, so executeUpdate must refuse before running; the message
            // is ERRMSG_PARAMS with 2 appended.
            try {
                ps.executeUpdate();
                fail("ran with a parameter missing");
            } catch (SQLException e) {
                assertEquals(AspenPreparedStatement.ERRMSG_PARAMS + 2, e.getMessage());
            }
            // Once parameter 2 is bound the update runs; adding zero changes no salary, yet both
            // department-20 rows count as updated.
            ps.setInt(2, 20);
            assertEquals(2, ps.executeUpdate());
            ps.close();
        }
    }

    /**
     * Rows of an expedited insert go over SDP: one by one with autocommit on; batched with
     * autocommit off, where commit sends what is buffered and must then cover it.
     */
    @Test(timeout = 60000)
    public void expeditedInsertStreamsRowsOverSdp()
        throws Exception
    {
        try (Connection conn = connect()) {
            conn.createStatement().execute(
                "CREATE TABLE SALES.FEED (ID INT, NAME VARCHAR(20))");
            PreparedStatement ps =
                conn.prepareStatement("INSERT INTO SALES.FEED VALUES (?, ?)");
            for (int i = 1; i <= 3; i++) {
                ps.setInt(1, i);
                ps.setString(2, "auto " + i);
                // Expedited inserts report 0 from executeUpdate; the rows still show in the query
                // below because autocommit sends each one as it is executed.
                assertEquals(0, ps.executeUpdate());
            }
            ps.close();
            assertEquals(
                Arrays.asList("auto 1", "auto 2", "auto 3"),
                column(conn.createStatement().executeQuery(
                    "SELECT NAME FROM SALES.FEED ORDER BY ID")));
        }

        // A second connection with its own properties: a buffer of 4 tuples means the six rows
        // below fill one buffer and part of another before commit.
        Properties props = StandInTestSupport.user("sa");
        props.setProperty("jdbc.prepared.buffer.sizeInTuples", "4");
        props.setProperty("align", "16");
        try (Connection conn = DriverManager.getConnection(url, props);
            Connection other = connect())
        {
            // With autocommit off the rows stay buffered on the client until commit sends them.
            conn.setAutoCommit(false);
            PreparedStatement ps =
                conn.prepareStatement("INSERT INTO SALES.FEED VALUES (?, ?)");
            for (int i = 4; i <= 9; i++) {
                ps.setInt(1, i);
                // Even ids bind a null name, so ids 4, 6 and 8 come back as null in the final
                // list.
                ps.setString(2, (i % 2 == 0) ? null : "batch " + i);
                ps.executeUpdate();
            }
            conn.commit();
            // The count is read through the other connection, so it sees only what the commit made
            // visible: 3 earlier rows plus 6 batched rows gives 9.
            Statement stmt = other.createStatement();
            assertEquals(
                Arrays.asList("9"),
                column(stmt.executeQuery("SELECT COUNT(*) FROM SALES.FEED")));
            // The statement stays usable after a commit; row 10 waits in the buffer until the
            // second commit.
            ps.setInt(1, 10);
            ps.setString(2, "last");
            ps.executeUpdate();
            ps.close();
            conn.commit();
            assertEquals(
                Arrays.asList("auto 1", "auto 2", "auto 3", null, "batch 5", null,
                    "batch 7", null, "batch 9", "last"),
                column(stmt.executeQuery("SELECT NAME FROM SALES.FEED ORDER BY ID")));
        }
    }

    /**
     * The buffer is sized for one tuple while the cap is 1; with the cap then taken away, rows
     * are buffered up to the send window.
     */
    @Test(timeout = 60000)
    public void uncappedSendBufferGrowsToTheWindow()
        throws Exception
    {
        try (Connection conn = connect()) {
            conn.createStatement().execute("CREATE TABLE SALES.WIDE (ID INT)");
            conn.setAutoCommit(false);
            AspenPreparedStatement ps = (AspenPreparedStatement)
                conn.prepareStatement("INSERT INTO SALES.WIDE VALUES (?)");
            // With a cap of 1 the first row fills the buffer by itself.
            ps.setSendBufSizeInTuples(1);
            ps.setInt(1, 1);
            ps.executeUpdate();
            // Zero takes the cap away, so the next four rows may collect up to the send window
            // before anything is sent.
            ps.setSendBufSizeInTuples(0);
            for (int i = 2; i <= 5; i++) {
                ps.setInt(1, i);
                ps.executeUpdate();
            }
            // Commit must send everything still buffered: 1 row plus 4 gives the count of 5.
            conn.commit();
            assertEquals(
                Arrays.asList("5"),
                column(conn.createStatement().executeQuery("SELECT COUNT(*) FROM SALES.WIDE")));
        }
    }

    /**
     * An interrupt that ends the wait for an expedited insert's stream to open stays set; once
     * it is cleared the statement inserts.
     */
    @Test(timeout = 60000)
    public void interruptWhileTheSendStreamOpensStaysSet()
        throws Exception
    {
        try (Connection conn = connect()) {
            conn.createStatement().execute("CREATE TABLE SALES.CALLS (ID INT)");
            // The flag is set before prepareStatement, which for an insert waits for the send
            // stream to open.
            Thread.currentThread().interrupt();
            PreparedStatement ps = conn.prepareStatement("INSERT INTO SALES.CALLS VALUES (?)");
            // Thread.interrupted both tests and clears the flag: the assertion proves the prepare
            // left it set, and clearing it lets executeUpdate run without being cut short.
            assertTrue(Thread.interrupted());
            ps.setInt(1, 1);
            ps.executeUpdate();
            ps.close();
            assertEquals(
                Arrays.asList("1"),
                column(conn.createStatement().executeQuery("SELECT ID FROM SALES.CALLS")));
        }
    }

    @Test(timeout = 60000)
    public void ddlThroughPreparedStatement()
        throws Exception
    {
        try (Connection conn = connect()) {
            // A CREATE statement is prepared as AspenPreparedStatementDdl rather than the query or
            // insert types.
            PreparedStatement ps =
                conn.prepareStatement("CREATE TABLE SALES.TOOLS (ID INT)");
            assertTrue(ps instanceof AspenPreparedStatementDdl);
            // execute returns false because DDL yields no result set; the table exists with 0 rows
            // afterwards, so the DDL ran on execute.
            assertFalse(ps.execute());
            assertEquals(
                Arrays.asList("0"),
                column(conn.createStatement().executeQuery(
                    "SELECT COUNT(*) FROM SALES.TOOLS")));
            // A DDL statement has no result set, so executeQuery must throw.
            try {
                ps.executeQuery();
                fail("DDL ran as a query");
            } catch (SQLException e) {
                // expected
            }
            // The DDL has no placeholders, so binding index 1 must be refused.
            try {
                ps.setInt(1, 1);
                fail("DDL took a parameter");
            } catch (SQLException e) {
                // expected
            }
            ps.close();
            // DROP through a prepared statement reports an update count of 0.
            assertEquals(0, conn.prepareStatement("DROP TABLE SALES.TOOLS").executeUpdate());
        }
    }

    @Test(timeout = 60000)
    public void rowtimeBoundOfAQuery()
        throws Exception
    {
        try (Connection conn = connect()) {
            StreamingStatement stmt = (StreamingStatement) conn.createStatement();
            // Taken before the query so the bound can be checked to lie between the start of the
            // query and the moment after it; the message shows both values on failure.
            long before = System.currentTimeMillis();
            assertEquals(4, column(stmt.executeQuery("SELECT * FROM SALES.EMPS")).size());
            long bound = stmt.getRowtimeBound().getTime();
            assertTrue(bound + " " + before, bound >= before);
            assertTrue(bound <= System.currentTimeMillis());
        }
    }

    /**
     * All four rows arrive in one buffer; the limit counts each.
     */
    @Test(timeout = 60000)
    public void maxRowsLimitsAQuery()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // Four rows exist; the limit of 3 cuts off EMPNO 140 even though all four arrive
            // together.
            stmt.setMaxRows(3);
            assertEquals(
                Arrays.asList("110", "120", "130"),
                column(stmt.executeQuery("SELECT EMPNO FROM SALES.EMPS ORDER BY 1")));
        }
    }

    /**
     * The first run stops at the limit with rows of later buffers still on the stream, which the
     * second run of the prepared statement reuses.
     */
    @Test(timeout = 60000)
    public void preparedQueryAfterMaxRowsReadsOnlyItsOwnRows()
        throws Exception
    {
        try (Connection conn = connect()) {
            // The range runs to 5000, so after two rows are read most of the result is still
            // pending on the stream.
            PreparedStatement ps =
                conn.prepareStatement("SELECT X FROM SYSTEM_RANGE(?, 5000)");
            ps.setMaxRows(2);
            ps.setInt(1, 1);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertTrue(rs.next());
            assertEquals(2, rs.getInt(1));
            // The third next returns false at the limit although the range has thousands more
            // rows.
            assertFalse(rs.next());
            // Rerun from 4999: the range holds exactly two rows, so any leftover row of the first
            // run read here would break the expected list.
            ps.setInt(1, 4999);
            assertEquals(Arrays.asList("4999", "5000"), column(ps.executeQuery()));
        }
    }

    /**
     * Rows of a lazily run H2 query that sleeps before each row come slowly: 100 ms before the
     * first.
     */
    @Test(timeout = 60000)
    public void timeoutsAndCancelOfASlowQuery()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement setup = conn.createStatement();
            // SLEEP maps to Thread.sleep, and lazy execution makes H2 produce each row as it is
            // fetched, so each row costs X * 100 ms after the one before.
            setup.execute(
                "CREATE ALIAS IF NOT EXISTS SLEEP DETERMINISTIC FOR 'java.lang.Thread.sleep'");
            setup.execute("SET LAZY_QUERY_EXECUTION TRUE");
            String slow = "SELECT X FROM SYSTEM_RANGE(1, 3) WHERE SLEEP(X * 100) IS NULL";
            StreamingStatement stmt = (StreamingStatement) conn.createStatement();
            // 50 ms is less than the 100 ms H2 spends before row 1, so the first next times out.
            stmt.setQueryTimeoutMillis(50);
            ResultSet rs = stmt.executeQuery(slow);
            try {
                rs.next();
                fail("no timeout");
            } catch (TimeoutException e) {
                // expected
            }
            // Zero waits without limit; the same result set goes on to return row 1, so a timeout
            // leaves the result usable.
            stmt.setQueryTimeoutMillis(0);
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            // With TIMEOUT_NO_WAIT next returns false when no row is ready yet, rather than
            // waiting for one.
            stmt.setQueryTimeoutMillis(StreamingStatement.TIMEOUT_NO_WAIT);
            assertFalse(stmt.executeQuery(slow).next());
            stmt.setQueryTimeoutMillis(0);
            rs = stmt.executeQuery(slow);
            assertTrue(rs.next());
            // Cancel after the first row: the next fetch must fail with ERRMSG_ABORTED instead of
            // returning rows 2 and 3.
            stmt.cancel();
            try {
                rs.next();
                fail("next after cancel");
            } catch (SQLException e) {
                assertEquals(AspenStatement.ERRMSG_ABORTED, e.getMessage());
            }
        }
    }

    /**
     * H2 counts a cross join for some seconds before its one row: a timeout and a cancel from
     * another thread end the wait while H2 computes, and the statement then runs again.
     */
    @Test(timeout = 60000)
    public void timeoutAndCancelWhileH2Computes()
        throws Exception
    {
        try (Connection conn = connect()) {
            // 12000 times 12000 is 144,000,000 pairs to count before H2 returns its single row.
            String slow =
                "SELECT COUNT(*) FROM SYSTEM_RANGE(1, 12000) A, SYSTEM_RANGE(1, 12000) B";
            StreamingStatement stmt = (StreamingStatement) conn.createStatement();
            // 700 ms ends the wait long before the count finishes.
            stmt.setQueryTimeoutMillis(700);
            try {
                stmt.executeQuery(slow).next();
                fail("no timeout");
            } catch (TimeoutException e) {
                // expected
            }
            stmt.setQueryTimeoutMillis(0);
            ResultSet rs = stmt.executeQuery(slow);
            // The cancel comes from a second thread 300 ms later, while this thread is blocked in
            // next.
            Thread canceler = new Thread(() -> {
                try {
                    Thread.sleep(300);
                    stmt.cancel();
                } catch (Exception e) {
                    // next() fails either way
                }
            });
            canceler.start();
            try {
                rs.next();
                fail("next after cancel");
            } catch (SQLException e) {
                // expected
            }
            // Joining first makes sure the cancel has finished before the statement is reused for
            // the DEPTS query.
            canceler.join();
            assertEquals(3, column(stmt.executeQuery("SELECT * FROM SALES.DEPTS")).size());
        }
    }

    /**
     * H2 refuses a row of an expedited insert: with autocommit off the next commit throws H2's
     * error and commits nothing; with autocommit on closing the statement throws it.
     */
    @Test(timeout = 60000)
    public void refusedInsertRowFailsCommitOrClose()
        throws Exception
    {
        try (Connection conn = connect()) {
            // The primary key makes H2 refuse a repeated id.
            conn.createStatement().execute("CREATE TABLE SALES.KEYS (ID INT PRIMARY KEY)");
            String insert = "INSERT INTO SALES.KEYS VALUES (?)";
            conn.setAutoCommit(false);
            PreparedStatement ps = conn.prepareStatement(insert);
            // 21 appears twice, so the third row is the one H2 refuses.
            for (int id : new int[] {20, 21, 21, 22}) {
                ps.setInt(1, id);
                ps.executeUpdate();
            }
            // Commit sends the buffered rows; it must fail with H2's message naming key 21.
            try {
                conn.commit();
                fail("committed");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("key:21"));
            }
            // After rollback the count is 0: rows 20 and 22 were not committed either.
            conn.rollback();
            ps.close();
            assertEquals(
                Arrays.asList("0"),
                column(conn.createStatement().executeQuery("SELECT COUNT(*) FROM SALES.KEYS")));
            // With autocommit on each row is sent alone; the second insert of 30 is refused, and
            // that error surfaces at close rather than from executeUpdate.
            conn.setAutoCommit(true);
            ps = conn.prepareStatement(insert);
            ps.setInt(1, 30);
            ps.executeUpdate();
            ps.executeUpdate();
            try {
                ps.close();
                fail("closed");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("key:30"));
            }
            // the driver's close stops at the error with the statement still listed, and a
            // second close, as the connection's, fails on its cleared parameter tuple
            ((AspenRJConnection) conn).statementClosed((AspenStatement) ps);
        }
    }

    @Test(timeout = 60000)
    public void explainReturnsThePlan()
        throws Exception
    {
        try (Connection conn = connect()) {
            String sql = "EXPLAIN PLAN FOR SELECT NAME FROM SALES.DEPTS";
            // EXPLAIN yields its plan as a single one-column row that names the table.
            List<String> plan = column(conn.createStatement().executeQuery(sql));
            assertEquals(1, plan.size());
            assertTrue(plan.get(0), plan.get(0).contains("SALES.DEPTS"));
            // A prepared EXPLAIN must return the same plan as the plain statement.
            assertEquals(plan, column(conn.prepareStatement(sql).executeQuery()));
        }
    }

    @Test(timeout = 60000)
    public void sessionStatementAndExecutingIds()
        throws Exception
    {
        try (Connection conn = connect(); Connection other = connect()) {
            // Each connection gets its own positive session id.
            long session = ((AspenRJConnection) conn).getQuadaviaSessionId();
            assertTrue(session > 0);
            assertNotEquals(session, ((AspenRJConnection) other).getQuadaviaSessionId());
            AspenStatement stmt = (AspenStatement) conn.createStatement();
            // 20000 rows keep the statement executing after the first row has been read.
            ResultSet rs = stmt.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 20000)");
            long id = stmt.getStatementId();
            assertTrue(id > 0);
            assertTrue(rs.next());
            // While rows remain the executing statement id equals the statement's own id.
            assertEquals(id, stmt.getQuadaviaExecutingStmtId());
            while (rs.next()) {
                // read every row
            }
            // After the last row the statement no longer counts as executing and the id reads 0.
            assertEquals(0, stmt.getQuadaviaExecutingStmtId());
        }
    }

    /**
     * The stand-in logs the rowtime bound an expedited insert receives.
     */
    @Test(timeout = 60000)
    public void rowtimeBoundOfAnInsertReachesTheServer()
        throws Exception
    {
        final List<String> logged = new ArrayList<String>();
        // Collects the message of each published record; the list is locked because publish may
        // run on a thread other than the test's.
        Handler handler = new Handler() {
            public void publish(LogRecord record)
            {
                synchronized (logged) {
                    logged.add(record.getMessage());
                }
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        Logger logger = Logger.getLogger(StandInStatement.class.getName());
        // The old level is kept so finally can restore it after FINE is forced below.
        Level level = logger.getLevel();
        // FINE lets records at FINE and above through to the handler.
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        try (Connection conn = connect()) {
            conn.createStatement().execute("CREATE TABLE SALES.TICKS (ID INT)");
            StreamingPreparedStatement ps = (StreamingPreparedStatement)
                conn.prepareStatement("INSERT INTO SALES.TICKS VALUES (?)");
            ps.setInt(1, 1);
            ps.executeUpdate();
            Timestamp bound = Timestamp.valueOf("2024-05-06 07:08:09");
            // The bound is set after the row was inserted; the message is expected once close has
            // finished.
            ps.setRowtimeBound(bound);
            // Read before close so the expected message can name the statement.
            long id = ps.getStatementId();
            ps.close();
            synchronized (logged) {
                // The server must have logged exactly "insert <id>: rowtime bound <timestamp>".
                assertTrue(logged.toString(), logged.contains(
                    "insert " + id + ": rowtime bound " + bound));
            }
        } finally {
            logger.removeHandler(handler);
            logger.setLevel(level);
        }
    }
}

// End PreparedStatementTest.java
