/*
 * Per-transport counters that Transport increments directly on connects, accepts, closes, stream
 * ends, resets and bytes moved.
 */
package com.talvevel.aspen.sdp;

public class TransportMetrics {

	public long tcpConnectionsAttempted;
	public long tcpConnectionsSucceded;
	public long tcpConnectionsAccepted;
	public long tcpConnectionEndOfStream;
	public long tcpConnectionReset;
	public long tcpConnectionClosed;
	public long bytesIn;
	public long bytesOut;

}
