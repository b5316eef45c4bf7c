/*
 * Stand-in for the client callable statement class of the RMI JDBC library, which
 * no registry serves: a java.sql.CallableStatement that forwards to the remote
 * callable statement.
 */
package org.objectweb.rmijdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Client side of a remote callable statement: a prepared statement that also
 * registers out parameters by index and reads them with the getters of the types
 * RJResultSet reads. Parameters by name, the other types and streams are not
 * supported.
 */
public class RJCallableStatement extends RJPreparedStatement implements CallableStatement {
    private static final long serialVersionUID = 1L;

    /** the remote callable statement the out parameter calls go to */
    RJCallableStatementInterface rmiCallStmt_;

    public RJCallableStatement(RJCallableStatementInterface rmiCallStmt) {
        super(rmiCallStmt);
        rmiCallStmt_ = rmiCallStmt;
    }

    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        try {
            rmiCallStmt_.registerOutParameter(parameterIndex, sqlType);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean wasNull() throws SQLException {
        try {
            return rmiCallStmt_.wasNull();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getBigDecimal(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean getBoolean(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getBoolean(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Date getDate(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getDate(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public double getDouble(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getDouble(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getInt(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getInt(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public long getLong(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getLong(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Object getObject(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getObject(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getString(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getString(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        try {
            return rmiCallStmt_.getTimestamp(parameterIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    // Not supported: parameters by name, the other types and streams

    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    /**
     * Throws SQLFeatureNotSupportedException in this stub, as does the three-argument form with a
     * type name above; the RmiJdbc client class forwards these registrations to the remote
     * callable statement instead.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    /**
     * From here the index-based getters other than those above (array, byte, bytes, float, short,
     * time and the Calendar forms, among others) throw SQLFeatureNotSupportedException in this
     * stub, where the RmiJdbc client class reads the out parameter through the remote callable
     * statement.
     */
    public Array getArray(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Blob getBlob(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public byte getByte(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public byte[] getBytes(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Clob getClob(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public float getFloat(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public NClob getNClob(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public String getNString(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Ref getRef(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public RowId getRowId(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public short getShort(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Time getTime(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public URL getURL(int parameterIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Array getArray(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Blob getBlob(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public boolean getBoolean(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public byte getByte(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public byte[] getBytes(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getCharacterStream(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Clob getClob(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Date getDate(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public double getDouble(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public float getFloat(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public int getInt(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public long getLong(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public NClob getNClob(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public String getNString(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Object getObject(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Ref getRef(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public RowId getRowId(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public short getShort(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public String getString(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Time getTime(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Timestamp getTimestamp(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public URL getURL(String parameterName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBlob(String parameterName, Blob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBlob(String parameterName, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setByte(String parameterName, byte x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setBytes(String parameterName, byte[] x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setClob(String parameterName, Clob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setClob(String parameterName, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setClob(String parameterName, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setDate(String parameterName, Date x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setDouble(String parameterName, double x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setFloat(String parameterName, float x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setInt(String parameterName, int x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setLong(String parameterName, long x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNClob(String parameterName, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNClob(String parameterName, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNString(String parameterName, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNull(String parameterName, int sqlType) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setObject(String parameterName, Object x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setRowId(String parameterName, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setShort(String parameterName, short x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setString(String parameterName, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setTime(String parameterName, Time x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void setURL(String parameterName, URL x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
}
