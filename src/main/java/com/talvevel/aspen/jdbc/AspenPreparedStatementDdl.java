/*
 * Runs a DDL statement through the connection instead of as a server-side prepared statement.
 * execute and executeUpdate both send the SQL text with the stored request id to
 * jdbcConn.executeStatement and keep the returned prepare result, reporting no result set and zero
 * rows. Every query-oriented or parameter-binding call, clearParameters included, throws an
 * SQLException built by exNotQuery, so the object supports execution only.
 */
package com.talvevel.aspen.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * AspenPreparedStatementDdl is the client-side PreparedStatement implementation for DDL
 * statements.
 */
public class AspenPreparedStatementDdl extends AspenPreparedStatement
{
    // Request id passed to the server when the DDL statement is executed.
    protected int requestId;

    private static final long serialVersionUID = 1158219275636955302L;
    
    /**
     * Creates an AspenPreparedStatementDdl object.
     */
    public AspenPreparedStatementDdl(AspenConnection jdbcConn, String sql, int requestId)
    {
        super(jdbcConn, sql);
        // The same request id is sent on every execution of this statement.
        this.requestId = requestId;
    }

    public boolean execute() throws SQLException
    {
        executeDdl();
        // False tells the caller there is no ResultSet, and the outcome is held in prepareResult
        // instead.
        return false;
    }

    public ResultSet executeQuery() throws SQLException
    {
        // Any attempt to run DDL as a query fails before the server is contacted.
        throw exNotQuery();
    }

    public int executeUpdate() throws SQLException
    {
        executeDdl();
        // DDL reports no row count, so 0 is returned after a successful run.
        return 0;
    }

    private void executeDdl() throws SQLException
    {
        // Each call goes to the server again and replaces the prepareResult of any earlier run,
        // and an SQLException from the connection passes straight through.
        prepareResult = jdbcConn.executeStatement(sql, requestId);

        assert (prepareResult != null): "DDL prepareResult null";
        // A DDL run yields no server-side statement, so its id must be 0, and both checks run only
        // when assertions are enabled.
        assert (prepareResult.statementId == 0): "DDL statementId "
            + prepareResult.statementId;
    }

    public long getStatementId() throws SQLException
    {
        // There is no statement id to return, since a DDL run is expected to get id 0.
        throw exNotQuery();
    }

    /**
     * No result metadata is available because DDL produces no rows.
     */
    public ResultSetMetaData getMetaData() throws SQLException
    {
        throw exNotQuery();
    }

    /**
     * This and every setter below reject the call, so no parameter value is ever stored.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException
    {
        throw exNotQuery();
    }

    public void setNull(int paramIndex, int sqlType, String typeName)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setBoolean(int parameterIndex, boolean x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setByte(int parameterIndex, byte x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setShort(int parameterIndex, short x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setInt(int parameterIndex, int x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setLong(int parameterIndex, long x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setFloat(int parameterIndex, float x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setDouble(int parameterIndex, double x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setString(int parameterIndex, String x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setDate(int parameterIndex, Date x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setTime(int parameterIndex, Time x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setTimestamp(int parameterIndex, Timestamp x)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setTime(int parameterIndex, Time x, Calendar cal)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setDate(int parameterIndex, Date x, Calendar cal)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setArray(int parameterIndex, Array x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException
    {
        throw exNotQuery();
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setAsciiStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setURL(int parameterIndex, URL x) throws SQLException
    {
        throw exNotQuery();
    }

    public void clearParameters() throws SQLException
    {
        // Also throws, even though there are no parameters to clear.
        throw exNotQuery();
    }

    public void setObject(int parameterIndex, Object x)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType)
        throws SQLException
    {
        throw exNotQuery();
    }

    public void setObject(
        int parameterIndex,
        Object x,
        int targetSqlType,
        int scale)
        throws SQLException
    {
        throw exNotQuery();
    }

    /**
     * Builds the error but does not throw it, and its message is ERRMSG_NOT_A_QUERY followed by
     * the statement's SQL text, while each caller throws it itself.
     */
    private SQLException exNotQuery()
    {
        return newSqlException(ERRMSG_NOT_A_QUERY + sql);
    }
}

// End AspenPreparedStatementDdl.java
