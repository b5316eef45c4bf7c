package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;
import edu.emory.mathcs.backport.java.util.concurrent.locks.Condition;
import edu.emory.mathcs.backport.java.util.concurrent.locks.ReentrantLock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Logger;

/**
 * Connection state machine for one remote node. The state machine runs on the
 * peer's own thread; methods called from other threads take thisLock before
 * changing shared state.
 */

class PeerImpl implements Peer, Runnable
{
/* Declarations and initializations */

    private StreamingDataProtocol sdp;
    /**
     * The reference never changes, but the node's id can be replaced in stateOpening through
     * setNodeId when this peer is sdp's control node.
     */
    private final Node remoteNode;     // final after construction
    /**
     * Listener node reported with the accepted link; assigned when stateOpening promotes the
     * opening link, null before the first promotion.
     */
    private Node remoteListenerNode;
    /**
     * When true the peer starts its own outbound link in Connect and reconnects after Closed; when
     * false it only waits for links to arrive and goes to Shutdown once its link closes.
     */
    private boolean connect;
    /**
     * Link carrying traffic in the Data state; stateOpening, closeLink and linkExit set or clear
     * it together with transport.
     */
    private Link link;
    /**
     * Outbound link started by stateConnect; cleared when stateOpening promotes it, when it is
     * closed, or when linkExit reports it.
     */
    private Link connectingLink;
    /**
     * Link accepted by linkId that is waiting for linkData; stateOpening turns it into link.
     */
    private Link openingLink;
    /**
     * Listener node passed to linkId, stored alongside openingLink until stateOpening copies it
     * into remoteListenerNode.
     */
    private Node openingRemoteListenerNode;
    private Transport transport;
    /**
     * Shared placeholder used whenever no link is up, so transport is never null and frame
     * encoding in addFrameHeaderToWorkQueue has something to call.
     */
    private static final Transport noTransport; // transport when no Link
    /**
     * Send streams by StreamId; its own monitor guards it, and removeStreamSend notifies that
     * monitor so stateShutdown can wait for the map to empty.
     */
    private final HashMap streamsSend;
    /**
     * Receive streams by StreamId, guarded and notified on its own monitor in the same way as
     * streamsSend.
     */
    private final HashMap streamsRecv;
    /**
     * Sessions (file transfers and control protocols) by boxed Integer id; sessionRemove notifies
     * this monitor for stateShutdown.
     */
    private final HashMap sessions;
    /**
     * newSessionId pre-increments this counter, so with the starting value 1 the first generated
     * id is 2.
     */
    private int sessionId; // count; 0==>no more ids available
    private static Logger tracer;
    private PeerState state;
    /**
     * Holds encoded frame-header ByteBuffers; guarded by its own monitor rather than thisLock, and
     * the same monitor is notified to wake the Data loop.
     */
    private LinkedList workQueue; //output frames or flow control fr working thread
    private String idString;
    /**
     * Set in stateInit; other methods assert against it and exit interrupts it.
     */
    private Thread myThread;
    /**
     * Incremented once each time stateOpening moves the peer into Data.
     */
    private int successfulConnectionCount;
    private int remoteSuccessfulConnectionCount; //-1==unknown -update in linkData
    /**
     * Stays Unspecified until the first accepted linkId fixes it to the node type the link
     * reports.
     */
    private NodeType remoteNodeType;

    /**
     * Guards state and the link fields; being reentrant, a holder can still call isClosing, wakeup
     * and timeoutLink, which lock it again.
     */
    ReentrantLock thisLock;
    Condition thisCondition;
    /**
     * Upper bound on each thisCondition wait, so waiting states re-check state every 250 ms even
     * if no signal arrives.
     */
    static final int thisConditionPollMs = 250;

    static {
        // Creating the placeholder Transport can throw TransportClosedException, which is turned
        // into an internal error.
        Transport t = null;
        try {
            t = new Transport();
        } catch (TransportClosedException e) {
            throw ExceptionUtil.newInternal("Network socket resource unavailable");
        } finally {
            // Assigning in finally gives the static final field a value on both paths; on failure
            // it is null while the internal error still propagates.
            noTransport = t;
        }
        tracer = AspenClientTrace.getStreamingDataProtocolTracer();
    }

    /**
     * Leaves the peer in Init with noTransport and no links; run() must then execute on a thread
     * of its own to drive the state machine.
     */
    public PeerImpl(StreamingDataProtocol sdp,
            Node remoteNode,
            boolean connect)
    {
        assert remoteNode != null;
        this.sdp = sdp;
        this.remoteNode = remoteNode;
        this.connect = connect;
        this.streamsSend = new HashMap();
        this.streamsRecv = new HashMap();
        this.sessions = new HashMap();
        assert noTransport != null;
        this.transport = noTransport;
        this.link = null; // link = open socket
        this.state = PeerState.Init;
        this.workQueue = new LinkedList();
        this.thisLock = new ReentrantLock();
        this.thisCondition = thisLock.newCondition();
        this.setIdString();

        // A peer for the local node itself is refused.
        if (remoteNode.nodeId.equals(sdp.getWhoAmI().nodeId)) {
            throw ExceptionUtil.newInternal("Remote and local nodeId equal");
        }
        if (remoteNode.nodeId.equals(sdp.getWhoAmI().nodeId)) {
            throw ExceptionUtil.newInternal("Remote NodeId "
                    + remoteNode.nodeId
                    + " == Local NodeId");
        }

        successfulConnectionCount = 0;
        // -1 marks the remote count as unknown until linkData copies it from the link.
        remoteSuccessfulConnectionCount = -1;
        remoteNodeType = new NodeType(); //unknown
        remoteListenerNode = null;
        sessionId = 1;
    }

    //
    // Thread pool methods
    //

    public void run()
    {
        // Runs the whole life of the peer on the calling thread: thisLock is held across
        // stateMachine, and each state releases it only while waiting or closing links. The
        // asserts before and after check that no link is held at start and that every link was
        // closed by the terminal state.
        tracer.finest("Peer: run __start " + idString);
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        // Keep running the state machine until you hit a terminal state (Exit or
        // Shutdown)
        thisLock.lock();
        stateMachine();
        tracer.finest("Peer: run " + idString + " back from stateMachine()");
        thisLock.unlock();
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        // Deregisters only after the lock is released; the assert expects sdp to still hold this
        // peer.
        boolean rv = sdp.removePeer(this);
        assert rv;
        tracer.finer("Peer: run " + idString + " __exit");
    }

