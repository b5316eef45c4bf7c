/*
 * Sending end of a flow-controlled stream. It stays waiting until the receiver reports ready with
 * a block size, then hands out send credit one block at a time from a window counter that
 * incomingWindowBlocks refills. A client takes credit either with getWindowBytes(), which arms a
 * write-space callback when the window is empty, or with the blocking getWindowBytes(long), which
 * is for clients without a callback. It then writes tuples or punctuation through the peer. State,
 * blockSizeBytes, the window count and the two waiting flags are guarded by this object's monitor,
 * and any failed peer write closes the stream with LinkDown.
 */
package com.talvevel.aspen.sdp;

import java.nio.ByteBuffer;
import java.util.logging.Level;

public class StreamSendImpl extends Stream implements StreamSend
{
  /**
   * Set when end of stream is requested while still waiting; incomingStreamReady clears it and
   * sends the punctuation after opening.
   */
  protected boolean sendEndOfStreamUponOpen = false;
  
  public StreamSendImpl(
      StreamId streamId, PeerImpl peer, StreamEventCallback callback)
  {
    super(streamId, peer, 24, callback, ":::streamSend:");
  }

  
  // User Api methods
  
  public synchronized void open()
  {
    tracer.finest(":::streamSend:"+streamId.id + " open "+StateString[state]);
    switch (state) {
    // open never changes state itself; a waiting stream only becomes open when incomingStreamReady
    // arrives with a block size.
    case StateWaiting: // waiting
      // send open write message.
      if (peer.isConnected()) {
        tracer.finest(":::streamSend:"+streamId.id + " send openWrite");
        peer.writeStreamOpenWrite(streamId, headerBuf);
      } else {
        // Nothing is sent here, so the stream stays waiting; an openRead from the receiver can
        // still trigger the openWrite later via incomingStreamOpenRead.
        tracer.finest(":::streamSend:"+streamId.id + " link down, open deferred");
      }
      break;
    case StateOpen: // open
      tracer.finest(":::streamSend:"+streamId.id + " already open");
      break;
    case StateClosed: // closed
      tracer.warning(":::streamSend:"+streamId.id + " cannot open closed stream");
      break;
    default:
      assert(false);
    }
  }  
  
  public void release()
  {
    // Not synchronized: closes with Error unless already closed, then detaches from the peer;
    // nulling peer makes a second release skip the removal.
    if (state != StateClosed) {
      close(StreamStatusCode.Error);
    }
    if (peer != null) {
      peer.removeStreamSend(streamId);
      peer = null;
    }
  }
  
  public synchronized void shutdown(StreamStatusCode reason)
  {
    tracer.finest(":::streamSend:"+streamId.id + " shutdown " + StateString[state]);
    // close re-enters this object's monitor, which Java allows because shutdown already holds it.
    close(reason);
  }
  
  /**
   * closeSync runs under this object's lock and closeUnSync runs after it is released. Zeroing
   * blockSizeBytes here means later window grants no longer carry a size. A client blocked in
   * getWindowBytes(long) is woken.
   */
  public void close(StreamStatusCode reason)
  {
    if (tracer.isLoggable(Level.FINE)) {
      tracer.fine("streamRecv "+streamId.id+" close "+StateString[state]+", metrics: "+this.metrics);
    }
    CloseOperations co;
    synchronized (this) {
      co = closeSync(reason);
      blockSizeBytes = 0;
      notify();
    }
    closeUnSync(co, reason);
  }

  
  // incoming SDP control commands
  
  public void incomingStreamOpenRead()
  {
    tracer.finest(":::streamSend:"+streamId.id+" incomingStreamOpenRead "+StateString[state]);
    
    // A waiting stream answers the receiver's openRead with an openWrite carrying headerBuf; open
    // and closed streams only log.
    switch (state) {
    case StateWaiting: // waiting
      // A failed write is only logged; the stream stays waiting and no close is triggered.
      if (!peer.writeStreamOpenWrite(streamId, headerBuf)) {
        tracer.warning(":::streamSend:"+streamId.id+" cannot respond to " +
        		"incomingStreamOpenRead, write failed");
      }
      break;
    case StateOpen: // open
      tracer.warning(":::streamSend:"+streamId.id+" "
          +"ignore incomingStreamOpenRead already open");
      break;
    case StateClosed: // closed
      tracer.warning(":::streamSend:"+streamId.id+" "
          +"ignore incomingStreamOpenRead, cannot open closed stream");
      break;
    default:
      assert false;
    }
  }
  
