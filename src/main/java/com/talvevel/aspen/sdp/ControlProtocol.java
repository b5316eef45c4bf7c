package com.talvevel.aspen.sdp;

/**
 * Request/response messaging with one peer. In the implementation here an instance takes one role
 * on first use: requester (sendRequest, recvResponse) or responder (sendResponse, driven by
 * incoming requests). All failures are thrown as SessionResponseCode.
 */
public interface ControlProtocol
{
    /**
     * Sends a message to the peer. For typical configuration mmnagement, this
     * will be a command but can also be data necessary for multi-frame
     * commands. The format other than the total length is specified by
     * configuration management.
     * 
     * @param message the message to send
     * @param doResponse if true, wait for and return the response
     * @return the response from the client if doResponse is true, else null
     * @throws SessionResponseCode send error
     */
    String sendRequest(String message, boolean doResponse)
        throws SessionResponseCode;

    /**
     * Sends a response message to the peer.
     *
     * @param response
     * @throws SessionResponseCode
     */
    void sendResponse(String response) throws SessionResponseCode;

    /**
     * Indicates the client is ready for the response if available
     * 
     * @param waitForResponse if true and message not available, then wait for
     *            the next message.
     * @return the response if availble else null
     * @throws SessionResponseCode
     */
    String recvResponse(boolean waitForResponse) throws SessionResponseCode;
    
    /**
     * close the control connection.
     * 
     * @throws SessionResponseCode
     */
    void close() throws SessionResponseCode;
}
