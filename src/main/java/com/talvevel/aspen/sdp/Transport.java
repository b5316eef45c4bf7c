/*
 * Frames protocol traffic over one blocking SocketChannel: an identity header, 16-byte frame
 * headers, stream tuples, punctuations, file commands and control messages, each laid out as ints
 * and padded to 8-byte boundaries. Every write goes through writeBuf, which flips a filled buffer
 * and loops until it is sent. Every read goes through readBuf, which fills a buffer to an exact
 * size and flips it for the get calls. Frames made of header, payload and pad are written under
 * writeMutex so other threads' writes on this transport cannot come between the pieces. Socket
 * failures close the channel, bump the metrics counters and surface as TransportClosedException.
 */
package com.talvevel.aspen.sdp;

import com.talvevel.aspen.resource.AspenResource;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/*
 * A Transport sends and receives IdHeader, Tuples and Punctuations over a
 * socket.
 */
class Transport {
	/**
	 * Replaced with a fresh unconnected channel by openPlaceholderSocket, both at construction
	 * without a channel and after a failed connect.
	 */
	private SocketChannel socket;
	private TransportMetrics metrics;
	/**
	 * Guards every socket write, writePadBuf and the shared encoder; synchronized is reentrant, so
	 * writeBuf can lock it again while a frame writer holds it.
	 */
	private Object writeMutex;
	/**
	 * Used without a lock, by readStringDumpPadding only.
	 */
	CharsetDecoder utf8Decoder;
	CharsetEncoder utf8Encoder;
	private static Logger tracer = AspenClientTrace
			.getStreamingDataProtocolTracer();
	/*
	 * A zombie is a Transport which is not attached to a tupleflow.
	 */
	private boolean zombie;

	private ByteBuffer[] byteBufferVector3;

	/**
	 * This pad buffer is used for the output socket channel
	 * when padding 8-byte records.
	 */
	private ByteBuffer writePadBuf;

	/**
	 * Prefix for trace messages; setIdString gives it the form pref:tcp:R:remote:L:local once a
	 * socket is connected.
	 */
	private String idString;

	public Transport(SocketChannel s) throws TransportClosedException {
		zombie = false;
		// ctor() comes first, as its empty id string would replace the one set here.
		ctor();
		// A null channel means an outgoing transport, to be connected later through connect.
		if (s == null) {
			openPlaceholderSocket();
			idString = "outgoing, unformed";
		} else {
			socket = s;
			// The channel is already connected, so both its addresses exist for the id string.
			setIdString("");
		}
	}

	public Transport() throws TransportClosedException {
		// connect and accept assert that the transport is not a zombie.
		zombie = true;
		openPlaceholderSocket();
		ctor();
		idString = "zombie";
	}

	private void ctor() {
		writeMutex = new Object();
		metrics = new TransportMetrics();
		/*
		 * Allocate the vectors used to call the nio functions
		 * that gather/scatter multiple buffers.
		 */
		byteBufferVector3 = new ByteBuffer[3];

		// Eight bytes are enough, since padTo8 never returns more than 7; no bytes are ever put
		// into it, so the padding sent is zeros.
		writePadBuf = ByteBuffer.allocate(8);

		Charset cs = Charset.forName("UTF-8");
		utf8Decoder = cs.newDecoder();
		utf8Encoder = cs.newEncoder();
		idString = "";
	}

	public boolean isOpen() {
		assert (socket != null);
		return socket.isOpen();
	}

	/**
	 * Blocking mode makes socket.connect wait for success or failure. On failure the channel is
	 * closed and replaced, so the same Transport can call connect again.
	 */
	public boolean connect(Node n) {
		/*
		 * Return true if connection succeded or retruns false if connection
		 * failed.
		 */
		assert (socket != null);
		assert (!zombie);
		// Counted before the outcome is known, so attempts minus successes gives the failures.
		metrics.tcpConnectionsAttempted++;
		try {
			configureSocket();
			InetSocketAddress isa = new InetSocketAddress(n.hostname, n.port);
			socket.connect(isa);
		} catch (IOException ex) {

			/*
			 * This close will free allocated socket buffers.
			 */
			try {
				socket.close();
				try {
					// Reached only when close succeeded; if close throws, no fresh channel is
					// opened and the method still returns false.
					openPlaceholderSocket();
				} catch (TransportClosedException tce) {
					tracer.warning(idString
							+ " Error reopening socket channel " + tce);
					return false;
				}
			} catch (IOException ioex) {
				tracer.warning(idString + " Error closing socket " + ioex);
			}
			tracer.fine(idString + " Connect failed " + n + ". " + ex);
			return false;
		}

		try {
			// With a blocking channel, a normal return from connect means the connection is made,
			// so this check normally succeeds.
			if (socket.finishConnect()) {
				// Rebuilt now that the remote and local addresses exist.
				setIdString("");
				metrics.tcpConnectionsSucceded++;
				return true;
			}
		} catch (IOException ex) {
			// do not need to handle.
		}
		tracer.fine(idString + " Finish Connect failed " + n + ".");
		return false;
	}

