/*
 * Runs one TCP connection to a remote node as a state machine on a thread of its own. A link built
 * for an accepted socket starts in Accept, and one built for a known peer starts in Connect. run()
 * then loops, running the action for the current LinkState. The handshake passes through Id, where
 * IdHeaders are exchanged, checked by policy and bound to a peer, and then Opening, a StatusAccept
 * exchange, into Data. In Data each incoming frame header is read and handed to stream, session,
 * control, file or echo handlers. Other threads call shutdown(), close() or exit(), which change
 * the shared state under the Link's monitor and may interrupt or join the link thread; Exit closes
 * the transport and tells the peer.
 */
package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.CharacterCodingException;
import java.util.LinkedList;
import java.util.logging.Logger;

/**
 * State machine for one TCP connection.
 */
class Link implements Runnable
{
    /**
     * Null when the Transport constructor threw; in that case the link starts in Exit.
     */
    private Transport transport; // wrapper for TCP socket

    /**
     * Back-off sleep between failed outgoing connect attempts. ctor sets it to the policy minimum,
     * and stateConnect multiplies it after each failure and caps it at the policy maximum.
     */
    private long transportConnectFailTimeMs;

    /**
     * The constructors set it directly, and afterwards it changes through changeState under the
     * monitor. getState and the loops in stateConnect and stateData read it without the lock, so
     * they can see a change made by another thread at any time.
     */
    private LinkState state; // current state of this connection

    /**
     * Null until run() starts, so shutdown, close and exit called earlier neither interrupt nor
     * join anything.
     */
    private Thread myThread; // thread associated with this connection

    private LinkMetrics linkMetrics; // information about this connection

    /**
     * Chooses the first state (Accept or Connect) and, in stateId, whether the peer still has to
     * be looked up from the remote's IdHeader.
     */
    private boolean incoming; // true for incoming connection

    /**
     * Null on an incoming link until stateId learns the remote node id.
     */
    private PeerImpl peer; // info about remote node

    /**
     * Owning protocol instance; source of the policy, the local node identity and peer lookup.
     */
    private StreamingDataProtocol sdp;

    /**
     * Private 20-byte buffer for echo requests, so sendEchoRequest, which the peer calls, does not
     * touch protoBuf, which the link thread uses.
     */
    private ByteBuffer echoRequestBuf;

    /**
     * Most recent round-trip samples, newest first. recvEchoResponse keeps its length below
     * LinkMetrics.rttRecentNum and keeps their sum in linkMetrics.rttRecentSumMilliSec.
     */
    private LinkedList rttRecent;

    /**
     * Frames read in stateData between refreshes of lastFrameReceivedMilliSec.
     */
    private long updateTimeEveryFrameCount;

    private static Logger tracer = AspenClientTrace
            .getStreamingDataProtocolTracer();

    /**
     * mtu-sized scratch buffer used by the link thread for every frame header it reads or writes
     * and for small frame bodies.
     */
    private ByteBuffer protoBuf;

    /**
     * Reused holder for the last header read; what f2, f3 and f4 mean depends on frameCode.
     */
    private FrameHeader frameHeader;

    /**
     * Set by shutdown, close and exit, and by stateShutdown after it writes StatusShutdown itself.
     * stateShutdown uses it to tell whether the shutdown frame still has to be sent, and stateData
     * keeps reading in Shutdown only while it is set.
     */
    private boolean shuttingDown = false;

    /**
     * Rebuilt by setIdString on each state change except the move to Exit; used in log lines, as
     * the thread name and as the transport's id.
     */
    private String idString;

    /**
     * -1 until stateOpening receives the peer's StatusAccept, then the count the peer sent in f2.
     */
    private int remoteSuccessfulConnectionCount;

    /**
     * Construct an new connection for an incoming socket.
     * 
     * @param sdp owning protocol instance
     * @param socket accepted socket channel
     */
    public Link(StreamingDataProtocol sdp, SocketChannel socket)
    {
        tracer.fine("Link: In L:" + sdp.getWhoAmI().nodeId.toShortString()
                + ":R:null TCPLocal="
                + socket.socket().getLocalAddress().getHostAddress() + ":"
                + socket.socket().getLocalPort() + " TCPRem="
                + socket.socket().getInetAddress().getHostAddress() + ":"
                + socket.socket().getPort());

        assert (socket != null);
        incoming = true;
        // An accepted link begins in Accept, so the first pass of stateMachine runs stateAccept.
        state = LinkState.Accept;

        // state and incoming are set first because ctor builds idString from them; transport is
        // still null here, so it gets an id string only at the first state change.
        ctor(sdp);

        peer = null; // will be filled in at Id phase

        // attach SocketChannel O/S object into a Transport wrapper
        try {
            // If wrapping fails, the link starts in Exit and its first pass of stateMachine goes
            // straight to stateExit.
            this.transport = new Transport(socket);
        } catch (TransportClosedException e) {
            state = LinkState.Exit;
        }
    }

    /**
     * Construct an new connection for initiating a new socket.
     * 
     * @param sdp owning protocol instance
     * @param peer info about remote node to which we're connecting
     */
    public Link(StreamingDataProtocol sdp, PeerImpl peer)
    {
        tracer.fine("Link: Out L:" + sdp.getWhoAmI().nodeId.toShortString()
                + ":R:" + peer.getRemoteNode().nodeId.toShortString()
                + " TCPLocal=null TCPRem="
                + peer.getRemoteNode().hostname + ":"
                + peer.getRemoteNode().port + ":");

        // we are the outgoing initiator
        incoming = false;
        // An outgoing link begins in Connect, so stateMachine first runs stateConnect.
        state = LinkState.Connect;

        // peer is assigned only after ctor, so the first idString shows R:null until the first
        // state change rebuilds it.
        ctor(sdp);

        // make a new SocketChannel to open an outgoing connection
        try {
            this.transport = new Transport(null);
            // peer is set only when the transport was built. After a failure the link is in Exit
            // with a null peer, and stateExit skips linkExit.
            this.peer = peer;
        } catch (TransportClosedException e) {
            state = LinkState.Exit;
        }
    }

