/*
 * Client-side JDBC connection that wraps a remote RMI connection stored by the superclass. When
 * the remote side implements the Aspen interface, it routes prepare, execute, cancel and dispose
 * calls through that interface. Every statement created by createStatement, and every statement
 * made by the distributed branch of the one-argument prepareStatement, goes into openStmts. commit
 * flushes each tracked statement before committing, and close drains SDP link events, closes
 * leftover statements, removes the event listener, closes the remote connection and notifies the
 * driver. The connection counts as closed when the closed flag is set or when the driver or remote
 * reference has been nulled, and checkOpen guards most JDBC calls with that test.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface;
import com.talvevel.aspen.jdbc.rmi.AspenRJDatabaseMetaData;
import com.talvevel.aspen.jdbc.rmi.AspenRJDatabaseMetaDataInterface;
import com.talvevel.aspen.sdp.LinkEventCallback;
import com.talvevel.aspen.sdp.StreamingDataProtocol;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;
import com.talvevel.jdbc.Driver;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.quadavia.fennel.tuple.FennelTupleAccessor;
import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;
import net.sf.quadavia.jdbc.QuadaviaMedDataWrapperInfo;
import net.sf.quadavia.jdbc.client.QuadaviaRJConnection;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;

import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJPreparedStatement;
import org.objectweb.rmijdbc.RJPreparedStatementInterface;
import org.objectweb.rmijdbc.RJStatementInterface;

/**
 * Subclass of QuadaviaRJConnection that is selected if 
 * the remote JVM implements AspenRJConnectionInterface.
 */
