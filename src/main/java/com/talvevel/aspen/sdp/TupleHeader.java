/*
 * Describes a batch of tuples on one stream. add merges another batch's tuple count and data
 * length, while the stream id stays the same.
 */
package com.talvevel.aspen.sdp;

public class TupleHeader {
    public int streamIdInt;
    public int numTuples;
    public int tupleDataLen;
    public void copy(TupleHeader s) {
        streamIdInt = s.streamIdInt;
        numTuples = s.numTuples;
        tupleDataLen = s.tupleDataLen;
    }
    public void add(TupleHeader s) {
        numTuples += s.numTuples;
        tupleDataLen += s.tupleDataLen;
    }
}
