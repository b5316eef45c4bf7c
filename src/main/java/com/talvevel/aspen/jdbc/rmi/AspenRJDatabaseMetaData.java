package com.talvevel.aspen.jdbc.rmi;

import com.talvevel.aspen.jdbc.AspenPreparedStatement;
import com.talvevel.aspen.jdbc.AspenRJConnection;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.jdbc.Driver;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;

import org.objectweb.rmijdbc.RJDatabaseMetaData;

/**
 * Aspen RMI extension of generic RJDatabaseMetaData
 *
 */
public class AspenRJDatabaseMetaData
    extends RJDatabaseMetaData
    implements DatabaseMetaData, Serializable
{
    // ~ Instance fields ------------------------------------------------------

    private final AspenRJDatabaseMetaDataInterface rmiMeta;
    /**
     * This is kept so that getConnection returns the Aspen connection and so that metadata queries
     * run as statements on it.
     */
    private final AspenRJConnection connection;

    // ~ Static fields --------------------------------------------------------

    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    /**
     * The class is Serializable. Changing the fields without changing this id breaks
     * deserialisation of older forms.
     */
    private static final long serialVersionUID = -1813593454450247738L;

    // ~ Constructors -----------------------------------------------------------

    /**
     * Creates a new <code>AspenRJDatabaseMetaData</code> instance.
     */
    public AspenRJDatabaseMetaData(
        AspenRJConnection conn,
        AspenRJDatabaseMetaDataInterface d)
    {
        // The same remote object backs the superclass, so methods not overridden here still reach
        // the server through it.
        super(d);
        this.connection = conn;
        this.rmiMeta = d;
    }

    // ~ Methods --------------------------------------------------------------

    /**
     * Overrides method in RJDatabaseMetaData inplementation
     */
    public Connection getConnection() 
        throws SQLException
    {
        // Returns the Aspen connection given to the constructor rather than the superclass's
        // connection.
        return this.connection;
    }

    /**
     * Overrides method in RJDatabaseMetaData inplementation
     */
    public String getDriverName() throws SQLException {
        // For example, "x!Driver" becomes "Driver". A name without "!" is returned unchanged.
        String name = super.getDriverName();
        // strip off any prefix, including !
        int i = name.indexOf("!");
        if( i >= 0) {
            name = name.substring( i+1);
        }
        return name;
    }
    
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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
    throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // Each metadata method follows one pattern. A remote call returns a prepare result
            // holding a query, and that query then runs locally as a statement. RemoteException is
            // wrapped as SQLException, while SQLException from the server passes through
            // unchanged.
            prepareResult = rmiMeta.getProcedures(catalog, schemaPattern, procedureNamePattern, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getProcedureColumns(String catalog,
        String schemaPattern, String procedureNamePattern,
        String columnNamePattern) throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // Same remote-then-local pattern as getProcedures, with the column pattern forwarded
            // as given.
            prepareResult = rmiMeta.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getTables(String catalog, String schemaPattern,
        String tableNamePattern, String[] types) throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // A null types array is forwarded unchanged, so the server sees null rather than an
            // empty array.
            prepareResult = rmiMeta.getTables(catalog, schemaPattern, tableNamePattern, types, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getColumns(String catalog, String schemaPattern,
        String tableNamePattern, String columnnNamePattern) throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // All four patterns are forwarded as given. Null and empty strings reach the server
            // unchanged.
            prepareResult = rmiMeta.getColumns(catalog, schemaPattern, tableNamePattern, columnnNamePattern, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getExportedKeys
     */
    public java.sql.ResultSet getPrimaryKeys(String catalog, String schema,
        String table) throws java.sql.SQLException
    {
        AspenPrepareResult prepareResult = null;
        try{
            // The table name is forwarded as given, with no pattern handling on this side.
            prepareResult = rmiMeta.getPrimaryKeys(catalog, schema, table, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     */
    public java.sql.ResultSet getIndexInfo(String catalog, String schema,
        String table, boolean unique, boolean approximate)
        throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // Both flags go to the server, which builds the query.
            prepareResult = rmiMeta.getIndexInfo(catalog, schema, table, unique, approximate, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     */
    public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // No filter arguments, only a request id, yet the result still runs as a local daemon
            // query.
            prepareResult = rmiMeta.getTypeInfo(getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     */
    public java.sql.ResultSet getSchemas() throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            prepareResult = rmiMeta.getSchemas(getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     */
    public java.sql.ResultSet getCatalogs() throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            prepareResult = rmiMeta.getCatalogs(getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     */
    public java.sql.ResultSet getTableTypes() throws java.sql.SQLException
    {
        AspenPrepareResult prepareResult = null;
        try{
            prepareResult = rmiMeta.getTableTypes(getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
        String typeNamePattern, int[] types) throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // The int type codes are forwarded unchanged, and a null array is passed through as
            // null.
            prepareResult = rmiMeta.getUDTs(catalog, schemaPattern, typeNamePattern, types, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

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
     * @exception SQLException of a database access error occurs
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getAttributes(String catalog,
        String schemaPattern, String typeNamePattern,
        String attributeNamePattern) throws java.sql.SQLException{
        AspenPrepareResult prepareResult = null;
        try{
            // Like getColumns, the patterns are sent as given and the server's query runs locally.
            prepareResult = rmiMeta.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern, getNextRequestId());
        }
        catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        return executeDaemonQuery(prepareResult);
    }

    // ~ Private methods ------------------------------------------------------

    private int getNextRequestId()
    {
        // A fresh id is taken from the connection's driver for every remote metadata call.
        Driver jdbcDriver = connection.getDriver();
        return jdbcDriver.getNextRequestId();
    }

    private ResultSet executeDaemonQuery(AspenPrepareResult prepareResult) 
        throws SQLException
    {
        // The statement is built from the server's prepare result using its daemon SQL text.
        AspenPreparedStatement stmt = new AspenPreparedStatement(
            connection, prepareResult, prepareResult.daemonQuery);
        // The statement is registered with the connection before it is configured or executed.
        connection.statementOpened(stmt);
        // Daemonising happens before any parameter is bound or the query runs.
        stmt.daemonize();

        // A failed bind or run closes the statement before the error is thrown.
        try {
            // set parameters
            if (prepareResult.daemonParams!=null) {
                // A null list means the query takes no parameters and nothing is bound.
                int cnt = prepareResult.daemonParams.size();
                for (int i = 0; i < cnt; i++) {
                    Object val = prepareResult.daemonParams.get(i);
                    // List index 0 binds to JDBC parameter 1, because JDBC parameter indices
                    // start at 1.
                    stmt.setObject( i+1, val);
                }
            }
            // The ResultSet belongs to the new statement, which the connection already tracks.
            return stmt.executeQuery();
        } catch (SQLException e) {
            stmt.close();
            throw e;
        }
    }
}

// End AspenRJDatabaseMetaData.java
