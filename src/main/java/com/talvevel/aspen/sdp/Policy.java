/*
 * Holds the Stream Data Protocol settings as public fields that the constructor fills with
 * defaults. They can be changed directly or through setters that log the new value at config
 * level, and the MTU and timeout setters check their input with ExceptionUtil.permAssert. The
 * Listener takes its accept-wait timeout, retry sleep and thread priority from here. id() checks a
 * received IdHeader against these settings in a fixed order, returns the first failing FrameCode
 * and counts that failure in the given LinkMetrics.
 */
package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stream Data Protocol configuration policy.
 */
public class Policy
{
    ////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////

    public boolean listen;
    public boolean acceptIncomingUnannouncedNodes;
    public double streamWindowHighWaterMarkRatio;
    public int mtu;

    public long peerTimerMs;
    public long pingTimerMs;
    public long linkTimeoutMs;
    public long peerLinkRespawnHolddownMs;
    public long updateTimeEveryFrameCount;
    public long tcpConnectFailSleepMsMin;
    public long tcpConnectFailSleepMsMax;
    public long tcpConnectFailSleepMsMultiplicand;
    /**
     * The Listener sleeps this long between failed attempts to open and bind its port.
     */
    public long tcpListenFailSleepMs;
    public long tcpReadWriteSystemCallPopoutMs;
    /**
     * The Listener passes this to Selector.select as its wait. A value of 0 makes select wait with
     * no timeout, so shutdown is noticed only when the thread is interrupted or a connection
     * arrives.
     */
    public long tcpListenerSystemCallPopoutMs;
    /**
     * Passed to Thread.setPriority for the listener thread, so it must lie between
     * Thread.MIN_PRIORITY and Thread.MAX_PRIORITY or that call throws IllegalArgumentException.
     */
    public int listenerPriority = Thread.NORM_PRIORITY;
    public int linkPriority = Thread.NORM_PRIORITY;
    public int peerPriority = Thread.NORM_PRIORITY;

    public int mySdpVersion;
    public int minSdpVersion;
    public int maxSdpVersion;

    public int myAspenVersion;
    public int minAspenVersion;
    public int maxAspenVersion;

    public byte[] myCodeVersion16Byte = new byte[] {
        0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37 };
    // The ASCII string "0123456701234567"

    public String fileDestinationPath;

    public boolean onProtocolErrorThrowException;

    public NodeType nodeType;  // This node's type

    public String listenerHostname;  // Hostname for the listener


    private static Logger tracer = AspenClientTrace.getStreamingDataProtocolTracer();



    ////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////


    public Policy()
    {
        // Default Constructor
        listen = true;
        acceptIncomingUnannouncedNodes = false;
        streamWindowHighWaterMarkRatio = 0.75;
        mtu = 64*1024;

        peerTimerMs = 2000L;
        // With the 2000 ms peer timer, the ping timer comes to 4000 ms and the link timeout to
        // 8000 ms, which meets the twice-the-ping-timer rule that setTimeouts enforces.
        pingTimerMs = 2*peerTimerMs;
        linkTimeoutMs = 2*pingTimerMs;
        peerLinkRespawnHolddownMs = 5000L;
        updateTimeEveryFrameCount = 100L;
        tcpConnectFailSleepMsMin = 20L;
        tcpConnectFailSleepMsMax = 5000L;
        tcpConnectFailSleepMsMultiplicand = 2L;
        tcpListenFailSleepMs = 2000L;
        tcpReadWriteSystemCallPopoutMs = 10000L;
        tcpListenerSystemCallPopoutMs  = 10000L;

        // With min and max both 1, id() accepts only headers whose SDP and Aspen versions are
        // exactly 1.
        mySdpVersion   = 1;
        minSdpVersion  = 1;
        maxSdpVersion  = 1;

        myAspenVersion  = 1;
        minAspenVersion = 1;
        maxAspenVersion = 1;

        fileDestinationPath = "/tmp";

        onProtocolErrorThrowException = false;

        nodeType = new NodeType();
    }




    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////


    public void setListen (boolean b)
    {
        tracer.config ("Listen "+b);
	listen = b;
    }

    public void setAcceptIncomingUnannouncedNodes (boolean b)
    {
        tracer.config ("Accept Incoming Unannounced Nodes "+b);
	acceptIncomingUnannouncedNodes = b;
    }

    public void setMTU (int i)
    {
        tracer.config ("Mtu = "+ i);
        // The default of 64*1024 = 65536 passes this check. id() further requires the remote MTU
        // to equal this value exactly.
        ExceptionUtil.permAssert ((i % 8) == 0, "MTU must be a multiple of 8");
	mtu = i;
    }

