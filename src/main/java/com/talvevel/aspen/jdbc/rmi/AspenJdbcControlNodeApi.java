package com.talvevel.aspen.jdbc.rmi;

import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.NodeId;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Control node service interface needed by the Aspen JDBC "thin"
 * client/driver
 */

public interface AspenJdbcControlNodeApi extends Remote
{
    /**
     * RMI name of this API in the control node service registry
     */
    static final public String REGISTRYNAME = "AspenJdbcControlNodeAPI";

    /**
     * Port number of the control node service registry
     */
    static final public int REGISTRYPORT = 5435;

    /**
     * Creates an id for a new node, given the control node external hostname
     */
    NodeId createNodeId(String cnRealHostname, String databaseName, String role) throws RemoteException;

    /**
     * @return control node structure for the control node.
     */
    Node getControlNode() throws RemoteException;
    
    /**
     * @return map of control node parameters
     */
    Map getControlNodeParams() throws RemoteException;
}
// End AspenJdbcControlNodeApi.java
