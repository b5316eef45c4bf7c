/*
 * Stand-in for the client parameter metadata class of the RMI JDBC library, which
 * no registry serves: a java.sql.ParameterMetaData that forwards every call to the
 * remote metadata object.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Client side of a remote parameter metadata object, as
 * RJPreparedStatement.getParameterMetaData hands it out.
 */
public class RJParameterMetaData implements ParameterMetaData, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote metadata object every call goes to */
    RJParameterMetaDataInterface rmiMetadata_;

    public RJParameterMetaData(RJParameterMetaDataInterface rmiMetadata) {
        rmiMetadata_ = rmiMetadata;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public int getParameterCount() throws SQLException {
        try {
            return rmiMetadata_.getParameterCount();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getParameterClassName(int param) throws SQLException {
        try {
            return rmiMetadata_.getParameterClassName(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getParameterMode(int param) throws SQLException {
        try {
            return rmiMetadata_.getParameterMode(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getParameterType(int param) throws SQLException {
        try {
            return rmiMetadata_.getParameterType(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getParameterTypeName(int param) throws SQLException {
        try {
            return rmiMetadata_.getParameterTypeName(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getPrecision(int param) throws SQLException {
        try {
            return rmiMetadata_.getPrecision(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int getScale(int param) throws SQLException {
        try {
            return rmiMetadata_.getScale(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int isNullable(int param) throws SQLException {
        try {
            return rmiMetadata_.isNullable(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public boolean isSigned(int param) throws SQLException {
        try {
            return rmiMetadata_.isSigned(param);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }
}
