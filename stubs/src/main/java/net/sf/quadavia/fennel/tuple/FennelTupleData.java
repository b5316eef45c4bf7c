/*
 * Stand-in for the fennel tuple data, which no registry serves: only the
 * members that this project and its stand-in server need, written from the callers.
 */
package net.sf.quadavia.fennel.tuple;

/**
 * The values of one tuple: one datum per attribute of a descriptor, each
 * null at first.
 */
public class FennelTupleData
{
    private final FennelTupleDatum [] datums;

    public FennelTupleData(FennelTupleDescriptor desc)
    {
        datums = new FennelTupleDatum[desc.getAttributeCount()];
        for (int i = 0; i < datums.length; i++) {
            datums[i] = new FennelTupleDatum(
                desc.getType(i), desc.getPrecision(i), desc.getScale(i));
        }
    }

    /** Returns the number of datums. */
    public int getDatumCount()
    {
        return datums.length;
    }

    /** Returns datum i (from 0). */
    public FennelTupleDatum getDatum(int i)
    {
        return datums[i];
    }

    /** Returns whether any datum is null. */
    public boolean containsNull()
    {
        for (FennelTupleDatum datum : datums) {
            if (datum.isNull()) {
                return true;
            }
        }
        return false;
    }
}
