/*
 * Stand-in for the Quadavia parameter metadata class, which no registry serves:
 * the fields AspenParameterMetaData reads and the parameter definitions check.
 */
package net.sf.quadavia.jdbc.param;

import java.io.Serializable;

/**
 * Describes one dynamic parameter of a prepared statement; it crosses RMI inside
 * AspenPrepareResult.
 */
public class QuadaviaParamFieldMetaData
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** one of the ParameterMetaData.parameterNo/Nullable/NullableUnknown codes */
    public int nullable;
    public boolean signed;
    /** digits of a number; characters or bytes of a string or binary value */
    public int precision;
    public int scale;
    /** one of the ParameterMetaData.parameterMode codes */
    public int mode;
    /** the java.sql.Types code */
    public int type;
    public String typeName;
    public String className;
}
