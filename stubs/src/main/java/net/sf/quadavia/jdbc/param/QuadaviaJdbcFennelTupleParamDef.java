/*
 * Stand-in for the Quadavia tuple parameter definition, which no registry serves:
 * the setters AspenPreparedStatement calls for the parameters of an expedited
 * insert, written from that class.
 */
package net.sf.quadavia.jdbc.param;

import java.math.BigDecimal;
import java.sql.SQLException;

import net.sf.quadavia.fennel.tuple.FennelTupleDatum;

/**
 * Definition of a parameter whose value goes into a tuple datum, which is then
 * marshalled and sent to the server. The datum converts each value to its
 * attribute's type and throws IllegalArgumentException when it does not fit.
 */
public class QuadaviaJdbcFennelTupleParamDef
    extends QuadaviaJdbcParamDef
{
    public QuadaviaJdbcFennelTupleParamDef(
        String name,
        QuadaviaParamFieldMetaData paramMetaData)
    {
        super(name, paramMetaData);
    }

    /**
     * Sets a value scrubbed by scrubValue; null makes the datum null.
     */
    public void setObject(FennelTupleDatum datum, Object x)
    {
        datum.setObject(x);
    }

    /**
     * Makes the datum null.
     *
     * @throws SQLException if the parameter is not nullable
     */
    public void setNull(FennelTupleDatum datum)
        throws SQLException
    {
        // scrubValue(null) throws unless the parameter is nullable
        scrubValue(null);
        datum.setNull();
    }

    public void setBoolean(FennelTupleDatum datum, boolean x)
    {
        datum.setBoolean(x);
    }

    public void setByte(FennelTupleDatum datum, byte x)
    {
        datum.setByte(x);
    }

    public void setShort(FennelTupleDatum datum, short x)
    {
        datum.setShort(x);
    }

    public void setInt(FennelTupleDatum datum, int x)
    {
        datum.setInt(x);
    }

    public void setLong(FennelTupleDatum datum, long x)
    {
        datum.setLong(x);
    }

    public void setFloat(FennelTupleDatum datum, float x)
    {
        datum.setFloat(x);
    }

    public void setDouble(FennelTupleDatum datum, double x)
    {
        datum.setDouble(x);
    }

    public void setBigDecimal(FennelTupleDatum datum, BigDecimal x)
    {
        datum.setBigDecimal(x);
    }

    public void setString(FennelTupleDatum datum, String x)
    {
        datum.setString(x);
    }

    public void setBytes(FennelTupleDatum datum, byte[] x)
    {
        datum.setBytes(x);
    }
}