    /**
     * Initiate shutdown of the connection.
     */
    public void shutdown()
    {
        tracer.fine("Link: " + idString + " shutdown() called");
        // Only the first of shutdown, close or exit gets past the shuttingDown test here, so a
        // later shutdown() does nothing. A link in Data keeps its thread reading in stateData. Any
        // other state is moved to Shutdown and interrupted, and stateShutdown then finds
        // shuttingDown set and goes straight to Closed without sending a frame.
        boolean sendShutdown = false;
        synchronized (this) {
            if (!shuttingDown) {
                shuttingDown = true;
                if (state.equals(LinkState.Data)) {
                    sendShutdown = true;
                }

                changeState(LinkState.Shutdown);

                // An interrupt closes a channel blocked in a read, so a link in Data is left
                // reading the remote's answer to the shutdown frame instead.
                if (myThread != null && !sendShutdown) {
                    myThread.interrupt();
                }
            }
        }
        // The StatusShutdown frame is handed to the peer's work queue after the monitor is
        // released, not written on the transport here. The link thread then waits in stateData for
        // the remote's StatusClosed.
        if (sendShutdown) {
            peer.addFrameHeaderToWorkQueue(FrameCode.StatusShutdown, 0, 0, 0);
        }
    }

    /**
     * Initiate close of the connection.
     */
    public void close()
    {
        tracer.fine("Link: " + idString + " close() called");
        synchronized (this) {
            shuttingDown = true;
            // The thread is interrupted so that it leaves a blocking read or sleep. stateMachine
            // then dispatches to stateClosed, which writes StatusClosed and moves to Exit. Calls
            // made in Closed or Exit change nothing beyond setting shuttingDown.
            if (!state.equals(LinkState.Closed) && !state.equals(LinkState.Exit)) {
                changeState(LinkState.Closed);

                if (myThread != null) {
                    myThread.interrupt();
                }
            }
        }
    }

    
    /**
     * Initiate immediate exit from connection without attempting a clean shutdown.
     */
    public void exit()
    {
        tracer.fine("Link: " + idString + " exit() called");
        synchronized (this) {
            shuttingDown = true;
            // The interrupt makes stateMachine reach stateExit, which closes the transport and
            // notifies the peer without any closing frames.
            if (!state.equals(LinkState.Exit)) {
                changeState(LinkState.Exit);

                if (myThread != null) {
                    myThread.interrupt();
                }
            }
        }
        tracer.finer("Link: " + idString + " exit() called, waiting for Link"
                + " thread to join");
        // join returns once run() has gone through stateExit. It must not be called on the link
        // thread itself, since a thread joining itself never returns.
        try {
            if (myThread != null)
                myThread.join();
        } catch (InterruptedException e) {
            tracer.info("exit interrupted");
        }
    }

    /**
     * Return the current state of this connection.
     * 
     * @return connection state
     */
    public LinkState getState()
    {
        // Read without the monitor, so the value can change as soon as it is returned.
        return state;
    }

