/*
 * A JDBC statement that runs SQL in one of two ways. Without a distributed connection it passes
 * each call to the RMI statement stub. With one, it gets a prepare result from the AspenConnection
 * and reads query rows through an AspenResultSet fed by a streaming-data-protocol receive stream.
 * Each execute call first runs disposePreviousExecution, which releases the server statement,
 * result set and receive stream and resets the flags, so a statement can be reused after a cancel.
 * cancel and resultSetClosed stop a run by interrupting the thread that holds the reader slot and
 * cancelling the server statement. Reader threads take turns through acquireReader and
 * releaseReader on the statement's monitor.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeType;
import com.talvevel.aspen.sdp.Peer;
import com.talvevel.aspen.sdp.StreamRecv;
import com.talvevel.aspen.sdp.StreamStatusCode;
import com.talvevel.aspen.sdp.StreamingDataProtocol;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;
import com.talvevel.jdbc.Driver;
import com.talvevel.jdbc.StreamingStatement;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;
import net.sf.quadavia.jdbc.QuadaviaStatement;

import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJResultSet;
import org.objectweb.rmijdbc.RJResultSetInterface;
import org.objectweb.rmijdbc.RJStatement;
import org.objectweb.rmijdbc.RJStatementInterface;

/**
 * Extends RJStatement so that every method can fall back to the RMI stub, through super or
 * myRmiStatement_, when the connection is not distributed.
 */
