package com.talvevel.aspen.sdp;

import com.talvevel.aspen.util.ExceptionUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/*
 * Private implementation class, that allows the package to implement sideways
 * callbacks from Peer to StreamRecv.
 */
public class StreamRecvImpl
    extends Stream implements StreamRecv
{
    /**
     * Count of window blocks that must build up before they are published to the peer, so credit
     * goes out in batches rather than one message per returned block.
     */
    private int windowHighWaterMark;
    private List idleStack;
    private LinkedList readQueue;

    // Reader data structure.
    private TupleBuffer reader;

    // Buffer to read into when nothing is available in the queue.
    // This is only read when the readQueue is empty, otherwise
    // the buffer is placed onto the readQueue.
    private TupleBuffer readOrWrite;

    /**
     * Upper bound for both the idle stack size and the pending window count; both are checked
     * against it by asserts.
     */
    public final int windowBlocksTotal;    // total number of window blocks
    
    
    public StreamRecvImpl(StreamId streamId, PeerImpl peer,
                          int blocks, int bytesPerBlock,
                          double streamWindowHighWaterMarkRatio,
                          StreamEventCallback callback)
    {
        super(streamId, peer, 32, callback, ":::" + "streamRecv:");

        ExceptionUtil.permAssert(blocks >= 2, "must have >=2 blocks");
        ExceptionUtil.permAssert(bytesPerBlock > 0,
                "must have non-zero block length");
        windowBlocksTotal = blocks;

        // Allocate the total number of blocks on the idle stack.
        blockSizeBytes = bytesPerBlock;
        readQueue = new LinkedList();
        idleStack = new ArrayList(blocks);
        readOrWrite = null;
        reader = null;

        // fill the idle stack with empty blocks.
        for (int i = 0; i < blocks; i++) {
            idleStack.add(new TupleBuffer(bytesPerBlock));
        }

        // Truncated ratio, floored at one so publishing can still happen: 8 blocks at 0.5 give 4,
        // while 8 blocks at 0.1 give (int)0.8 = 0, raised to 1.
        windowHighWaterMark =
            Math.max(
                (int) (blocks * streamWindowHighWaterMarkRatio),
                1 /*non-zero*/);

        // Before open every block is idle, so all of them count as credit; incomingStreamOpenWrite
        // resets this from the idle stack size.
        windowBlocksCurrent.set(blocks);
    }

    public synchronized void open()
    {
        // called by the public API to open a stream for reading.
        tracer.finest(":::" + "streamRecv:" + streamId.id
                            + " open " + StateString[state]);
        switch (state) {
        case StateWaiting: // waiting

            // We are waiting for a connection to be established.
            // We will write the open later.
            if (peer.isConnected()) {
                tracer.finest(":::" + "streamRecv:" + streamId.id
                                    + " send openWrite");

                // send the request to the remote machine.
                peer.writeStreamOpenRead(streamId, headerBuf);
            } else {
                tracer.finest(":::" + "streamRecv:" + streamId.id
                                    + " link down, open deferred");
            }
            break;
        case StateOpen: // open

            // Nothing to do.

            tracer.finest(":::" + "streamRecv:" + streamId.id
                                + " already open");
            break;
        case StateClosed: // closed
            tracer.warning(":::" + "streamRecv:" + streamId.id
                    + " cannot open closed stream");
            assert false; // cannot re-open a closed stream.
            break;
        default:
            assert false;
            break;
        }
    }

    public void release()
    {
        // Closes with Error only if not already closed, then unregisters from the peer once;
        // nulling peer makes a second release skip the removal.
        if (state != StateClosed) {
            close(StreamStatusCode.Error);
        }

        if (peer != null) {
            peer.removeStreamRecv(streamId);
            peer = null;
        }
    }

    public void shutdown(StreamStatusCode reason)
    {
        tracer.finest(":::" + "streamRecv:" + streamId.id
                    + " shutdown " + StateString[state]);
        // Only an open stream sends the shutdown request; the closing flag is set after the
        // request is written.
        if (state == StateOpen) {

            // initiate an orderly shutdown, 
            // tell our peer that we've started this.
            peer.writeStreamShutdownRequest(streamId,
                                            reason.getOrdinal(),
                                            headerBuf);


            synchronized (this) {
                closing = true;
            }
        }
    }

    public void close(StreamStatusCode reason)
    {
        if (tracer.isLoggable(Level.FINE)) {
            tracer.fine("streamRecv " + streamId.id
                        + " close " + StateString[state]
                        + ", metrics: " + metrics);
        }

        Stream.CloseOperations co;

        // synchronized to avoid a race with the client thread.
        synchronized (this) {
            co = super.closeSync(reason);

            // Drops pending credit so a later publishWindow sends nothing for a closed stream.
            windowBlocksCurrent.set(0);
            // metrics, local and global currently unchanged.

            notifyReader();
        }

        // release no longer used resources, unblock any waiting threads etc.
        co.sendClose = false;
        // Runs outside the lock, after a blocked reader has been notified and can see the closed
        // state.
        closeUnSync(co, reason);
    }

    // Returns null when no data is available; with a callback,
    // the callback is enabled for the next data.
    public synchronized TupleBuffer readTuples()
    {
        assert(reader == null) : streamId.id + " reader already has a block";
        assert(!clientIsBlocked) : "reader already waiting";

        // Try to get more data from the queue.
        // If that fails, get data from the single readOrWrite
        // buffer.
        // If that fails, enable the callback if there is one
        // and return null.
        
        if (readQueue.size() > 0) {
            // Queued buffers are older than readOrWrite, because a partial buffer is only queued
            // when it can take no more data, so taking the queue first keeps arrival order.
            reader = (TupleBuffer)readQueue.removeFirst();
            
        } else if (readOrWrite != null) {

            reader = readOrWrite;
            readOrWrite = null;
        } else {

            // We still have no data...
            // prepare for the callback.
            if (callback != null) {
                dataCallbackEnabled = true;
            }
            return null;
        }
        assert( reader != null);

        // An entry without a tupleHeader is punctuation; it has no byte buffer and is not recycled
        // by readTupleRelease.
        if (reader.tupleHeader == null) {

            // State: there is no data, we cannot write
            // to the reader so we don't do anything,
            // we're ready for tupleRelease.
            metrics.punctIn++;
            assert(reader.byteBuffer == null);
        } else {

            // there is data, lets prepare for reading.
            reader.byteBuffer.flip();

            metrics.tuplesIn += reader.tupleHeader.numTuples;
            assert(reader.byteBuffer != null);
            assert(reader.byteBuffer.limit() > 0) :
                streamId.id + " no data in byteBuffer";
            assert(reader.tupleHeader.numTuples > 0) :
                streamId.id + " no tuples in block";
            assert(reader.tupleHeader.tupleDataLen > 0) :
                streamId.id + " zero length tuple block";
            assert(reader.tupleHeader.tupleDataLen == reader.byteBuffer.limit());
        }

        metrics.lastReadMs = System.currentTimeMillis();

        // return what we just got.
        dataCallbackEnabled = false;
        return reader;
    }

    // For the non-callback version; waits up to millis, or
    // indefinitely when millis is not positive.
    public synchronized TupleBuffer readTuples(long millis)
        throws InterruptedException
    {
        // Blocking reads are only for streams without a callback; notifyReader wakes a blocked
        // thread only in that mode.
        assert(!dataCallbackEnabled);
        assert(callback == null);

        // With timeout: return after the caller's timeout has expired.
        if (millis > 0) {
                
            // try to read without blocking.
            TupleBuffer rv;
            if ((rv = readTuples()) != null) {
                return rv;
            }
                    
            long startMs = System.currentTimeMillis();
            long waitMs = millis;
            while (true) {

                // Before we wait, check the stream state.
                // It is possible that a close happened with no
                // data in the queue, and we will not get
                // a chance to exit unless we set this
                // flag.
                if (state == StateClosed) {
                    return null;
                }

                // Set only around the wait so notifyReader notifies only when a thread is actually
                // waiting; finally clears it even on interrupt.
                clientIsBlocked = true;
                try {
                    wait(waitMs);
                } catch (InterruptedException ex) {
                    tracer.finest(":::" + "streamRecv:" + streamId.id
                                        + " timed wait interrupted");
                    throw ex;
                } finally {
                    clientIsBlocked = false;
                }

                if (( rv = readTuples()) != null) {
                    return rv;
                }
                // Elapsed time is measured from the first attempt, so early wake-ups do not extend
                // the total: millis 100, woken after 30 ms with no data, the next wait is 70 ms.
                long waitedSoFarMs = System.currentTimeMillis() - startMs;
                if (waitedSoFarMs >= millis) {
                    return null;
                }
                waitMs = millis - waitedSoFarMs;
            }

            // Without timeout: block until data arrives or the stream closes.
        } else {

            // try to read, blocking while there is no data.
            TupleBuffer rv;
            // Loops because a wake-up does not guarantee data; readTuples is retried each time.
            while ( (rv = readTuples()) == null) {

                // we still have no data..
                if (state == StateClosed) {
                    return null;
                }

                // None available, wait until we get some data
                // from the network and try again.
                clientIsBlocked = true;
                try {
                    wait();
                } catch (InterruptedException ex) {
                    tracer.finest(":::" + "streamRecv:" + streamId.id
                                        + " blocking wait interrupted");
                    throw ex;
                } finally {
                    clientIsBlocked = false;
                }
            }
            return rv;
        }
    }

    public synchronized void readTupleRelease()
    {
        // A null reader or a punctuation entry returns no block; reader is cleared in every case
        // so the next readTuples assert holds.
        if ((reader != null) && (reader.tupleHeader != null)) {

            // We had a tuple buffer,
            // add it to the idle stack.
            // The behavior here if the client releases the
            // tuple twice is to fail an assert.
            idleStack.add(reader);
            assert(idleStack.size() <= windowBlocksTotal) :
                streamId.id + " too many idle";

            // Each recycled block is one unit of credit, published once the high-water mark is
            // reached.
            windowBlocksCurrent.incrementAndGet();
            if (windowBlocksCurrent.get() >= windowHighWaterMark) {
                publishWindow();
            }

            // reset buffer so we can write into it again.
            reader.byteBuffer.clear(); // reset to ready for write
        }
        reader = null;
    }

    public synchronized boolean isDataWaiting()
    {
        return (readQueue.size() > 0) || (readOrWrite != null);
    }

    // callback from Receiver.
    public boolean incomingTuples(TupleHeader h, Transport transport)
        throws TransportClosedException
    {
        TupleBuffer writer = null;
        // A frame must fit in one block and carry at least one tuple; an invalid header gets no
        // buffer, so its bytes are discarded and the stream is closed.
        boolean validHeader = (h.tupleDataLen > 0)
            && (h.tupleDataLen <= blockSizeBytes)
            && (h.numTuples > 0);
        // Data on a non-open stream is still buffered; only a warning is logged.
        if (state != StateOpen) {
            assert(state != StateWaiting) :
                "incoming tuples when waiting id=" + streamId.id;
            tracer.warning(":::" + "streamRecv: "
                    + streamId.id
                    + " incomingTuples on a non-open stream, "
                    + "no reader likely,"
                    + "data may be ignored"
                    + " state=" + state);
        }

        // Prepare for reading into memory.
        //
        synchronized (this) {

            tracer.finest(":::" + "streamRecv:" + streamId.id
                                + " incoming size=" + h.tupleDataLen
                                + " rQ.s=" + readQueue.size() + " idle=" + idleStack.size()
                                + " blocks=" + windowBlocksCurrent.get());

            // If we have a partially filled buffer, try to add to it.
            // if we can't add to it, then put it on the queue.
            //
            if (validHeader && readOrWrite != null) {
                ByteBuffer tempBB = readOrWrite.byteBuffer;
                // Strict comparison: capacity 1024, position 900 and length 124 leave no spare
                // byte, so the buffer is queued instead of appended to.
                if ((tempBB.capacity() - tempBB.position())
                    > h.tupleDataLen) {

                    writer = readOrWrite;
                    readOrWrite = null;

                    // reset limit so that transport only
                    // reads a single block.
                    writer.byteBuffer.limit(
                        writer.byteBuffer.position()
                        + h.tupleDataLen);
                    writer.tupleHeader.add(h);
                    // Appending uses no idle block, so the block this frame would have taken is
                    // counted as credit at once.
                    windowBlocksCurrent.incrementAndGet();
                } else {
                    // A full partial buffer is queued before the new frame takes a fresh block,
                    // preserving order.
                    readQueue.addLast(readOrWrite);
                    readOrWrite = null;
                }
            }

            // If the read/write buffer not used up...
            if (writer == null && validHeader && !idleStack.isEmpty()) {

                // use the top element of the idle stack.
                writer = (TupleBuffer)
                    idleStack.remove(idleStack.size() - 1);
                ByteBuffer tempBB = writer.byteBuffer;

                // small data or slow recv flow. send a partial
                // buffer; we detect this by the tupleHeader.
                assert(h.tupleDataLen <= tempBB.capacity()) :
                        "Frame " + h.tupleDataLen
                        + " > " + tempBB.capacity();
                tempBB.clear(); // reset to ready for write
                tempBB.limit(h.tupleDataLen);
                writer.tupleHeader.copy(h);
            }
        }
        // the lock is not held while reading from the network.

        if (writer == null) {
            tracer.warning(":::" + "streamRecv: "
                    + streamId.id
                    + " incomingTuples rejected"
                    + " len=" + h.tupleDataLen
                    + " numTuples=" + h.numTuples
                    + " blockSize=" + blockSizeBytes
                    + " idle=" + idleStack.size());
            if (h.tupleDataLen > 0) {
                discardTuples(h.tupleDataLen, transport);
            }
            close(StreamStatusCode.Error);
            return true;
        }

        // Read from network.
        //
        transport.readBuf(writer.byteBuffer);

        // Prepare data structures for reader.
        //
        synchronized (this) {

            // the data is now complete, the reader
            // can see it.  The only way this can be
            // ready for reading is if it's at the
            // top of the queue, so if it's partial buffer
            // it has to be on the singleton.
            // readOrWrite is set first, so a data callback that reads on this thread finds it.
            readOrWrite = writer;
            notifyReader();
            
            if (windowBlocksCurrent.get() >= windowHighWaterMark) {
                publishWindow();
            }
        }
        // return values are always true.
        // read errors show up as thrown exceptions.
        return true;
    }

    private void discardTuples(int len, Transport transport)
        throws TransportClosedException
    {
        // Scratch is at most one block and is reused per chunk: 2500 bytes with 1024-byte blocks
        // read 1024, 1024, then 452.
        ByteBuffer scratch = ByteBuffer.allocate(Math.min(len, blockSizeBytes));
        int remaining = len;
        while (remaining > 0) {
            scratch.clear();
            scratch.limit(Math.min(remaining, scratch.capacity()));
            transport.readBuf(scratch);
            remaining -= scratch.limit();
        }
    }

    public synchronized void incomingPunctuation(int punctCode,
                                                 ByteBuffer punctData)
    {
        // puts a new element on the end of the queue.
        if (state != StateOpen) {
            assert(state != StateWaiting) :
                "incoming punct when waiting id=" + streamId.id
                + " punct=" + punctCode;
            tracer.warning(":::" + "streamRecv: "
                    + streamId.id
                    + " incomingPunctuation on a non-open stream, "
                    + "no reader ".concat("likely, data may be ignored. ")
                    + "state=" + state);
        }
        tracer.finest(":::" + "streamRecv:" + streamId.id
                    + " incoming punct " + punctCode);


        // The partial buffer is queued first so punctuation follows earlier data and later tuples
        // cannot be appended ahead of it.
        if (readOrWrite != null) {

            readQueue.addLast(readOrWrite);
            readOrWrite = null;
        }
        // We know that readOrWrite is identically null at this point.
        TupleBuffer punctBuffer = new TupleBuffer();
        assert(punctCode != PunctCode.None);
        punctBuffer.punctCode = punctCode;
        punctBuffer.punctData = punctData;

        readQueue.addLast(punctBuffer);

        notifyReader();
    }

    // Only callable when we are holding the
    // lock and know that there is data or
    // the stream has been closed.
    //
    public void notifyReader()
    {
        // Data is ready, let the callback
        // know. However, do nothing if nobody has been listening
        // and the close is in progress.
        assert(!dataCallbackEnabled || !clientIsBlocked);
        // Fires once, then stays off until readTuples finds no data again.
        if (dataCallbackEnabled) {
            // disabled until next readTuples()... Cleared before the call, so a callback that
            // reads until readTuples returns null re-arms it.
            dataCallbackEnabled = false;
            callback.callbackStreamEvent(StreamEventCallback.StreamEventReadData, streamId); // data event
        }

        // If the user has invoked a blocking operation,
        // notify them. Only happens when we have no
        // callback.
        //
        if (clientIsBlocked) {
            assert(callback == null);
            // Only one reader can be waiting, since readTuples asserts no client is already
            // blocked.
            notify();
        }
    }

    public synchronized void publishWindow()
    {
        assert(windowBlocksCurrent.get() <= windowBlocksTotal) :
            "too many idle " + windowBlocksCurrent.get()
            +" > " + windowBlocksTotal;

        // hand the current window blocks to the peer.
        // If this fails, it means the link went down.
        if (windowBlocksCurrent.get() > 0) {
            // The value is reset to zero whether or not the write succeeds, so credit is never
            // sent twice; a failed write closes the stream as LinkDown.
            if (!peer.writeStreamWindowBlocks(streamId,
                                              windowBlocksCurrent.get(),
                                              headerBuf)) {
                // cannot write to peer. The stream is over.
                tracer.warning(":::" + "streamRecv: "
                        + streamId.id
                        + " unable to publish window blocks "
                        + windowBlocksCurrent.get());
                close(StreamStatusCode.LinkDown);
            }
            windowBlocksCurrent.set(0);
        }
    }

    public synchronized void incomingStreamOpenWrite()
    {
        tracer.finest(":::" + "streamRecv:" + streamId.id
                            + " incomingStreamOpenWrite " + StateString[state]);
        switch (state) {

        case StateWaiting: // waiting

            // Open this stream for reading, and send the
            // stream ready when done.
            windowBlocksCurrent.set(idleStack.size());
            assert(windowBlocksCurrent.get() <= windowBlocksTotal);
            openSync();
            if (!peer.writeStreamReady(streamId, blockSizeBytes, headerBuf)) {
                tracer.finest(":::" + "streamRecv:" + streamId.id
                                    + " cannot respond to "
                                    + "incomingStreamOpenRead, "
                                    + "write of StreamReady failed");
                close(StreamStatusCode.LinkDown);
            } else {

                // we have a link to the peer. Hand back the
                // window blocks explicitly here.
                publishWindow();

                tracer.finest(":::" + "streamRecv:" + streamId.id
                                    + " incomingStreamOpenWrite opened " +
                        windowBlocksCurrent.get() + "/" + blockSizeBytes);
            }
            break;
        case StateOpen: // open

            // Two opens going on. This is a no-op; we don't
            // send a StreamReady redundantly back to the peer.
            tracer.finest(":::" + "streamRecv:" + streamId.id
                                + " incomingStreamOpenWrite ignored,"
                                + " already open");
            break;
        case StateClosed: // closed

            // no-op.
            tracer.warning(":::" + "streamRecv:" + streamId.id
                    + " incomingStreamOpenWrite ignored, closed");
            break;
        default:
            assert(false); // impossible
            break;
        }
    }

    public synchronized void incomingStreamClose(int reasonInt)
    {
        tracer.finest(":::" + "streamRecv:" + streamId.id +
                      " incomingStreamClose " +
                      StateString[state] + " reason=" + reasonInt);

        // The peer's reason ordinal is mapped back to a status code for the local close.
        close(StreamStatusCode.FromOrdinal(reasonInt));
    }

}

// End StreamRecvImpl.java
