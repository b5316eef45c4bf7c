/*
 * Stand-in for the client database metadata class of the RMI JDBC library, which
 * no registry serves: a java.sql.DatabaseMetaData that forwards every call to the
 * remote metadata object.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Client side of a remote database metadata object. Result sets are wrapped in
 * RJResultSet without a statement.
 */
public class RJDatabaseMetaData implements DatabaseMetaData, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote metadata object every call goes to */
    RJDatabaseMetaDataInterface rmiMetadata_;

    public RJDatabaseMetaData(RJDatabaseMetaDataInterface rmiMetadata) {
        rmiMetadata_ = rmiMetadata;
    }

    /** Not kept: the remote side has no connection to hand back. */
    public Connection getConnection() throws SQLException {
        // The java.sql.DatabaseMetaData contract has getConnection return the connection that
        // produced this metadata object. This stub throws SQLFeatureNotSupportedException on every
        // call instead.
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * The java.sql.Wrapper contract has unwrap return this object, or an object it wraps, when
     * that object implements iface, and throw SQLException only when none does. This stub throws
     * SQLFeatureNotSupportedException for every iface, including DatabaseMetaData itself.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * The java.sql.Wrapper contract has isWrapperFor answer true or false, and it is meant as a
     * cheap check before unwrap. This stub throws SQLFeatureNotSupportedException for every iface,
     * so callers that probe with it fail rather than get false.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean allProceduresAreCallable() throws SQLException {
        try {
            return rmiMetadata_.allProceduresAreCallable();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean allTablesAreSelectable() throws SQLException {
        try {
            return rmiMetadata_.allTablesAreSelectable();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        try {
            return rmiMetadata_.autoCommitFailureClosesAllResultSets();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        try {
            return rmiMetadata_.dataDefinitionCausesTransactionCommit();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        try {
            return rmiMetadata_.dataDefinitionIgnoredInTransactions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean deletesAreDetected(int type) throws SQLException {
        try {
            return rmiMetadata_.deletesAreDetected(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        try {
            return rmiMetadata_.doesMaxRowSizeIncludeBlobs();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean generatedKeyAlwaysReturned() throws SQLException {
        try {
            return rmiMetadata_.generatedKeyAlwaysReturned();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean insertsAreDetected(int type) throws SQLException {
        try {
            return rmiMetadata_.insertsAreDetected(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isCatalogAtStart() throws SQLException {
        try {
            return rmiMetadata_.isCatalogAtStart();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isReadOnly() throws SQLException {
        try {
            return rmiMetadata_.isReadOnly();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean locatorsUpdateCopy() throws SQLException {
        try {
            return rmiMetadata_.locatorsUpdateCopy();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean nullPlusNonNullIsNull() throws SQLException {
        try {
            return rmiMetadata_.nullPlusNonNullIsNull();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean nullsAreSortedAtEnd() throws SQLException {
        try {
            return rmiMetadata_.nullsAreSortedAtEnd();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean nullsAreSortedAtStart() throws SQLException {
        try {
            return rmiMetadata_.nullsAreSortedAtStart();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean nullsAreSortedHigh() throws SQLException {
        try {
            return rmiMetadata_.nullsAreSortedHigh();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean nullsAreSortedLow() throws SQLException {
        try {
            return rmiMetadata_.nullsAreSortedLow();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean othersDeletesAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.othersDeletesAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean othersInsertsAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.othersInsertsAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean othersUpdatesAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.othersUpdatesAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean ownDeletesAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.ownDeletesAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean ownInsertsAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.ownInsertsAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean ownUpdatesAreVisible(int type) throws SQLException {
        try {
            return rmiMetadata_.ownUpdatesAreVisible(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesLowerCaseIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesLowerCaseIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesLowerCaseQuotedIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesMixedCaseIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesMixedCaseQuotedIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesUpperCaseIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.storesUpperCaseQuotedIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsANSI92EntryLevelSQL() throws SQLException {
        try {
            return rmiMetadata_.supportsANSI92EntryLevelSQL();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsANSI92FullSQL() throws SQLException {
        try {
            return rmiMetadata_.supportsANSI92FullSQL();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsANSI92IntermediateSQL() throws SQLException {
        try {
            return rmiMetadata_.supportsANSI92IntermediateSQL();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsAlterTableWithAddColumn() throws SQLException {
        try {
            return rmiMetadata_.supportsAlterTableWithAddColumn();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsAlterTableWithDropColumn() throws SQLException {
        try {
            return rmiMetadata_.supportsAlterTableWithDropColumn();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsBatchUpdates() throws SQLException {
        try {
            return rmiMetadata_.supportsBatchUpdates();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCatalogsInDataManipulation() throws SQLException {
        try {
            return rmiMetadata_.supportsCatalogsInDataManipulation();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsCatalogsInIndexDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsCatalogsInPrivilegeDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException {
        try {
            return rmiMetadata_.supportsCatalogsInProcedureCalls();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsCatalogsInTableDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsColumnAliasing() throws SQLException {
        try {
            return rmiMetadata_.supportsColumnAliasing();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsConvert() throws SQLException {
        try {
            return rmiMetadata_.supportsConvert();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsConvert(int fromType, int toType) throws SQLException {
        try {
            return rmiMetadata_.supportsConvert(fromType, toType);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCoreSQLGrammar() throws SQLException {
        try {
            return rmiMetadata_.supportsCoreSQLGrammar();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException {
        try {
            return rmiMetadata_.supportsCorrelatedSubqueries();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
        try {
            return rmiMetadata_.supportsDataDefinitionAndDataManipulationTransactions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
        try {
            return rmiMetadata_.supportsDataManipulationTransactionsOnly();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsDifferentTableCorrelationNames() throws SQLException {
        try {
            return rmiMetadata_.supportsDifferentTableCorrelationNames();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsExpressionsInOrderBy() throws SQLException {
        try {
            return rmiMetadata_.supportsExpressionsInOrderBy();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException {
        try {
            return rmiMetadata_.supportsExtendedSQLGrammar();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsFullOuterJoins() throws SQLException {
        try {
            return rmiMetadata_.supportsFullOuterJoins();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsGetGeneratedKeys() throws SQLException {
        try {
            return rmiMetadata_.supportsGetGeneratedKeys();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsGroupBy() throws SQLException {
        try {
            return rmiMetadata_.supportsGroupBy();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException {
        try {
            return rmiMetadata_.supportsGroupByBeyondSelect();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsGroupByUnrelated() throws SQLException {
        try {
            return rmiMetadata_.supportsGroupByUnrelated();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        try {
            return rmiMetadata_.supportsIntegrityEnhancementFacility();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsLikeEscapeClause() throws SQLException {
        try {
            return rmiMetadata_.supportsLikeEscapeClause();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsLimitedOuterJoins() throws SQLException {
        try {
            return rmiMetadata_.supportsLimitedOuterJoins();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMinimumSQLGrammar() throws SQLException {
        try {
            return rmiMetadata_.supportsMinimumSQLGrammar();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMixedCaseIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.supportsMixedCaseIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
        try {
            return rmiMetadata_.supportsMixedCaseQuotedIdentifiers();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMultipleOpenResults() throws SQLException {
        try {
            return rmiMetadata_.supportsMultipleOpenResults();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMultipleResultSets() throws SQLException {
        try {
            return rmiMetadata_.supportsMultipleResultSets();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsMultipleTransactions() throws SQLException {
        try {
            return rmiMetadata_.supportsMultipleTransactions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsNamedParameters() throws SQLException {
        try {
            return rmiMetadata_.supportsNamedParameters();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsNonNullableColumns() throws SQLException {
        try {
            return rmiMetadata_.supportsNonNullableColumns();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
        try {
            return rmiMetadata_.supportsOpenCursorsAcrossCommit();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
        try {
            return rmiMetadata_.supportsOpenCursorsAcrossRollback();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
        try {
            return rmiMetadata_.supportsOpenStatementsAcrossCommit();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
        try {
            return rmiMetadata_.supportsOpenStatementsAcrossRollback();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOrderByUnrelated() throws SQLException {
        try {
            return rmiMetadata_.supportsOrderByUnrelated();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsOuterJoins() throws SQLException {
        try {
            return rmiMetadata_.supportsOuterJoins();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsPositionedDelete() throws SQLException {
        try {
            return rmiMetadata_.supportsPositionedDelete();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsPositionedUpdate() throws SQLException {
        try {
            return rmiMetadata_.supportsPositionedUpdate();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        try {
            return rmiMetadata_.supportsResultSetConcurrency(type, concurrency);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsResultSetHoldability(int holdability) throws SQLException {
        try {
            return rmiMetadata_.supportsResultSetHoldability(holdability);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsResultSetType(int type) throws SQLException {
        try {
            return rmiMetadata_.supportsResultSetType(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSavepoints() throws SQLException {
        try {
            return rmiMetadata_.supportsSavepoints();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSchemasInDataManipulation() throws SQLException {
        try {
            return rmiMetadata_.supportsSchemasInDataManipulation();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsSchemasInIndexDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsSchemasInPrivilegeDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException {
        try {
            return rmiMetadata_.supportsSchemasInProcedureCalls();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException {
        try {
            return rmiMetadata_.supportsSchemasInTableDefinitions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSelectForUpdate() throws SQLException {
        try {
            return rmiMetadata_.supportsSelectForUpdate();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsStatementPooling() throws SQLException {
        try {
            return rmiMetadata_.supportsStatementPooling();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        try {
            return rmiMetadata_.supportsStoredFunctionsUsingCallSyntax();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsStoredProcedures() throws SQLException {
        try {
            return rmiMetadata_.supportsStoredProcedures();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSubqueriesInComparisons() throws SQLException {
        try {
            return rmiMetadata_.supportsSubqueriesInComparisons();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSubqueriesInExists() throws SQLException {
        try {
            return rmiMetadata_.supportsSubqueriesInExists();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSubqueriesInIns() throws SQLException {
        try {
            return rmiMetadata_.supportsSubqueriesInIns();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException {
        try {
            return rmiMetadata_.supportsSubqueriesInQuantifieds();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsTableCorrelationNames() throws SQLException {
        try {
            return rmiMetadata_.supportsTableCorrelationNames();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
        try {
            return rmiMetadata_.supportsTransactionIsolationLevel(level);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsTransactions() throws SQLException {
        try {
            return rmiMetadata_.supportsTransactions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsUnion() throws SQLException {
        try {
            return rmiMetadata_.supportsUnion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean supportsUnionAll() throws SQLException {
        try {
            return rmiMetadata_.supportsUnionAll();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean updatesAreDetected(int type) throws SQLException {
        try {
            return rmiMetadata_.updatesAreDetected(type);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean usesLocalFilePerTable() throws SQLException {
        try {
            return rmiMetadata_.usesLocalFilePerTable();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean usesLocalFiles() throws SQLException {
        try {
            return rmiMetadata_.usesLocalFiles();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getDatabaseMajorVersion() throws SQLException {
        try {
            return rmiMetadata_.getDatabaseMajorVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getDatabaseMinorVersion() throws SQLException {
        try {
            return rmiMetadata_.getDatabaseMinorVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getDefaultTransactionIsolation() throws SQLException {
        try {
            return rmiMetadata_.getDefaultTransactionIsolation();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** Throws IllegalStateException if the remote call fails: the method declares no SQLException. */
    public int getDriverMajorVersion() {
        try {
            return rmiMetadata_.getDriverMajorVersion();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Throws IllegalStateException if the remote call fails: the method declares no SQLException. */
    public int getDriverMinorVersion() {
        try {
            return rmiMetadata_.getDriverMinorVersion();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public int getJDBCMajorVersion() throws SQLException {
        try {
            return rmiMetadata_.getJDBCMajorVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getJDBCMinorVersion() throws SQLException {
        try {
            return rmiMetadata_.getJDBCMinorVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxBinaryLiteralLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxBinaryLiteralLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxCatalogNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxCatalogNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxCharLiteralLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxCharLiteralLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnsInGroupBy() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnsInGroupBy();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnsInIndex() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnsInIndex();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnsInOrderBy() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnsInOrderBy();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnsInSelect() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnsInSelect();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxColumnsInTable() throws SQLException {
        try {
            return rmiMetadata_.getMaxColumnsInTable();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxConnections() throws SQLException {
        try {
            return rmiMetadata_.getMaxConnections();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxCursorNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxCursorNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxIndexLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxIndexLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxProcedureNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxProcedureNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxRowSize() throws SQLException {
        try {
            return rmiMetadata_.getMaxRowSize();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxSchemaNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxSchemaNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxStatementLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxStatementLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxStatements() throws SQLException {
        try {
            return rmiMetadata_.getMaxStatements();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxTableNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxTableNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxTablesInSelect() throws SQLException {
        try {
            return rmiMetadata_.getMaxTablesInSelect();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getMaxUserNameLength() throws SQLException {
        try {
            return rmiMetadata_.getMaxUserNameLength();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getResultSetHoldability() throws SQLException {
        try {
            return rmiMetadata_.getResultSetHoldability();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getSQLStateType() throws SQLException {
        try {
            return rmiMetadata_.getSQLStateType();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getCatalogSeparator() throws SQLException {
        try {
            return rmiMetadata_.getCatalogSeparator();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getCatalogTerm() throws SQLException {
        try {
            return rmiMetadata_.getCatalogTerm();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getDatabaseProductName() throws SQLException {
        try {
            return rmiMetadata_.getDatabaseProductName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getDatabaseProductVersion() throws SQLException {
        try {
            return rmiMetadata_.getDatabaseProductVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getDriverName() throws SQLException {
        try {
            return rmiMetadata_.getDriverName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getDriverVersion() throws SQLException {
        try {
            return rmiMetadata_.getDriverVersion();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getExtraNameCharacters() throws SQLException {
        try {
            return rmiMetadata_.getExtraNameCharacters();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getIdentifierQuoteString() throws SQLException {
        try {
            return rmiMetadata_.getIdentifierQuoteString();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getNumericFunctions() throws SQLException {
        try {
            return rmiMetadata_.getNumericFunctions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getProcedureTerm() throws SQLException {
        try {
            return rmiMetadata_.getProcedureTerm();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSQLKeywords() throws SQLException {
        try {
            return rmiMetadata_.getSQLKeywords();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSchemaTerm() throws SQLException {
        try {
            return rmiMetadata_.getSchemaTerm();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSearchStringEscape() throws SQLException {
        try {
            return rmiMetadata_.getSearchStringEscape();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getStringFunctions() throws SQLException {
        try {
            return rmiMetadata_.getStringFunctions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSystemFunctions() throws SQLException {
        try {
            return rmiMetadata_.getSystemFunctions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getTimeDateFunctions() throws SQLException {
        try {
            return rmiMetadata_.getTimeDateFunctions();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getURL() throws SQLException {
        try {
            return rmiMetadata_.getURL();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getUserName() throws SQLException {
        try {
            return rmiMetadata_.getUserName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getAttributes(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        String attributeNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getAttributes(
                    catalog,
                    schemaPattern,
                    typeNamePattern,
                    attributeNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getBestRowIdentifier(
        String catalog,
        String schema,
        String table,
        int scope,
        boolean nullable)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getBestRowIdentifier(catalog, schema, table, scope, nullable),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getCatalogs() throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getCatalogs(), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getClientInfoProperties() throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getClientInfoProperties(), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getColumnPrivileges(
        String catalog,
        String schema,
        String table,
        String columnNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getColumnPrivileges(catalog, schema, table, columnNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getColumns(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getColumns(
                    catalog,
                    schemaPattern,
                    tableNamePattern,
                    columnNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getCrossReference(
        String parentCatalog,
        String parentSchema,
        String parentTable,
        String foreignCatalog,
        String foreignSchema,
        String foreignTable)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getCrossReference(
                    parentCatalog,
                    parentSchema,
                    parentTable,
                    foreignCatalog,
                    foreignSchema,
                    foreignTable),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getExportedKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        try {
            return new RJResultSet(rmiMetadata_.getExportedKeys(catalog, schema, table), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getFunctionColumns(
        String catalog,
        String schemaPattern,
        String functionNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getFunctionColumns(
                    catalog,
                    schemaPattern,
                    functionNamePattern,
                    columnNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getFunctions(
        String catalog,
        String schemaPattern,
        String functionNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getFunctions(catalog, schemaPattern, functionNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getImportedKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        try {
            return new RJResultSet(rmiMetadata_.getImportedKeys(catalog, schema, table), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getIndexInfo(
        String catalog,
        String schema,
        String table,
        boolean unique,
        boolean approximate)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getIndexInfo(catalog, schema, table, unique, approximate),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getPrimaryKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        try {
            return new RJResultSet(rmiMetadata_.getPrimaryKeys(catalog, schema, table), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getProcedureColumns(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getProcedureColumns(
                    catalog,
                    schemaPattern,
                    procedureNamePattern,
                    columnNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getProcedures(
        String catalog,
        String schemaPattern,
        String procedureNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getProcedures(catalog, schemaPattern, procedureNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getPseudoColumns(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getPseudoColumns(
                    catalog,
                    schemaPattern,
                    tableNamePattern,
                    columnNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getSchemas() throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getSchemas(), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getSchemas(catalog, schemaPattern), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getSuperTables(
        String catalog,
        String schemaPattern,
        String tableNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getSuperTables(catalog, schemaPattern, tableNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getSuperTypes(
        String catalog,
        String schemaPattern,
        String typeNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getSuperTypes(catalog, schemaPattern, typeNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getTablePrivileges(
        String catalog,
        String schemaPattern,
        String tableNamePattern)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getTablePrivileges(catalog, schemaPattern, tableNamePattern),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getTableTypes() throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getTableTypes(), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getTables(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String[] types)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getTables(catalog, schemaPattern, tableNamePattern, types),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getTypeInfo() throws SQLException {
        try {
            return new RJResultSet(rmiMetadata_.getTypeInfo(), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getUDTs(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        int[] types)
        throws SQLException
    {
        try {
            return new RJResultSet(
                rmiMetadata_.getUDTs(catalog, schemaPattern, typeNamePattern, types),
                null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public ResultSet getVersionColumns(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        try {
            return new RJResultSet(rmiMetadata_.getVersionColumns(catalog, schema, table), null);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public RowIdLifetime getRowIdLifetime() throws SQLException {
        try {
            return rmiMetadata_.getRowIdLifetime();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }
}
