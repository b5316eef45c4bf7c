/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote savepoint, holding the H2 savepoint.
 */
package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Savepoint;

/**
 * Remote savepoint over an H2 savepoint; the interface has no calls, so it reaches the client as
 * RMI's dynamic proxy.
 */
public class RJSavepointServer extends UnicastRemoteObject implements RJSavepointInterface {

    private static final long serialVersionUID = 1L;

    /** The wrapped savepoint. */
    final Savepoint savepoint;

    public RJSavepointServer(Savepoint savepoint) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.savepoint = savepoint;
    }
}

// End RJSavepointServer.java