    public void setTimeouts (long ptms, long ltms)
    {
        // The peer timer is a quarter of the ping timer, capped at ten seconds: ptms 8000 gives
        // 2000, while ptms 60000 gives 15000, which is cut to 10000.
        long pms =  ptms/4;
        final long TENSECONDS=10000;
        if (pms > TENSECONDS) {
            pms = TENSECONDS;
        }
        tracer.config ("PingTimerMs = "+ptms);
        tracer.config ("PeerTimerMs = "+pms);
        tracer.config ("LinkTimeoutMs = "+ltms);
        // The fields are assigned only after this check, and with ptms 60000 any ltms below 120000
        // fails it.
        ExceptionUtil.permAssert (ptms*2 <= ltms,
            "linkTimeoutMs must be at least 2x pingTimer");
	pingTimerMs = ptms;
	peerTimerMs = pms;
	linkTimeoutMs = ltms;
    }

    public void setSysCallPopout (long readWritePopoutMs, long listenerPopoutMs)
    {
	// Unlike the other setters, these two values are neither logged nor checked.
	tcpReadWriteSystemCallPopoutMs = readWritePopoutMs;
	tcpListenerSystemCallPopoutMs  = listenerPopoutMs;
    }

    public void setFileDestinationPath (String s)
    {
        tracer.config ("File Desintation Path =" +s);
	fileDestinationPath = s;
    }


    public void setOnProtocolErrorThrowException (boolean b)
    {
        tracer.config ("On Protocol Error Throw Exception "+b);
	onProtocolErrorThrowException = b;
    }


    public void setNodeType (int t)
    {
        // nodeType starts as Unspecified and specify(int) asserts it still is, so with assertions
        // on only the first call on a Policy succeeds.
        nodeType.specify (t);
    }


    public void setListenerHostname (String s)
    {
	listenerHostname = s;
    }


    public static final byte[] COOKIE = new byte[] {
        (byte)0xFE,(byte)0xED,(byte)0xB0,(byte)0x55,
        (byte)0xDE,(byte)0xAD,(byte)0xBE,(byte)0xEF };


    // Checks an ID header against this policy; returns 0 or an error code
    public int id (IdHeader h,
                   PeerImpl peer,
                   LinkMetrics linkMetrics,
                   StreamingDataProtocol sdp)
    {
        // The checks run in this order and the first failure wins: cookie, SDP version range,
        // Aspen version range, expected node identity, MTU. Each failure bumps its own LinkMetrics
        // counter. The cookie must match all eight bytes and the length.
        if (! Arrays.equals (COOKIE, h.cookie))
        {
            tracer.warning ("Peer "  +peer+ " " + "Bad cookie. Expected "+
                printArray(COOKIE)+ " Got "+printArray(h.cookie));
            ++linkMetrics.idBadCookie;
            return FrameCode.ErrorBadCookie;
        }

        if ((h.sdpVersion < minSdpVersion) ||
            (h.sdpVersion > maxSdpVersion))
        {
            tracer.warning ("Bad SDP Version "+h.nodeId);
            ++linkMetrics.idBadSdpVersion;
            return FrameCode.ErrorUnsupportedProtocol;
        }


        if ((h.aspenVersion < minAspenVersion) ||
            (h.aspenVersion > maxAspenVersion))
        {
            tracer.warning ("Bad Aspen Version "+h.nodeId);
            ++linkMetrics.idBadAspenVersion;
            return FrameCode.ErrorUnsupportedCodeVersion;
        }


        // Without a PeerImpl instance there is no expected node to check
        if ((peer != null) &&
            (! peer.getRemoteNode().nodeId.isUnknown()) && 
            (! h.nodeId.equals(peer.getRemoteNode().nodeId)))
        {
            // Reached only when the peer expects a known node and the header names a different
            // one. An expected node that is still unknown accepts any NodeId.
            tracer.warning ("Me:"+sdp.getWhoAmI().nodeId.toShortString()+
                " Conflicting node "+h.nodeId+" Expected "+
                peer.getRemoteNode().nodeId.toShortString());
            ++linkMetrics.idConflictingNode;
            return FrameCode.ErrorConflictingNode;
        }


        if (h.mtu != this.mtu)
        {
            tracer.warning ("Remote MTU "+h.mtu+" != Policy MTU "+this.mtu);
            ++linkMetrics.idBadMTU;
            return FrameCode.ErrorMTU;
        }

        // Reached only when all five checks pass.
        return FrameCode.StatusOk;
    }


    private static String printArray (byte[] bytes)
    {
        StringBuffer s = new StringBuffer("");
        for (int i=0; i<bytes.length; i++) {
            s.append (i);
            s.append (":");
            // Integer.toHexString widens the signed byte, so a byte of -1 prints as ffffffff while
            // 127 prints as 7f, giving output such as "0:7f  1:ffffffff  ".
            s.append (Integer.toHexString(bytes[i]));
            s.append ("  ");
        }
        return s.toString();
    }

}


// End Policy.java
