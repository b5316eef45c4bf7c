/*
 * Declares the connection operations that Aspen statements use: running SQL text or fetching its
 * prepare result under a request id, then executing, cancelling or disposing a server-side
 * prepared statement by its numeric id, reporting a closed statement, and getting or setting the
 * send buffer's size in tuples and its alignment.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.jdbc.Driver;

import java.sql.SQLException;
import java.util.List;

import net.sf.quadavia.jdbc.QuadaviaConnection;

/**
 * Part of the JDBC implementation for the client side RMI interface to Aspen.
 */

public interface AspenConnection extends QuadaviaConnection
{
    Driver getDriver();

    AspenPrepareResult executeStatement(String sql, int requestId)
        throws SQLException;
    
    AspenPrepareResult getPrepareResult(String sql, int requestId)
        throws SQLException;

    void executePreparedStatement(long statementId, List parameters)
        throws SQLException;

    void cancelPreparedStatement(long statementId)
        throws SQLException;

    void disposePreparedStatement(long statementId)
        throws SQLException;

    void statementClosed(
        AspenStatement stmt)
        throws SQLException;

    long getQuadaviaExecutingStmtId(long aspenStmtId)
        throws SQLException;

    int getSendBufSizeInTuples();

    void setSendBufSizeInTuples(int sendBufSizeInTuples);

    int getBufferAlignment();

    void setBufferAlignment(int bufferAlignment);

}