public class AspenStatement extends RJStatement
    implements QuadaviaStatement, StreamingStatement
{
    /**
     * Constants ending in ": " get the SQL text appended, so a query that is really an update
     * reports "not a query: " followed by the statement.
     */
    public static final String ERRMSG_NOT_A_QUERY = "not a query: ";
    public static final String ERRMSG_NOT_DML = "not DML: ";
    public static final String ERRMSG_ABORTED = "execution aborted";
    public static final String ERRMSG_INTERRUPTED = "execution interrupted";
    public static final String ERRMSG_CLOSED = "statement closed";
    public static final String ERRMSG_ROWCNT = "row count not available";
    public static final String ERRMSG_INVALID_TIMEOUT = "invalid timeout: ";
    public static final String ERRMSG_NO_STMTID =
        "query type has no statementId: ";
    public static final String ERRMSG_INVALID_DYNAMIC_PARAMS =
        "statement not prepared, dynamic params not allowed: ";
    private static final long serialVersionUID = -1119594605496181133L;

    // static logger for central JDBC tracing
    protected static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    /**
     * Stub for the non-distributed path; close sets it to null after super.close, so a second
     * close skips the remote close.
     */
    RJStatementInterface myRmiStatement_;

    /**
     * The owning connection; close sets it to null, and checkOpen then treats the statement as
     * closed.
     */
    protected AspenConnection jdbcConn;
    protected Driver jdbcDriver;
    private AspenPrepareResult jdbcResult = null;

    private String lastQuerySql = null;
    /**
     * Distributed timeout in milliseconds, 0 until set; only setTimeout writes it.
     */
    private long queryTimeoutMillis = 0;
    protected String sql;
    /**
     * Prepare result of the current execution. A null value means nothing is running, and
     * getResultSet and cancel then report ERRMSG_CLOSED.
     */
    protected AspenPrepareResult prepareResult;
    /**
     * Current result set. disposePreviousExecution, cancelPreviousExecution and resultSetClosed
     * each set it to null so it is closed at most once from here.
     */
    protected ResultSet resultSet;
    /**
     * Thread that currently owns reading, guarded by this statement's monitor;
     * cancelPreviousExecution interrupts it.
     */
    protected Thread resultSetReader;
    /**
     * Distributed update count. It is -1 after each dispose and stays -1 for queries and DDL, and
     * DML execution overwrites it with the count read from the row stream.
     */
    protected int rowCount = 0;
    protected boolean daemon;
    /**
     * Volatile because getRowtimeBound reads it without the monitor; the constructor and each
     * dispose reset it to epoch 0.
     */
    protected volatile Timestamp rowtimeBound;
    /**
     * Instance is remote peer
     *
     * One instance per AspenStatement
     *
     * May be null if the peer lookup or connect fails.
     *
     */
    protected Peer sdpPeer = null;
    /**
     * Whether attemptSdpConnect() has been tried.
     */
    protected boolean triedConnect = false;
    /**
     * Actual StreamRecv instance.
     *
     * One instance per AspenResultSet.
     *
     */
    protected StreamRecv sdpRecvStream = null;

    /**
     * Cached by checkLoggingLevels, so they stay false until the first execute call; close or
     * cancel on a statement that never executed therefore logs nothing at these levels.
     */
    protected boolean traceFine;
    protected boolean traceFiner;
    protected boolean traceFinest;
    /**
     * Set by markRunning and cleared by cancel and dispose; cancelPreviousExecution does nothing
     * while it is false.
     */
    private boolean isRunning = false;
    /**
     * Ensures a run is cancelled at most once; it is reset only by markRunning and
     * disposePreviousExecution.
     */
    private boolean isCanceled = false;
    /**
     * Set first thing in close, so checkOpen fails for any later call even while close is still
     * releasing resources.
     */
    private boolean isClosing = false;
    /**
     * Kept locally so getMaxRows answers without a remote call.
     */
    private int maxRows;


    /**
     * Versions packed the same way as javaRuntimeVersion; toStringThread compares against JAVA_15.
     */
    private static final int JAVA_14 = 140;
    private static final int JAVA_15 = 150;
    private static final int JAVA_16 = 160;

    private static final int javaRuntimeVersion;

    static {
        // "1.5.0_12"
        String version = System.getProperty("java.version");
        // Splits on every run of non-digits, so the "_NN" and "-ea" suffixes drop out, and packs
        // the version as major*100 + minor*10 + next field. "1.5.0_12" gives 1*100 + 5*10 + 0 =
        // 150, which equals JAVA_15, and "1.6.0_45" gives 160. Missing fields count as 0, so
        // "21" and "21-ea" give 2100.
        String[] ver = (version + ".0.0").split("\\D+");
        int num = Integer.parseInt(ver[0]) * 100;
        num += Integer.parseInt(ver[1]) * 10;
        String[] rev = ver[2].split("_");
        num += Integer.parseInt(rev[0]);
        javaRuntimeVersion = num;
    }

    //~ Constructors -----------------------------------------------------------

    public AspenStatement(RJStatementInterface s, AspenConnection jdbcConn)
    {
        // The RJStatement base gets the same stub, so super calls and myRmiStatement_ reach the
        // same remote object.
        super(s);
        myRmiStatement_ = s;
        this.jdbcConn = jdbcConn;
        this.jdbcDriver = jdbcConn.getDriver();
        // Starts at epoch 0 so getRowtimeBound and toStringImpl never see null.
        rowtimeBound = new Timestamp(0);
    }

    //----------------------------------------------------------------------
    // Some simple methods
    //----------------------------------------------------------------------
    public void setMaxRows(int max) throws SQLException {
        // Stored before forwarding, so getMaxRows reflects the value even if the remote call
        // throws.
        this.maxRows = max;
        super.setMaxRows(max);
    }

    public int getMaxRows() {
        return maxRows;
    }

    /**
     * Distributed mode runs the SQL at once through executeStatement and returns true for EXPLAIN
     * and queries, false for DDL and DML. DML reads its update count right away, so getUpdateCount
     * is ready when this returns.
     */
    public boolean execute(String sql) throws SQLException
    {
        // Refreshes the trace flags before anything below tests them.
        checkLoggingLevels();
        checkOpen();
        this.sql = sql;
        AspenRJConnection conn =
            (AspenRJConnection) jdbcConn;
        RJConnectionInterface rmiConn = conn.getAspenRmiConn();
        // The distributed path needs both a distributed connection and a non-null Aspen RMI
        // connection; otherwise the stub handles it.
        if (conn.isDistributed() && (rmiConn != null)) {
            assert (rmiConn instanceof AspenRJConnectionInterface) :
                "unexpected rmiConn: " + rmiConn;
            boolean isQuery;
            // Frees the previous server statement and stream and resets rowCount to -1 before a
            // new request id is issued.
            disposePreviousExecution();
            int requestId = jdbcDriver.getNextRequestId();
            prepareResult = jdbcConn.executeStatement(sql, requestId);
            // Order matters: DDL is tested before EXPLAIN, and dynamic parameters are rejected
            // before the query and DML branches. For DDL no result set is opened and rowCount
            // stays -1.
            if (prepareResult.isDDL) {
                isQuery = false;
            } else if (prepareResult.isExplain) {
                resultSet = prepareResult.altResultSet;
                isQuery = true;
            } else if (prepareResult.dynamicParamCount > 0) {
                // Disposes the statement just prepared, so a rejected statement does not stay held
                // on the server.
                disposePreviousExecution();
                throw newSqlException(ERRMSG_INVALID_DYNAMIC_PARAMS + sql);
            } else if (!prepareResult.isDML) {
                // Marked running before the result set is created, so a cancel from another thread
                // during row reading is not skipped.
                markRunning();
                resultSet = createResultSet();
                isQuery = true;
            } else {
                markRunning();
                rowCount = getUpdateCountImpl();
                isQuery = false;
            }
            return isQuery;
        }

        // JDBC execute on the RMI stub...
        try {
            return myRmiStatement_.execute(sql);
        } catch (RemoteException e) {
            throw newSqlException(e);
        }
    }

    /**
     * Distributed mode only prepares first, through getPrepareResult, and then executes
     * separately: EXPLAIN is run again through executeStatement to obtain altResultSet, and any
     * other query runs through executePreparedStatement with no parameters.
     */
    public ResultSet executeQuery(String sql)
        throws SQLException
    {
        checkLoggingLevels();
        checkOpen();
        this.sql = sql;
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        RJConnectionInterface rmiConn = conn.getAspenRmiConn();
        if (conn.isDistributed() && (rmiConn != null)) {
            assert (rmiConn instanceof AspenRJConnectionInterface) :
                "unexpected rmiConn: " + rmiConn;
            disposePreviousExecution();
            int requestId = jdbcDriver.getNextRequestId();
            prepareResult = jdbcConn.getPrepareResult(sql, requestId);
            // A null prepare result, which executeUpdate treats as DDL, or a DML statement cannot
            // yield rows, so it is disposed and rejected.
            if ((prepareResult == null) || prepareResult.isDML) {
                disposePreviousExecution();
                throw newSqlException(ERRMSG_NOT_A_QUERY + sql);
            }
            if (prepareResult.dynamicParamCount > 0) {
                disposePreviousExecution();
                throw newSqlException(
                    ERRMSG_INVALID_DYNAMIC_PARAMS + sql);
            }

            if (prepareResult.isExplain) {
                // execute to produce an altResultSet
                prepareResult =
                    jdbcConn.executeStatement(sql, requestId);
                resultSet = prepareResult.altResultSet;
            } else {
                // Passes null parameters; the check above has already ensured there are no dynamic
                // parameters.
                jdbcConn.executePreparedStatement(
                    prepareResult.statementId,
                    null);
                markRunning();
                resultSet = createResultSet();
            }
            return resultSet;
        }

        // JDBC execute on the RMI stub...
        RJResultSetInterface rjrset = null;
        try {
            rjrset = myRmiStatement_.executeQuery(sql);
        } catch (RemoteException e) {
            throw newSqlException(e);
        }
        // Wraps the remote result set interface so that its close can report back to this
        // statement.
        return new RJResultSet(rjrset, this);
    }

    // Execute the INSERT/UPDATE/DELETE statement in sql.
    public int executeUpdate(String sql) throws SQLException {
        // Distributed mode treats a null prepare result as DDL: it executes the SQL directly and
        // returns 0 without touching rowCount, so getUpdateCount still reports -1. Otherwise only
        // parameter-free DML runs, and its count comes from getUpdateCountImpl.
        checkLoggingLevels();
        checkOpen();
        this.sql = sql;
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        RJConnectionInterface rmiConn = conn.getAspenRmiConn();
        if (conn.isDistributed() && (rmiConn != null)) {
            assert (rmiConn instanceof AspenRJConnectionInterface) :
                "unexpected rmiConn: " + rmiConn;
            disposePreviousExecution();
            int requestId = jdbcDriver.getNextRequestId();
            prepareResult = jdbcConn.getPrepareResult(sql, requestId);
            if (prepareResult == null) {
                prepareResult =
                    jdbcConn.executeStatement(sql, requestId);
                assert (prepareResult.isDDL) :
                    "not DDL: " + sql;
                return 0;
            }
            if (!prepareResult.isDML) {
                disposePreviousExecution();
                throw newSqlException(ERRMSG_NOT_DML + sql);
            }
            if (prepareResult.dynamicParamCount > 0) {
                disposePreviousExecution();
                throw newSqlException(
                    ERRMSG_INVALID_DYNAMIC_PARAMS + sql);
            }
            // Executes first and only then marks running and reads the count, so the row stream
            // exists before it is read.
            jdbcConn.executePreparedStatement(
                prepareResult.statementId,
                null);

            markRunning();
            rowCount = getUpdateCountImpl();
            return rowCount;
        }

        // JDBC execute on the RMI stub...
        try {
            return myRmiStatement_.executeUpdate(sql);
        } catch (RemoteException e) {
            throw newSqlException(e);
        }
    }

    /**
     * Reads the update count as the first column of the single row that DML returns; an update
     * touching 3 rows yields one row holding 3. It requires that no result set is open and that
     * the prepare result is DML.
     */
    int getUpdateCountImpl()
        throws SQLException
    {
        assert (resultSet == null) : "statement resultSet not null";
        assert (prepareResult != null) : "null prepareResult";
        assert (prepareResult.isDML) : "not DML";
        int rowcnt;
        // for insert into select, update, or delete, prepareResult
        // is augmented to a tuple source of one row indicating
        // the row count.
        resultSet = createResultSet();
        try {
            if (!resultSet.next()) {
                // No row at all means the server sent no count, which is reported as
                // ERRMSG_ROWCNT; the finally block still closes the stream.
                throw newSqlException(ERRMSG_ROWCNT);
            }
            rowcnt = resultSet.getInt(1);
            // now that the update count, or RowCount, is
            // obtained, close the recv stream as we do not
            // expect any more rows from the update stream.
            boolean more = resultSet.next();
            assert (!more) : "update count should be only row";
        } finally {
            // isComplete() if has read RowCountRow and all subsequent rows
            boolean eos = ((AspenResultSet)resultSet).isComplete();

            resultSet.close();
            // Expects close to have cleared the field; resultSetClosed does this when it is passed
            // the current result set.
            assert (resultSet == null) : "statement resultSet not null";

            // connected stream must be single rowcount row stream
            if (isSingleRowCountStream()) {
                // isSingleRowCountStream returns true unconditionally, so the stream is always
                // closed here once the count is read.
                closeRecvStream(eos);
            }
        }

        return rowcnt;
    }

    /**
     * suppress update row count.
     *
     * @return true
     */
    boolean isSingleRowCountStream()
    {
        //suppress row count
        return true;
    }

    /**
     * Releases one execution in a fixed order: the server statement, the EXPLAIN result set, the
     * current result set, the receive stream, and then the fields. Callers use it before each new
     * request and on error paths, and close uses it as well.
     */
    synchronized void disposePreviousExecution()
        throws SQLException
    {
        if (prepareResult != null) {
            // Only positive ids are disposed; 0 means no server statement was allocated.
            if (prepareResult.statementId > 0) {
                jdbcConn.disposePreparedStatement(
                    prepareResult.statementId);
            }
            if (prepareResult.altResultSet != null) {
                prepareResult.altResultSet.close();
                prepareResult.altResultSet = null;
                // For EXPLAIN, resultSet holds the same object as altResultSet, so it is cleared
                // here to avoid closing that result set a second time below.
                resultSet = null;
            }
        }
        ResultSet rset = resultSet;
        resultSet = null;
        boolean eos = false;
        if (rset != null) {
            if (traceFine) {
                tracer.fine("disposing the result set " + rset);
            }
            if (rset instanceof AspenResultSet) {
                // Completion is known only for AspenResultSet; other result sets leave eos false,
                // which the stream shutdown reads as a cancel.
                eos = ((AspenResultSet)rset).isComplete();
            }
            rset.close();
        }

        // Runs even with no result set, because it also drops sdpPeer and triedConnect so the next
        // execution looks up its peer again. It must come before prepareResult is cleared, because
        // its tracing reads prepareResult.streamId.
        closeRecvStream(eos);

        prepareResult = null;
        // -1 is the JDBC value for "no update count".
        rowCount = -1;
        rowtimeBound = new Timestamp(0);
        // reset this flag to false unconditionally
        // so that a canceled statement
        // can be reused.
        isCanceled=false;
        isRunning = false;
    }

    /**
     * Shuts down the stream if currently open.
     * @param eos true if resultSet is completed
     *            false if resultSet is cancelled
     */
    private synchronized void closeRecvStream(boolean eos)
    {
        // Shuts down in two polling phases of 25 ms each, both bounded by the policy's
        // linkTimeoutMs. With a timeout of 1000 ms the check waited > 1000 first holds after 41
        // sleeps (1025 ms), so one phase can take about a second.
        if (sdpRecvStream != null) {
            if (traceFine) {
                tracer.fine(
                    "recv-stream shutdown for streamId=" +
                    prepareResult.streamId.id +
                    " EOS=" + eos);
            }
            // A completed result set ends the stream normally; anything else cancels it.
            StreamStatusCode reason = (eos)
              ? StreamStatusCode.End
              : StreamStatusCode.Cancel;
            SdpState sdpState = jdbcConn.getDriver().getSdpState();
            long linkTimeout = sdpState.policy.linkTimeoutMs;
            // FIXME: expose timeout setting interface
            long waited = 0;
            int i = 0;
            // Phase one waits for a stream still opening, because shutdown is not sent until it
            // has opened.
            while (sdpRecvStream.isWaiting()) {
                // If it never opens within the timeout, the stream is released without a shutdown
                // and the peer state is reset for the next execution.
                if (waited > linkTimeout) {
                    tracer.warning(
                        "SDP connection failed to open after " + waited +
                        " millis, probably already closed");
                    sdpRecvStream.release();
                    sdpRecvStream = null;
                    sdpPeer = null;
                    triedConnect = false;
                    return;
                }
                if(traceFiner) {
                    tracer.finer(
                        "waiting to open before a close " + i + " " +
                        toStringRecvStream());
                }
                try {
                    Thread.sleep(25);
                    waited += 25;
                    i++;
                } catch (InterruptedException e) {
                    tracer.finer(
                        "closeRecvStream openwait interrupted " +
                        toStringRecvStream());
                    tracer.finer(
                        "interrupted openwait stmt " + this);
                    ExceptionUtil.swallow(e, tracer);
                    sdpRecvStream.shutdown(reason);
                    sdpRecvStream.release();
                    sdpRecvStream = null;
                    sdpPeer = null;
                    triedConnect = false;
                    return;
                }
            }
            // Phase two sends the shutdown and polls isClosed. A timeout or an interrupt only
            // stops the waiting; the stream is released in either case.
            sdpRecvStream.shutdown(reason);
            waited = 0;
            i = 0;
            while (!sdpRecvStream.isClosed()) {
                if (waited > linkTimeout) {
                    tracer.warning(
                        "SDP connection failed to close after " + waited +
                        " millis, probably already closed");
                    break;
                }
                // Logs every 10th poll, about every 250 ms.
                if ((i % 10) == 0) {
                    if (traceFiner) {
                        tracer.finer(
                            "waiting to close " + i + " " +
                            toStringRecvStream());
                    }
                }
                try {
                    Thread.sleep(25);
                    waited += 25;
                    i++;
                } catch (InterruptedException e) {
                    tracer.finer(
                        "closeRecvStream wait interrupted " +
                        toStringRecvStream());
                    tracer.finer(
                        "interrupted stmt " + this);
                    ExceptionUtil.swallow(e, tracer);
                    break;
                }
            }
            if (traceFiner) {
                tracer.finer(
                    "releasing " + toStringRecvStream());
            }
            sdpRecvStream.release();
            sdpRecvStream = null;
        }
        // FIXME: wait for sdpPeer.closed()
        sdpPeer = null;
        triedConnect = false;
    }
    /**
     * Cancels the running execution, if any.
     */
    synchronized void cancelPreviousExecution() throws SQLException {
        //will try to cancel the prepared statement only when the
        //statement has not been canceled
        if(!isRunning) {
            // Nothing is cancelled unless markRunning has run since the last dispose or cancel.
            return;
        }
        // The flag is set before the reader is interrupted, so checkCancel in that thread reports
        // ERRMSG_ABORTED instead of an interruption.
        assert (!isCanceled) : "statement already canceled";
        //cancel once
        isCanceled = true;

        //interrupt the waiting thread
        if (resultSetReader != null) {
            if (traceFine) {
                tracer.fine("interrupting thread " +
                    toStringThread(resultSetReader, "read"));
            }
            resultSetReader.interrupt();
        }
        if ((prepareResult != null) && (prepareResult.statementId > 0)) {
            // Cancels on the server only when a positive statement id exists; the receive stream
            // stays open until disposePreviousExecution closes it.
            jdbcConn.cancelPreparedStatement(prepareResult.statementId);
        }
        // The field is cleared before close, so any resultSetClosed callback no longer finds it as
        // the current result set.
        ResultSet rset = resultSet;
        resultSet = null;
        if (rset != null) {
            if (rset instanceof AspenResultSet) {
                // FIXME we should
                // add a cancel method at that level for consistency
                ((AspenResultSet)rset).flush();
            }
            rset.close();
        }
        isRunning = false;
        //leave isCanceled field flag as is
        //the subsequent disposePreviousExecution()
        //call would reset it to false
    }

    // ---- QuadaviaStatement implementation ----

    public AspenPrepareResult replanQuery()
    {
        assert (jdbcDriver != null);
        assert (false) : "replanQuery not yet implemented";
        return jdbcResult;
    }

    /**
     * Distributed mode returns the current result set, or creates one if it was closed or never
     * created. DML returns null because its result is an update count, and DDL is rejected. The
     * stub path wraps a fresh remote result set on each call.
     */
    public ResultSet getResultSet() throws SQLException {
        checkOpen();
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        RJConnectionInterface rmiConn = conn.getAspenRmiConn();
        if (conn.isDistributed() && (rmiConn != null)) {
            assert (rmiConn instanceof AspenRJConnectionInterface) :
                "unexpected rmiConn: " + rmiConn;
            if (prepareResult == null) {
                throw newSqlException(ERRMSG_CLOSED);
            }
            if (prepareResult.isDDL) {
                throw newSqlException(ERRMSG_NOT_A_QUERY + sql);
            }

            if (prepareResult.isDML) {
                assert (resultSet == null) : "DML ResultSet not null";
                return null;
            }

            // After resultSetClosed has cleared the field, this builds a new AspenResultSet over
            // the same prepare result.
            if (resultSet == null) {
                if (prepareResult.isExplain) {
                    resultSet = prepareResult.altResultSet;
                } else {
                    resultSet = createResultSet();
                }
            }
            return resultSet;
        }

        // JDBC execute on the RMI stub...
        RJResultSetInterface rjrset = null;
        try {
            rjrset = myRmiStatement_.getResultSet();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
        resultSet = new RJResultSet(rjrset, this);
        return resultSet;
    }

    /**
     * always use the getUpdateCountImpl() to maintain rowCount data
     * which is irrelevant to the derivation of resultSet.
     */
    public int getUpdateCount() throws SQLException {
        // Distributed mode returns the cached rowCount: the count after DML, -1 after a query or
        // DDL, and 0 before any execution.
        checkOpen();
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        if (conn.isDistributed()) {
            return rowCount;
        }
        return super.getUpdateCount();
    }

    /**
     * Open means close has not started and the connection is still attached; close sets jdbcConn
     * to null last.
     */
    synchronized void checkOpen()
        throws SQLException
    {
        if (!isClosing && (jdbcConn != null)) {
            return;
        }
        throw newSqlException(ERRMSG_CLOSED);
    }

    public void flush()
        throws SQLException
    {

    }

    /**
     * isClosing is set first, so calls entering after this point fail in checkOpen. dispose runs
     * while jdbcConn is still set, because it needs the connection to release the server
     * statement. A repeated close skips super.close and statementClosed.
     */
    public synchronized void close()
        throws SQLException
    {
        isClosing = true;

        if (myRmiStatement_ != null) {
            super.close();
            myRmiStatement_ = null;
        }

        if (traceFine) {
            tracer.fine("close " + this);
            tracer.fine("query was " + sql);
        }

        disposePreviousExecution();
        jdbcResult = null;
        if (jdbcConn != null) {
            jdbcConn.statementClosed(this);
            jdbcConn = null;
        }
        jdbcDriver = null;
        lastQuerySql = null;
        sql = null; 
    }

    /**
     * Cancels the executing statement.
     */
    public synchronized void cancel()
        throws SQLException
    {
        // In distributed mode a cancel with no prepare result is rejected. A second cancel of the
        // same run is ignored until markRunning or dispose clears isCanceled.
        checkOpen();
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        if (conn.isDistributed()) {
            if (prepareResult == null) {
                throw newSqlException(ERRMSG_CLOSED);
            }
            if (traceFine) {
                tracer.fine("cancel " + this);
            }
            if (!isCanceled) {
                cancelPreviousExecution();
            }
        } else {
            super.cancel();
        }
    }

    // ---- Quadavia QuadaviaStatement implementation ----

    public Connection getConnection() throws SQLException {
        // Returns the AspenConnection, which is null after close.
        return getConnectionImpl();
    }

    AspenConnection getConnectionImpl()
    {
        return jdbcConn;
    }

    /**
     * Returns 0 when nothing is prepared; otherwise the connection maps the statement id.
     */
    public long getQuadaviaExecutingStmtId()
        throws SQLException
    {
        if (prepareResult == null) {
            return 0;
        }
        return jdbcConn.getQuadaviaExecutingStmtId(prepareResult.statementId);
    }


    /**
     * Callback for a closed result set that acts only on the current one. It cancels the run
     * unless it is already cancelled, and a daemon statement then closes itself.
     */
    protected synchronized void resultSetClosed(ResultSet rset) throws SQLException
    {
        if (rset == resultSet) {
            // The current result set should never be an EXPLAIN altResultSet when this runs.
            assert (prepareResult == null ||
                    prepareResult.altResultSet == null) :
                "AspenResultSet only";
            if (!isCanceled) {
                cancelPreviousExecution();
            }
            resultSet = null;
            if (daemon) {
                if (traceFine) {
                    tracer.fine("closing daemon statement " + this);
                }
                close();
            }
        }
    }

    /**
     * The getSdp method is intended to return the
     * AspenConnection's Sdp instance.
     */
    protected StreamingDataProtocol getSdp()
    {
        // The cast assumes the connection is an AspenRJConnection, as the execute paths do.
        AspenRJConnection conn = (AspenRJConnection)jdbcConn;
        return conn.getSdp();
    }

    //----------------------------------------------------------------------
    // Stringify stuff...
    //----------------------------------------------------------------------

    public String toString()
    {
        // Produces text such as "AspenStatement@1f2e[t=0,!run,!cncl,...]".
        return getInstanceName() + toStringImpl();
    }

    /**
     * Shows the flags in upper case when set and lower case with "!" when clear; the row-time
     * bound is shown in hex milliseconds.
     */
    protected String toStringImpl()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        buf.append("t=").append(queryTimeoutMillis);
        buf.append(",");
        buf.append(isRunning ? "RUN" : "!run");
        buf.append(",");
        buf.append(isCanceled ? "CNCL" : "!cncl");
        buf.append(",");
        buf.append(isClosing ? "CLS" : "!cls");
        buf.append(",");
        buf.append(daemon ? "DMN" : "!dmn");
        buf.append(",").append(toStringThread(Thread.currentThread(), "curr"));
        buf.append(",").append(toStringThread(resultSetReader, "read"));
        buf.append(",upd=").append(rowCount);
        buf.append(",Time(").
            append(Long.toHexString(rowtimeBound.getTime())).append(")");
        buf.append(",");
        if (prepareResult == null) {
            buf.append("!prepared");
        } else {
            buf.append(toStringPrepareResult());
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Strips the package from Object.toString so that log lines stay short.
     */
    protected String getInstanceName()
    {
        return getInstanceName(super.toString());
    }

    protected String getInstanceName(String name)
    {
        // "com.talvevel.aspen.jdbc.AspenStatement@1f2e" becomes "AspenStatement@1f2e". A name
        // without a dot is kept whole.
        int i = name.lastIndexOf(".");
        if (i > 0) {
            name = name.substring(i+1);
        }
        return name;
    }

    /**
     * Must only be called with prepareResult set; toStringImpl checks this first.
     */
    private String toStringPrepareResult()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("prep[");
        buf.append("req=").append(prepareResult.requestId);
        buf.append(",stmt=").append(prepareResult.statementId);
        if (prepareResult.streamId != null) {
            buf.append(",stream=").append(prepareResult.streamId.id);
        }
        buf.append(prepareResult.isDML ? ",DML" : ",!dml");
        buf.append(prepareResult.isDDL ? ",DDL" : ",!ddl");
        buf.append(prepareResult.isExplain ? ",EXPLAIN" : ",!explain");
        buf.append(prepareResult.isTupleSource ? ",TUPLES" : ",!tuples");
        buf.append(",bind=").append(prepareResult.dynamicParamCount);
        buf.append("]");
        return buf.toString();
    }

    /**
     * Reports each receive-stream state flag, or "!recvStm" when no stream is held.
     */
    String toStringRecvStream()
    {
        StringBuffer buf = new StringBuffer();
        if (sdpRecvStream == null) {
            buf.append("!recvStm");
        } else {
            buf.append("recvStm[");
            buf.append(sdpRecvStream.isOpen() ? "OPEN" : "!open");
            buf.append(",");
            buf.append(sdpRecvStream.isWaiting() ? "WAIT" : "!wait");
            buf.append(",");
            buf.append(sdpRecvStream.isClosing() ? "CLOSING" : "!closing");
            buf.append(",");
            buf.append(sdpRecvStream.isClosed() ? "CLOSED" : "!closed");
            buf.append(",");
            buf.append(sdpRecvStream.isDataWaiting() ? "DATA" : "!data");
            buf.append("]");
        }
        return buf.toString();
    }

    /**
     * Describes the peer's connection, closing state, session count and remote node type, or
     * "!sdpPeer" when no peer is held.
     */
    String toStringPeer()
    {
        StringBuffer buf = new StringBuffer();
        if (sdpPeer == null) {
            buf.append("!sdpPeer");
        } else {
            buf.append(getInstanceName(sdpPeer.toString())).append("[");
            buf.append(sdpPeer.isConnected() ? "CONN" : "!conn");
            buf.append(",");
            buf.append(sdpPeer.isClosing() ? "CLOSING" : "!closing");
            buf.append(",active=");
            buf.append(sdpPeer.sessionCount());
            buf.append(",remote=");
            buf.append(toStringNodeType(sdpPeer.remoteNodeType()));
            buf.append("]");
        }
        return buf.toString();
    }

    /**
     * Turns a NodeType code into a short label; any code without a case yields "unknown".
     */
    String toStringNodeType(NodeType nodeType)
    {
        int type = nodeType.get();
        String name = null;
        switch (type) {
        case NodeType.Reserved:  name = "Reserved"; break;
        case NodeType.Unspecified:  name = "Unspecified"; break;
        case NodeType.Undecodeable:  name = "Undecodeable"; break;
        case NodeType.ControlNode:  name = "CN"; break;
        case NodeType.RAMP:  name = "RAMP"; break;
        case NodeType.Agent:  name = "Agent"; break;
        case NodeType.JDBCDriver:  name = "JDBC"; break;
        default: name = "unknown";
        }
        return name;
    }

    /**
     * A null prefix becomes "th". Thread ids are shown only when javaRuntimeVersion is at least
     * 150; a version string "21" packs to 2100, so it passes.
     */
    String toStringThread(Thread thread, String prefix)
    {
        if (prefix == null) {
            prefix = "th";
        }
        StringBuffer buf = new StringBuffer();
        if (thread == null) {
            buf.append("!").append(prefix);
        } else {
            buf.append(prefix).append("[");
            buf.append(thread.isInterrupted() ? "INT" : "!int");
            if (javaRuntimeVersion >= JAVA_15) {
                buf.append(",").append(thread.getId());
            } else {
                buf.append(",").append("??");
            }
            buf.append(",").append(thread.getName());
            buf.append("]");
        }
        return buf.toString();
    }

    //----------------------------------------------------------------------
    // Timeout methods
    //----------------------------------------------------------------------
    public int getQueryTimeout() throws SQLException {
        //will check the type of the connection instance
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        //if it's a distributed type of connection, we will
        //return distributed timeout value, otherwise return normal
        //rpc timeout
        if (conn.isDistributed()) {
            // millis to seconds
            return (int) (getTimeout() / 1000);
        }

        // Reached only for non-distributed connections; the distributed branch above truncates
        // milliseconds, so 2500 ms reports 2 s.
        return super.getQueryTimeout();
    }

    public void setQueryTimeout(int seconds) throws SQLException {
        // Negative values are rejected on both paths; 0 is allowed.
        if (seconds < 0) {
            throw new AspenDriverInvalidArgument("Requires non-negative argument: ");
        }
        // The distributed branch widens seconds to long before multiplying, so 3,000,000 s becomes
        // 3,000,000,000 ms instead of wrapping past Integer.MAX_VALUE.
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        if (conn.isDistributed()) {
            // seconds to millis
            setTimeout((long) seconds * 1000);
        } else {
            super.setQueryTimeout(seconds);
        }
    }

    //----------------------------------------------------------------------
    // Millisecond timeout methods
    //----------------------------------------------------------------------
    /**
     * Gets the timeout value, in milliseconds.  The "query" prefix
     * to the method name is kept from the JDBC interface;
     * it's nice abstraction for changing the behavior.
     */
    public long getQueryTimeoutMillis() throws SQLException {
        //will check the type of the connection instance
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        //if it's a distributed type of connection, we will
        //return distributed timeout value, otherwise return normal
        //rpc timeout
        if (conn.isDistributed()) {
            // Distributed mode returns the stored milliseconds unchanged.
            return getTimeout();
        }

        // Widened before multiplying, for the same overflow reason as in setQueryTimeout.
        return (long) super.getQueryTimeout() * 1000;
    }

    /**
     * Sets the timeout value, in milliseconds.  The "query" prefix
     * to the method name is kept from the JDBC interface;
     * it's nice abstraction for changing the behavior.
     */
    public void setQueryTimeoutMillis(long millis) throws SQLException {
        // The non-distributed branch truncates to whole seconds, so 1500 ms becomes 1 s and 999 ms
        // becomes 0.
        AspenRJConnection conn = (AspenRJConnection) jdbcConn;
        //if it's a distributed type of connection, we will
        //set distributed timeout value, otherwise set normal
        //rpc timeout
        if (conn.isDistributed()) {
            setTimeout(millis);
        } else {
            setQueryTimeout((int)(millis/1000));
        }
    }

    /**
     * Gets query timeout.
     * @return the timeout value, in milliseconds
     */
    protected long getTimeout() {
        // Returns only the stored value; this class does not enforce the timeout itself.
        return queryTimeoutMillis;
    }

    /**
     * Sets query timeout.
     * @param millis timeout value, in milliseconds
     */
    private void setTimeout(long millis) {
        // Keeps the old value only so the trace line can show the change.
        long old = queryTimeoutMillis;
        queryTimeoutMillis = millis;
        if (traceFine) {
            tracer.fine(
                "set timeout, old=" + old + " new=" + millis +
                " " + this);
        }
    }

    //----------------------------------------------------------------------
    // TalveVel specific functions
    //----------------------------------------------------------------------
    public long getStatementId() throws SQLException {
        checkOpen();
        // EXPLAIN results carry no statement id, and neither does a statement not yet run.
        if ((prepareResult == null) || prepareResult.isExplain) {
            throw newSqlException(
                ERRMSG_NO_STMTID + sql);
        }
        return prepareResult.statementId;
    }

    /**
     * Returns epoch 0 until a newer bound is stored; it does not check whether the statement is
     * open.
     */
    public java.sql.Timestamp getRowtimeBound() throws SQLException
    {
        return rowtimeBound;
    }

    /**
     * Thread.interrupted clears the interrupt flag in both branches, so the thread can go on being
     * used. A cancel is reported as ERRMSG_ABORTED, which also consumes the interrupt sent by
     * cancelPreviousExecution; an interrupt without a cancel is wrapped as an
     * InterruptedException.
     */
    protected void checkCancel() throws SQLException
    {
        if (isCanceled) {
            if (traceFine) {
                tracer.fine("statement canceled " + this);
            }
            Thread.interrupted();
            throw newSqlException(ERRMSG_ABORTED);
        } else if (Thread.interrupted()) {
            if (traceFine) {
                tracer.fine("statement interrupted " + this);
            }
            throw newSqlException(
                new InterruptedException(ERRMSG_INTERRUPTED));
        }
    }

    /**
     * Clears isCanceled too, so each new run can be cancelled once.
     */
    protected void markRunning()
    {
        isRunning = true;
        isCanceled = false;
    }

    /**
     * Gives the calling thread sole ownership of reading. wait releases the statement's monitor,
     * so cancel and releaseReader can run meanwhile. Each thread must pair this call with
     * releaseReader.
     */
    protected synchronized void acquireReader() throws SQLException
    {
        final Thread curr = Thread.currentThread();
        final String name = "\"" + curr.getName() + "\"";

        assert (resultSetReader != curr) :
            "resultSetReader already acquired";
        while (resultSetReader != null) {
            try {
                if (traceFiner) {
                    tracer.finer(
                        name + " waiting to acquire resultSetReader");
                }
                wait();
            } catch (InterruptedException e) {
                // wait has already cleared the interrupt flag, so checkCancel throws only if the
                // run was cancelled; otherwise the interrupt is logged and wrapped below.
                checkCancel();
                tracer.warning("resultSetReader wait interrupted");
                throw newSqlException(e);
            }
        }
        assert (resultSetReader == null) :
            "resultSetReader=" + resultSetReader;
        resultSetReader = curr;
        if (traceFiner) {
            tracer.finer(name + " acquired resultSetReader");
        }
    }

    /**
     * Must be called by the owning thread. notifyAll wakes every waiter, and each one rechecks the
     * loop in acquireReader.
     */
    protected synchronized void releaseReader() throws SQLException
    {
        final Thread curr = Thread.currentThread();
        final String name = "\"" + curr.getName() + "\"";

        assert (resultSetReader != null) : "resultSetReader not acquired";
        assert (resultSetReader == curr) :
            name + " not current resultSetReader";
        resultSetReader = null;
        if (traceFiner) {
            tracer.finer(name + " released resultSetReader");
        }
        notifyAll();
    }

    /**
     * The stream is connected before construction, so the new result set reads from a stream that
     * already exists.
     */
    protected AspenResultSet createResultSet()
        throws SQLException
    {
        connectRecvStream();
        return new AspenResultSet(prepareResult, this);
    }

    /**
     * Returns early while a stream is held. The peer lookup runs only once per triedConnect cycle.
     * An existing StreamRecv for the stream id is reused; otherwise one is created with the
     * prepared block count and size. Without a peer no stream is made, and the final assert fails
     * when assertions are enabled.
     */
    protected synchronized void connectRecvStream()
        throws SQLException
    {
        if (sdpRecvStream != null) {
            return;
        }
        if (!triedConnect) {
            attemptSdpConnect();
            if (sdpPeer == null) {
                tracer.warning(
                    "peer not found for " + this);
            } else {
                Node remoteNode = sdpPeer.getRemoteNode();
                if (traceFiner) {
                    tracer.finer(
                        "peer found " + remoteNode + " for " + this);
                    tracer.finer("recvStream peer " + sdpPeer);
                }
            }
        }
        if (sdpPeer != null) {
            if (traceFiner) {
                tracer.finer(
                    "seeking sdpRecvStream for streamId=" +
                    prepareResult.streamId.id);
            }
            sdpRecvStream = sdpPeer.getStreamRecv(prepareResult.streamId);
            if (sdpRecvStream == null) {
                // may reduce sdpBlock* sizes; caller prevails otherwise
                sdpRecvStream = sdpPeer.streamRecvFactory(
                    prepareResult.streamId, prepareResult.sdpBlockCount,
                    prepareResult.sdpBlockSize, null);
                if (traceFiner) {
                    tracer.finer(
                        "created sdpRecvStream for streamId=" +
                        prepareResult.streamId.id + " [" +
                        prepareResult.sdpBlockCount + "," +
                        prepareResult.sdpBlockSize + "]");
                }
            } else {
                if (traceFiner) {
                    tracer.finer(
                        "found sdpRecvStream for streamId=" +
                        prepareResult.streamId.id);
                }
            }
        }
        assert (sdpRecvStream != null) :
            "failed to find/create sdpRecvStream";
    }

    /**
     * Try and lazily connect to peer.
     * Sets triedConnect regardless of success.
     */
    protected void attemptSdpConnect()
    {
        // Marks the attempt as made even when there is no prepare result or no protocol instance,
        // so connectRecvStream does not retry within the same cycle. The peer is looked up by node
        // id and added only if it is missing.
        StreamingDataProtocol driverSdp = getSdp();
        if ((prepareResult == null) || (driverSdp == null)) {
            triedConnect = true;
            return;
        }
        sdpPeer = driverSdp.getPeer(prepareResult.node.nodeId);
        if (sdpPeer == null) {
            // attempt connect; if fails, sdpPeer not registered
            sdpPeer = driverSdp.addPeer(prepareResult.node, true);
            assert (sdpPeer != null) : "sdpPeer null";
        }
        triedConnect = true;
    }

    /**
     * A daemon statement closes itself in resultSetClosed once its current result set is closed.
     */
    public void daemonize()
    {
        daemon = true;
    }

    /**
     * Both overloads build the exception through QuadaviaJdbcUtil with this class's tracer.
     */
    static SQLException newSqlException(Throwable ex)
    {
        return QuadaviaJdbcUtil.newSqlException(ex, tracer);
    }

    static SQLException newSqlException(String message)
    {
        return QuadaviaJdbcUtil.newSqlException(message, tracer);
    }

    /**
     * intended to mitigate frequent JVM calls to retrieve tracer levels.
     */
    protected void checkLoggingLevels()
    {
        // Reads AspenPreparedStatement.tracer, and each level is tested only if the coarser one
        // passed; a logger at FINER sets traceFine and traceFiner but leaves traceFinest false.
        traceFinest = traceFiner = traceFine = false;
        if (AspenPreparedStatement.tracer.isLoggable(Level.FINE)) {
            traceFine = true;
            if (AspenPreparedStatement.tracer.isLoggable(Level.FINER)) {
                traceFiner = true;
                if (AspenPreparedStatement.tracer.isLoggable(Level.FINEST)) {
                    traceFinest = true;
                }
            }
        }
    }
}

// End AspenStatement.java
