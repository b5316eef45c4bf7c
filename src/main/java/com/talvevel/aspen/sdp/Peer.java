package com.talvevel.aspen.sdp;

/**
 * Stream Data Protocol Interface to connections with multiple large streams of data
 */
public interface Peer
{
    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////

    // Teardown, kill an unhealthy Peer
    public void shutdown();

    // Orderly Teardown, informs Peer of intent
    public void exit();

    public boolean isConnected();

    public boolean isClosing ();

    // The remote node's information
    public Node getRemoteNode();

    // The remote node's listener information
    public Node getRemoteListenerNode();

    // Creates a StreamRecv Helper
    public StreamRecv streamRecvFactory (StreamId streamId, int blocks, int bytesPerBlock, StreamEventCallback cb);

    // Looks up an existing StreamRecv
    public StreamRecv getStreamRecv (StreamId streamId);

    // Creates a StreamSend Helper
    public StreamSend streamSendFactory (StreamId streamId, StreamEventCallback cb);

    // Looks up an existing StreamSend
    public StreamSend getStreamSend (StreamId streamId);

    // Uses the File Transfer Protocol to move files
    public FileTransfer fileTransfer();

    // Uses the Control Protocol to move non-stream data
    public ControlProtocol controlProtocol ();

    // Uses the Control Protocol to move non-stream data, with specific Application Callback
    public ControlProtocol controlProtocol (ControlProtocolResponseCallback cb);

    // How many of my sessions currently run with this peer instance
    public int sessionCount();

    // What kind of NodeType is this peer instance
    public NodeType remoteNodeType();

    public int successfulConnectionCount();

    public int remoteSuccessfulConnectionCount();

    public void printOutPeerState();


} // End Peer.java
