package com.talvevel.aspen.sdp;

import com.talvevel.aspen.util.ByteBufferUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/**
 * Two SDP stacks over 127.0.0.1: a listening control node, and a node set up the way SdpState
 * sets up the driver (node type 6, no listener, announced nodes only, addControlNode).
 */
public class SdpTest
{
    /**
     * Bounds each poll, await and stream wait; it is well below the 30 s test timeout, so a hang
     * fails an assertion with a message first.
     */
    private static final long WAIT_MS = 10000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Policies are fields so a test can change one, such as the listener hostname, before calling
     * connect.
     */
    private final Policy cnPolicy = new Policy();
    private final Policy drvPolicy = new Policy();
    /**
     * Link event codes added by the callbacks; awaitEvent removes codes as it scans them.
     */
    private final BlockingQueue<Integer> cnEvents = new LinkedBlockingQueue<>();
    private final BlockingQueue<Integer> drvEvents = new LinkedBlockingQueue<>();
    private StreamingDataProtocolImpl cn;
    private StreamingDataProtocolImpl drv;
    private PeerImpl cnPeer;  // the control node's peer for the driver
    private PeerImpl drvPeer; // the driver's peer for the control node

    private void connect() throws Exception
    {
        // timers a control node may give the driver (cnParams sdpPingTimerMs, sdpLinkTimeoutMs)
        connect(2000, 8000);
    }

    /**
     * Port 0 lets the system pick one; the await then polls until the control node knows its real
     * port, which the driver needs to dial.
     */
    private void connect(long pingMs, long linkTimeoutMs) throws Exception
    {
        NodeId cnId = new NodeId(UUID.randomUUID());
        cnPolicy.setNodeType(NodeType.ControlNode);
        cnPolicy.setAcceptIncomingUnannouncedNodes(true);
        cnPolicy.setFileDestinationPath(tmp.getRoot().getPath());
        cnPolicy.setTimeouts(pingMs, linkTimeoutMs);
        cn = start(cnPolicy, new Node(cnId, "127.0.0.1", 0), cnEvents);
        await(() -> cn.getWhereAmI().port != 0);

        NodeId drvId = new NodeId(UUID.randomUUID());
        drvPolicy.setNodeType(NodeType.JDBCDriver);
        // No listener and no unannounced nodes: the driver links only to the control node it is
        // given below.
        drvPolicy.setListen(false);
        drvPolicy.setAcceptIncomingUnannouncedNodes(false);
        // The driver raises protocol errors as exceptions, so a malformed frame fails the test
        // visibly.
        drvPolicy.setOnProtocolErrorThrowException(true);
        drvPolicy.setTimeouts(pingMs, linkTimeoutMs);
        drv = start(drvPolicy, new Node(drvId, "127.0.0.1", 0), drvEvents);
        drv.addControlNode(new Node(cnId, "127.0.0.1", cn.getWhereAmI().port));
        // Both ends must report peer data before either peer is fetched, so neither lookup runs
        // ahead of the link.
        assertTrue(awaitEvent(drvEvents, LinkEventCallback.EventPeerData));
        assertTrue(awaitEvent(cnEvents, LinkEventCallback.EventPeerData));
        drvPeer = (PeerImpl) drv.getControlNode();
        cnPeer = (PeerImpl) cn.getPeer(drvId);
    }

    private static StreamingDataProtocolImpl start(
        Policy policy, Node whoAmI, BlockingQueue<Integer> events)
    {
        StreamingDataProtocolImpl sdp = new StreamingDataProtocolImpl();
        sdp.setPolicy(policy);
        sdp.setWhoAmI(whoAmI);
        // Callbacks run on SDP threads; the blocking queue makes the events safe to read from the
        // test thread.
        sdp.setLinkEventCallback((nodeId, event) -> events.add(event));
        sdp.startup();
        return sdp;
    }

    @After
    public void shutdown() throws InterruptedException
    {
        // Either stack may be null because some tests start only one stack or none.
        if (drv != null) {
            drv.shutdown();
        }
        if (cn != null) {
            cn.shutdown();
        }
    }

