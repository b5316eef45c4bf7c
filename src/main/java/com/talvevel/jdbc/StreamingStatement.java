package com.talvevel.jdbc;

import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * A <code>StreamingStatement</code> supplements {@link Statement} with
 * methods relevant to
 * streaming queries.
 *
 */
public interface StreamingStatement
    extends Statement
{
    /** Timeout value meaning that the query shall not wait. */
    static long TIMEOUT_NO_WAIT = -1;

    /**
     * Returns the identifier of this statement.
     *
     * @throws SQLException if the statement has been closed.
     *
     */
    public long getStatementId()
        throws SQLException;

    /**
     * Returns the query timeout, in milliseconds.
     *
     * @see #setQueryTimeoutMillis(long)
     */
    public long getQueryTimeoutMillis()
        throws SQLException;

    /**
     * Sets the query timeout, in milliseconds.
     *
     * @param timeoutMillis the timeout in milliseconds, or
     * {@link #TIMEOUT_NO_WAIT}
     */
    void setQueryTimeoutMillis(long timeoutMillis)
        throws SQLException;

    /**
     * Returns the requested upper bound upon the latency of the
     * statement's ResultSet.
     *
     * @see StreamingPreparedStatement#setRowtimeBound
     */
    Timestamp getRowtimeBound()
        throws SQLException;
    
}
