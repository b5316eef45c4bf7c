/*
 * Stand-in for the Quadavia JDBC utility class, which no registry serves: only the
 * two exception builders this project calls, written from its callers.
 */
package net.sf.quadavia.jdbc;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the SQLExceptions the driver throws and logs them.
 */
public class QuadaviaJdbcUtil
{
    /**
     * Returns (does not throw) an SQLException with the message of ex and ex as
     * its cause, after logging it to tracer.
     */
    public static SQLException newSqlException(Throwable ex, Logger tracer)
    {
        SQLException e = new SQLException(ex.getMessage(), ex);
        tracer.log(Level.FINE, "new SQLException", e);
        return e;
    }

    /**
     * Returns (does not throw) an SQLException with the message, after logging
     * it to tracer.
     */
    public static SQLException newSqlException(String message, Logger tracer)
    {
        SQLException e = new SQLException(message);
        tracer.log(Level.FINE, "new SQLException", e);
        return e;
    }
}
