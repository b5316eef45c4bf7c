/*
 * Stand-in for the fennel tuple datum, which no registry serves: only the
 * members that this project and its stand-in server need, written from the callers.
 */
package net.sf.quadavia.fennel.tuple;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HexFormat;

/**
 * The value of one attribute of a tuple, or null. Every setter converts its
 * argument to the attribute's type and checks that it fits the attribute's
 * precision, and throws IllegalArgumentException (or its subclass
 * NumberFormatException, or ArithmeticException) when it does not; a null
 * object makes the datum null. The value is held as the class that
 * ResultSet.getObject returns for the type: Boolean; Integer for TINYINT,
 * SMALLINT and INTEGER; Long; Float for REAL; Double for FLOAT and DOUBLE;
 * BigDecimal with the attribute's scale; String; byte[]; java.sql.Date, Time
 * or Timestamp.
 */
public class FennelTupleDatum
{
    private final int kind;
    private final int precision;
    private final int scale;

    /** The value, or null; the accessor reads and writes it. */
    Object value;

    FennelTupleDatum(int type, int precision, int scale)
    {
        this.kind = kindOf(type);
        this.precision = precision;
        this.scale = scale;
    }

    /** Returns whether the value is null. */
    public boolean isNull()
    {
        return value == null;
    }

    /** Makes the value null. */
    public void reset()
    {
        value = null;
    }

    /** Makes the value null. */
    public void setNull()
    {
        value = null;
    }

    public void setBoolean(boolean x)
    {
        setObject(Boolean.valueOf(x));
    }

    public void setByte(byte x)
    {
        setObject(Byte.valueOf(x));
    }

    public void setShort(short x)
    {
        setObject(Short.valueOf(x));
    }

    public void setInt(int x)
    {
        setObject(Integer.valueOf(x));
    }

    public void setLong(long x)
    {
        setObject(Long.valueOf(x));
    }

    public void setFloat(float x)
    {
        setObject(Float.valueOf(x));
    }

    public void setDouble(double x)
    {
        setObject(Double.valueOf(x));
    }

    public void setBigDecimal(BigDecimal x)
    {
        setObject(x);
    }

    public void setString(String x)
    {
        setObject(x);
    }

    public void setBytes(byte[] x)
    {
        setObject(x);
    }

    /**
     * Sets the value from a Boolean, a Number, a String, a byte[], a
     * java.util.Date (java.sql.Date, Time, Timestamp), a LocalDate, LocalTime or
     * LocalDateTime, or null.
     */
    public void setObject(Object x)
    {
        value = (x == null) ? null : convert(kind, precision, scale, x);
    }

    /** Returns the value, or null; a byte[] is not copied. */
    public Object getObject()
    {
        return value;
    }

    /**
     * Returns the java.sql.Types code that holds a type's values: BOOLEAN,
     * TINYINT, SMALLINT, INTEGER, BIGINT, REAL, DOUBLE, DECIMAL, VARCHAR,
     * VARBINARY, DATE, TIME or TIMESTAMP.
     */
    static int kindOf(int type)
    {
        switch (type) {
        case Types.BIT:
        case Types.BOOLEAN:
            return Types.BOOLEAN;
        case Types.FLOAT:
            return Types.DOUBLE;
        case Types.NUMERIC:
            return Types.DECIMAL;
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.NCHAR:
        case Types.NVARCHAR:
        case Types.LONGNVARCHAR:
            return Types.VARCHAR;
        case Types.BINARY:
        case Types.LONGVARBINARY:
            return Types.VARBINARY;
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.REAL:
        case Types.DOUBLE:
        case Types.DECIMAL:
        case Types.VARCHAR:
        case Types.VARBINARY:
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            return type;
        default:
            throw new IllegalArgumentException("unsupported type " + type);
        }
    }

    /** Returns whether a type's values are bounded by a precision. */
    static boolean isBounded(int type)
    {
        int k = kindOf(type);
        return (k == Types.DECIMAL) || (k == Types.VARCHAR) || (k == Types.VARBINARY);
    }