	/**
	 * Does no accepting itself; it only sets up a channel handed to the constructor. If setup
	 * fails it returns false and leaves the channel open.
	 */
	public boolean accept() {
		assert (socket != null);
		assert (!zombie);
		try {
			configureSocket();
		} catch (IOException ex) {
			return false;
		}
		metrics.tcpConnectionsAccepted++;
		return true;
	}

	public void close() {
		assert (socket != null);
		tracer.fine("Transport::close() " + idString);
		// Counted on every call, including calls on an already closed channel.
		metrics.tcpConnectionClosed++;
		try {
			if (socket.isOpen()) {
				{
					tracer.fine("Transport::close socket.close() " + idString);
				}
				socket.close();
			}
		} catch (IOException e) {
			tracer.warning("Error closing socket " + idString + " " + e);
		}
	}

	public String remoteAddress() {
		// Needs a connected socket, because getRemoteSocketAddress returns null on an unconnected
		// one.
		return remoteAddressPort().getHostName();
	}

	public static String localAddress() {
		String s;
		try {
			s = InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException ex1) {
			// A local host name that cannot be resolved becomes the resource's network-not-found
			// exception.
			throw AspenResource.instance().RmpNetworkNotFound.ex();
		}
		return s;
	}

	/**
	 * Returns the textual IP address of h. If h does not resolve and assertions are off, it
	 * returns null.
	 */
	public static String getIpAddress(String h) {
		String ip = null;
		try {
			ip = InetAddress.getByName(h).getHostAddress();
		} catch (UnknownHostException e) {
			// this should not happen. a hostname is being made into an ip
			// address,
			// a hostname that should resolve correctly.
			assert (false) : e.toString();
		}
		return ip;
	}

	public int remotePort() {
		return remoteAddressPort().getPort();
	}

	protected InetSocketAddress remoteAddressPort() {
		return (InetSocketAddress) socket.socket().getRemoteSocketAddress();
	}

	protected InetSocketAddress localAddressPort() {
		return (InetSocketAddress) socket.socket().getLocalSocketAddress();
	}

	public String getIdString() {
		return idString;
	}

	public void setIdString(String pref) {
		idString = pref + ":tcp" 
				+ ":R:" + remoteAddressPort() 
				+ ":L:" + localAddressPort();
	}

	/**
	 * Overwrites the field without closing the previous channel; connect closes it first.
	 */
	protected void openPlaceholderSocket() throws TransportClosedException {
		try {
			socket = SocketChannel.open();
			assert (socket != null);
		} catch (java.io.IOException ex) {
			tracer.warning("Could not allocate a socket. " + ex);
			throw new TransportClosedException();
		}
	}

	protected void configureSocket() throws IOException {
		// Blocking mode lets the read and write loops wait instead of spinning. TCP_NODELAY sends
		// small frame headers without Nagle delay.
		socket.configureBlocking(true);
		socket.socket().setTcpNoDelay(true);
	}

	/**
	 * Always ends by throwing after the close, so a caller's following return is never reached.
	 */
	protected void socketEndOfStream() throws TransportClosedException {
		tracer.fine("Socket End Of Stream " + idString);
		metrics.tcpConnectionEndOfStream++;
		close();
		throw new TransportClosedException();
	}

