/*
 * Stand-in for the fennel tuple result set, which no registry serves: the
 * ResultSet getters over the current tuple and the members its subclass uses,
 * written from the callers.
 */
package net.sf.quadavia.fennel.tuple;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.ByteBuffer;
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
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Map;

/**
 * A forward-only, read-only result set whose current row is the tuple
 * {@link #data}. The subclass supplies next() and getStatement(): it calls
 * computeTuple() once, then per row unmarshals a tuple into data through
 * {@link #accessor} and aligns its buffer with alignBufferPosition. The
 * getters convert as JDBC getters do (getString of any value, getInt of a
 * decimal or a string, ...) and throw SQLException where a value does not
 * convert or fit; navigation other than next, streams, LOBs and updates throw
 * SQLFeatureNotSupportedException.
 */
public abstract class FennelTupleResultSet implements ResultSet
{
    /** Reads the tuples; set by computeTuple. */
    protected FennelTupleAccessor accessor;

    /** The current row; set by computeTuple and filled by the accessor. */
    protected FennelTupleData data;

    /** Whether computeTuple has run. */
    protected boolean tupleComputed;

    /** The row limit for the subclass to apply, 0 for none. */
    protected int maxRows;

    private final FennelTupleDescriptor desc;
    private final ResultSetMetaData metaData;
    private final int alignment;
    private boolean wasNull;
    private boolean closed;

    /**
     * @param desc the descriptor of the rows
     * @param metaData what getMetaData returns; findColumn searches its labels
     * @param alignment the boundary, in bytes, on which every tuple starts
     */
    public FennelTupleResultSet(
        FennelTupleDescriptor desc,
        ResultSetMetaData metaData,
        int alignment)
    {
        this.desc = desc;
        this.metaData = metaData;
        this.alignment = alignment;
    }

    /**
     * Builds the accessor for the descriptor in format
     * FennelTupleAccessor.TUPLE_FORMAT_NETWORK and the tuple data.
     */
    protected void computeTuple()
    {
        accessor = new FennelTupleAccessor(alignment);
        accessor.compute(desc, FennelTupleAccessor.TUPLE_FORMAT_NETWORK);
        data = new FennelTupleData(desc);
        tupleComputed = true;
    }

    /** Moves the buffer's position up to the next alignment boundary. */
    protected void alignBufferPosition(ByteBuffer buf)
    {
        int rest = buf.position() % alignment;
        if (rest != 0) {
            buf.position(buf.position() + alignment - rest);
        }
    }

    /** Sets the row limit, 0 for none. */
    public void setMaxRows(int maxRows)
    {
        this.maxRows = maxRows;
    }

    /**
     * In this stub, close only sets the flag that value checks, so later getters throw
     * SQLException. The accessor, the tuple data and any buffer stay referenced. JDBC's
     * ResultSet.close instead releases the result set's resources at once.
     */
    public void close() throws SQLException
    {
        closed = true;
    }

    public boolean isClosed() throws SQLException
    {
        return closed;
    }

    public ResultSetMetaData getMetaData() throws SQLException
    {
        // In this stub, getMetaData, findColumn and wasNull still answer after close. JDBC's
        // ResultSet throws SQLException when these are called on a closed result set.
        return metaData;
    }

    public boolean wasNull() throws SQLException
    {
        return wasNull;
    }

