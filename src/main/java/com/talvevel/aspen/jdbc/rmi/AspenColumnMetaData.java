package com.talvevel.aspen.jdbc.rmi;

import java.io.Serializable;

/**
 * AspenColumnMetaData describes one column of a result; the server sends an
 * array of them in AspenPrepareResult.metaData, and AspenResultSetMetaData
 * answers from its fields.
 */
public class AspenColumnMetaData
    implements Serializable
{
    /**
     * This object crosses RMI. Client and server must agree on this id and on the field layout.
     */
    private static final long serialVersionUID = 1L;

    public boolean autoIncrement;
    public boolean caseSensitive;
    public boolean searchable;
    public boolean currency;
    public boolean signed;
    public boolean readOnly;
    public boolean writable;
    public boolean definitelyWritable;
    /** one of the ResultSetMetaData.columnNo/Nullable/NullableUnknown codes */
    public int nullable;
    public int displaySize;
    public int precision;
    public int scale;
    /** the java.sql.Types code */
    public int type;
    /** the column label, or null to use the name */
    public String label;
    public String name;
    public String schemaName;
    public String tableName;
    public String catalogName;
    public String typeName;
    public String className;
}

// End AspenColumnMetaData.java