    /**
     * Converts a non-null value to the class that holds a kind (see kindOf).
     * A positive precision bounds strings, binaries and decimals, and rounds
     * decimals to the scale.
     */
    static Object convert(int kind, int precision, int scale, Object x)
    {
        switch (kind) {
        case Types.BOOLEAN:
            if (x instanceof Boolean) {
                return x;
            }
            if (x instanceof String) {
                String s = ((String) x).trim();
                if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                    return Boolean.valueOf(s);
                }
            }
            return Boolean.valueOf(decimal(x).signum() != 0);
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
            long v = ((x instanceof Long) || (x instanceof Integer)
                    || (x instanceof Short) || (x instanceof Byte))
                ? ((Number) x).longValue()
                : decimal(x).setScale(0, RoundingMode.DOWN).longValueExact();
            if (kind == Types.BIGINT) {
                return Long.valueOf(v);
            }
            int bits = (kind == Types.TINYINT) ? 8 : (kind == Types.SMALLINT) ? 16 : 32;
            if ((v < -(1L << (bits - 1))) || (v >= (1L << (bits - 1)))) {
                throw new IllegalArgumentException(v + " is out of range for type " + kind);
            }
            return Integer.valueOf((int) v);
        case Types.REAL:
        case Types.DOUBLE:
            double d = (x instanceof Number) ? ((Number) x).doubleValue()
                : (x instanceof String) ? Double.parseDouble(((String) x).trim())
                : decimal(x).doubleValue();
            return (kind == Types.REAL) ? (Object) Float.valueOf((float) d) : Double.valueOf(d);
        case Types.DECIMAL:
            BigDecimal bd = decimal(x);
            if (precision > 0) {
                bd = bd.setScale(scale, RoundingMode.HALF_UP);
                if (bd.precision() > precision) {
                    throw new IllegalArgumentException(
                        bd + " has more than " + precision + " digits");
                }
            }
            return bd;
        case Types.VARCHAR:
            String s = (x instanceof String) ? (String) x
                : (x instanceof BigDecimal) ? ((BigDecimal) x).toPlainString()
                : (x instanceof byte[]) ? HexFormat.of().formatHex((byte[]) x)
                : x.toString();
            if ((precision > 0) && (s.length() > precision)) {
                throw new IllegalArgumentException(
                    "a string of " + s.length() + " characters exceeds " + precision);
            }
            return s;
        case Types.VARBINARY:
            if (x instanceof byte[]) {
                if ((precision > 0) && (((byte[]) x).length > precision)) {
                    throw new IllegalArgumentException(
                        ((byte[]) x).length + " bytes exceed " + precision);
                }
                return x;
            }
            break;
        case Types.DATE:
            if (x instanceof Date) {
                return x;
            }
            if (x instanceof java.util.Date) {
                return Date.valueOf(new Date(((java.util.Date) x).getTime()).toLocalDate());
            }
            if (x instanceof LocalDate) {
                return Date.valueOf((LocalDate) x);
            }
            if (x instanceof String) {
                return Date.valueOf(((String) x).trim());
            }
            break;
        case Types.TIME:
            if (x instanceof Time) {
                return x;
            }
            if (x instanceof java.util.Date) {
                return Time.valueOf(new Time(((java.util.Date) x).getTime()).toLocalTime());
            }
            if (x instanceof LocalTime) {
                return Time.valueOf((LocalTime) x);
            }
            if (x instanceof String) {
                return Time.valueOf(((String) x).trim());
            }
            break;
        case Types.TIMESTAMP:
            if (x instanceof Timestamp) {
                return x;
            }
            if (x instanceof java.util.Date) {
                return new Timestamp(((java.util.Date) x).getTime());
            }
            if (x instanceof LocalDateTime) {
                return Timestamp.valueOf((LocalDateTime) x);
            }
            if (x instanceof String) {
                return Timestamp.valueOf(((String) x).trim());
            }
            break;
        }
        throw new IllegalArgumentException(
            "cannot convert " + x.getClass().getName() + " to type " + kind);
    }

    private static BigDecimal decimal(Object x)
    {
        if (x instanceof BigDecimal) {
            return (BigDecimal) x;
        }
        if (x instanceof BigInteger) {
            return new BigDecimal((BigInteger) x);
        }
        if ((x instanceof Double) || (x instanceof Float)) {
            return new BigDecimal(x.toString());
        }
        if (x instanceof Number) {
            return BigDecimal.valueOf(((Number) x).longValue());
        }
        if (x instanceof Boolean) {
            return ((Boolean) x) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (x instanceof String) {
            return new BigDecimal(((String) x).trim());
        }
        throw new IllegalArgumentException(
            "cannot convert " + x.getClass().getName() + " to a number");
    }
}
