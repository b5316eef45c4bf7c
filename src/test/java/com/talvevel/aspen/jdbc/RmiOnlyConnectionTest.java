/*
 * Runs JDBC calls over connections whose URL uses the rmi scheme, so statements, result sets and
 * metadata are served through RMI objects. A @BeforeClass method rewrites the inherited url to
 * that form with the control node's RMI port, and the local connect asserts each connection is not
 * distributed. Tests check through stub types or reflection that the driver objects hold RMI
 * stubs, then read rows, metadata, CLOB data and update counts through them, and finally check
 * that closed statements refuse use on both sides.
 */
package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvevel.aspen.server.StandInTestSupport;

import java.io.Reader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.rmijdbc.RJPreparedStatement;
import org.objectweb.rmijdbc.RJPreparedStatementServer_Stub;
import org.objectweb.rmijdbc.RJStatementInterface;
import org.objectweb.rmijdbc.RJStatementServer_Stub;

/**
 * RMI-only connections (jdbc:talvevel:engine:rmi:) against an in-process stand-in control node:
 * every statement, result set and metadata call goes over RMI, no SDP.
 */
public class RmiOnlyConnectionTest
    extends StandInTestSupport
{
    @BeforeClass
    public static void rmiOnlyUrl()
    {
        // The static url inherited from StandInTestSupport is replaced before any test, using the
        // RMI port of the control node cn.
        url = "jdbc:talvevel:engine:rmi://localhost:" + cn.getRmiPort();
    }

    /**
     * Being static, this hides the parent's connect rather than overriding it; calls in this class
     * bind to this version.
     */
    protected static Connection connect()
        throws SQLException
    {
        Connection conn = DriverManager.getConnection(url, StandInTestSupport.user("sa"));
        // isDistributed false confirms the connection has no SDP path.
        assertFalse(((AspenRJConnection) conn).isDistributed());
        return conn;
    }

    @Test(timeout = 60000)
    public void statementQueryReadsTheRowsOverRmi()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // The statement's remote object is an RJStatementServer_Stub, showing its calls go
            // over RMI.
            assertTrue(((AspenStatement) stmt).myRmiStatement_ instanceof RJStatementServer_Stub);
            ResultSet rs = stmt.executeQuery(
                "SELECT EMPNO, NAME, HIRED FROM SALES.EMPS WHERE DEPTNO = 20 ORDER BY EMPNO");
            assertEquals("NAME", rs.getMetaData().getColumnName(2));
            assertTrue(rs.next());
            assertEquals(120, rs.getInt(1));
            assertEquals("Brigid", rs.getString("NAME"));
            assertEquals(Date.valueOf("1998-11-02"), rs.getDate("HIRED"));
            assertTrue(rs.next());
            assertEquals(130, rs.getInt("EMPNO"));
            assertFalse(rs.next());
            stmt.close();
        }
    }

    @Test(timeout = 60000)
    public void preparedQueryBindsItsParameters()
        throws Exception
    {
        try (Connection conn = connect()) {
            PreparedStatement ps = conn.prepareStatement(
                "SELECT NAME FROM SALES.EMPS WHERE DEPTNO = ? AND SALARY > ? ORDER BY NAME");
            // rmiPrepStmt_ is private in RJPreparedStatement, so reflection reads it to check the
            // stub type.
            Field remote = RJPreparedStatement.class.getDeclaredField("rmiPrepStmt_");
            remote.setAccessible(true);
            assertTrue(remote.get(ps) instanceof RJPreparedStatementServer_Stub);
            // The parameter count is answered by the remote side before any value is bound.
            assertEquals(2, ps.getParameterMetaData().getParameterCount());
            ps.setInt(1, 20);
            ps.setBigDecimal(2, new BigDecimal("3000"));
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals("Brigid", rs.getString(1));
            assertFalse(rs.next());
            ps.close();
        }
    }

    @Test(timeout = 60000)
    public void updatesReturnTheirCounts()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // One INSERT with two VALUES rows reports 2.
            assertEquals(2, stmt.executeUpdate(
                "INSERT INTO SALES.DEPTS VALUES (60, 'Kiln'), (70, 'Weir')"));
            PreparedStatement ps = conn.prepareStatement(
                "DELETE FROM SALES.DEPTS WHERE DEPTNO >= ?");
            ps.setInt(1, 60);
            assertEquals(2, ps.executeUpdate());
            // execute returns false for an update; the count of 1 covers the DEPTNO 10 row even
            // though NAME = NAME changes nothing.
            assertFalse(stmt.execute("UPDATE SALES.DEPTS SET NAME = NAME WHERE DEPTNO = 10"));
            assertEquals(1, stmt.getUpdateCount());
        }
    }

    /**
     * The remote side names its driver behind a prefix up to "!", which the client drops.
     */
    @Test(timeout = 60000)
    public void metaDataAnswersProductDriverAndTables()
        throws Exception
    {
        try (Connection conn = connect()) {
            DatabaseMetaData md = conn.getMetaData();
            assertEquals("H2", md.getDatabaseProductName());
            // The driver name arrives without the prefix the remote side adds before "!".
            assertEquals("H2 JDBC Driver", md.getDriverName());
            // Null types select every table type; the pattern EMP% matches only EMPS in SALES.
            ResultSet rs = md.getTables(null, "SALES", "EMP%", null);
            assertTrue(rs.next());
            assertEquals("EMPS", rs.getString("TABLE_NAME"));
            assertEquals("SALES", rs.getString("TABLE_SCHEM"));
            assertFalse(rs.next());
        }
    }

    @Test(timeout = 60000)
    public void clobColumnIsReadThroughGetClob()
        throws Exception
    {
        try (Connection conn = connect();
            ResultSet rs = conn.createStatement().executeQuery(
                "SELECT BODY FROM SALES.NOTES WHERE NOTENO = 2"))
        {
            assertTrue(rs.next());
            Clob clob = rs.getClob("BODY");
            // The body "Picking in the Orchard ends." has 28 characters; getSubString counts from
            // 1, so 7 characters from position 16 give "Orchard".
            assertEquals(28, clob.length());
            assertEquals("Orchard", clob.getSubString(16, 7));
            // The buffer holds 40 characters, more than 28, so one read returns the whole body and
            // its count shows the length.
            char[] all = new char[40];
            try (Reader in = clob.getCharacterStream()) {
                assertEquals(28, in.read(all));
            }
            assertEquals("Picking in the Orchard ends.", new String(all, 0, 28));
        }
    }

    /**
     * Closing a statement on which nothing was prepared closes the remote statement too.
     */
    @Test(timeout = 60000)
    public void closedStatementRefusesFurtherUse()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // The stub is kept before close so the server-side statement can be checked
            // afterwards.
            RJStatementInterface remote = ((AspenStatement) stmt).myRmiStatement_;
            stmt.close();
            try {
                stmt.executeQuery("SELECT 1");
                fail("statement still open");
            } catch (SQLException e) {
                assertEquals(AspenStatement.ERRMSG_CLOSED, e.getMessage());
            }
            try {
                // Calling the stub directly shows that closing the client statement also closed
                // the statement on the server.
                remote.executeQuery("SELECT 1");
                fail("remote statement still open");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("closed"));
            }
            // A prepared statement closed at once must refuse to execute as well.
            PreparedStatement ps = conn.prepareStatement("SELECT 1");
            ps.close();
            try {
                ps.executeQuery();
                fail("prepared statement still open");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("closed"));
            }
        }
    }
}

// End RmiOnlyConnectionTest.java
