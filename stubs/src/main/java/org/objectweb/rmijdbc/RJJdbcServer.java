/*
 * Stand-in for the server settings class of the RMI JDBC library, which no
 * registry serves: only the three static fields RJRefServer exports itself with.
 */
package org.objectweb.rmijdbc;

import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

/**
 * Export settings of the server objects. The defaults (port 0, no socket
 * factories) export on an anonymous port with plain sockets.
 */
public class RJJdbcServer {
    /** port the server objects are exported on; 0 picks any free port */
    public static int rmiJdbcListenerPort = 0;

    /** client socket factory of the exported objects, or null for plain sockets */
    public static RMIClientSocketFactory rmiClientSocketFactory = null;

    /** server socket factory of the exported objects, or null for plain sockets */
    public static RMIServerSocketFactory rmiServerSocketFactory = null;
}
