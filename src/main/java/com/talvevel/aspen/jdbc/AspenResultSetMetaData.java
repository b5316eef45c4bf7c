/*
 * Answers JDBC column-metadata queries from an array of per-column records passed to the
 * constructor. Each per-column method first calls validate with the 1-based column number, then
 * returns one field of md[column-1] as stored. When the array is null, the column count is 0 and
 * every per-column call throws.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenColumnMetaData;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * AspenResultSetMetaData describes the metadata of the columns in a
 * ResultSet that is returned by a JDBC client.
 *
 */
public class AspenResultSetMetaData
    implements ResultSetMetaData
{
    // ----------------------------------------------------------------
    // Data members
    private AspenColumnMetaData [] md;

    // ---------------------------------------------------------------- 
    // ResultSetMetaData implementation
    public AspenResultSetMetaData(AspenColumnMetaData [] md)
    {
	// The array reference is kept as passed and may be null; the null case is handled by
	// getColumnCount and validate.
	this.md = md;
    }
    
    public int getColumnCount() throws SQLException
    {
        // A null array counts as a result with no columns, so callers get 0 instead of an
        // exception.
        if (md == null) {
            return 0;
        }
	return md.length;
    }
    
    public boolean isAutoIncrement(int column)
        throws SQLException
    {
	validate(column);
        // JDBC numbers columns from 1, so column 1 reads md[0]; validate has already rejected any
        // index outside the array.
        return md[column-1].autoIncrement;
    }
    
    public boolean isCaseSensitive(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].caseSensitive;
    }
    
    public boolean isSearchable(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].searchable;
    }
    
    public boolean isCurrency(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].currency;
    }
    
    public int isNullable(int column)
        throws SQLException
    {
	validate(column);
        // The stored int is returned unchanged, so it must already hold one of the
        // ResultSetMetaData nullability values.
        return md[column-1].nullable;
    }
    
    public boolean isSigned(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].signed;
    }
    
    public int getColumnDisplaySize(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].displaySize;
    }
    
    public String getColumnLabel(int column)
        throws SQLException
    {
	validate(column);
	// The label falls back to the column name when no label was set; for example, a null label
	// with name "ID" yields "ID".
	if (md[column-1].label == null)
	    return md[column-1].name;
	else
	    return md[column-1].label;
    }
    
    public String getColumnName(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].name;
    }
    
    public String getSchemaName(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].schemaName;
    }
    
    public int getPrecision(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].precision;
    }
    
    public int getScale(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].scale;
    }
    
    public String getTableName(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].tableName;
    }
    
    public String getCatalogName(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].catalogName;
    }
    
    public int getColumnType(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].type;
    }
    
    public String getColumnTypeName(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].typeName;
    }
    
    public boolean isReadOnly(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].readOnly;
    }
    
    public boolean isWritable(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].writable;
    }
    
    public boolean isDefinitelyWritable(int column)
        throws SQLException
    {
	validate(column);
        return md[column-1].definitelyWritable;
    }
    
    public String getColumnClassName(int column)
        throws SQLException
    {
	validate(column);
	return md[column-1].className;
    }

    protected void validate(int column)
	throws SQLException
    {
	// The accepted range is 1 through md.length. With three columns, 0 and 4 throw while 1 to 3
	// pass, and a null array rejects every number.
	if (md == null || column <= 0 || column > md.length) {
	    String reason = "column number '" + 
		column + 
		"' is out of bounds";
	    throw new AspenDriverInvalidArgument(reason);
	}
    }

    public boolean equals(Object obj)
    {
	if (obj == null) {
	    return false;
	}
	else {
	    // An object of any other type fails the cast, and the catch turns that into false.
	    try {
		AspenResultSetMetaData meta =
		    (AspenResultSetMetaData) obj;
		if (md == null) {
		    return meta.md == null;
		}
		else {
		    // Arrays inherit Object.equals, so two instances are equal only when they hold the
		    // very same array object, not merely arrays with equal elements.
		    return md.equals(meta.md);
		}
	    }
	    catch(ClassCastException e) {
		return false;
	    }
	}
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
	// No wrapping is supported, so both wrapper methods always throw
	// SQLFeatureNotSupportedException.
	throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
	throw new SQLFeatureNotSupportedException();
    }
}
 

// End AspenResultSetMetaData.java
