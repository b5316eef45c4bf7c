/*
 * Part of the stand-in control node, a plain stand-in for the real server host: one statement of
 * a session, run by H2, with its rows carried over SDP.
 */
package com.talvevel.aspen.server;

import com.talvevel.aspen.jdbc.rmi.AspenColumnMetaData;
import com.talvevel.aspen.jdbc.rmi.AspenPrepareResult;
import com.talvevel.aspen.jdbc.rmi.AspenRJConnectionServer;
import com.talvevel.aspen.sdp.Peer;
import com.talvevel.aspen.sdp.PunctCode;
import com.talvevel.aspen.sdp.StreamId;
import com.talvevel.aspen.sdp.StreamRecv;
import com.talvevel.aspen.sdp.StreamSend;
import com.talvevel.aspen.sdp.StreamStatusCode;
import com.talvevel.aspen.sdp.TupleBuffer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.quadavia.fennel.tuple.FennelTupleAccessor;
import net.sf.quadavia.fennel.tuple.FennelTupleData;
import net.sf.quadavia.fennel.tuple.FennelTupleDescriptor;
import net.sf.quadavia.jdbc.param.QuadaviaParamFieldMetaData;

import org.objectweb.rmijdbc.RJResultSet;
import org.objectweb.rmijdbc.RJResultSetServer;

/**
 * A statement of a stand-in session: prepared in H2, or a call of one H2 DatabaseMetaData
 * method. It holds the prepare result the driver gets, and runs the executions: a query or a
 * DML statement sends its rows (for DML, the row count) to the driver on its SDP stream, from a
 * worker thread; an expedited INSERT takes its rows from the driver's stream and inserts each.
 */
public class StandInStatement
{
    /** Most characters, bytes or digits of an attribute, and the largest SDP block. */
    static final int MAX_PRECISION = 4096;
    static final int MAX_BLOCK_SIZE = 65536;

    /** Milliseconds between checks for a cancel while waiting on the driver. */
    private static final long POLL_MS = 100;

    /** Milliseconds a disposed statement waits for its stream to open, to close it orderly. */
    private static final long OPEN_GRACE_MS = 1000;

    /**
     * Milliseconds an expedited insert's stream must stay idle before a commit covers its rows:
     * rows the driver flushed just before the commit may still be on the SDP link.
     */
    private static final long SETTLE_MS = 200;

    private static final Logger tracer =
        Logger.getLogger(StandInStatement.class.getName());

    private static final Pattern FIRST_WORD = Pattern.compile(
        "(?:\\s|\\(|--[^\\n]*\\n|/\\*.*?\\*/)*([A-Za-z]+)", Pattern.DOTALL);

