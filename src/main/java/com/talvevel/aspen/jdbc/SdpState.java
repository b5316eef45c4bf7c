package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.sdp.LinkEventCallback;
import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeType;
import com.talvevel.aspen.sdp.Peer;
import com.talvevel.aspen.sdp.Policy;
import com.talvevel.aspen.sdp.StreamingDataProtocol;
import com.talvevel.aspen.sdp.StreamingDataProtocolImpl;
import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * SDP stack, events, threads related to a particular control node.
 */
public class SdpState
{
    //~ Static fields/initializers ---------------------------------------------

    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    /**
     * Stacks are keyed by "host/name" from makeKey. The map is created lazily, set back to null by
     * disposeAll, and touched only inside static synchronized methods.
     */
    private static HashMap stackMap;

    /**
     * A single notifier is shared by every stack in the JVM. It is created with the first stack
     * and never reset.
     */
    protected static AspenJdbcEventNotifier eventNotifier;

    //~ Instance fields --------------------------------------------------------

    protected String key;
    protected boolean sdpEnabled = false;
    protected Policy policy;
    protected Node driverNode;
    protected Node controlNode;
    protected StreamingDataProtocol sdp;
    /**
     * Count of outstanding acquire calls. The stack is disposed when release brings it back to
     * zero.
     */
    protected int ref=0;

    //~ Initializers -----------------------------------------------------------

