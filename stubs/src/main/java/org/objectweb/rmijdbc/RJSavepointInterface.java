/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: the stubs in the tree use it only as a type, so its calls are the ones
 * the client class RJSavepoint forwards.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Return type of RJConnectionInterface.setSavepoint()/(String): the remote side of a
 * java.sql.Savepoint.
 */
public interface RJSavepointInterface extends Remote {
    int getSavepointId() throws RemoteException, SQLException;
    String getSavepointName() throws RemoteException, SQLException;
}
