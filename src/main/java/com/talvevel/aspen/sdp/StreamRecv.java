package com.talvevel.aspen.sdp;

public interface StreamRecv
{
    /**
     * Shutdown the stream with the given reason.
     */
    public void shutdown(StreamStatusCode reason);

    /**
     * Release the stream.
     */
    public void release();

    /**
     * Read the next buffer of tuples.
     */
    public TupleBuffer readTuples();

    /**
     * Bounded form of readTuples; the wait may end with InterruptedException.
     */
    public TupleBuffer readTuples(long timeoutMs) throws InterruptedException;

    public void readTupleRelease();

    /**
     * Waiting, open and closed are the lifecycle states.
     */
    public boolean isWaiting();

    public boolean isOpen();

    public boolean isDataWaiting();

    public boolean isClosing();

    public boolean isClosed();

    /**
     * If stream is closed, why.
     */
    public StreamStatusCode getCloseReason();

}