	/**
	 * Closes the channel and throws on every path. Only the log level depends on the message.
	 */
	protected void socketReset(java.lang.Exception iex)
			throws TransportClosedException {
		assert (iex != null);
		metrics.tcpConnectionReset++;
		if (iex.getMessage() != null) {
			tracer.finest("socket " + idString + " caught " + iex.getMessage());
		} else {
			tracer.finest("socket " + idString + " caught no message");
		}

		/*
		 * Always throw TransportClosedException.
		 * Never just raise.
		 */

		if ((iex.getMessage() != null)
				&& (iex.getMessage().indexOf("Connection reset by peer") < 0)
				&& (iex.getMessage().indexOf("Broken pipe") < 0)) {
			tracer.warning("Transport socket " + idString
					+ " is closed. Unexpected Exception.");
			close();
		} else {
			tracer.fine("Transport socket " + idString
					+ " is closed. TransportClosedException.");
			close();
		}
		throw new TransportClosedException();
	}

	// IdHeader methods

	public void writeIdHeader(IdHeader h, ByteBuffer buf)
			throws TransportClosedException, CharacterCodingException {

		assert (buf.capacity() >= (IdHeader.FixedSizeBytes
				+ h.listenerHostname.length() + h.reservedArea.length()));
		// The fixed part is cookie, two versions, the 16-byte node id and code version, mtu, node
		// type, port, two lengths and a zero word. With an 8-byte cookie this totals 72 bytes,
		// which keeps the first assert true.
		buf.clear();
		buf.put(h.cookie);
		buf.putInt(h.sdpVersion);
		buf.putInt(h.aspenVersion);
		buf.put(h.nodeId.getBytes()); // 16 bytes
		buf.put(h.codeVersion16Byte); // // 16 bytes
		buf.putInt(h.mtu);
		buf.putInt(h.nodeType.get());

		buf.putInt(h.listenerPort);
		buf.putInt(h.listenerHostname.getBytes(StandardCharsets.UTF_8).length);
		// Written as zero. readIdHeader reads it back as rMbz and asserts that it is zero.
		buf.putInt(0); // Alignment.
		buf.putInt(h.reservedArea.getBytes(StandardCharsets.UTF_8).length);

		assert (buf.position() % 8 == 0);

		// The lengths written above are unpadded UTF-8 byte counts. The reader reads that many
		// bytes and then skips padTo8 of them.
		appendPaddedString(buf, h.listenerHostname);
		appendPaddedString(buf, h.reservedArea);

		assert (buf.position() % 8 == 0);

		writeBuf(buf);
	}

	public IdHeader readIdHeader(ByteBuffer buf)
			throws TransportClosedException, CharacterCodingException {
		// buf must hold at least FixedSizeBytes, because readBuf sets that size as the limit.
		readBuf(buf, IdHeader.FixedSizeBytes);
		byte rCookie[] = new byte[8];
		buf.get(rCookie);
		int rSdpVersion = buf.getInt();
		int rAspenVersion = buf.getInt();
		byte rNodeId[] = new byte[NodeId.NODE_ID_SIZE];
		buf.get(rNodeId);
		byte rCodeVersion[] = new byte[16];
		buf.get(rCodeVersion);
		int rMtu = buf.getInt();
		int rNodeTypeInt = buf.getInt();
		// An out-of-range node type is mapped to Undecodeable, so the rest of the header is still
		// read.
		if (rNodeTypeInt < NodeType.MINVALID || rNodeTypeInt > NodeType.MAXVALID) {
			tracer.warning(idString + " readIdHeader "
					+ "Undecodeable node type " + rNodeTypeInt);
			rNodeTypeInt = NodeType.Undecodeable;
		}
		NodeType rNodeType = new NodeType(rNodeTypeInt);
		int rListenerPort = buf.getInt();
		int rListenerHostnameLenBytes = buf.getInt();
		int rMbz = buf.getInt();
		assert (rMbz == 0);
		int rReservedAreaLenBytes = buf.getInt();
		// Each string is read by a single readBuf, so besides this 32768 cap, a length must also
		// fit within buf's capacity.
		if (rListenerHostnameLenBytes > 32768) {
			throw ExceptionUtil
					.newInternal("readIdHeader: listener hostname allocation unreasonable "
							+ rListenerHostnameLenBytes);
		}
		if (rReservedAreaLenBytes > 32768) {
			throw ExceptionUtil
					.newInternal("readIdHeader: reserved allocation unreasonable "
							+ rReservedAreaLenBytes);
		}
		String rListenerHostname = readStringDumpPadding(
				rListenerHostnameLenBytes, buf);

		String rReservedArea = readStringDumpPadding(rReservedAreaLenBytes, buf);

		return new IdHeader(rCookie, rSdpVersion,
				rAspenVersion, new NodeId(rNodeId), rCodeVersion, rMtu,
				rNodeType, rListenerPort, rListenerHostname, rReservedArea);
	}

