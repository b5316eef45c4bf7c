package com.talvevel.aspen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvevel.aspen.server.StandInTestSupport;
import com.talvevel.jdbc.DataSource;
import com.talvevel.jdbc.DataSourceFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import net.sf.quadavia.jdbc.QuadaviaMedDataWrapperInfo;
import net.sf.quadavia.server.QuadaviaRJMedDataWrapperServer_Stub;

import org.junit.Test;

/**
 * Connection-level jobs of a distributed connection against an in-process stand-in control
 * node: database metadata, SQL/MED wrappers, the DataSource, savepoints and callable statements.
 */
public class DistributedConnectionTest
    extends StandInTestSupport
{
    /**
     * Reads every row, each as a list of its column values as strings, and closes the result
     * set.
     */
    private static List<List<String>> rows(ResultSet rs)
        throws SQLException
    {
        List<List<String>> rows = new ArrayList<List<String>>();
        // The column count is read once, before the cursor moves, and fixes the width of every
        // row.
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            List<String> row = new ArrayList<String>();
            for (int i = 1; i <= n; i++) {
                // String.valueOf turns SQL NULL into the text "null", so a NULL value and the
                // string "null" compare equal after this step.
                row.add(String.valueOf(rs.getObject(i)));
            }
            rows.add(row);
        }
        // Closing here frees the caller from closing the result set; the metadata test relies on
        // this to check that the statement behind it closed too.
        rs.close();
        return rows;
    }

    /**
     * The twelve calls the server answers with daemon statements return the rows H2's own
     * metadata gives for the same arguments.
     */
    @Test(timeout = 60000)
    public void metaDataAnswersAsH2Does()
        throws Exception
    {
        // The H2 connection is the reference: each metadata answer from the driver must equal H2's
        // answer for the same arguments.
        try (Connection conn = connect();
            Connection h2 = DriverManager.getConnection(cn.setting("h2Url")))
        {
            DatabaseMetaData md = conn.getMetaData();
            DatabaseMetaData h2md = h2.getMetaData();
            assertEquals(h2md.getDatabaseProductName(), md.getDatabaseProductName());
            assertEquals(h2md.getDatabaseProductVersion(), md.getDatabaseProductVersion());
            assertEquals(h2md.getDriverName(), md.getDriverName());
            assertEquals(h2md.getDriverVersion(), md.getDriverVersion());
            // getConnection must return the connection that made the metadata object, not some
            // other one.
            assertEquals(conn, md.getConnection());

            // The result set is kept in a variable so that its statement can still be reached
            // after rows() has closed it.
            ResultSet rs = md.getTables(null, "SALES", "%", null);
            List<List<String>> tables = rows(rs);
            assertEquals(3, tables.size());
            // Column 3 of a getTables row is TABLE_NAME in JDBC, so EMPS must be the second of the
            // three SALES tables in the result's order.
            assertEquals("EMPS", tables.get(1).get(2));
            assertEquals(rows(h2md.getTables(null, "SALES", "%", null)), tables);
            // After rows() closed the result set, its statement must be closed as well. The cast
            // also checks that the statement is a PreparedStatement, since a ClassCastException
            // would fail the test.
            try {
                ((PreparedStatement) rs.getStatement()).executeQuery();
                fail("statement still open");
            } catch (SQLException e) {
                assertEquals(AspenStatement.ERRMSG_CLOSED, e.getMessage());
            }
            List<List<String>> columns = rows(md.getColumns(null, "SALES", "EMPS", "%"));
            // EMPS has seven columns here, one getColumns row each.
            assertEquals(7, columns.size());
            assertEquals(rows(h2md.getColumns(null, "SALES", "EMPS", "%")), columns);
            assertEquals(
                rows(h2md.getPrimaryKeys(null, "SALES", "DEPTS")),
                rows(md.getPrimaryKeys(null, "SALES", "DEPTS")));
            // The arguments ask for unique indexes only (true) and exact statistics (false).
            assertEquals(
                rows(h2md.getIndexInfo(null, "SALES", "EMPS", true, false)),
                rows(md.getIndexInfo(null, "SALES", "EMPS", true, false)));
            // The remaining calls are checked only against H2, with no fixed row counts.
            assertEquals(rows(h2md.getTypeInfo()), rows(md.getTypeInfo()));
            assertEquals(rows(h2md.getSchemas()), rows(md.getSchemas()));
            assertEquals(rows(h2md.getCatalogs()), rows(md.getCatalogs()));
            assertEquals(rows(h2md.getTableTypes()), rows(md.getTableTypes()));
            assertEquals(
                rows(h2md.getProcedures(null, null, "%")),
                rows(md.getProcedures(null, null, "%")));
            assertEquals(
                rows(h2md.getProcedureColumns(null, null, "%", "%")),
                rows(md.getProcedureColumns(null, null, "%", "%")));
            assertEquals(
                rows(h2md.getUDTs(null, null, "%", null)),
                rows(md.getUDTs(null, null, "%", null)));
            assertEquals(
                rows(h2md.getAttributes(null, null, "%", "%")),
                rows(md.getAttributes(null, null, "%", "%")));
        }
    }

    @Test(timeout = 60000)
    public void medWrapperDescribesItsProperties()
        throws Exception
    {
        try (Connection conn = connect()) {
            AspenRJConnection arjc = (AspenRJConnection) conn;
            // An unknown wrapper name gives null rather than an exception.
            assertNull(arjc.findMofId("NO_SUCH_WRAPPER"));
            String mofId = arjc.findMofId("TEXT_FILES");
            // The raw Quadavia RMI connection hands back the RMI stub; the AspenRJConnection call
            // below wraps that kind of stub in AspenMedDataWrapper.
            assertTrue(
                arjc.getQuadaviaRmiConn().getWrapper(mofId, "text.jar", null)
                instanceof QuadaviaRJMedDataWrapperServer_Stub);
            QuadaviaMedDataWrapperInfo wrapper =
                arjc.getWrapper(mofId, "text.jar", new Properties());
            assertTrue(wrapper instanceof AspenMedDataWrapper);
            assertTrue(wrapper.isForeign());

            // One property set is filled and passed at each level in turn, with null for the
            // levels the call does not fill.
            Properties props = new Properties();
            props.setProperty("DIRECTORY", "/data");
            props.setProperty("FILENAME", "a.csv");
            DriverPropertyInfo[] info =
                wrapper.getServerPropertyInfo(Locale.ROOT, null, props);
            // The server level describes two properties: DIRECTORY echoes the "/data" supplied and
            // is required, while FILE_EXTENSION has no value and is optional.
            assertEquals(2, info.length);
            assertEquals("DIRECTORY", info[0].name);
            assertEquals("/data", info[0].value);
            assertTrue(info[0].required);
            assertEquals("FILE_EXTENSION", info[1].name);
            assertNull(info[1].value);
            assertFalse(info[1].required);
            assertEquals(
                "ENCODING", wrapper.getPluginPropertyInfo(Locale.ROOT, props)[0].name);
            // At the column-set level, the first entry carries the "a.csv" supplied as FILENAME
            // and is required.
            info = wrapper.getColumnSetPropertyInfo(Locale.ROOT, null, null, props);
            assertEquals("a.csv", info[0].value);
            assertTrue(info[0].required);
            assertEquals(
                "FORMAT",
                wrapper.getColumnPropertyInfo(Locale.ROOT, null, null, null, props)[0].name);
        }
    }

    @Test(timeout = 60000)
    public void dataSourceFromReferenceConnects()
        throws Exception
    {
        // The Reference names the DataSource class and carries the URL, user and password as
        // string addresses; the factory gets null for name, context and environment.
        Reference ref = new Reference(DataSource.class.getName());
        ref.add(new StringRefAddr("url", url));
        ref.add(new StringRefAddr("username", "sa"));
        ref.add(new StringRefAddr("password", "mumble"));
        javax.sql.DataSource ds = (javax.sql.DataSource)
            new DataSourceFactory().getObjectInstance(ref, null, null, null);
        String count = "SELECT COUNT(*) FROM SALES.DEPTS";
        try (Connection conn = ds.getConnection()) {
            // SALES.DEPTS holds three rows here, and rows() turns the count into the string "3".
            assertEquals("3", rows(conn.createStatement().executeQuery(count)).get(0).get(0));
        }
        // The same user with another password still connects and reads the same count.
        try (Connection conn = ds.getConnection("sa", "other")) {
            assertEquals("3", rows(conn.createStatement().executeQuery(count)).get(0).get(0));
        }
        try {
            // close() runs only if the login wrongly succeeds; the expected path is the
            // SQLException that names the user.
            ds.getConnection("nobody", "mumble").close();
            fail("connected an unknown user");
        } catch (SQLException e) {
            assertEquals("Login failed for user 'nobody'", e.getMessage());
        }
    }

    @Test(timeout = 60000)
    public void rollbackToSavepointKeepsTheRowsBeforeIt()
        throws Exception
    {
        try (Connection conn = connect()) {
            Statement stmt = conn.createStatement();
            // The table is created while autocommit is still on, so the CREATE is not part of the
            // transaction rolled back below.
            stmt.execute("CREATE TABLE MARKS (ID INT)");
            conn.setAutoCommit(false);
            stmt.executeUpdate("INSERT INTO MARKS VALUES (1)");
            Savepoint sp = conn.setSavepoint("a");
            assertEquals("a", sp.getSavepointName());
            stmt.executeUpdate("INSERT INTO MARKS VALUES (2)");
            // The rollback discards only the insert of 2, made after the savepoint; the insert of
            // 1 stays and the commit keeps it, giving [[1]].
            conn.rollback(sp);
            conn.commit();
            assertEquals("[[1]]", rows(stmt.executeQuery("SELECT ID FROM MARKS")).toString());
            // An unnamed savepoint, once released, must be refused by rollback with a message
            // starting "Savepoint is invalid".
            sp = conn.setSavepoint();
            conn.releaseSavepoint(sp);
            try {
                conn.rollback(sp);
                fail("rolled back to a released savepoint");
            } catch (SQLException e) {
                assertTrue(e.getMessage().startsWith("Savepoint is invalid"));
            }
        }
    }

    @Test(timeout = 60000)
    public void prepareCallReadsResultsAndOutParameters()
        throws Exception
    {
        try (Connection conn = connect()) {
            // A CALL run as a query returns one row with one column: ABS(-7) gives 7.
            ResultSet rs = conn.prepareCall("CALL ABS(-7)").executeQuery();
            assertEquals("[[7]]", rows(rs).toString());
            // In the escape syntax, parameter 1 is the returned value and is registered as an
            // INTEGER output; parameter 2 is the input -5.
            CallableStatement cs = conn.prepareCall("{? = CALL ABS(?)}");
            cs.registerOutParameter(1, Types.INTEGER);
            cs.setInt(2, -5);
            cs.execute();
            assertEquals(5, cs.getInt(1));
            // wasNull reports on the last get, so a non-null 5 must give false.
            assertFalse(cs.wasNull());
        }
    }
}

// End DistributedConnectionTest.java
