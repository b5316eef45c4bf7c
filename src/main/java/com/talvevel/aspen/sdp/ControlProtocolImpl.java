package com.talvevel.aspen.sdp;

import com.talvevel.aspen.util.ExceptionUtil;

import java.nio.CharBuffer;

/**
 * ControlProtocolImpl is send over an SDP substream and used for configuration management. It provides
 * a request/response control protocol.
 */
public class ControlProtocolImpl extends Session implements ControlProtocol
{
    //~ Instance fields --------------------------------------------------------

    StringBuffer assemblyBuf;
    /**
     * Guards the handoff of assemblyBufReady between the thread running endOfMessageServer and a
     * caller blocked in recvResponse.
     */
    Object responseMutex;
    boolean assemblyBufReady;
    /**
     * Role flags, set on first use. The asserts in sendRequest, sendResponse, recvResponse and
     * requestServer keep one instance in a single role.
     */
    boolean isRequester;
    boolean isResponder;
    
    ControlProtocolResponseCallback controlProtocolResponseCallback;
    ControlProtocolRequestCallback controlProtocolRequestCallback;
    //~ Constructors -----------------------------------------------------------
    
    public ControlProtocolImpl(
            PeerImpl peer,
            Integer id,
            int mtu,
            ControlProtocolRequestCallback controlProtocolRequestCallback,
            ControlProtocolResponseCallback controlProtocolResponseCallback)
    {
        super(peer, id, mtu, 28);
        this.controlProtocolRequestCallback = controlProtocolRequestCallback;
        this.controlProtocolResponseCallback = controlProtocolResponseCallback;
        
        responseMutex = new Object();
        isResponder = false;
        isRequester = false;
        assemblyBufReady = false;
    }

    public String sendRequest(String request, boolean doResponse) throws SessionResponseCode
    {
        tracer.finest("sendRequest id=" + id);
        assert !isResponder;
        isRequester = true;
        
        // Drops any earlier reply, so responseServer starts a fresh buffer sized for this
        // request's response, and its ready flag, so recvResponse waits for this one.
        synchronized(responseMutex) {
            assemblyBuf = null;
            assemblyBufReady = false;
        }
        return sendMsg(request, true, doResponse);
    }
    
    public void sendResponse(String response) throws SessionResponseCode
    {
        tracer.finest("sendResponse id=" + id);
        assert !isRequester;
        assert isResponder;
        sendMsg(response, false, false);
    }

    private String sendMsg(String msg, boolean request, boolean doService) throws SessionResponseCode
    {
        commonClient();
        CharBuffer sourceBuf = CharBuffer.wrap(msg);
        int totalLen = sourceBuf.length();
        // The message goes out in frames, and each frame is acknowledged before the next is
        // written, so at most one frame is outstanding. An empty message sends one empty data
        // frame, which opens the session at the other end, then the end-of-message.
        do {
            // A failed frame write is reported as code 4, the same value as
            // FrameCode.StatusClosed.
            if (peer.writeControlProtocol(request, clientHeaderBuf, idVal, totalLen, payloadBuf, sourceBuf) == false) {
                tracer.finer("sendMsg throw connection id=" + id);
                throw new SessionResponseCode(SessionResponseCode.Connection);
            }
            waitResponseThrow();
        } while (sourceBuf.hasRemaining());

        // The session check runs again because the session may have ended while data frames were
        // being sent.
        commonClient();        
        writeEndOfMessage();
        System.out.println("sent message " + msg + " to node " +
                peer.getRemoteNode());
        // This waits for the peer to acknowledge end-of-message. On a responder peer that
        // acknowledgement comes only after its request callback returns.
        waitResponseThrow();
        String response;
        if (doService) {
            response = recvResponse(true);
        } else {
            response = null;
        }
        return response;
    }
    
    public String recvResponse(boolean doWait) throws SessionResponseCode
    {
        tracer.finest("recvResponse id=" + id);
        assert isRequester && !isResponder;
        commonClient();
        // Polls every 1000 ms and gives up once count exceeds 120000 / 1000 = 120, so about 122
        // seconds in all. On timeout it throws code Timeout, as other failures are thrown.
        final int pollIntervalMillSec = 1000;
        int timeOutSec = 120;
        tracer.finest("getting mutex " +responseMutex);
        synchronized(responseMutex) {
            if (doWait) {
                tracer.finest("is buf ready " + assemblyBufReady);
                int count = 0;
                while (assemblyBufReady == false) {
                    tracer.finest("is buf ready loop " + assemblyBufReady);
                    try {
                        // The wait can end early on notify or a spurious wakeup. Only the ready
                        // flag or the timeout ends the loop, and an interrupt ends it as the
                        // timeout does, staying set for the caller.
                        responseMutex.wait(pollIntervalMillSec);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new SessionResponseCode(SessionResponseCode.Timeout);
                    }
                    // Runs the session check on every poll, so a failed session can end the wait
                    // by throwing.
                    commonClient();
                    if ((assemblyBufReady == false) &&
                            (count > ((1000 * timeOutSec) / pollIntervalMillSec)))
                    {
                        tracer.finest("throwing Timeout");
                        throw new SessionResponseCode(SessionResponseCode.Timeout);
                    }
                    count++;
                }
                // Consumes the flag, so the next call waits for the next complete response.
                assemblyBufReady = false;

            } else {
                // Non-blocking mode returns null while no complete response has arrived.
                if (assemblyBufReady == false) {
                    return null;
                }
                assemblyBufReady = false;
            }
        }
        tracer.finest("returning " + assemblyBuf.toString());
        System.out.println("received " + assemblyBuf.toString());
        return assemblyBuf.toString();
    }