	public int readInt4(ByteBuffer buf) throws TransportClosedException {

		// Reads exactly four bytes and decodes them in buf's byte order.
		readBuf(buf, 4);
		return buf.getInt();

	}

	public long readInt8(ByteBuffer buf) throws TransportClosedException {

		readBuf(buf, 8);
		return buf.getLong();
	}

	public String readStringDumpPadding(int len, ByteBuffer buf)
			throws TransportClosedException, CharacterCodingException {
		// For example, len 13 gives pad 3: thirteen bytes are decoded and three more are discarded
		// through the same buffer.
		int pad = padTo8(len);
		readBuf(buf, len);
		// decode resets the decoder and throws CharacterCodingException on malformed bytes; with
		// len 0 it yields an empty string.
		String rv = utf8Decoder.decode(buf).toString();
		dump(buf, pad);
		return rv;
	}

	/*
	 * Framed Message Transport
	 */

	// methods for reading DSP frames

	public void readFrameHeader(ByteBuffer buf, FrameHeader frameHeader)
			throws TransportClosedException {
		// Four ints with no payload. f2 to f4 mean different things per frame code, as the write
		// methods below show.
		readBuf(buf, 16);
		frameHeader.frameCode = buf.getInt();
		frameHeader.f2 = buf.getInt();
		frameHeader.f3 = buf.getInt();
		frameHeader.f4 = buf.getInt();
	}

	// Methods for writing DSP frames to the socket

	public void writeFrameHeader(ByteBuffer buf, int code, int f2, int f3, int f4)
			throws TransportClosedException {
		// buf is left in fill mode, because writeBuf flips it before sending.
		buf.clear();
		buf.putInt(code);
		buf.putInt(f2);
		buf.putInt(f3);
		buf.putInt(f4);
		writeBuf(buf);
	}

	/**
	 * The buffer is returned unflipped, with position 16, ready for writeBuf.
	 */
	public ByteBuffer encodeFrameHeader(int code, int f2, int f3, int f4) {
		ByteBuffer buf = ByteBuffer.allocate(16);
		buf.clear();
		buf.putInt(code);
		buf.putInt(f2);
		buf.putInt(f3);
		buf.putInt(f4);
		return buf;
	}

	// Data Tuples

	public void writeStreamTuples(StreamId streamId, int numTuples,
			ByteBuffer headerBuf, ByteBuffer tupleBuf)
			throws TransportClosedException {
		// The tuple data runs from 0 to tupleBuf's position, unflipped. For example, 20 bytes give
		// pad 4 and a 40-byte frame: 16 + 20 + 4.
		int tupleBufLen = tupleBuf.position();
		assert (tupleBufLen > 0);
		assert (numTuples > 0);
		int pad = padTo8(tupleBufLen);
		headerBuf.clear();
		headerBuf.putInt(FrameCode.FrameStreamTuples);
		// f2 holds the unpadded tuple length, so the reader must work out the padding itself.
		headerBuf.putInt(tupleBufLen);
		headerBuf.putInt(streamId.id);
		headerBuf.putInt(numTuples);
		// Holding the lock across all three writes keeps them together on the wire.
		synchronized (writeMutex) {
			writePadBuf.clear();
			// Setting the position to pad makes writeBuf's flip send exactly pad zero bytes.
			writePadBuf.position(pad);
			writeBuf(headerBuf);
			writeBuf(tupleBuf);
			writeBuf(writePadBuf);
		}
	}

	// Stream Punctuations

	public void writeStreamPunct(StreamId streamId, int frameCode,
			int punctCode, ByteBuffer headerBuf, ByteBuffer punctBuf)
			throws TransportClosedException {

		assert (frameCode == FrameCode.FrameStreamPunctDownstream
				|| frameCode == FrameCode.FrameStreamPunctUpstream);
		int punctBufLen;
		int pad;
		int offset;
		// With no data, the frame is just the 16-byte header, and offset equals that size.
		if (punctBuf == null) {
			punctBufLen = 0;
			pad = 0;
			offset = 16;
		} else {
			punctBufLen = punctBuf.position();
			pad = padTo8(punctBufLen);
			// The 24 is the 16-byte header plus two extra ints. For example, 5 data bytes give pad
			// 3 and offset 32, the whole frame size.
			offset = 24 + punctBufLen + pad;
		}
		headerBuf.clear();
		headerBuf.putInt(frameCode); // 132/133
		headerBuf.putInt(offset);
		headerBuf.putInt(streamId.id);
		headerBuf.putInt(punctCode);

		if (punctBuf == null) {
			// punctBuf is empty
			writeBuf(headerBuf);
		} else {

			// The data length and a zero word extend the header to 24 bytes, which keeps the data
			// 8-aligned.
			headerBuf.putInt(punctBufLen);
			headerBuf.putInt(0); // 0 padding
			synchronized (writeMutex) {
				writePadBuf.clear();
				writePadBuf.position(pad);
				writeBuf(headerBuf);
				writeBuf(punctBuf);
				writeBuf(writePadBuf);
			}
		}
	}

