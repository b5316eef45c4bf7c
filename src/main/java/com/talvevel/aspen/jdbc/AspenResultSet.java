package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.aspen.sdp.PunctCode;
import com.talvevel.aspen.sdp.StreamStatusCode;
import com.talvevel.aspen.sdp.TupleBuffer;
import com.talvevel.aspen.sdp.TupleHeader;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ByteBufferUtil;
import com.talvevel.jdbc.TimeoutException;

import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.quadavia.fennel.tuple.FennelTupleResultSet;
import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;

/**
 * JDBC result set over the buffers a statement's receive stream delivers. A buffer holds one or
 * more tuples or one punctuation, for end of stream or a time constraint. next() serves a buffer's
 * tuples one per call and only then releases it and reads the next.
 */
public class AspenResultSet
    extends FennelTupleResultSet
{
    AspenPrepareResult prepareResult;

    /**
     * Buffer currently held from statement.sdpRecvStream, or null. Each non-null value must get
     * exactly one readTupleRelease() before it is dropped.
     */
    TupleBuffer sdpRecvBuffer = null;
    
    // index of the next tuple in the sdpRecvBuffer
    // If there are no more tuples in the sdpRecvBuffer, this index must be
    // zero on entry to next().
    int sdpRecvTupleCursor = 0;

    AspenStatement statement;

    /** true when we've received punctuation stream complete */
    boolean completed = false;

    /** Fetch timeout, or 0L if no timeout. */
    long fetchTimeout = 0L;

    /** standard text for an error message when invalid access to a closed
     * ResultSet */
    public final static String ERRMSG_CLOSED = "resultset closed";

    /** standard text for an error message after an error in a call to
     * executeQuery() or executeUpdate()
     */
    public final static String ERRMSG_ERROR = "error executing statement";

    // ------------------------------------------------------------------------
    //  Trace logging control:

    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    private boolean traceFine;
    private boolean traceFiner;
    private boolean traceFinest;

    private int rowCount;

    /**
     * Descriptor and metadata come from the prepare result, buffer alignment from the connection,
     * and the row limit from the statement at this moment.
     */
    public AspenResultSet(
        AspenPrepareResult prepResult,
        AspenStatement statement)
    {
        super(
            prepResult.desc,
            new AspenResultSetMetaData(prepResult.metaData),
            statement.getConnectionImpl().getBufferAlignment());
        this.prepareResult = prepResult;
        this.statement = statement;

        setMaxRows(statement.getMaxRows());
    }

    /**
     * @param timeout maximum allowed time betwen fetching data; 0L ==> no limit
     */
    public void setFetchTimeout(long timeout)
    {
        // In next(), the smaller of this and a positive statement timeout is used.
        this.fetchTimeout = timeout;
    }

    /** Return true if we've received complete punctuation. */
    boolean isComplete()
    {
        return completed;
    }


    // ---------------------------------------------------------------- 'next' tuple

    public boolean next()
        throws SQLException
    {

        assert statement != null : "statement null";

        // Checked first so a cancelled statement throws even when this result set is closed or
        // complete.
        statement.checkCancel();

        // logging flags, tuple header
        checkLoggingLevels();

        // close() clears prepareResult, so null here means closed.
        if (prepareResult == null) {
            throw newSqlException(ERRMSG_CLOSED);
        }

        if (completed) {
            return false;
        }

        // The limit is copied from the statement at construction, and 0 means no limit. With a
        // limit of 10, the call after the tenth counted row releases any held buffer and returns
        // false. The rest of the stream is left for flush() to drain.
        if ((maxRows > 0) && (rowCount >= maxRows))
        {
            if (traceFine) {
                tracer.fine("next reached row limit (" + maxRows + ") " + this);
            }

            if (statement.sdpRecvStream != null)
            {
                synchronized(this)
                {
                    if (sdpRecvBuffer != null)
                    {
                        // release the buffer
                        statement.sdpRecvStream.readTupleRelease();
                        sdpRecvBuffer = null;
                        sdpRecvTupleCursor = 0;
                    }
                }
            }

            return false;
        }

        synchronized(this)
        {
            // check for another buffer already waiting to be processed
            if (sdpRecvBuffer != null)
            {
                assert(accessor != null) : "accessor null";
                assert(sdpRecvBuffer.tupleHeader != null) : "tupleHeader null " + this;

                // With a buffer of 3 tuples, the read at the bottom of the loop unmarshals tuple 1
                // and sets the cursor to 1. Two later calls come here and raise it to 3. The
                // fourth call finds 3 < 3 false and releases the buffer.
                if (sdpRecvTupleCursor < sdpRecvBuffer.tupleHeader.numTuples)
                {
                    // unmarshal the next tuple from the buffer already in memory
                    accessor.unmarshal(data);
                    alignBufferPosition(sdpRecvBuffer.byteBuffer);
                    sdpRecvTupleCursor++;
                    rowCount++;
                    return true;
                }

                // end of buffer reached
                // free buffer and fall through to compute tuple
                statement.sdpRecvStream.readTupleRelease();
                sdpRecvBuffer = null;
                sdpRecvTupleCursor = 0;
            }
        }

        // The timeout for readTuples() is the smaller of
        // the statement timeout and the fetchTimeout, where set.

        long effectiveTimeout = 0L;
        boolean throwOnTimeout = true;

        long stmtTimeout = statement.getTimeout();

        boolean simNoWait = false;
        if (stmtTimeout < 0L) {
            // negative statement timeout: wait the minimum time and
            // return false instead of throwing when it expires
            simNoWait = true;
            stmtTimeout = 1L;
        }

        // (timeout > 0L) means explicitly set,
        // so 0L means unspecified (no timeout).
        if (stmtTimeout > 0 && fetchTimeout > 0)
        {
            if (stmtTimeout <= fetchTimeout)
            {
                effectiveTimeout = stmtTimeout;
                throwOnTimeout = !simNoWait;
            }
            else
            {
                effectiveTimeout = fetchTimeout;
                throwOnTimeout = true;
            }
        }
        else if (stmtTimeout > 0)
        {
            effectiveTimeout = stmtTimeout;
            throwOnTimeout = !simNoWait;
        }
        else if (fetchTimeout > 0)
        {
            effectiveTimeout = fetchTimeout;
            throwOnTimeout = true;
        }
        // effectiveTimeout is zero if neither specified, so block indefinitely

        while (true)
        {
            // The tuple layout is computed only on the first call.
            if (!tupleComputed)
            {
                computeTuple();
                // Now formatAccessor is set -- can now use all of the getXxx methods
            }


            // If the rmi stream had to be re-established for some
            // reason, then the receive TupleStream will have to be
            // created again.
            statement.connectRecvStream();

            // No receive stream means no more rows.
            if (statement.sdpRecvStream == null) {
                return false;
            }

            // Every earlier buffer is released before reaching here, by the code above or by the
            // paths that loop back with the buffer cleared.
            assert(sdpRecvBuffer == null) : "sdpRecvBuffer not null";
            sdpRecvTupleCursor = 0;

            if (traceFinest) {
                tracer.finest("ARS.next " + statement);
                tracer.finest("ARS.next " + statement.sql);
                tracer.finest("readTuples " + this);
            }

            // The reader is held only around readTuples() and is always released in finally, even
            // when cancel or interruption throws.
            statement.acquireReader();
            try
            {
                try
                {
                    statement.checkCancel();
                    sdpRecvBuffer = statement.sdpRecvStream.readTuples(effectiveTimeout);
                }
                catch (InterruptedException e)
                {
                    if (traceFinest) {
                        tracer.finest("readTuples interrupted, " + this);
                    }
                    statement.checkCancel(); // may throw
                    if (traceFinest) {
                        tracer.finest("readTuples interrupted but stmt not cancelled");
                    }

                    // Since checkCancel() didn't throw a SQLException,
                    // it must have been interrupted by some other thread.
                    // Pass an interrupted exception along to the app.
                    throw newSqlException(new InterruptedException(AspenStatement.ERRMSG_INTERRUPTED));
                }
            }
            finally
            {
                statement.releaseReader();
            }

            // Locking this serializes changes to sdpRecvBuffer and the cursor with close(),
            // flush() and other next() calls.
            synchronized(this)
            {
                // sdpRecvBuffer can be null on timeout (?) - or if cancel() got in ahead of us (?)
                if (sdpRecvBuffer == null)
                {
                    statement.checkCancel(); // may throw

                    // detect likely cause of disconnect
                    if (statement.sdpRecvStream != null &&
                        statement.sdpRecvStream.isClosed())
                    {
                        // maybe we lost the race with sdpRecvStream.close()
                        if (statement.sdpRecvStream.isDataWaiting())
                        {
                            if (traceFine) {
                                tracer.fine("stream closed but data is waiting");
                            }
                            // Data arrived before the close; loop back and read it before
                            // reporting a disconnect.
                            continue;
                        }
                        tracer.warning("ARS.next - readTuples() disconnected");

                        // Get the error
                        StreamStatusCode code = statement.sdpRecvStream.getCloseReason();
                        // The stream is released and cleared once its close reason is taken; a
                        // later call returns false unless connectRecvStream() sets up a new one.
                        statement.sdpRecvStream.release(); statement.sdpRecvStream = null;

                        // Translate the error to a SQLException
                        String reason = code.getName();
                        switch (code.getOrdinal()) {
                        case StreamStatusCode.EndORDINAL:
                            if (traceFine) {
                                tracer.fine("readTuples EOS stream " + this);
                            }
                            // Marks completion so later calls return false at once without
                            // touching the stream.
                            completed = true;
                            return false;
                        case StreamStatusCode.ErrorORDINAL:
                            tracer.warning("readTuples unspecified error " + this);
                            throw newSqlException(reason);
                        case StreamStatusCode.KillORDINAL:
                            if (traceFine) {
                                tracer.fine("readTuples session canceled " + this);
                            }
                            throw newSqlException(reason);
                        case StreamStatusCode.PrivilegesRevokedORDINAL:
                            tracer.warning("readTuples privileges revoked " + this);
                            throw newSqlException(reason);
                        case StreamStatusCode.LinkDownORDINAL:
                            tracer.warning("readTuples link down " + this);
                            throw newSqlException(reason);
                        default:
                            assert(false) : "unknown reason code: " + code.getOrdinal();
                            tracer.warning("readTuples unspecified error " + this);
                            throw newSqlException(reason);
                        }
                    }

                    statement.checkCancel(); // may throw

                    // With no cancel and no disconnect, a null buffer means readTuples() timed
                    // out, which only a positive timeout allows; a zero timeout blocks.
                    assert effectiveTimeout > 0 : "readTuples() should be blocked: " + this;

                    if (traceFinest) {
                        tracer.finest("timeout " + effectiveTimeout);
                    }

                    // timed out: throw, or return false when simulating no-wait
                    if (throwOnTimeout) {
                        throw new TimeoutException(effectiveTimeout);
                    }
                    return false;
                }

                if (sdpRecvBuffer.tupleHeader != null)
                {
                    // OK! We have another tuple.

                    if (traceFiner) {
                        tracer.finer(
                            "readTuples returned " + sdpRecvBuffer.tupleHeader.numTuples + " tuples " + this);
                    }

                    // Pass the unmarshalled tuple to the application.

                    copyReceived(sdpRecvBuffer.byteBuffer);

                    // Only a freshly read buffer is attached to the accessor. Later tuples of the
                    // same buffer are unmarshalled by the branch at the top of next() from
                    // wherever alignBufferPosition left the position.
                    accessor.setCurrentTupleBuf(sdpRecvBuffer.byteBuffer);
                    // unmarshal the current tuple into the tuple data
                    accessor.unmarshal(data);
                    alignBufferPosition(sdpRecvBuffer.byteBuffer);
                    sdpRecvTupleCursor = 1;

                    // increment row counter
                    rowCount++;

                    // The data buffer stays held so its remaining tuples are served from memory.
                    // It is released once exhausted, at the row limit, or by close() or flush().
                    return true;
                }

                // The finally releases every punctuation buffer back to the stream, on the
                // continue and return paths too. Data buffers returned above never reach it.
                try {

                    // punctuation: end of stream
                    if (sdpRecvBuffer.punctCode == PunctCode.EndOfStream)
                    {
                        if (traceFine) {
                            tracer.fine("readTuples EOS punct " + this);
                        }
                        sdpRecvBuffer = null;
                        completed = true;
                        return false;
                    }

                    // punctuation: time constraint
                    if (sdpRecvBuffer.punctCode == PunctCode.TimeConstraint)
                    {
                        if (traceFiner) {
                            tracer.finer(
                                "TimeConstraint punctData: "
                                + ByteBufferUtil.toHexStr(sdpRecvBuffer.punctData, true));
                        }

                        // The bound is the first eight bytes of punctData read as a long, in the
                        // buffer's byte order.
                        statement.rowtimeBound.setTime(sdpRecvBuffer.punctData.asLongBuffer().get());
                        sdpRecvBuffer = null;
                        // A time constraint is not a row, so loop and read again. Each new read
                        // gets the full effectiveTimeout, so the total wait in one call can exceed
                        // it.
                        continue;
                    }

                    if (sdpRecvBuffer != null && traceFiner) {
                        tracer.finer(
                            "punctCode=" + sdpRecvBuffer.punctCode
                            + " punctData: " + ByteBufferUtil.toHexStr(sdpRecvBuffer.punctData, true));
                    }
                    assert(false) : "null tupleHeader, punctCode=" + sdpRecvBuffer.punctCode;
                    sdpRecvBuffer = null;
                }
                finally {
                    // release the buffer back to the rmi stream
                    statement.sdpRecvStream.readTupleRelease();
                }
            }
        } // while(true)
    }

    /**
     * Discards held and incoming buffers until end-of-stream punctuation arrives or the stream is
     * closed with nothing waiting. Holds the statement's reader and this object's lock for the
     * whole drain, so next() and close() wait for it.
     */
    protected void flush() throws SQLException
    {
        assert prepareResult != null : "ResultSet closed";

        // Nothing is left to drain once end of stream was seen.
        if (completed) {
            if (traceFiner) {
                tracer.finer("AspenResultSet.flush at end of stream");
            }
            return;
        }

        assert statement != null : "statement null";

        statement.acquireReader();
        try
        {
            if (statement.sdpRecvStream != null)
            {
                boolean eos = false;
                synchronized(this)
                {
                    while (!eos)
                    {
                        // Discard any buffer in hand
                        if (sdpRecvBuffer != null)
                        {
                            // Only end-of-stream punctuation stops the drain; other punctuation
                            // and data buffers are released and skipped.
                            if (sdpRecvBuffer.tupleHeader == null)
                            {
                                if (traceFinest) {
                                    tracer.finest("flush.punct - " + this);
                                }
                                if (sdpRecvBuffer.punctCode == PunctCode.EndOfStream)
                                {
                                    eos = true;
                                    if (traceFinest) {
                                        tracer.finest("flush found EOS");
                                    }
                                }
                            } else {
                                if (traceFinest) {
                                    tracer.finest("flush.data - " + this);
                                }
                            }

                            statement.sdpRecvStream.readTupleRelease();
                            sdpRecvBuffer = null;
                            sdpRecvTupleCursor = 0;
                        }

                        // A closed stream still yields buffers while data is waiting, so only a
                        // closed, empty stream ends the drain.
                        if (!eos && statement.sdpRecvStream.isClosed() && !statement.sdpRecvStream.isDataWaiting())
                        {
                            eos = true;
                        }
                        if (!eos)
                        {
                            // Get another buffer
                            try
                            {
                                // A timed-out read leaves sdpRecvBuffer null, and the loop reads
                                // again.
                                sdpRecvBuffer = statement.sdpRecvStream.readTuples(
                                    100L); //TODO: reasonable readTuples timeout
                            }
                            catch (InterruptedException e)
                            {
                                throw newSqlException(e);
                            }
                        }
                    }
                }

                if (traceFinest) {
                    tracer.finest("flushed - " + this);
                }
                assert(!statement.sdpRecvStream.isDataWaiting()) : "still have data waiting";
            }
        }
        finally
        {
            statement.releaseReader();
        }
    }

    /** Callback allows data to be copied off of recv buf before readTupleRelease */
    protected void copyReceived(ByteBuffer buf)
    {
        // default does nothing
    }


    // -------------------------------------------------------- miscellaneous

    public boolean first() throws SQLException
    {
        return next();
    }

    /**
     * Releases any held buffer and notifies the statement, then clears prepareResult. That marks
     * this result set closed for next() and makes later close() calls return at once.
     */
    public void close() throws SQLException
    {
        if (prepareResult == null) {
            // repeated close() calls are allowed, but ignored
            return;
        }

        checkLoggingLevels();
        if (traceFiner) {
            tracer.finer("close " + this);
        }

        if (statement.sdpRecvStream != null)
        {
            synchronized(this)
            {
                // If there's a buffer waiting, release it.
                if (sdpRecvBuffer != null)
                {
                    statement.sdpRecvStream.readTupleRelease();
                    sdpRecvBuffer = null;
                    sdpRecvTupleCursor = 0;
                }
            }
        }

        statement.resultSetClosed(this);
        super.close();
        prepareResult = null;

        tupleComputed = false;
    }

    public Statement getStatement()
        throws SQLException
    {
        return statement;
    }

    public String toString()
    {
        String superStr = super.toString();
        // If super.toString() gives "a.b.C@1f", this keeps "C@1f".
        int i = superStr.lastIndexOf(".");
        if (i > 0)
        {
            superStr = superStr.substring(i+1);
        }

        StringBuffer buf = new StringBuffer();
        buf.append(superStr);
        buf.append("[");
        {
            buf.append("t=").append(statement.getTimeout());
            buf.append(",").append(completed ? "EOS" : "!eos");

            buf.append(",").append(statement.toStringThread(Thread.currentThread(), "curr"));

            buf.append(",").append(statement.toStringRecvStream());

            if (sdpRecvBuffer == null) {
                buf.append(",!recvBuf");
            } else {
                buf.append(",recvBuf[");
                buf.append("punct=");
                switch (sdpRecvBuffer.punctCode) {
                    case PunctCode.EndOfStream:
                        buf.append("EOS");
                        break;
                    case PunctCode.TimeConstraint:
                        buf.append("Time(");
                        // asLongBuffer() is a view, so reading here does not move punctData's
                        // position.
                        long data = sdpRecvBuffer.punctData.asLongBuffer().get();
                        buf.append(Long.toHexString(data));
                        buf.append(")");
                        break;
                    default:
                        buf.append(sdpRecvBuffer.punctCode);
                }
                TupleHeader thdr = sdpRecvBuffer.tupleHeader;
                if (thdr == null) {
                    buf.append(",!tuple");
                } else {
                    buf.append(",tuple[");
                    // For example, "buf[1/3]" after the first of three tuples.
                    buf.append("buf[").append(sdpRecvTupleCursor).append("/").append(thdr.numTuples).append("]");
                    buf.append(",len=").append(thdr.tupleDataLen);
                    buf.append("]");
                }
                buf.append("]");
            }

            if (prepareResult == null) {
                buf.append(",!prep");
            } else {
                buf.append(",").append("prep[");
                buf.append("stmt=").append(prepareResult.statementId);
                if (prepareResult.streamId != null) {
                    buf.append(",stream=").append(prepareResult.streamId.id);
                }
                buf.append("]");
            }
        }
        buf.append("]");
        return buf.toString();
    }

    // --------------------------------------------------------------- Exceptions

    static SQLException newSqlException(Throwable ex) {
        return QuadaviaJdbcUtil.newSqlException(ex, tracer);
    }

    static SQLException newSqlException(String message) {
        return QuadaviaJdbcUtil.newSqlException(message, tracer);
    }

    /**
     * The nested checks keep the flags consistent: traceFinest implies traceFiner, which implies
     * traceFine. Levels come from AspenPreparedStatement.tracer.
     */
    protected void checkLoggingLevels()
    {
        traceFinest = false;
        traceFiner = false;
        traceFine = false;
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

// End AspenResultSet.java
