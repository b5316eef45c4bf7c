package com.talvevel.aspen.sdp;

/**
 * FrameHeader is the base class for all SDP messages sent over an established and initialized SDP
 * link.
 */
class FrameHeader
{

    //~ Instance fields --------------------------------------------------------

    // frame code (see FrameCode)
    public int frameCode;

    // the interpretation of the next fields depends on the frame code

    // usually payload length
    public int f2;

    // usually id
    public int f3;

    /**
     * Has no fixed meaning. Like f2 and f3, its use depends on frameCode.
     */
    public int f4;
}

// End FrameHeader.java