    /**
     * Dispatches on state until Shutdown or Exit; each handler either changes state itself or
     * returns after another thread changed it, and the loop re-dispatches on the new value.
     */
    private void stateMachine()
    {
        while (true) {
            switch (state.getOrdinal()) {
            case PeerState.InitORDINAL:// Init
                stateInit();
                break;
            case PeerState.InboundORDINAL:// Inbound
                stateInbound();
                break;
            case PeerState.ConnectORDINAL:// Connect
                stateConnect();
                break;
            case PeerState.WaitingORDINAL:// Waiting
                stateWaiting();
                break;
            case PeerState.AcceptedORDINAL:// Accepted
                stateAccepted();
                break;
            case PeerState.OpeningORDINAL:// Opening
                stateOpening();
                break;
            case PeerState.DataORDINAL:// Data
                // stateData takes the lock itself on each iteration
                thisLock.unlock();
                // The Data loop runs without thisLock and takes it briefly per iteration, so the
                // lock is released here and retaken before the next dispatch.
                stateData();
                thisLock.lock();
                break;
            case PeerState.ClosedORDINAL:// Closed
                stateClosed();
                break;
            case PeerState.ShutdownORDINAL:// Shutdown
                stateShutdown();
                // Terminal handlers run once and end the loop; changeState refuses any transition
                // out of them.
                return;
            case PeerState.ExitORDINAL:// Exit
                stateExit();
                return;
            default:
                throw ExceptionUtil.newInternal("Bad state switch");
            }
        }
    }

    private void stateInit()
    {
        tracer.finest("Peer: stateInit " + idString);
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        // Named after idString and given the policy priority so the peer thread can be told apart
        // in traces.
        myThread = Thread.currentThread();
        myThread.setName(idString);
        myThread.setPriority(sdp.getPolicy().peerPriority);
        changeState(PeerState.Connect);
    }

