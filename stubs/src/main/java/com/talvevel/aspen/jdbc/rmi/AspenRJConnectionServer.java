/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of one driver connection, over its own H2 connection.
 */
package com.talvevel.aspen.jdbc.rmi;

import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.sdp.Peer;
import com.talvevel.aspen.server.StandInControlNode;
import com.talvevel.aspen.server.StandInStatement;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.rmi.server.Unreferenced;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;
import net.sf.quadavia.server.QuadaviaRJMedDataWrapperServer;

import org.objectweb.rmijdbc.RJCallableStatementInterface;
import org.objectweb.rmijdbc.RJCallableStatementServer;
import org.objectweb.rmijdbc.RJDatabaseMetaDataInterface;
import org.objectweb.rmijdbc.RJJdbcServer;
import org.objectweb.rmijdbc.RJPreparedStatementInterface;
import org.objectweb.rmijdbc.RJPreparedStatementServer;
import org.objectweb.rmijdbc.RJSavepointInterface;
import org.objectweb.rmijdbc.RJSavepointServer;
import org.objectweb.rmijdbc.RJStatementInterface;
import org.objectweb.rmijdbc.RJStatementServer;

/**
 * One session of the stand-in control node: every RJConnectionInterface call goes to the
 * session's H2 connection, and the Aspen calls prepare and run statements whose rows travel over
 * SDP (see StandInStatement). Exported under this name, with its interface in its own implements
 * clause, so that RMI hands out the project's AspenRJConnectionServer_Stub.
 */
