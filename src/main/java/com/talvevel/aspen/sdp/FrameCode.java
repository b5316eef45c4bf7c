package com.talvevel.aspen.sdp;

/**
 * FrameCode is sent in the SDP frame header to indicate the action or payload of the frame. It also
 * holds the response status and error codes.
 */
class FrameCode
{

    //~ Static fields/initializers ---------------------------------------------

    // -----------------
    // --- response status codes
    // note: the sdp status code range is
    // (status & 0x80) == 0?
    public static final int StatusOk = 0x0000;
    /**
     * Sessions also throw SessionResponseCode 3 and 4, which coincide with StatusShutdown and
     * StatusClosed.
     */
    public static final int StatusAccept = 0x0001;
    public static final int StatusOpen = 0x0002;
    public static final int StatusShutdown = 0x0003;
    public static final int StatusClosed = 0x0004;
    
    // -----------------
    // --- action codes
    // note: the sdp code range is
    // (code & 0x80) == 0x80?
    public static final int FrameStreamOpenRead = 0x0080;
    /**
     * Every action code has bit 0x80 set and stays below 0x100. The high nibble groups them: 0x8x
     * stream, 0xAx echo and session, 0xBx control, 0xCx file.
     */
    public static final int FrameStreamOpenWrite = 0x0081;
    public static final int FrameStreamReady = 0x0082;
    public static final int FrameStreamWindowBlocks = 0x0083;  
    public static final int FrameStreamPunctUpstream = 0x0084;
    public static final int FrameStreamPunctDownstream = 0x0085;
    public static final int FrameStreamTuples = 0x0086;
    public static final int FrameStreamArray = 0x0087;
    public static final int FrameStreamShutdownRequest = 0x0088;
    public static final int FrameStreamClose = 0x0089;
    public static final int FrameEchoRequest = 0x00A0;
    public static final int FrameEchoResponse = 0x00A1;    
    public static final int FrameSessionResponse = 0x00A8;
    public static final int FrameSessionEndOfMessage = 0x00A9;
    public static final int FrameSessionClose = 0x00AA;
    public static final int FrameControlRequest = 0x00B0;
    public static final int FrameControlResponse = 0x00B1;
    public static final int FrameFileWriteRequest = 0x00C0;
    public static final int FrameFileWrite = 0x00C1;
    public static final int FrameFileReadRequest = 0x00C2;
    public static final int FrameFileRead = 0x00C3;
    public static final int FrameFileChecksum = 0x00C4;
    public static final int FrameFileUnlink = 0x00C5;
    public static final int FrameFileMkDir = 0x00C6;
    public static final int FrameFileRename = 0x00C7;

    // -----------------
    // --- error code
    // note: the sdp code range is
    // (code & 0x800) && !(code & 0x80)?
    public static final int ErrorNone = 0x0800;
    /**
     * Errors are 0x800 plus an offset, e.g. ErrorMTU = 0x800 + 10 = 0x80A. Offsets up to 0x7F keep
     * bit 0x80 clear as the range note requires; offset 0x80 would collide with the action range
     * test.
     */
    public static final int ErrorOther = ErrorNone + 1;

    // id frame
    public static final int ErrorBadCookie = ErrorNone + 2;
    public static final int ErrorUnsupportedProtocol = ErrorNone + 3;
    public static final int ErrorUnsupportedCodeVersion = ErrorNone + 4;
    public static final int ErrorDuplicateConnection = ErrorNone + 5;
    public static final int ErrorSyncronization = ErrorNone + 6;
    public static final int ErrorNodeShutdown = ErrorNone + 7;
    public static final int ErrorUnexpectedNode = ErrorNone + 8;
    public static final int ErrorConflictingNode = ErrorNone + 9;
    public static final int ErrorMTU = ErrorNone + 10;

}

// End FrameCode.java