    private void stateInbound()
    {
        tracer.finest("Peer: stateInbound " + idString);
        // closeConnectingLink releases thisLock while the link exits, so another thread may change
        // state; if it did, stateMachine handles the new state instead.
        closeConnectingLink();
        if (state != PeerState.Inbound) {
            return;
        }
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        // Holddown rule: only when the remote id is known and greater than the local id does this
        // side wait before reconnecting; with a smaller or unknown remote id it goes straight to
        // Connect, so the two ends do not retry in step.
        if (!remoteNode.nodeId.isUnknown()
                && remoteNode.nodeId.greaterThan(sdp.getWhoAmI().nodeId))
        {
            tracer.finest("Peer: stateInbound " + idString + " holddown");
            try {
                // await releases thisLock for up to peerLinkRespawnHolddownMs and can return early
                // on a signal from shutdown, exit or linkId; an interrupt is ignored and the state
                // is re-checked below.
                thisCondition.await(
                        sdp.getPolicy().peerLinkRespawnHolddownMs,
                        TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            // Only moves on if no other thread changed the state during the holddown.
            if (state == PeerState.Inbound) {
                changeState(PeerState.Connect);
            }
        } else {
            tracer.finest("Peer: stateInbound " + idString + " no holddown");
            changeState(PeerState.Connect);
        }
    }

    private void stateConnect()
    {
        tracer.finest("Peer: stateConnect " + idString + " connect " + connect);
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        // Only peers created with connect start an outbound link; it runs on a daemon thread so it
        // does not keep the JVM alive.
        if (connect && connectingLink == null) {
            connectingLink = new Link(sdp, this);
            Thread t = new Thread(connectingLink);
            t.setDaemon(true);
            tracer.finer("made new link thread " + connectingLink + " thread id=" + t.getId());
            t.start();
        }
        // Peers without connect also go to Waiting, where they wait for a link to call linkId.
        changeState(PeerState.Waiting);
    }

    private void stateWaiting()
    {
        tracer.finest("Peer: stateWaiting " + idString);
        assert link == null;
        assert transport == noTransport : "transport isn't noTransport";
        assert openingLink == null;
        // Leaves when linkId moves the peer to Accepted or shutdown and exit move it to a terminal
        // state; each await releases thisLock so those threads can take it.
        while (state == PeerState.Waiting) {
            try {
                if (!thisCondition.await(
                        thisConditionPollMs,
                        TimeUnit.MILLISECONDS))
                {
                    tracer.finest("Peer: stateWaiting2 " + idString);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    private void stateAccepted()
    {
        tracer.finest("Peer: stateAccepted " + idString);
        assert link == null;
        assert transport == noTransport : "transport isn't noTransport";
        // linkId stores openingLink before moving to Accepted, so it is set on entry.
        assert openingLink != null;
        // Waits until linkData moves to Opening, linkExit moves to Inbound, or shutdown or exit
        // ends the peer.
        while (state == PeerState.Accepted) {
            try {
                thisCondition.await(thisConditionPollMs, TimeUnit.MILLISECONDS);
                tracer.finest("Peer: stateAccepted2 " + idString);
            } catch (InterruptedException e) {
            }
        }
        // Any state other than Opening is only logged; stateMachine dispatches it next.
        if (state != PeerState.Opening) {
            tracer.info("Peer: stateAccepted "
                    + idString
                    + " no longer opening, return to stateMachine "
                    + state);
        }
    }

    private void stateOpening()
    {
        tracer.finest("Peer: stateOpening " + idString);
        // Frames queued earlier were encoded with the transport current at queue time, noTransport
        // or an older link's, so they are discarded before the new link's transport is adopted.
        clearWorkQueue();
        assert openingLink != null;
        assert openingRemoteListenerNode != null;
        assert link == null;
        assert transport == noTransport;
        // The accepted link becomes the running link and supplies the transport used for all
        // writes from here on.
        link = openingLink;
        remoteListenerNode = openingRemoteListenerNode;
        transport = link.getTransport();
        assert (transport != noTransport);
        // A different outbound link is still pending, so the accepted link won and the outbound
        // one is closed.
        if ((openingLink != connectingLink) && (null != connectingLink)) {
            tracer.fine("mismatching links??? " + openingLink + " vs "
                    + connectingLink);
            tracer.fine("mismatching links??? "
                    + openingLink.getIdString()
                    + " vs "
                    + connectingLink.getIdString());
            tracer.finest("Peer: stateOpening " + idString + " Disconnect connecting link");
            closeConnectingLink();
            // Closing released thisLock; if another thread changed the state meanwhile,
            // stateMachine deals with it.
            if (state != PeerState.Opening) {
                return;
            }
        } else {
            tracer.finest("Peer: stateOpening " + idString + " Promote connecting link to link");
            // The accepted link is the outbound one (or none was started), so the reference is
            // simply dropped without closing.
            connectingLink = null;
            // When sdp's control node is this peer, the remote id is taken from the listener node
            // and sdp is told the id is now known; the next changeState rebuilds idString from it.
            if (this == sdp.getControlNode()) {
                remoteNode.setNodeId(remoteListenerNode.nodeId);
                sdp.addPeerNodeIdKnown(this);
            }
        }
        changeState(PeerState.Data);
        openingLink = null;
        openingRemoteListenerNode = null;
        // Wakes linkData, which waits on thisCondition while the state is Opening.
        thisCondition.signal();
        successfulConnectionCount++;
        sdp.publishLinkEvent(remoteNode.nodeId, LinkEventCallback.EventPeerData);
    }

    /**
     * Main loop while connected: timers and state are checked under thisLock, then frames are
     * written and the queue is waited on without it; the loop ends when another thread moves the
     * state away from Data.
     */
    private void stateData()
    {
        assert this.connectingLink == null;
        assert this.openingLink == null;
        assert this.openingRemoteListenerNode == null;

        long lastPingSent = System.currentTimeMillis();
        long lastTimeoutCheck = lastPingSent;
        long pingT = sdp.getPolicy().pingTimerMs;
        // The timeout check interval is a tenth of the smaller of the two timers; for example
        // linkTimeoutMs 30000 and pingTimerMs 5000 give 3000 and 500, so the link is checked every
        // 500 ms.
        long timeoutT = sdp.getPolicy().linkTimeoutMs / 10;
        if (timeoutT > pingT / 10) {
            timeoutT = pingT / 10;
        }
        long peerT = sdp.getPolicy().peerTimerMs;
        tracer.finer("Peer: stateData "
                + idString
                + " timeoutT="
                + timeoutT
                + " peerT="
                + peerT
                + " pingT="
                + pingT);
        // Send streams that are not open get another open call now that a link is up.
        streamOpenRetry();
        while (true) {
            // The lock is taken only to read the state and check the link timeout. Frames, the echo
            // request included, are written and the queue is waited on without thisLock, so other
            // threads can change state meanwhile.
            thisLock.lock();
            if (state != PeerState.Data) {
                thisLock.unlock();
                return;
            }
            long curT = System.currentTimeMillis();
            if (curT - lastTimeoutCheck > timeoutT) {
                lastTimeoutCheck = curT;
                // A timed-out link moves the state to Exit, which the next iteration sees and
                // returns on.
                timeoutLink(curT);
            }
            // An echo request every pingTimerMs keeps an idle link alive: its response refreshes
            // the link's last-frame time that timeoutLink checks.
            Link pingLink = null;
            if (curT - lastPingSent > pingT) {
                lastPingSent = curT;
                pingLink = link;
            }
            thisLock.unlock();
            if (pingLink != null) {
                pingLink.sendEchoRequest(curT);
            }
            // Writes at most 15 queued frames per pass, so timers and state are re-checked between
            // batches.
            processWorkQueue();
            // Checking the size and waiting under the same monitor means a notify from
            // addFrameHeaderToWorkQueue, changeState or wakeup cannot slip in between; the wait is
            // capped at peerTimerMs so timers keep running on an idle queue.
            synchronized (workQueue) {
                if (workQueue.size() <= 0) {
                    try {
                        workQueue.wait(peerT);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Entered after linkExit reports the running link. A peer with connect clears queued frames
     * and closes its streams and sessions before reconnecting; one without connect shuts down.
     */
    private void stateClosed()
    {
        tracer.finest("Peer: stateClosed " + idString);
        assert link == null;
        assert connectingLink == null;
        assert openingLink == null;
        assert openingRemoteListenerNode == null;
        assert transport == noTransport;
        if (connect) {
            clearWorkQueue();
            closeSessions();
            closeLink(true);
            // Closing may release thisLock, so the state is re-checked before moving to Connect.
            if (state != PeerState.Closed) {
                return;
            }
            changeState(PeerState.Connect);
        } else {
            changeState(PeerState.Shutdown);
        }
    } // stateClosed

    /**
     * Graceful end: queued frames are written, streams and sessions are closed, then the peer
     * waits for each map to empty before closing every link.
     */
    private void stateShutdown()
    {
        tracer.finer("Peer: stateShutdown " + idString);
        // Written both before and after closeSessions so frames queued while closing also go out
        // while the transport is still up.
        processWorkQueue(); //terminate nicely if we can
        closeSessions();
        processWorkQueue(); //terminate nicely if we can
        // Wait timeout in ms, growing by 10 each round and shared by the three loops below: 100,
        // 110, 120 and so on.
        int traceTimeoutMs = 100;

        synchronized (streamsRecv) { //NB nested sync areas
            while (!streamsRecv.isEmpty()) {
                // thisLock is released for each wait so stream threads that need it can finish; it
                // is retaken while the map monitor is still held before the map is checked again.
                thisLock.unlock(); //allow Stream thread to make progress
                try {
                    tracer.finer("Peer: stateShutdown "
                            + idString
                            + " wait on streamRecv");
                    // Woken by removeStreamRecv's notifyAll or by the timeout, after which the map
                    // is checked again.
                    streamsRecv.wait(traceTimeoutMs);
                    traceTimeoutMs += 10;
                } catch (InterruptedException e) {
                    tracer.finer("Peer: stateShutdown "
                            + idString
                            + " ignore interrupt on streamRecv wait.");
                }
                thisLock.lock();
            }
        }
        synchronized (streamsSend) { //NB: nested sync areas
            while (!streamsSend.isEmpty()) {
                thisLock.unlock(); //allow Stream thread to make progress
                try {
                    tracer.fine("Peer: stateShutdown "
                            + idString
                            + " wait on streamRecv");
                    // Woken by removeStreamSend's notifyAll or by the timeout.
                    streamsSend.wait(traceTimeoutMs);
                    traceTimeoutMs += 10;
                } catch (InterruptedException e) {
                    tracer.finer("Peer: stateShutdown "
                            + idString
                            + " ignore interrupt on streamRecv wait.");
                }
                thisLock.lock();
            }
        }
        synchronized (sessions) {
            while (!sessions.isEmpty()) {
                tracer.fine("Peer: stateShutdown "
                        + idString
                        + " wait on session");
                thisLock.unlock(); //allow Stream thread to make progress
                try {
                    // Woken by sessionRemove's notifyAll or by the timeout.
                    sessions.wait(traceTimeoutMs);
                    traceTimeoutMs += 10;
                } catch (InterruptedException e) {
                    tracer.finer("Peer: stateShutdown "
                            + idString
                            + " ignore interrupt on sessions wait.");
                }
                thisLock.lock();
            }
        }
        // Each close releases thisLock while its link exits.
        closeConnectingLink();
        closeOpeningLink();
        closeLink(true);
    }

    /**
     * Immediate end: unlike stateShutdown it neither flushes the queue nor waits for streams and
     * sessions to go away.
     */
    private void stateExit()
    {
        tracer.finer("Peer: stateExit " + idString);
        closeSessions();
        closeConnectingLink();
        closeOpeningLink();
        closeLink(true);
    }

    /**
     * Central transition: rejects a move to the current state and any move out of Exit or Shutdown
     * with an internal error, so callers from other threads check isClosing first.
     */
    private void changeState(PeerState newState)
    {
        if (newState.getOrdinal() == this.state.getOrdinal()) {
            String msg =
                    "Peer: " + idString + " From state:" + newState.getName()
                            + " to same";
            tracer.severe(msg);
            throw ExceptionUtil.newInternal(msg);
        }
        if (isTerminal()) {
            String msg =
                    "Peer: " + idString + " From terminal state:"
                            + state.getName() + " not allowed";
            tracer.severe(msg);
            throw ExceptionUtil.newInternal(msg);
        }
        tracer.finer("Peer: " + idString
                + "     %%> From State:"
                + state.getName()
                + " => "
                + newState.getName());
        this.state = newState;
        // Rebuilt on each transition because stateOpening may have replaced the remote node's id.
        this.setIdString();
        // Wakes the Data loop if it is waiting on an empty queue, so it notices the new state
        // without waiting out peerTimerMs.
        synchronized (workQueue) {
            workQueue.notify();
        }
    }

    /**
     * Reads state without locking; callers from other threads use isClosing, which holds thisLock
     * around it.
     */
    private boolean isTerminal()
    {
        if (this.state == PeerState.Exit || this.state == PeerState.Shutdown) {
            return true;
        }
        return false;
    }

    //
    // Life cycle public and protected methods
    //

    public boolean isClosing()
    {
        thisLock.lock();
        boolean rv = isTerminal();
        thisLock.unlock();
        return rv;
    }

    /**
     * True only while in Data; every other state, including Opening, reports not connected.
     */
    public boolean isConnected()
    {
        thisLock.lock();
        boolean rv;
        if (this.state == PeerState.Data) {
            rv = true;
        } else {
            rv = false;
        }
        thisLock.unlock();
        return rv;
    }

    /**
     * Called from another thread; if the peer is not already terminal it moves to Shutdown and
     * wakes whichever wait the peer thread is in. isClosing and wakeup take thisLock again, which
     * the reentrant lock allows.
     */
    public void shutdown()
    {
        tracer.finer("Peer: shutdown() called " + idString);
        assert Thread.currentThread() != myThread;
        thisLock.lock();
        if (!isClosing()) {
            changeState(PeerState.Shutdown);
            wakeup();
        }
        thisLock.unlock();
    }

    /**
     * Like shutdown but moves to Exit, which skips the graceful waits.
     */
    public void exit()
    {
        tracer.finer("Peer: exit() called " + idString);
        assert Thread.currentThread() != myThread;
        thisLock.lock();
        if (!isClosing()) {
            changeState(PeerState.Exit);
            wakeup();
            // The interrupt cuts short a sleep or wait on the peer thread; those waits ignore
            // InterruptedException and then re-check state.
            myThread.interrupt();
        }
        thisLock.unlock();
    }

    /**
     * Must follow shutdown or exit; blocks until the peer thread has returned from run.
     */
    public void join()
        throws InterruptedException
    {
        tracer.finest("Peer: join() called " + idString);
        assert isClosing();
        assert Thread.currentThread() != myThread;
        while (myThread.isAlive()) {
            myThread.join();
        }
        tracer.finest("Peer: joined " + idString);
    }

    /**
     * Nudges both ways the peer thread can be waiting: the workQueue monitor used in Data and
     * thisCondition used by every other waiting state.
     */
    private void wakeup()
    {
        assert Thread.currentThread() != myThread;
        tracer.finest("Peer: wakeup "
                + idString
                + " workqueue mutex");
        synchronized (workQueue) {
            workQueue.notify();
        }
        tracer.finest("Peer: wakeup " + idString + " this mutex");
        thisLock.lock();
        thisCondition.signal();
        thisLock.unlock();
    }

    //
    // close stuff
    //

    private void closeSessions()
    {
        // Closes every stream with LinkDown and every session, then empties the session map; must
        // run on the peer thread.
        tracer.finer("Peer: closeSessions " + idString);
        assert Thread.currentThread() == myThread;
        // Shutdown all send and receive streams
        synchronized (streamsRecv) {
            // Each receive stream is closed while the map's monitor is held.
            Iterator i = streamsRecv.values().iterator();
            while (i.hasNext()) {
                StreamRecvImpl s = (StreamRecvImpl) i.next();
                tracer.finest("Peer: closeSessions "
                        + idString
                        + " streamRecv"
                        + s.streamId);
                s.close(StreamStatusCode.LinkDown);
            }
        }
        synchronized (streamsSend) {
            Iterator i = streamsSend.values().iterator();
            while (i.hasNext()) {
                StreamSendImpl s = (StreamSendImpl) i.next();
                tracer.finest("Peer: closeSessions "
                        + idString
                        + " streamSend "
                        + s.streamId);
                s.close(StreamStatusCode.LinkDown);
            }
        }
        // Close and remove all Sessions (non-stream communication paths)
        synchronized (sessions) {
            // Close from a copy of the values, then clear the map
            Object[] tempSessions = sessions.values().toArray();
            // Sessions are closed from a snapshot array, so removals made during a close do not
            // disturb the loop; the map is cleared afterwards in any case.
            for (int i = 0; i < tempSessions.length; ++i) {
                Session s = (Session) (tempSessions[i]);
                try {
                    tracer.finest("Peer: closeSessions "
                            + idString
                            + " session "
                            + s.id);
                    // A SessionResponseCode from one session is ignored so the rest still get
                    // closed.
                    s.close();
                } catch (SessionResponseCode src) {
                }
            }
            sessions.clear();
        }
    }

    /**
     * Caller must hold thisLock, which is released while the link exits and retaken before the
     * fields are reset; with no link this only checks that transport is already noTransport.
     */
    private void closeLink(boolean doExit)
    {
        tracer.finer("Peer: closeLink " + idString + " " + doExit);
        assert Thread.currentThread() == myThread;
        // Every caller in this class passes true, so the exit branch is the one taken.
        assert doExit;

        if (this.link != null) {
            tracer.finest("Peer: closeLink2 " + idString + " " + doExit);
            assert transport != noTransport;
            // Kept in a local because once thisLock is released another thread, such as linkExit,
            // may change this.link.
            Link finalReference = this.link;
            thisLock.unlock(); // avoid deadlock
            if (doExit) {
                finalReference.exit();
            } else {
                finalReference.shutdown();
            }
            thisLock.lock();
            tracer.finest("Peer: closeLink3 " + idString + " " + doExit);
            // Cleared together so transport always matches the running link or is noTransport.
            this.link = null;
            transport = noTransport;
        }
        assert transport == noTransport;
    }

    /**
     * Same pattern as closeLink: the caller holds thisLock, it is released while the outbound link
     * exits, then the field is cleared.
     */
    private void closeConnectingLink()
    {
        tracer.finer("Peer: closeConnectingLink " + idString);
        assert Thread.currentThread() == myThread;
        if (connectingLink != null) {
            Link finalReference = this.connectingLink;
            thisLock.unlock(); //avoid locking hierarchy
            finalReference.exit();
            thisLock.lock();
            this.connectingLink = null;
        }
    }

    /**
     * Same pattern for the accepted-but-not-running link.
     */
    private void closeOpeningLink()
    {
        tracer.finer("Peer: closeOpeningLink " + idString);
        assert Thread.currentThread() == myThread;
        if (openingLink != null) {
            Link finalReference = this.openingLink;
            thisLock.unlock(); //avoid locking hierarchy
            finalReference.exit();
            thisLock.lock();
            this.openingLink = null;
        }
    }

    //
    // Public interface
    //

    public Node getRemoteNode()
    {
        return remoteNode;
    }

    public Node getRemoteListenerNode()
    {
        // Null until stateOpening first promotes a link.
        return remoteListenerNode;
    }

    //
    // Link Interface
    //

    public boolean linkId(
            Link newLink,
            Node remoteNode,
            NodeType nodeType)
    {
        // Called by a link thread once the remote side has identified itself; returns true if the
        // peer accepts the link as its opening link. The built string is reused in every trace
        // below.
        String s =
                "Peer: linkId " + idString + " newLink = "
                + newLink.getIdString()
                + " rn="
                + remoteNode
                + ((newLink == connectingLink) ? " is" : " isNot")
                + " connectingLink";
        tracer.finest(s);
        assert Thread.currentThread() != myThread;
        // Gives the peer thread time to leave Init or Connect: count runs 1 to 20 with sleeps of 1
        // + 4 × count ms (5, 9, ... 81), at most 860 ms in total, after which it proceeds with
        // whatever state it sees.
        int count = 0;
        int maxCount = 20;
        while ((state == PeerState.Init || state == PeerState.Connect)
                && count++ < maxCount)
        {
            tracer.finest(s + " holddown waiting for state machine to catch up");
            try {
                Thread.sleep(1 + (count * 4));
            } catch (InterruptedException e) {
            }
        }
        boolean rv = false;
        thisLock.lock();
        // Only a peer waiting for a link, or recovering in Inbound, accepts; in any other state
        // the link is rejected.
        if (state == PeerState.Waiting ||
                (state == PeerState.Inbound))
        {
            openingLink = newLink;
            openingRemoteListenerNode = remoteNode;
            // 1 == unknown node type
            assert (remoteNodeType.get() == NodeType.Unspecified)
                    || (remoteNodeType.get() == nodeType.get());
            if (remoteNodeType.get() == NodeType.Unspecified) {
                remoteNodeType.specify(nodeType);
            }
            // Accepted is the handoff to stateAccepted; the signal wakes the peer thread from its
            // current wait.
            changeState(PeerState.Accepted);
            thisCondition.signal();
            rv = true;
        } else {
            tracer.finest(s + " not Waiting or Inbound");
        }
        thisLock.unlock();
        // Published whether the link was accepted or rejected.
        sdp.publishLinkEvent(remoteNode.nodeId, LinkEventCallback.EventPeerNewNode);
        tracer.finer(s + (rv ? " Accept" : " Reject"));
        return rv;
    }

    /**
     * Called by the accepted link when data can flow; blocks the link thread until the peer thread
     * has adopted the link and left Opening.
     */
    public void linkData(Link dataLink)
    {
        tracer.finer("Peer: linkData "
                + idString
                + " data="
                + dataLink.getIdString());
        assert Thread.currentThread() != myThread;
        // The link reporting data must be the one accepted by linkId, and no other link may be
        // running.
        assert dataLink == openingLink;
        assert link == null;
        thisLock.lock();
        // Only valid after linkId accepted; the remote count is copied before the transition so it
        // is in place when Data starts.
        if (state == PeerState.Accepted) {
            remoteSuccessfulConnectionCount =
                    dataLink.remoteSuccessfulConnectionCount();
            changeState(PeerState.Opening);
            thisCondition.signal();
            // Each await releases thisLock so stateOpening can run; stateOpening signals once it
            // reaches Data, or the peer ends up in another state such as Exit.
            while (state == PeerState.Opening) {
                tracer.finest("Peer: linkData "
                        + idString
                        + " data="
                        + dataLink.getIdString()
                        + " waiting for Peer to enter Data");
                try {
                    thisCondition.await(
                            thisConditionPollMs,
                            TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
                tracer.finest("Peer: linkData "
                        + idString
                        + " data="
                        + dataLink.getIdString()
                        + " returning to link");
            }
        } else if (!isClosing()) {
            // Reaching here outside Accepted while the peer is not closing is treated as a logic
            // error.
            assert false;
            ExceptionUtil.permAssert(false, "logic");
        }
        thisLock.unlock();
    }

    /**
     * Called when a link exits. Clears whichever link reference (running,
     * opening or connecting) matches the exiting link and, unless the peer is
     * closing, moves the state machine on.
     */
    public void linkExit(Link exitingLink)
    {
        assert exitingLink != null;
        tracer.finer("Peer: linkExit " + idString + " exiting=" + exitingLink.getIdString());
        assert Thread.currentThread() != myThread;
        thisLock.lock();
        if (link == exitingLink) {
            tracer.finest("Peer: linkExit Running link " + idString);
            // A lost running link sends the peer to Closed, where stateClosed decides between
            // reconnecting and shutting down.
            if (!isClosing()) {
                changeState(PeerState.Closed);
                thisCondition.signal();
            }
            link = null;
            transport = noTransport;
            assert openingRemoteListenerNode == null;
        } else if (openingLink == exitingLink) {
            tracer.finest("Peer: linkExit Opening link " + idString);
            openingLink = null;
            openingRemoteListenerNode = null;
            // A lost opening link sends the peer to Inbound, which applies the holddown rule
            // before connecting again.
            if (!isClosing()) {
                changeState(PeerState.Inbound);
                thisCondition.signal();
            }
        } else if (connectingLink == exitingLink) {
            // Losing the outbound link does not change the state; the peer keeps waiting for a
            // link through linkId.
            tracer.finest("Peer: linkExit Connecting link " + idString);
            connectingLink = null;
        } else {
            // A link matching none of the three references leaves every field and the state
            // untouched.
            tracer.finest("Peer: linkExit Duplicate link " + idString);
        }
        thisLock.unlock();
        // Published in every branch, after thisLock is released.
        sdp.publishLinkEvent(remoteNode.nodeId, LinkEventCallback.EventPeerExit);
    }

    /**
     * Encodes a header-only frame and queues it for the Data loop; may be called from any thread.
     */
    public void addFrameHeaderToWorkQueue(
            int frameCode,
            int f2,
            int f3,
            int f4)
    {
        // Encoded with the transport current at call time, noTransport if no link is up;
        // stateOpening discards such frames before adopting a link.
        ByteBuffer buf = transport.encodeFrameHeader(frameCode, f2, f3, f4);
        synchronized (workQueue) {
            workQueue.addLast(buf);
            workQueue.notify();
        }
    }

    /**
     * Writes queued frames in order, at most 15 per call: with 20 queued, 15 are written now and 5
     * on the next pass of the Data loop.
     */
    private void processWorkQueue()
    {
        int maxWrite = 15;
        while (true) {
            ByteBuffer buf;
            synchronized (workQueue) {
                if (workQueue.size() <= 0) {
                    return;
                }
                // Each buffer is taken under the monitor but written outside it, so producers are
                // not blocked during a socket write.
                buf = (ByteBuffer) (workQueue.removeFirst());
            }
            try {
                transport.writeBuf(buf);
                if (--maxWrite <= 0) {
                    return;
                }
            } catch (TransportClosedException e) {
                // Once the transport reports closed, everything still queued is dropped instead of
                // retried.
                clearWorkQueue(); // Transport will close if we get this exception
                tracer.finer("Peer: processWorkQueue transport closed. empty & return " + idString);
                return;
            }
        }
    }

    /**
     * Called when adopting a new link and when closing, so no frame crosses from one link to
     * another.
     */
    private void clearWorkQueue()
    {
        synchronized (workQueue) {
            workQueue.clear();
        }
    }

    public String getIdString()
    {
        return idString;
    }

    /**
     * Builds the "Sdp:Peer:L:<local>:R:<remote>" form from the short node ids; it also names the
     * peer thread.
     */
    public void setIdString()
    {
        this.idString =
                "Sdp:Peer:L:"
                + sdp.getWhoAmI().nodeId.toShortString()
                + ":R:"
                + this.remoteNode.nodeId.toShortString();
    }

    /**
     * Returns a one-line flag summary for tracing, e.g. an open receive stream holding data gives
     * "stream[OPEN,!wait,!closing,!closed,DATA" followed by the stream's own toString and "]"; a
     * null stream gives "stream is NULL".
     */
    public static String prettyPrintStream(Stream stream)
    {
        StringBuffer buf = new StringBuffer();

        if (stream == null) {
            buf.append("stream is NULL");
        } else {
            buf.append("stream[");
            buf.append((stream.isOpen()) ? "OPEN" : "!open");
            buf.append(",");
            buf.append((stream.isWaiting()) ? "WAIT" : "!wait");
            buf.append(",");
            buf.append((stream.isClosing()) ? "CLOSING" : "!closing");
            buf.append(",");
            buf.append((stream.isClosed()) ? "CLOSED" : "!closed");
            buf.append(",");
            // Only receive streams have the data-waiting flag; send streams go straight to
            // toString after the trailing comma.
            if (stream instanceof StreamRecv) {
                buf.append(((StreamRecv) stream).isDataWaiting()
                        ? "DATA"
                        : "!data");
            }
            buf.append(stream.toString() + "]");
        }
        return buf.toString();
    } // prettyPrintStream

    /**
     * Traces every stream's flags while holding each map's monitor in turn.
     */
    public void printOutStreamStates()
    {
        Stream stream;

        tracer.finer("Printing out stream states (Java Impl):");

        synchronized (streamsSend) {
            Iterator it = streamsSend.keySet().iterator();
            tracer.finer("Streams Send objects: " + streamsSend.size());
            while (it.hasNext()) {
                StreamId id = (StreamId) it.next();
                stream = (Stream) streamsSend.get(id);
                tracer.finer("stream send: " + id.id + " = " + prettyPrintStream(stream));
            }
        }
        synchronized (streamsRecv) {
            tracer.finer("Streams Recv objects: " + streamsRecv.size());
            Iterator it = streamsRecv.keySet().iterator();
            while (it.hasNext()) {
                StreamId id = (StreamId) it.next();
                stream = (Stream) streamsRecv.get(id);
                tracer.finer("stream recv: " + id.id + " = " + prettyPrintStream(stream));
            }
        }
    } // printOutStreamStates

    public void printOutPeerState()
    {
        tracer.finer("Peer " + sdp.getWhoAmI() + " state=" + state.getOrdinal());
    }

    /**
     * Compares the time since the link last received a frame with linkTimeoutMs and moves the peer
     * to Exit when it is exceeded. Called from the Data loop with thisLock held, so the lock taken
     * here is reentrant.
     */
    private void timeoutLink(long curTimeMs)
    {
        assert (state == PeerState.Data || state == PeerState.Shutdown);
        assert link != null;
        long lastT = link.getMetrics().lastFrameReceivedMilliSec;
        long deltaT = 0;
        long tmoT = sdp.getPolicy().linkTimeoutMs;

        // A last-frame time equal to or after curTimeMs leaves deltaT at 0, so such a link never
        // counts as timed out.
        if (lastT < curTimeMs) {
            deltaT = curTimeMs - lastT;
        }

        StringBuffer msg = new StringBuffer(idString);
        msg.append(" curTimeMs=");
        msg.append(curTimeMs);
        msg.append("  lastFrameReceived=");
        msg.append(lastT);
        msg.append(" ago=");
        msg.append(deltaT);
        msg.append(" tmo limit=");
        msg.append(tmoT);

        // Strictly greater: with linkTimeoutMs 30000, a link silent for 30000 ms is still alive
        // and one silent for 30001 ms is timed out.
        if (deltaT > tmoT) {
            tracer.warning("Timeout link " + msg);
            sdp.publishLinkEvent(remoteNode.nodeId, LinkEventCallback.EventPeerTimeout);
            thisLock.lock();
            changeState(PeerState.Exit);
            thisLock.unlock();
        } else {
            tracer.finest("Link alive " + msg);
        }
    }

    /**
     * Formats the link's latest receive age and round-trip metrics into a trace line; requires a
     * running link in Data.
     */
    private String printRTT(long curTimeMs)
    {
        assert state == PeerState.Data;
        assert link != null;
        LinkMetrics lm = link.getMetrics();
        return idString + " Last packet received =~ "
                + (curTimeMs - lm.lastFrameReceivedMilliSec)
                + " LastRTT= "
                + lm.rttLastMilliSec
                + " All_AvgRTT= "
                + lm.rttAllAvg
                + " Recnt_AvgRTT="
                + lm.rttRecentAvg;
    }

    /**
     * Creates, registers and opens a receive stream; bytesPerBlock may not exceed the policy MTU
     * and at least two blocks are required, e.g. MTU 1500 with bytesPerBlock 2000 throws.
     */
    public StreamRecv streamRecvFactory(StreamId id,
            int blocks,
            int bytesPerBlock,
            StreamEventCallback callback)
    {
        if (bytesPerBlock > sdp.getPolicy().mtu) {
            throw new IllegalArgumentException("streamId "
                    + id.id
                    + " bytesPerBlock "
                    + bytesPerBlock
                    + " > setMTU "
                    + sdp.getPolicy().mtu);
        }
        if (blocks < 2) {
            throw new IllegalArgumentException("Blocks "
                    + blocks
                    + " <2");
        }

        StreamRecvImpl stream;
        synchronized (streamsRecv) {
            tracer.finer("creating StreamRecvImpl (Java) " + id.id);
            // Each StreamId may be registered only once per peer.
            assert streamsRecv.get(id) == null;
            stream = new StreamRecvImpl(
                    id,
                    this,
                    blocks,
                    bytesPerBlock,
                    sdp.getPolicy().streamWindowHighWaterMarkRatio,
                    callback);
            streamsRecv.put(id, stream);
        }
        if (stream != null) {
            // Opened after the map's monitor is released.
            stream.open();
        }
        return (stream);
    }

    /**
     * Returns null when no receive stream has that id.
     */
    public StreamRecv getStreamRecv(StreamId id)
    {
        StreamRecvImpl impl;
        synchronized (streamsRecv) {
            impl = (StreamRecvImpl) streamsRecv.get(id);
        }
        return impl;
    }

    /**
     * Creates, registers and opens a send stream, with no size checks.
     */
    public StreamSend streamSendFactory(StreamId id,
            StreamEventCallback callback)
    {
        StreamSendImpl stream;
        synchronized (streamsSend) {
            tracer.finer("creating StreamSendImpl (Java) " + id.id);
            assert streamsSend.get(id) == null;
            stream = new StreamSendImpl(id, this, callback);
            streamsSend.put(id, stream);
        }
        if (stream != null) {
            stream.open();
        }
        return (stream);
    }

    public StreamSend getStreamSend(StreamId id)
    {
        StreamSendImpl impl;
        synchronized (streamsSend) {
            impl = (StreamSendImpl) streamsSend.get(id);
        }
        return impl;
    }

    /**
     * Drops the receive stream if present; the notifyAll wakes stateShutdown waiting for the map
     * to empty.
     */
    protected void removeStreamRecv(StreamId id)
    {
        tracer.finest("Peer: removeStreamRecv streamid=" + id.id);
        synchronized (streamsRecv) {
            StreamRecvImpl s = (StreamRecvImpl) streamsRecv.get(id);
            if (s == null) {
                tracer.finer("remove StreamSend streamid=" + id.id + " not found");
                return;
            } else {
                streamsRecv.remove(id);
                streamsRecv.notifyAll(); // for close synchronization
            }
        }
    }

    /**
     * Same as removeStreamRecv for send streams.
     */
    protected void removeStreamSend(StreamId id)
    {
        tracer.finest("Peer: removeStreamSend streamid=" + id.id);
        synchronized (streamsSend) {
            StreamSendImpl s = (StreamSendImpl) streamsSend.get(id);
            if (s == null) {
                tracer.finer("remove StreamSend streamid=" + id.id + " not found");
                return;
            } else {
                streamsSend.remove(id);
                streamsSend.notifyAll(); // for close synchronization
            }
        }
    }

    /**
     * Header-only stream frames are queued for the Data loop; the result is true because only
     * queuing has happened, not the write.
     */
    public boolean writeStreamOpenWrite(StreamId streamId,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamOpenWrite,
                streamId.id,
                0,
                0);
        return true;
    }

    public boolean writeStreamOpenRead(StreamId streamId,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamOpenRead,
                streamId.id,
                0,
                0);
        return true;
    }

    public boolean writeStreamReady(StreamId streamId,
            int blockSizeBytes,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamReady,
                streamId.id,
                blockSizeBytes,
                0);
        return true;
    }

    public boolean writeStreamWindowBlocks(StreamId streamId,
            int blocks,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamWindowBlocks,
                streamId.id,
                blocks,
                0);
        return true;
    }

    /**
     * Tuple data is written directly on the caller's thread; false means the transport was closed.
     */
    public boolean writeStreamTuples(StreamId streamId,
            int numTuples,
            ByteBuffer headerBuf,
            ByteBuffer tupleBuf)
    {
        try {
            transport.writeStreamTuples(streamId, numTuples, headerBuf, tupleBuf);
        } catch (TransportClosedException e) {
            return false;
        }
        return true;
    }

    /**
     * Punctuation is written directly as well; false means the transport was closed.
     */
    public boolean writeStreamPunct(StreamId streamId,
            int frameCode,
            int punctCode,
            ByteBuffer headerBuf,
            ByteBuffer punctBuf)
    {
        try {
            transport.writeStreamPunct(streamId,
                    frameCode,
                    punctCode,
                    headerBuf,
                    punctBuf);
        } catch (TransportClosedException e) {
            return false;
        }
        return true;
    }

    /**
     * Queued like the other header-only frames; reason travels in the frame's second field.
     */
    public boolean writeStreamShutdownRequest(StreamId streamId,
            int reason,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamShutdownRequest,
                streamId.id,
                reason,
                0);
        return true;
    }

    public boolean writeStreamClose(StreamId streamId,
            int reason,
            ByteBuffer headerBuf)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameStreamClose,
                streamId.id,
                reason,
                0);
        return true;
    }

    /**
     * Calls open on every registered send stream that reports not open, holding the map's monitor
     * throughout.
     */
    private void streamOpenRetry()
    {
        tracer.finer("Peer: streamOpenRetry() " + idString);
        synchronized (streamsSend) {
            Iterator i = streamsSend.values().iterator();
            while (i.hasNext()) {
                StreamSendImpl s = (StreamSendImpl) i.next();
                tracer.finest("Peer: streamOpenRetry() " +
                        idString +
                        " streamId=" +
                        s.getStreamId().id);
                if (!s.isOpen()) {
                    s.open();
                }
            }
        }
    }

    //
    // Session stuff
    //

    public Session session(int id)
    {
        // Looks up by boxed id; null when no session has that id.
        Session session;
        synchronized (sessions) {
            session = (Session) sessions.get(new Integer(id));
        }
        return session;
    }

    /**
     * With a null argument, generates the next id not already in the map, e.g. counter 1 with
     * session 2 present skips 2 and returns 3; the loop also stops if the counter reaches 0. With
     * an explicit id, it only asserts that the id is free and returns it.
     */
    private Integer newSessionId(Integer idObject)
    {
        synchronized (sessions) {
            if (idObject == null) {
                Integer newIdObject;
                do {
                    newIdObject = new Integer(++sessionId);
                } while (sessionId != 0 && sessions.containsKey(newIdObject));
                return newIdObject;
            }
            ExceptionUtil.permAssert(
                    !sessions.containsKey(idObject),
                    "dup session id " + idObject);
            return idObject;
        }
    }

    /**
     * The notifyAll wakes stateShutdown waiting for sessions to empty; removing an absent id trips
     * the assert.
     */
    public void sessionRemove(Integer idObject)
    {
        synchronized (sessions) {
            Object o = sessions.remove(idObject);
            sessions.notifyAll(); // for close synchronization
            assert o != null : "sessionRemove can't find id " + idObject;
        }
    }

    public int sessionCount()
    {
        int size;
        synchronized (sessions) {
            size = sessions.size();
        }
        return size;
    }

    /**
     * Returns the field itself, which linkId may later specify in place.
     */
    public NodeType remoteNodeType()
    {
        return remoteNodeType;
    }

    public int successfulConnectionCount()
    {
        return successfulConnectionCount;
    }

    public int remoteSuccessfulConnectionCount() //-1==unknown
    {
        return remoteSuccessfulConnectionCount;
    }

    /**
     * The null literal cannot be an int, so this calls the private Integer overload and gets a
     * newly generated id.
     */
    public FileTransfer fileTransfer()
    {
        return fileTransfer(null);
    }

    /**
     * Returns the session with this id cast to FileTransferImpl, creating one under that id if
     * none exists; the lookup and creation happen under one hold of the sessions monitor.
     */
    public FileTransferImpl fileTransfer(int id)
    {
        FileTransferImpl impl;
        synchronized (sessions) { //fileTransfer acquires sessions.monitor
            Integer idObject = new Integer(id);
            FileTransferImpl fti = (FileTransferImpl) sessions.get(idObject);
            if (fti == null) {
                fti = fileTransfer(idObject);
            }
            impl = fti;
        }
        return impl;
    }

    /**
     * Allocates or validates the id and registers the new transfer, with the policy MTU and file
     * destination path.
     */
    private FileTransferImpl fileTransfer(Integer idObject)
    {
        FileTransferImpl fti;
        synchronized (sessions) {
            Integer newIdObject = newSessionId(idObject);
            fti = new FileTransferImpl(this,
                    newIdObject,
                    sdp.getPolicy().mtu,
                    sdp.getPolicy().fileDestinationPath);
            sessions.put(newIdObject, fti);
        }
        return fti;
    }

    /**
     * Null id: a new control protocol with a generated id and no response callback.
     */
    public ControlProtocol controlProtocol()
    {
        return controlProtocol(null, null);
    }

    public ControlProtocol controlProtocol(
            ControlProtocolResponseCallback responseCallback)
    {
        return controlProtocol(null, responseCallback);
    }

    /**
     * Returns the existing control protocol with this id or creates one under it, under one hold
     * of the sessions monitor.
     */
    public ControlProtocolImpl controlProtocol(int id)
    {
        ControlProtocolImpl impl;
        synchronized (sessions) {
            Integer idObject = new Integer(id);
            ControlProtocolImpl cpi = (ControlProtocolImpl) sessions.get(idObject);
            if (cpi == null) {
                cpi = controlProtocol(idObject, null);
            }
            impl = cpi;
        }
        return (impl);
    }

    /**
     * Allocates or validates the id and registers a control protocol using sdp's request callback
     * and the given response callback.
     */
    private ControlProtocolImpl controlProtocol(
            Integer idObject,
            ControlProtocolResponseCallback responseCallback)
    {
        ControlProtocolImpl cpi;
        synchronized (sessions) {
            Integer newIdObject = newSessionId(idObject);
            cpi = new ControlProtocolImpl(this,
                    newIdObject,
                    sdp.getPolicy().mtu,
                    sdp.getControlProtocolRequestCallback(),
                    responseCallback);
            sessions.put(newIdObject, cpi);
        }
        return (cpi);
    }

    /**
     * Queued for the Data loop; id and response code fill the frame's first two fields.
     */
    public boolean writeSessionResponse(
            ByteBuffer buf,
            int id,
            int sessionResponseCode)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameSessionResponse,
                id,
                sessionResponseCode,
                0);
        return true;
    }

    /**
     * Written directly into the caller's buffer through the transport; false means the transport
     * was closed.
     */
    public boolean writeSessionEndOfMessage(
            ByteBuffer buf,
            int id)
    {
        try {
            transport.writeFrameHeader(
                    buf, FrameCode.FrameSessionEndOfMessage, id, 0, 0);
        } catch (TransportClosedException e) {
            return false;
        }
        return true;
    }

    public boolean writeSessionClose(ByteBuffer buf, int id)
    {
        addFrameHeaderToWorkQueue(FrameCode.FrameSessionClose, id, 0, 0);
        return true;
    }

    /**
     * Written directly; an IOException and a closed transport both give false.
     */
    public boolean writeFileCommand(
            ByteBuffer headerBuf,
            String path,
            int id,
            int frameCode)
    {
        try {
            transport.writeFileCommand(
                    headerBuf, path, id, frameCode);
        } catch (IOException e) {
            return false;
        } catch (TransportClosedException connectionClosing) {
            return false;
        }
        return true;
    }

    /**
     * Same as writeFileCommand, carrying the size of the file to be written.
     */
    public boolean writeFileWriteRequest(
            ByteBuffer headerBuf,
            String path,
            int id,
            long size)
    {
        try {
            transport.writeFileWriteRequest(headerBuf, path, id, size);
        } catch (IOException e) {
            return false;
        } catch (TransportClosedException connectionClosing) {
            return false;
        }
        return true;
    }

    /**
     * Payload written directly; false only when the transport is closed.
     */
    public boolean writeFileWrite(ByteBuffer headerBuf,
            int id,
            ByteBuffer payloadBuf)
    {
        try {
            transport.writeFileWrite(headerBuf, id, payloadBuf);
        } catch (TransportClosedException e) {
            return false;
        }
        return true;
    }

    /**
     * Request or response payloads go straight to the transport on the caller's thread; false
     * means the transport was closed.
     */
    public boolean writeControlProtocol(
            boolean request,
            ByteBuffer headerBuf,
            int id,
            int totalLen,
            ByteBuffer payloadBuf,
            CharBuffer sourceBuf)
    {
        try {
            transport.writeControlProtocol(
                    request, headerBuf, id, totalLen, payloadBuf, sourceBuf);
        } catch (TransportClosedException e) {
            return false;
        }
        return true;
    }

} // PeerImpl