    /**
     * Client constructor
     */
    protected SdpState(Node driverNode, String key, Map cnParams)
    {
        this.key = key;
        // With a null driver node no SDP stack is created, so sdp stays null and isEnabled reports
        // false.
        if (driverNode == null) {
            // one driver instance which doesn't use SDP
        } else {
            this.driverNode = driverNode;
            policy = new Policy();
            policy.setNodeType(NodeType.JDBCDriver); // driver node type
            // node does not act as control node
            policy.setListen(false);
            // only accept nodes that have been announced
            policy.setAcceptIncomingUnannouncedNodes(false);

            Object val = cnParams.get("onProtocolErrorThrowException");
            // Only a Boolean value is honoured. Anything else, or a missing entry, means errors
            // throw.
            boolean bool = (val instanceof Boolean) ? ((Boolean) val).booleanValue() : true;
            policy.setOnProtocolErrorThrowException(bool);

            val = cnParams.get("sdpMTU");
            // Zero, a missing entry or a non-Integer value leaves the Policy's own MTU unchanged.
            int sdpMTU = (val instanceof Integer) ? ((Integer) val).intValue() : 0;
            if (sdpMTU > 0) {
                policy.setMTU(sdpMTU);
            }

            val = cnParams.get("sdpPingTimerMs");
            // Only a Long value is read. Otherwise the fixed default timer is used.
            long sdpPingTimerMs = (val instanceof Long) ? ((Long) val).intValue() : 0x0fffffff;

            val = cnParams.get("sdpLinkTimeoutMs");
            long sdpLinkTimeoutMs = (val instanceof Long) ? ((Long) val).intValue() : 0x1fffffff;

            policy.setTimeouts(sdpPingTimerMs, sdpLinkTimeoutMs);

            this.sdp = new StreamingDataProtocolImpl();
            sdp.setPolicy(policy);
            sdp.setWhoAmI(driverNode);
            sdp.startup();
            sdpEnabled = true;
        }
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Gets the SDP stack object
     * @param cnNode control node with host and port
     * @param name databaseName or controlEntityName
     * @return the acquired SdpState, or null if none exists
     */
    public static synchronized SdpState getInstance(Node cnNode, String name)
    {
        // Before the first stack is created, or after disposeAll, there is nothing to find.
        if (stackMap == null) {
            return null;
        }
        // Only the hostname goes into the key, not the port, so two control nodes on one host with
        // the same name share a stack.
        String key = makeKey(cnNode.hostname, name);
        SdpState state = (SdpState) stackMap.get(key);
        if (state != null) {
            // The caller now holds one reference and must balance it with release.
            state.acquire();
        }
        return state;
    }

    /**
     * Gets the SDP stack object, creating if not already present
     * @param cnNode a Node object with host and port
     * @param name databaseName or controlEntityName
     * @return the acquired SdpState
     */
    public static synchronized SdpState getInstance(
        Node cnNode,
        String name,
        Node driverNode,
        Map cnParams)
    {
        SdpState state = null;
        // This re-enters the class lock already held here, which Java allows. It also acquires any
        // stack it finds.
        state = getInstance(cnNode, name);
        if (state == null) {
            String key = makeKey(cnNode.hostname, name);
            if (cnParams == null) {
                cnParams = new HashMap();
            }
            // The constructor has already started the SDP stack before the control node is added.
            state = new SdpState(driverNode, key, cnParams);

            // a single event notifier for the JVM
            if (eventNotifier == null) {
                // This must exist before connectControlNode, which asserts it is non-null.
                eventNotifier = new AspenJdbcEventNotifier();
            }
            state.controlNode = cnNode;

            // This blocks for up to 30 seconds while the class lock is held, so other getInstance
            // and release-to-zero callers wait. A timeout only logs a warning, and the state is
            // still registered and returned. A state without SDP has no control node to connect.
            if (state.sdp != null) {
                state.connectControlNode();
            }

            // singleton to track SdpState objects
            if (stackMap == null) {
                stackMap = new HashMap();
            }
            stackMap.put(key, state);
            // This is the creator's reference, which is balanced by release.
            state.acquire();
        }
        return state;
    }

    /**
     * Adds the control node to the SDP stack and waits up to 30 seconds
     * for it to connect.
     */
    private void connectControlNode()
    {
        // use an event listener to wait for control node connect
        assert eventNotifier != null : "eventNotifier null";
        assert controlNode != null : "controlNode null";
        // The listener is registered before addControlNode so that a connect event raised during
        // that call is not missed.
        AspenJdbcEventNotifier.NodeIdEventListener listener =
            eventNotifier.createEventListener(controlNode.nodeId);
        this.sdp.setLinkEventCallback(eventNotifier);
        boolean connected = false;
        try {
            this.sdp.addControlNode(controlNode);
            // wait for 30 seconds for control node connection
            long now = System.currentTimeMillis();
            // The deadline is fixed once. For example, start at 1000 ms and the loop stops once
            // now reaches 31000 ms, whatever events arrive.
            long later = now + 30000;
            while (!connected && (now < later)) {
                // The remaining wait shrinks on each pass, so the total wait never exceeds 30
                // seconds.
                long timeout = later - now;
                tracer.fine("driver " + this.driverNode.nodeId + " waiting "
                    + timeout + " millis for CN connect");
                Integer event = listener.awaitEvent(timeout);
                // A null result means the wait ended without an event, and the loop rechecks the
                // deadline.
                if (event == null) {
                    // let loop iterate to test timeout
                    tracer.fine("skipping null event");
                } else {
                    switch (event) {
                    case LinkEventCallback.EventPeerData:
                        tracer.fine(
                            "driver " + driverNode.nodeId
                            + " Control Node connected: " + controlNode);
                        // Only this event ends the wait. The others are logged and waiting
                        // continues.
                        connected = true;
                        break;
                    case LinkEventCallback.EventPeerExit:
                        tracer.fine(
                            "driver " + driverNode.nodeId
                            + " Control Node peer exited: " + controlNode);
                        break;
                    case LinkEventCallback.EventPeerNewNode:
                        tracer.fine(
                            "driver " + driverNode.nodeId + " node added: "
                            + controlNode);
                        break;
                    default:
                        tracer.fine(
                            "driver " + driverNode.nodeId
                            + " unexpected Link event=" + event);
                        break;
                    }
                }
                now = System.currentTimeMillis();
                // iterate...
            }
        } catch (InterruptedException e) {
            tracer.warning(
                "driver " + driverNode.nodeId
                + " Control Node connect interrupted: " + controlNode);
            ExceptionUtil.swallow(e, tracer);
            // An interrupt ends the wait early without the timeout warning below.
            return;
        } finally {
            // The listener is removed on every path: connected, timed out or interrupted.
            eventNotifier.removeEventListener(listener);
        }
        if (!connected) {
            tracer.warning(
                "driver " + driverNode.nodeId
                + " Control Node connect timeout: " + controlNode);
        }
    }

    private static String makeKey(String host, String name)
    {
        // For example, host "cn1" and name "db" give the key "cn1/db".
        return host + "/" + name;
    }

    protected static synchronized void removeInstance(SdpState state)
    {
        // The entry is removed by key. The assertion checks that the entry removed was this very
        // object.
        if ((state.key != null) && (stackMap != null)) {
            SdpState removed = (SdpState) stackMap.remove(state.key); 
            assert state == removed : "different state objects";
        }
    }

    public Node getDriverNode()
    {
        return driverNode;
    }

    public Node getControlNode()
    {
        return controlNode;
    }

    public boolean isConnectedControlNode()
    {
        Peer cnPeer = (sdp == null) ? null : sdp.getControlNode();
        return (cnPeer != null && cnPeer.isConnected());
    }

    public boolean isEnabled()
    {
        // This is false when no driver node was given and after dispose has cleared sdp.
        return (sdp != null) && this.sdpEnabled;
    }

    public String toString()
    {
        String sdpStr = (sdp == null) ? "null sdp" : sdp.toString();
        // Keeps the text after the last dot, so "a.b.Impl@1f" becomes "Impl@1f".
        int i = sdpStr.lastIndexOf(".");
        if (i > 0) {
            sdpStr = sdpStr.substring(i + 1);
        }
        return "SdpState[" + key + ",ref=" + ref + "," + sdpStr + ","
            + driverNode + "]";

    }

    public static synchronized void dumpStacks()
    {
        boolean traceFine = tracer.isLoggable(Level.FINE);

        if (stackMap == null) {
            if (traceFine) {
                tracer.fine("driver has no SDP stacks");
            }
        } else {
            if (traceFine) {
                tracer.fine(
                    "driver has " + stackMap.size() +" SDP stack(s):");
                // The keys are copied and sorted so the dump order is stable.
                List list = Arrays.asList(stackMap.keySet().toArray());
                Collections.sort(list);
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    String key = (String) iter.next();
                    SdpState sdp = (SdpState) stackMap.get(key);
                    tracer.fine(sdp.toString());
                }
            }
        }
    }

