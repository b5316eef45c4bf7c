/*
 * Runs StandInControlNode's main once per class in a child JVM, on two ports chosen in this JVM,
 * and writes its combined output to a temp file. Each test polls that file for the "Network ready"
 * line before asserting on it or launching a client program in another JVM with the same class
 * path and -ea. The client's exit status and printed finish line are then checked. After the last
 * test, the node process is destroyed.
 */
package com.talvevel.aspen.test.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvevel.aspen.server.StandInControlNode;
import com.talvevel.aspen.server.StandInTestSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The programs as a user runs them: the stand-in control node's main with its ports given as
 * system properties, and ClientApp1 and ClientApp2 against it, each in a JVM of its own with
 * assertions on.
 */
public class ClientAppsTest
{
    private static int rmiPort;
    private static int sdpPort;
    private static File standInOutput;
    private static Process standIn;

    @BeforeClass
    public static void startStandIn()
        throws Exception
    {
        // The ports are picked here rather than by the child, so the tests know them when they
        // build client URLs and the expected ready line.
        rmiPort = StandInTestSupport.freePort();
        sdpPort = StandInTestSupport.freePort();
        standInOutput = File.createTempFile("standin", ".out");
        standInOutput.deleteOnExit();
        // The merged output goes to the file, which awaitReady re-reads; start() returns at once,
        // without waiting for the node to be ready.
        standIn = java(
            "-Dstandin.rmiPort=" + rmiPort, "-Dstandin.sdpPort=" + sdpPort,
            "-Dstandin.host=127.0.0.1", StandInControlNode.class.getName())
            .redirectOutput(standInOutput).start();
    }

    @AfterClass
    public static void stopStandIn()
        throws Exception
    {
        standIn.destroy();
        // The wait is bounded, so teardown cannot hang if the process is slow to end after
        // destroy.
        standIn.waitFor(10, TimeUnit.SECONDS);
    }

    private static ProcessBuilder java(String... args)
    {
        List<String> command = new ArrayList<String>();
        // Children use the same Java installation as the test JVM.
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-ea");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        // Caller arguments follow the class path, so any -D options must come before the main
        // class name, as startStandIn passes them.
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout puts a failing child's stack trace in the same file, and so
        // in the assertion messages.
        return new ProcessBuilder(command).redirectErrorStream(true);
    }

    /**
     * Returns the stand-in's "Network ready" line once it printed it.
     */
    private static String awaitReady()
        throws Exception
    {
        // Each pass re-reads the whole file; the loop ends only by returning the line, by the
        // isAlive assertion failing, or by the calling test's timeout.
        for (;;) {
            for (String line
                : Files.readAllLines(standInOutput.toPath(), StandardCharsets.UTF_8))
            {
                if (line.startsWith("Network ready")) {
                    return line;
                }
            }
            // The liveness check comes after the scan, so a ready line printed just before the
            // process died is still found.
            assertTrue("stand-in exited", standIn.isAlive());
            Thread.sleep(100);
        }
    }

    /**
     * Runs a client program against the stand-in and returns what it printed, once it exited
     * with status 0.
     */
    private static String runClient(String... args)
        throws Exception
    {
        awaitReady();
        File output = File.createTempFile("client", ".out");
        output.deleteOnExit();
        Process p = java(args).redirectOutput(output).start();
        // waitFor returns false after 90 seconds, which fails here before the 120-second test
        // timeout stops the test.
        assertTrue("still running", p.waitFor(90, TimeUnit.SECONDS));
        String text = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
        // The client's output is the failure message, so a nonzero exit shows what the client
        // printed.
        assertEquals(text, 0, p.exitValue());
        return text;
    }

    @Test(timeout = 60000)
    public void standInStartsOnTheConfiguredPorts()
        throws Exception
    {
        assertEquals(
            "Network ready: RMI port " + rmiPort + ", SDP port " + sdpPort + ".",
            awaitReady());
    }

    @Test(timeout = 120000)
    public void clientApp1RunsTheDefaultQuery()
        throws Exception
    {
        String out = runClient(
            ClientApp1.class.getName(), "jdbc:talvevel://127.0.0.1:" + rmiPort);
        assertTrue(out, out.contains("ClientApp1 finish, status=0"));
    }

    @Test(timeout = 120000)
    public void clientApp1RunsTwoQueries()
        throws Exception
    {
        String out = runClient(
            ClientApp1.class.getName(), "jdbc:talvevel://127.0.0.1:" + rmiPort,
            "SELECT NAME FROM SALES.EMPS WHERE ACTIVE",
            "SELECT * FROM SALES.DEPTS");
        assertTrue(out, out.contains("ClientApp1 finish, status=0"));
    }

    @Test(timeout = 120000)
    public void clientApp2RunsThreeThreads()
        throws Exception
    {
        String out = runClient(
            ClientApp2.class.getName(),
            "jdbc:talvevel://127.0.0.1:" + rmiPort + ";threads=3");
        // The n=3 in the finish line reflects the threads=3 parameter appended to the URL.
        assertTrue(out, out.contains("ClientApp2 [n=3] finish, status=0"));
    }
}

// End ClientAppsTest.java
