/*
 * Stand-in for the Quadavia abstract JDBC driver, which no registry serves: only
 * the members com.talvevel.jdbc.Driver calls or lacks, written from that class.
 */
package net.sf.quadavia.jdbc;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import org.eigenbase.util14.ConnectStringParser;

/**
 * Base of a JDBC driver whose URLs start with a fixed prefix and may end in
 * ";name=value" connection parameters.
 */
public abstract class QuadaviaAbstractJdbcDriver
    implements java.sql.Driver
{
    /**
     * Returns the prefix of the URLs this driver accepts.
     */
    public abstract String getUrlPrefix();

    /**
     * Returns the driver's base URL.
     */
    public abstract String getBaseUrl();

    /**
     * Registers this driver with the DriverManager.
     */
    protected void register()
    {
        try {
            DriverManager.registerDriver(this);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Accepts the URLs that start with getUrlPrefix().
     */
    public boolean acceptsURL(String url)
        throws SQLException
    {
        return url.startsWith(getUrlPrefix());
    }

    /**
     * Returns a fresh copy of info (its defaults included) that the caller may
     * change; info may be null.
     */
    public Properties applyDefaultConnectionProps(Properties info)
        throws SQLException
    {
        Properties props = new Properties();
        if (info != null) {
            for (Enumeration e = info.propertyNames(); e.hasMoreElements();) {
                String name = (String) e.nextElement();
                Object value = info.get(name);
                if (value == null) {
                    value = info.getProperty(name);
                }
                if (value != null) {
                    props.put(name, value);
                }
            }
        }
        return props;
    }

    /**
     * Moves the ";name=value;..." parameters at the end of url into info and
     * returns url without them.
     */
    public String parseConnectionParams(String url, Properties info)
        throws SQLException
    {
        int i = url.indexOf(';');
        if (i < 0) {
            return url;
        }
        info.putAll(ConnectStringParser.parse(url.substring(i + 1)));
        return url.substring(0, i);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger()
        throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
