package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.nio.ByteBuffer;
import java.util.logging.Logger;

/**
 * Base class for sessions.
 *
 */
public abstract class Session
{

    //
    // Data
    //

    protected PeerImpl peer;
    /**
     * Boxed id is the key passed to sessionRemove; idVal is the unboxed copy sent in every header
     * write.
     */
    public final Integer id;
    public final int idVal;
    boolean shutdown;
    boolean clientWaiting;
    boolean responseReady;
    int responseCode;

    ByteBuffer serverHeaderBuf;
    ByteBuffer clientHeaderBuf;
    ByteBuffer payloadBuf;
    int mtu;

    protected static Logger tracer =
            AspenClientTrace.getStreamingDataProtocolClientsTracer();

    //
    // Constructor
    //

    /**
     * Construct a session object.
     */
    public Session(PeerImpl peer, Integer id, int mtu,
            int headerLen)
    {
        this.peer = peer;
        this.id = id;
        // A null id fails here with a NullPointerException, so every session has an id.
        this.idVal = id.intValue();

        this.mtu = mtu;

        // MTU is guide for maximum size of a message.
        serverHeaderBuf = ByteBuffer.allocate(headerLen);
        clientHeaderBuf = ByteBuffer.allocate(headerLen);
        // The payload buffer is fixed at mtu bytes, so one message body never exceeds it.
        payloadBuf = ByteBuffer.allocate(mtu);

        responseReady = false;
        clientWaiting = false;
        shutdown = false;
    }

    //
    // Client methods
    //

    /**
     * Close the session object.
     */

    public abstract void close() throws SessionResponseCode;

    /**
     * Client call to close a session. This is a one-way message initiating
     * close. Closes the local session and wakes any waiting client.
     */
    public void closeClient()
    {
        tracer.finest("closeClient() id=" + id);
        if (peer != null) {
            // The close is written before closeCommon sets peer to null, and outside the lock so
            // the write does not hold the session monitor.
            peer.writeSessionClose(clientHeaderBuf, idVal);
        }
        synchronized (this) {
            if (clientWaiting) {
                this.notifyAll();
            }
            closeCommon();
        }
    }

    public void closeServer()
    {
        tracer.finest("closeServer() id=" + id);
        closeCommon();
    }

    /**
     * Sets shutdown before dropping the peer, so a waiter woken by close sees the Shutdown state.
     */
    private synchronized void closeCommon()
    {
        shutdown = true;
        if (peer != null) {
            peer.sessionRemove(id);
        }
        peer = null;
    }

    protected boolean commonServer()
    {
        if (shutdown) {
            tracer.finest("commonServer() in shutdown id=" + id);
            writeServerResponse(SessionResponseCode.Shutdown);
            return false;
        }
        return true;
    }

    protected void commonClient() throws SessionResponseCode
    {
        if (shutdown) {
            tracer.finest("commonClient() in shutdown id=" + id);
            throw new SessionResponseCode(SessionResponseCode.Shutdown);
        }
    }

    abstract void endOfMessageServer();

    protected void writeServerResponse(int code)
    {
        peer.writeSessionResponse(serverHeaderBuf, idVal, code);
    }

    protected void writeEndOfMessage()
    {
        peer.writeSessionEndOfMessage(clientHeaderBuf, idVal);
    }

    public synchronized void responseHandler(int code)
    {
        tracer.finer("response handler " + code);
        // Only one response may be pending; waitResponse clears responseReady before the next one
        // is accepted.
        assert !responseReady : "Overwrite existing response " + idVal;
        responseReady = true;
        responseCode = code;
        // notify wakes a single thread, so only one client is expected to wait per session.
        notify();
    }

    /**
     * Wait for a response. If no response arrives within the wait period the
     * session is marked shut down; a shut down session yields the Shutdown
     * response code.
     */
    protected synchronized void waitResponse()
    {
        // 120 * 1000 = 120000 ms, a two minute wait in all, whatever wakes it early.
        long end = System.currentTimeMillis() + 120 * 1000;
        // Re-checked after every wake, so a spurious wakeup does not end the wait early.
        while (!responseReady && !shutdown) {
            try {
                tracer.finest("Waiting "
                        + Thread.currentThread().getName()
                        + " id="
                        + idVal);
                clientWaiting = true;
                // What is left of the two minutes, at least 1 ms, as wait(0) would not end.
                this.wait(Math.max(1, end - System.currentTimeMillis()));
                // A wake with no response and no close once the two minutes are up is taken as a
                // timeout, and the session is marked shut down so the loop ends.
                if (!responseReady && !shutdown && System.currentTimeMillis() >= end) {
                    shutdown = true;
                }
                clientWaiting = false;
                tracer.finest("Awake  "
                        + Thread.currentThread().getName()
                        + " id="
                        + idVal);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as the timeout does, and stays set for the caller.
                Thread.currentThread().interrupt();
                shutdown = true;
                clientWaiting = false;
            } catch (Exception e) {
                // Other exceptions are only traced, and the loop keeps waiting.
                tracer.throwing(getClass().getName(), "waitResponse", e);
            }
        }
        // A delivered response wins over shutdown; clearing the flag lets the next response in.
        if (responseReady) {
            responseReady = false;
        } else if (shutdown) {
            responseCode = SessionResponseCode.Shutdown;
        }
    }

    protected void waitResponseThrow() throws SessionResponseCode
    {
        waitResponse();
        // Any code but Ok is thrown, Shutdown included.
        if (responseCode != SessionResponseCode.Ok) {
            tracer.finer("waitResponseThrow " + responseCode + " id=" + id);
            throw new SessionResponseCode(responseCode);
        }
    }
}
