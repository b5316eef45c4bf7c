/*
 * A command-line JDBC smoke test. It loads a named driver class and checks that DriverManager
 * resolves the given URI to that class. It then checks that a valid login connects and an invalid
 * user is refused, and that a malformed query and a query on a missing table both raise
 * SQLException. Finally it runs the command-line queries (or defaultQuery) and exits with a status
 * code. runTests calls the checks in a fixed order and turns any failure into a status. Each check
 * opens and closes its own connection from the same Properties. pause() is an empty hook between
 * steps; ClientApp2 overrides it to sleep a random interval while several threads share one
 * instance.
 */
package com.talvevel.aspen.test.jdbc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClientApp1
{
    //~ Static fields/initializers ---------------------------------------------

    protected static final Logger tracer = Logger.getLogger(
        ClientApp1.class.getName());

    /**
     * runTests loads this class before any DriverManager lookup, and checkDriver compares it with
     * the driver actually chosen for the URI.
     */
    public static final String talvevelDriverClass =
        "com.talvevel.jdbc.Driver";

    public static final String defaultQuery = "SELECT * FROM sales.emps";

    //~ Instance fields --------------------------------------------------------

    protected String appName;

    //~ Constructors -----------------------------------------------------------

    protected ClientApp1()
    {
        String className = getClass().getName();
        // Uses the runtime class, so a subclass gets its own name: for example "a.b.ClientApp2"
        // gives "ClientApp2". With no dot, lastIndexOf returns -1 and the whole name is kept.
        this.appName = className.substring(className.lastIndexOf('.') + 1);
    }

    //~ Methods ----------------------------------------------------------------

    public void checkDriver(String uri)
        throws Exception
    {
        Class clazz1 = Class.forName(talvevelDriverClass);
        // getDriver throws SQLException if no registered driver accepts the URI. The class
        // comparison below runs only when assertions are enabled (java -ea).
        Driver driver = DriverManager.getDriver(uri);
        Class clazz2 = driver.getClass();
        assert clazz1 == clazz2 : clazz1.getName() + " != " + clazz2.getName();
    }

    public void checkConnection(String uri, Properties props)
        throws SQLException
    {
        Connection conn = DriverManager.getConnection(uri, props);
        System.out.println("conn=" + conn);
        conn.close();

        // props becomes the defaults table of the new Properties, so the put below overrides
        // "user" without modifying the caller's table.
        Properties badprops = new Properties(props);
        badprops.put("user", "PurposelyInvalidUser");
        try {
            conn = DriverManager.getConnection(uri, badprops);
            conn.close();
            // Reached only if the invalid login succeeds. AssertionError is not a SQLException, so
            // it escapes the catch below and runTests reports status 100.
            assert false : "unexpected connection with \"" +
            badprops.get("user") +
            "\"";
        } catch (SQLException e) {
            String msg = e.getMessage();
            if (! msg.startsWith("Login failed")) {
                System.err.println("expected login error but got " +
                    e.getClass().getName() +
                    "\"\n" + e);
                // Any other SQLException propagates, so runTests reports status 1.
                throw e;
            }
        }
    }

    public void checkExceptions(String uri, Properties props)
        throws Throwable
    {
        Connection conn = DriverManager.getConnection(uri, props);
        Statement stmt = conn.createStatement();
        try {
            String shouldNotParse = "SELECT * \"intentionalParseError\"";
            try {
                ResultSet rs = stmt.executeQuery(shouldNotParse);
                // Not a SQLException, so it skips the first catch and lands in the catch
                // (Throwable) below. That catch prints "expected parser error" and rethrows.
                throw new IllegalArgumentException("unexpected success with \"" +
                    shouldNotParse +
                    "\", got " +
                    rs);
            }
            catch (SQLException e) {
                e.printStackTrace();

                // Tried only after the parse error was seen. The text is syntactically valid, so
                // its failure must come from validating the table name.
                String shouldNotValidate =
                    "SELECT * FROM SALES.\"nonExistentTable\"";
                try {
                    ResultSet rs = stmt.executeQuery(shouldNotValidate);
                    throw new IllegalArgumentException(
                        "unexpected success with \"" +
                        shouldNotValidate + "\", got " + rs);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                } catch (Throwable e1) {
                    System.err.println("expected validation error but got " +
                        e1.getClass().getName() +
                        " for \"" + shouldNotValidate + "\"");
                    e1.printStackTrace();
                    // A throw from inside a catch clause is not caught by the sibling catch
                    // (Throwable) below. It goes straight through the finally to the caller.
                    throw e1;
                }
            } catch (Throwable e) {
                System.err.println("expected parser error but got " +
                    e.getClass().getName() +
                    " for \"" + shouldNotParse + "\"");
                e.printStackTrace();
                throw e;
            }
        } finally {
            conn.close();
        }
    }

    public void checkQuery(
        String uri,
        Properties props,
        String sql)
        throws SQLException
    {
        Connection conn = DriverManager.getConnection(uri, props);
        tracer.info("conn=" + conn);
        DatabaseMetaData dbmeta = conn.getMetaData();
        tracer.info("dbmeta=" + dbmeta);
        tracer.info("Database: " +
            dbmeta.getDatabaseProductName() + " " +
            dbmeta.getDatabaseProductVersion());
        tracer.info("JDBC driver: " +
            dbmeta.getDriverName() + " " +
            dbmeta.getDriverVersion());
        pause();
        try {
            tracer.info("query=" + sql);
            PreparedStatement pstmt = conn.prepareStatement(sql);
            tracer.info("stmt=" + pstmt);
            pause();

            // execute returns true only when the first result is a ResultSet. An update count
            // skips the row checks entirely.
            boolean hasResults = pstmt.execute();

            if (hasResults) {
                ResultSet rset = pstmt.getResultSet();
                tracer.info("rset=" + rset);
                pause();

                ResultSetMetaData meta = rset.getMetaData();
                tracer.info("meta=" + meta);
                int cnt = meta.getColumnCount();
                tracer.info(cnt + " columns in " + sql);

                tracer.info("reading rows...");
                int rowcnt = 0;
                pause();
                while (rset.next()) {
                    // Reads only column 1, so the result must have at least one column.
                    tracer.fine("row=" + rset.getString(1));
                    rowcnt++;
                    pause();
                }
                rset.close();
                // With assertions enabled, any query that returns an empty result set fails here,
                // which makes runTests return 100.
                assert rowcnt != 0 : "rowcnt == 0";
            }
            pause();
            pstmt.close();
        } finally {
            pause();
            conn.close();
        }
    }

    protected void checkQueries(
        String uri,
        Properties props,
        List queries)
        throws SQLException
    {
        // Unlike checkQuery, every query runs on one connection and one Statement, in list order.
        // Each element must be a String, or the cast below throws ClassCastException.
        Connection conn = DriverManager.getConnection(uri, props);
        tracer.info("conn=" + conn);

        Statement stmt = conn.createStatement();
        tracer.info("stmt=" + stmt);

        Iterator iter = queries.iterator();
        try {
            while (iter.hasNext()) {
                pause();
                String query = (String) iter.next();

                tracer.info("query=" + query);
                boolean hasResults = stmt.execute(query);

                if (hasResults) {
                    ResultSet rset = stmt.getResultSet();
                    tracer.info("reading rows...");
                    int rowcnt = 0;
                    pause();
                    while (rset.next()) {
                        tracer.fine("row=" + rset.getString(1));
                        rowcnt++;
                        pause();
                    }
                    rset.close();
                    assert rowcnt != 0 : "rowcnt == 0";
                }
            }
        } finally {
            pause();
            // The statement is closed before its connection, even when a query throws.
            stmt.close();
            pause();
            conn.close();
        }
    }

    /**
     * Called between steps in every check. An override here changes timing only, not results.
     */
    protected void pause()
    {
        // no pause for single threaded test
    }

    protected int runTests(String driverURI, List queries)
    {
        // 0 means every check passed, 1 means a SQLException, and 100 means any other Throwable,
        // including AssertionError. ClientApp2 adds these codes across threads, so one
        // SQLException and one assertion failure give 101.
        int status = 0;
        try {
            Class.forName(talvevelDriverClass);
            Properties props = newProperties();

            // Order matters: driver resolution, then login, then error handling, then queries. The
            // first failure skips everything after it.
            checkDriver(driverURI);
            checkConnection(driverURI, props);
            checkExceptions(driverURI, props);
            pause();

            // A null list and an empty list both fall back to defaultQuery.
            if ((queries == null) || (queries.size() == 0)) {
                // no queries given: run the default query
                checkQuery(driverURI, props, defaultQuery);
            } else {
                for (Iterator iter = queries.iterator();
                    iter.hasNext();)
                {
                    String query = (String) iter.next();
                    // Each query is first checked alone on a fresh connection and prepared
                    // statement; then checkQueries reruns the whole list on one shared Statement.
                    checkQuery(driverURI, props, query);
                }
                pause();
                checkQueries(driverURI, props, queries);
            }
        } catch (SQLException e) {
            // getMessage may be null, in which case the text reads "null".
            String msg = appName + " SQLException: " + e.getMessage();
            System.err.println(msg);
            e.printStackTrace();
            tracer.warning(msg);
            status = 1;
        } catch (Throwable e) {
            String msg = appName + " error: " + e.getMessage();
            System.err.println(msg);
            e.printStackTrace();
            tracer.severe(msg);
            status = 100;
        }
        return status;
    }

    private static Properties newProperties()
    {
        // A new table on each call, so the checks in one run never share state through it.
        Properties props = new Properties();

        props.put("user", "sa");
        props.put("user.name", "guest user");
        props.put("password", "mumble");

        return props;
    }

    protected static void dumpTraceConfig()
    {
        // This is the standard java.util.logging system property for the configuration file. When
        // it is unset there is nothing to echo.
        String configFilePropName = "java.util.logging.config.file";
        String configFileName = System.getProperty(
            configFilePropName,
            null);
        if (configFileName == null) {
            System.err.println("trace properties file not specified");
            return;
        }
        try (BufferedReader fileReader = new BufferedReader(
                new FileReader(configFileName))) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            String line;
            while ((line = fileReader.readLine()) != null) {
                // println adds the platform line separator, so the echoed text may differ from the
                // file's own line endings.
                printWriter.println(line);
            }
            // Logged at CONFIG level, so it appears only if the logging configuration lets CONFIG
            // through.
            tracer.config("trace properties file: " + configFileName);
            tracer.config(stringWriter.toString());
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // get its own message.
            System.err.println("\"" + configFileName + "\" not found");
        } catch (IOException e) {
            System.err.println(
                "trace properties error: " + e.getMessage());
        }
    }

    protected void printUsage()
    {
        System.out.println(
            "Usage: " + this.appName + " client-driver-URI [[query1] ...]");
        System.out.println(
            "Note: client-driver-URI of form jdbc:talvevel://host[:port]");
    }

    /**
     * Connect to client JDBC driver at URI and perform a set of queries
     * received as command line args. Optional trace properties file can be specificed
     * with -Djava.util.logging.config.file=..filepath... command line option.
     *
     * <p>Default queries, used when no queries specified on the command line:
     * <ul><li><code>ClientApp1.defaultQuery</code>: SELECT * FROM sales.emps</li></ul>
     *
     * @param argv if []									 - print usage<br/>
     * 					 if [client-driver-URI]				 - run "SELECT * FROM sales.emps" (default query)<br/>
     * 					 if [client-driver-URI, query1, ...] - run query1, query2, ...<br/>
     *
     */
    public static void main(String[] argv)
    {
        ClientApp1 app = new ClientApp1();

        if (argv.length == 0) {
            app.printUsage();
            // Exits before argv[0] is read, so an empty argument list never throws.
            System.exit(-1);
        }
        String driverURI = argv[0];
        // Only the URI prefix is checked; host and port are left for the driver to parse.
        if (! driverURI.startsWith("jdbc:talvevel:")) {
            app.printUsage();
            System.exit(-1);
        }
        List queries = new ArrayList();
        for (int i = 1; i < argv.length; i++)
        {
            // Each remaining argument is one whole query, kept in command-line order.
            queries.add(argv[i]);
        }

        System.out.println("ClientApp1 start");

        dumpTraceConfig();
        tracer.info("driverURI=" + driverURI);

        // Runs on the main thread, so the empty pause() adds no delay.
        int status = app.runTests(driverURI, queries);

        // Any status above zero (1 or 100) is logged as a warning.
        Level level = (status > 0 ? Level.WARNING : Level.INFO);
        tracer.log(level, "ClientApp1 status=" + status);

        System.out.println("ClientApp1 finish, status=" + status);

        // The process exit code is the status itself: 0, 1 or 100.
        System.exit(status);
    }

}

// End ClientApp1.java