public class AspenRJConnection
    extends QuadaviaRJConnection
    implements Serializable, AspenConnection {

    /**
     * Message of the SQLException that checkOpen throws once isClosedInternal reports the
     * connection as closed.
     */
    public static final String ERRMSG_CLOSED = "connection closed";

    private static final long serialVersionUID = -3658120366751004740L;
    
    /**
     * Shared logger, also passed to QuadaviaJdbcUtil.newSqlException so that each RemoteException
     * caught in this class is turned into an SQLException.
     */
    private static Logger tracer =
        AspenClientTrace.getAspenJdbcTracer();

    /**
     * Driver that supplies SDP state and request ids and is told when the connection closes. close
     * sets it to null, and a null driver alone makes isClosedInternal and isClosed report closed.
     */
    private Driver jdbcDriver;

    /**
     * List of statements that haven't been explicitly closed.
     */
    private final ArrayList openStmts = new ArrayList();

    /**
     * Listener for SDP events on the control node, created only when the driver has SDP state.
     * close drains it and removes it from the shared notifier, as does finalize, and both then set
     * it to null.
     */
    private AspenJdbcEventNotifier.NodeIdEventListener listener;

    /**
     * Selects the path in getMetaData and in prepareStatement(String). When true, both use the
     * Aspen remote interface; when false, both use the plain RMI objects. It starts false and
     * changes only through setDistributed.
     */
    private boolean distributed = false;
    
    /**
     * Set by close and never cleared. isClosedInternal also treats a null driver or a null remote
     * connection as closed, whatever this flag holds.
     */
    private boolean closed;
    
    /**
     * Cached value that getAutoCommit returns without a remote call. It starts true and is updated
     * only after a successful setAutoCommit.
     */
    private boolean autoCommit;
    
    /**
     * Only stored and returned by this class.
     */
    private boolean keepStats = false;

    /**
     * Copied into each distributed prepared statement that gets a prepare result, at the moment it
     * is prepared. DDL statements get 1 instead.
     */
    private int sendBufSizeInTuples = 64;

    /**
     * Alignment reported by getBufferAlignment. setBufferAlignment replaces it only with a nonzero
     * multiple of 4.
     */
    private int tupleAlignment = FennelTupleAccessor.TUPLE_ALIGN_JVM;

    /**
     * Creates a new AspenRJConnection
     */
    AspenRJConnection(RJConnectionInterface rmiconn, Driver jdbcDriver)
    {
        // The superclass keeps rmiConnection_, which every remote call below reads and which close
        // later sets to null.
        super(rmiconn);
        this.jdbcDriver = jdbcDriver;
        closed = false;
        autoCommit = true;
        // The remote type is only logged here. A non-Aspen remote still yields a working object
        // unless assertions are enabled, but getAspenRmiConn then returns null, so most Aspen
        // calls do nothing or return null or 0.
        if (rmiconn instanceof AspenRJConnectionInterface) {
            if (tracer.isLoggable(Level.FINE)) {
                tracer.fine("AspenConnection created with AspenRJConnection");
                tracer.fine("remote conn: " + rmiConnection_);
            }
        } else {
            tracer.fine("AspenConnection created with QuadaviaRJConnection");
            assert(false) : "QuadaviaRJConnection still used";
        }
        // With SDP state, a listener keyed by the control node's id is registered. Without it,
        // listener stays null and close skips the event drain.
        SdpState sdpState = jdbcDriver.getSdpState();
        if (sdpState != null) {
            listener = SdpState.eventNotifier.createEventListener(sdpState.getControlNode().nodeId);

            if (tracer.isLoggable(Level.FINE)) {
                tracer.fine("SDP event notifications enabled, " +
                            "listener="+listener+" on "+this);
            }
        } else if (tracer.isLoggable(Level.FINE)) {
            tracer.fine("sdpState null, SDP event notifications " +
                        "disabled on "+this);
        }
    }

    public void setDistributed(boolean distributed) {
        this.distributed = distributed;
    }

    public boolean isDistributed() {
        return distributed;
    }

    /**
     * Unchecked cast: a remote object lacking the Quadavia interface makes findMofId and
     * getWrapper throw ClassCastException.
     */
    protected QuadaviaRJConnectionInterface getQuadaviaRmiConn() {
        return (QuadaviaRJConnectionInterface) rmiConnection_;
    }

    /**
     * Returns null rather than throwing when the remote side lacks the Aspen interface, and
     * callers treat null as a case with nothing to send.
     */
    protected AspenRJConnectionInterface getAspenRmiConn() {
        AspenRJConnectionInterface aspenRmiConn = null;
        if (rmiConnection_ instanceof AspenRJConnectionInterface) {
            aspenRmiConn = (AspenRJConnectionInterface) rmiConnection_;
        }
        return aspenRmiConn;
    }

    public long getQuadaviaSessionId()
        throws SQLException {
        try {
            // No null check on the result of getAspenRmiConn here, so this call requires the
            // remote side to implement the Aspen interface.
            return getAspenRmiConn().getQuadaviaSessionId();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public long getQuadaviaExecutingStmtId(long statementId)
        throws SQLException {

        try {
            AspenRJConnectionInterface rmiConn = getAspenRmiConn();
            // A non-Aspen remote reports 0 instead of failing.
            if (rmiConn == null) {
                return 0;
            }
            return rmiConn.getQuadaviaExecutingStmtId(statementId);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    /**
     * Gets the number of tuples to buffer on the client before sending the
     * rows over the network to the server.
     *
     * @see AspenRJConnection#setSendBufSizeInTuples
     *
     * @return the maximum number of rows to buffer
     */
    public int getSendBufSizeInTuples()
    {
        return sendBufSizeInTuples;
    }

    /**
     * Sets the maximum number of tuples to buffer on the client before sending
     * the rows over the network to the server.
     *
     * This value can be overridden on a per statement basis by calling
     * {@link AspenPreparedStatement#setSendBufSizeInTuples(int)}.
     *
     * @param sendBufSizeInTuples the maximum number of tuples to buffer on the
     * client before sending the tuples over the network to the server. To turn
     * on buffering the value must be greater than 1.
     */
    public void setSendBufSizeInTuples(int sendBufSizeInTuples)
    {
        // Stored without a range check. Because the value is copied at prepare time, a later
        // change affects only statements prepared afterwards.
        this.sendBufSizeInTuples = sendBufSizeInTuples;
    }

    public String findMofId(String wrapperName) throws SQLException {
        try {
            return getQuadaviaRmiConn().findMofId(wrapperName);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public QuadaviaMedDataWrapperInfo getWrapper(
        String mofId,
        String libraryName,
        Properties options)
        throws SQLException
        {
        try {
            QuadaviaRJMedDataWrapperInterface wrapper =
                getQuadaviaRmiConn().getWrapper(mofId, 
                                               libraryName, 
                                               options);
            // The remote wrapper handle is returned inside a client-side AspenMedDataWrapper.
            return new AspenMedDataWrapper(wrapper);
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        checkOpen();
        DatabaseMetaData clientMeta = null;
        // Distributed path: the server-side metadata object must implement the Aspen metadata
        // interface and is wrapped together with this connection on the client.
        if (distributed) {
            AspenRJConnectionInterface rmiConn = getAspenRmiConn();
            assert(rmiConn != null) :
                "unexpected rmiConn: "+rmiConnection_;

            AspenRJDatabaseMetaDataInterface serverMeta = null;
            try {
                serverMeta = (AspenRJDatabaseMetaDataInterface) rmiConn.getMetaData();
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }

            clientMeta = new AspenRJDatabaseMetaData(this, serverMeta);
        } else {
            // Non-distributed path: the superclass metadata goes inside a dynamic proxy, so every
            // DatabaseMetaData call made on the result passes through the
            // AspenJdbcDatabaseMetaData handler.
            DatabaseMetaData rmiMeta = super.getMetaData();
            // The proxy is defined in the loader of java.sql.DatabaseMetaData (the platform
            // loader). The Class is cached in a static field on first use.
            clientMeta = (DatabaseMetaData) 
                Proxy.newProxyInstance(
                    DatabaseMetaData.class.getClassLoader(),
                    new Class[] {
                        databaseMetaDataClass == null ? (databaseMetaDataClass = loadClass("java.sql.DatabaseMetaData")) : databaseMetaDataClass }, 
                    new AspenJdbcDatabaseMetaData(this, rmiMeta));
        }

        return clientMeta;
    }

    public Driver getDriver() {
        return jdbcDriver;
    }

    StreamingDataProtocol getSdp() {
        // Requires the driver to have SDP state; when getSdpState returns null, this line throws
        // NullPointerException.
        SdpState sdpState = jdbcDriver.getSdpState();
        return sdpState.sdp;
    }


    // implement AspenConnection

    public AspenPrepareResult executeStatement(String sql, int requestId)
        throws SQLException
    {
        // Returns null when the remote side lacks the Aspen interface, without contacting the
        // server.
        AspenPrepareResult res = null;
        AspenRJConnectionInterface rmiConn = getAspenRmiConn();
        if (rmiConn != null) {
            try {
                res = rmiConn.executeStatement(sql, requestId);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
        return res;
    }

    public AspenPrepareResult getPrepareResult(String sql, int requestId)
        throws SQLException
    {
        // A null result, whether from a non-Aspen remote or from the server itself, makes
        // prepareStatement build a DDL statement.
        AspenPrepareResult res = null;
        AspenRJConnectionInterface rmiConn = getAspenRmiConn();
        if (rmiConn != null) {
            try {
                res = rmiConn.getPrepareResult(sql, requestId);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
        return res;
    }

    public void executePreparedStatement(long statementId, 
                                         List params)
        throws SQLException
    {
        // executePreparedStatement, cancelPreparedStatement and disposePreparedStatement do
        // nothing when the remote side lacks the Aspen interface.
        AspenRJConnectionInterface rmiConn = getAspenRmiConn();
        if (rmiConn != null) {
            try {
                rmiConn.executePreparedStatement(statementId, params);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
    }


    public void cancelPreparedStatement(long statementId)
        throws SQLException
    {
        AspenRJConnectionInterface rmiConn = getAspenRmiConn();
        if (rmiConn != null) {
            try {
                rmiConn.cancelPreparedStatement(statementId);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
    }


    public void disposePreparedStatement(long statementId)
        throws SQLException
    {
        AspenRJConnectionInterface rmiConn = getAspenRmiConn();
        if (rmiConn != null) {
            try {
                rmiConn.disposePreparedStatement(statementId);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
    }


    public void statementClosed(AspenStatement stmt)
    	throws SQLException
    {
        // Mutations happen under the list's lock because commit and close iterate the list.
        // Removing a statement that is not in the list leaves the list unchanged.
        synchronized (openStmts) {
            openStmts.remove(stmt);
        }

        if (stmt instanceof AspenStatement) {
            if (tracer.isLoggable(Level.FINE)) {
                tracer.fine("statementClosed() "+stmt);
            }
            // Only statements holding a prepare result have a server-side statement to dispose.
            // The list entry is already gone before dispose runs, even if dispose throws.
            AspenPrepareResult prepareResult = stmt.prepareResult;
            if (prepareResult != null) {
                disposePreparedStatement(prepareResult.statementId);
            }
        }
    }

    public void statementOpened(AspenStatement stmt)
    {
        synchronized (openStmts) {
            // With assertions enabled, registering the same statement twice fails here.
            assert (!openStmts.contains(stmt)) : "duplicate entry for stmt";
            openStmts.add(stmt);
        }
    }

    /**
     * Delegates this call to the remote connection and returns a
     * wrapper around the resulting remote statement.
     */
    public Statement createStatement()
    throws SQLException {
        checkOpen();
        try {
            AspenStatement stmt = new AspenStatement(
                rmiConnection_.createStatement(), this);
            // Registration lets commit flush this statement and lets close close it if it is still
            // open.
            statementOpened(stmt);
            return stmt;
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public PreparedStatement prepareStatement(String sql)
    throws SQLException {
        checkOpen();
        if (distributed) {
            AspenPreparedStatement stmt;
            assert (rmiConnection_ instanceof AspenRJConnectionInterface):
                "unexpected rmiConn: "+rmiConnection_;

            // Takes a fresh request id from the driver for each distributed prepare, and the DDL
            // statement keeps it.
            int requestId = jdbcDriver.getNextRequestId();
            AspenPrepareResult res = getPrepareResult(sql, requestId);
            // A null prepare result becomes a DDL statement with a send buffer of 1, which, per
            // the setter's javadoc, turns buffering off.
            if (res == null) {
                stmt = new AspenPreparedStatementDdl(this, sql, requestId);
                stmt.setSendBufSizeInTuples(1);
            } else {
                // A plain remote statement is created and handed to the prepared statement. A
                // RemoteException here is ignored and leaves it null.
                RJStatementInterface dummy = null;
                try {
                    dummy = rmiConnection_.createStatement();
                } catch (RemoteException notUsed) {
                }
                stmt = new AspenPreparedStatement(this, res, sql, dummy);
                stmt.setSendBufSizeInTuples(sendBufSizeInTuples);
            }
            // Only the distributed statements are registered. The RJPreparedStatement returned
            // below is not tracked, so commit never flushes it and close never closes it.
            statementOpened(stmt);
            return stmt;
        } else {
            try {
                RJPreparedStatementInterface stmt =
                    rmiConnection_.prepareStatement(sql);
                return new RJPreparedStatement(stmt);
            } catch (RemoteException e) {
                throw QuadaviaJdbcUtil.newSqlException(e, tracer);
            }
        }
    }

    /**
     * Always the plain RMI path, whatever the distributed flag holds, and the result is not
     * registered.
     */
    public PreparedStatement prepareStatement(
        String sql,
        int resultSetType,
        int resultSetConcurrency)
    throws SQLException {
        checkOpen();
        try {
            return new RJPreparedStatement(
                rmiConnection_.prepareStatement(
                    sql,
                    resultSetType,
                    resultSetConcurrency));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public PreparedStatement prepareStatement(
        String sql,
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
    throws SQLException {
        checkOpen();
        try {
            return new RJPreparedStatement(
                rmiConnection_.prepareStatement(
                    sql,
                    resultSetType,
                    resultSetConcurrency,
                    resultSetHoldability));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public PreparedStatement prepareStatement(
        String sql,
        int autoGeneratedKeys)
    throws SQLException {
        checkOpen();
        // NO_GENERATED_KEYS falls back to the one-argument form, so this overload can still take
        // the distributed path.
        if (autoGeneratedKeys == Statement.NO_GENERATED_KEYS) {
            return prepareStatement(sql);
        }
        try {
            return new RJPreparedStatement(
                rmiConnection_.prepareStatement(sql, autoGeneratedKeys));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
    throws SQLException {
        checkOpen();
        try {
            return new RJPreparedStatement(
                rmiConnection_.prepareStatement(sql, columnIndexes));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames)
    throws SQLException {
        checkOpen();
        try {
            return new RJPreparedStatement(
                rmiConnection_.prepareStatement(sql, columnNames));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency)
    throws SQLException {
        checkOpen();
        try {
            AspenStatement stmt = new AspenStatement(
                rmiConnection_.createStatement(resultSetType,
                                               resultSetConcurrency), this);
            // Registered the same way as in the no-argument createStatement.
            statementOpened(stmt);
            return stmt;
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public Statement createStatement(
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
            throws SQLException
    {
        checkOpen();
        try {
            AspenStatement stmt = new AspenStatement(
                rmiConnection_.createStatement(resultSetType,
                                               resultSetConcurrency,
                                               resultSetHoldability), this);
            statementOpened(stmt);
            return stmt;
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        // Callable statements come from the superclass after the open check and are never
        // registered.
        checkOpen();
        return super.prepareCall(sql);
    }

    public CallableStatement prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency)
            throws SQLException
    {
        checkOpen();
        return super.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency,
        int resultSetHoldability)
            throws SQLException
    {
        checkOpen();
        return super.prepareCall(sql,
                                 resultSetType,
                                 resultSetConcurrency,
                                 resultSetHoldability);
    }

    public String getCatalog() throws SQLException {
        // This accessor and those that follow it, up to nativeSQL, only add the open check before
        // delegating to the superclass.
        checkOpen();
        return super.getCatalog();
    }

    public void setCatalog(String catalog) throws SQLException {
        checkOpen();
        super.setCatalog(catalog);
    }

    public int getHoldability() throws SQLException {
        checkOpen();
        return super.getHoldability();
    }

    public void setHoldability(int holdability) throws SQLException {
        checkOpen();
        super.setHoldability(holdability);
    }

    public Map getTypeMap() throws SQLException {
        checkOpen();
        return super.getTypeMap();
    }

    public void setTypeMap(Map map) throws SQLException {
        checkOpen();
        super.setTypeMap(map);
    }

    public boolean isReadOnly() throws SQLException {
        checkOpen();
        return super.isReadOnly();
    }

    public void setReadOnly(boolean readOnly)
        throws SQLException
    {
        checkOpen();
        super.setReadOnly(readOnly);
    }

    public SQLWarning getWarnings() throws SQLException {
        checkOpen();
        return super.getWarnings();
    }

    public void clearWarnings() throws SQLException {
        checkOpen();
        super.clearWarnings();
    }

    public int getTransactionIsolation() throws SQLException {
        checkOpen();
        return super.getTransactionIsolation();
    }

    public void setTransactionIsolation(int level)
        throws SQLException
    {
        checkOpen();
        super.setTransactionIsolation(level);
    }

    public String nativeSQL(String sql)
        throws SQLException
    {
        checkOpen();
        return super.nativeSQL(sql);
    }

    public boolean getAutoCommit() throws SQLException {
        checkOpen();
        // Reflects only changes made through this object's setAutoCommit, since the remote state
        // is not queried.
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit)
        throws SQLException
    {
        checkOpen();
        // The cached value is updated after the remote call, so it is unchanged if that call
        // throws.
        super.setAutoCommit(autoCommit);
        this.autoCommit = autoCommit;
    }

    public Savepoint setSavepoint() throws SQLException {
        checkOpen();
        return super.setSavepoint();
    }

    public Savepoint setSavepoint(String name)
        throws SQLException
    {
        checkOpen();
        return super.setSavepoint(name);
    }

    public void releaseSavepoint(Savepoint savepoint)
        throws SQLException
    {
        checkOpen();
        super.releaseSavepoint(savepoint);
    }

    public void rollback(Savepoint savepoint)
        throws SQLException
    {
        checkOpen();
        super.rollback(savepoint);
    }

    public void commit()
        throws SQLException
    {
        checkOpen();

        // flush all open statements before committing
        SQLException flushError = null;
        // The list lock is held across every flush, so statementOpened and statementClosed on
        // other threads wait until flushing ends.
        synchronized (openStmts) {
            Iterator it = openStmts.iterator();
            while (it.hasNext()) {
                AspenStatement stmt = (AspenStatement) it.next();
                if (tracer.isLoggable(Level.FINE)) {
                    tracer.fine("manual commit: flushing stmt="+stmt);
                }
                // A flush failure is kept so the remaining statements are still flushed. The first
                // one is then thrown and nothing is committed.
                try {
                    stmt.flush();
                } catch (SQLException ex) {
                    if (flushError == null) {
                        flushError = ex;
                    }
                }
            }
        }
        if (flushError != null) {
            throw flushError;
        }

        // Reached only if every tracked statement flushed without error.
        super.commit();
    }

    public void rollback()
    throws SQLException {
        checkOpen();
        // Unlike commit, rollback does not flush the open statements first.
        super.rollback();
    }

    public void close()
    	throws SQLException {
            // There is no open check, so close may run again. Setting the flag first makes
            // checkOpen fail for calls that come after this point.
            closed = true;

            synchronized (openStmts) {
                // Drains only when statements remain and a listener exists. Each wait of 1 that
                // times out, or is interrupted, yields a null event and ends the loop. A peer-exit
                // event empties the list, so the orphan loop below has nothing to close. Any other
                // event just waits again.
                if (openStmts.size() > 0 && listener != null) {
                    // drain pending events until a wait times out
                    for (;;) {
                        Integer event = null;
                        try {
                            event = listener.awaitEvent(1);
                        } catch (InterruptedException ex) {
                            ExceptionUtil.swallow(ex, tracer);
                        }
                        if (event == null) {
                            break; // timeout
                        } else if (event.intValue() == LinkEventCallback.EventPeerExit) {
                            tracer.warning("abandoning statements after " +
                                           "link dropped: "+this);
                            // the link is gone, so abandon the open stmts
                            openStmts.clear();
                        }
                    }
                }

                // Walking from the end keeps each index valid if closing a statement removes its
                // own entry through statementClosed. Java monitors are reentrant, so that nested
                // lock on openStmts does not block this thread.
                for (int i = openStmts.size() - 1; i >= 0; i--) {
                    AspenStatement stmt =
                        (AspenStatement) openStmts.get(i);
                    tracer.warning("closing orphan stmt="+stmt);
                    try {
                        stmt.close();
                    } catch (SQLException ex) {
                        ExceptionUtil.swallow(ex, tracer);
                    }
                }
                // Empties the list even when a statement's close failed and left its entry in
                // place.
                openStmts.clear();
            }

            if (listener != null) {
                SdpState.eventNotifier.removeEventListener(listener);
                listener = null;
            }
            // The remote connection is closed once only, because rmiConnection_ is nulled at the
            // end of the first close.
            if (rmiConnection_ != null) {
                super.close();
            }
            // The driver is notified on the first close only. Any later close finds jdbcDriver
            // null and just logs.
            if (jdbcDriver != null) {
                jdbcDriver.connectionClosed(this);
                jdbcDriver = null;
            } else if (tracer.isLoggable(Level.FINE)) {
                tracer.fine("re-close conn "+this);
            }
            // Once this is null, isClosedInternal is true whatever the flag holds, and finalize
            // skips calling close.
            rmiConnection_ = null;
    }

    synchronized void checkOpen()
        throws SQLException
    {
        // Purely local test with no remote call, so it stays cheap and works after the link is
        // gone.
        if (isClosedInternal()) {
            throw QuadaviaJdbcUtil.newSqlException(
                ERRMSG_CLOSED, tracer);
        }
    }

    private boolean isClosedInternal()
        throws SQLException
    {
        if (jdbcDriver == null || rmiConnection_ == null) {
            return true;
        }
        return closed;
    }

    public boolean isClosed()
        throws SQLException
    {
        // Unlike isClosedInternal, this also asks the superclass whenever the local state still
        // looks open.
        if (jdbcDriver == null || rmiConnection_ == null) {
            return true;
        }
        return closed || super.isClosed();
    }

    public boolean isKeepStats() {
        return keepStats;
    }

    public void setKeepStats(boolean keepStats) {
        this.keepStats = keepStats;
    }

    // release the listener and close a connection that was dropped unclosed
    protected void finalize()
        throws Throwable
    {
        // The listener is removed before close runs, so the close call below skips the event drain
        // and goes straight to closing orphan statements.
        if (listener != null) {
            SdpState.eventNotifier.removeEventListener(listener);
            listener = null;
        }
        // A non-null remote reference means close was never called on this object.
        if (rmiConnection_ != null) {
            tracer.warning("finalizer closing conn="+this);
            close();
        }
        super.finalize();
    }

    public String toString()
    {
        String superStr = super.toString();
        // Keeps the text after the last dot. For example, "pkg.Conn@1a2b" becomes
        // "Conn@1a2b[DIST,stmts=2]" for a distributed connection with two tracked statements. With
        // no dot, or a dot at index 0, the text is left unchanged.
        int i = superStr.lastIndexOf(".");
        if (i > 0) {
            superStr = superStr.substring(i+1);
        }
        StringBuffer buf = new StringBuffer();
        buf.append(superStr);
        buf.append("[");
        buf.append(distributed ? "DIST" : "!dist");
        buf.append(",stmts=").append(openStmts.size());
        buf.append("]");
        return buf.toString();
    }

    public int getBufferAlignment() {
        return tupleAlignment;
    }

    public void setBufferAlignment(int alignment) {
        // Zero is ignored. A value of 8 is stored, while 6 is rejected: the assertion fails when
        // assertions are enabled, and otherwise the value is silently skipped.
        if (0 != alignment) {
            assert(0 == alignment % 4);
            if (0 == alignment % 4) {
                tupleAlignment = alignment;
            }
        }
    }

    static Class aspenRJConnectionClass;
    /**
     * Cache for the proxy interface used in getMetaData, filled on first use without locking.
     * Concurrent first calls may each load it, but Class.forName returns the same Class object
     * each time.
     */
    static Class databaseMetaDataClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
     * cause, so callers need no checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)
                new NoClassDefFoundError().initCause(e);
        }
    }
}

// End AspenRJConnection.java
