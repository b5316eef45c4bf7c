package com.talvevel.aspen.sdp;

/**
 * Interface for a TalveVel client program to receive
 * stream related events.
 */
public interface StreamEventCallback 
{  
  /**
   * Writer can write data to peer.
   */
  public static final int StreamEventWriteSpace = 1;

  /**
   * Reader has tuples that can be read.
   */
  public static final int StreamEventReadData = 2;

  /**
   * Stream was opened.
   */
  public static final int StreamEventOpened = 3;

  /**
   * Stream was closed.
   */
  public static final int StreamEventClosed = 4;

  
  /**
   * Stream event callback.
   */
  public void callbackStreamEvent(int streamEventType, StreamId streamId);
  
}
