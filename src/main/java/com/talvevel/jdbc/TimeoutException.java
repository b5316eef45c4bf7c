package com.talvevel.jdbc;

import java.sql.SQLException;

/**
 * Exception indicating that a query timed out.
 */
public class TimeoutException
    extends SQLException
{
    private static final long serialVersionUID = -2974780318158796622L;

    /** Distinguishes the class of exceptions */
    public static final String REASON = "QUERY TIMEOUT";

    public TimeoutException() {
        super(REASON);
    }
    
    /**
     * The message always starts with REASON; e.g. 500 gives "QUERY TIMEOUT (500)".
     */
    public TimeoutException(long millis) {
        super(REASON + " (" + millis + ")");
    }
}
