/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of remote database metadata, forwarding every call to the H2 metadata it wraps.
 */
package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.DatabaseMetaData;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Remote database metadata over H2's; result sets go back as remote result sets. It has no stub
 * in the tree, so it reaches the client as RMI's dynamic proxy.
 */
public class RJDatabaseMetaDataServer extends UnicastRemoteObject
    implements RJDatabaseMetaDataInterface {

    private static final long serialVersionUID = 1L;

    private final DatabaseMetaData md;

    public RJDatabaseMetaDataServer(DatabaseMetaData md) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.md = md;
    }

    public boolean allProceduresAreCallable() throws RemoteException, SQLException {
        return md.allProceduresAreCallable();
    }

    public boolean allTablesAreSelectable() throws RemoteException, SQLException {
        return md.allTablesAreSelectable();
    }

    public boolean autoCommitFailureClosesAllResultSets() throws RemoteException, SQLException {
        return md.autoCommitFailureClosesAllResultSets();
    }

    public boolean dataDefinitionCausesTransactionCommit() throws RemoteException, SQLException {
        return md.dataDefinitionCausesTransactionCommit();
    }

    public boolean dataDefinitionIgnoredInTransactions() throws RemoteException, SQLException {
        return md.dataDefinitionIgnoredInTransactions();
    }

    public boolean deletesAreDetected(int type) throws RemoteException, SQLException {
        return md.deletesAreDetected(type);
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws RemoteException, SQLException {
        return md.doesMaxRowSizeIncludeBlobs();
    }

    public boolean generatedKeyAlwaysReturned() throws RemoteException, SQLException {
        return md.generatedKeyAlwaysReturned();
    }

    public boolean insertsAreDetected(int type) throws RemoteException, SQLException {
        return md.insertsAreDetected(type);
    }

    public boolean isCatalogAtStart() throws RemoteException, SQLException {
        return md.isCatalogAtStart();
    }

    public boolean isReadOnly() throws RemoteException, SQLException {
        return md.isReadOnly();
    }

    public boolean locatorsUpdateCopy() throws RemoteException, SQLException {
        return md.locatorsUpdateCopy();
    }

    public boolean nullPlusNonNullIsNull() throws RemoteException, SQLException {
        return md.nullPlusNonNullIsNull();
    }

    public boolean nullsAreSortedAtEnd() throws RemoteException, SQLException {
        return md.nullsAreSortedAtEnd();
    }

    public boolean nullsAreSortedAtStart() throws RemoteException, SQLException {
        return md.nullsAreSortedAtStart();
    }

    public boolean nullsAreSortedHigh() throws RemoteException, SQLException {
        return md.nullsAreSortedHigh();
    }

    public boolean nullsAreSortedLow() throws RemoteException, SQLException {
        return md.nullsAreSortedLow();
    }

    public boolean othersDeletesAreVisible(int type) throws RemoteException, SQLException {
        return md.othersDeletesAreVisible(type);
    }

    public boolean othersInsertsAreVisible(int type) throws RemoteException, SQLException {
        return md.othersInsertsAreVisible(type);
    }

    public boolean othersUpdatesAreVisible(int type) throws RemoteException, SQLException {
        return md.othersUpdatesAreVisible(type);
    }

    public boolean ownDeletesAreVisible(int type) throws RemoteException, SQLException {
        return md.ownDeletesAreVisible(type);
    }

    public boolean ownInsertsAreVisible(int type) throws RemoteException, SQLException {
        return md.ownInsertsAreVisible(type);
    }

    public boolean ownUpdatesAreVisible(int type) throws RemoteException, SQLException {
        return md.ownUpdatesAreVisible(type);
    }

    public boolean storesLowerCaseIdentifiers() throws RemoteException, SQLException {
        return md.storesLowerCaseIdentifiers();
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws RemoteException, SQLException {
        return md.storesLowerCaseQuotedIdentifiers();
    }

    public boolean storesMixedCaseIdentifiers() throws RemoteException, SQLException {
        return md.storesMixedCaseIdentifiers();
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws RemoteException, SQLException {
        return md.storesMixedCaseQuotedIdentifiers();
    }

    public boolean storesUpperCaseIdentifiers() throws RemoteException, SQLException {
        return md.storesUpperCaseIdentifiers();
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws RemoteException, SQLException {
        return md.storesUpperCaseQuotedIdentifiers();
    }

    public boolean supportsANSI92EntryLevelSQL() throws RemoteException, SQLException {
        return md.supportsANSI92EntryLevelSQL();
    }

    public boolean supportsANSI92FullSQL() throws RemoteException, SQLException {
        return md.supportsANSI92FullSQL();
    }

    public boolean supportsANSI92IntermediateSQL() throws RemoteException, SQLException {
        return md.supportsANSI92IntermediateSQL();
    }

    public boolean supportsAlterTableWithAddColumn() throws RemoteException, SQLException {
        return md.supportsAlterTableWithAddColumn();
    }

    public boolean supportsAlterTableWithDropColumn() throws RemoteException, SQLException {
        return md.supportsAlterTableWithDropColumn();
    }

    public boolean supportsBatchUpdates() throws RemoteException, SQLException {
        return md.supportsBatchUpdates();
    }

    public boolean supportsCatalogsInDataManipulation() throws RemoteException, SQLException {
        return md.supportsCatalogsInDataManipulation();
    }

    public boolean supportsCatalogsInIndexDefinitions() throws RemoteException, SQLException {
        return md.supportsCatalogsInIndexDefinitions();
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws RemoteException, SQLException {
        return md.supportsCatalogsInPrivilegeDefinitions();
    }

    public boolean supportsCatalogsInProcedureCalls() throws RemoteException, SQLException {
        return md.supportsCatalogsInProcedureCalls();
    }

    public boolean supportsCatalogsInTableDefinitions() throws RemoteException, SQLException {
        return md.supportsCatalogsInTableDefinitions();
    }

    public boolean supportsColumnAliasing() throws RemoteException, SQLException {
        return md.supportsColumnAliasing();
    }

    public boolean supportsConvert() throws RemoteException, SQLException {
        return md.supportsConvert();
    }

    public boolean supportsConvert(int fromType, int toType)
        throws RemoteException, SQLException {
        return md.supportsConvert(fromType, toType);
    }

    public boolean supportsCoreSQLGrammar() throws RemoteException, SQLException {
        return md.supportsCoreSQLGrammar();
    }

    public boolean supportsCorrelatedSubqueries() throws RemoteException, SQLException {
        return md.supportsCorrelatedSubqueries();
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions()
        throws RemoteException, SQLException {
        return md.supportsDataDefinitionAndDataManipulationTransactions();
    }

    public boolean supportsDataManipulationTransactionsOnly()
        throws RemoteException, SQLException {
        return md.supportsDataManipulationTransactionsOnly();
    }

    public boolean supportsDifferentTableCorrelationNames() throws RemoteException, SQLException {
        return md.supportsDifferentTableCorrelationNames();
    }

    public boolean supportsExpressionsInOrderBy() throws RemoteException, SQLException {
        return md.supportsExpressionsInOrderBy();
    }

    public boolean supportsExtendedSQLGrammar() throws RemoteException, SQLException {
        return md.supportsExtendedSQLGrammar();
    }

    public boolean supportsFullOuterJoins() throws RemoteException, SQLException {
        return md.supportsFullOuterJoins();
    }

    public boolean supportsGetGeneratedKeys() throws RemoteException, SQLException {
        return md.supportsGetGeneratedKeys();
    }

    public boolean supportsGroupBy() throws RemoteException, SQLException {
        return md.supportsGroupBy();
    }

    public boolean supportsGroupByBeyondSelect() throws RemoteException, SQLException {
        return md.supportsGroupByBeyondSelect();
    }

    public boolean supportsGroupByUnrelated() throws RemoteException, SQLException {
        return md.supportsGroupByUnrelated();
    }

    public boolean supportsIntegrityEnhancementFacility() throws RemoteException, SQLException {
        return md.supportsIntegrityEnhancementFacility();
    }

    public boolean supportsLikeEscapeClause() throws RemoteException, SQLException {
        return md.supportsLikeEscapeClause();
    }

    public boolean supportsLimitedOuterJoins() throws RemoteException, SQLException {
        return md.supportsLimitedOuterJoins();
    }

    public boolean supportsMinimumSQLGrammar() throws RemoteException, SQLException {
        return md.supportsMinimumSQLGrammar();
    }

    public boolean supportsMixedCaseIdentifiers() throws RemoteException, SQLException {
        return md.supportsMixedCaseIdentifiers();
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws RemoteException, SQLException {
        return md.supportsMixedCaseQuotedIdentifiers();
    }

    public boolean supportsMultipleOpenResults() throws RemoteException, SQLException {
        return md.supportsMultipleOpenResults();
    }

    public boolean supportsMultipleResultSets() throws RemoteException, SQLException {
        return md.supportsMultipleResultSets();
    }

    public boolean supportsMultipleTransactions() throws RemoteException, SQLException {
        return md.supportsMultipleTransactions();
    }

    public boolean supportsNamedParameters() throws RemoteException, SQLException {
        return md.supportsNamedParameters();
    }

    public boolean supportsNonNullableColumns() throws RemoteException, SQLException {
        return md.supportsNonNullableColumns();
    }

    public boolean supportsOpenCursorsAcrossCommit() throws RemoteException, SQLException {
        return md.supportsOpenCursorsAcrossCommit();
    }

    public boolean supportsOpenCursorsAcrossRollback() throws RemoteException, SQLException {
        return md.supportsOpenCursorsAcrossRollback();
    }

    public boolean supportsOpenStatementsAcrossCommit() throws RemoteException, SQLException {
        return md.supportsOpenStatementsAcrossCommit();
    }

    public boolean supportsOpenStatementsAcrossRollback() throws RemoteException, SQLException {
        return md.supportsOpenStatementsAcrossRollback();
    }

    public boolean supportsOrderByUnrelated() throws RemoteException, SQLException {
        return md.supportsOrderByUnrelated();
    }

    public boolean supportsOuterJoins() throws RemoteException, SQLException {
        return md.supportsOuterJoins();
    }

    public boolean supportsPositionedDelete() throws RemoteException, SQLException {
        return md.supportsPositionedDelete();
    }

    public boolean supportsPositionedUpdate() throws RemoteException, SQLException {
        return md.supportsPositionedUpdate();
    }

    public boolean supportsResultSetConcurrency(int type, int concurrency)
        throws RemoteException, SQLException {
        return md.supportsResultSetConcurrency(type, concurrency);
    }

    public boolean supportsResultSetHoldability(int holdability)
        throws RemoteException, SQLException {
        return md.supportsResultSetHoldability(holdability);
    }

    public boolean supportsResultSetType(int type) throws RemoteException, SQLException {
        return md.supportsResultSetType(type);
    }

    public boolean supportsSavepoints() throws RemoteException, SQLException {
        return md.supportsSavepoints();
    }

    public boolean supportsSchemasInDataManipulation() throws RemoteException, SQLException {
        return md.supportsSchemasInDataManipulation();
    }

    public boolean supportsSchemasInIndexDefinitions() throws RemoteException, SQLException {
        return md.supportsSchemasInIndexDefinitions();
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws RemoteException, SQLException {
        return md.supportsSchemasInPrivilegeDefinitions();
    }

    public boolean supportsSchemasInProcedureCalls() throws RemoteException, SQLException {
        return md.supportsSchemasInProcedureCalls();
    }

    public boolean supportsSchemasInTableDefinitions() throws RemoteException, SQLException {
        return md.supportsSchemasInTableDefinitions();
    }

    public boolean supportsSelectForUpdate() throws RemoteException, SQLException {
        return md.supportsSelectForUpdate();
    }

    public boolean supportsStatementPooling() throws RemoteException, SQLException {
        return md.supportsStatementPooling();
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws RemoteException, SQLException {
        return md.supportsStoredFunctionsUsingCallSyntax();
    }

    public boolean supportsStoredProcedures() throws RemoteException, SQLException {
        return md.supportsStoredProcedures();
    }

    public boolean supportsSubqueriesInComparisons() throws RemoteException, SQLException {
        return md.supportsSubqueriesInComparisons();
    }

    public boolean supportsSubqueriesInExists() throws RemoteException, SQLException {
        return md.supportsSubqueriesInExists();
    }

    public boolean supportsSubqueriesInIns() throws RemoteException, SQLException {
        return md.supportsSubqueriesInIns();
    }

    public boolean supportsSubqueriesInQuantifieds() throws RemoteException, SQLException {
        return md.supportsSubqueriesInQuantifieds();
    }

    public boolean supportsTableCorrelationNames() throws RemoteException, SQLException {
        return md.supportsTableCorrelationNames();
    }

    public boolean supportsTransactionIsolationLevel(int level)
        throws RemoteException, SQLException {
        return md.supportsTransactionIsolationLevel(level);
    }

    public boolean supportsTransactions() throws RemoteException, SQLException {
        return md.supportsTransactions();
    }

    public boolean supportsUnion() throws RemoteException, SQLException {
        return md.supportsUnion();
    }

    public boolean supportsUnionAll() throws RemoteException, SQLException {
        return md.supportsUnionAll();
    }

    public boolean updatesAreDetected(int type) throws RemoteException, SQLException {
        return md.updatesAreDetected(type);
    }

    public boolean usesLocalFilePerTable() throws RemoteException, SQLException {
        return md.usesLocalFilePerTable();
    }

    public boolean usesLocalFiles() throws RemoteException, SQLException {
        return md.usesLocalFiles();
    }

    public int getDatabaseMajorVersion() throws RemoteException, SQLException {
        return md.getDatabaseMajorVersion();
    }

    public int getDatabaseMinorVersion() throws RemoteException, SQLException {
        return md.getDatabaseMinorVersion();
    }

    public int getDefaultTransactionIsolation() throws RemoteException, SQLException {
        return md.getDefaultTransactionIsolation();
    }

    public int getDriverMajorVersion() throws RemoteException, SQLException {
        return md.getDriverMajorVersion();
    }

    public int getDriverMinorVersion() throws RemoteException, SQLException {
        return md.getDriverMinorVersion();
    }

    public int getJDBCMajorVersion() throws RemoteException, SQLException {
        return md.getJDBCMajorVersion();
    }

    public int getJDBCMinorVersion() throws RemoteException, SQLException {
        return md.getJDBCMinorVersion();
    }

    public int getMaxBinaryLiteralLength() throws RemoteException, SQLException {
        return md.getMaxBinaryLiteralLength();
    }

    public int getMaxCatalogNameLength() throws RemoteException, SQLException {
        return md.getMaxCatalogNameLength();
    }

    public int getMaxCharLiteralLength() throws RemoteException, SQLException {
        return md.getMaxCharLiteralLength();
    }

    public int getMaxColumnNameLength() throws RemoteException, SQLException {
        return md.getMaxColumnNameLength();
    }

    public int getMaxColumnsInGroupBy() throws RemoteException, SQLException {
        return md.getMaxColumnsInGroupBy();
    }

    public int getMaxColumnsInIndex() throws RemoteException, SQLException {
        return md.getMaxColumnsInIndex();
    }

    public int getMaxColumnsInOrderBy() throws RemoteException, SQLException {
        return md.getMaxColumnsInOrderBy();
    }

    public int getMaxColumnsInSelect() throws RemoteException, SQLException {
        return md.getMaxColumnsInSelect();
    }

    public int getMaxColumnsInTable() throws RemoteException, SQLException {
        return md.getMaxColumnsInTable();
    }

    public int getMaxConnections() throws RemoteException, SQLException {
        return md.getMaxConnections();
    }

    public int getMaxCursorNameLength() throws RemoteException, SQLException {
        return md.getMaxCursorNameLength();
    }

    public int getMaxIndexLength() throws RemoteException, SQLException {
        return md.getMaxIndexLength();
    }

    public int getMaxProcedureNameLength() throws RemoteException, SQLException {
        return md.getMaxProcedureNameLength();
    }

    public int getMaxRowSize() throws RemoteException, SQLException {
        return md.getMaxRowSize();
    }

    public int getMaxSchemaNameLength() throws RemoteException, SQLException {
        return md.getMaxSchemaNameLength();
    }

    public int getMaxStatementLength() throws RemoteException, SQLException {
        return md.getMaxStatementLength();
    }

    public int getMaxStatements() throws RemoteException, SQLException {
        return md.getMaxStatements();
    }

    public int getMaxTableNameLength() throws RemoteException, SQLException {
        return md.getMaxTableNameLength();
    }

    public int getMaxTablesInSelect() throws RemoteException, SQLException {
        return md.getMaxTablesInSelect();
    }

    public int getMaxUserNameLength() throws RemoteException, SQLException {
        return md.getMaxUserNameLength();
    }

    public int getResultSetHoldability() throws RemoteException, SQLException {
        return md.getResultSetHoldability();
    }

    public int getSQLStateType() throws RemoteException, SQLException {
        return md.getSQLStateType();
    }

    public String getCatalogSeparator() throws RemoteException, SQLException {
        return md.getCatalogSeparator();
    }

    public String getCatalogTerm() throws RemoteException, SQLException {
        return md.getCatalogTerm();
    }

    public String getDatabaseProductName() throws RemoteException, SQLException {
        return md.getDatabaseProductName();
    }

    public String getDatabaseProductVersion() throws RemoteException, SQLException {
        return md.getDatabaseProductVersion();
    }

    /**
     * Names the H2 driver behind the prefix "RJ!", the RMI layer that serves it; the client's
     * metadata classes show the name after the "!".
     */
    public String getDriverName() throws RemoteException, SQLException {
        return "RJ!" + md.getDriverName();
    }

    public String getDriverVersion() throws RemoteException, SQLException {
        return md.getDriverVersion();
    }

    public String getExtraNameCharacters() throws RemoteException, SQLException {
        return md.getExtraNameCharacters();
    }

    public String getIdentifierQuoteString() throws RemoteException, SQLException {
        return md.getIdentifierQuoteString();
    }

    public String getNumericFunctions() throws RemoteException, SQLException {
        return md.getNumericFunctions();
    }

    public String getProcedureTerm() throws RemoteException, SQLException {
        return md.getProcedureTerm();
    }

    public String getSQLKeywords() throws RemoteException, SQLException {
        return md.getSQLKeywords();
    }

    public String getSchemaTerm() throws RemoteException, SQLException {
        return md.getSchemaTerm();
    }

    public String getSearchStringEscape() throws RemoteException, SQLException {
        return md.getSearchStringEscape();
    }

    public String getStringFunctions() throws RemoteException, SQLException {
        return md.getStringFunctions();
    }

    public String getSystemFunctions() throws RemoteException, SQLException {
        return md.getSystemFunctions();
    }

    public String getTimeDateFunctions() throws RemoteException, SQLException {
        return md.getTimeDateFunctions();
    }

    public String getURL() throws RemoteException, SQLException {
        return md.getURL();
    }

    public String getUserName() throws RemoteException, SQLException {
        return md.getUserName();
    }

    public RJResultSetInterface getAttributes(String catalog, String schemaPattern, String
        typeNamePattern, String attributeNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getAttributes(catalog, schemaPattern, typeNamePattern,
            attributeNamePattern));
    }

    public RJResultSetInterface getBestRowIdentifier(String catalog, String schema, String table,
        int scope, boolean nullable)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getBestRowIdentifier(catalog, schema, table, scope,
            nullable));
    }

    public RJResultSetInterface getCatalogs() throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getCatalogs());
    }

    public RJResultSetInterface getClientInfoProperties() throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getClientInfoProperties());
    }

    public RJResultSetInterface getColumnPrivileges(String catalog, String schema, String table,
        String columnNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getColumnPrivileges(catalog, schema, table,
            columnNamePattern));
    }

    public RJResultSetInterface getColumns(String catalog, String schemaPattern, String
        tableNamePattern, String columnNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getColumns(catalog, schemaPattern, tableNamePattern,
            columnNamePattern));
    }

    public RJResultSetInterface getCrossReference(String parentCatalog, String parentSchema,
        String parentTable, String foreignCatalog, String foreignSchema, String foreignTable)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getCrossReference(parentCatalog, parentSchema,
            parentTable, foreignCatalog, foreignSchema, foreignTable));
    }

    public RJResultSetInterface getExportedKeys(String catalog, String schema, String table)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getExportedKeys(catalog, schema, table));
    }

    public RJResultSetInterface getFunctionColumns(String catalog, String schemaPattern, String
        functionNamePattern, String columnNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getFunctionColumns(catalog, schemaPattern,
            functionNamePattern, columnNamePattern));
    }

    public RJResultSetInterface getFunctions(String catalog, String schemaPattern, String
        functionNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getFunctions(catalog, schemaPattern,
            functionNamePattern));
    }

    public RJResultSetInterface getImportedKeys(String catalog, String schema, String table)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getImportedKeys(catalog, schema, table));
    }

    public RJResultSetInterface getIndexInfo(String catalog, String schema, String table, boolean
        unique, boolean approximate)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getIndexInfo(catalog, schema, table, unique,
            approximate));
    }

    public RJResultSetInterface getPrimaryKeys(String catalog, String schema, String table)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getPrimaryKeys(catalog, schema, table));
    }

    public RJResultSetInterface getProcedureColumns(String catalog, String schemaPattern, String
        procedureNamePattern, String columnNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getProcedureColumns(catalog, schemaPattern,
            procedureNamePattern, columnNamePattern));
    }

    public RJResultSetInterface getProcedures(String catalog, String schemaPattern, String
        procedureNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getProcedures(catalog, schemaPattern,
            procedureNamePattern));
    }

    public RJResultSetInterface getPseudoColumns(String catalog, String schemaPattern, String
        tableNamePattern, String columnNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getPseudoColumns(catalog, schemaPattern,
            tableNamePattern, columnNamePattern));
    }

    public RJResultSetInterface getSchemas() throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getSchemas());
    }

    public RJResultSetInterface getSchemas(String catalog, String schemaPattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getSchemas(catalog, schemaPattern));
    }

    public RJResultSetInterface getSuperTables(String catalog, String schemaPattern, String
        tableNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getSuperTables(catalog, schemaPattern,
            tableNamePattern));
    }

    public RJResultSetInterface getSuperTypes(String catalog, String schemaPattern, String
        typeNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getSuperTypes(catalog, schemaPattern, typeNamePattern));
    }

    public RJResultSetInterface getTablePrivileges(String catalog, String schemaPattern, String
        tableNamePattern)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getTablePrivileges(catalog, schemaPattern,
            tableNamePattern));
    }

    public RJResultSetInterface getTableTypes() throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getTableTypes());
    }

    public RJResultSetInterface getTables(String catalog, String schemaPattern, String
        tableNamePattern, String[] types)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getTables(catalog, schemaPattern, tableNamePattern,
            types));
    }

    public RJResultSetInterface getTypeInfo() throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getTypeInfo());
    }

    public RJResultSetInterface getUDTs(String catalog, String schemaPattern, String
        typeNamePattern, int[] types)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getUDTs(catalog, schemaPattern, typeNamePattern, types));
    }

    public RJResultSetInterface getVersionColumns(String catalog, String schema, String table)
        throws RemoteException, SQLException {
        return RJStatementServer.wrap(md.getVersionColumns(catalog, schema, table));
    }

    public RowIdLifetime getRowIdLifetime() throws RemoteException, SQLException {
        return md.getRowIdLifetime();
    }
}

// End RJDatabaseMetaDataServer.java