	// File commands

	public void writeFileCommand(ByteBuffer headerBuf, String path, int id,
			int frameCode) throws TransportClosedException,
			CharacterCodingException {
		headerBuf.clear();
		headerBuf.putInt(frameCode);
		headerBuf.putInt(id);
		// The length is the path's UTF-8 byte count, which the receiver reads. headerBuf must hold
		// 16 bytes plus the padded path.
		headerBuf.putInt(path.getBytes(StandardCharsets.UTF_8).length);
		headerBuf.putInt(0); // MBZ
		// The path is padded with spaces, so the frame stays 8-aligned.
		appendPaddedString(headerBuf, path);
		writeBuf(headerBuf);
	}

	// File WRITE_REQUEST

	public void writeFileWriteRequest(ByteBuffer headerBuf, String path,
			int id, long size) throws TransportClosedException,
			CharacterCodingException {
		headerBuf.clear();
		headerBuf.putInt(FrameCode.FrameFileWriteRequest);
		headerBuf.putInt(id);
		headerBuf.putInt(path.getBytes(StandardCharsets.UTF_8).length);
		headerBuf.putInt(0); // MBZ
		// The 8-byte size sits between the 16-byte header and the path, so headerBuf must hold 24
		// bytes plus the padded path.
		headerBuf.putLong(size);
		appendPaddedString(headerBuf, path);
		writeBuf(headerBuf);
	}

	// File WRITE

	public void writeFileWrite(ByteBuffer headerBuf, int id,
			ByteBuffer payloadBuf) throws TransportClosedException {
		headerBuf.clear();
		int pad = padTo8(payloadBuf.position());
		headerBuf.putInt(FrameCode.FrameFileWrite);
		// This is the frame size minus the first two ints. For example, a 10-byte payload gives
		// pad 6 and f2 24, in a 32-byte frame.
		headerBuf.putInt(payloadBuf.position() + pad + 8);
		headerBuf.putInt(id);
		headerBuf.putInt(payloadBuf.position());
		synchronized (writeMutex) {
			writePadBuf.clear();
			writePadBuf.position(pad);
			writeBuf(headerBuf);
			writeBuf(payloadBuf);
			writeBuf(writePadBuf);
		}
	}

	// New Control/Response protocol

	public void writeControlProtocol(boolean request, ByteBuffer headerBuf,
			int id, int totalLen, ByteBuffer payloadBuf,
			CharBuffer sourceBuf) throws TransportClosedException {
		headerBuf.clear();
		payloadBuf.clear();

		// appendPaddedString leaves the shared encoder flushed, so it is reset before each frame.
		// Every thread writing on this transport shares the encoder, so it is used under writeMutex.
		CoderResult cr;
		synchronized (writeMutex) {
			utf8Encoder.reset();
			cr = utf8Encoder.encode(
					sourceBuf, payloadBuf, true);
		}
		// An overflow is accepted: only what fits in payloadBuf is sent, and sourceBuf keeps the
		// unencoded rest. Any malformed or unmappable result throws.
		if ((cr == CoderResult.UNDERFLOW) || (cr == CoderResult.OVERFLOW)){
			// that's ok!
		}else{
	        throw new RuntimeException("Can't encode text to utf-8");
		}

		int payloadLen = payloadBuf.position();
		int pad = padTo8(payloadLen);
		if (request) {
			headerBuf.putInt(FrameCode.FrameControlRequest);
		} else {
			headerBuf.putInt(FrameCode.FrameControlResponse);
		}
		// The header is 24 bytes, so this is the frame size minus the first two ints. For example,
		// payloadLen 100 gives pad 4 and f2 120, in a 128-byte frame.
		headerBuf.putInt(payloadLen + pad + 16);
		headerBuf.putInt(id);
		headerBuf.putInt(payloadLen);
		headerBuf.putInt(totalLen);
		headerBuf.putInt(0); // padding
		synchronized (writeMutex) {
			writePadBuf.clear();
			writePadBuf.position(pad);
			writeBuf(headerBuf);
			writeBuf(payloadBuf);
			writeBuf(writePadBuf);
		}
	}

