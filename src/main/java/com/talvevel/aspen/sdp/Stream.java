package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicInteger;

import java.nio.ByteBuffer;
import java.util.logging.Logger;

/**
 * Base class for streams
 *
 *
 */
abstract class Stream
{
    /** Peer the stream belongs to */
    protected PeerImpl peer;

    protected final StreamId streamId;
    /**
     * Reset to 0 on every close.
     */
    protected AtomicInteger windowBlocksCurrent;
    protected int blockSizeBytes;
    protected final TupleHeader tupleHeader;
    /** Header buffer reused for writing headers */
    protected final ByteBuffer headerBuf;

    /** Metrics for this stream. */
    protected final StreamMetrics metrics;

    /**
     * Guard all state information with this <strong>instance
     * synchronized</strong>.
     */
    protected static final int StateWaiting = 1;

    protected static final int StateOpen = 2;

    protected static final int StateClosed = 3;
    /**
     * Indexed by state, so entries must match the State constants; index 0 is unused.
     */
    protected String[] StateString = {
        "",
        "Waiting",
        "Open",
        "Closed"
    };
    /**
     * Read and written only under the instance lock.
     */
    protected int state;

    /** True if an operation intending to close the stream is in progress. */
    protected boolean closing;

    /**
     * Reason for close. OK until the stream is closed.
     */
    protected StreamStatusCode closeReason;

    protected StreamEventCallback callback;
    protected boolean dataCallbackEnabled;
    protected boolean clientIsBlocked;

    protected String objectTraceType;

    protected static Logger tracer =
            AspenClientTrace.getStreamingDataProtocolClientsTracer();

    public Stream(
        StreamId streamId,
        PeerImpl peer,
        int headerBufSize,
        StreamEventCallback callback,
        String objectTraceType)
    {
        this.streamId = streamId;
        this.peer = peer;
        this.callback = callback;
        this.objectTraceType = objectTraceType;
        this.tupleHeader = new TupleHeader();
        this.metrics = new StreamMetrics();
        this.headerBuf = ByteBuffer.allocate(headerBufSize);
        this.blockSizeBytes = 0;
        this.windowBlocksCurrent = new AtomicInteger();
        this.state = StateWaiting;
        this.closing = false;
        this.closeReason = StreamStatusCode.OK;
        // Data callbacks start enabled only when a callback is supplied.
        dataCallbackEnabled = (callback != null);
        clientIsBlocked = false;
    }

    //
    // Attribute access
    //

    /**
     * Get the stream ID.
     */
    public StreamId getStreamId()
    {
        return streamId;
    }

    /**
     * Returns true if stream is waiting to be opened.
     */
    public synchronized boolean isWaiting()
    {
        return state == StateWaiting;
    }

    /**
     * Returns true if stream is open.
     */
    public synchronized boolean isOpen()
    {
        return state == StateOpen;
    }

    /**
     * Returns true if stream is open and an operation intending to close it
     * is in progress.
     */
    public synchronized boolean isClosing()
    {
        // Closing is reported only while the stream is open.
        return state == StateOpen ? closing : false;
    }

    /**
     * Returns true if stream is closed.
     */
    public synchronized boolean isClosed()
    {
        return state == StateClosed;
    }

    /**
     * Reason for close. OK if the stream has not been closed.
     */
    public synchronized StreamStatusCode getCloseReason()
    {
        return closeReason;
    }

    /**
     * Open the stream. The caller learns whether open succeeded or failed
     * through the stream callback.
     */
    public abstract void open();

    /**
     * Shutdown stream.
     */
    public abstract void shutdown(StreamStatusCode reason);

    /**
     * Release the stream.
     */
    public abstract void release();

    //
    // Internal methods
    //

    /**
     * Close the stream for the given reason.
     */
    protected abstract void close(StreamStatusCode reason);

    protected synchronized void openSync()
    {
        // Traces the state before the move to open.
        tracer.finest(this.objectTraceType + streamId.id + " openSync "
                + StateString[state]);
        state = StateOpen;
        // The opened event is delivered while the stream lock is held.
        if (callback != null)
            callback.callbackStreamEvent(
                StreamEventCallback.StreamEventOpened,
                streamId);
    }

    /**
     * Carries the close steps out of the lock, so closeUnSync can do them after closeSync returns.
     */
    protected class CloseOperations
    {
        public boolean pubEvent;
        public boolean sendClose;

        CloseOperations(boolean pubEvent, boolean sendClose)
        {
            this.pubEvent = pubEvent;
            this.sendClose = sendClose;
        }
    }

    /**
     * Move the stream to the closed state and record the reason. A close on
     * a stream that is already closed is ignored apart from tracing.
     * 
     * @param reason Reason supplied by caller for closing.
     * @return
     * Operations the caller is required to perform unsynchronized via
     * closeUnSync: publish a closed event, and send a close to the peer.
     */
    protected synchronized CloseOperations closeSync(StreamStatusCode reason)
    {
        tracer.finer(
            this.objectTraceType + streamId.id
                + " closeSync"
                + " reason=" + reason.getName() + " "
                + StateString[state]);

        // Both steps default off, so an already closed stream does nothing further.
        CloseOperations co = new CloseOperations(false, false);
        switch (state) {
        case StateWaiting: // close called after stream created
                           // only callback required as nothing is at the peer
            co.pubEvent = true;
            break;
        case StateOpen: // Close requires call to aspen server to
                        // free resource server-end
            co.sendClose = true;
            co.pubEvent = true;
            break;
        case StateClosed: // nothing can be done, that was last word on stream
            tracer.finer(
                this.objectTraceType + streamId.id 
                    + " closeSync"
                    + " reason=" + reason.getName() + " "
                    + StateString[state]
                    + " ignored on closed stream");
            return co;
        default:
            assert false;
        }
        state = StateClosed;
        closeReason = reason;
        // Zeroing the window stops any further blocks from being counted once closed.
        windowBlocksCurrent.set(0);
        return co;
    }

    /**
     * Runs without the stream lock, so the peer write and the callback cannot block other threads
     * on this monitor. The close is written to the peer before the closed event is published.
     */
    protected void closeUnSync(CloseOperations co, StreamStatusCode reason)
    {
        if (co.sendClose) {
            // The reason travels to the peer as its ordinal.
            peer.writeStreamClose(streamId, reason.getOrdinal(), headerBuf);
        }
        if (co.pubEvent && callback != null) {
            callback.callbackStreamEvent(
                StreamEventCallback.StreamEventClosed,
                streamId);
        }
    }
}
