package com.talvevel.aspen.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the exceptions the code throws for internal errors, and logs the
 * exceptions it swallows.
 */
public class ExceptionUtil
{
    /**
     * Returns (does not throw) an internal error.
     */
    public static RuntimeException newInternal(String msg)
    {
        return new IllegalStateException("Internal error: " + msg);
    }

    /**
     * Returns (does not throw) an error naming what is not implemented.
     */
    public static RuntimeException needToImplement(Object o)
    {
        return new UnsupportedOperationException("Need to implement: " + o);
    }

    /**
     * An assertion that always runs: throws an internal error when cond is
     * false.
     */
    public static void permAssert(boolean cond, String msg)
    {
        if (!cond) {
            throw newInternal("Assertion failed: " + msg);
        }
    }

    /**
     * Logs an exception that the caller does not pass on.
     */
    public static void swallow(Throwable t, Logger log)
    {
        log.log(Level.FINE, "Discarding exception", t);
    }
}

// End ExceptionUtil.java
