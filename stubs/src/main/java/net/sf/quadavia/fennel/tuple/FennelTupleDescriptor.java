/*
 * Stand-in for the fennel tuple descriptor, which no registry serves: only the
 * members that this project and its stand-in server need, written from the callers.
 */
package net.sf.quadavia.fennel.tuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a tuple, in order: each has a java.sql.Types code, a
 * nullability, and for strings, binaries and decimals a precision (the most
 * characters, bytes or digits) and for decimals a scale.
 */
public class FennelTupleDescriptor implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final List<int[]> attrs = new ArrayList<int[]>();

    /**
     * Appends an attribute.
     *
     * @param type a java.sql.Types code: BIT, BOOLEAN, TINYINT, SMALLINT,
     *     INTEGER, BIGINT, REAL, FLOAT, DOUBLE, DECIMAL, NUMERIC, CHAR, VARCHAR,
     *     LONGVARCHAR, NCHAR, NVARCHAR, LONGNVARCHAR, BINARY, VARBINARY,
     *     LONGVARBINARY, DATE, TIME or TIMESTAMP
     * @param nullable whether the attribute may be null
     * @param precision the most characters, bytes or decimal digits; ignored for
     *     the other types
     * @param scale the digits after the point of a decimal; ignored for the
     *     other types
     * @return the index of the new attribute, from 0
     * @throws IllegalArgumentException for another type, or for a string,
     *     binary or decimal without a positive precision
     */
    public int add(int type, boolean nullable, int precision, int scale)
    {
        FennelTupleDatum.kindOf(type);
        if (FennelTupleDatum.isBounded(type) && (precision <= 0)) {
            throw new IllegalArgumentException(
                "type " + type + " needs a positive precision, not " + precision);
        }
        attrs.add(new int[] { type, nullable ? 1 : 0, precision, scale });
        return attrs.size() - 1;
    }

    /** Returns the number of attributes. */
    public int getAttributeCount()
    {
        return attrs.size();
    }

    /** Returns the java.sql.Types code of attribute i (from 0). */
    public int getType(int i)
    {
        return attrs.get(i)[0];
    }

    /** Returns whether attribute i (from 0) may be null. */
    public boolean isNullable(int i)
    {
        return attrs.get(i)[1] != 0;
    }

    /** Returns the precision of attribute i (from 0). */
    public int getPrecision(int i)
    {
        return attrs.get(i)[2];
    }

    /** Returns the scale of attribute i (from 0). */
    public int getScale(int i)
    {
        return attrs.get(i)[3];
    }
}