  public synchronized void incomingStreamReady(int blockSizeBytes)
  {
    tracer.finest(":::streamSend:"+streamId.id+" incomingStreamReady "+StateString[state]+
        " blockSizeBytes="+blockSizeBytes);
    
    switch (state) {
    case StateWaiting: // waiting
      assert(this.windowBlocksCurrent.get() == 0);
      assert(this.blockSizeBytes == 0);
      assert(blockSizeBytes > 0);
      // The receiver's block size becomes the unit for every later grant and for each
      // getWindowBytes result; it is stored before openSync runs.
      this.blockSizeBytes = blockSizeBytes;
      openSync();
      if (sendEndOfStreamUponOpen) {
        tracer.finer(":::streamSend:"+streamId.id+" send queued EOS");
        // Cleared before the call: if the stream were still waiting, writePunctuationEndOfStream
        // would set it again rather than lose the request.
        sendEndOfStreamUponOpen = false;
        writePunctuationEndOfStream();
      }
      break;
    case StateOpen: // open
      tracer.warning(":::streamSend:"+streamId.id+" ignore incomingStreamReady, already open");
      break;
    case StateClosed: // closed
      tracer.warning(":::streamSend:"+streamId.id+" ignore " +
      		"incomingStreamReady, cannot open closed stream");
      break;
    default:
      assert false;
    }
  }
  
  protected void incomingStreamShutdownRequest(int reason)
  {
    tracer.finer(":::streamSend:"+streamId.id+" incomingStreamShutdownRequest " + reason);
    // The reason arrives as an ordinal; an unknown value maps to Error.
    shutdown(StreamStatusCode.FromOrdinal(reason));
  }

  
  // sending methods

  public synchronized int getBlockSizeBytes()
  {
    return blockSizeBytes;
  }

  public synchronized void incomingWindowBlocks(int blocks)
  {
    // Grants arriving before open or after close are dropped, so the counter is untouched outside
    // the open state.
    if (state != StateOpen) {
      tracer.warning(":::streamSend:"+streamId.id+" incomingWindowBlocks on closed stream");
      return;
    }
    
    assert(this.blockSizeBytes > 0);
    // Grants accumulate; e.g. two grants of 3 blocks leave 6 blocks for getWindowBytes to hand out
    // one per call.
    windowBlocksCurrent.addAndGet(blocks);
        
    // Callback and blocked clients are exclusive: dataCallbackEnabled is set only in
    // getWindowBytes() when a callback exists, and clientIsBlocked only in getWindowBytes(long),
    // which requires no callback.
    assert(!dataCallbackEnabled || !clientIsBlocked);
    if (dataCallbackEnabled) {
      // Cleared before the call, so a callback that takes blocks until none is left re-arms it.
      dataCallbackEnabled = false;
      // event 1: output buffer space available
      callback.callbackStreamEvent(StreamEventCallback.StreamEventWriteSpace, streamId);
    }
    if (clientIsBlocked) {
      assert(callback == null);
      // Wakes the thread waiting in getWindowBytes(long), which then re-checks the window.
      notify();
    }
  }

  public synchronized int getWindowBytes()
  {
    assert(!clientIsBlocked);
    // Takes one block and returns its size in bytes; e.g. with blockSizeBytes 4096 and 2 blocks,
    // two calls return 4096 and a third returns 0.
    if (windowBlocksCurrent.get() > 0) {
      assert(state == StateOpen);
      windowBlocksCurrent.decrementAndGet();
      dataCallbackEnabled = false;
      return blockSizeBytes;
    } else {
      // With the window empty, a callback client is armed so the next incomingWindowBlocks raises
      // a write-space event; without a callback the client just gets 0.
      if (callback != null)
        dataCallbackEnabled = true;
      return 0;
    }
  }

