/*
 * Fans link events out to per-client queues. callbackLinkEvent looks up the list registered for
 * the event's node and appends the event to every queue in it, waking any thread that waits on
 * that queue. createEventListener adds a fresh queue to a node's list, creating the list on first
 * use, and removeEventListener takes it out again. Every change to nodeListeners, and every
 * delivery, happens under its lock. A client polls its own queue with awaitEvent or
 * awaitNodeEvent, which hand back events oldest first.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.sdp.LinkEventCallback;
import com.talvevel.aspen.sdp.NodeId;
import com.talvevel.aspen.trace.AspenClientTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Class to forward link events to clients.
 * <p>
 * Each client creates a listener for a node, on which they perform an
 * <code>await</code> operation; events are filtered per watched node.
 * Multiple listeners interested in a single node's events is handled here.
 *
 */
public class AspenJdbcEventNotifier implements LinkEventCallback
{
    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();
    
    /**
     * Maps each NodeId to an ArrayList of ListenerQueue objects, and a list is kept even after its
     * last listener is removed.
     */
    protected final HashMap nodeListeners = new HashMap(17);

    public AspenJdbcEventNotifier()
    {
    }

    public void callbackLinkEvent(NodeId id, int event)
    {
        // The name is used only in the trace message, and events with unknown codes are still
        // delivered.
        String eventname = "<unknown>";
        switch (event) {
        case EventPeerData:
            eventname = "PeerData";
            break;
        case EventPeerExit:
            eventname = "PeerExit";
            break;
        case EventPeerNewNode:
            eventname = "PeerNewNode";
            break;
        default:
            eventname = "<unknown>";
        }
        tracer.finer("AspenJdbcEventNotifier: node "
            + id.toString()
            + ", event "
            + event
            + " ("
            + eventname
            + ")");
        synchronized (nodeListeners) {
            // Events for a node that has no registered list are traced and then dropped.
            ArrayList listeners = (ArrayList) nodeListeners.get(id);
            if (listeners != null) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ListenerQueue e = (ListenerQueue) it.next();
                    e.addEvent(id, event);
                }
            }
        }
    }

    public NodeIdEventListener createEventListener(NodeId nodeId)
    {
        ArrayList listeners;
        synchronized (nodeListeners) {
            if (!nodeListeners.containsKey(nodeId)) {
                listeners = new ArrayList(17);
                nodeListeners.put(nodeId, listeners);
            } else {
                listeners = (ArrayList) nodeListeners.get(nodeId);
            }
        }
        assert (listeners != null);

        NodeIdEventListener rc;
        synchronized (nodeListeners) {
            // Each call gets its own queue, so several clients watching one node each receive
            // every event. The list is changed under the lock that delivery holds.
            rc = new ListenerQueue(nodeId);
            listeners.add(rc);
        }
        return rc;
    }

    public void removeEventListener(NodeIdEventListener curListener)
    {
        ArrayList listeners;
        // The cast means that only listeners returned by createEventListener can be passed here.
        ListenerQueue listenerq = (ListenerQueue) curListener;
        synchronized (nodeListeners) {
            if (!nodeListeners.containsKey(listenerq.getNodeId())) {
                tracer.warning(
                    "AspenJdbcEventNotifier - can't find listener node "
                    + listenerq.getNodeId().toString());
                return;
            }

            listeners = (ArrayList) nodeListeners.get(listenerq.getNodeId());
        }

        assert (listeners != null);

        synchronized (nodeListeners) {
            int pos = listeners.indexOf(listenerq);
            listeners.remove(pos);
        }
    }

    private class ListenerQueue implements NodeIdEventListener
    {
        /**
         * Holds pending NodeIdEvent objects in arrival order, and its own monitor guards the list
         * and also serves for wait and notify.
         */
        private final ArrayList events = new ArrayList(17);
        private final NodeId watchNode;

        public ListenerQueue(NodeId watch)
        {
            watchNode = watch;
        }

        public void addEvent(NodeId id, int event)
        {
            synchronized (events) {
                events.add(new NodeIdEvent(id, event));
                events.notifyAll();
            }
        }

        public NodeId getNodeId()
        {
            return watchNode;
        }

        /**
         * Returns the oldest queued event for the watched node, and waits at most millisecs only
         * when the queue is empty, where a value of 0 waits until notified, as Object.wait defines
         * it.
         */
        public NodeIdEvent awaitNodeEvent(long millisecs)
            throws InterruptedException
        {
            {
                // if any pre-existing events, retrieve one
                synchronized (events) {
                    while (!events.isEmpty()) {
                        NodeIdEvent e = (NodeIdEvent) events.remove(0);
                        // Queued events for any other node are removed and discarded.
                        if (e.nodeId.equals(watchNode)) {
                            return e;
                        }
                    }
                }
            }

            try {
                synchronized (events) {
                    // An event added between the first check and this wait is found by the
                    // check below without waiting. A wakeup with no matching event returns null
                    // early.
                    if (events.isEmpty()) {
                        events.wait(millisecs);
                    }
                }
            } catch (InterruptedException ie) {
                tracer.warning("event wait interrupted");
                ie.fillInStackTrace();
                throw ie;
            } catch (Exception e) {
                // A negative timeout makes Object.wait throw IllegalArgumentException, which lands
                // here and is rethrown as an Error.
                e.printStackTrace();
                throw new Error("event wait failed", e);
            }

            synchronized (events) {
                while (!events.isEmpty()) {
                    NodeIdEvent e = (NodeIdEvent) events.remove(0);
                    if (e.nodeId.equals(watchNode)) {
                        return e;
                    }
                }
            }

            // timeout
            return null;
        }

        public Integer awaitEvent(long timeoutMs)
            throws InterruptedException
        {
            // Returns only the event code, boxed, or null if awaitNodeEvent timed out.
            NodeIdEvent ev = awaitNodeEvent(timeoutMs);
            if (ev != null) {
                return new Integer(ev.event);
            }
            return null;
        }
    }

    public interface NodeIdEventListener
    {
        Integer awaitEvent(long millisecsTimeout)
            throws InterruptedException;

        NodeIdEvent awaitNodeEvent(long millisecsTimeout)
            throws InterruptedException;

    }
    
    /**
     * Plain holder with public mutable fields, and as a non-static inner class each instance keeps
     * a reference to its notifier.
     */
    public class NodeIdEvent
    {
        public NodeId nodeId;
        public int event;

        public NodeIdEvent(NodeId nodeId, int event)
        {
            this.nodeId = nodeId;
            this.event = event;
        }
    }
}
