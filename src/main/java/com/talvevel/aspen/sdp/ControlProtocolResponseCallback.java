package com.talvevel.aspen.sdp;

/**
 * interface for receiving callbacks from ControlProtocol
 */
public interface ControlProtocolResponseCallback
{
    /**
     * Called under the response lock just before the response is marked ready for recvResponse.
     */
    void callbackControlProtocolResponse(ControlProtocol
            controlProtocol);
}
