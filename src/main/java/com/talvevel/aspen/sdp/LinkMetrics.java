/*
 * Holds per-link statistics for link setup, state changes, frame kinds, tuple and echo traffic,
 * and round-trip times. They are public fields with no accessors, so code that holds a LinkMetrics
 * reads and writes them directly. The only behaviour is the constructor, which sizes the two state
 * arrays from the LinkState enumeration so that each state's ordinal indexes its own slot. Fields
 * marked volatile make a value written by one thread visible to other threads reading the metrics.
 */
package com.talvevel.aspen.sdp;

/**
 * LinkMetrics reports the link ongoing statistics to the local node.
 */
public class LinkMetrics
{
    ///////////////
    // ---- Innards
    ///////////////
    // link state metrics
    public volatile long[] toState;
    /**
     * Like toState, this is indexed by a LinkState ordinal, and the constructor gives both arrays
     * the same length.
     */
    public volatile long[] fromState;
    // link id metrics
    public volatile long idBadCookie;
    public volatile long idBadSdpVersion;
    public volatile long idBadAspenVersion;
    public volatile long idDuplicateConnection;
    public volatile long idUnannouncedNode;
    public volatile long idUnannouncedNodeCreated;
    public volatile long idConflictingNode;
    public volatile long idBadMTU;
    //link opening metrics
    public volatile long openingPeerRejected;
    public volatile long openingRecvErrorBadCookie;    
    public volatile long openingRecvErrorDuplicateconnection;    
    public volatile long openingRecvErrorUnexpectedNode;    
    public volatile long openingRecvErrorUnsupportedCodeVersion;    
    public volatile long openingRecvErrorUnsupportedProtocol;    
    public volatile long openingRecvErrorNodeShutdown;        
    public volatile long openingRecvErrorUncategorized;
    // data metrics
    public volatile long dataShutdownRecv;
    public volatile long dataCloseRecv;
    // stream metrics
    public volatile long streamOpenWriteRecv;
    public volatile long streamOpenReadRecv;
    public volatile long streamReady;
    public volatile long streamWindowBlocksRecv;
    public volatile long streamUnknown;
    public volatile long streamPunctUpstream;
    public volatile long streamPunctDownstream;
    public volatile long streamTuples;
    public volatile long streamTupleNoReaderFrames;
    public volatile long streamTupleNoReaderTuples;
    public volatile long streamShutdownRequest;
    public volatile long streamClose;
    // session metrics
    public volatile long sessionUnknownId;    
    public volatile long sessionResponseRecv;
    public volatile long sessionEndOfMessageRecv;
    public volatile long sessionClose;
    // control metrics
    public volatile long controlRequestRecv;
    public volatile long controlResponseRecv;
    public volatile long controlDecodingError;
    // file metrics
    public volatile long fileTransferWriteRequestRecv;
    public volatile long fileTransferWriteRecv;
    public volatile long fileTransferReadRequestRecv;
    public volatile long fileTransferReadRecv;
    public volatile long fileTransferCloseRecv;
    public volatile long fileTransferChecksumRecv;
    public volatile long fileTransferUnlinkRecv;
    public volatile long fileTransferMkDirRecv;
    public volatile long fileTransferRenameRecv;
    public volatile long fileDecodingError;
    // echo metrics
    public volatile long echoRequestRecv;
    public volatile long echoResponseRecv;
    
    // byte metrics
    public volatile long tupleBytesOut;
    public volatile long tupleBytesIn;

    public volatile long tupleFramesOut;
    public volatile long tupleFramesIn;

    public volatile long echoRequestBytesIn;
    public volatile long echoRequestBytesOut;   
    public volatile long echoRequestFramesIn;
    public volatile long echoRequestFramesOut;   
    public volatile long echoResponseBytesIn;
    public volatile long echoResponseBytesOut;   
    public volatile long echoResponseFramesIn;
    public volatile long echoResponseFramesOut;   

    /**
     * This field and the round-trip fields below are plain longs, so the volatile visibility of
     * the counters above does not apply to them.
     */
    public long lastFrameReceivedMilliSec;
    // round trip time metrics
    public long rttLastMilliSec;
    public long rttLastTimeMilliSec;    
    public long rttAllSumMilliSec;
    public long rttAllCount;
    public long rttAllAvg;
    public long rttRecentSumMilliSec;
    public long rttRecentAvg;

    public static final int rttRecentNum=10;    

    public LinkMetrics() {
        // The bounds come from the LinkState enumeration, so the array sizes follow any change to
        // that list of states.
        int max = LinkState.enumeration.getMax();
        int min = LinkState.enumeration.getMin();
        // Sizing by max+1 makes max itself a valid index. With ordinals Init 0 through Exit 8 and
        // max 8, each array has 9 slots, one per state.
        toState = new long[max+1];
        fromState = new long[max+1];
        // Java already fills a new long array with zeros, so every slot starts at zero whatever
        // range this loop walks.
        for (int ii=min; ii<max; ii++) {
            toState[ii] = 0;
            fromState[ii] = 0;
        }
    }
}

// End LinkMetrics.java
