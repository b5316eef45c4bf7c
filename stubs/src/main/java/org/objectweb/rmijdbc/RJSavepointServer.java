/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote savepoint, holding the H2 savepoint.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.rmi.server.Unreferenced;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remote savepoint over an H2 savepoint; it has no stub in the tree, so it reaches the client as
 * RMI's dynamic proxy. A client savepoint sent back carries that proxy, by which find gives the
 * H2 savepoint again.
 */
public class RJSavepointServer extends UnicastRemoteObject
    implements RJSavepointInterface, Unreferenced {

    private static final long serialVersionUID = 1L;

    /** The H2 savepoints of the savepoints clients hold, by remote reference. */
    private static final Map<Remote, Savepoint> held = new ConcurrentHashMap<>();

    /** The wrapped savepoint. */
    final Savepoint savepoint;

    public RJSavepointServer(Savepoint savepoint) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.savepoint = savepoint;
        held.put(toStub(this), savepoint);
    }

    /**
     * Returns the H2 savepoint of a client savepoint (an RJSavepoint) sent back.
     */
    public static Savepoint find(Savepoint sp) {
        return held.get(((RJSavepoint) sp).rmiSavepoint_);
    }

    public int getSavepointId() throws RemoteException, SQLException {
        return savepoint.getSavepointId();
    }

    public String getSavepointName() throws RemoteException, SQLException {
        return savepoint.getSavepointName();
    }

    /**
     * No client holds this savepoint any more, so none can send it back.
     */
    public void unreferenced() {
        held.values().remove(savepoint);
    }
}

// End RJSavepointServer.java
