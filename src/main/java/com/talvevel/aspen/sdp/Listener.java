package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Stream Data Protocol incoming TCP/IP socket connection listener
 */
class Listener implements Runnable
{
    /**
     * Constructor for Listener.
     *
     * @param sdp the owning StreamingDataProtocol instance
     */
    public Listener(StreamingDataProtocol sdp) {
        this.sdp = sdp;

        myThread = null;
        shuttingDown = false;

        // Get Parameters from SDP
        port = sdp.getWhoAmI().port;
        // Copied once here, so a later Policy change does not affect a running Listener. It bounds
        // how long run2 can sit in select before it rechecks shuttingDown.
        popoutMs = sdp.getPolicy().tcpListenerSystemCallPopoutMs;
        tracer.finest ("sdp.Listener() "+port );
    }


    /**
     * Transfer accepted connections from listener thread to new threads
     */
    private void run2()
        throws IOException
    {
        tracer.finest ("sdp.Listener:run2() "+port);

        selector = Selector.open();
        // listenS must already be non-blocking, which setupListenerSocket sees to; otherwise
        // register throws IllegalBlockingModeException.
        SelectionKey listenKey =
            listenS.register(selector, SelectionKey.OP_ACCEPT);

        for (;;)
        {
            if (shuttingDown) {
                tracer.finest ("sdp.Listener: "+
                               "Graceful shutdown from run2 "+port);
                return;
            }

            // Returns after popoutMs (default 10000 ms) even with no connections, so the
            // shuttingDown flag is still polled. The interrupt from shutdown also wakes select
            // early.
            int ready = selector.select (popoutMs);
            if (ready == 0)
            {
                continue;
            }

            Set keys = selector.selectedKeys();
            Iterator i = keys.iterator();

            while (i.hasNext())
            {
                SelectionKey key = (SelectionKey) i.next();
                // The key must be removed from the selected set; otherwise it stays selected and
                // is handled again on the next pass.
                i.remove();

                // Any unexpected key ends run2. run then closes the listening socket, so this node
                // stops accepting connections.
                if (! key.isValid()) {
                    tracer.severe ("sdp.Listener: Invalid key?");
                    return;
                }

                if (! key.isAcceptable()) {
                    tracer.severe ("sdp.Listener: Not acceptable key?");
                    return;
                }

                if (key != listenKey) {
                    tracer.severe ("sdp.Listener: Key not listenKey");
                    return;
                }

                tracer.finest ("sdp.Listener: incoming "+port);

                // Each accepted connection gets its own Link on a daemon thread, so open links
                // never keep the JVM alive.
                Link link = new Link (sdp, listenS.accept());
                Thread t = new Thread(link);
                t.setDaemon (true);
                t.start();
            }
        }
    }


    /**
     * Generate and configure a new ServerSocketChannel
     */
    private void setupListenerSocket()
        throws java.io.IOException
    {
        tracer.finest ("sdp.Listener:setupListenerSocket() " + port);

        listenS = ServerSocketChannel.open();

        // Must be set before bind to take effect. It lets a restarted listener rebind a port still
        // held in TIME_WAIT.
        listenS.socket().setReuseAddress (true);

        // Pass port = 0 to get any port number
        try {
            if (port > 0) {
                listenS.socket().bind(new InetSocketAddress(port));
            } else {
                // A null address binds an ephemeral port. The chosen port is published back to sdp
                // and put in the thread name. setName needs myThread, so this path only works when
                // called from run().
                listenS.socket().bind(null);
                port = listenS.socket().getLocalPort();
                sdp.updateWhereAmI (port);
                setName();
            }
        } catch (SocketException ex) {
            tracer.severe ("sdp.Listener: socket "+port+" already in use. "+
                           "(Check for a duplicate instance of this program.)");
            tracer.severe (ex.toString());
            // Rethrown so that run() sleeps tcpListenFailSleepMs and retries.
            throw ex;
        }

        listenS.configureBlocking(false);

        tracer.info ("sdp.Listener: Listening on port "+port);
    }



