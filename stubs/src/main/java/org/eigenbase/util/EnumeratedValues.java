/*
 * Stand-in for the eigenbase EnumeratedValues class, which no registry serves:
 * only the members that this project calls, written from its callers.
 */
package org.eigenbase.util;

import org.eigenbase.util14.Enum14;

/**
 * A set of enumerated values, in any order and with gaps in their ordinals.
 */
public class EnumeratedValues
{
    private final int min;
    private final int max;

    public EnumeratedValues(Enum14.BasicValue [] values)
    {
        int lo = Integer.MAX_VALUE;
        int hi = Integer.MIN_VALUE;
        for (Enum14.BasicValue value : values) {
            lo = Math.min(lo, value.getOrdinal());
            hi = Math.max(hi, value.getOrdinal());
        }
        min = lo;
        max = hi;
    }

    /** Returns the lowest ordinal. */
    public int getMin()
    {
        return min;
    }

    /** Returns the highest ordinal. */
    public int getMax()
    {
        return max;
    }
}
