package com.talvevel.aspen.sdp;

/**
 * interface for receiving callbacks from ControlProtocol
 */
public interface ControlProtocolRequestCallback
{
    /**
     * Receives the complete request text. A reply can be sent through controlProtocol.sendResponse
     * before the acknowledgement goes back.
     */
    void callbackControlProtocolRequest(String reqTxt, ControlProtocol
            controlProtocol);
}
