/*
 * Stand-in for the client result set metadata class of the RMI JDBC library,
 * which no registry serves: a java.sql.ResultSetMetaData that forwards every call
 * to the remote metadata object.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Client side of a remote result set metadata object, as RJResultSet.getMetaData
 * and RJPreparedStatement.getMetaData hand it out.
 */
public class RJResultSetMetaData implements ResultSetMetaData, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote metadata object every call goes to */
    RJResultSetMetaDataInterface rmiMetadata_;

    public RJResultSetMetaData(RJResultSetMetaDataInterface rmiMetadata) {
        rmiMetadata_ = rmiMetadata;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public String getCatalogName(int column) throws SQLException {
        try {
            return rmiMetadata_.getCatalogName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getColumnClassName(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnClassName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getColumnCount() throws SQLException {
        try {
            return rmiMetadata_.getColumnCount();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnDisplaySize(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getColumnLabel(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnLabel(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getColumnName(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getColumnType(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnType(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getColumnTypeName(int column) throws SQLException {
        try {
            return rmiMetadata_.getColumnTypeName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getPrecision(int column) throws SQLException {
        try {
            return rmiMetadata_.getPrecision(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getScale(int column) throws SQLException {
        try {
            return rmiMetadata_.getScale(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSchemaName(int column) throws SQLException {
        try {
            return rmiMetadata_.getSchemaName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getTableName(int column) throws SQLException {
        try {
            return rmiMetadata_.getTableName(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        try {
            return rmiMetadata_.isAutoIncrement(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        try {
            return rmiMetadata_.isCaseSensitive(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isCurrency(int column) throws SQLException {
        try {
            return rmiMetadata_.isCurrency(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        try {
            return rmiMetadata_.isDefinitelyWritable(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int isNullable(int column) throws SQLException {
        try {
            return rmiMetadata_.isNullable(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isReadOnly(int column) throws SQLException {
        try {
            return rmiMetadata_.isReadOnly(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isSearchable(int column) throws SQLException {
        try {
            return rmiMetadata_.isSearchable(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isSigned(int column) throws SQLException {
        try {
            return rmiMetadata_.isSigned(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isWritable(int column) throws SQLException {
        try {
            return rmiMetadata_.isWritable(column);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }
}
