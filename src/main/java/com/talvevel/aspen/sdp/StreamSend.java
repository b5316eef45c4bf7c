package com.talvevel.aspen.sdp;

import java.nio.ByteBuffer;

/** Sending side of a stream.  Can be used with either callbacks or
 * blocking API calls.
 */
public interface StreamSend
{
    public void shutdown(StreamStatusCode reason);

    /**
     * release resources, no longer usable
     */
    public void release();

    int getBlockSizeBytes();

    int getWindowBytes();

    /**
     * Timed form of getWindowBytes; the wait can end with InterruptedException.
     */
    int getWindowBytes(long millis)
        throws InterruptedException;

    void returnWindowBytes(int num);

    /** The asynch / call-back write 
     */
    boolean writeTuples(int tupleLen, ByteBuffer bb);

    boolean writePunctuationEndOfStream();
    
    boolean writePunctuationTimeConstraint(ByteBuffer rtc);

    boolean isWaiting();
    boolean isOpen();
    boolean isClosed();

    /**
     * Get the desired close reason.  Does not imply that stream is really
     * closed.
     */
    StreamStatusCode getCloseReason();
}

// End StreamSend.java
