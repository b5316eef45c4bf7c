package com.talvevel.aspen.sdp;

/**
 * interface for receiving callbacks from ControlProtocol
 */
public interface ControlProtocolResponseCallback
{
    /**
     * Called under the response lock just after the response is marked ready, so recvResponse
     * can take it.
     */
    void callbackControlProtocolResponse(ControlProtocol
            controlProtocol);
}
