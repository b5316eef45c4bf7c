package com.talvevel.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

/**
* StreamingPreparedStatement supplements {@link StreamingStatement} with
* methods relevant to prepared statements.
*/
public interface StreamingPreparedStatement
    extends PreparedStatement, StreamingStatement
{
    /**
     * Sets the upper bound on the latency of the statement's ResultSet.
     *
     * @param rowtimeBound the rowtime bound
     *
     * @throws SQLException if the bound cannot be set
     */
    public void setRowtimeBound(Timestamp rowtimeBound)
        throws SQLException;

    /**
     * Sets the upper bound on the latency of the statement's ResultSet.
     *
     * @param rowtimeBound the rowtime bound
     * @param cal a {@link Calendar} to interpret the rowtimeBound
     * @throws SQLException if the bound cannot be set
     */
    public void setRowtimeBound(Timestamp rowtimeBound, Calendar cal)
        throws SQLException;

    
}
