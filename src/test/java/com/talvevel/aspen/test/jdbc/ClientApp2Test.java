/*
 * Checks that ClientApp2.processParams removes a threads=N parameter from a driver URL, stores N
 * in the static maxThreads and leaves the other parameters in order. Because maxThreads is static
 * and shared by every test in the JVM, an @After hook resets it after each test.
 */
package com.talvevel.aspen.test.jdbc;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * ClientApp2 takes its thread count off the driver URI.
 */
public class ClientApp2Test
{
    @After
    public void resetThreads()
    {
        // Without this reset, the value 2 from takesThreadsOffTheUrl would leak into
        // leavesUrlsWithoutThreadsAlone, which asserts 1.
        ClientApp2.maxThreads = 1;
    }

    @Test
    public void takesThreadsOffTheUrl()
    {
        assertEquals(
            "jdbc:talvevel://host:5435;user=sa",
            ClientApp2.processParams(
                "jdbc:talvevel://host:5435;threads=3;user=sa"));
        assertEquals(3, ClientApp2.maxThreads);
        // Only the parameter is removed, not the separator before it, so
        // "jdbc:talvevel:;threads=2" becomes "jdbc:talvevel:;".
        assertEquals(
            "jdbc:talvevel:;",
            ClientApp2.processParams("jdbc:talvevel:;threads=2"));
        assertEquals(2, ClientApp2.maxThreads);
    }

    @Test
    public void leavesUrlsWithoutThreadsAlone()
    {
        assertEquals(
            "jdbc:talvevel:", ClientApp2.processParams("jdbc:talvevel:"));
        assertEquals(
            "jdbc:talvevel:;user=sa",
            ClientApp2.processParams("jdbc:talvevel:;user=sa"));
        assertEquals(1, ClientApp2.maxThreads);
    }
}

// End ClientApp2Test.java
