/*
 * Stand-in for the Quadavia JDBC parameter definition, which no registry serves:
 * the scrubValue calls AspenPreparedStatement makes, written from that class.
 */
package net.sf.quadavia.jdbc.param;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Definition of one dynamic parameter: checks a value set for it against its
 * metadata and turns it into the class its SQL type maps to (Boolean, Byte,
 * Short, Integer, Long, Float, Double, BigDecimal, String, byte[],
 * java.sql.Date, Time, Timestamp), which is the form sent to the server.
 */
public class QuadaviaJdbcParamDef
{
    /** the parameter's name (AspenPreparedStatement uses its zero-based index) */
    protected final String name;

    protected final QuadaviaParamFieldMetaData paramMetaData;

    public QuadaviaJdbcParamDef(
        String name,
        QuadaviaParamFieldMetaData paramMetaData)
    {
        this.name = name;
        this.paramMetaData = paramMetaData;
    }

    /**
     * Returns x in the canonical form of the parameter's type. Numbers are
     * rounded half up to the type's scale and must fit its range or precision;
     * strings and byte arrays must fit its precision (when it is positive);
     * null needs a nullable parameter.
     *
     * @throws SQLException if x does not fit the parameter
     */
    public Object scrubValue(Object x)
        throws SQLException
    {
        if (x == null) {
            if (paramMetaData.nullable == ParameterMetaData.parameterNoNulls) {
                throw newError("null is not allowed");
            }
            return null;
        }
        switch (paramMetaData.type) {
        case Types.BIT:
        case Types.BOOLEAN:
            if (x instanceof String) {
                String s = ((String) x).trim();
                if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                    return Boolean.valueOf(s);
                }
                throw newError("not a boolean: " + s);
            }
            return Boolean.valueOf(toBigDecimal(x).signum() != 0);
        case Types.TINYINT:
            return Byte.valueOf((byte) toLong(x, Byte.MIN_VALUE, Byte.MAX_VALUE));
        case Types.SMALLINT:
            return Short.valueOf(
                (short) toLong(x, Short.MIN_VALUE, Short.MAX_VALUE));
        case Types.INTEGER:
            return Integer.valueOf(
                (int) toLong(x, Integer.MIN_VALUE, Integer.MAX_VALUE));
        case Types.BIGINT:
            return Long.valueOf(toLong(x, Long.MIN_VALUE, Long.MAX_VALUE));
        case Types.REAL:
            return Float.valueOf((float) toDouble(x));
        case Types.FLOAT:
        case Types.DOUBLE:
            return Double.valueOf(toDouble(x));
        case Types.DECIMAL:
        case Types.NUMERIC:
            BigDecimal d = toBigDecimal(x).setScale(
                paramMetaData.scale, RoundingMode.HALF_UP);
            if ((paramMetaData.precision > 0)
                && (d.precision() > paramMetaData.precision))
            {
                throw newError(d + " exceeds precision " + paramMetaData.precision);
            }
            return d;
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
            if (x instanceof byte[]) {
                break;
            }
            String s = x.toString();
            checkLength(s.length());
            return s;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            if (!(x instanceof byte[])) {
                break;
            }
            checkLength(((byte[]) x).length);
            return x;
        case Types.DATE:
            if (x instanceof String) {
                return java.sql.Date.valueOf(((String) x).trim());
            }
            if (x instanceof java.util.Date) {
                // keeps the day only
                return java.sql.Date.valueOf(
                    new java.sql.Date(((java.util.Date) x).getTime()).toLocalDate());
            }
            break;
        case Types.TIME:
            if (x instanceof String) {
                return Time.valueOf(((String) x).trim());
            }
            if (x instanceof java.util.Date) {
                // keeps the time of day only
                return Time.valueOf(
                    new Time(((java.util.Date) x).getTime()).toLocalTime());
            }
            break;
        case Types.TIMESTAMP:
            if (x instanceof String) {
                return Timestamp.valueOf(((String) x).trim());
            }
            if (x instanceof Timestamp) {
                return x;
            }
            if (x instanceof java.util.Date) {
                return new Timestamp(((java.util.Date) x).getTime());
            }
            break;
        default:
            if (x instanceof Serializable) {
                return x;
            }
        }
        throw newError("cannot take a " + x.getClass().getName());
    }

    /**
     * As scrubValue(x), but a date or time value is read in the calendar's time
     * zone: its wall-clock time there becomes the value.
     */
    public Object scrubValue(Object x, Calendar cal)
        throws SQLException
    {
        if ((cal != null) && (x instanceof java.util.Date)) {
            long t = ((java.util.Date) x).getTime();
            t += cal.getTimeZone().getOffset(t) - TimeZone.getDefault().getOffset(t);
            if (x instanceof Timestamp) {
                Timestamp ts = new Timestamp(t);
                ts.setNanos(((Timestamp) x).getNanos());
                x = ts;
            } else if (x instanceof Time) {
                x = new Time(t);
            } else if (x instanceof java.sql.Date) {
                x = new java.sql.Date(t);
            } else {
                x = new java.util.Date(t);
            }
        }
        return scrubValue(x);
    }

    private long toLong(Object x, long min, long max)
        throws SQLException
    {
        BigDecimal d = toBigDecimal(x).setScale(0, RoundingMode.HALF_UP);
        if ((d.compareTo(BigDecimal.valueOf(min)) < 0)
            || (d.compareTo(BigDecimal.valueOf(max)) > 0))
        {
            throw newError(x + " is out of range");
        }
        return d.longValue();
    }

    private double toDouble(Object x)
        throws SQLException
    {
        if ((x instanceof Double) || (x instanceof Float)) {
            return ((Number) x).doubleValue();
        }
        return toBigDecimal(x).doubleValue();
    }

    private BigDecimal toBigDecimal(Object x)
        throws SQLException
    {
        try {
            if (x instanceof BigDecimal) {
                return (BigDecimal) x;
            }
            if (x instanceof BigInteger) {
                return new BigDecimal((BigInteger) x);
            }
            if ((x instanceof Double) || (x instanceof Float)) {
                return BigDecimal.valueOf(((Number) x).doubleValue());
            }
            if (x instanceof Number) {
                return BigDecimal.valueOf(((Number) x).longValue());
            }
            if (x instanceof Boolean) {
                return ((Boolean) x).booleanValue()
                    ? BigDecimal.ONE : BigDecimal.ZERO;
            }
            if (x instanceof String) {
                return new BigDecimal(((String) x).trim());
            }
        } catch (NumberFormatException e) {
            throw newError("not a number: " + x);
        }
        throw newError("not a number: " + x.getClass().getName());
    }

    private void checkLength(int length)
        throws SQLException
    {
        if ((paramMetaData.precision > 0) && (length > paramMetaData.precision)) {
            throw newError(
                "length " + length + " exceeds " + paramMetaData.precision);
        }
    }

    private SQLException newError(String reason)
    {
        return new SQLException("parameter " + name + ": " + reason);
    }
}