    /**
     * Unrelated codes are skipped until the wanted one arrives; once the deadline passes, poll
     * gets a non-positive wait and returns null at once, ending the loop with false.
     */
    private static boolean awaitEvent(BlockingQueue<Integer> events, int code)
        throws InterruptedException
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        Integer e;
        do {
            e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } while (e != null && e != code);
        return e != null;
    }

    /**
     * Polls every 5 ms and fails by assertion at the deadline rather than returning.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("not within " + WAIT_MS + " ms", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /**
     * Writes 20 tuple frames, EndOfStream and shutdown(End) to ss on another thread, while this
     * thread reads sr, which must get every byte in order and then see the end.
     */
    private static void transfer(StreamSend ss, StreamRecv sr) throws Exception
    {
        // 6000 bytes sent as 20 frames of 300, more than the 4 blocks of 1024 the receiver allows.
        byte[] sent = new byte[6000]; // more than the receiver's window of 4 blocks of 1024
        new Random(6).nextBytes(sent);
        FutureTask<Boolean> sender = new FutureTask<>(() -> {
            boolean ok = true;
            for (int off = 0; off < sent.length; off += 300) {
                // The buffer is sized by the grant from getWindowBytes, which waits up to WAIT_MS
                // for a free block; 300 bytes fit inside one grant.
                ByteBuffer bb = ByteBuffer.allocate(ss.getWindowBytes(WAIT_MS));
                bb.put(sent, off, 300);
                // Results are ANDed so any failed write fails the final check on the sender's
                // result.
                ok &= ss.writeTuples(3, bb);
            }
            ok &= ss.writePunctuationEndOfStream();
            ss.shutdown(StreamStatusCode.End);
            return ok;
        });
        new Thread(sender).start();

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        TupleBuffer tb;
        // Buffers with a tuple header carry data; the first without one ends the loop and must be
        // the EndOfStream punctuation.
        do {
            tb = sr.readTuples(WAIT_MS);
            assertNotNull("tuples or end within " + WAIT_MS + " ms", tb);
            if (tb.tupleHeader != null) {
                got.write(tb.byteBuffer.array(), 0, tb.byteBuffer.limit());
            }
            // Every buffer, the final punctuation included, is released before the next read.
            sr.readTupleRelease();
        } while (tb.tupleHeader != null);
        assertEquals(PunctCode.EndOfStream, tb.punctCode);
        assertArrayEquals(sent, got.toByteArray());
        // The sender's result is checked only after reading, since the sender can finish only
        // while the reader keeps releasing buffers.
        assertTrue(sender.get(WAIT_MS, TimeUnit.MILLISECONDS));
        // The close arrives after the end of stream, so it is awaited rather than asserted at
        // once.
        await(sr::isClosed);
        assertSame(StreamStatusCode.End, sr.getCloseReason());
        ss.release();
        sr.release();
    }

    @Test(timeout = 30000)
    public void controlNodeStreamsToDriver() throws Exception
    {
        connect();
        // The receiver is opened first, with a window of 4 blocks of 1024.
        StreamRecv sr = drvPeer.streamRecvFactory(new StreamId(7), 4, 1024, null);
        transfer(cnPeer.streamSendFactory(new StreamId(7), null), sr);
    }

    @Test(timeout = 30000)
    public void driverStreamsToControlNode() throws Exception
    {
        connect();
        // as for an insert: the driver's send stream opens before the receiver exists
        StreamSend ss = drvPeer.streamSendFactory(new StreamId(8), null);
        transfer(ss, cnPeer.streamRecvFactory(new StreamId(8), 4, 1024, null));
    }

    @Test(timeout = 30000)
    public void fileTransferPutMkdirUnlink() throws Exception
    {
        connect();
        // Three frames: 65536 + 65536 + 18928 bytes.
        byte[] data = new byte[150000]; // three frames at the MTU of 65536
        new Random(2).nextBytes(data);
        File src = tmp.newFile("src.bin");
        Files.write(src.toPath(), data);
        // The destination lies under directories that do not exist until the mkdir below.
        File dst = new File(tmp.getRoot(), "in/sub/dst.bin");

        FileTransfer ft = drvPeer.fileTransfer();
        ft.mkdir("in/sub");
        // The remote name is resolved under the control node's file destination path, the
        // temporary folder, so the copy can be read here.
        ft.put(src.getPath(), "in/sub/dst.bin");
        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
        ft.unlink("in/sub/dst.bin");
        assertFalse(dst.exists());
        // Unlink removes only the file; the directory made by mkdir remains.
        assertTrue(dst.getParentFile().isDirectory());
        ft.close();
    }

    @Test(timeout = 30000)
    public void controlProtocolAnsweredFromRequestCallback() throws Exception
    {
        connect();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // The control node answers each request with its text reversed.
        cn.setControlProtocolRequestCallback((request, cp) -> {
            try {
                cp.sendResponse(new StringBuilder(request).reverse().toString());
            } catch (SessionResponseCode e) {
                failure.set(e);
            }
        });
        ControlProtocol cp = drvPeer.controlProtocol();
        assertEquals("gnip", cp.sendRequest("ping", true));
        // an empty request and an empty response
        assertEquals("", cp.sendRequest("", true));
        // Checks that no sendResponse call threw inside the callback.
        assertNull(failure.get());
        cp.close();
    }

    @Test(timeout = 30000)
    public void controlResponseIsTakenOncePerRequest() throws Exception
    {
        connect();
        BlockingQueue<ControlProtocolImpl> responders = new LinkedBlockingQueue<>();
        cn.setControlProtocolRequestCallback((request, cp) -> responders.add((ControlProtocolImpl) cp));
        ControlProtocolImpl cp = (ControlProtocolImpl) drvPeer.controlProtocol();

        // a response that was never collected does not stand for the next request's
        assertNull(cp.sendRequest("one", false));
        // The response to "one" arrives, but the request was sent without waiting, so nothing
        // collects it.
        responders.poll(WAIT_MS, TimeUnit.MILLISECONDS).sendResponse("1");
        // Waits until that uncollected response is fully assembled on the driver's side.
        await(() -> {
            synchronized (cp.responseMutex) {
                return cp.assemblyBufReady;
            }
        });
        assertNull(cp.sendRequest("two", false));
        // A non-blocking receive for "two" returns null: the stale "1" was dropped and "2" has not
        // been sent yet.
        assertNull(cp.recvResponse(false));
        responders.poll(WAIT_MS, TimeUnit.MILLISECONDS).sendResponse("2");
        // A blocking receive now returns the response to "two".
        assertEquals("2", cp.recvResponse(true));

        // an empty response sent as its end-of-message alone
        assertNull(cp.sendRequest("three", false));
        ControlProtocolImpl responder = responders.poll(WAIT_MS, TimeUnit.MILLISECONDS);
        // Sending only the end-of-message marker yields a response of zero length.
        responder.writeEndOfMessage();
        responder.waitResponseThrow();
        assertEquals("", cp.recvResponse(true));
        // and an empty request so sent on the open session
        cp.writeEndOfMessage();
        cp.waitResponseThrow();
        // The control node's callback receives the same responder object as for "three", so the
        // empty request reached the same open session.
        assertSame(responder, responders.poll(WAIT_MS, TimeUnit.MILLISECONDS));
        cp.close();

        // a response callback that takes the response
        BlockingQueue<String> taken = new LinkedBlockingQueue<>();
        // The callback takes the response itself, so the test never calls recvResponse on this
        // session.
        ControlProtocol withCallback = drvPeer.controlProtocol(c -> {
            try {
                taken.add(String.valueOf(c.recvResponse(false)));
            } catch (SessionResponseCode e) {
                taken.add(e.toString());
            }
        });
        assertNull(withCallback.sendRequest("four", false));
        responders.poll(WAIT_MS, TimeUnit.MILLISECONDS).sendResponse("4");
        // taken holds either the response text or the text of the error, so a failure shows up in
        // the assertion message.
        assertEquals("4", taken.poll(WAIT_MS, TimeUnit.MILLISECONDS));
        withCallback.close();
    }

    @Test(timeout = 30000)
    public void echoKeepsIdleLinkAliveAndSilentLinkTimesOut() throws Exception
    {
        // Pings every 150 ms with a 750 ms timeout; the 2 s sleep spans several timeout periods,
        // so a missing echo would have shown up.
        connect(150, 750);
        Thread.sleep(2000);
        // contains only looks, so no event is removed from the queue.
        assertFalse(drvEvents.contains(LinkEventCallback.EventPeerTimeout));
        assertFalse(cnEvents.contains(LinkEventCallback.EventPeerTimeout));
        assertTrue(drvPeer.isConnected() && cnPeer.isConnected());

        // Holding its lock stalls the control node's peer thread, so it answers no echo requests.
        cnPeer.thisLock.lock();
        try {
            // With the control node stalled, the driver must report a peer timeout.
            assertTrue(awaitEvent(drvEvents, LinkEventCallback.EventPeerTimeout));
        } finally {
            cnPeer.thisLock.unlock();
        }
    }

    @Test(timeout = 30000)
    public void linkShutdownSendsFrameAndLeavesData() throws Exception
    {
        connect();
        // The Link is private in PeerImpl, so it is read by reflection.
        Link drvLink = link(drvPeer);
        Link cnLink = link(cnPeer);
        // Shutting the driver's link must make both ends report EventPeerExit.
        drvLink.shutdown();
        assertTrue(awaitEvent(cnEvents, LinkEventCallback.EventPeerExit));
        assertTrue(awaitEvent(drvEvents, LinkEventCallback.EventPeerExit));
        // Each end counts one shutdown frame received, and the driver one close frame, so the
        // shutdown was exchanged rather than the socket dropped.
        assertEquals(1, cnLink.getMetrics().dataShutdownRecv);
        assertEquals(1, drvLink.getMetrics().dataShutdownRecv);
        assertEquals(1, drvLink.getMetrics().dataCloseRecv);
        assertSame(LinkState.Exit, cnLink.getState());
        assertSame(LinkState.Exit, drvLink.getState());
    }

    private static Link link(PeerImpl peer) throws Exception
    {
        Field f = PeerImpl.class.getDeclaredField("link");
        f.setAccessible(true);
        return (Link) f.get(peer);
    }

    @Test(timeout = 30000)
    public void senderWaitingForWindowIsWokenByClose() throws Exception
    {
        connect();
        StreamSend ss = drvPeer.streamSendFactory(new StreamId(9), null);
        // The receiver grants a window of 2 blocks of 1024.
        StreamRecv sr = cnPeer.streamRecvFactory(new StreamId(9), 2, 1024, null);
        // The first call takes one block, waiting up to WAIT_MS for the grant.
        assertEquals(1024, ss.getWindowBytes(WAIT_MS));
        // -1 does not wait; the second block is still free and is returned.
        assertEquals(1024, ss.getWindowBytes(-1));
        // TIMEOUT_NO_WAIT: no block left, and no wait
        assertEquals(0, ss.getWindowBytes(-1));

        // 0 waits without limit, so this thread blocks with no block left.
        FutureTask<Integer> waiter = new FutureTask<>(() -> ss.getWindowBytes(0));
        Thread t = new Thread(waiter);
        t.start();
        // The test waits until the thread is parked so that shutdown, not a grant, is what wakes
        // it.
        await(() -> t.getState() == Thread.State.WAITING);
        ss.shutdown(StreamStatusCode.Cancel);
        // The woken waiter gets 0 bytes rather than an exception or a hang.
        assertEquals(Integer.valueOf(0), waiter.get(WAIT_MS, TimeUnit.MILLISECONDS));
        ss.release();
        sr.release();
    }

    @Test(timeout = 30000)
    public void closeOfClosedStreamKeepsReason() throws Exception
    {
        connect();
        StreamRecv sr = drvPeer.streamRecvFactory(new StreamId(10), 2, 1024, null);
        StreamSend ss = cnPeer.streamSendFactory(new StreamId(10), null);
        // The sender must be open before shutdown(End), so the receiver sees a normal end.
        await(ss::isOpen);
        ss.shutdown(StreamStatusCode.End);
        await(sr::isClosed);
        // what PeerImpl.closeSessions does to each stream when the link drops
        ((StreamRecvImpl) sr).close(StreamStatusCode.LinkDown);
        // The later LinkDown close must not replace the End reason already recorded.
        assertSame(StreamStatusCode.End, sr.getCloseReason());
        ss.release();
        sr.release();
    }

    @Test(timeout = 30000)
    public void sessionClosedTwice() throws Exception
    {
        connect();
        FileTransfer ft = drvPeer.fileTransfer();
        ft.mkdir("d");
        ft.close();
        // A second close must be harmless and leave no session on the peer.
        ft.close();
        assertEquals(0, drvPeer.sessionCount());
    }

    @Test(timeout = 30000)
    public void fileWriteWithNoOpenFileKeepsLinkInStep() throws Exception
    {
        connect();
        FileTransferImpl ft = (FileTransferImpl) drvPeer.fileTransfer();
        // 24 zero bytes: read as a frame header they would be a protocol error
        ByteBuffer payload = ByteBuffer.allocate(24);
        payload.position(24);
        assertTrue(drvPeer.writeFileWrite(ByteBuffer.allocate(16), ft.idVal, payload));
        try {
            ft.waitResponseThrow();
            fail("a file write with no open file");
        } catch (SessionResponseCode e) {
            // The control node answers a write with no open file with NotSupported.
            assertEquals(SessionResponseCode.NotSupported, e.code);
        }
        // A later request still succeeds only if the 24 payload bytes were consumed as payload,
        // keeping the frame stream in step.
        ft.mkdir("after");
        assertTrue(new File(tmp.getRoot(), "after").isDirectory());
        ft.close();
    }

    @Test(timeout = 30000)
    public void controlRequestToPeerWithNoLinkReportsClosed() throws Exception
    {
        int port;
        // The socket is closed at once, leaving a port where nothing listens.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        drvPolicy.setListen(false);
        drv = start(drvPolicy, new Node(new NodeId(UUID.randomUUID()), "127.0.0.1", 0), drvEvents);
        Peer peer = drv.addPeer(new Node(new NodeId(UUID.randomUUID()), "127.0.0.1", port), true);
        assertFalse(peer.isConnected());
        try {
            peer.controlProtocol().sendRequest("status?", true);
            fail("a request with no link up");
        } catch (SessionResponseCode e) {
            assertEquals(4, e.code);
        }
    }

    @Test(timeout = 30000)
    public void fileNameWithParentReferenceAfterLineBreakIsRefused() throws Exception
    {
        connect();
        FileTransfer ft = drvPeer.fileTransfer();
        try {
            // The name hides a ".." segment after a line break; the control node must refuse it as
            // Invalid.
            ft.mkdir("in\n/../out");
            fail("a name holding \"..\"");
        } catch (SessionResponseCode e) {
            assertEquals(SessionResponseCode.Invalid, e.code);
        }
        ft.close();
    }

    @Test(timeout = 30000)
    public void nonAsciiNamesKeepTheLinkInStep() throws Exception
    {
        // A non-ASCII listener hostname is announced to the driver and must arrive unchanged.
        cnPolicy.setListenerHostname("h\u00f4te");
        connect();
        assertEquals("h\u00f4te", drvPeer.getRemoteListenerNode().hostname);
        File src = tmp.newFile("src.txt");
        Files.write(src.toPath(), new byte[] {1, 2, 3});
        FileTransfer ft = drvPeer.fileTransfer();
        ft.mkdir("donn\u00e9es");
        ft.put(src.getPath(), "donn\u00e9es/r\u00e9sum\u00e9.txt");
        // A request after the put succeeds only if the frames carrying non-ASCII names were read
        // in step.
        ft.mkdir("after");
        assertArrayEquals(new byte[] {1, 2, 3},
            Files.readAllBytes(new File(tmp.getRoot(), "donn\u00e9es/r\u00e9sum\u00e9.txt").toPath()));
        assertTrue(new File(tmp.getRoot(), "after").isDirectory());
        ft.close();
    }

    @Test(timeout = 30000)
    public void listenerClosesEachFailedSocketAndStopsWithoutOne() throws Exception
    {
        // The open socket keeps the port busy, so every bind attempt of the listener fails.
        try (java.net.ServerSocket busy = new java.net.ServerSocket(0)) {
            Policy policy = new Policy();
            // 20 ms between retries keeps the replacement channels coming quickly.
            policy.tcpListenFailSleepMs = 20;
            StreamingDataProtocolImpl sdp = new StreamingDataProtocolImpl();
            sdp.setPolicy(policy);
            sdp.setWhoAmI(new Node(new NodeId(UUID.randomUUID()), "127.0.0.1", busy.getLocalPort()));
            AtomicReference<Throwable> uncaught = new AtomicReference<>();

            // the port stays busy: each retry opens a new channel
            Listener listener = new Listener(sdp);
            Thread t = new Thread(listener);
            t.setUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
            t.start();
            // Each retry replaces listenS, and the channel it replaces must already be closed.
            await(() -> listenS(listener) != null);
            java.nio.channels.ServerSocketChannel first = listenS(listener);
            await(() -> listenS(listener) != first);
            assertFalse(first.isOpen());
            listener.shutdown();
            listener.join();
            // After shutdown and join, the last channel is closed too.
            assertFalse(listenS(listener).isOpen());

            // shut down before its thread ran: no socket at all
            Listener early = new Listener(sdp);
            early.shutdown();
            early.join();
            Thread t2 = new Thread(early);
            t2.setUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
            t2.start();
            t2.join(WAIT_MS);
            assertFalse(t2.isAlive());
            assertNull(uncaught.get());
        }
    }

    /**
     * Reflection failures become AssertionError so the helper can be called from await lambdas.
     */
    private static java.nio.channels.ServerSocketChannel listenS(Listener listener)
    {
        try {
            Field f = Listener.class.getDeclaredField("listenS");
            f.setAccessible(true);
            return (java.nio.channels.ServerSocketChannel) f.get(listener);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test(timeout = 30000)
    public void callbackClientsAreCalledForEveryGrantAndFrame() throws Exception
    {
        connect();
        // The sender's space callback takes blocks until none is left, and the receiver's data
        // callback reads until readTuples returns null, on the link threads that call them.
        BlockingQueue<Integer> granted = new LinkedBlockingQueue<>();
        StreamSend[] ss = new StreamSend[1];
        // The one-element array lets the callback refer to the stream being created; on each space
        // event it takes blocks until getWindowBytes returns 0.
        ss[0] = drvPeer.streamSendFactory(new StreamId(11), (event, id) -> {
            for (int w; event == StreamEventCallback.StreamEventWriteSpace
                    && (w = ss[0].getWindowBytes()) > 0; ) {
                granted.add(w);
            }
        });
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        StreamRecv[] sr = new StreamRecv[1];
        // On each data event the callback reads and releases buffers until readTuples returns
        // null.
        sr[0] = cnPeer.streamRecvFactory(new StreamId(11), 2, 1024, (event, id) -> {
            for (TupleBuffer tb; event == StreamEventCallback.StreamEventReadData
                    && (tb = sr[0].readTuples()) != null; sr[0].readTupleRelease()) {
                got.write(tb.byteBuffer.array(), 0, tb.byteBuffer.limit());
            }
        });
        byte[] sent = new byte[3000]; // ten frames, more than the window of 2 blocks
        new Random(11).nextBytes(sent);
        // Ten frames through a window of two blocks: each frame waits for a grant that the
        // receiver's callback releases.
        for (int off = 0; off < sent.length; off += 300) {
            Integer w = granted.poll(WAIT_MS, TimeUnit.MILLISECONDS);
            assertNotNull("a window block within " + WAIT_MS + " ms", w);
            ByteBuffer bb = ByteBuffer.allocate(w);
            bb.put(sent, off, 300);
            assertTrue(ss[0].writeTuples(3, bb));
        }
        // got is written on a link thread; ByteArrayOutputStream's methods are synchronized, so
        // polling its size here is consistent.
        await(() -> got.size() == sent.length);
        assertArrayEquals(sent, got.toByteArray());
        ss[0].release();
        sr[0].release();
    }

    @Test(timeout = 30000)
    public void shutdownStopsControlNodeWithUnknownId() throws Exception
    {
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        drvPolicy.setListen(false);
        StreamingDataProtocolImpl sdp =
            start(drvPolicy, new Node(new NodeId(UUID.randomUUID()), "127.0.0.1", 0), drvEvents);
        // The control node has a fresh id and a port where nothing listens, so the peer keeps
        // dialing.
        sdp.addControlNode(new Node(new NodeId(), "127.0.0.1", port));
        // as after SdpState's wait for the link: the peer's thread has left Init and dials
        Field state = PeerImpl.class.getDeclaredField("state");
        state.setAccessible(true);
        Object peer = sdp.getControlNode();
        // Waits until the peer's thread has left Init, so shutdown meets a peer that is already
        // dialing.
        await(() -> {
            try {
                return state.get(peer) != PeerState.Init;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        sdp.shutdown();
        // the peer's thread removes it when it ends
        await(() -> sdp.getControlNode() == null);
    }

    @Test
    public void nodeIdsCompareByValue()
    {
        NodeId low = new NodeId(new UUID(0, 1));
        // greaterThan compares the UUID values: (0, 2) is greater than (0, 1), not the reverse.
        assertTrue(new NodeId(new UUID(0, 2)).greaterThan(low));
        assertFalse(low.greaterThan(new NodeId(new UUID(0, 2))));

        StreamingDataProtocolImpl sdp = new StreamingDataProtocolImpl();
        sdp.setPolicy(new Policy());
        sdp.setWhoAmI(new Node(low, "127.0.0.1", 0));
        try {
            // A peer whose id equals the local node's id must be refused with a RuntimeException.
            sdp.addPeer(new Node(new NodeId(new UUID(0, 1)), "127.0.0.1", 0), false);
            fail("a peer with the local node's id");
        } catch (RuntimeException e) {
        }
    }

    @Test
    public void hexOfBufferShorterThanAWord()
    {
        // Three bytes give six hex digits: 10 as 0a, 11 as 0b and -1 as ff.
        assertEquals("0a0bff", ByteBufferUtil.toHexStr(ByteBuffer.wrap(new byte[] {10, 11, -1}), false));
    }
}

// End SdpTest.java
