package com.talvevel.aspen.sdp;

/**
 * Callback interface for callbacks on asynchronous link events
 */
public interface LinkEventCallback
{

    // --------------
    // -- event values. must be between EventLowestEventValue and
    // EventHighestEventValue
    int EventLowestEventValue = 1;

    /**
     * Event values are contiguous from 1. A new event must take the next value and raise
     * EventHighestEventValue to match.
     */
    int EventPeerData = 1;
    
    /**
     * a node at the other end exited for an
     * unspecified reason
     */
    int EventPeerExit = 2;

    /**
     * a new node was discovered and it was
     * successfully connected to
     */
    int EventPeerNewNode = 3;

    /**
     * the peer timed out
     */
    int EventPeerTimeout = 4;

    /**
     * the peer was removed
     */
    int EventPeerRemoved = 5;

    int EventHighestEventValue = 5;

    /**
     * Callback for receiving an asynchronous event
     * 
     * @param nodeId of remote node
     * @param event code
     */
    void callbackLinkEvent(NodeId nodeId, int event);
}

// End LinkEventCallback.java
