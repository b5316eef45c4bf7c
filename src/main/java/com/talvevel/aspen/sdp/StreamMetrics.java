package com.talvevel.aspen.sdp;

/**
 * Class holding metrics on one stream.
 * 
 *
 */
public class StreamMetrics
{
  /**
   * Times are in milliseconds; the public fields have no synchronization.
   */
  public long lastReadMs;
  public long lastWriteMs;
  public long tuplesIn;  // tuples receive from stream
  public long tuplesOut; // tuples sent to stream
  public long punctIn;   // punctuation received from stream
  public long punctOut;  // punctuation sent to stream

  /**
   * Gives e.g. "Read 5 tuples and 1 puncts, wrote 0 tuples and 0 puncts. Last read at ..."
   */
  public String toString()
  {
    StringBuilder b = new StringBuilder();
    b.append("Read ").append(tuplesIn).append(" tuples");
    b.append(" and ").append(punctIn).append(" puncts");
    b.append(", wrote ").append(tuplesOut).append(" tuples");
    b.append(" and ").append(punctOut).append(" puncts.");
    b.append(" Last read at ").append(lastReadMs);
    b.append(", last write at ").append(lastWriteMs);
    return b.toString();
  }

}
