/*
 * Stand-in for the client prepared statement class of the RMI JDBC library, which
 * no registry serves: a java.sql.PreparedStatement that forwards every call to the
 * remote prepared statement.
 */
package org.objectweb.rmijdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Client side of a remote prepared statement. Values cross RMI, so Array, Blob,
 * Clob and Ref values must be Serializable; streams are not supported.
 */
public class RJPreparedStatement extends RJStatement implements PreparedStatement {
    private static final long serialVersionUID = 1L;

    /** the remote prepared statement every call goes to */
    RJPreparedStatementInterface rmiPrepStmt_;

    public RJPreparedStatement(RJPreparedStatementInterface rmiPrepStmt) {
        super(rmiPrepStmt);
        rmiPrepStmt_ = rmiPrepStmt;
    }

    public ResultSet executeQuery() throws SQLException {
        try {
            return new RJResultSet(rmiPrepStmt_.executeQuery(), this);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** Returns null when the remote statement has no metadata. */
    public ResultSetMetaData getMetaData() throws SQLException {
        try {
            RJResultSetMetaDataInterface md = rmiPrepStmt_.getMetaData();
            return (md == null) ? null : new RJResultSetMetaData(md);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void addBatch() throws SQLException {
        try {
            rmiPrepStmt_.addBatch();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void clearParameters() throws SQLException {
        try {
            rmiPrepStmt_.clearParameters();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean execute() throws SQLException {
        try {
            return rmiPrepStmt_.execute();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int executeUpdate() throws SQLException {
        try {
            return rmiPrepStmt_.executeUpdate();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setArray(int parameterIndex, Array x) throws SQLException {
        try {
            rmiPrepStmt_.setArray(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        try {
            rmiPrepStmt_.setBigDecimal(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        try {
            rmiPrepStmt_.setBlob(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        try {
            rmiPrepStmt_.setBoolean(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setByte(int parameterIndex, byte x) throws SQLException {
        try {
            rmiPrepStmt_.setByte(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        try {
            rmiPrepStmt_.setBytes(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException {
        try {
            rmiPrepStmt_.setClob(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setDate(int parameterIndex, Date x) throws SQLException {
        try {
            rmiPrepStmt_.setDate(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        try {
            rmiPrepStmt_.setDate(parameterIndex, x, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setDouble(int parameterIndex, double x) throws SQLException {
        try {
            rmiPrepStmt_.setDouble(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setFloat(int parameterIndex, float x) throws SQLException {
        try {
            rmiPrepStmt_.setFloat(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setInt(int parameterIndex, int x) throws SQLException {
        try {
            rmiPrepStmt_.setInt(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setLong(int parameterIndex, long x) throws SQLException {
        try {
            rmiPrepStmt_.setLong(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        try {
            rmiPrepStmt_.setNull(parameterIndex, sqlType);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        try {
            rmiPrepStmt_.setNull(parameterIndex, sqlType, typeName);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setObject(int parameterIndex, Object x) throws SQLException {
        try {
            rmiPrepStmt_.setObject(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        try {
            rmiPrepStmt_.setObject(parameterIndex, x, targetSqlType);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
        try {
            rmiPrepStmt_.setObject(parameterIndex, x, targetSqlType, scale);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException {
        try {
            rmiPrepStmt_.setRef(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setShort(int parameterIndex, short x) throws SQLException {
        try {
            rmiPrepStmt_.setShort(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setString(int parameterIndex, String x) throws SQLException {
        try {
            rmiPrepStmt_.setString(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setTime(int parameterIndex, Time x) throws SQLException {
        try {
            rmiPrepStmt_.setTime(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        try {
            rmiPrepStmt_.setTime(parameterIndex, x, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        try {
            rmiPrepStmt_.setTimestamp(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        try {
            rmiPrepStmt_.setTimestamp(parameterIndex, x, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setURL(int parameterIndex, URL x) throws SQLException {
        try {
            rmiPrepStmt_.setURL(parameterIndex, x);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** Returns null when the remote statement has no parameter metadata. */
    public ParameterMetaData getParameterMetaData() throws SQLException {
        try {
            RJParameterMetaDataInterface md = rmiPrepStmt_.getParameterMetaData();
            return (md == null) ? null : new RJParameterMetaData(md);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    // Not supported: streams and the JDBC 4 types

    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        // Throws in this stub, unlike RmiJdbc, which reads length bytes from the stream into an
        // array and sends them to the remote setAsciiStream.
        throw new SQLFeatureNotSupportedException();
    }

    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        // Throws in this stub, unlike RmiJdbc, which reads length bytes from the stream into an
        // array and sends them to the remote setBinaryStream.
        throw new SQLFeatureNotSupportedException();
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        // Throws in this stub, unlike RmiJdbc, which reads length chars from the reader into an
        // array and sends them to the remote setCharacterStream.
        throw new SQLFeatureNotSupportedException();
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNString(int parameterIndex, String value) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        // Throws in this stub, unlike RmiJdbc, which reads length bytes from the stream into an
        // array and sends them to the remote setUnicodeStream.
        throw new SQLFeatureNotSupportedException();
    }
}
