package com.talvevel.jdbc;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
* Aspen JDBC DataSource implemented   
*/
public class DataSource implements javax.sql.DataSource {

    /** the Driver for this data source */
    private Driver driver;

    /** the connection properties */
    private Properties connectionProps;

    /** the JDBC connection URI */
    private String connectionUri;

    /** the log writer for the data source */
    private PrintWriter logWriter;

    /** maximum number of seconds to wait for a connection */
    private int loginTimeout;

    /** tracer for JDBC */
    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    /**
     * Creates a new data source
     */
    public DataSource(Driver driver, String uri, Properties props)
    {
        // Fields are set before the trace, because toString reads the URI and the driver.
        this.driver = driver;
        this.connectionUri = uri;
        this.connectionProps = props;
        tracer.info(new StringBuffer()
            .append("created ").append(this)
            .toString());
    }

    // implement DataSource
    public Connection getConnection() throws SQLException
    {
        // Returns whatever driver.connect returns, including null when the driver does not accept
        // the URI.
        return driver.connect(connectionUri, connectionProps);
    }

    // implement DataSource
    public Connection getConnection(String username, String password)
        throws SQLException
    {
        // The stored properties serve as defaults, so user and password override them without
        // changing the shared set.
        Properties props = new Properties(connectionProps);
        props.put("user", username);
        props.put("password", password);
        return driver.connect(connectionUri, props);
    }

    // implement DataSource
    public PrintWriter getLogWriter() throws SQLException
    {
        return logWriter;
    }

    // implement DataSource
    public void setLogWriter(PrintWriter out) throws SQLException
    {
        this.logWriter = out;
    }

    // implement DataSource
    public void setLoginTimeout(int seconds) throws SQLException
    {
        this.loginTimeout = seconds;
    }

    // implement DataSource
    public int getLoginTimeout() throws SQLException
    {
        return loginTimeout;
    }

    // implement DataSource
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    //return string form of data source
    public String toString()
    {
        // Keeps only the text after the last dot, e.g. "com.talvevel.jdbc.DataSource@1b6d3586"
        // becomes "DataSource@1b6d3586".
        String superStr = super.toString();
        int i = superStr.lastIndexOf(".");
        if (i > 0) {
            superStr = superStr.substring(i + 1);
        }
        StringBuffer buf = new StringBuffer();
        buf.append(superStr);
        buf.append("[");
        buf.append(connectionUri);
        buf.append(",");
        buf.append(driver);
        buf.append("]");
        return buf.toString();
    }
}
//End DataSource.java