  /**
   * Blocking take of one block, only for clients without a callback. If millis is greater than 0
   * it waits at most millis in total. If millis is 0 it waits until a block arrives or the stream
   * closes. A negative millis does not wait. It returns 0 on timeout or close.
   */
  public synchronized int getWindowBytes(long millis) throws InterruptedException
  {
    assert(!this.dataCallbackEnabled);
    assert(callback == null);
    if (millis > 0)
    {
      if (windowBlocksCurrent.get() > 0)
      {
        assert(state == StateOpen);
        windowBlocksCurrent.decrementAndGet();
        return blockSizeBytes;
      } else {
        // A closed stream returns 0 at once, since grants on a closed stream are dropped and would
        // never arrive.
        if (state == StateClosed) {
          return 0;
        }
        // A waiting stream may block here too; its first grant can only come after
        // incomingStreamReady opens it.
        assert(state == StateOpen || state == StateWaiting);
        long startMs = System.currentTimeMillis();
        long waitMs = millis;
        // wait can return early on a notify from close or a grant, or spuriously, so the remaining
        // time is recomputed from the start; e.g. millis 500 woken after 200 waits 300 more.
        for (;;) {
          clientIsBlocked = true;
          wait(waitMs);
          clientIsBlocked = false;
          if (windowBlocksCurrent.get() > 0) {
            assert(state == StateOpen);
            windowBlocksCurrent.decrementAndGet();
            return blockSizeBytes;
          } else {
            if (state == StateClosed) {
              return 0;
            }
            long waitedSoFarMs = System.currentTimeMillis() - startMs;
            if (waitedSoFarMs >= millis) {
              return 0;
            } else {
              waitMs = millis - waitedSoFarMs;
            }
          }
        }
      }
    } else {
      // Handles millis 0 and negative: with 0 the loop waits until a block arrives or the stream
      // closes; with a negative value the condition fails at once, so only an already available
      // block is taken.
      clientIsBlocked = true;
      while (windowBlocksCurrent.get() == 0 && state != StateClosed && millis == 0) {
        wait();
      }
      clientIsBlocked = false;
      if (windowBlocksCurrent.get() > 0) {
        assert(state == StateOpen);
        windowBlocksCurrent.decrementAndGet();
        return blockSizeBytes;
      } else {
        return 0;
      }
    }
  }

  public synchronized void returnWindowBytes(int bytes)
  {
    // Gives back one whole unused block; bytes must equal the block size, and returns outside the
    // open state leave the counter unchanged.
    if (state == StateOpen) {
      assert(bytes == blockSizeBytes);
      windowBlocksCurrent.incrementAndGet();
    } else {
      tracer.finest(":::streamSend:"+streamId.id+" Ignore returnwindowbytes on unopened stream");
    }
  }
  
  /**
   * State and peer are read under the lock, but the write happens outside it, so a concurrent
   * release cannot null the peer in between. A failed write closes the stream with LinkDown and
   * returns false.
   */
  public boolean writeTuples(int numTuples, ByteBuffer tupleBuf)
  {
    // The buffer's position counts the bytes written into it, so position 0 means an empty buffer.
    assert tupleBuf.position() > 0 : "no data in tupleBuf";
    assert numTuples > 0;
    
    PeerImpl p;
    synchronized (this) {
      if (state != StateOpen) {
        tracer.finest(":::streamSend:"+streamId.id+" writeTuples on unopened stream");
        return false;
      }
      p = peer;
    }
    if (!p.writeStreamTuples(streamId, numTuples, headerBuf, tupleBuf)) {
      // After this close, later writes see the closed state and return false without touching the
      // peer.
      close(StreamStatusCode.LinkDown);
      return false;
    }
    metrics.tuplesOut += numTuples;
    metrics.lastWriteMs = System.currentTimeMillis();
    return true;
  }

  public boolean writePunctuationEndOfStream()
  {
    synchronized (this) {
      switch (state) {
      case StateWaiting: // waiting
        tracer.finer(":::streamSend:"+streamId.id+" write EOS punct on waiting stream, queue");
        // Reports success although nothing is sent yet; incomingStreamReady sends the queued end
        // of stream on open.
        sendEndOfStreamUponOpen = true;
        return true;
      case StateOpen: // open
        break;
      case StateClosed: // closed
        tracer.finest(":::streamSend:"+streamId.id+" write EPS punct on closed stream. fail");
        return false;
      default:
        assert(false);
        // Ends the method when assertions are off, so an unexpected state still fails loudly.
        throw new InternalError("bad state");
      }
    }
    // punctuation code 1: end of stream
    return writePunctuation(PunctCode.EndOfStream, null);
  }

  public boolean writePunctuationTimeConstraint(ByteBuffer data)
  {
    assert(data != null) : "no data buffer";
    // Its position counts the payload bytes, so an empty buffer is rejected by assertion.
    assert(data.position() > 0) : "zero length data";
    synchronized (this) {
      if (state != StateOpen) {
        tracer.finest(":::streamSend:"+streamId.id+" write punct on unopened stream");
        return false;
      }
    }
    // punctuation code 2: time constraint
    return writePunctuation(PunctCode.TimeConstraint, data);
}
  
  /**
   * Shared by both punctuation writers once their state check passes; data is null when there is
   * no payload, as for end of stream.
   */
  private boolean writePunctuation(int code, ByteBuffer data)
  {
    // 133: stream punctuation message type
    if (!peer.writeStreamPunct(
        streamId, FrameCode.FrameStreamPunctDownstream, code, headerBuf, data))
    {
      close(StreamStatusCode.LinkDown);
      return false;
    }
    metrics.punctOut++;
    metrics.lastWriteMs = System.currentTimeMillis();
    return true;
  }
}
