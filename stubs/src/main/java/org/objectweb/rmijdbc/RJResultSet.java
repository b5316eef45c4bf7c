/*
 * Stand-in for the client result set class of the RMI JDBC library, which no
 * registry serves: a java.sql.ResultSet that forwards reading and cursor calls to
 * the remote result set.
 */
package org.objectweb.rmijdbc;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Client side of a remote result set. It is Serializable, so a server can hand
 * one out inside a result object; the statement is then not carried along.
 * Columns by label go through findColumn. CLOB and REF values are remote objects
 * of their own; updates, streams and the other LOBs are not supported.
 */
public class RJResultSet implements ResultSet, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote result set every call goes to */
    RJResultSetInterface rmiResultSet_;

    /** the statement that produced this result set, or null */
    transient Statement statement_;

    public RJResultSet(RJResultSetInterface rmiResultSet, Statement statement) {
        rmiResultSet_ = rmiResultSet;
        statement_ = statement;
    }

    public Statement getStatement() throws SQLException {
        return statement_;
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        try {
            return new RJResultSetMetaData(rmiResultSet_.getMetaData());
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean absolute(int row) throws SQLException {
        try {
            return rmiResultSet_.absolute(row);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean first() throws SQLException {
        try {
            return rmiResultSet_.first();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getBoolean(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isAfterLast() throws SQLException {
        try {
            return rmiResultSet_.isAfterLast();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isBeforeFirst() throws SQLException {
        try {
            return rmiResultSet_.isBeforeFirst();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isClosed() throws SQLException {
        try {
            return rmiResultSet_.isClosed();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isFirst() throws SQLException {
        try {
            return rmiResultSet_.isFirst();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isLast() throws SQLException {
        try {
            return rmiResultSet_.isLast();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean last() throws SQLException {
        try {
            return rmiResultSet_.last();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean next() throws SQLException {
        try {
            return rmiResultSet_.next();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean previous() throws SQLException {
        try {
            return rmiResultSet_.previous();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean relative(int rows) throws SQLException {
        try {
            return rmiResultSet_.relative(rows);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean wasNull() throws SQLException {
        try {
            return rmiResultSet_.wasNull();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public byte getByte(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getByte(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** Returns null for SQL NULL. */
    public Clob getClob(int columnIndex) throws SQLException {
        try {
            RJClobInterface clob = rmiResultSet_.getClob(columnIndex);
            return (clob == null) ? null : new RJClob(clob);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** Returns null for SQL NULL. */
    public Ref getRef(int columnIndex) throws SQLException {
        try {
            RJRefInterface ref = rmiResultSet_.getRef(columnIndex);
            return (ref == null) ? null : new RJRef(ref);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getBytes(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public double getDouble(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getDouble(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public float getFloat(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getFloat(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int findColumn(String columnLabel) throws SQLException {
        try {
            return rmiResultSet_.findColumn(columnLabel);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getConcurrency() throws SQLException {
        try {
            return rmiResultSet_.getConcurrency();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        try {
            return rmiResultSet_.getFetchDirection();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getFetchSize() throws SQLException {
        try {
            return rmiResultSet_.getFetchSize();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getHoldability() throws SQLException {
        try {
            return rmiResultSet_.getHoldability();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getInt(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getInt(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getRow() throws SQLException {
        try {
            return rmiResultSet_.getRow();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getType() throws SQLException {
        try {
            return rmiResultSet_.getType();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Object getObject(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getObject(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getCursorName() throws SQLException {
        try {
            return rmiResultSet_.getCursorName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getString(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getString(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getBigDecimal(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public URL getURL(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getURL(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Date getDate(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getDate(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        try {
            return rmiResultSet_.getDate(columnIndex, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public SQLWarning getWarnings() throws SQLException {
        try {
            return rmiResultSet_.getWarnings();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Time getTime(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getTime(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        try {
            return rmiResultSet_.getTime(columnIndex, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getTimestamp(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        try {
            return rmiResultSet_.getTimestamp(columnIndex, cal);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public long getLong(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getLong(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public short getShort(int columnIndex) throws SQLException {
        try {
            return rmiResultSet_.getShort(columnIndex);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void afterLast() throws SQLException {
        try {
            rmiResultSet_.afterLast();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void beforeFirst() throws SQLException {
        try {
            rmiResultSet_.beforeFirst();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void clearWarnings() throws SQLException {
        try {
            rmiResultSet_.clearWarnings();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void close() throws SQLException {
        try {
            rmiResultSet_.close();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setFetchDirection(int direction) throws SQLException {
        try {
            rmiResultSet_.setFetchDirection(direction);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setFetchSize(int rows) throws SQLException {
        try {
            rmiResultSet_.setFetchSize(rows);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean getBoolean(String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    public byte getByte(String columnLabel) throws SQLException {
        return getByte(findColumn(columnLabel));
    }

    public byte[] getBytes(String columnLabel) throws SQLException {
        return getBytes(findColumn(columnLabel));
    }

    public Clob getClob(String columnLabel) throws SQLException {
        return getClob(findColumn(columnLabel));
    }

    public Ref getRef(String columnLabel) throws SQLException {
        return getRef(findColumn(columnLabel));
    }

    public double getDouble(String columnLabel) throws SQLException {
        return getDouble(findColumn(columnLabel));
    }

    public float getFloat(String columnLabel) throws SQLException {
        return getFloat(findColumn(columnLabel));
    }

    public int getInt(String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    public Object getObject(String columnLabel) throws SQLException {
        return getObject(findColumn(columnLabel));
    }

    public String getString(String columnLabel) throws SQLException {
        return getString(findColumn(columnLabel));
    }

    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return getBigDecimal(findColumn(columnLabel));
    }

    public URL getURL(String columnLabel) throws SQLException {
        return getURL(findColumn(columnLabel));
    }

    public Date getDate(String columnLabel) throws SQLException {
        return getDate(findColumn(columnLabel));
    }

    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        return getDate(findColumn(columnLabel), cal);
    }

    public Time getTime(String columnLabel) throws SQLException {
        return getTime(findColumn(columnLabel));
    }

    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        return getTime(findColumn(columnLabel), cal);
    }

    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel));
    }

    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        return getTimestamp(findColumn(columnLabel), cal);
    }

    public long getLong(String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    public short getShort(String columnLabel) throws SQLException {
        return getShort(findColumn(columnLabel));
    }

    // Not supported: updates, streams, the other LOBs and typed or mapped objects

    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    /**
     * In this stub isWrapperFor throws SQLFeatureNotSupportedException instead of answering,
     * whereas the JDBC Wrapper contract has it return true or false. A caller that checks
     * isWrapperFor before calling unwrap therefore gets an exception here, not false.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public boolean rowDeleted() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public boolean rowInserted() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public boolean rowUpdated() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    /**
     * In this stub getAsciiStream throws SQLFeatureNotSupportedException for every column, whereas
     * java.sql.ResultSet treats it as a core getter that a driver supports. The getBinaryStream
     * and getCharacterStream overloads below behave the same way, so code that reads column values
     * as streams fails on this class even though getBytes and getString work.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public String getNString(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public String getNString(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Array getArray(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Array getArray(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Blob getBlob(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public Blob getBlob(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public NClob getNClob(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public NClob getNClob(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public RowId getRowId(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public RowId getRowId(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void cancelRowUpdates() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void deleteRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void insertRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void moveToCurrentRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void moveToInsertRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void refreshRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateArray(int columnIndex, Array x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateArray(String columnLabel, Array x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBlob(String columnLabel, Blob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateByte(int columnIndex, byte x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateByte(String columnLabel, byte x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateBytes(String columnLabel, byte[] x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateClob(String columnLabel, Clob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateDate(int columnIndex, Date x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateDate(String columnLabel, Date x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateDouble(int columnIndex, double x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateDouble(String columnLabel, double x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateFloat(int columnIndex, float x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateFloat(String columnLabel, float x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateInt(int columnIndex, int x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateInt(String columnLabel, int x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateLong(int columnIndex, long x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateLong(String columnLabel, long x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(int columnIndex, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNClob(String columnLabel, NClob x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNString(int columnIndex, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNString(String columnLabel, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNull(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateNull(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateObject(int columnIndex, Object x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateObject(String columnLabel, Object x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateRef(String columnLabel, Ref x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateRow() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateShort(int columnIndex, short x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateShort(String columnLabel, short x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateString(int columnIndex, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateString(String columnLabel, String x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateTime(int columnIndex, Time x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateTime(String columnLabel, Time x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
}
