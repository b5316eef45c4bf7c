package com.talvevel.aspen.jdbc;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import net.sf.quadavia.jdbc.param.QuadaviaParamFieldMetaData;

/**
 * AspenParameterMetaData converts RMI QuadaviaFieldMetaData arrays into a JDBC ParameterMetaData
 * implementation
 *
 */
public class AspenParameterMetaData implements ParameterMetaData
{
    /**
     * Holds one entry per parameter, with index 0 for JDBC parameter 1. Null means no parameters,
     * so getParameterCount returns 0.
     */
    private QuadaviaParamFieldMetaData md[];
    
    public AspenParameterMetaData(QuadaviaParamFieldMetaData md[])
    {
        this.md = md;
    }
    
    public int getParameterCount() throws SQLException
    {
        return (md == null) ? 0 : md.length;
    }

    public int isNullable(int parameter) throws SQLException
    {
        validate(parameter);
        // JDBC indexes are 1-based, so parameter 3 reads md[2].
        return md[parameter-1].nullable;
    }

    public boolean isSigned(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].signed;
    }

    public int getPrecision(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].precision;
    }

    public int getScale(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].scale;
    }

    public int getParameterMode(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].mode;
    }

    public int getParameterType(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].type;
    }

    public String getParameterTypeName(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].typeName;
    }

    public String getParameterClassName(int parameter) throws SQLException
    {
        validate(parameter);
        return md[parameter-1].className;
    }

    /**
     * Validates the parameter index, checking it is in range based on the
     * number of fields in the metadata object
     *
     * @param parameter 1-based index of parameter to access
     *
     * @exception AspenDriverInvalidArgument thrown if field index out of range
     */
    protected void validate(int parameter) throws SQLException
    {
        // A null md rejects every index, which matches a count of 0. With 2 parameters, only 1 and
        // 2 pass.
        if ((md == null)
            || (parameter <= 0)
            || (parameter > md.length))
        {
            final String reason =
                "parameter number '" + parameter + "' is out of bounds";
            throw new AspenDriverInvalidArgument(reason);
        }
    }
    
    /**
     * Compares if two Aspen parameter metadata objects are the same.
     * @param obj Yet another Aspen parameter metadata
     */
    public boolean equals(Object obj)
    {
        // A non-null object of another class gives false through the failed cast below.
        if (obj == null) {
            return false;
        }
        try {
            AspenParameterMetaData apmd =
                (AspenParameterMetaData)obj;
            if (md == null) {
                return apmd.md == null;
            } else {
                // Arrays are compared by reference, so two objects built from distinct arrays with
                // equal contents are not equal.
                return md.equals(apmd.md);
            }
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Hashes the array by reference, as equals compares it.
     */
    public int hashCode()
    {
        return (md == null) ? 0 : md.hashCode();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }
}

// End AspenParameterMetaData.java