public class AspenRJConnectionServer extends UnicastRemoteObject
    implements AspenRJConnectionInterface, Unreferenced
{
    private static final long serialVersionUID = 1L;

    private final StandInControlNode cn;
    private final Connection conn;
    private final long sessionId;

    /** The driver's SDP node, or null for an RMI-only connection. */
    private final NodeId driverNodeId;

    /** Tuple alignment of the driver, from its "align" property. */
    private final int alignment;

    private final Map statements = new ConcurrentHashMap();

    public AspenRJConnectionServer(
        StandInControlNode cn,
        Connection conn,
        long sessionId,
        NodeId driverNodeId,
        int alignment)
        throws RemoteException
    {
        super(
            RJJdbcServer.rmiJdbcListenerPort,
            RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.cn = cn;
        this.conn = conn;
        this.sessionId = sessionId;
        this.driverNodeId = driverNodeId;
        this.alignment = alignment;
    }

    public StandInControlNode getControlNode()
    {
        return cn;
    }

    public Connection getConnection()
    {
        return conn;
    }

    public int getAlignment()
    {
        return alignment;
    }

    /**
     * Returns the driver's SDP peer once it is connected.
     */
    public Peer getPeer()
        throws SQLException
    {
        if (driverNodeId == null) {
            throw new SQLException("no SDP node for session " + sessionId);
        }
        try {
            Peer peer = cn.awaitPeer(driverNodeId);
            if (peer == null) {
                throw new SQLException("SDP node not connected: " + driverNodeId);
            }
            return peer;
        } catch (InterruptedException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Keeps a statement that has an id.
     */
    public void register(StandInStatement stmt)
    {
        statements.put(Long.valueOf(stmt.getResult().statementId), stmt);
    }

    private StandInStatement statement(long statementId)
        throws SQLException
    {
        StandInStatement stmt =
            (StandInStatement) statements.get(Long.valueOf(statementId));
        if (stmt == null) {
            throw new SQLException("unknown statement id " + statementId);
        }
        return stmt;
    }

    private void awaitReceived()
        throws SQLException
    {
        try {
            for (Object stmt : statements.values()) {
                ((StandInStatement) stmt).awaitReceived();
            }
        } catch (InterruptedException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Stops the session's statements as the stand-in stops; the session stays until the driver
     * closes it.
     */
    public void stopStatements()
        throws SQLException
    {
        for (Object id : statements.keySet().toArray()) {
            StandInStatement stmt = (StandInStatement) statements.remove(id);
            if (stmt != null) {
                stmt.stop();
            }
        }
    }

    /**
     * The client went away without closing: the session ends.
     */
    public void unreferenced()
    {
        try {
            close();
        } catch (Exception e) {
            // the session is gone either way
        }
    }

    // implement AspenRJConnectionInterface

    public AspenPrepareResult executeStatement(String sql, int requestId)
        throws RemoteException, SQLException
    {
        return StandInStatement.execute(this, sql, requestId);
    }

    public AspenPrepareResult getPrepareResult(String sql, int requestId)
        throws RemoteException, SQLException
    {
        StandInStatement stmt = StandInStatement.prepare(this, sql, requestId);
        if (stmt == null) {
            return null;
        }
        if (stmt.getResult().isExplain) {
            // not kept: the driver runs it again through executeStatement
            stmt.dispose();
        }
        return stmt.getResult();
    }

    public void executePreparedStatement(long statementId, List paramValues)
        throws RemoteException, SQLException
    {
        statement(statementId).execute(paramValues);
    }

    public void cancelPreparedStatement(long statementId)
        throws RemoteException, SQLException
    {
        statement(statementId).cancel();
    }

    public void disposePreparedStatement(long statementId)
        throws RemoteException, SQLException
    {
        StandInStatement stmt =
            (StandInStatement) statements.remove(Long.valueOf(statementId));
        if (stmt != null) {
            stmt.dispose();
            stmt.throwRefused();
        }
    }

    public long getQuadaviaExecutingStmtId(long stmtId)
        throws RemoteException, SQLException
    {
        StandInStatement stmt =
            (StandInStatement) statements.get(Long.valueOf(stmtId));
        return ((stmt != null) && stmt.isExecuting()) ? stmtId : 0;
    }

    // implement QuadaviaRJConnectionInterface

    public long getQuadaviaSessionId()
        throws RemoteException, SQLException
    {
        return sessionId;
    }

    public String findMofId(String wrapperName)
        throws RemoteException, SQLException
    {
        return QuadaviaRJMedDataWrapperServer.findMofId(cn, wrapperName);
    }

    public QuadaviaRJMedDataWrapperInterface getWrapper(
        String mofId,
        String libraryName,
        Properties props)
        throws RemoteException, SQLException
    {
        return new QuadaviaRJMedDataWrapperServer(cn, mofId, libraryName, props);
    }

    // implement RJConnectionInterface

    public void clearWarnings()
        throws RemoteException, SQLException
    {
        conn.clearWarnings();
    }

    /**
     * Disposes the statements still open, closes the H2 connection and stops serving.
     */
    public void close()
        throws RemoteException, SQLException
    {
        for (Object id : statements.keySet().toArray()) {
            disposePreparedStatement(((Long) id).longValue());
        }
        conn.close();
        cn.sessionClosed(this);
        unexportObject(this, true);
    }

    /**
     * Commits once the expedited inserts took the rows the driver flushed before this call; a row
     * H2 refused to one of them fails the commit instead.
     */
    public void commit()
        throws RemoteException, SQLException
    {
        awaitReceived();
        for (Object stmt : statements.values()) {
            ((StandInStatement) stmt).throwRefused();
        }
        conn.commit();
    }

    public RJStatementInterface createStatement()
        throws RemoteException, SQLException
    {
        return new RJStatementServer(conn.createStatement(), this);
    }

    public RJStatementInterface createStatement(
        int resultSetType,
        int resultSetConcurrency)
        throws RemoteException, SQLException
    {
        return new RJStatementServer(
            conn.createStatement(resultSetType, resultSetConcurrency), this);
    }

    public RJStatementInterface createStatement(
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
        throws RemoteException, SQLException
    {
        return new RJStatementServer(
            conn.createStatement(
                resultSetType, resultSetConcurrency, resultSetHoldability),
            this);
    }

    public boolean getAutoCommit()
        throws RemoteException, SQLException
    {
        return conn.getAutoCommit();
    }

    public String getCatalog()
        throws RemoteException, SQLException
    {
        return conn.getCatalog();
    }

    public int getHoldability()
        throws RemoteException, SQLException
    {
        return conn.getHoldability();
    }

    public RJDatabaseMetaDataInterface getMetaData()
        throws RemoteException, SQLException
    {
        return new AspenRJDatabaseMetaDataServer(this, conn.getMetaData());
    }

    public int getTransactionIsolation()
        throws RemoteException, SQLException
    {
        return conn.getTransactionIsolation();
    }

    public Map getTypeMap()
        throws RemoteException, SQLException
    {
        return conn.getTypeMap();
    }

    public SQLWarning getWarnings()
        throws RemoteException, SQLException
    {
        return conn.getWarnings();
    }

    public boolean isClosed()
        throws RemoteException, SQLException
    {
        return conn.isClosed();
    }

    public boolean isReadOnly()
        throws RemoteException, SQLException
    {
        return conn.isReadOnly();
    }

    public String nativeSQL(String sql)
        throws RemoteException, SQLException
    {
        return conn.nativeSQL(sql);
    }

    public RJCallableStatementInterface prepareCall(String sql)
        throws RemoteException, SQLException
    {
        return new RJCallableStatementServer(conn.prepareCall(sql), this);
    }

    public RJCallableStatementInterface prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency)
        throws RemoteException, SQLException
    {
        return new RJCallableStatementServer(
            conn.prepareCall(sql, resultSetType, resultSetConcurrency), this);
    }

    public RJCallableStatementInterface prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
        throws RemoteException, SQLException
    {
        return new RJCallableStatementServer(
            conn.prepareCall(
                sql, resultSetType, resultSetConcurrency, resultSetHoldability),
            this);
    }

    public RJPreparedStatementInterface prepareStatement(String sql)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(conn.prepareStatement(sql), this);
    }

    public RJPreparedStatementInterface prepareStatement(
        String sql,
        int autoGeneratedKeys)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(
            conn.prepareStatement(sql, autoGeneratedKeys), this);
    }

    public RJPreparedStatementInterface prepareStatement(
        String sql,
        int resultSetType,
        int resultSetConcurrency)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(
            conn.prepareStatement(sql, resultSetType, resultSetConcurrency),
            this);
    }

    public RJPreparedStatementInterface prepareStatement(
        String sql,
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(
            conn.prepareStatement(
                sql, resultSetType, resultSetConcurrency, resultSetHoldability),
            this);
    }

    public RJPreparedStatementInterface prepareStatement(
        String sql,
        int[] columnIndexes)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(
            conn.prepareStatement(sql, columnIndexes), this);
    }

    public RJPreparedStatementInterface prepareStatement(
        String sql,
        String[] columnNames)
        throws RemoteException, SQLException
    {
        return new RJPreparedStatementServer(
            conn.prepareStatement(sql, columnNames), this);
    }

    public void releaseSavepoint(Savepoint savepoint)
        throws RemoteException, SQLException
    {
        conn.releaseSavepoint(RJSavepointServer.find(savepoint));
    }

    /**
     * Rolls back once the expedited inserts took the rows the driver sent before this call.
     */
    public void rollback()
        throws RemoteException, SQLException
    {
        awaitReceived();
        conn.rollback();
    }

    public void rollback(Savepoint savepoint)
        throws RemoteException, SQLException
    {
        conn.rollback(RJSavepointServer.find(savepoint));
    }

    public void setAutoCommit(boolean autoCommit)
        throws RemoteException, SQLException
    {
        conn.setAutoCommit(autoCommit);
    }

    public void setCatalog(String catalog)
        throws RemoteException, SQLException
    {
        conn.setCatalog(catalog);
    }

    public void setHoldability(int holdability)
        throws RemoteException, SQLException
    {
        conn.setHoldability(holdability);
    }

    public void setReadOnly(boolean readOnly)
        throws RemoteException, SQLException
    {
        conn.setReadOnly(readOnly);
    }

    public RJSavepointInterface setSavepoint()
        throws RemoteException, SQLException
    {
        return new RJSavepointServer(conn.setSavepoint());
    }

    public RJSavepointInterface setSavepoint(String name)
        throws RemoteException, SQLException
    {
        return new RJSavepointServer(conn.setSavepoint(name));
    }

    public void setTransactionIsolation(int level)
        throws RemoteException, SQLException
    {
        conn.setTransactionIsolation(level);
    }

    public void setTypeMap(Map typeMap)
        throws RemoteException, SQLException
    {
        conn.setTypeMap(typeMap);
    }
}

// End AspenRJConnectionServer.java