    /** Returns the first column whose label equals the label, ignoring case. */
    public int findColumn(String label) throws SQLException
    {
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            if (label.equalsIgnoreCase(metaData.getColumnLabel(i))) {
                return i;
            }
        }
        throw new SQLException("no column labelled " + label);
    }

    /**
     * Returns the value of a column of the current row, converted to the class
     * that holds a kind (see FennelTupleDatum.kindOf), or as it is for
     * Types.OTHER; null for null.
     */
    private Object value(int column, int kind) throws SQLException
    {
        if (closed) {
            throw new SQLException("result set closed");
        }
        if (data == null) {
            throw new SQLException("no current row");
        }
        if ((column < 1) || (column > data.getDatumCount())) {
            throw new SQLException(
                "column " + column + " is not in 1.." + data.getDatumCount());
        }
        Object v = data.getDatum(column - 1).getObject();
        wasNull = (v == null);
        if ((v == null) || (kind == Types.OTHER)) {
            return v;
        }
        try {
            return FennelTupleDatum.convert(kind, 0, 0, v);
        } catch (RuntimeException e) {
            throw new SQLException("column " + column + ": " + e.getMessage(), e);
        }
    }

    private Number number(int column, int kind) throws SQLException
    {
        Number v = (Number) value(column, kind);
        return (v == null) ? Integer.valueOf(0) : v;
    }

    /**
     * Returns the instant at which a calendar's zone shows the wall-clock time
     * that the JVM's zone shows for a date, or the date's own for no calendar.
     */
    private static long inCalendar(java.util.Date d, Calendar cal)
    {
        if (cal == null) {
            return d.getTime();
        }
        Calendar local = Calendar.getInstance();
        local.setTime(d);
        Calendar c = (Calendar) cal.clone();
        c.clear();
        for (int field : new int[] {
                Calendar.ERA, Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
        {
            c.set(field, local.get(field));
        }
        return c.getTimeInMillis();
    }

    public String getString(int i) throws SQLException
    {
        return (String) value(i, Types.VARCHAR);
    }

    public String getNString(int i) throws SQLException
    {
        return getString(i);
    }

    public boolean getBoolean(int i) throws SQLException
    {
        return Boolean.TRUE.equals(value(i, Types.BOOLEAN));
    }

    public byte getByte(int i) throws SQLException
    {
        return number(i, Types.TINYINT).byteValue();
    }

    public short getShort(int i) throws SQLException
    {
        return number(i, Types.SMALLINT).shortValue();
    }

    public int getInt(int i) throws SQLException
    {
        return number(i, Types.INTEGER).intValue();
    }

    public long getLong(int i) throws SQLException
    {
        return number(i, Types.BIGINT).longValue();
    }

    public float getFloat(int i) throws SQLException
    {
        return number(i, Types.REAL).floatValue();
    }

    public double getDouble(int i) throws SQLException
    {
        return number(i, Types.DOUBLE).doubleValue();
    }

    public BigDecimal getBigDecimal(int i) throws SQLException
    {
        return (BigDecimal) value(i, Types.DECIMAL);
    }

    @Deprecated
    public BigDecimal getBigDecimal(int i, int scale) throws SQLException
    {
        BigDecimal v = getBigDecimal(i);
        return (v == null) ? null : v.setScale(scale, RoundingMode.HALF_UP);
    }

    public byte [] getBytes(int i) throws SQLException
    {
        return (byte []) value(i, Types.VARBINARY);
    }

    public Date getDate(int i) throws SQLException
    {
        return (Date) value(i, Types.DATE);
    }

    public Time getTime(int i) throws SQLException
    {
        return (Time) value(i, Types.TIME);
    }

    public Timestamp getTimestamp(int i) throws SQLException
    {
        return (Timestamp) value(i, Types.TIMESTAMP);
    }

    public Date getDate(int i, Calendar cal) throws SQLException
    {
        Date v = getDate(i);
        return (v == null) ? null : new Date(inCalendar(v, cal));
    }

    public Time getTime(int i, Calendar cal) throws SQLException
    {
        Time v = getTime(i);
        return (v == null) ? null : new Time(inCalendar(v, cal));
    }

    public Timestamp getTimestamp(int i, Calendar cal) throws SQLException
    {
        Timestamp v = getTimestamp(i);
        if (v == null) {
            return null;
        }
        Timestamp t = new Timestamp(inCalendar(v, cal));
        t.setNanos(v.getNanos());
        return t;
    }

    public Object getObject(int i) throws SQLException
    {
        return value(i, Types.OTHER);
    }

    /** The map is for user-defined types, which no column has. */
    public Object getObject(int i, Map<String, Class<?>> map) throws SQLException
    {
        return getObject(i);
    }

    public <T> T getObject(int i, Class<T> type) throws SQLException
    {
        Object v;
        if (type == String.class) {
            v = getString(i);
        } else if (type == Boolean.class) {
            v = getBoolean(i);
        } else if (type == Byte.class) {
            v = getByte(i);
        } else if (type == Short.class) {
            v = getShort(i);
        } else if (type == Integer.class) {
            v = getInt(i);
        } else if (type == Long.class) {
            v = getLong(i);
        } else if (type == Float.class) {
            v = getFloat(i);
        } else if (type == Double.class) {
            v = getDouble(i);
        } else if (type == BigDecimal.class) {
            v = getBigDecimal(i);
        } else if (type == byte [].class) {
            v = getBytes(i);
        } else if (type == Date.class || type == LocalDate.class) {
            v = getDate(i);
            v = (v == null || type == Date.class) ? v : ((Date) v).toLocalDate();
        } else if (type == Time.class || type == LocalTime.class) {
            v = getTime(i);
            v = (v == null || type == Time.class) ? v : ((Time) v).toLocalTime();
        } else if (type == Timestamp.class || type == LocalDateTime.class) {
            v = getTimestamp(i);
            v = (v == null || type == Timestamp.class) ? v : ((Timestamp) v).toLocalDateTime();
        } else if (type == Object.class) {
            v = getObject(i);
        } else {
            throw new SQLFeatureNotSupportedException("getObject as " + type.getName());
        }
        return wasNull ? null : type.cast(v);
    }

    public String getString(String l) throws SQLException { return getString(findColumn(l)); }
    public String getNString(String l) throws SQLException { return getNString(findColumn(l)); }
    public boolean getBoolean(String l) throws SQLException { return getBoolean(findColumn(l)); }
    public byte getByte(String l) throws SQLException { return getByte(findColumn(l)); }
    public short getShort(String l) throws SQLException { return getShort(findColumn(l)); }
    public int getInt(String l) throws SQLException { return getInt(findColumn(l)); }
    public long getLong(String l) throws SQLException { return getLong(findColumn(l)); }
    public float getFloat(String l) throws SQLException { return getFloat(findColumn(l)); }
    public double getDouble(String l) throws SQLException { return getDouble(findColumn(l)); }
    public BigDecimal getBigDecimal(String l) throws SQLException
    {
        return getBigDecimal(findColumn(l));
    }
    @Deprecated
    public BigDecimal getBigDecimal(String l, int scale) throws SQLException
    {
        return getBigDecimal(findColumn(l), scale);
    }
    public byte [] getBytes(String l) throws SQLException { return getBytes(findColumn(l)); }
    public Date getDate(String l) throws SQLException { return getDate(findColumn(l)); }
    public Time getTime(String l) throws SQLException { return getTime(findColumn(l)); }
    public Timestamp getTimestamp(String l) throws SQLException
    {
        return getTimestamp(findColumn(l));
    }
    public Date getDate(String l, Calendar cal) throws SQLException
    {
        return getDate(findColumn(l), cal);
    }
    public Time getTime(String l, Calendar cal) throws SQLException
    {
        return getTime(findColumn(l), cal);
    }
    public Timestamp getTimestamp(String l, Calendar cal) throws SQLException
    {
        return getTimestamp(findColumn(l), cal);
    }
    public Object getObject(String l) throws SQLException { return getObject(findColumn(l)); }
    public Object getObject(String l, Map<String, Class<?>> map) throws SQLException
    {
        return getObject(findColumn(l), map);
    }
    public <T> T getObject(String l, Class<T> type) throws SQLException
    {
        return getObject(findColumn(l), type);
    }

    /**
     * In this stub, getType, getConcurrency, getFetchDirection and getWarnings return fixed values
     * and never check closed. JDBC's ResultSet throws SQLException from these once the result set
     * is closed.
     */
    public int getType() throws SQLException { return TYPE_FORWARD_ONLY; }
    public int getConcurrency() throws SQLException { return CONCUR_READ_ONLY; }
    public int getFetchDirection() throws SQLException { return FETCH_FORWARD; }
    public SQLWarning getWarnings() throws SQLException { return null; }
    public void clearWarnings() throws SQLException { }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        if (iface.isInstance(this)) {
            return iface.cast(this);
        }
        throw new SQLException("not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return iface.isInstance(this);
    }

    private static SQLFeatureNotSupportedException unsupported()
    {
        return new SQLFeatureNotSupportedException("not supported by this result set");
    }

    // Not supported: navigation other than next, streams, LOBs and other
    // objects, cursor and fetch settings, and updates.
    public boolean first() throws SQLException { throw unsupported(); }
    public boolean last() throws SQLException { throw unsupported(); }
    public boolean previous() throws SQLException { throw unsupported(); }
    public boolean absolute(int row) throws SQLException { throw unsupported(); }
    public boolean relative(int rows) throws SQLException { throw unsupported(); }
    public void beforeFirst() throws SQLException { throw unsupported(); }
    public void afterLast() throws SQLException { throw unsupported(); }
    public boolean isBeforeFirst() throws SQLException { throw unsupported(); }
    public boolean isAfterLast() throws SQLException { throw unsupported(); }
    public boolean isFirst() throws SQLException { throw unsupported(); }
    public boolean isLast() throws SQLException { throw unsupported(); }
    public int getRow() throws SQLException { throw unsupported(); }
    public String getCursorName() throws SQLException { throw unsupported(); }
    public int getHoldability() throws SQLException { throw unsupported(); }
    /**
     * In this stub, setFetchDirection throws SQLFeatureNotSupportedException even for
     * FETCH_FORWARD. JDBC lets a forward-only result set accept FETCH_FORWARD and rejects only
     * other directions.
     */
    public void setFetchDirection(int d) throws SQLException { throw unsupported(); }
    /**
     * In this stub, setFetchSize and getFetchSize always throw SQLFeatureNotSupportedException. In
     * JDBC the fetch size is a hint that a driver may ignore, and getFetchSize returns the current
     * size.
     */
    public void setFetchSize(int rows) throws SQLException { throw unsupported(); }
    public int getFetchSize() throws SQLException { throw unsupported(); }
    public InputStream getAsciiStream(int i) throws SQLException { throw unsupported(); }
    public InputStream getAsciiStream(String l) throws SQLException { throw unsupported(); }
    public InputStream getBinaryStream(int i) throws SQLException { throw unsupported(); }
    public InputStream getBinaryStream(String l) throws SQLException { throw unsupported(); }
    @Deprecated
    public InputStream getUnicodeStream(int i) throws SQLException { throw unsupported(); }
    @Deprecated
    public InputStream getUnicodeStream(String l) throws SQLException { throw unsupported(); }
    public Reader getCharacterStream(int i) throws SQLException { throw unsupported(); }
    public Reader getCharacterStream(String l) throws SQLException { throw unsupported(); }
    public Reader getNCharacterStream(int i) throws SQLException { throw unsupported(); }
    public Reader getNCharacterStream(String l) throws SQLException { throw unsupported(); }
    public URL getURL(int i) throws SQLException { throw unsupported(); }
    public URL getURL(String l) throws SQLException { throw unsupported(); }
    public Array getArray(int i) throws SQLException { throw unsupported(); }
    public Array getArray(String l) throws SQLException { throw unsupported(); }
    public Blob getBlob(int i) throws SQLException { throw unsupported(); }
    public Blob getBlob(String l) throws SQLException { throw unsupported(); }
    public Clob getClob(int i) throws SQLException { throw unsupported(); }
    public Clob getClob(String l) throws SQLException { throw unsupported(); }
    public NClob getNClob(int i) throws SQLException { throw unsupported(); }
    public NClob getNClob(String l) throws SQLException { throw unsupported(); }
    public Ref getRef(int i) throws SQLException { throw unsupported(); }
    public Ref getRef(String l) throws SQLException { throw unsupported(); }
    public RowId getRowId(int i) throws SQLException { throw unsupported(); }
    public RowId getRowId(String l) throws SQLException { throw unsupported(); }
    public SQLXML getSQLXML(int i) throws SQLException { throw unsupported(); }
    public SQLXML getSQLXML(String l) throws SQLException { throw unsupported(); }
    public boolean rowUpdated() throws SQLException { throw unsupported(); }
    public boolean rowInserted() throws SQLException { throw unsupported(); }
    public boolean rowDeleted() throws SQLException { throw unsupported(); }
    public void insertRow() throws SQLException { throw unsupported(); }
    public void deleteRow() throws SQLException { throw unsupported(); }
    public void refreshRow() throws SQLException { throw unsupported(); }
    public void cancelRowUpdates() throws SQLException { throw unsupported(); }
    public void moveToInsertRow() throws SQLException { throw unsupported(); }
    public void moveToCurrentRow() throws SQLException { throw unsupported(); }
    public void updateArray(int i, Array x) throws SQLException { throw unsupported(); }
    public void updateArray(String l, Array x) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int i, InputStream x) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int i, InputStream x, int n)
        throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int i, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String l, InputStream x)
        throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String l, InputStream x, int n)
        throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String l, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateBigDecimal(int i, BigDecimal x) throws SQLException { throw unsupported(); }
    public void updateBigDecimal(String l, BigDecimal x)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int i, InputStream x)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int i, InputStream x, int n)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int i, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String l, InputStream x)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String l, InputStream x, int n)
        throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String l, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateBlob(int i, InputStream x) throws SQLException { throw unsupported(); }
    public void updateBlob(int i, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateBlob(int i, Blob x) throws SQLException { throw unsupported(); }
    public void updateBlob(String l, InputStream x) throws SQLException { throw unsupported(); }
    public void updateBlob(String l, InputStream x, long n)
        throws SQLException { throw unsupported(); }
    public void updateBlob(String l, Blob x) throws SQLException { throw unsupported(); }
    public void updateBoolean(int i, boolean x) throws SQLException { throw unsupported(); }
    public void updateBoolean(String l, boolean x) throws SQLException { throw unsupported(); }
    public void updateByte(int i, byte x) throws SQLException { throw unsupported(); }
    public void updateByte(String l, byte x) throws SQLException { throw unsupported(); }
    public void updateBytes(int i, byte[] x) throws SQLException { throw unsupported(); }
    public void updateBytes(String l, byte[] x) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int i, Reader x) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int i, Reader x, int n)
        throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int i, Reader x, long n)
        throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String l, Reader x)
        throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String l, Reader x, int n)
        throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String l, Reader x, long n)
        throws SQLException { throw unsupported(); }
    public void updateClob(int i, Reader x) throws SQLException { throw unsupported(); }
    public void updateClob(int i, Reader x, long n) throws SQLException { throw unsupported(); }
    public void updateClob(int i, Clob x) throws SQLException { throw unsupported(); }
    public void updateClob(String l, Reader x) throws SQLException { throw unsupported(); }
    public void updateClob(String l, Reader x, long n) throws SQLException { throw unsupported(); }
    public void updateClob(String l, Clob x) throws SQLException { throw unsupported(); }
    public void updateDate(int i, Date x) throws SQLException { throw unsupported(); }
    public void updateDate(String l, Date x) throws SQLException { throw unsupported(); }
    public void updateDouble(int i, double x) throws SQLException { throw unsupported(); }
    public void updateDouble(String l, double x) throws SQLException { throw unsupported(); }
    public void updateFloat(int i, float x) throws SQLException { throw unsupported(); }
    public void updateFloat(String l, float x) throws SQLException { throw unsupported(); }
    public void updateInt(int i, int x) throws SQLException { throw unsupported(); }
    public void updateInt(String l, int x) throws SQLException { throw unsupported(); }
    public void updateLong(int i, long x) throws SQLException { throw unsupported(); }
    public void updateLong(String l, long x) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(int i, Reader x) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(int i, Reader x, long n)
        throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(String l, Reader x)
        throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(String l, Reader x, long n)
        throws SQLException { throw unsupported(); }
    public void updateNClob(int i, Reader x) throws SQLException { throw unsupported(); }
    public void updateNClob(int i, Reader x, long n) throws SQLException { throw unsupported(); }
    public void updateNClob(int i, NClob x) throws SQLException { throw unsupported(); }
    public void updateNClob(String l, Reader x) throws SQLException { throw unsupported(); }
    public void updateNClob(String l, Reader x, long n) throws SQLException { throw unsupported(); }
    public void updateNClob(String l, NClob x) throws SQLException { throw unsupported(); }
    public void updateNString(int i, String x) throws SQLException { throw unsupported(); }
    public void updateNString(String l, String x) throws SQLException { throw unsupported(); }
    public void updateNull(int i) throws SQLException { throw unsupported(); }
    public void updateNull(String l) throws SQLException { throw unsupported(); }
    public void updateObject(int i, Object x) throws SQLException { throw unsupported(); }
    public void updateObject(int i, Object x, int n) throws SQLException { throw unsupported(); }
    public void updateObject(String l, Object x) throws SQLException { throw unsupported(); }
    public void updateObject(String l, Object x, int n) throws SQLException { throw unsupported(); }
    public void updateRef(int i, Ref x) throws SQLException { throw unsupported(); }
    public void updateRef(String l, Ref x) throws SQLException { throw unsupported(); }
    public void updateRowId(int i, RowId x) throws SQLException { throw unsupported(); }
    public void updateRowId(String l, RowId x) throws SQLException { throw unsupported(); }
    public void updateSQLXML(int i, SQLXML x) throws SQLException { throw unsupported(); }
    public void updateSQLXML(String l, SQLXML x) throws SQLException { throw unsupported(); }
    public void updateShort(int i, short x) throws SQLException { throw unsupported(); }
    public void updateShort(String l, short x) throws SQLException { throw unsupported(); }
    public void updateString(int i, String x) throws SQLException { throw unsupported(); }
    public void updateString(String l, String x) throws SQLException { throw unsupported(); }
    public void updateTime(int i, Time x) throws SQLException { throw unsupported(); }
    public void updateTime(String l, Time x) throws SQLException { throw unsupported(); }
    public void updateTimestamp(int i, Timestamp x) throws SQLException { throw unsupported(); }
    public void updateTimestamp(String l, Timestamp x) throws SQLException { throw unsupported(); }
    public void updateRow() throws SQLException { throw unsupported(); }
}
