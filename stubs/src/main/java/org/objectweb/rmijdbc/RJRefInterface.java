/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Map;

public interface RJRefInterface extends Remote {
    String getBaseTypeName() throws RemoteException, SQLException; // hash 8686519965347257239
    Object getObject() throws RemoteException, SQLException; // hash -8225975311538388041
    Object getObject(Map map) throws RemoteException, SQLException; // hash 2947437227463079338
    void setObject(Object value) throws RemoteException, SQLException; // hash 456464208915235554
}