    /**
     * Close the listening socket
     */
    private void closeListenerSocket()
    {
        tracer.finest ("sdp.Listener: " +
                       "closeListenerSocket() " + port);

        try
        {
            // Tolerates a socket that was never opened or is already closed.
            if ((listenS != null) &&
                listenS.isOpen())
            {
                tracer.finest ("sdp.Listener: " +
                               "closeListenerSocket() isOpen. " +
                               "call close() " + port);
                listenS.close();
            }
            // The selector run2 opened, if any, goes with the socket.
            if (selector != null) {
                selector.close();
            }
        }
        catch (java.io.IOException iex)
        {
            tracer.warning ("sdp.Listener: " +
                            "Problem closing listener socket " + port);
            iex.printStackTrace();
        }
    }


    /**
     * Name the listener thread after this node and port
     */
    private void setName()
    {
        myThread.setName ("sdp.Listener:"+
                          sdp.getWhoAmI().nodeId.toShortString() + ":" + port);
    }


    /**
     * Object instance execution
     */
    public void run() {
        // Recorded first, because setName, shutdown and join all use myThread.
        myThread = Thread.currentThread();
        myThread.setPriority (sdp.getPolicy().listenerPriority);
        setName();
        tracer.finer ("sdp.Listener: run() "+port);

        //
        // First step, setup the Listening TCP/IP socket,
        // retrying after a pause until it succeeds or
        // shutdown is requested.
        //
        while (!shuttingDown) {
            try {
                setupListenerSocket();
                break;
            } catch (java.io.IOException iex) {
                tracer.severe ("sdp.Listener: "+
                               "Caught setupListenerSocket() " + port+" IOException "+iex);
                iex.printStackTrace();
                // The failed channel is closed before the next try opens a new one.
                closeListenerSocket();
                    try {
                        // An interrupt from shutdown ends the sleep early, and the loop condition
                        // then sees shuttingDown.
                        Thread.sleep (sdp.getPolicy().tcpListenFailSleepMs);
                    } catch (java.lang.InterruptedException iex2) {
                    }
            }
        }


        //
        // Second step, listen for and handle TCP/IP connections
        //
        try {
            // A shutdown while setup kept failing leaves no listening socket, so run2 is skipped.
            if (!shuttingDown) {
                run2();
            }
        } catch (ClosedByInterruptException cbie) {
            // An interrupt during a channel operation closes the channel and raises this. It is
            // the expected exit after shutdown.
            tracer.fine ("sdp.Listner: Caught run2() " + port+
                (" closing, probably thread exit ") + cbie);
        } catch (java.io.IOException iex) {
            tracer.severe ("sdp.Listener: Caught run2() " + port+" IOException "+iex+
                (" Will Exit") );
            iex.printStackTrace();
        }


        // Third Step, close the listening socket
        closeListenerSocket();

        tracer.finer ("sdp.Listener: run() ____exit "+port);
    }


    /**
     * Signal this Object instance to close down
     */
    void shutdown()
    {
        tracer.finer ("sdp.Listener: shutdown() "+port);
        // Set before the interrupt so the woken thread sees the flag.
        shuttingDown = true;
        if (myThread != null) {
            myThread.interrupt();
        }
    }


    /**
     * Wait for thread to finish
     */
    public void join()
        throws InterruptedException
    {
        // Before run() has started myThread is null and there is nothing to wait for: run() then
        // sees shuttingDown and opens no socket.
        while (myThread != null && myThread.isAlive()) {
            myThread.join();
        }
    }


    // Private Data
    private final StreamingDataProtocol sdp;     // The StreamingDataProtocol instance
                                                 // which contains all existing Peers

    private int                      port;            // The port we listen on, no host interface spec
    private ServerSocketChannel      listenS;         // The socket
    private Selector                 selector;        // run2's selector for the socket
    private static Logger            tracer = AspenClientTrace.getStreamingDataProtocolTracer();

    private Thread                   myThread;
    private boolean                  shuttingDown;
    private long                     popoutMs;
}
