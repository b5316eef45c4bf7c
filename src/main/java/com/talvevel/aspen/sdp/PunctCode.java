package com.talvevel.aspen.sdp;

/**
 * Stream punctuation codes
 */

public class PunctCode 
{
    /**
     * Plain int codes; None (0) means no punctuation.
     */
    public static final int None           = 0;
    public static final int EndOfStream    = 1;
    public static final int TimeConstraint = 2;
}

// End PunctCode.java
