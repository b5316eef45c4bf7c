package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeType;
import com.talvevel.aspen.sdp.StreamSend;
import com.talvevel.aspen.sdp.StreamStatusCode;
import com.talvevel.aspen.util.ExceptionUtil;
import com.talvevel.jdbc.StreamingPreparedStatement;
import com.talvevel.jdbc.TimeoutException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.ByteBuffer;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.sf.quadavia.fennel.tuple.FennelTupleAccessor;
import net.sf.quadavia.fennel.tuple.FennelTupleData;
import net.sf.quadavia.fennel.tuple.FennelTupleDatum;
import net.sf.quadavia.jdbc.param.QuadaviaJdbcFennelTupleParamDef;
import net.sf.quadavia.jdbc.param.QuadaviaJdbcParamDef;
import net.sf.quadavia.jdbc.param.QuadaviaJdbcParamDefFactory;

import org.objectweb.rmijdbc.RJStatementInterface;

public class AspenPreparedStatement
    extends AspenStatement
    implements PreparedStatement, StreamingPreparedStatement
{

    //~ Instance fields --------------------------------------------------------

    /**
     * A StreamSend for data being inserted via a PreparedStatement (direct
     * SDP, "expedited" INSERT). This is a single stream opened on the row
     * destination, using the remote data stream id for the target.
     */
    protected StreamSend sdpSendStream = null;
    /**
     * Tuple accessor used to marshal the parameter tuple.
     */
    protected FennelTupleAccessor accessor = null;
    /**
     * The parameter tuple data for an expedited insert.
     */
    protected FennelTupleData data = null;
    /**
     * True once the parameter tuple accessor has been computed.
     */
    protected boolean tupleComputed = false;
    /**
     * The buffer being filled to hold tuple data for an expedited
     * PreparedStatement.
     */
    protected ByteBuffer sendBuf = null;

    /**
     * Number of tuples currently held in sendBuf.
     */
    protected int currentBufferTupleCount;
    /**
     * The maximum tuple size, rounded up to the alignment, used to size
     * buffer allocations.
     */
    protected int maxTupleSize;

    /*
     * Parameter metadata.
     */
    /**
     * Parameter definitions used to scrub each value set for a parameter
     * index into its canonical representation.
     */
    protected QuadaviaJdbcParamDef[] paramDefs;
    /**
     * A copy of actual values.
     */
    protected Object[] paramValues;
    // whether each parameter value has been set
    protected boolean[] paramValuesSet;

    /**
     * True once the statement has been started on the server.
     */
    protected boolean isStarted = false;

    /**
     * Controls batching of PreparedStatement rows in Tuple messages over SDP.
     * This defaults to a nominal size, but may be tuned, perhaps based on
     * projected number of records and buffer size.
     */
    private int sendBufSizeInTuples = 64;
    /**
     * Required alignment used on tuple buffers.
     */
    private int tupleBufferAlignment = FennelTupleAccessor.TUPLE_ALIGN_JVM;
    /**
     * Padding applied to align buffer content.
     */
    private byte padbytes[];
    /**
     * Property for debugging use. Set property to the desired padding byte(s)
     * expressed as pairs of hex digits A through F.
     */
    public static final String PADBYTES_PROPERTY_NAME = "jdbc.sdp.padding";
    public static final String ERRMSG_PARAMS =
        "Value is missing for parameter ";
    public static final String ERRMSG_STREAM =
        "failed to write to SDP stream";
    public static final String ERRMSG_NOT_CONNECTED =
        "stream not connected";
    public static final String ERRMSG_NOT_EXPEDITED =
        "not an expedited insert: ";
    public static final String ERRMSG_ALREADY_PREPARED =
        "Statement already prepared";

    //~ Constructors -----------------------------------------------------------

    /**
     * Create an AspenPreparedStatement (prepared from an SQL string).
     *
     * @param jdbcConn parent connection
     * @param prepResult associated PrepareResult
     */
    public AspenPreparedStatement(
        AspenConnection jdbcConn,
        AspenPrepareResult prepResult,
        String sql)
        throws SQLException
    {
        // A null stands in for the RJ stub.
        this(jdbcConn, prepResult, sql, null);
    }

    /**
     * @param dummy vacuous arg in place of RJ stub
     */
    protected AspenPreparedStatement(
        AspenConnection jdbcConn,
        AspenPrepareResult prepResult,
        String sql,
        RJStatementInterface dummy)
        throws SQLException
    {
        super(dummy, jdbcConn);
        // The alignment must be known before computeTuple sizes and pads tuples.
        initAlignment(jdbcConn);

        prepareResult = prepResult;
        this.sql = sql;
        assert(!prepareResult.isDDL) : "DDL not supported";

        // All three arrays are indexed from zero by parameter index minus one. A statement without
        // parameters gets empty arrays.
        this.paramValues = new Object[prepareResult.dynamicParamCount];
        this.paramValuesSet = new boolean[prepareResult.dynamicParamCount];
        paramDefs = new QuadaviaJdbcParamDef[prepareResult.dynamicParamCount];
        for (int i = 0; i < paramDefs.length; i++) {
            paramDefs[i] =
                QuadaviaJdbcParamDefFactory.INSTANCE.newParamDef(
                    Integer.toString(i),
                    prepareResult.paramMetaData[i],
                    !prepareResult.isTupleSource);
        }

        // An expedited insert is started on the server without parameters, and its SDP stream is
        // opened here. Later executeUpdate calls then find isStarted set. Tuple sources and
        // EXPLAIN are started per execution instead.
        if (!prepareResult.isExplain && !prepareResult.isTupleSource) {
            computeTuple();
            jdbcConn.executePreparedStatement(prepareResult.statementId, null);
            isStarted = true;
            checkSdpSendStream();
        }

        currentBufferTupleCount = 0;
        // Statistics are kept only for RMI-JDBC connections that request them.
        if (jdbcConn instanceof AspenRJConnection) {
            keepStats = ((AspenRJConnection) jdbcConn).isKeepStats();
        }
    }

    /**
     * Creates an abstract PreparedStatement.
     *
     * @param conn driver connection
     * @param sql JDBC SQL in string form
     */
     AspenPreparedStatement(AspenConnection conn, String sql)  {
        // With no prepare result, the parameter arrays stay null. validate then rejects every
        // index, and clearParametersImpl does nothing.
        super(null, conn);
        initAlignment(conn);
        this.prepareResult = null;
        this.sql = sql;
        currentBufferTupleCount = 0;
    }
    
    //~ Methods ----------------------------------------------------------------

    /**
     * Initialize the alignment, from the driver.
     * 
     * @param conn driver connection
     */
    private void initAlignment(AspenConnection conn) {
    	tupleBufferAlignment = conn.getBufferAlignment();
    	// There is one padding byte per alignment position. They are all zero unless the debug
    	// property is set.
    	padbytes = new byte[tupleBufferAlignment];
        String padding = System.getProperty(PADBYTES_PROPERTY_NAME, null);
        if (padding != null) {
            padding = padding.toUpperCase();
            int max = padding.length();
            // Characters are read in pairs, one per byte, and wrap around to the start of the
            // string. Example: "ab" becomes "AB", giving 0xAB in every byte. An odd trailing
            // character supplies only the high nibble.
            for (int i = 0; i < padbytes.length; ++i) {
                int j = (2 * i) % max;
                // Each character maps to 10 plus its distance from 'A', so only the letters A
                // through F give a single hex digit.
                byte pad = (byte) (padding.charAt(j) - 'A' + 0xA);
                pad <<= 4;
                ++j; 
                if (j < max) 
                    pad += (byte) (padding.charAt(j) - 'A' + 0xA);
                padbytes[i] = pad;
            }
        }
        tracer.fine("Data alignment set to " + tupleBufferAlignment);
        
    }

    /**
     * Determines the maximum number of rows which may be batched-up in an
     * expedited INSERT operation. The purpose of this statement method is to
     * allow performance tuning, as the optimal value may depend on various
     * factors, such as projected number of records and buffer settings.
     *
     * @return the maximum number of tuple messages to send
     */
    public int getSendBufSizeInTuples()
    {
        return sendBufSizeInTuples;
    }

    /**
     * Sets the maximum number of rows which may be batched-up in an expedited
     * INSERT operation. If not explicitly set, the default buffer size is 64
     * tuples.
     *
     * @param sendBufSizeInTuples the maximum number of rows to send
     */
    public void setSendBufSizeInTuples(int sendBufSizeInTuples)
    {
        // Zero or a negative value removes the tuple cap. The buffer is then sized by the send
        // window instead.
        this.sendBufSizeInTuples = sendBufSizeInTuples;
    }

    /**
     * Clears the send buffer and resets the buffered tuple count.
     */
    private void clearSendBuf()
    {
        // clear resets position and limit but leaves the old bytes in place.
        sendBuf.clear();
        currentBufferTupleCount = 0;
    }

    private void enteringDriver() {
        startMethodTime = startDriverTime = System.currentTimeMillis();
        startSdpTime = 0;
        // This is a sanity bound of 100,000,000 ms, roughly 27.8 hours of accumulated driver time.
        assert(driverMillis < 100000000) :
            "driverMillis run amok: " + driverMillis ;
    }

    private void leavingDriver() {
        long stopMethodTime = System.currentTimeMillis();
        assert(startDriverTime > 0) : "keepStats error, drv=0";
        assert(startDriverTime >= startSdpTime) : "keepStats error";
        driverMillis += stopMethodTime - startDriverTime;
        assert(driverMillis < 100000000) :
            "driverMillis run amok: " + driverMillis ;
        totalMillis += stopMethodTime - startMethodTime;
        // Zeroing the clocks marks that no driver bracket is open. enteringSDP relies on that.
        startMethodTime = startSdpTime = startDriverTime = 0;
        // Each bracketed call adds one, including close and setRowtimeBound.
        tupleCount++;
    }

    /**
     * SDP time is carved out of driver time. Entering SDP closes the running driver interval, and
     * leaving SDP restarts it. Brackets must not nest, and flush opens its own bracket, so it must
     * be called outside one.
     */
    private void enteringSDP() {
        assert(! inSDP) : "keepStats bracket error";
        startSdpTime = System.currentTimeMillis();
        assert(startSdpTime >= startDriverTime) : "keepStats clock error";
        // Outside a driver bracket startDriverTime is zero, and no driver time is added.
        if (startDriverTime > 0) 
            driverMillis += startSdpTime - startDriverTime;
        assert(driverMillis < 100000000) :
            "driverMillis run amok: " + driverMillis ;
        inSDP = true;
    }

    private void leavingSDP() {
        assert(inSDP) : "keepStats bracket error";
        startDriverTime = System.currentTimeMillis();
        assert(startDriverTime >= startSdpTime) : "keepStats clock error";
        sdpMillis += startDriverTime - startSdpTime;
        inSDP = false;
    }

    /**
     * Send the contents of current buffer to the server.
     */
    public void flush()
        throws SQLException
    {
        // With nothing buffered, nothing is written and no SDP time is recorded.
        if (currentBufferTupleCount > 0) {
            if (keepStats) enteringSDP();
            boolean ok = false;
            if (sdpSendStream != null) {
                ok = sdpSendStream.writeTuples(
                        currentBufferTupleCount, sendBuf);
            }
            if (keepStats) leavingSDP();
            // When the write fails, or there is no stream, the buffered tuples are discarded and
            // not retried.
            if (!ok) {
                clearSendBuf();
                throw newSqlException(ERRMSG_STREAM);
            }
            currentBufferTupleCount = 0;
            // The subclass hook sees the buffer after a successful write and before it is cleared.
            copySent(sendBuf);
            clearSendBuf();
        }
    }

    /**
     * Flushes buffered tuples, ends and releases the send stream, logs the
     * statistics if they are kept, resets the state and closes the statement.
     */
    public void close()
        throws SQLException
    {
        if (keepStats) enteringDriver();
        if (traceFiner) tracer.finer("APS: flushing on close " + this);
        // Flushing first makes every buffered row reach the stream ahead of the end-of-stream
        // punctuation. A failed flush still ends and releases the stream and closes the
        // statement below, and is thrown at the end.
        SQLException flushError = null;
        try {
            flush(); // no-op if nothing is buffered
        } catch (SQLException e) {
            flushError = e;
        }
        if (traceFine) tracer.fine("close " + this);
        if (sdpSendStream != null) {
            tracer.fine("send-stream EOS and shutdown");
            if (keepStats) enteringSDP();
            // The order is end-of-stream punctuation, then shutdown with End, then release. The
            // stream reference is dropped only after all three.
            sdpSendStream.writePunctuationEndOfStream();
            sdpSendStream.shutdown(StreamStatusCode.End);
            sdpSendStream.release();
            if (keepStats) leavingSDP();
            sdpSendStream = null;
        }
        // print summary statistics
        if (keepStats) {
            // Leaving the driver bracket first counts the time spent in this close call in the
            // summary.
            leavingDriver();
            long totalSplits = driverMillis + sdpMillis;
            // This is floating-point division, so a zero split total gives Infinity or NaN rather
            // than an exception.
            double rate = 1000.0 * tupleCount / totalSplits;
            double driverRatio = (double) driverMillis / totalSplits;
            double sdpRatio = (double) sdpMillis / totalSplits;
            // The " *(" marker shows that the total time differs from the sum of the driver and
            // SDP splits.
            tracer.warning(
                "rows=" + tupleCount +
                " millis=" + totalMillis +
                (totalMillis == totalSplits ? " (":" *(") +
                driverMillis + "," +
                sdpMillis + ")" +
                " rate=" + formatRatio(rate, 2) + " rows/sec" +
                " driver=" + formatRatio(driverRatio * 100.0, 2) + "%" +
                " sdp=" + formatRatio(sdpRatio * 100.0, 2) + "%" +
                " " + this + " " + sql);
            assert(driverMillis < 100000000) :
                "driverMillis run amok: " + driverMillis ;
            sdpMillis = driverMillis = 0;
            totalMillis = 0;
        }
        // reset state
        clearParametersImpl();
        accessor = null;
        data = null;
        tupleComputed = false;
        sendBuf = null;
        paramValues = null;
        paramValuesSet = null;
        super.close();
        if (flushError != null) {
            throw flushError;
        }
    }
    
    private String formatRatio(double ratio,int prec) {
        double shift = Math.pow(10,prec);
        // Worked example: a ratio of 12.3456 with precision 2 gives 1234.56, which rounds to 1235,
        // giving 12.35.
        long temp = Math.round(ratio * shift);
        double num = (double)temp / shift;
        return Double.toString(num);
    }

    protected boolean computeTuple()
    {
        assert(prepareResult != null) : "prepareResult null";
        assert(prepareResult.desc != null) : "PreparedStatement FennelTupleDescriptor null";
        accessor = new FennelTupleAccessor(tupleBufferAlignment);
        accessor.compute(
            prepareResult.desc, FennelTupleAccessor.TUPLE_FORMAT_NETWORK);

        data = new FennelTupleData(prepareResult.desc);

        // The tuple data and the accessor must describe the same number of columns.
        assert (data.getDatumCount() == accessor.size()) :
            "PreparedStatement metadata mismatch";

        // Round the maximum tuple size up to the alignment boundary.
        int len = accessor.getMaxByteCount();
        int pad = (len % tupleBufferAlignment);
        if (pad > 0) { // round up
            pad = tupleBufferAlignment - (len % tupleBufferAlignment);
        }
        maxTupleSize = len + pad;

        if (traceFinest) tracer.finest("computing tuple " + maxTupleSize
                + " isTupleSource " + prepareResult.isTupleSource
                + " DML " + prepareResult.isDML);

        if (prepareResult.isTupleSource) {
            sendBuf = ByteBuffer.allocate(maxTupleSize);
        }

        tupleComputed = true;
        return true;
    }

    /**
     * Marshals the current parameter tuple into the send buffer, and flushes
     * the buffer to the SDP stream when it is full or auto-commit is on.
     *
     * @throws TimeoutException if the SDP pipe cannot accept another tuple
     * within the Statement query timeout.
     */
    private void sendTuple()
        throws SQLException
    {
        long timeoutMillis = getQueryTimeoutMillis();

        boolean marshalled = false;
        if (keepStats) enteringSDP();
        checkSdpSendStream();
        assert(sdpSendStream != null) : "sendStream null";
        if (keepStats) leavingSDP();

        // The parameter tuple is computed lazily if the constructor did not compute it.
        if (!tupleComputed) computeTuple();

        int windowBytes = 0;
        if (traceFine) {
            tracer.fine("AspenPreparedStatement.sendTuple " + sql);
            tracer.fine("AspenPreparedStatement.sendTuple " + this);
        }

        try {
            if (keepStats) enteringSDP();
            // An interrupt while waiting for the window is reported as SQLException.
            windowBytes = sdpSendStream.getWindowBytes(timeoutMillis);
        } catch (InterruptedException e) {
            tracer.throwing(this.getClass().getName(), "sendTuple", e);
            throw this.newSqlException(e);
        } finally {
            if (keepStats) leavingSDP();
        }
        // The buffer is allocated on the first send. With a tuple cap it holds exactly that
        // many maximum-size tuples, for example 64 * 16 = 1024 bytes. With no cap it is sized by
        // the window granted on this first call, and at least one tuple, and grows, keeping what
        // it holds, when a later window is larger.
        if (null == sendBuf) {
            if (traceFinest) tracer.finest(
                "APS allocating sendbuffer of size " + windowBytes);
            if (sendBufSizeInTuples > 0) {
                sendBuf = ByteBuffer.allocate(maxTupleSize * sendBufSizeInTuples);
            } else {
                sendBuf = ByteBuffer.allocate(Math.max(windowBytes, maxTupleSize));
            }
        } else if ((sendBufSizeInTuples <= 0) && (sendBuf.capacity() < windowBytes)) {
            sendBuf.flip();
            sendBuf = ByteBuffer.allocate(windowBytes).put(sendBuf);
        }
        int tupleStart = sendBuf.position();

            // marshal the parameter tuple and pad it to the alignment boundary
            if (!marshalled) {
                accessor.marshal(data, sendBuf);
                // Worked example with an 8-byte alignment: the tuple ends at position 13, so pad
                // is 5. The loop writes 3 bytes, padbytes[5] through padbytes[7], and the position
                // becomes 16. Padding bytes are taken from index pad onward, so the same offset
                // always gets the same padding byte.
                int pos = sendBuf.position();
                int pad = (pos % tupleBufferAlignment);
                if (pad > 0) {
                	for (int ofs = pad, pad2 = tupleBufferAlignment - pad; pad2 > 0; --pad2)
                		sendBuf.put(padbytes[ofs++]);
                }
                marshalled = true;
            	// Both ends of the buffered data must sit on the alignment boundary after padding.
            	assert (sendBuf.limit() % tupleBufferAlignment == 0)
                    : "sendBuf.limit must be " + tupleBufferAlignment + "-byte aligned";
            	assert (sendBuf.position() % tupleBufferAlignment == 0)
                    : "sendBuf.position (data) must be " + tupleBufferAlignment + "-byte aligned";
                currentBufferTupleCount++;
            }

            // now buffer contains the tuple data...
            int needBytes = sendBuf.position();
            // needBytes is the size of everything in the buffer, including tuples marshalled on
            // earlier calls.
            if (traceFinest) tracer.finest("APS need bytes " + needBytes);

            // check window size and bail on problems...
            if (windowBytes == 0) {
                // no window: either a timeout or the stream disconnected
                if (sdpSendStream.isOpen()) {
                    // With no query timeout, getWindowBytes is expected to block rather than
                    // return zero. So a zero window here implies a positive timeout.
                    assert(timeoutMillis > 0) : "getWindowBytes() should be blocked: " + this;
                    if (traceFiner) tracer.finer(
                        "APS.sendTuple - " +
                        "getWindowBytes() timeout (" + timeoutMillis + ")");
                    // A window of zero on an open stream is treated as a timeout. Only this
                    // tuple is dropped; the tuples buffered by earlier calls stay for the next
                    // flush.
                    sendBuf.position(tupleStart);
                    currentBufferTupleCount--;
                    marshalled = false; // cancel this tuple
                    throw new TimeoutException(timeoutMillis);
                } else {
                    // The stream is closed, so it is released and dropped. A later call has to
                    // obtain a send stream again through checkSdpSendStream.
                    tracer.warning(
                        "APS.sendTuple - getWindowBytes() disconnected");
                    if (keepStats) enteringSDP();
                    sdpSendStream.release();
                    if (keepStats) leavingSDP();
                    sdpSendStream = null;
                    throw newSqlException(ERRMSG_NOT_CONNECTED);
                }
            }

            if (traceFinest) tracer.finest(
                "APS checking send tuple with need bytes "
                + needBytes + " window bytes " + windowBytes
                + " and max tuple size " + maxTupleSize
                + " isStarted " + isStarted
                + " autocommit " + jdbcConn.getAutoCommit()
                + " current buffer tuple count "
                + currentBufferTupleCount + " max tuples count "
                + sendBufSizeInTuples);
            // Rows are batched only once the statement is started and auto-commit is off.
            // Otherwise every tuple is flushed as soon as it is marshalled.
            if (isStarted && !jdbcConn.getAutoCommit()) {
                // Buffering continues only while one more tuple of the largest size still fits in
                // the window and the tuple cap has not been reached. Example: with a 4096-byte
                // window and maxTupleSize 64, up to 4032 bytes may be buffered. With a cap of 64,
                // the 64th tuple forces a flush. A cap of zero or less leaves only the window
                // test.
                if ((needBytes <= (windowBytes - maxTupleSize))
                    && (sendBufSizeInTuples <= 0
                    || currentBufferTupleCount < sendBufSizeInTuples)) {
                    // room for another tuple: keep buffering
                    if (keepStats) enteringSDP();
                    // The window is returned because nothing was written. The next call requests
                    // it again.
                    sdpSendStream.returnWindowBytes(windowBytes);
                    if (keepStats) leavingSDP();
                } else {
                    if (traceFinest) tracer.finest("about to write sendBuf="
                        + sendBuf + ", windowBytes=" + windowBytes + " b2");
                    if (traceFiner) tracer.finer("APS: flushing on buffer full " + this);
                    flush();
                }
            } else {
                // tuple does not fit into the send window
                if (needBytes > windowBytes) {
                    // In auto-commit mode each tuple is flushed alone. A buffer larger than the
                    // whole window cannot be written, so the window is given back unused and the
                    // buffered data is discarded.
                    tracer.warning("send window " + windowBytes
                        + " too small, needed " + needBytes );
                    if (keepStats) enteringSDP();
                    sdpSendStream.returnWindowBytes(windowBytes);
                    if (keepStats) leavingSDP();
                    clearSendBuf();
                    marshalled = false; // cancel the buffered data
                    // With assertions enabled this fails before the TimeoutException below is
                    // reached.
                    assert false : "send window too small";
                    throw new TimeoutException(timeoutMillis);
                }
                /**
                 * Otherwise flush the buffered data right away.
                 */
                if (traceFinest) tracer.finest("about to write sendBuf="
                    + sendBuf + ", windowBytes=" + windowBytes + " b1");
                if (traceFiner) tracer.finer("APS: flushing on auto-commit " + this);
                flush();
            }
    }

    private void checkSdpSendStream()
    {
        if (null == sdpSendStream) {
            // A connection attempt is made only while triedConnect is false. A missing peer leaves
            // the send stream null.
            if (!triedConnect) {
                attemptSdpConnect();
                if (sdpPeer == null) {
                    tracer.warning("peer not found for " + this);
                } else {
                    Node remoteNode = sdpPeer.getRemoteNode();
                    NodeType remoteType = sdpPeer.remoteNodeType();
                    if (traceFine) tracer.fine("peer found " + remoteNode
                            + " type=" + toStringNodeType(remoteType) + " for " + this);
                }
            }
            if (sdpPeer != null) {
                // An existing send stream registered for this stream id is reused before a new one
                // is created.
                sdpSendStream = sdpPeer.getStreamSend(prepareResult.streamId);
                if (traceFine) tracer.fine("getStreamSend("
                    + prepareResult.streamId.id + ") "
                    + toStringSendStream() + " peer=" + toStringPeer());
                if (sdpSendStream == null) {
                    sdpSendStream =
                        sdpPeer.streamSendFactory(prepareResult.streamId, null);
                    if (traceFine) tracer.fine("streamSendFactory("
                        + prepareResult.streamId.id + ") "
                        + toStringSendStream() + " peer=" + toStringPeer());
                }
            }
            // The link timeout comes from the driver's SDP policy.
            SdpState sdpState = jdbcConn.getDriver().getSdpState();
            final long linkTimeout = sdpState.policy.linkTimeoutMs;
            // poll until the stream opens or the link timeout passes
            for (int i = 0, waited = 0;
                sdpSendStream != null && !sdpSendStream.isOpen();
                waited += 25)
            {
                if (waited > linkTimeout) {
                    tracer.warning("SDP connection failed to open after "
                            + waited + " millis: " + toStringSendStream());
                    // A stream that never opened is released, and the method returns with the
                    // stream set to null.
                    sdpSendStream.release();
                    sdpSendStream = null;
                    return;
                }
                if (traceFiner) tracer.finer("waiting to open " + toStringSendStream());
                try {
                    Thread.sleep(25);
                    ++i;
                } catch (InterruptedException e) {
                    tracer.finer("checkSdpSendStream wait interrupted " + toStringSendStream());
                    tracer.finer("interrupted stmt " + this);
                    // On interrupt the method returns with the stream still set but possibly not
                    // open. The interrupt is restored, so the caller's next wait on the stream
                    // throws it.
                    ExceptionUtil.swallow(e, tracer);
                    Thread.currentThread().interrupt();
                    return;
                }
            }

        }
    }

    protected void copySent(ByteBuffer buf)
    {
        // hook for subclasses; does nothing by default
    }

    /**
     * Re-preparation is not implemented: asserts when assertions are enabled
     * and otherwise returns null.
     *
     * @return null
     *
     * @throws AssertionError if prepareResult or jdbcDriver are null
     */
    protected AspenPrepareResult replanPrepare()
    {
        tracer.info("***** AspenPrepareStatement::replanPrepare() called *****");
        assert(jdbcDriver != null) : "jdbcDriver null";
        assert(prepareResult != null) : "prepareResult null";
        assert(false) : "not yet implemented";
        return null;
    }

    //~ Methods from PreparedStatement -----------------------------------------

    /**
     * Batching is not supported on a prepared statement.
     */
    public void addBatch()
        throws SQLException
    {
        // checkOpen runs first, so a closed statement reports that instead of the batching error.
        checkOpen();
        throw new AspenAlreadyPreparedException();
    }

    public void clearBatch()
        throws SQLException
    {
        checkOpen();
        throw new AspenAlreadyPreparedException();
    }

    public boolean execute()
        throws SQLException
    {
        checkOpen();
        // Anything that is not DML is run as a query and leaves a result set.
        if (!prepareResult.isDML) {
            resultSet = executeQuery();
            return true;
        } else {
            rowCount = executeUpdate();
            return false;
        }
    }

    /**
     * Execute the prepared query, retrieving query results.
     *
     * @pre !isDDL : "no DDL in PreparedStatements"
     * @return result set
     * @throws SQLException if query cannot be computed
     */
    public ResultSet executeQuery()
        throws SQLException
    {
        if (keepStats) enteringDriver();
        checkLoggingLevels();
        checkOpen();
        // Any earlier execution is cancelled before a new one starts.
        cancelPreviousExecution();

        if (prepareResult.isDML) {
            if (keepStats) leavingDriver();
            throw newSqlException(ERRMSG_NOT_A_QUERY + sql);
        }

        if (prepareResult.isExplain) {
            // EXPLAIN re-executes the SQL text and replaces prepareResult with the new result.
            prepareResult =
                jdbcConn.executeStatement(sql, prepareResult.requestId);
            resultSet = prepareResult.altResultSet;
        } else {
            // This throws if any parameter was left unset.
            jdbcConn.executePreparedStatement(
                prepareResult.statementId, prepareParams());
            markRunning();

            resultSet = createResultSet();
        }
        if (keepStats) leavingDriver();
        return resultSet;
    }

    /**
     * Executes the DML statement. A tuple-source statement is executed on the
     * server and its update count is returned; an expedited INSERT sends the
     * parameter tuple over SDP.
     *
     * @return the update count for a tuple source, otherwise 0
     */
    public int executeUpdate()
        throws SQLException
    {
        try {
            if (keepStats) enteringDriver();
            checkLoggingLevels();
            checkOpen();
            cancelPreviousExecution();

            if (!prepareResult.isDML) {
                throw newSqlException(ERRMSG_NOT_DML + sql);
            }

            // A tuple source runs on the server with the collected parameter values and reports a
            // real update count.
            if (prepareResult.isTupleSource) {
                jdbcConn.executePreparedStatement(
                    prepareResult.statementId, prepareParams());
                markRunning();
                final int cnt = getUpdateCountImpl();
                tupleCount += cnt;
                rowCount = cnt;
                return cnt;
            } else {
                // Otherwise, it is an "expedited" INSERT
                checkExpeditedParams();

                if (traceFinest) tracer.finest(
                    "APS executing expedited insert, started=" + isStarted);

                if (prepareResult.isTupleSource) {
                    jdbcConn.executePreparedStatement(
                        prepareResult.statementId, prepareParams());
                    markRunning();
                    final int cnt = getUpdateCountImpl();
                    tupleCount += cnt;
                    return cnt;
                } else {
                    // Otherwise, it is an "expedited" INSERT for single or few
                    // updates
                    checkExpeditedParams();

                    tracer.finest("APS executing statement expediting="
                        + isStarted);
                    // The statement is started on first use if the constructor did not start it.
                    if (!isStarted) { // start the statement on first use
                        jdbcConn.executePreparedStatement(
                            prepareResult.statementId, null);
                        isStarted = true;
                        markRunning();
                    }

                    // Non-SQL failures from sending are wrapped so the caller only ever sees
                    // SQLException.
                    try {
                        sendTuple();
                    } catch (SQLException se) {
                        tracer.throwing(this.getClass().getName(), "executeUpdate", se);
                        throw se;
                    } catch (Exception e) {
                        tracer.throwing(this.getClass().getName(), "executeUpdate", e);
                        throw this.newSqlException(e);
                    }

                    // Expedited rows may still be buffered and are not counted, so the update
                    // count is always 0.
                    return 0;
                }
            }
        } catch (SQLException e) {
            tracer.warning("re-throwing " + e);
            throw e;
        } finally {
            if (keepStats) leavingDriver();
        }
    }
    
    /** Whether each processed tuple counts as a single update;
     *  always false here.
     **/
    boolean isSingleRowCountStream() {
        return false;
    }

    /**
     * Returns the meta data of the output schema.
     *
     * @return ResultSetMetaData object
     * @throws SQLException if statement has been already closed
     */
    public ResultSetMetaData getMetaData()
        throws SQLException
    {
        checkOpen();
        return new AspenResultSetMetaData(prepareResult.metaData);
    }

    /**
     * Returns the parameter metadata, or null if there is none.
     *
     * @return jdbc parameter metadata
     * @throws SQLException if the statement is DDL or EXPLAIN
     */
    public ParameterMetaData getParameterMetaData()
        throws SQLException
    {
        if (prepareResult.isDDL || prepareResult.isExplain) {
            throw newSqlException(ERRMSG_NOT_A_QUERY + sql);
        }
        if (prepareResult.paramMetaData != null) {
            return new AspenParameterMetaData(prepareResult.paramMetaData);
        } else {
            return null;
        }
    }

    /**
     * Sets the rowtime bound for a pending expedited insert, sending it as a
     * time constraint punctuation over SDP.
     */
    public void setRowtimeBound(Timestamp bound)
        throws SQLException
    {
        try {
            if (keepStats) enteringDriver();
            super.checkOpen();
            if ((prepareResult == null)
                    || (!prepareResult.isDML) || prepareResult.isTupleSource) {
                throw newSqlException(ERRMSG_NOT_EXPEDITED + sql);
            }
            if (!isStarted) {
                jdbcConn.executePreparedStatement(
                    prepareResult.statementId, null);
                isStarted = true;
            } else {
                // Buffered rows are flushed first so that the bound punctuation follows every row
                // already sent. Rows are buffered only after the statement is started, so the
                // other branch needs no flush.
                flush();
                tracer.fine("APS: flushed from setRowtimeBound");
            }
            try {
                if (keepStats) enteringSDP();
                checkSdpSendStream();
                if (sdpSendStream != null) {
                    // The bound is sent as 8 bytes holding the epoch milliseconds, in the
                    // ByteBuffer default big-endian order.
                    ByteBuffer data = ByteBuffer.allocate(8);
                    long millis = bound.getTime();
                    data.putLong(millis);
                    boolean ok = sdpSendStream.writePunctuationTimeConstraint(data);
                    if (ok) {
                        // The bound is recorded only after the punctuation was accepted.
                        rowtimeBound = new Timestamp(millis);
                    } else {
                        throw newSqlException(ERRMSG_STREAM);
                    }
                } else {
                    throw newSqlException(ERRMSG_NOT_CONNECTED);
                }
            } finally {
                if (keepStats) leavingSDP();
            }
        } finally {
            if (keepStats) leavingDriver();
        }
    }

    /**
     * The calendar is ignored.
     */
    public void setRowtimeBound(Timestamp bound, Calendar cal)
        throws SQLException
    {
        setRowtimeBound(bound);
    }

    /*
     * Direct execute methods from Statement are not allowed in
     * PreparedStatement.
     */
    public boolean execute(String sql)
        throws SQLException
    {
        throw newSqlException(ERRMSG_ALREADY_PREPARED);
    }

    public ResultSet executeQuery(String sql)
        throws SQLException
    {
        throw newSqlException(ERRMSG_ALREADY_PREPARED);
    }

    public int executeUpdate(String sql)
        throws SQLException
    {
        throw newSqlException(ERRMSG_ALREADY_PREPARED);
    }

    void checkOpen()
        throws SQLException
    {
        super.checkOpen();
        // Every prepared-statement operation here needs a prepare result.
        assert prepareResult != null : "prepareResult null";
    }

    /**
     * Convert param array to immutable list.
     *
     * @return list of params, but only if we are parameterized
     * @throws SQLException if value missing
     */
    List prepareParams()
        throws SQLException
    {
        assert(paramValues != null) : "paramValues null";
        // Null rather than an empty list is passed when the statement has no parameters.
        if (paramValues.length == 0) {
            return null;
        }
        assert(paramValuesSet != null) : "paramValuesSet null";
        assert(paramValuesSet.length == paramValues.length);
        for (int i = 0; i < paramValuesSet.length; ++i) {
            if (!paramValuesSet[i]) {
                // Messages give the one-based parameter index.
                throw newSqlException(ERRMSG_PARAMS + (i + 1));
            }
        }

        // Arrays.asList is a view backed by paramValues. Later changes to the array show through
        // the returned list.
        final List params = Arrays.asList(paramValues);
        return Collections.unmodifiableList(params);
    }

    /**
     * Validity checking on expedited insert parameters.
     */
    void checkExpeditedParams()
        throws SQLException
    {
        assert (data != null) : "expedited param tuple null";
        int paramCount = data.getDatumCount();
        assert (paramCount == prepareResult.dynamicParamCount) :
            "expedited param count " +
            paramCount + " != " + prepareResult.dynamicParamCount;
        assert (paramValuesSet != null) : "paramValuesSet null";
        assert (paramValuesSet.length == paramCount);
        // Only the set flags are checked, not the datum contents. A parameter set to SQL null
        // counts as set.
        for (int i = 0; i < paramValuesSet.length; ++i) {
            if (!paramValuesSet[i]) {
                throw newSqlException(ERRMSG_PARAMS + (i + 1));
            }
        }
    }

    void clearExpeditedParams()
    {
        assert (data != null) : "expedited param tuple null";
        int paramCount = data.getDatumCount();
        assert (paramCount == prepareResult.dynamicParamCount) :
            "expedited param count " +
            paramCount + " != " + prepareResult.dynamicParamCount;
        // Each datum of the shared parameter tuple is reset. The tuple is reused for every row.
        for (int i = 0; i < paramCount; ++i) {
            FennelTupleDatum datum = data.getDatum(i);
            datum.reset();
        }
    }

    /**
     * Test if parameter is OK. Complain if out of bounds.
     *
     * @throws SQLException for index outside of value array bounds
     */
    protected void validate(int index)
        throws SQLException
    {
        // Indexes are one-based, so 0 is rejected. After close paramValues is null, and every
        // index is rejected.
        if ((paramValues == null)
                || (index <= 0) || (index > paramValues.length)) {
            String reason =
                "parameter index '" + index + "' is out of bounds";
            throw new AspenDriverInvalidArgument(reason);
        }
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(super.getInstanceName());
        buf.append("[");
        buf.append(toStringSendStream());
        if (sendBuf == null) {
            buf.append(",!sendBuf");
        } else {
            buf.append(",sendBuf[");
            buf.append(sendBuf.position());
            buf.append(",").append(sendBuf.arrayOffset());
            buf.append(",").append(sendBuf.limit());
            buf.append("]");
        }
        if (data == null) {
            buf.append(",!data");
        } else {
            buf.append(",data[");
            buf.append(data.getDatumCount());
            buf.append(",").append(data.containsNull() ? "null" : "!nulls");
            buf.append("]");
        }
        buf.append(",align=").append(tupleBufferAlignment);
        buf.append(",stmt").append(super.toStringImpl());
        buf.append("]");
        return buf.toString();
    }

    protected String toStringSendStream()
    {
        StringBuffer buf = new StringBuffer();
        if (sdpSendStream == null) {
            buf.append("!sendStm");
        } else {
            buf.append("sendStm[");
            buf.append(sdpSendStream.isOpen() ? "OPEN" : "!open");
            buf.append(",");
            buf.append(sdpSendStream.isWaiting() ? "WAIT" : "!wait");
            buf.append(",");
            buf.append(sdpSendStream.isClosed() ? "CLOSED" : "!closed");
            buf.append("]");
        }
        return buf.toString();
    }

    /**
     * Set a param value. The index is validated, the value is scrubbed into
     * canonical form by its param def, and then stored in paramValues for a
     * tuple source, or in the parameter tuple for an expedited insert.
     *
     * @throws SQLException for index outside of parameter count from statement
     */
    private void setDynamicParam(int parameterIndex, Object obj)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            Object value = paramDefs[pi].scrubValue(obj);
            if (prepareResult.isTupleSource) {
                paramValues[pi] = value;
            } else {
                // The cast relies on expedited statements holding tuple param defs. A
                // ClassCastException is turned into an SQLException by the catch below.
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setObject(data.getDatum(pi), value);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        // The set flag is raised only after the value was stored. A failed set leaves the earlier
        // flag as it was.
        paramValuesSet[pi] = true;
    }

    /**
     * From above, except scrubbed with the cal value.
     */
    private void setDynamicParam(int parameterIndex, Object obj,
            Calendar cal)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            Object value = paramDefs[pi].scrubValue(obj, cal);
            if (prepareResult.isTupleSource) {
                paramValues[pi] = value;
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setObject(data.getDatum(pi), value);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setNull(int parameterIndex, int sqlType)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                // The sqlType is not used; a null is scrubbed like any other value.
                paramValues[pi] = paramDefs[pi].scrubValue(null);
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setNull(data.getDatum(pi));
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setNull(int paramIndex, int sqlType, String typeName)
        throws SQLException
    {
        // This throws an unchecked exception, not SQLException.
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setBoolean(int parameterIndex, boolean x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(Boolean.valueOf(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setBoolean(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setByte(int parameterIndex, byte x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(new Byte(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setByte(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setShort(int parameterIndex, short x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(new Short(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setShort(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setInt(int parameterIndex, int x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(new Integer(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setInt(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setLong(int parameterIndex, long x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(new Long(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setLong(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setFloat(int parameterIndex, float x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(new Float(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setFloat(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setDouble(int parameterIndex, double x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(Double.valueOf(x));
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setDouble(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(x);
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setBigDecimal(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setString(int parameterIndex, String x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(x);
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setString(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setBytes(int parameterIndex, byte[] x)
        throws SQLException
    {
        validate(parameterIndex);
        int pi = parameterIndex - 1;
        try {
            if (prepareResult.isTupleSource) {
                paramValues[pi] = paramDefs[pi].scrubValue(x);
            } else {
                QuadaviaJdbcFennelTupleParamDef paramDef =
                    (QuadaviaJdbcFennelTupleParamDef) paramDefs[pi];
                paramDef.setBytes(data.getDatum(pi), x);
            }
        } catch (Throwable ex) {
            throw newSqlException(ex);
        }
        paramValuesSet[pi] = true;
    }

    public void setDate(int parameterIndex, Date x)
        throws SQLException
    {
        // Calendar.getInstance uses the default time zone and locale of the JVM.
        setDate(parameterIndex, x, Calendar.getInstance());
    }

    public void setTime(int parameterIndex, Time x)
        throws SQLException
    {
        setTime(parameterIndex, x, Calendar.getInstance());
    }

    public void setTimestamp(int parameterIndex, Timestamp x)
        throws SQLException
    {
        setTimestamp(parameterIndex, x, Calendar.getInstance());
    }

    /**
     * @see #setDate(int, Date)
     */
    public void setTimestamp(
        int parameterIndex,
        Timestamp x,
        Calendar cal)
        throws SQLException
    {
        setDynamicParam(parameterIndex, x, cal);
    }

    /**
     * @see #setDate(int, Date)
     */
    public void setTime(int parameterIndex, Time x, Calendar cal)
        throws SQLException
    {
        setDynamicParam(parameterIndex, x, cal);
    }

    /*
     *
     * @see #setDate(int, Date)
     */
    public void setDate(int parameterIndex, Date x, Calendar cal)
        throws SQLException
    {
        setDynamicParam(parameterIndex, x, cal);
    }

    public void setArray(int i, Array x)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setRef(int i, Ref x)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setBlob(int i, Blob x)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setClob(int i, Clob x)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setAsciiStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void setURL(int parameterIndex, URL x)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    public void clearParameters()
        throws SQLException
    {
        clearParametersImpl();
    }

    private void clearParametersImpl()
    {
        // Abstract, DDL and EXPLAIN statements have no parameters to clear.
        if ((prepareResult == null)
                || (prepareResult.isDDL) || (prepareResult.isExplain)) {
            return;
        }
        // Tuple sources keep values in paramValues, while expedited inserts keep them in the
        // parameter tuple.
        if (prepareResult.isTupleSource) {
            if (paramValues != null) {
                Arrays.fill(paramValues, null);
            }
        } else {
            clearExpeditedParams();
        }
        if (paramValuesSet != null) {
            Arrays.fill(paramValuesSet, false);
        }
    }

    public void setObject(int parameterIndex, Object x)
        throws SQLException
    {
        // This branch also covers the java.sql Date, Time and Timestamp subclasses, so they are
        // scrubbed with a default calendar.
        if (x instanceof java.util.Date) {
            setDynamicParam(parameterIndex, x, Calendar.getInstance());
        } else {
            setDynamicParam(parameterIndex, x);
        }
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType)
        throws SQLException
    {
        // This always ends in UnsupportedOperationException.
        setObject(parameterIndex, x, targetSqlType, 0);
    }

    public void setObject(int parameterIndex, Object x,
            int targetSqlType, int scale)
        throws SQLException
    {
        throw new UnsupportedOperationException(
            "operation not supported right now");
    }

    // JDBC 4 setters: not supported

    public void setRowId(int parameterIndex, RowId x)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNString(int parameterIndex, String value)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNCharacterStream(int parameterIndex, Reader value)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNCharacterStream(int parameterIndex, Reader value, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, NClob value)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, Reader reader)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setNClob(int parameterIndex, Reader reader, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setClob(int parameterIndex, Reader reader)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setClob(int parameterIndex, Reader reader, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBlob(int parameterIndex, InputStream inputStream)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setSQLXML(int parameterIndex, SQLXML xmlObject)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setAsciiStream(int parameterIndex, InputStream x)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setAsciiStream(int parameterIndex, InputStream x, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBinaryStream(int parameterIndex, InputStream x)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setCharacterStream(int parameterIndex, Reader reader)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length)
        throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * Returns a copy of the parameter values.
     *
     * @return copy of the parameter value array
     */
    public Object[] getParameterValues()
    {
        // This is a shallow copy. Expedited inserts store values in the parameter tuple, so their
        // entries here stay null. After close paramValues is null, and this throws
        // NullPointerException.
        Object[] src = paramValues;
        Object[] dup = new Object[src.length];
        System.arraycopy(src, 0, dup, 0, src.length);
        return dup;
    }

    //~ instance fields --------------------------------------------------------

    /**
     * Timing statistics, collected when keepStats is set.
     */
    private int tupleCount;
    private long totalMillis;
    private long driverMillis;
    private long sdpMillis;
    private boolean keepStats = false;
    private boolean inSDP = false;
    private long startMethodTime, startDriverTime, startSdpTime;

    //~ static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = 3929328214700066706L;

}