    public void close() throws SessionResponseCode
    {
        closeClient();
    }
    
    public void closeClient()
    {
        super.closeClient();
    }
    
    public void closeServer()
    {
        super.closeServer();
    }
    
    /**
     * Called when the peer's end-of-message arrives. A responder resets the buffer for the next
     * request and hands the whole request to the callback on a new thread, which acknowledges once
     * the callback returns. A requester acknowledges first and then marks the response ready under
     * the mutex.
     */
    protected void endOfMessageServer() {
        tracer.finest("endOfMessageServer id=" + id);
        if (commonServer() == false) {
            return;
        }
        tracer.finest("isRequestor: " + isRequester + " isResponder: " + isResponder);

        if (isResponder) {
            // The callback runs before the acknowledgement, so it can reply through sendResponse
            // while the peer is still waiting on end-of-message. It runs on its own thread because
            // this link thread is the only reader of the acknowledgements sendResponse waits for.
            // An empty request on a session already open may come as its end-of-message alone.
            final String request = assemblyBuf == null ? "" : assemblyBuf.toString();
            assemblyBuf = null;
            Thread t = new Thread() {
                public void run()
                {
                    controlProtocolRequestCallback.callbackControlProtocolRequest(
                            request, ControlProtocolImpl.this);
                    tracer.finest("called request callback");

                    writeServerResponse(SessionResponseCode.Ok);
                    tracer.finest("wrote server response");
                }
            };
            t.setDaemon(true);
            t.start();
        } else if (isRequester) {
            writeServerResponse(SessionResponseCode.Ok);
            tracer.finest("wrote server response");

            synchronized(responseMutex) {
                // An empty response may come as its end-of-message alone.
                if (assemblyBuf == null) {
                    assemblyBuf = new StringBuffer(0);
                }
                // The callback runs while responseMutex is held and after assemblyBufReady is
                // set, so it can take the response with recvResponse.
                assemblyBufReady = true;
                if (controlProtocolResponseCallback != null) {
                    controlProtocolResponseCallback.callbackControlProtocolResponse(this);
                } else {
                    tracer.finer("no response callback, notifying");
                }

                // notify wakes one waiter, which matches the single recvResponse caller per
                // requester.
                responseMutex.notify();
            }
        } else {
            // Neither role is set: an end-of-message arrived before any request was sent or
            // received.
            throw ExceptionUtil.newInternal("logic");
        }
        tracer.finest("finished endOfMessageServer");
    }
    
    /**
     * Receives one request fragment. The first fragment sizes the buffer from totalLen and later
     * fragments append. Each fragment is acknowledged with 0, which lets the sender write its next
     * frame.
     */
    public void requestServer(String request, int totalLen)
    {
        tracer.finest("requestServer id=" + id);
        assert !isRequester;
        assert controlProtocolRequestCallback != null;
        
        isResponder = true;
        if (commonServer() == false) {
            tracer.finest("not responding because server is shutting down");
            return;
        }
        
        if (assemblyBuf == null) {
            assemblyBuf = new StringBuffer(totalLen);
        }
        
        assemblyBuf.append(request);

        tracer.finer("sending server response " + assemblyBuf.toString());
        writeServerResponse(SessionResponseCode.Ok);
        tracer.finer("finished request server");
    }

    /**
     * Accumulates response fragments until endOfMessageServer marks them ready. sendRequest nulls
     * the buffer, so each request collects a fresh response.
     */
    public void responseServer(String response, int totalLen)
    {
        tracer.finest("responseServer id=" + id);
        if (commonServer() == false) {
            return;
        }

        if (assemblyBuf == null) {
            assemblyBuf = new StringBuffer(totalLen);
        }
        assemblyBuf.append(response);
        
        writeServerResponse(SessionResponseCode.Ok);
    }

    // ----

    protected boolean commonServer()
    {
        if (super.commonServer() == false) {
            return false;
        }
        
        return true;
    }

    protected void commonClient() throws SessionResponseCode
    {
        super.commonClient();
    }

}

// End ControlProtocolImpl.java
