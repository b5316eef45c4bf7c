/*
 * Keeps this node's peer table and runs the protocol lifecycle. startup optionally starts a daemon
 * listener thread, addPeer creates each peer with its own thread, and shutdown stops the listener,
 * asks every peer to shut down and waits until all are closing. Peers are keyed by node id in a
 * synchronized map whose monitor also guards controlNode and is what removePeerCleanup notifies
 * and shutdown waits on. A peer with an unknown id stays out of the map until addPeerNodeIdKnown
 * registers it, so the control node can exist unmapped. Link event and control request callbacks
 * are guarded by this object's own monitor instead.
 */
package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public class StreamingDataProtocolImpl implements StreamingDataProtocol
{
  
  // Data structure for active peers.
  // This is also mutex for overall changes.
  private Map peers = Collections.synchronizedMap(new HashMap());
  // Control node is first added with unknown NodeId
  private PeerImpl controlNode;
  
  private Policy policy;
  private Node whoAmI;
  /**
   * Starts equal to whoAmI; updateWhereAmI replaces it with a copy that differs only in port.
   */
  private Node whereAmI;
  /**
   * Null unless policy.listen was true at startup; shutdown skips the listener when null.
   */
  private Listener listener;
  private LinkEventCallback linkEventCallback;
  private ControlProtocolRequestCallback controlProtocolRequestCallback;
  private static Logger tracer = AspenClientTrace.getStreamingDataProtocolTracer();
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#startup()
 */
  public void startup()
  {
    // setPolicy and setWhoAmI must have been called first.
    assert(policy != null);
    assert(whoAmI != null);
    tracer.info("Starting Streaming Data Protocol (SDP). "+
        "NodeId="+whoAmI.nodeId+" port="
      +whoAmI.port+" "+"starting listener: "+policy.listen);
    if (policy.listen) {
      listener = new Listener(this);
      Thread t = new Thread(listener);
      // A daemon thread does not keep the JVM alive; shutdown stops it through listener.shutdown
      // and listener.join.
      t.setDaemon(true);
      t.start();
    }
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#setPolicy(com.talvevel.aspen.sdp.Policy)
 */
  public void setPolicy(Policy policy)
  {
    // Policy can be set only once, which is checked only when assertions are enabled.
    assert this.policy == null;
    this.policy = policy;
  }

  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#getPolicy()
 */
  public Policy getPolicy()
  {
    return policy;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#setWhoAmI(com.talvevel.aspen.sdp.Node)
 */
  public void setWhoAmI(Node node)
  {
    assert whoAmI == null;
    assert whereAmI == null;
    // An empty hostname is replaced by the local address from Transport, keeping the id and port.
    if ("".equals(node.hostname)) {
      node = new Node(node.nodeId, Transport.localAddress(), node.port);
    }
    whoAmI = node;
    whereAmI = node;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#getWhoAmI()
 */
  public Node getWhoAmI()
  {
    return whoAmI;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#getWhereAmI()
 */
  public Node getWhereAmI()
  {
    return whereAmI;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#addPeer(com.talvevel.aspen.sdp.Node, boolean)
 */
  public Peer addPeer(Node node, boolean connect)
  {
    tracer.finer("Adding Peer "+node);
    synchronized (peers) {
      PeerImpl peer = (PeerImpl)peers.get(node.nodeId);
      // A known id already in the table returns the existing peer; the new node's other fields are
      // ignored.
      if (peer != null) {
        // if dup, I'm using the key and don't override node
        return peer;
      } else {
        
        // new peer threads are 1-1 with peer objects
        
        peer = new PeerImpl(this, node, connect);
        // A peer with an unknown id is created and started but not stored; addPeerNodeIdKnown
        // registers it once its id is known.
        if (!node.nodeId.isUnknown()) {
          addPeerNodeIdKnown(peer);
        }
        
        // start the peer's own thread
        new Thread(peer).start();

        return peer;
      }
    }
  }
  
  public void addPeerNodeIdKnown(PeerImpl peer)
  {
    // A peer carrying this node's own id is logged as severe and never stored.
    if (!peer.getRemoteNode().nodeId.equals(whoAmI.nodeId)) {
      synchronized (peers) {
        // put replaces any peer already stored under the same id.
        peers.put(peer.getRemoteNode().nodeId, peer);
        peer.setIdString();
      }
    } else {
      tracer.severe("adding own peer!!! "+peer+" at "+ peer.getRemoteNode().nodeId);
    }
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#removePeer(com.talvevel.aspen.sdp.NodeId)
 */
  public boolean removePeer(NodeId nodeId)
  {
    tracer.finer("Removing Peer "+nodeId);
    assert !nodeId.isUnknown();
    synchronized (peers) {
      PeerImpl peer = (PeerImpl)peers.get(nodeId);
      if (peer == null) {
        tracer.finer("Removing Peer "+nodeId+" not found");
        return false;
      }
      
      assert(peer.getRemoteNode().nodeId.equals(nodeId)) :  ""+(peer.getRemoteNode().nodeId+" doesn't equal "+nodeId);
      // removePeerCleanup requires the peer to be closing already and wakes shutdown's wait on the
      // same map.
      removePeerCleanup(peer);

      if (controlNode == peer) {
        tracer.finest("Removing Peer "+nodeId+" is control node");
        controlNode = null;
      }
      peers.remove(peer.getRemoteNode().nodeId);
    }
    // The event is published after the table lock is released, under this object's own monitor.
    publishLinkEvent(nodeId, LinkEventCallback.EventPeerRemoved);
    tracer.finest("Removing Peer "+nodeId+" removed");
    return true;
  }

  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#removePeer(com.talvevel.aspen.sdp.Peer)
 */
  public boolean removePeer(Peer peer)
  {
    tracer.finer("Removing Peer ptr:");
    NodeId nodeId = peer.getRemoteNode().nodeId;
    // Known ids go through the id-based removal; for an unknown id only the control node is
    // handled, since such a peer is not in the table, and no link event is published.
    if (!nodeId.isUnknown()) {
      return removePeer(nodeId);
    }
    
    synchronized (peers) {
      if (peer == controlNode) {
        tracer.finest("Removing Peer ptr: control node");
        controlNode = null;
        removePeerCleanup(peer);
        return true;
        
      }
    }
    
    tracer.finest("Removing Peer ptr: not found");
    return false;
  }
  
  private void removePeerCleanup(Peer peer)
  {
    assert(peer.isClosing());
    // Called only with the map's lock held, which notifyAll requires; it wakes shutdown's loop to
    // re-check whether all peers are closing.
    peers.notifyAll();
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#getPeer(com.talvevel.aspen.sdp.NodeId)
 */
  public Peer getPeer(NodeId nodeId)
  {
    synchronized (peers) {
      // Returns null for an id not in the table, including any peer still waiting for its id.
      return (PeerImpl)peers.get(nodeId);
    }
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#getControlNode()
 */
  public Peer getControlNode()
  {
    synchronized (peers) {
      return controlNode;
    }
  }
  

  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#addControlNode(com.talvevel.aspen.sdp.Node)
 */
  public void addControlNode(Node node)
  {
    tracer.finer("Adding Control Node "+node);
    synchronized (peers) {
      // Only one control node at a time; removePeer clears it so another can be added.
      if (controlNode != null) {
        throw new RuntimeException("Control node already set");
      }
      // addPeer re-enters the same map lock; if the id is already stored, the existing peer
      // becomes the control node.
      controlNode = (PeerImpl)addPeer(node, true);
    }
  }
  
  public synchronized void setLinkEventCallback(LinkEventCallback linkEventCallback)
  {
    this.linkEventCallback = linkEventCallback;
  }
  
  public synchronized void publishLinkEvent(NodeId peer, int code)
  {
    tracer.finer("Link Event "+peer+" "+code+"");
    // The callback runs while this object's monitor is held, so setLinkEventCallback waits for any
    // event in progress.
    assert(code >= LinkEventCallback.EventLowestEventValue && code <= LinkEventCallback.EventHighestEventValue);
    if (linkEventCallback != null) {
      linkEventCallback.callbackLinkEvent(peer, code);
    }
  }
  
  public synchronized void setControlProtocolRequestCallback(ControlProtocolRequestCallback controlProtocolRequestCallback)
  {
    this.controlProtocolRequestCallback = controlProtocolRequestCallback;
  }

  public synchronized ControlProtocolRequestCallback getControlProtocolRequestCallback()
  {
    return controlProtocolRequestCallback;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#updateWhereAmI(int)
 */
  public void updateWhereAmI(int newPortNumbr)
  {
    // Built from whoAmI rather than whereAmI, so only the port ever differs from the identity.
    Node newNode = new Node(whoAmI.nodeId, whoAmI.hostname, newPortNumbr);
    whereAmI = newNode;
  }
  
  /* (non-Javadoc)
 * @see com.talvevel.aspen.sdp.StreamingDataProtocol#shutdown()
 */
  public void shutdown()
  {
    String id = " NodeId="+whoAmI.nodeId;
    tracer.info("SDP shutdown()"+id);
    // The listener is stopped and joined before any peer is shut down; an interrupt while joining
    // is logged and shutdown carries on.
    if (listener != null) {
      listener.shutdown();
      tracer.finest("SDP shutdown() Waiting for listener to join"+id);
      try {
        listener.join();
      } catch (InterruptedException e) {
        tracer.finer("SDP shutdown() Interrupted while waiting for listener to join"+id);
      }
    }
    int traceTimeoutMs = 10;
    PeerImpl unmapped = null;
    synchronized (peers) {
      Iterator i = peers.values().iterator();
      while (i.hasNext()) {
        PeerImpl peer = (PeerImpl)i.next();
        tracer.finest("SDP shutdown() Shutdown peer "
            +peer.getRemoteNode()+" "+id);
        // Each mapped peer is asked to shut down while the map lock is held.
        peer.shutdown();
      }
      // A control node added with an unknown id is not in the map until its link opens.
      if (controlNode != null && !peers.containsValue(controlNode)) {
        unmapped = controlNode;
      }
    }
    if (unmapped != null) {
      // The unmapped control node is shut down after the map lock is released.
      unmapped.shutdown();
    }
    // wait, with a growing timeout, until every peer is closing
    for (;;) {
      synchronized (peers) {
        if (peersAreClosed() && (unmapped == null || unmapped.isClosing())) {
          break;
        } else {
          tracer.finer("SDP shutdown() Waiting for peers to exit"+id);
          try {
            peers.wait(traceTimeoutMs);
            traceTimeoutMs += 10;
          } catch (InterruptedException e) {
            tracer.finer("SDP shutdown() Waiting for peers ingore interrupt");
          }
        }
      }
    }
    tracer.info("SDP shutdown() finished"+id);
    // Identity is cleared only after all peers are closing; setWhoAmI's assertions then allow a
    // new identity to be set.
    whereAmI = null;
    whoAmI = null;
  }
  
  private boolean peersAreClosed()
  {
    // Iterating a synchronized map's view needs the map lock, which shutdown, the only caller of
    // this private method, holds.
    Iterator it = peers.values().iterator();
    while (it.hasNext()) {
      PeerImpl peer = (PeerImpl)it.next();
      if (!peer.isClosing()) {
        return false;
      }
    }
    return true;
  }
}