    public boolean isConnected()
    {
        // Shutdown counts as connected because frames still flow in it: stateShutdown writes
        // StatusShutdown and stateData keeps reading until StatusClosed. sendEchoRequest relies on
        // this test.
        if (state.equals(LinkState.Data) || state.equals(LinkState.Shutdown)) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean isClosing()
    {
        // True once the link is in its final Closed-then-Exit stretch, where no data frames are
        // handled any more.
        if (state.equals(LinkState.Closed) || state.equals(LinkState.Exit)) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public Transport getTransport()
    {
        return transport;
    }

    public LinkMetrics getMetrics()
    {
        return linkMetrics;
    }

    public void run()
    {
        // save the running thread, and set its
        // priority and name
        myThread = Thread.currentThread();
        // The thread gets the plain idString here; setIdString renames it to "Link:" plus the new
        // id at each later state change.
        myThread.setPriority(sdp.getPolicy().linkPriority);
        myThread.setName(idString);

        // Returns only after stateExit has run, which also releases any thread waiting in exit().
        stateMachine();

        tracer.finer("Link: " + idString + " run() __exit");
    }

    /**
     * While interacting with other ASPEN nodes, the Link can be in any one of a
     * number of states. It continuously executes the current LinkState action.
     */
    private void stateMachine()
    {
        // Each state method does at most one step and returns, and the loop then dispatches again
        // on whatever state it finds, which another thread may have set. Leaving through Exit is
        // the only way out. An interrupt from shutdown, close or exit is swallowed so that the
        // loop picks up the new state. A closed transport or any other exception moves the link to
        // Exit.
        while (true) {
            try {

                switch (state.getOrdinal()) {
                case LinkState.InitORDINAL:
                    stateInit();
                    break;

                case LinkState.ConnectORDINAL:
                    stateConnect();
                    break;

                case LinkState.AcceptORDINAL:
                    stateAccept();
                    break;

                case LinkState.IdORDINAL:
                    stateId();
                    break;

                case LinkState.OpeningORDINAL:
                    stateOpening();
                    break;

                case LinkState.DataORDINAL:
                    stateData();
                    break;

                case LinkState.ShutdownORDINAL:
                    stateShutdown();
                    break;

                case LinkState.ClosedORDINAL:
                    stateClosed();
                    break;

                case LinkState.ExitORDINAL:
                    stateExit();
                    return; // shutdown and exit !

                // A new LinkState needs its own case here, or reaching it ends in this branch.
                default:
                    // Programmer error
                    throw ExceptionUtil.newInternal("Bad state switch");
                }

            }
            catch (InterruptedException ie) {
            }
            catch (TransportClosedException cc) {
                // A closed socket ends the link with no closing frames: stateExit then closes the
                // transport and notifies the peer.
                tracer.finest("Link: Connection closed " + idString);
                if (state != LinkState.Exit) {
                    changeState(LinkState.Exit);
                }
            }
            catch (Exception e) {
                // The stack trace goes both to standard error and, as text, to the tracer, and the
                // link then ends through Exit.
                tracer.severe("Link: Unexpected exception, exiting " + e);
                e.printStackTrace();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                tracer.severe(sw.toString());
                if (state != LinkState.Exit) {
                    changeState(LinkState.Exit);
                }
            }
        }
    }

    /*
     * Initialize a link. This function is called by all the constructors.
     */
    private void ctor(StreamingDataProtocol sdp)
    {
        // point to the protocol instance that owns this link
        this.sdp = sdp;
        // idString needs a value before setIdString runs, because the later asserts and string
        // concatenation read fields only.
        this.idString = new String();
        
        // no thread running yet
        this.myThread = null;
        // sdp must already be assigned, since setIdString reads the local node id from it.
        setIdString();
        this.shuttingDown = false;

        linkMetrics = new LinkMetrics();

        // The back-off restarts from the minimum for each new Link; stateConnect grows it from
        // here.
        transportConnectFailTimeMs = sdp.getPolicy().tcpConnectFailSleepMsMin;

        // allocate buffer for reading and writing protocol frame headers
        assert (sdp.getPolicy().mtu > 20);
        // Every header and small body passes through this buffer, so mtu bounds the largest frame
        // body read into it; stateData dumps larger punctuation bodies instead.
        protoBuf = ByteBuffer.allocate(sdp.getPolicy().mtu);

        frameHeader = new FrameHeader();

        // allocate buffer for pinging to other side
        echoRequestBuf = ByteBuffer.allocate(20);
        rttRecent = new LinkedList();
        updateTimeEveryFrameCount = sdp.getPolicy().updateTimeEveryFrameCount;
        // -1 marks that no successful-connection count has come from the peer yet.
        remoteSuccessfulConnectionCount = -1;
    }

    private void setIdString()
    {
        assert (sdp.getWhoAmI() != null) : "local node missing";
        assert (sdp.getWhoAmI().nodeId != null) : "location nodeId missing";
        if (peer != null) {
            assert (peer.getRemoteNode() != null) : "Remote node missing";
            assert (peer.getRemoteNode().nodeId != null) : "Remote nodeId missing";
        }

        // Example: an outgoing link yields "Out:" plus the state name plus ":L:" plus the local
        // short node id plus ":R:" plus the remote short node id. An incoming link before stateId
        // shows "In:...:R:null".
        idString = (incoming ? "In:" : "Out:") + state.getName() + ":L:"
                + sdp.getWhoAmI().nodeId.toShortString() + ":R:"
                + (peer == null ? "null" : peer.getRemoteNode().nodeId
                        .toShortString());

        // Renaming here keeps the thread name in step with the current state once run() has
        // recorded the thread.
        if (myThread != null) {
            myThread.setName("Link:" + idString);
        }
        if (transport != null) {
            transport.setIdString(idString);
        }
    }

    public String getIdString()
    {
        return idString;
    }

    /**
     * The monitor is reentrant, so callers such as stateConnect and stateId may already hold it
     * when they call this.
     */
    private void changeState(LinkState s)
    {
        synchronized (this) {
            // A transition to the same state is logged but still counted in fromState and toState.
            if (s.getOrdinal() == state.getOrdinal()) {
                tracer.fine("From state:" + s.getName() + " to same");
            }
            tracer.finer(idString + "     ++> From State:" + state.getName()
                    + " => " + s.getName());

            // fromState and toState are indexed by state ordinal, so each needs one slot per
            // LinkState.
            linkMetrics.fromState[state.getOrdinal()]++;
            state = s;
            linkMetrics.toState[s.getOrdinal()]++;
            // The id is not rebuilt for Exit, so log lines from stateExit still show the last
            // state before Exit.
            if (state != LinkState.Exit) {
                setIdString();
            }
        }
    }

    /**
     * Prepare connection metrics.
     */
    private void stateInit()
    {
        // Marks progress only; it does not change state.
        linkMetrics.lastFrameReceivedMilliSec = System.currentTimeMillis();
    }

    /**
     * Make an outgoing connection to a remote node.
     * 
     * @throws InterruptedException
     */
    private void stateConnect() throws InterruptedException
    {
        tracer.finest("Link: stateConnect " + idString);
        // Only outgoing links with a known peer reach here, which the constructor for outgoing
        // links guarantees.
        assert (incoming==false) : "Incoming connection cannot connect";
        assert(peer!=null);

        // keep trying to get out for a connection
        while (!transport.connect(peer.getRemoteNode())
                && state.equals(LinkState.Connect)) {

            // don't hog the CPU
            Thread.sleep(transportConnectFailTimeMs);
            // Worked example with a minimum of 100, a multiplicand of 2 and a maximum of 1000: the
            // sleeps are 100, 200, 400, 800, 1000, 1000 ms and so on.
            transportConnectFailTimeMs *= sdp.getPolicy().tcpConnectFailSleepMsMultiplicand;
            if (transportConnectFailTimeMs > sdp.getPolicy().tcpConnectFailSleepMsMax) {
                transportConnectFailTimeMs = sdp
                        .getPolicy().tcpConnectFailSleepMsMax;
            }
            tracer.finest("Link: stateConnect2 " + idString);
        }

        // if the connection suceeded, then exchange id
        // headers with the other side
        synchronized (this) {
            // State is checked again under the monitor because shutdown, close or exit may have
            // run during the connect. In that case the connected socket is left for the new state
            // to close.
            if (state.equals(LinkState.Connect)) {
                changeState(LinkState.Id);
            }
            else {
                tracer.fine("Link: stateConnect " + idString
                        + " moved from Connect state to " + state
                        + " state, will not enter Id state");
            }
        }
    }

    /**
     * Accept an incoming connection connection from a remote node.
     */
    private void stateAccept()
    {
        tracer.finest("Link: stateAccept " + idString);
        assert (incoming==true) : "Outgoing connection cannot accept";

        // A failed accept ends the link at once; Exit is not entered twice if another thread
        // already set it.
        if (transport.accept())
            changeState(LinkState.Id);
        else if (state != LinkState.Exit) {
            changeState(LinkState.Exit);
        }
    }

    /**
     * Interact with remote node to perform initial handshaking. During this
     * phase, the two sides exchange metadata and capability that allows them to
     * interact later in the Data phase.
     * 
     * @throws CharacterCodingException
     * @throws TransportClosedException
     */
    private void stateId() throws TransportClosedException,
            CharacterCodingException
    {
        tracer.finest("Link: stateId " + idString);
        assert (sdp != null);
        Policy policy = sdp.getPolicy();
        assert (policy != null);
        // Only outgoing links arrive with a peer; incoming ones get theirs below from the remote's
        // node id.
        if (incoming)
            assert (peer == null) : "Peer set for this link " + idString;
        else
            assert (peer != null) : "Peer not set for this link " + idString;

        // Write the IdHeader into the protocol bufer and then across the
        // connection.
        String listenerHostname;

        // The listener host name sent to the remote comes from the policy when it is set,
        // otherwise from the local node.
        if (policy.listenerHostname == null)
            listenerHostname = sdp.getWhoAmI().hostname;
        else
            listenerHostname = policy.listenerHostname;

        // Both sides send the same kind of header: cookie, protocol and code versions, node id,
        // mtu, node type and the listener port and host where this node accepts connections.
        IdHeader ih = new IdHeader(Policy.COOKIE, policy.mySdpVersion,
                policy.myAspenVersion, sdp.getWhoAmI().nodeId, policy.myCodeVersion16Byte, 
                policy.mtu, policy.nodeType,
                sdp.getWhereAmI().port, listenerHostname, "");

        // Each side writes its header before reading the other's, so the exchange works the same
        // way for the initiator and the acceptor.
        transport.writeIdHeader(ih, protoBuf);

        // Read the IdHeader from the peer into protocol buffer.
        IdHeader peerIdHeader = transport.readIdHeader(protoBuf);

        // Update progress timeStamp to prevent protocol heartbeats from kicking
        // in
        linkMetrics.lastFrameReceivedMilliSec = System.currentTimeMillis();

        // Policy hook to check the IdHeader returned from the peer to determine
        // whether this peer link may proceed with data link protocol
        // initiation.
        int code = policy.id(peerIdHeader, peer, linkMetrics, sdp);

        // If policy is unhappy with the peer ID header, send shutdown.
        if (code != FrameCode.StatusOk) {
            tracer.finest("Header rejected with code:" + code);
            // The rejection code goes out in place of the StatusAccept that the remote's
            // stateOpening waits for; that side counts it by code and shuts down. This side then
            // passes through stateShutdown, Closed and Exit.
            transport.writeFrameHeader(protoBuf, code, 0, 0, 0);
            changeState(LinkState.Shutdown);
            return;
        }
        tracer.finest("stateId: nodeId:"
                + sdp.getWhoAmI().nodeId.toShortString() + " remoteNodeId:"
                + peerIdHeader.nodeId.toShortString() + " incoming:"
                + incoming);

        // Incoming links might not know what Peer this is. So, look it up now.
        if (incoming)
        {
            assert (peer == null) : "Peer set for this link";

            // An incoming link learns its peer here from the node id in the remote's header.
            peer = (PeerImpl) sdp.getPeer(peerIdHeader.nodeId);

            if (peer == null) {
                // With acceptIncomingUnannouncedNodes off, an unknown node gets
                // ErrorUnexpectedNode and the link shuts down; with it on, a peer is created.
                if (!sdp.getPolicy().acceptIncomingUnannouncedNodes) {
                    tracer.warning("nodeId:"
                            + sdp.getWhoAmI().nodeId.toShortString()
                            + "Unannounced remoteNodeId: "
                            + peerIdHeader.nodeId.toShortString());

                    linkMetrics.idUnannouncedNode++;
                    // unexpected node
                    transport.writeFrameHeader(protoBuf, FrameCode.ErrorUnexpectedNode, 0, 0, 0);
                    changeState(LinkState.Shutdown);
                    return;
                }
                tracer.finest("nodeId:"
                        + sdp.getWhoAmI().nodeId.toShortString()
                        + " Creating unannounced remoteNodeId:"
                        + peerIdHeader.nodeId.toShortString());
                linkMetrics.idUnannouncedNodeCreated++;

                // The new peer is addressed by the socket's remote address and port, since nothing
                // else is known about the node yet.
                Node n = new Node(peerIdHeader.nodeId, transport
                        .remoteAddress(), transport.remotePort());
                peer = (PeerImpl) sdp.addPeer(n, false);
            }
            else {
                assert (!peer.isConnected());
            }
        }
        // Peer is known to exist now whether we are an incoming or an outgoing
        // link

        assert (peer != null);
        // remoteNode carries the listener host and port the remote advertised, which can differ
        // from the socket address used for an unannounced peer above.
        Node remoteNode = new Node(peerIdHeader.nodeId,
                peerIdHeader.listenerHostname, peerIdHeader.listenerPort);

        // Give the peer a chance to either accept this link or reject it.
        if (!peer.linkId(this, remoteNode, peerIdHeader.nodeType)) {
            tracer.finer("Already connected to "
                    + peer.getRemoteNode().nodeId.toShortString());

            // The remote reads ErrorDuplicateConnection in its stateOpening and counts it as
            // openingRecvErrorDuplicateconnection.
            linkMetrics.idDuplicateConnection++;
            // duplicate connection
            transport.writeFrameHeader(protoBuf, FrameCode.ErrorDuplicateConnection, 0, 0, 0);
            changeState(LinkState.Shutdown);
        }
        else {
            // State is checked again under the monitor so that a shutdown, close or exit made
            // during the handshake is not overwritten by Opening.
            synchronized (this) {
                if (state.equals(LinkState.Id)) {
                    changeState(LinkState.Opening);
                }
                else {
                    tracer.warning("Link: stateId: Cannot enter Opening phase"
                            + " from state " + state);
                }
            }
        }
    }

    /**
     * Make sure both sides agree that they can proceed to the data transfer
     * phase. If the peer rejects, the link is shut down.
     * 
     * @throws TransportClosedException
     */
    private void stateOpening() throws TransportClosedException
    {
        tracer.finest("Link: stateOpening " + idString);

        assert (peer != null);
        assert (transport != null);

        // Write the opening frame code together with our successful
        // connection count

        transport
                .writeFrameHeader(protoBuf, FrameCode.StatusAccept, peer
                        .successfulConnectionCount(), 0, 0);

        // wait for peer to ACK
        transport.readFrameHeader(protoBuf, frameHeader);
        // Anything other than StatusAccept is the rejection code the remote wrote from its own
        // stateId.
        int rCode = frameHeader.frameCode;

        // If the peer is not ready to proceed to the data phase, it returns
        // something other than the normal status code and we'll shutdown.
        if (rCode != FrameCode.StatusAccept) {
            tracer.warning("Opening: Expecting response from peer of: "
                    + FrameCode.StatusAccept + " 0x"
                    + Integer.toHexString(FrameCode.StatusAccept)
                    + ". Peer responded with " + rCode + " 0x"
                    + Integer.toHexString(rCode));

            linkMetrics.openingPeerRejected++;
            // Each known rejection code has its own counter; any other code falls into
            // openingRecvErrorUncategorized.
            switch (rCode) {
            case FrameCode.ErrorBadCookie:
                linkMetrics.openingRecvErrorBadCookie++;
                break;

            case FrameCode.ErrorDuplicateConnection:
                linkMetrics.openingRecvErrorDuplicateconnection++;
                break;

            case FrameCode.ErrorUnsupportedProtocol:
                linkMetrics.openingRecvErrorUnsupportedProtocol++;
                break;

            case FrameCode.ErrorUnsupportedCodeVersion:
                linkMetrics.openingRecvErrorUnsupportedCodeVersion++;
                break;

            case FrameCode.ErrorUnexpectedNode:
                linkMetrics.openingRecvErrorUnexpectedNode++;
                break;

            case FrameCode.ErrorNodeShutdown:
                linkMetrics.openingRecvErrorNodeShutdown++;
                break;

            default:
                linkMetrics.openingRecvErrorUncategorized++;
            }

            changeState(LinkState.Shutdown);
        }
        else {
            // Update progress timeStamp to prevent protocol heartbeats from
            // kicking in
            linkMetrics.lastFrameReceivedMilliSec = System.currentTimeMillis();

            // Record how many times the peer has successfully connected.
            this.remoteSuccessfulConnectionCount = frameHeader.f2;

            synchronized (this) {
                // State is checked again under the monitor so that a change made by another thread
                // during the exchange is not replaced by Data.
                if (state.equals(LinkState.Opening)) {
                    changeState(LinkState.Data);
                }
                else {
                    tracer.warning("Link: stateOpening: Cannot enter Data"
                            + " phase from state " + state);
                }
            }
        }
    }

    /**
     * This is the normal steady state of a Link, where Streams and other
     * application data is interchanged between the two nodes. When a Link
     * enters this state, the Link's Peer is notified so it can start
     * transmitting queued Streams if any.
     * 
     * @throws TransportClosedException
     */
    private void stateData() throws TransportClosedException
    {
        tracer.finest("Link: stateData " + idString);

        // One tuple header and one StreamId are reused for every frame in this loop; each case
        // overwrites their fields before use.
        TupleHeader streamTupleHeader = new TupleHeader();

        StreamId streamId = new StreamId(0);

        // Local counter, so it restarts at zero each time stateData is entered.
        int maxFrameCount = 0;

        // The peer is told about the link before the first read, so queued work can start while
        // this thread blocks in readFrameHeader.
        peer.linkData(this);

        // The loop leaves when the state changes, except that a link that called shutdown() keeps
        // reading until the remote's StatusClosed moves it to Closed.
        while (state.equals(LinkState.Data)
                || (state.equals(LinkState.Shutdown) && shuttingDown)) {
            // wait for next frame from peer
            transport.readFrameHeader(protoBuf, frameHeader);

            int code = frameHeader.frameCode;
            tracer.finest("stateData(): code=0x" + Integer.toHexString(code)
                    + " f2=0x" + Integer.toHexString(frameHeader.f2) + " "
                    + Thread.currentThread().getName());

            switch (code) {

            case FrameCode.FrameStreamOpenRead: // stream open read
                linkMetrics.streamOpenReadRecv++;

                // For this frame f2 is the stream id; a frame for a stream with no sender is
                // counted and otherwise ignored.
                streamId.id = frameHeader.f2;

                StreamSendImpl ssi;
                ssi = (StreamSendImpl) peer.getStreamSend(streamId);

                tracer.finest("Received StreamOpenRead sid="
                        + frameHeader.f2);

                if (ssi != null) {
                    ssi.incomingStreamOpenRead();
                }
                else {
                    linkMetrics.streamUnknown++;
                    tracer.finer("StreamOpenRead: No StreamSendImpl sid="
                            + frameHeader.f2);
                }
                break;

            case FrameCode.FrameStreamReady: // stream ready
                linkMetrics.streamReady++;
                streamId.id = frameHeader.f2;
                ssi = (StreamSendImpl) peer.getStreamSend(streamId);
                tracer.finest("  Received StreamReady sid="
                        + frameHeader.f2);

                if (ssi != null) {
                    // f3 is the block size the receiving side chose; it must not exceed the mtu,
                    // which is checked only when assertions are enabled.
                    assert (frameHeader.f3 <= sdp.getPolicy().mtu) : "blocksize > setMTU";
                    ssi.incomingStreamReady(frameHeader.f3);
                }
                else {
                    linkMetrics.streamUnknown++;
                    tracer.finer("StreamReady: No StreamSendImpl sid="
                            + frameHeader.f2);
                }
                break;

            case FrameCode.FrameSessionResponse: { // session response
                linkMetrics.sessionResponseRecv++;
                // f2 is the session id and f3 the value passed to responseHandler.
                Session session = peer.session(frameHeader.f2);
                if (session == null) {
                    tracer.warning("FrameSessionResponse: unknown id "
                            + frameHeader.f2);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    session.responseHandler(frameHeader.f3);
                }
                break;
            }
            case FrameCode.FrameStreamShutdownRequest: { // stream shutdown request
                linkMetrics.streamShutdownRequest++;
                streamId.id = frameHeader.f2;
                // f2 names the sending stream and f3 is passed to incomingStreamShutdownRequest.
                StreamSendImpl ss = (StreamSendImpl) peer.getStreamSend(streamId);
                tracer.finest("Received StreamShutdownRequest sid="
                        + streamId.id);

                if (ss != null) {
                    ss.incomingStreamShutdownRequest(frameHeader.f3);
                }
                else {
                    linkMetrics.streamUnknown++;
                    tracer.finer("StreamShutdownRequest: unknown stream "
                            + streamId.id);
                }
                break;
            }
            case FrameCode.FrameStreamWindowBlocks: { // stream window blocks
                linkMetrics.streamWindowBlocksRecv++;
                streamId.id = frameHeader.f2;
                // f3 is the window size in blocks that the receiving side grants this sender.
                StreamSendImpl ss = (StreamSendImpl) peer.getStreamSend(streamId);

                if (ss == null) {
                    // no session at this end, record error at other end on yield
                    tracer.finer("No streamSend session for window blocks id="
                            + frameHeader.f2);
                    linkMetrics.streamUnknown++;
                }
                else {
                    ss.incomingWindowBlocks(frameHeader.f3);
                }
                break;
            }
            case FrameCode.FrameStreamClose: { // stream close
                linkMetrics.streamClose++;
                streamId.id = frameHeader.f2;

                StreamRecvImpl streamRecvImpl;
                // Close targets the receiving side of the stream; f3 goes to incomingStreamClose.
                streamRecvImpl = (StreamRecvImpl) peer
                        .getStreamRecv(streamId);

                tracer.finest("Received StreamClose sid=" + streamId.id);
                if (streamRecvImpl != null) {
                    streamRecvImpl.incomingStreamClose(frameHeader.f3);
                }
                else {
                    linkMetrics.streamUnknown++;
                    tracer.finer("StreamClose: unknown stream " + streamId.id);
                }
                break;
            }

            case FrameCode.FrameSessionClose: { // session close
                linkMetrics.sessionClose++;
                Session session = peer.session(frameHeader.f2);
                if (session == null) {
                    tracer.warning("FrameSessionClose: unknown id "
                            + frameHeader.f2);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    session.closeServer();
                }
                break;
            }
            case FrameCode.FrameSessionEndOfMessage: { // session end of message
                linkMetrics.sessionEndOfMessageRecv++;
                Session session = peer.session(frameHeader.f2);
                if (session == null) {
                    tracer.warning("FrameSessionEndOfMessage: unknown id "
                            + frameHeader.f2);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    session.endOfMessageServer();
                }
                break;
            }

            case FrameCode.FrameControlRequest: { // control request
                linkMetrics.controlRequestRecv++;
                int totalLen;
                String str;
                // f3 selects the control protocol instance and f4 is the string length. The body
                // holds two 4-byte ints, total length first and a second value that is read and
                // dropped, then the string. The body is read before impl is checked, so an unknown
                // id still consumes its bytes.
                ControlProtocolImpl impl = peer
                        .controlProtocol(frameHeader.f3);
                totalLen = transport.readInt4(protoBuf);
                transport.readInt4(protoBuf);
                try {
                    str = transport.readStringDumpPadding(frameHeader.f4, protoBuf);
                }
                catch (CharacterCodingException ex) {
                    tracer.warning("Error decoding control request string");
                    linkMetrics.controlDecodingError++;
                    break;
                }
                if (impl == null) {
                    tracer.warning("FrameControlRequest: unknown id "
                            + frameHeader.f3);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    impl.requestServer(str, totalLen);
                }
                break;
            }
            case FrameCode.FrameControlResponse: { // control response
                linkMetrics.controlResponseRecv++;
                int totalLen;
                String str;
                // The layout is the same as for a control request; only the handler called
                // differs.
                ControlProtocolImpl impl = peer
                        .controlProtocol(frameHeader.f3);
                totalLen = transport.readInt4(protoBuf);
                transport.readInt4(protoBuf);
                try {
                    str = transport.readStringDumpPadding(frameHeader.f4, protoBuf);
                }
                catch (CharacterCodingException ex) {
                    tracer.warning("Error decoding control response string");
                    linkMetrics.controlDecodingError++;
                    break;
                }
                if (impl == null) {
                    tracer.warning("FrameControlResponse: unknown id "
                            + frameHeader.f3);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    impl.responseServer(str, totalLen);
                }
                break;
            }
            case FrameCode.FrameStreamTuples: { // stream tuples
                linkMetrics.streamTuples++;
                // f2 is the payload length, f3 the stream id and f4 the tuple count.
                streamTupleHeader.tupleDataLen = frameHeader.f2;
                streamTupleHeader.streamIdInt = frameHeader.f3;
                streamTupleHeader.numTuples = frameHeader.f4;

                streamId.id = streamTupleHeader.streamIdInt;

                StreamRecvImpl streamRecvImpl = (StreamRecvImpl) peer
                        .getStreamRecv(streamId);

                if (streamRecvImpl == null) {
                    tracer.warning("FrameStreamTuples: unknown stream "
                            + streamTupleHeader.streamIdInt + " discard frame");

                    linkMetrics.streamUnknown++;
                    // An unknown stream's payload is dumped so that the next read starts at a
                    // frame header.
                    transport.dump(protoBuf, streamTupleHeader.tupleDataLen);
                }
                else {
                    // incomingTuples reads the payload from the transport itself; false means no
                    // reader took the tuples, which are counted as dropped.
                    if (!streamRecvImpl.incomingTuples(streamTupleHeader,
                            transport)) {
                        linkMetrics.streamTupleNoReaderFrames++;
                        linkMetrics.streamTupleNoReaderTuples +=
                            streamTupleHeader.numTuples;
                    }
                }
                
                // skip the padding up to the next 8-byte boundary
                int pad=transport.padTo8(streamTupleHeader.tupleDataLen);
                // For example, a 13-byte payload is followed by 3 pad bytes, and a 16-byte payload
                // by none.
                if (pad>0)
                    transport.dump(protoBuf,pad);
                break;
            }
            case FrameCode.FrameStreamOpenWrite: { // stream open write
                linkMetrics.streamOpenWriteRecv++;
                streamId.id = frameHeader.f2;

                StreamRecvImpl streamRecvImpl;
                // Open write goes to the receiving side of the stream named by f2.
                streamRecvImpl = (StreamRecvImpl) peer
                        .getStreamRecv(streamId);

                tracer.finest("Received StreamOpenWrite sid="
                        + frameHeader.f2);
                if (streamRecvImpl != null) {
                    streamRecvImpl.incomingStreamOpenWrite();
                }
                else {
                    linkMetrics.streamUnknown++;
                    tracer.finer("StreamOpenWrite: No StreamRecvImpl sid="
                            + frameHeader.f2);
                }
                break;
            }
            case FrameCode.FrameStreamPunctUpstream:
                ExceptionUtil.needToImplement(this);
                break;

            case FrameCode.FrameStreamArray:
                ExceptionUtil.needToImplement(this);
                break;

            case FrameCode.FrameStreamPunctDownstream: { // stream punctuation downstream
                linkMetrics.streamPunctDownstream++;
                int dataLen;
                // f2 is the whole frame length with its 16-byte header, f3 the stream id and f4
                // the punctuation code. A body longer than 16 bytes holds a 4-byte dataLen, a
                // 4-byte field that is skipped and dataLen bytes of event data.
                int frameLen = frameHeader.f2;
                streamId.id = frameHeader.f3;
                int punctCode = frameHeader.f4;

                assert (frameLen >= 16);

                ByteBuffer eventData = null;
                StreamRecvImpl streamRecvImpl;
                dataLen = 0;
                boolean frameValid = true;

                // check for optional eventData
                if (frameLen > 16) {
                    if (frameLen > protoBuf.capacity()) {
                        assert (frameLen <= protoBuf.capacity());
                        tracer
                                .warning("Sdp "
                                        + idString
                                        + " Dumping unusually large "
                                        + "frame FrameStreamPunctDownstream"
                                        + " size=" + frameLen);

                        // A body too large for protoBuf is dumped rather than read, keeping the
                        // stream aligned, and the frame is marked invalid.
                        transport.dump(protoBuf, frameLen - 16);
                        frameValid = false;
                    }
                    else {
                        // get optional eventData
                        transport.readBuf(protoBuf, frameLen - 16);
                        dataLen = protoBuf.getInt();

                        // if dataLen is corrupt (too large to fit in the frame)
                        // then discard this frame and report errors
                        if (dataLen >= 0 && dataLen <= (frameLen - 16 - 8)) {
                            protoBuf.getInt(); // skip field6;
                            byte bb[] = new byte[dataLen];
                            protoBuf.get(bb);
                            eventData = ByteBuffer.wrap(bb);
                        }
                        else {
                            tracer.warning("Sdp " + idString
                                    + " Bad dataLen=" + dataLen + " frameLen="
                                    + frameLen + " discard frame");
                            assert (false);
                            frameValid = false;
                        }
                    }
                }

                // discard if no streamRecvImpl
                streamRecvImpl = (StreamRecvImpl) peer.getStreamRecv(streamId);
                if (streamRecvImpl == null) {
                    tracer.warning("FrameStreamPunctDownstream: unknown stream "
                            + streamId.id + " discard frame");
                    linkMetrics.streamUnknown++;
                    break;
                }

                // good
                if (frameValid) {
                    streamRecvImpl.incomingPunctuation(punctCode, eventData);
                }
                else {
                    tracer.warning("Ignored Punctuation frame for " + streamId.id);
                }

            }
                break;

            case FrameCode.ErrorNodeShutdown:
                ExceptionUtil.needToImplement(this);
                break;

            case FrameCode.StatusShutdown: // status shutdown
                linkMetrics.dataShutdownRecv++;

                synchronized (this) {
                    // A remote-initiated shutdown moves Data to Shutdown. With shuttingDown unset
                    // the loop exits, and stateShutdown answers with its own StatusShutdown and
                    // then goes to Closed. In Shutdown, Closed or Exit the frame needs no action.
                    if (state.equals(LinkState.Data)) {
                        this.changeState(LinkState.Shutdown);
                    }
                    else if (state.equals(LinkState.Shutdown)
                            || state.equals(LinkState.Exit)
                            || state.equals(LinkState.Closed)) {
                    }
                    else {
                        // we have a complex race between close and shutdown.
                        // We may receive StatusShutdown rather than
                        // StatusClose, even if
                        // the other side initiated close.
                        tracer.warning("stateData: got StatusShutdown while in "
                                        + state + " phase");
                        shutdown(); // borderline
                    }
                }
                break;
                
                
            case FrameCode.StatusClosed: // status close
                linkMetrics.dataCloseRecv++;
                synchronized (this) {
                    // This is the expected end of a shutdown this side started: Closed ends the
                    // loop, and stateClosed sends StatusClosed back before Exit.
                    if (state.equals(LinkState.Shutdown)) {
                        this.changeState(LinkState.Closed);
                    }
                    else if (state.equals(LinkState.Exit)
                            || state.equals(LinkState.Closed)) {
                    }
                    else {
                        // we have a problem 
                        tracer.warning("stateData: got StatusClosed while in "
                                        + state + " phase");
                        this.changeState(LinkState.Closed); // borderline
                    }
                }
                break;

            case FrameCode.FrameEchoRequest: { // echo request
                linkMetrics.echoRequestRecv++;
                // f2 to f4 are returned unchanged through the peer's work queue, so the requester
                // can work out the round trip from its own timestamp.
                peer.addFrameHeaderToWorkQueue(FrameCode.FrameEchoResponse,
                        frameHeader.f2, frameHeader.f3, frameHeader.f4);
                break;
            }
            case FrameCode.FrameEchoResponse: { // echo response
                int ms;
                int sec;
                linkMetrics.echoResponseRecv++;
                // The fields match the layout written by sendEchoRequest: f2 holds the
                // milliseconds and f4 the seconds of the send time.
                sec = frameHeader.f4;
                ms = frameHeader.f2;
                recvEchoResponse(sec, ms);
                break;
            }
            case FrameCode.FrameFileWriteRequest: { // file write request
                linkMetrics.fileTransferWriteRequestRecv++;
                // The body holds an 8-byte length followed by an f3-byte name. f2 is the transfer
                // id, looked up only after the body is read.
                long len = transport.readInt8(protoBuf);
                String name;
                FileTransferImpl fileTransfer;
                try {
                    name = transport.readStringDumpPadding(frameHeader.f3, protoBuf);
                }
                catch (CharacterCodingException e) {
                    tracer.warning("Error decoding file write request string");
                    linkMetrics.fileDecodingError++;
                    break;
                }
                fileTransfer = peer
                        .fileTransfer(frameHeader.f2);
                if (fileTransfer == null) {
                    tracer.warning("FrameFileWriteRequest: unknown id "
                            + frameHeader.f2);
                }
                else {
                    fileTransfer.writeRequestServer(len, name);
                }
                break;
            }
            case FrameCode.FrameFileWrite: { // file write
                linkMetrics.fileTransferWriteRecv++;
                FileTransferImpl fileTransfer;
                // f3 is the transfer id, f4 the data byte count and f2 the frame length;
                // writeServer reads the f4 data bytes from the transport.
                fileTransfer = peer.fileTransfer(frameHeader.f3);
                if (fileTransfer == null) {
                    tracer.warning("FrameFileWrite: unknown id "
                            + frameHeader.f3);
                    linkMetrics.sessionUnknownId++;
                    transport.dump(protoBuf, frameHeader.f4);
                }
                else {
                    fileTransfer.writeServer(frameHeader.f4, transport);
                }
                // The bytes left after the data and 8 more are discarded. Example: f2 = 48 and f4
                // = 30 leave 10 bytes to dump.
                transport.dump(protoBuf, (frameHeader.f2 - (frameHeader.f4 + 8)));
                break;
            }

            case FrameCode.FrameFileRename: // file rename
                ExceptionUtil.needToImplement(this);
                linkMetrics.fileTransferRenameRecv++;
                break;

            case FrameCode.FrameFileReadRequest: // file read request
                ExceptionUtil.needToImplement(this);
                linkMetrics.fileTransferReadRequestRecv++;
                break;

            case FrameCode.FrameFileRead: // file read
                ExceptionUtil.needToImplement(this);
                linkMetrics.fileTransferReadRecv++;
                break;

            case FrameCode.FrameFileUnlink: { // file unlink
                linkMetrics.fileTransferUnlinkRecv++;

                String name;
                try {
                    // The body is an f3-byte name; f2 is the transfer id.
                    name = transport.readStringDumpPadding(frameHeader.f3, protoBuf);

                }
                catch (CharacterCodingException e) {
                    tracer.warning("Error decoding file unlink request string");
                    linkMetrics.fileDecodingError++;
                    break;
                }
                FileTransferImpl ft = peer.fileTransfer(frameHeader.f2);
                if (ft == null) {
                    tracer.warning("FrameFileUnlink: unknown id "
                            + frameHeader.f2);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    ft.unlinkServer(name);
                }
                break;
            }

            case FrameCode.FrameFileMkDir: { // file mkdir
                linkMetrics.fileTransferMkDirRecv++;
                String p;
                try {
                    // Same layout as unlink: an f3-byte path with f2 as the transfer id.
                    p = transport.readStringDumpPadding(frameHeader.f3, protoBuf);
                }
                catch (CharacterCodingException e) {
                    tracer.warning("Error decoding file mkdir request string");
                    linkMetrics.fileDecodingError++;
                    break;
                }
                FileTransferImpl ft;
                ft = peer.fileTransfer(frameHeader.f2);
                if (ft == null) {
                    tracer.warning("FrameFileMkDir: unknown id "
                            + frameHeader.f2);
                    linkMetrics.sessionUnknownId++;
                }
                else {
                    ft.mkDirServer(p);
                }
                break;
            }

            case FrameCode.FrameFileChecksum: // file checksum
                ExceptionUtil.needToImplement(this);
                linkMetrics.fileTransferChecksumRecv++;
                break;

            default:
                String threadname = Thread.currentThread().getName();
                String peerName = null;
                if (peer != null)
                    peerName = peer.getRemoteNode().nodeId.toShortString();

                String error = "Protocol Error. myNodeId = "
                        + sdp.getWhoAmI().nodeId + " thisConnID:"
                        + peerName + " thread:" + threadname
                        + " bad code:" + code;

                tracer.severe(error);

                // Either way the link ends: the RuntimeException is caught in stateMachine, which
                // moves to Exit, and the other branch moves to Exit directly.
                if (sdp.getPolicy().onProtocolErrorThrowException) {
                    throw new RuntimeException(error);
                }
                else {
                    if (state != LinkState.Exit) {
                        changeState(LinkState.Exit);
                    }
                    break;
                }

            } // switch

            // refresh the progress timestamp every updateTimeEveryFrameCount frames
            maxFrameCount++;
            // With updateTimeEveryFrameCount at 100, the refresh happens on the 101st frame, after
            // which the counter starts again from zero.
            if (maxFrameCount > this.updateTimeEveryFrameCount) {
                maxFrameCount = 0;
                linkMetrics.lastFrameReceivedMilliSec = System
                        .currentTimeMillis();
            }

        }
    }

    /**
     * Initiate shutdown of the connection by sending a shutdown frame to
     * the peer.
     * 
     * @throws TransportClosedException
     */
    private void stateShutdown() throws TransportClosedException
    {
        tracer.finer("Link: stateShutdown " + idString);

        // If shuttingDown is already set, the shutdown frame has been sent or was not needed, so
        // the link moves to Closed. Otherwise this pass writes StatusShutdown and sets the flag,
        // and the next pass of stateMachine comes back here and takes the Closed branch.
        if (shuttingDown)
            changeState(LinkState.Closed);
        else {
            transport.writeFrameHeader(protoBuf, FrameCode.StatusShutdown,
                    0, 0, 0);
            shuttingDown = true;
        }
    }

    private void stateClosed() throws TransportClosedException
    {
        tracer.finer("Link: stateClosed " + idString);
        // StatusClosed is written whether this side or the remote started closing; if another
        // thread already set Exit, no second transition is recorded.
        transport.writeFrameHeader(protoBuf, FrameCode.StatusClosed, 0, 0, 0);
        if (state != LinkState.Exit)
            changeState(LinkState.Exit);
    }

    private void stateExit()
    {
        tracer.finer("Link: stateExit " + idString);
        // After this the loop in stateMachine returns, ending run() and releasing any thread
        // joined in exit().
        transport.close();

        if (peer != null) {
            // linkExit lets the peer forget this link; a link that failed before it had a peer
            // skips it.
            peer.linkExit(this);
        }
    }

    /**
     * Called by Peer to monitor RTT.
     * @param curTimeMilliSec time to echo request
     */
    public boolean sendEchoRequest(long curTimeMilliSec)
    {
        // Can't send without an open connection
        if (!isConnected()) {
            // Only links in Data or Shutdown send, so no echo is written during the handshake.
            return false;
        }
        // Example: 1,234,567 ms gives ms = 567 and sec = 1234, the two halves recvEchoResponse
        // joins back together.
        int ms = (int) (curTimeMilliSec % 1000);
        int sec = (int) (curTimeMilliSec / 1000);

        echoRequestBuf.clear();
        // The four ints form a frame header with the code, f2 = ms, f3 = 0 and f4 = sec, which the
        // remote echoes back unchanged.
        echoRequestBuf.putInt(FrameCode.FrameEchoRequest);
        echoRequestBuf.putInt(ms);
        echoRequestBuf.putInt(0);
        echoRequestBuf.putInt(sec);

        try {
            transport.writeBuf(echoRequestBuf);
        }
        catch (TransportClosedException connectionClosing) {
            tracer.fine("sendEchoRequest " + idString + " failed");
            // A closed transport is reported as false here; the link thread detects the closed
            // transport itself.
            return false;
        }
        return true;
    }

    private void recvEchoResponse(int sec, int ms)
    {
        long curT = System.currentTimeMillis();
        long reqT = (long) sec;
        // Example: sec 1234 and ms 567 rebuild 1,234,567, and a current time of 1,234,612 gives a
        // round trip of 45 ms.
        reqT = (reqT * 1000) + ms;
        linkMetrics.lastFrameReceivedMilliSec = curT;
        linkMetrics.rttLastMilliSec = curT - reqT;
        linkMetrics.rttLastTimeMilliSec = curT;
        linkMetrics.rttAllSumMilliSec += linkMetrics.rttLastMilliSec;
        linkMetrics.rttAllCount++;
        // Integer division on long sums, so the averages are truncated to whole milliseconds.
        linkMetrics.rttAllAvg = linkMetrics.rttAllSumMilliSec
                / linkMetrics.rttAllCount;

        // initialized in constructor
        linkMetrics.rttRecentSumMilliSec += linkMetrics.rttLastMilliSec;
        // The new sample is added to the sum and the list before the average is taken, so each
        // average covers at most rttRecentNum samples.
        rttRecent.addFirst(new Long(linkMetrics.rttLastMilliSec));
        linkMetrics.rttRecentAvg = linkMetrics.rttRecentSumMilliSec
                / rttRecent.size();
        // After trimming, the list holds rttRecentNum minus one samples, and the next sample
        // brings it back to rttRecentNum for the average.
        if (rttRecent.size() >= LinkMetrics.rttRecentNum) {
            Long o = (Long) rttRecent.removeLast();
            linkMetrics.rttRecentSumMilliSec -= o.longValue();
        }
    }

    public int remoteSuccessfulConnectionCount()
    {
        // Returns -1 until the Opening exchange has completed.
        return remoteSuccessfulConnectionCount;
    }
}