    /** An INSERT whose values are all dynamic parameters. */
    private static final Pattern EXPEDITED_INSERT = Pattern.compile(
        "\\s*INSERT\\s+INTO\\s+[^(\\s]+\\s*(\\([^)]*\\))?\\s*VALUES\\s*"
        + "\\(\\s*\\?(\\s*,\\s*\\?)*\\s*\\)\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE);

    private static final List DML =
        Arrays.asList(new String[] {"INSERT", "UPDATE", "DELETE", "MERGE"});

    private final AspenRJConnectionServer session;
    private final AspenPrepareResult result;

    /** The H2 statement, or null for a metadata call. */
    private final PreparedStatement ps;

    /** The metadata method and its arguments; the scalar ones are the parameters. */
    private final Method metaMethod;
    private final Object[] metaArgs;

    /** Output columns fetched with getString, their type having no tuple attribute. */
    private boolean[] asString;

    private final boolean expedited;
    private StreamSend send;
    private StreamRecv recv;
    private volatile Thread worker;

    /** Whether an execution runs: until its last row went out, or its insert ended. */
    private volatile boolean executing;
    private volatile boolean canceled;

    /** Latest time-constraint punctuation of an expedited insert, in epoch milliseconds. */
    private volatile long rowtimeBound;

    /** Whether the receiver holds a buffer it has not yet inserted; set under recv's lock. */
    private volatile boolean receiving;

    /** H2's error on a row the expedited insert received, until a commit or dispose throws it. */
    private volatile SQLException refused;

    private StandInStatement(
        AspenRJConnectionServer session,
        int requestId,
        PreparedStatement ps,
        Method metaMethod,
        Object[] metaArgs,
        boolean dml,
        boolean explain,
        boolean expedited)
    {
        this.session = session;
        this.ps = ps;
        this.metaMethod = metaMethod;
        this.metaArgs = metaArgs;
        this.expedited = expedited;
        result = new AspenPrepareResult();
        result.requestId = requestId;
        result.isDML = dml;
        result.isExplain = explain;
        result.isTupleSource = !expedited;
    }

    public AspenPrepareResult getResult()
    {
        return result;
    }

    // ------------------------------------------------------------------ prepare

    /**
     * Prepares a statement in H2: a parse or validation error is thrown as H2 raises it. Returns
     * null for DDL, which is not prepared; an EXPLAIN gets statement id 0 and is not kept.
     */
    public static StandInStatement prepare(
        AspenRJConnectionServer session,
        String sql,
        int requestId)
        throws SQLException
    {
        Matcher m = FIRST_WORD.matcher(sql);
        String word = m.lookingAt() ? m.group(1).toUpperCase(Locale.ROOT) : "";
        boolean dml = DML.contains(word);
        boolean explain = word.equals("EXPLAIN");
        PreparedStatement ps = session.getConnection().prepareStatement(sql);
        boolean ok = false;
        try {
            ResultSetMetaData md = ps.getMetaData();
            if (!dml && (md == null)) {
                return null;
            }
            ParameterMetaData pmd = ps.getParameterMetaData();
            int paramCount = pmd.getParameterCount();
            boolean expedited = dml && (paramCount > 0)
                && EXPEDITED_INSERT.matcher(sql).matches();
            StandInStatement stmt = new StandInStatement(
                session, requestId, ps, null, null, dml, explain, expedited);
            AspenPrepareResult r = stmt.result;
            r.dynamicParamCount = paramCount;
            r.paramMetaData = new QuadaviaParamFieldMetaData[paramCount];
            for (int i = 0; i < paramCount; i++) {
                r.paramMetaData[i] = paramField(
                    pmd.getParameterType(i + 1), pmd.getParameterTypeName(i + 1),
                    pmd.getParameterClassName(i + 1), pmd.isNullable(i + 1),
                    pmd.getPrecision(i + 1), pmd.getScale(i + 1),
                    pmd.isSigned(i + 1), pmd.getParameterMode(i + 1));
            }
            if (!explain) {
                stmt.describe(md, pmd);
                session.register(stmt);
            }
            ok = true;
            return stmt;
        } finally {
            if (!ok) {
                ps.close();
            }
        }
    }

    /**
     * Prepares a statement that calls the named H2 DatabaseMetaData method: its String and
     * boolean arguments become the dynamic parameters, whose values go back to the driver as the
     * daemon parameters; the other arguments stay here.
     */
    public static StandInStatement prepareMetaData(
        AspenRJConnectionServer session,
        int requestId,
        String name,
        Class[] types,
        Object[] args)
        throws SQLException
    {
        Method method;
        try {
            method = DatabaseMetaData.class.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            throw new SQLException(e.getMessage(), e);
        }
        StandInStatement stmt = new StandInStatement(
            session, requestId, null, method, args, false, false, false);
        AspenPrepareResult r = stmt.result;
        r.daemonQuery = name;
        r.daemonParams = new ArrayList();
        List fields = new ArrayList();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == String.class) {
                fields.add(paramField(
                    Types.VARCHAR, "VARCHAR", String.class.getName(),
                    ParameterMetaData.parameterNullable, MAX_PRECISION, 0, false,
                    ParameterMetaData.parameterModeIn));
                r.daemonParams.add(args[i]);
            } else if (types[i] == boolean.class) {
                fields.add(paramField(
                    Types.BOOLEAN, "BOOLEAN", Boolean.class.getName(),
                    ParameterMetaData.parameterNoNulls, 1, 0, false,
                    ParameterMetaData.parameterModeIn));
                r.daemonParams.add(args[i]);
            }
        }
        r.dynamicParamCount = fields.size();
        r.paramMetaData = (QuadaviaParamFieldMetaData[])
            fields.toArray(new QuadaviaParamFieldMetaData[fields.size()]);
        try (ResultSet rs = stmt.call(args)) {
            stmt.describe(rs.getMetaData(), null);
        }
        session.register(stmt);
        return stmt;
    }

    private static QuadaviaParamFieldMetaData paramField(
        int type,
        String typeName,
        String className,
        int nullable,
        int precision,
        int scale,
        boolean signed,
        int mode)
    {
        QuadaviaParamFieldMetaData f = new QuadaviaParamFieldMetaData();
        f.type = type;
        f.typeName = typeName;
        f.className = className;
        f.nullable = nullable;
        f.precision = precision;
        f.scale = scale;
        f.signed = signed;
        f.mode = mode;
        return f;
    }

    /**
     * Fills in the statement id, the stream, and the row the stream carries: the output columns
     * of a query, one INTEGER row count for DML, or the parameters of an expedited insert.
     */
    private void describe(ResultSetMetaData md, ParameterMetaData pmd)
        throws SQLException
    {
        AspenPrepareResult r = result;
        StandInControlNode cn = session.getControlNode();
        r.statementId = cn.nextId();
        r.streamId = new StreamId(cn.nextId());
        r.node = cn.getControlNode();
        r.desc = new FennelTupleDescriptor();
        if (expedited) {
            for (int i = 1; i <= pmd.getParameterCount(); i++) {
                addAttribute(
                    r.desc, pmd.getParameterType(i),
                    pmd.isNullable(i) != ParameterMetaData.parameterNoNulls,
                    pmd.getPrecision(i), pmd.getScale(i));
            }
        } else if (r.isDML) {
            r.desc.add(Types.INTEGER, false, 10, 0);
            AspenColumnMetaData c = new AspenColumnMetaData();
            c.label = c.name = "ROWCOUNT";
            c.type = Types.INTEGER;
            c.typeName = "INTEGER";
            c.className = Integer.class.getName();
            c.precision = 10;
            c.displaySize = 11;
            c.signed = true;
            c.readOnly = true;
            c.nullable = ResultSetMetaData.columnNoNulls;
            r.metaData = new AspenColumnMetaData[] {c};
        } else {
            int n = md.getColumnCount();
            r.metaData = new AspenColumnMetaData[n];
            asString = new boolean[n];
            for (int i = 1; i <= n; i++) {
                asString[i - 1] = !addAttribute(
                    r.desc, md.getColumnType(i),
                    md.isNullable(i) != ResultSetMetaData.columnNoNulls,
                    md.getPrecision(i), md.getScale(i));
                r.metaData[i - 1] = column(md, i, asString[i - 1]);
            }
        }
        FennelTupleAccessor accessor = new FennelTupleAccessor(session.getAlignment());
        accessor.compute(r.desc, FennelTupleAccessor.TUPLE_FORMAT_NETWORK);
        int size = accessor.getMaxByteCount() + session.getAlignment();
        r.sdpBlockCount = StandInControlNode.SDP_BLOCK_COUNT;
        r.sdpBlockSize = Math.min(
            MAX_BLOCK_SIZE,
            Math.max(StandInControlNode.SDP_BLOCK_SIZE, (size + 7) / 8 * 8));
    }

    /**
     * Adds an attribute for a column type; a type that has no attribute becomes a string.
     *
     * @return false if the column is carried as a string
     */
    private static boolean addAttribute(
        FennelTupleDescriptor desc,
        int type,
        boolean nullable,
        int precision,
        int scale)
    {
        if ((precision <= 0) || (precision > MAX_PRECISION)) {
            precision = MAX_PRECISION;
        }
        try {
            desc.add(type, nullable, precision, scale);
            return true;
        } catch (IllegalArgumentException e) {
            desc.add(Types.VARCHAR, nullable, MAX_PRECISION, 0);
            return false;
        }
    }

    private static AspenColumnMetaData column(
        ResultSetMetaData md,
        int i,
        boolean asString)
        throws SQLException
    {
        AspenColumnMetaData c = new AspenColumnMetaData();
        c.autoIncrement = md.isAutoIncrement(i);
        c.caseSensitive = md.isCaseSensitive(i);
        c.searchable = md.isSearchable(i);
        c.currency = md.isCurrency(i);
        c.signed = md.isSigned(i);
        c.readOnly = md.isReadOnly(i);
        c.writable = md.isWritable(i);
        c.definitelyWritable = md.isDefinitelyWritable(i);
        c.nullable = md.isNullable(i);
        c.displaySize = md.getColumnDisplaySize(i);
        c.precision = md.getPrecision(i);
        c.scale = md.getScale(i);
        c.label = md.getColumnLabel(i);
        c.name = md.getColumnName(i);
        c.schemaName = md.getSchemaName(i);
        c.tableName = md.getTableName(i);
        c.catalogName = md.getCatalogName(i);
        if (asString) {
            c.type = Types.VARCHAR;
            c.typeName = "VARCHAR";
            c.className = String.class.getName();
        } else {
            c.type = md.getColumnType(i);
            c.typeName = md.getColumnTypeName(i);
            c.className = md.getColumnClassName(i);
        }
        return c;
    }

    // ------------------------------------------------------------------ execute

    /**
     * Prepares and runs a statement: DDL runs at once; an EXPLAIN gets its plan as a result set;
     * a query or DML without parameters starts as {@link #execute(List)} starts it.
     */
    public static AspenPrepareResult execute(
        AspenRJConnectionServer session,
        String sql,
        int requestId)
        throws SQLException
    {
        StandInStatement stmt = prepare(session, sql, requestId);
        if (stmt == null) {
            try (Statement s = session.getConnection().createStatement()) {
                s.execute(sql);
            }
            AspenPrepareResult r = new AspenPrepareResult();
            r.requestId = requestId;
            r.isDDL = true;
            return r;
        }
        AspenPrepareResult r = stmt.result;
        if (r.isExplain) {
            try {
                r.altResultSet = new RJResultSet(
                    new RJResultSetServer(stmt.ps.executeQuery()), null);
            } catch (java.rmi.RemoteException e) {
                throw new SQLException(e.getMessage(), e);
            }
        } else if (r.dynamicParamCount == 0) {
            stmt.execute(null);
        }
        return r;
    }

    /**
     * Starts an execution with the given parameter values (or null). H2 runs DML here, so its
     * errors reach the caller; a query runs on the worker, which then sends its rows. An expedited
     * insert starts the worker that receives its rows.
     */
    public synchronized void execute(List params)
        throws SQLException
    {
        awaitWorker();
        canceled = false;
        if (expedited) {
            if (recv == null) {
                Peer peer = session.getPeer();
                recv = peer.streamRecvFactory(
                    result.streamId, result.sdpBlockCount, result.sdpBlockSize,
                    null);
                start(this::receive);
            }
            return;
        }
        Object[] args = null;
        int count = 0;
        if (metaMethod != null) {
            args = metaArgs.clone();
            int p = 0;
            for (int i = 0; i < args.length; i++) {
                Class type = metaMethod.getParameterTypes()[i];
                if ((type == String.class) || (type == boolean.class)) {
                    args[i] = params.get(p++);
                }
            }
        } else {
            for (int i = 0; (params != null) && (i < params.size()); i++) {
                ps.setObject(i + 1, params.get(i));
            }
            if (result.isDML) {
                count = ps.executeUpdate();
            }
        }
        final Object[] callArgs = args;
        final int updateCount = count;
        StreamSend ss = sendStream();
        start(() -> send(ss, callArgs, updateCount));
    }

    private ResultSet call(Object[] args)
        throws SQLException
    {
        try {
            return (ResultSet) metaMethod.invoke(
                session.getConnection().getMetaData(), args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof SQLException) {
                throw (SQLException) e.getCause();
            }
            throw new SQLException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new SQLException(e);
        }
    }

    private void start(Runnable task)
    {
        Thread t = new Thread(
            () -> {
                try {
                    task.run();
                } finally {
                    synchronized (this) {
                        executing = false;
                        worker = null;
                        notifyAll();
                    }
                }
            },
            "StandIn-stmt-" + result.statementId);
        t.setDaemon(true);
        worker = t;
        executing = true;
        t.start();
    }

    /**
     * Waits, at most the link timeout, for the running execution to end.
     */
    private synchronized void awaitWorker()
    {
        long end = System.currentTimeMillis() + linkTimeout();
        while ((worker != null) && (worker != Thread.currentThread())) {
            long wait = end - System.currentTimeMillis();
            if (wait <= 0) {
                tracer.warning("execution still running: " + result.statementId);
                return;
            }
            try {
                wait(wait);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private long linkTimeout()
    {
        return session.getControlNode().longSetting("sdpLinkTimeoutMs");
    }

    /**
     * Returns the stream to the driver, reusing this statement's open one.
     */
    private StreamSend sendStream()
        throws SQLException
    {
        if ((send != null) && send.isClosed()) {
            send.release();
            send = null;
        }
        if (send == null) {
            send = session.getPeer().streamSendFactory(result.streamId, null);
        }
        return send;
    }

    public boolean isExecuting()
    {
        return executing;
    }

    /**
     * Waits until a running expedited insert has inserted the rows the driver sent: until its
     * stream has had no row waiting or being inserted for {@link #SETTLE_MS}, at most the link
     * timeout. The driver flushes its buffered rows over SDP and then commits over RMI, and
     * nothing orders the two connections.
     */
    public void awaitReceived()
        throws InterruptedException
    {
        StreamRecv sr = recv;
        long now = System.currentTimeMillis();
        long end = now + linkTimeout();
        long idleSince = now;
        while (expedited && executing && (now < end) && (now - idleSince < SETTLE_MS)) {
            Thread.sleep(5);
            now = System.currentTimeMillis();
            synchronized (sr) {
                if (receiving || sr.isDataWaiting()) {
                    idleSince = now;
                }
            }
        }
    }

    /**
     * Throws, once, H2's error on a row the expedited insert received.
     */
    public void throwRefused()
        throws SQLException
    {
        SQLException e = refused;
        refused = null;
        if (e != null) {
            throw e;
        }
    }

    /**
     * Stops a running execution; the stream then ends with end-of-stream. Does nothing when
     * nothing runs.
     */
    public void cancel()
        throws SQLException
    {
        if (worker != null) {
            canceled = true;
            if (ps != null) {
                ps.cancel();
            }
        }
    }

    /**
     * Disposes the statement as the stand-in stops: an expedited insert takes no more rows.
     */
    public void stop()
        throws SQLException
    {
        canceled = true;
        dispose();
    }

    /**
     * Stops a running query, waits for an expedited insert to take its last row, then closes the
     * H2 statement and the SDP stream.
     */
    public void dispose()
        throws SQLException
    {
        if (!expedited) {
            cancel();
        }
        awaitWorker();
        synchronized (this) {
            if (send != null) {
                // an open request may still be on its way
                awaitOpen(send, OPEN_GRACE_MS);
                send.shutdown(StreamStatusCode.End);
                send.release();
                send = null;
            }
            if (recv != null) {
                recv.release();
                recv = null;
            }
        }
        if (ps != null) {
            ps.close();
        }
    }

    /**
     * Waits until the driver opened its end of the stream, at most the given milliseconds.
     */
    private boolean awaitOpen(StreamSend ss, long millis)
    {
        long end = System.currentTimeMillis() + millis;
        try {
            while (ss.isWaiting() && (System.currentTimeMillis() < end)) {
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            // give up waiting
        }
        return ss.isOpen();
    }

    // ------------------------------------------------------------------ rows

    /**
     * Runs a query in H2 (a metadata call with the given arguments) and sends its rows, or sends
     * one row holding the update count, then the server time as time-constraint punctuation and
     * end-of-stream. A cancel stops the rows and sends only end-of-stream; an error closes the
     * stream.
     */
    private void send(StreamSend ss, Object[] args, int count)
    {
        ResultSet rows = null;
        try {
            if (!awaitOpen(ss, linkTimeout())) {
                return;
            }
            if (!result.isDML && !canceled) {
                rows = (args != null) ? call(args) : ps.executeQuery();
            }
            FennelTupleAccessor accessor =
                new FennelTupleAccessor(session.getAlignment());
            accessor.compute(result.desc, FennelTupleAccessor.TUPLE_FORMAT_NETWORK);
            FennelTupleData data = new FennelTupleData(result.desc);
            ByteBuffer tuple = ByteBuffer.allocate(result.sdpBlockSize);
            ByteBuffer block = ByteBuffer.allocate(result.sdpBlockSize);
            int n = 0;
            boolean more = (rows == null) || rows.next();
            while (more && !canceled) {
                for (int i = 0; i < data.getDatumCount(); i++) {
                    Object value;
                    if (rows == null) {
                        value = Integer.valueOf(count);
                    } else if (asString[i]) {
                        value = rows.getString(i + 1);
                    } else {
                        value = rows.getObject(i + 1);
                    }
                    data.getDatum(i).setObject(value);
                }
                tuple.clear();
                try {
                    accessor.marshal(data, tuple);
                    while ((tuple.position() % session.getAlignment()) != 0) {
                        tuple.put((byte) 0);
                    }
                } catch (BufferOverflowException e) {
                    throw new SQLException("row larger than an SDP block", e);
                }
                if (block.remaining() < tuple.position()) {
                    if (!write(ss, block, n)) {
                        break;
                    }
                    n = 0;
                }
                tuple.flip();
                block.put(tuple);
                n++;
                more = (rows != null) && rows.next();
            }
            if (!canceled && ((n == 0) || write(ss, block, n))) {
                ByteBuffer time = ByteBuffer.allocate(8);
                time.putLong(System.currentTimeMillis());
                ss.writePunctuationTimeConstraint(time);
            }
            executing = false;
            ss.writePunctuationEndOfStream();
        } catch (Exception e) {
            tracer.log(Level.WARNING, "statement " + result.statementId + " failed", e);
            if (canceled) {
                ss.writePunctuationEndOfStream();
            } else {
                ss.shutdown(StreamStatusCode.Error);
            }
        } finally {
            if (rows != null) {
                try {
                    rows.close();
                } catch (SQLException e) {
                    tracer.log(Level.FINE, "close failed", e);
                }
            }
        }
    }

    /**
     * Writes the tuples of a block once the driver grants a window.
     *
     * @return false if the stream closed or the execution was canceled first
     */
    private boolean write(StreamSend ss, ByteBuffer block, int n)
        throws InterruptedException
    {
        while (!canceled) {
            if (ss.getWindowBytes(POLL_MS) > 0) {
                boolean ok = ss.writeTuples(n, block);
                block.clear();
                return ok;
            }
            if (ss.isClosed()) {
                return false;
            }
        }
        return false;
    }

    /**
     * Inserts every row an expedited insert receives, until end-of-stream or close; a
     * time-constraint punctuation sets the rowtime bound.
     */
    private void receive()
    {
        StreamRecv sr = recv;
        try {
            FennelTupleAccessor accessor =
                new FennelTupleAccessor(session.getAlignment());
            accessor.compute(result.desc, FennelTupleAccessor.TUPLE_FORMAT_NETWORK);
            FennelTupleData data = new FennelTupleData(result.desc);
            boolean eos = false;
            while (!eos && !canceled) {
                TupleBuffer tb;
                synchronized (sr) {
                    tb = sr.readTuples(POLL_MS);
                    receiving = (tb != null);
                }
                if (tb == null) {
                    eos = sr.isClosed() && !sr.isDataWaiting();
                    continue;
                }
                try {
                    if (tb.tupleHeader != null) {
                        ByteBuffer buf = tb.byteBuffer;
                        accessor.setCurrentTupleBuf(buf);
                        for (int k = 0; k < tb.tupleHeader.numTuples; k++) {
                            accessor.unmarshal(data);
                            int pad = buf.position() % session.getAlignment();
                            if (pad > 0) {
                                buf.position(
                                    buf.position() + session.getAlignment() - pad);
                            }
                            for (int i = 0; i < data.getDatumCount(); i++) {
                                ps.setObject(i + 1, data.getDatum(i).getObject());
                            }
                            ps.executeUpdate();
                        }
                    } else if (tb.punctCode == PunctCode.EndOfStream) {
                        eos = true;
                    } else if (tb.punctCode == PunctCode.TimeConstraint) {
                        rowtimeBound = tb.punctData.asLongBuffer().get();
                        tracer.fine("insert " + result.statementId + ": rowtime bound "
                            + new Timestamp(rowtimeBound));
                    }
                } finally {
                    sr.readTupleRelease();
                    receiving = false;
                }
            }
        } catch (Exception e) {
            tracer.log(Level.WARNING, "insert " + result.statementId + " failed", e);
            if (e instanceof SQLException) {
                refused = (SQLException) e;
            }
            sr.shutdown(StreamStatusCode.Error);
        }
    }
}

// End StandInStatement.java
