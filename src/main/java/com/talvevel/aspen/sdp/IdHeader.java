package com.talvevel.aspen.sdp;

/**
 * IdHeader is an ‘id’ frame for an SDP link that communicates the essentials about a node
 * in-band - e.g. node id, type, and the host and port where the listener resides.
 */
class IdHeader
{

    //~ Instance fields --------------------------------------------------------

    /**
     * a magic value to help distinguish the SDP link from other protocols
     */
    public final byte[] cookie;

    /**
     * base sdp version
     */
    public final int sdpVersion;

    /**
     * Aspen version, for detecting version mismatches at establishment of the sdp layer
     */
    public final int aspenVersion;
    /**
     * unique ID for each node
     */
    public final NodeId nodeId;
    /**
     * a 16-byte id of the code version
     */
    public final byte[] codeVersion16Byte;

    /**
     * Maximum Transmission Unit for the link
     */
    public final int mtu;

    /**            
     * TCP listener hostname (may be IP address as decimal number format)
     */
    public final String listenerHostname;
    /**
     * TCP listener port (port)
     */
    public final int listenerPort;
    /**
     * node type
     */
    public final NodeType nodeType;
    /**
     * reserved area
     */
    public final String reservedArea;

    /**
     * Fixed and not derived from the fields here, so changing any field's encoded width means
     * changing this value.
     */
    public static final int FixedSizeBytes = 72;
    
    //~ Constructors -----------------------------------------------------------

    public IdHeader(
        byte[] cookie,
        int sdpVersion,
        int aspenVersion,
        NodeId nodeId,
        byte[] codeVersion16Byte,
        int    mtu,
        NodeType nodeType,
        int    listenerPort,
        String listenerHostname,
        String reservedArea)
    {
        // The cookie and codeVersion16Byte arrays are stored as given, not copied, so callers must
        // not modify them afterwards.
        super();
        this.cookie = cookie;
        this.sdpVersion = sdpVersion;
        this.aspenVersion = aspenVersion;
        this.nodeId = nodeId;
        this.codeVersion16Byte = codeVersion16Byte;
        // Parameter order (mtu, nodeType, listenerPort, listenerHostname) differs from field
        // order. Match arguments by name, not by position.
        this.listenerPort = listenerPort;
        this.listenerHostname = listenerHostname;
        this.mtu = mtu;
        this.nodeType = nodeType;
        this.reservedArea = reservedArea;
    }
}

// End IdHeader.java