    /**
     * Synchronised on the instance. getInstance calls this while also holding the class lock.
     */
    public synchronized int acquire()
    {
        return ++ref;
    }

    public int release()
    {
        // The class lock is taken before the instance lock, in the order of getInstance and
        // disposeAll, so a release to zero cannot deadlock with them.
        synchronized (SdpState.class) {
            synchronized (this) {
                assert ( ref > 0) : "unbalanced get/release";
                // The return value is the count left after this release. Releasing past zero is
                // caught only when assertions are enabled.
                int remain = --ref;
                if (ref==0) {
                    if( tracer.isLoggable( Level.FINE)) {
                        tracer.fine("shutting down unreferenced SDP stack: " + this);
                    }
                    // Dispose also removes the entry from the map, so the next getInstance builds
                    // a fresh stack.
                    dispose();
                }
                return remain;
            }
        }
    }
    
    /**
     * Removes this instance from the map and shuts down its SDP stack.
     */
    protected synchronized void dispose()
    {
        // The entry is removed before shutdown so that getInstance stops handing out this stack.
        removeInstance( this);
        if (this.sdp != null) {
            this.sdp.shutdown();
            // Clearing the field makes a repeated dispose skip shutdown and makes isEnabled return
            // false.
            this.sdp = null;
        }
    }

    /**
     * calls shutdown for all existing SdpState (SDP stack) instances,
     * and removes them from the map
     */
    public static synchronized void disposeAll()
    {
        if (stackMap != null) {
            // stats
            int cnt = stackMap.size();
            if (cnt > 0) {
                boolean traceFine = tracer.isLoggable( Level.FINE);
                if( traceFine) {
                    tracer.fine(
                        cnt + " SdpState(s) remain");
                }
                // iterate over a copy of the keys; dispose removes entries
                List keys = Arrays.asList(stackMap.keySet().toArray());
                for (Iterator iter = keys.iterator();
                    iter.hasNext();)
                {
                    String key = (String) iter.next();
                    SdpState state = (SdpState) stackMap.get(key);
                    if (state != null) {
                        if( traceFine) {
                            tracer.finer( "disposing " + state);
                        }
                        // Every stack is disposed whatever its reference count. Holders keep a
                        // reference to a stack that has been shut down.
                        state.dispose();
                    }
                }
            }
            stackMap.clear();
            // Resetting the map to null makes the next getInstance call create a new map.
            stackMap = null;
        }
    }
    /**
     * Loads a class by name, turning a missing class into NoClassDefFoundError with the lookup
     * failure as its cause.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName( className);
        } catch (ClassNotFoundException e) {
            // convert to same error as static reference would
            throw (NoClassDefFoundError) new NoClassDefFoundError()
                .initCause( e);
        }
    }


    static Class sdpStateClass;
}

// End SdpState.java
