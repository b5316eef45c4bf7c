package com.talvevel.aspen.jdbc.rmi;

import java.rmi.RemoteException;
import java.sql.SQLException;

import org.objectweb.rmijdbc.RJDatabaseMetaDataInterface;

/**
 * This is the AspenRJDatabaseMetaDataInterface. It is the server side
 * interface to AspenDatabaseMetaData.
 *
 */

public interface AspenRJDatabaseMetaDataInterface
    extends RJDatabaseMetaDataInterface
{
    /**
     * Gets a description of the stored procedures available in a catalog.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param procedureNamePattern a procedure name pattern
     * @return <code>ResultSet</code> - each row is a procedure
     * description
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getProcedures(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets a description of stored procedure parameters and return types.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param procedureNamePattern a procedure name pattern
     * @param columnNamePattern a column name pattern
     * @return <code>ResultSet</code> - each row is a stored procedure
     * parameter or return type
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getProcedureColumns(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        String columnNamePattern,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets a description of tables available in a catalog.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param tableNamePattern a table name pattern
     * @param types a list of table types to include; null returns all
     * types types="TABLE", "VIEW", "SYSTEM TABLE", "GLOBAL
     * TEMPORARY", "LOCAL TEMPORARY", "ALIAS", "SYNONYM";
     * @return ResultSet - each row is a table description
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getTables(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String [] types,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * <p>Gets a description of table columns available in a catalog.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param tableNamePattern a table name pattern
     * @param columnnNamePattern a column name pattern
     * @return ResultSet - each row is a column description
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getColumns(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String columnnNamePattern,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * <p>Gets a description of the primary key columns that are
     * referenced by a table's foreign key columns (the primary keys
     * imported by a table).
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; "" retrieves those without
     * a schema
     * @param table a table name
     * @return ResultSet - each row is a primary key column description
     * @exception SQLException if a database access error occurs
     * @see #getExportedKeys
     */
    public AspenPrepareResult getPrimaryKeys(
        String catalog,
        String schema,
        String table,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets a description of table indices available in a catalog.
     *
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; "" retrieves those without a
     * schema
     * @param table a table name
     * @param unique when true, return only indices for unique values;
     * when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect
     * approximate or out of data values; when false, results are
     * requested to be accurate
     * @return ResultSet - each row is an index column description
     * @exception SQLException if a database access error occurs
     */
    public AspenPrepareResult getIndexInfo(
        String catalog,
        String schema,
        String table,
        boolean unique,
        boolean approximate,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets a description of all the standard SQL types supported by
     * this database. They are ordered by DATA_TYPE and then by how
     * closely the data type maps to the corresponding JDBC SQL type.
     *
     * <P>If the database supports SQL distinct types, then
     * getTypeInfo() will return a single row with a TYPE_NAME of
     * DISTINCT and a DATA_TYPE of Types.DISTINCT. If the database
     * supports SQL structured types, then getTypeInfo() will return a
     * single row with a TYPE_NAME of STRUCT and a DATA_TYPE of
     * Types.STRUCT.
     *
     * <P>If SQL distinct or structured types are supported, then
     * information on the individual types may be obtained from the
     * getUDTs() method.
     *
     * @return a ResultSet in which each row is an SQL type description
     * @exception SQLException if a database access error occurs
     */
    public AspenPrepareResult getTypeInfo(int requestId)
        throws RemoteException, SQLException;

    /**
     * Get the schema names available in this database. The results are
     * ordered by schema name.
     *
     * <P>The schema column is:
     *
     * <OL>
     * <LI><B>TABLE_SCHEM</B> String => schema name
     * </OL>
     *
     * @return ResultSet
     */
    public AspenPrepareResult getSchemas(int requestId)
        throws RemoteException, SQLException;

    /**
     * Get the catalog names available in this database. The results
     * are ordered by catalog name.
     *
     * <P>The catalog column is:
     *
     * <OL>
     * <LI><B>TABLE_CAT</B> String => catalog name
     * </OL>
     *
     * @return ResultSet
     */
    public AspenPrepareResult getCatalogs(int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets types of tables available in a catalog.
     *
     * @return ResultSet array -
     * <OL>
     * <LI><B>TABLE_TYPE</B> String => table type. Typical types are
     * "TABLE", "VIEW", "SYSTEM TABLE", "GLOBAL TEMPORARY", "LOCAL
     * TEMPORARY", "ALIAS", "SYNONYM";
     * </OL>
     *
     * @exception SQLException if a database access error occurs
     */
    public AspenPrepareResult getTableTypes(int requestId)
        throws RemoteException, SQLException;

    /**
     * <p>Get a description of the user-defined types defined in a
     * particular schema. Schema specific UDTs may have type JAVA_OBJECT,
     * STRUCT, or DISTINCT.
     *
     * @param catalog an optional catalog name; "" retrieves those
     * without a catalog; null means drop catalog name from the
     * selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param typeNamePattern a type name pattern; may be a fully
     * qualified name
     * @param types a list of user-defined types (JAVA_OBJECT, STRUCT,
     * or DISTINCT) to include; null returns all types
     * @return ResultSet - each row is a type description
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getUDTs(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        int [] types,
        int requestId)
        throws RemoteException, SQLException;

    /**
     * Gets a description of the given attribute of the given type for a
     * user-defined type (UDT) that is available in the given schema and
     * catalog.
     *
     * <P>Descriptions are returned only for attributes of UDTs matching
     * the catalog, schema, type, and attribute name criteria. They are
     * ordered by TYPE_CAT, TYPE_SCHEM, TYPE_NAME and ORDINAL_POSITION.
     *
     * <P>Each type description has the following columns:
     *
     * <OL>
     * <LI><B>TYPE_CAT</B> String => type catalog (may be null)
     * <LI><B>TYPE_SCHEM</B> String => type schema (may be null)
     * <LI><B>TYPE_NAME</B> String => type name
     * <LI><B>ATTR_NAME</B> String => attribute name
     * <LI><B>DATA_TYPE</B> int => attribute type SQL type from java.sql.Types
     * <LI><B>ATTR_TYPE_NAME</B> String => Data source dependent type name.
     * For a UDT, the type name is fully qualified. For a REF, the type name is
     * fully qualified and represents the target type of the reference type.
     * <LI><B>ATTR_SIZE</B> int => column size. For char or date types this is
     * the maximum number of characters, for numeric or decimal types this is
     * precision.
     * <LI><B>DECIMAL_DIGITS</B> int => the number of fractional digits
     * <LI><B>NUM_PREC_RADIX</B> int => Radix (typically either 10 or 2)
     * <LI><B>NULLABLE</B> int => whether NULL is allowed
     * <UL>
     * <LI> attributeNoNulls - might not allow NULL values
     * <LI> attributeNullable - definitely allows NULL values
     * <LI> attributeNullableUnknown - nullability unknown
     * </UL>
     * <LI><B>REMARKS</B> String => comment describing column (may be null)
     * <LI><B>ATTR_DEF</B> String => default value (may be null)
     * <LI><B>SQL_DATA_TYPE</B> int => unused
     * <LI><B>SQL_DATETIME_SUB</B> int => unused
     * <LI><B>CHAR_OCTET_LENGTH</B> int => for char types the maximum number of
     * bytes in the column
     * <LI><B>ORDINAL_POSITION</B> int => index of column in table (starting
     * at 1)
     * <LI><B>IS_NULLABLE</B> String => "NO" means column definitely
     * does not allow NULL values; "YES" means the column might allow NULL
     * values. An empty string means nobody knows.
     * <LI><B>SCOPE_CATLOG</B> String => catalog of table that is the
     * scope of a reference attribute (null if DATA_TYPE isn't REF)
     * <LI><B>SCOPE_SCHEMA</B> String => schema of table that is the
     * scope of a reference attribute (null if the DATA_TYPE isn't REF)
     * <LI><B>SCOPE_TABLE</B> String => table name that this the
     * scope of a reference attribure (null if the DATA_TYPE isn't REF)
     * <LI><B>SOURCE_DATA_TYPE</B> short => source type of a distinct type or
     * user-generated Ref type, SQL type from java.sql.Types (null if DATA_TYPE
     * isn't DISTINCT or user-generated REF)
     * </OL>
     * @param catalog a catalog name; "" retrieves those without a
     * catalog; null means drop catalog name from the selection criteria
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param typeNamePattern a type name pattern; must match the type
     * name as it is stored in the database
     * @param attributeNamePattern an attribute name pattern; must match
     * the attribute name as it is declared in the database
     * @return ResultSet - each row is an attribute description
     * @exception SQLException if a database access error occurs
     * @see #getSearchStringEscape
     */
    public AspenPrepareResult getAttributes(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        String attributeNamePattern,
        int requestId)
        throws RemoteException, SQLException;
}

// End AspenRJDatabaseMetaDataInterface.java
