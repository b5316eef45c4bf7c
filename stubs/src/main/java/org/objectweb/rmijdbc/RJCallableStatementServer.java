/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote callable statement, forwarding every call to the H2 statement it wraps.
 */
package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.sql.CallableStatement;

/**
 * Remote callable statement over an H2 one; it has no stub in the tree, so it reaches the
 * client as RMI's dynamic proxy.
 */
public class RJCallableStatementServer extends RJPreparedStatementServer
    implements RJCallableStatementInterface {

    private static final long serialVersionUID = 1L;

    public RJCallableStatementServer(CallableStatement cstmt, RJConnectionInterface conn)
        throws RemoteException {
        super(cstmt, conn);
    }
}

// End RJCallableStatementServer.java
