/*
 * Stand-in for the fennel tuple accessor, which no registry serves: only the
 * members that this project and its stand-in server need, written from the callers.
 */
package net.sf.quadavia.fennel.tuple;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Writes and reads tuples of one descriptor in a byte buffer.
 *
 * <p>Format {@link #TUPLE_FORMAT_NETWORK}, big-endian whatever the buffer's
 * byte order: one bit per attribute, set for null, in ceil(n/8) bytes (attribute
 * i in bit i%8 of byte i/8); then each non-null value in attribute order:
 * BOOLEAN (and BIT) and TINYINT 1 byte, SMALLINT 2, INTEGER and REAL 4, BIGINT
 * and DOUBLE (and FLOAT) 8, DATE and TIME 8 (epoch milliseconds), TIMESTAMP 12
 * (epoch milliseconds, then nanoseconds); DECIMAL (and NUMERIC), the CHAR types
 * and the BINARY types a 4-byte length, then that many bytes of the
 * two's-complement unscaled value at the attribute's scale, of UTF-8, or of
 * data. A tuple starts on an alignment boundary of its buffer; the writer pads
 * after it, the reader skips the padding.
 */
public class FennelTupleAccessor
{
    /** The default alignment of tuples in a buffer, in bytes. */
    public static final int TUPLE_ALIGN_JVM = 8;

    /** The tuple format described above, the only one. */
    public static final int TUPLE_FORMAT_NETWORK = 2;

    private final int alignment;
    private int [] kinds;
    private int [] scales;
    private boolean [] nullables;
    private int maxByteCount;
    private ByteBuffer currentTupleBuf;

    /**
     * @param alignment the boundary, in bytes, on which every tuple starts
     */
    public FennelTupleAccessor(int alignment)
    {
        if (alignment <= 0) {
            throw new IllegalArgumentException("alignment " + alignment);
        }
        this.alignment = alignment;
    }

    /**
     * Prepares to access tuples of a descriptor in a format.
     *
     * @throws IllegalArgumentException for another format than
     *     TUPLE_FORMAT_NETWORK, or if a tuple could exceed 2^31-1 bytes
     */
    public void compute(FennelTupleDescriptor desc, int format)
    {
        if (format != TUPLE_FORMAT_NETWORK) {
            throw new IllegalArgumentException("unknown tuple format " + format);
        }
        int n = desc.getAttributeCount();
        kinds = new int[n];
        scales = new int[n];
        nullables = new boolean[n];
        long max = (n + 7) / 8;
        for (int i = 0; i < n; i++) {
            kinds[i] = FennelTupleDatum.kindOf(desc.getType(i));
            scales[i] = desc.getScale(i);
            nullables[i] = desc.isNullable(i);
            long precision = desc.getPrecision(i);
            switch (kinds[i]) {
            case Types.BOOLEAN:
            case Types.TINYINT:
                max += 1;
                break;
            case Types.SMALLINT:
                max += 2;
                break;
            case Types.INTEGER:
            case Types.REAL:
                max += 4;
                break;
            case Types.TIMESTAMP:
                max += 12;
                break;
            case Types.DECIMAL:
                // fewer than 10^p needs at most 4p+1 bits
                max += 4 + precision / 2 + 1;
                break;
            case Types.VARCHAR:
                // UTF-8 takes at most 3 bytes per UTF-16 char
                max += 4 + 3 * precision;
                break;
            case Types.VARBINARY:
                max += 4 + precision;
                break;
            default:
                max += 8;
            }
        }
        if (max > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("a tuple could take " + max + " bytes");
        }
        maxByteCount = (int) max;
    }

    /** Returns the number of attributes. */
    public int size()
    {
        return kinds.length;
    }

    /** Returns the most bytes a tuple takes, without padding. */
    public int getMaxByteCount()
    {
        return maxByteCount;
    }

    /**
     * Writes a tuple at the buffer's position, which must be on an alignment
     * boundary, and advances the position past it. On failure the position is
     * left where it was.
     *
     * @throws IllegalArgumentException if a datum is null but its attribute
     *     is not nullable, or the tuple does not match the descriptor
     * @throws java.nio.BufferOverflowException if the tuple does not fit
     */
    public void marshal(FennelTupleData data, ByteBuffer buf)
    {
        checkAligned(buf);
        if (data.getDatumCount() != kinds.length) {
            throw new IllegalArgumentException(
                data.getDatumCount() + " datums for " + kinds.length + " attributes");
        }
        int start = buf.position();
        ByteOrder order = buf.order();
        buf.order(ByteOrder.BIG_ENDIAN);
        try {
            byte [] nulls = new byte[(kinds.length + 7) / 8];
            for (int i = 0; i < kinds.length; i++) {
                if (data.getDatum(i).value == null) {
                    if (!nullables[i]) {
                        throw new IllegalArgumentException(
                            "attribute " + i + " is not nullable");
                    }
                    nulls[i >> 3] |= 1 << (i & 7);
                }
            }
            buf.put(nulls);
            for (int i = 0; i < kinds.length; i++) {
                Object v = data.getDatum(i).value;
                if (v == null) {
                    continue;
                }
                switch (kinds[i]) {
                case Types.BOOLEAN:
                    buf.put((byte) (((Boolean) v) ? 1 : 0));
                    break;
                case Types.TINYINT:
                    buf.put(((Integer) v).byteValue());
                    break;
                case Types.SMALLINT:
                    buf.putShort(((Integer) v).shortValue());
                    break;
                case Types.INTEGER:
                    buf.putInt((Integer) v);
                    break;
                case Types.BIGINT:
                    buf.putLong((Long) v);
                    break;
                case Types.REAL:
                    buf.putFloat((Float) v);
                    break;
                case Types.DOUBLE:
                    buf.putDouble((Double) v);
                    break;
                case Types.DATE:
                case Types.TIME:
                    buf.putLong(((java.util.Date) v).getTime());
                    break;
                case Types.TIMESTAMP:
                    buf.putLong(((Timestamp) v).getTime());
                    buf.putInt(((Timestamp) v).getNanos());
                    break;
                case Types.DECIMAL:
                    putBytes(
                        buf,
                        ((BigDecimal) v).setScale(scales[i]).unscaledValue().toByteArray());
                    break;
                case Types.VARCHAR:
                    putBytes(buf, ((String) v).getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    putBytes(buf, (byte []) v);
                }
            }
        } catch (RuntimeException e) {
            buf.position(start);
            throw e;
        } finally {
            buf.order(order);
        }
    }

    /** Sets the buffer that unmarshal reads from. */
    public void setCurrentTupleBuf(ByteBuffer buf)
    {
        currentTupleBuf = buf;
    }

    /**
     * Reads a tuple at the current tuple buffer's position, which must be on an
     * alignment boundary, into the datums, and advances the position past it.
     * On failure the position is left where it was.
     */
    public void unmarshal(FennelTupleData data)
    {
        ByteBuffer buf = currentTupleBuf;
        if (buf == null) {
            throw new IllegalStateException("no current tuple buffer");
        }
        checkAligned(buf);
        int start = buf.position();
        ByteOrder order = buf.order();
        buf.order(ByteOrder.BIG_ENDIAN);
        try {
            byte [] nulls = new byte[(kinds.length + 7) / 8];
            buf.get(nulls);
            for (int i = 0; i < kinds.length; i++) {
                Object v = null;
                if ((nulls[i >> 3] & (1 << (i & 7))) == 0) {
                    switch (kinds[i]) {
                    case Types.BOOLEAN:
                        v = Boolean.valueOf(buf.get() != 0);
                        break;
                    case Types.TINYINT:
                        v = Integer.valueOf(buf.get());
                        break;
                    case Types.SMALLINT:
                        v = Integer.valueOf(buf.getShort());
                        break;
                    case Types.INTEGER:
                        v = Integer.valueOf(buf.getInt());
                        break;
                    case Types.BIGINT:
                        v = Long.valueOf(buf.getLong());
                        break;
                    case Types.REAL:
                        v = Float.valueOf(buf.getFloat());
                        break;
                    case Types.DOUBLE:
                        v = Double.valueOf(buf.getDouble());
                        break;
                    case Types.DATE:
                        v = new Date(buf.getLong());
                        break;
                    case Types.TIME:
                        v = new Time(buf.getLong());
                        break;
                    case Types.TIMESTAMP:
                        Timestamp ts = new Timestamp(buf.getLong());
                        ts.setNanos(buf.getInt());
                        v = ts;
                        break;
                    case Types.DECIMAL:
                        v = new BigDecimal(new BigInteger(getBytes(buf)), scales[i]);
                        break;
                    case Types.VARCHAR:
                        v = new String(getBytes(buf), StandardCharsets.UTF_8);
                        break;
                    default:
                        v = getBytes(buf);
                    }
                }
                data.getDatum(i).value = v;
            }
        } catch (RuntimeException e) {
            buf.position(start);
            throw e;
        } finally {
            buf.order(order);
        }
    }

    private void checkAligned(ByteBuffer buf)
    {
        if (buf.position() % alignment != 0) {
            throw new IllegalArgumentException(
                "a tuple must start on a " + alignment + "-byte boundary, not at "
                + buf.position());
        }
    }

    private static void putBytes(ByteBuffer buf, byte [] bytes)
    {
        buf.putInt(bytes.length);
        buf.put(bytes);
    }

    private static byte [] getBytes(ByteBuffer buf)
    {
        byte [] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }
}
