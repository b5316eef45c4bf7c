package com.talvevel.aspen.sdp;

import java.io.Serializable;

/**
 * A Stream Data Protocol node: its NodeId and listener address
 */
public class Node
    implements Serializable
{
    ////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////

    private static final long serialVersionUID = 1835968390897069281L;

    public NodeId nodeId;            // Which node
    public final String hostname;    // Use this Hostname if required
    public final int port;  //  this port if needed


    ////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////

    // Parses the form produced by toString()
    public Node (String serializedNode)
        throws Exception
    {
        // Expected form is "NodeId=<uuid> <hostname>:<port>". The asserts only run with assertions
        // enabled; otherwise malformed input fails in substring, the UUID parse or parseInt.
        assert (serializedNode.startsWith("NodeId="));

        int spaceIndex = serializedNode.indexOf(" ");
        // The last colon is used, so a hostname that itself contains colons stays whole.
        int colonIndex = serializedNode.lastIndexOf(":");

        assert (spaceIndex != -1);
        assert (colonIndex != -1);

        // 7 is the length of "NodeId=".
        String nodeIdStr = serializedNode.substring(7, spaceIndex);

        nodeId = new NodeId(nodeIdStr);

        hostname = serializedNode.substring(spaceIndex + 1, colonIndex);
        port = Integer.parseInt(serializedNode.substring(colonIndex + 1));
    }


    // Full Tuple Constructor
    public Node (NodeId nodeId, String hostname, int port)
    {
        this.nodeId = nodeId;
        this.hostname = hostname;
        this.port = port;
    }


    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////


    public String toString()
    {
	return "NodeId=" + nodeId + " " + hostname + ":" + port;
    }

    /**
     * nodeId drives equals and hashCode. Changing it while the Node sits in a hash-based
     * collection makes the Node unfindable there.
     */
    public void setNodeId(NodeId nodeId)
    {
        this.nodeId = nodeId;
    }


    public boolean equals (Object o)
    {
	if (o == this) {
	    return true;
	}

	if (o == null) {
	    return false;
	}

	if (getClass() != o.getClass()) {
	    return false;
	}

	Node n = (Node) o;

        // hostname/port do not factor into equals()

	return nodeId.equals (n.nodeId);
    }

    // hashCode() must agree with equals(), so it is based on nodeId only.

    public int hashCode()
    {
	return nodeId.hashCode();
    }

}


// End Node.java
