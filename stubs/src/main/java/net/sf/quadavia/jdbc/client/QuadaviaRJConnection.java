/*
 * Stand-in for the Quadavia RMI client connection, which no registry serves: the
 * superclass of AspenRJConnection, a java.sql.Connection that forwards to the
 * remote connection rmiConnection_.
 */
package net.sf.quadavia.jdbc.client;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import net.sf.quadavia.jdbc.QuadaviaConnection;
import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;

import org.objectweb.rmijdbc.RJCallableStatement;
import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJDatabaseMetaData;
import org.objectweb.rmijdbc.RJSavepoint;

/**
 * Client side of a remote connection; the subclass creates the statements.
 * Metadata, callable statements and savepoints come back wrapped in the RMI JDBC
 * client classes; only such a savepoint can be passed back. The JDBC 4 additions
 * are not supported.
 */
public abstract class QuadaviaRJConnection
    implements QuadaviaConnection, Serializable
{
    private static final long serialVersionUID = 1L;

    private static final Logger tracer =
        Logger.getLogger(QuadaviaRJConnection.class.getName());

    /** the remote connection; subclasses set it to null once closed */
    protected RJConnectionInterface rmiConnection_;

    public QuadaviaRJConnection(RJConnectionInterface rmiConnection)
    {
        rmiConnection_ = rmiConnection;
    }

    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        try {
            return new RJDatabaseMetaData(rmiConnection_.getMetaData());
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void clearWarnings()
        throws SQLException
    {
        try {
            rmiConnection_.clearWarnings();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void commit()
        throws SQLException
    {
        try {
            rmiConnection_.commit();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public String getCatalog()
        throws SQLException
    {
        try {
            return rmiConnection_.getCatalog();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public int getHoldability()
        throws SQLException
    {
        try {
            return rmiConnection_.getHoldability();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public int getTransactionIsolation()
        throws SQLException
    {
        try {
            return rmiConnection_.getTransactionIsolation();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public Map<String, Class<?>> getTypeMap()
        throws SQLException
    {
        try {
            return rmiConnection_.getTypeMap();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public SQLWarning getWarnings()
        throws SQLException
    {
        try {
            return rmiConnection_.getWarnings();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public boolean isClosed()
        throws SQLException
    {
        try {
            return rmiConnection_.isClosed();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public boolean isReadOnly()
        throws SQLException
    {
        try {
            return rmiConnection_.isReadOnly();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public String nativeSQL(String sql)
        throws SQLException
    {
        try {
            return rmiConnection_.nativeSQL(sql);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void rollback()
        throws SQLException
    {
        try {
            rmiConnection_.rollback();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setAutoCommit(boolean autoCommit)
        throws SQLException
    {
        try {
            rmiConnection_.setAutoCommit(autoCommit);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setCatalog(String catalog)
        throws SQLException
    {
        try {
            rmiConnection_.setCatalog(catalog);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setHoldability(int holdability)
        throws SQLException
    {
        try {
            rmiConnection_.setHoldability(holdability);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setReadOnly(boolean readOnly)
        throws SQLException
    {
        try {
            rmiConnection_.setReadOnly(readOnly);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setTransactionIsolation(int level)
        throws SQLException
    {
        try {
            rmiConnection_.setTransactionIsolation(level);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void setTypeMap(Map<String, Class<?>> map)
        throws SQLException
    {
        try {
            rmiConnection_.setTypeMap(map);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void close()
        throws SQLException
    {
        try {
            rmiConnection_.close();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public CallableStatement prepareCall(String sql)
        throws SQLException
    {
        try {
            return new RJCallableStatement(rmiConnection_.prepareCall(sql));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        try {
            return new RJCallableStatement(
                rmiConnection_.prepareCall(sql, resultSetType, resultSetConcurrency));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public CallableStatement prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
        throws SQLException
    {
        try {
            return new RJCallableStatement(
                rmiConnection_.prepareCall(
                    sql, resultSetType, resultSetConcurrency, resultSetHoldability));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public Savepoint setSavepoint()
        throws SQLException
    {
        try {
            return new RJSavepoint(rmiConnection_.setSavepoint());
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public Savepoint setSavepoint(String name)
        throws SQLException
    {
        try {
            return new RJSavepoint(rmiConnection_.setSavepoint(name));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void releaseSavepoint(Savepoint savepoint)
        throws SQLException
    {
        try {
            rmiConnection_.releaseSavepoint(savepoint);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public void rollback(Savepoint savepoint)
        throws SQLException
    {
        try {
            rmiConnection_.rollback(savepoint);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    // Not supported: the JDBC 4 additions

    public Clob createClob()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Blob createBlob()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public NClob createNClob()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public SQLXML createSQLXML()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isValid(int timeout)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public String getClientInfo(String name)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Properties getClientInfo()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Array createArrayOf(String typeName, Object[] elements)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Struct createStruct(String typeName, Object[] attributes)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setSchema(String schema)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public String getSchema()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void abort(Executor executor)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNetworkTimeout(Executor executor, int milliseconds)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int getNetworkTimeout()
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> iface)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setClientInfo(String name, String value)
        throws SQLClientInfoException
    {
        throw new SQLClientInfoException(
            "client info not supported", null, new SQLFeatureNotSupportedException());
    }

    public void setClientInfo(Properties properties)
        throws SQLClientInfoException
    {
        throw new SQLClientInfoException(
            "client info not supported", null, new SQLFeatureNotSupportedException());
    }
}