	// Utility methods

	protected int padTo8(int len) {
		// For example, 13 gives remainder 5 and pad 3, while 16 gives pad 0. A negative len yields
		// 0.
		int pad = len % 8;
		if (pad > 0) {
			pad = 8 - pad;
		} else {
			pad = 0;
		}
		return pad;
	}

	/**
	 * Appends the UTF-8 bytes, then space padding. The padding comes from the byte count, so
	 * the buffer stays 8-aligned only if it was aligned before.
	 */
	protected void appendPaddedString(ByteBuffer buf, String str)
			throws CharacterCodingException {
		int pre = buf.position();
		// Under writeMutex, as writeControlProtocol uses the same encoder.
		synchronized (writeMutex) {
			// encode throws CharacterCodingException when the text cannot be mapped, before any
			// byte is put.
			buf.put(utf8Encoder.encode(CharBuffer.wrap(str)));
		}
		// Only the string's own bytes count. For example, "abc" is 3 bytes, so 5 spaces follow.
		int pad = padTo8(buf.position() - pre);
		while (pad-- > 0) {
			buf.put((byte) ' ');
		}
	}

	// Buffer Utility routines

	public void dump(ByteBuffer buf, int bytes) throws TransportClosedException {
		// Reads in chunks no larger than the buffer. For example, capacity 8 and 20 bytes reads 8,
		// then 8, then 4. Zero bytes reads nothing.
		int cap = buf.capacity();
		while (bytes > 0) {
			readBuf(buf, Math.min(cap, bytes));
			// After readBuf's flip, remaining equals the bytes just read.
			bytes = bytes - buf.remaining();
		}
	}

	/**
	 * Reads and discards the given number of bytes from the channel.
	 */
	public void dump(int bytes) throws TransportClosedException {
		tracer.warning("Dumping " + bytes + " bytes.");
		// The scratch buffer is capped at 64 KiB. dump(0) allocates an empty buffer and reads
		// nothing.
		dump(ByteBuffer.allocate(Math.min(bytes, 64 * 1024)), bytes);
	}

	/**
	 * Flips the buffer and writes all of its remaining bytes to the socket.
	 */
	public void writeBuf(ByteBuffer buf) throws TransportClosedException {
		synchronized (writeMutex) {
			// The caller must leave buf in fill mode, with its position at the end of the data.
			buf.flip();
			int toWrite = buf.remaining();
			// Counted before the write loop, so a failed write still adds to bytesOut.
			metrics.bytesOut += toWrite;
			try {
				while (buf.hasRemaining()) {
					int rv = socket.write(buf);
					if (rv < 0) {
						socketEndOfStream();
						return;
					}
				}
			} catch (java.lang.Exception iex) {
				socketReset(iex);
				return;
			}
		}
	}

	public void writeBuf2(ByteBuffer buf[])
			throws TransportClosedException
	{
		// Every call throws, and no bytes are written.
		throw ExceptionUtil.newInternal("writeBuf2 is buggy");
	}

	public void readBuf(ByteBuffer buf, int size)
			throws TransportClosedException {
		// size must not exceed capacity. After the flip, position is 0 and limit is size, ready
		// for the get calls.
		buf.clear();
		buf.limit(size);
		readBuf(buf);
		buf.flip();
	}

	public void readBuf(ByteBuffer buf) throws TransportClosedException {
		int sz = buf.remaining();
		try {

			while (sz > 0) {
				// Blocks until the bytes arrive, and loops until exactly the starting remaining
				// count has been read.
				int rv = socket.read(buf);
				if (rv < 0) {
					socketEndOfStream();
					return;
				}
				sz -= rv;
				metrics.bytesIn += rv;
				if (rv == 0) {
					tracer.warning("readBuf:0!");
				}
			}
		} catch (java.io.IOException iex) {
			socketReset(iex);
		}
	}

	public TransportMetrics metrics() {
		// Returns the live counters object itself.
		return metrics;
	}
}
