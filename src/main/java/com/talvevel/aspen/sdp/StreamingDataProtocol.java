/*
 * Contract for a node's streaming data protocol endpoint: set policy and identity, call startup,
 * manage peers and the single control node, route link events and control requests to registered
 * callbacks, then shut down.
 */
package com.talvevel.aspen.sdp;

public interface StreamingDataProtocol
{

  public abstract void startup();

  public abstract void setPolicy(Policy policy);

  public abstract Policy getPolicy();

  public abstract void setWhoAmI(Node node);

  public abstract Node getWhoAmI();

  /**
   * Address the node is reachable at; updateWhereAmI may change its port while getWhoAmI keeps the
   * original.
   */
  public abstract Node getWhereAmI();

  public abstract Peer addPeer(Node node, boolean connect);

  public abstract void addPeerNodeIdKnown(PeerImpl peer);

  public abstract boolean removePeer(NodeId peer);

  public abstract boolean removePeer(Peer peer);

  public abstract Peer getPeer(NodeId nodeId);

  public abstract Peer getControlNode();

  public abstract void addControlNode(Node node);

  public abstract void setLinkEventCallback(LinkEventCallback callback);

  public abstract void publishLinkEvent(NodeId peer, int code);

  public abstract void setControlProtocolRequestCallback(
      ControlProtocolRequestCallback cb);

  public abstract ControlProtocolRequestCallback getControlProtocolRequestCallback();

  public abstract void updateWhereAmI(int newPortNumbr);

  public abstract void shutdown();

}
