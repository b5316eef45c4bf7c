/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

public interface RJDriverInterface extends Remote {
    boolean acceptsURL(String url) throws RemoteException, SQLException; // hash -7367999113689691797
    RJConnectionInterface connect(String url, Properties info) throws RemoteException, SQLException; // hash 5165148856741468322
    int getMajorVersion() throws RemoteException, SQLException; // hash 8249261225631588463
    int getMinorVersion() throws RemoteException, SQLException; // hash -7238054984232844689
    RJDriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws RemoteException, SQLException; // hash 2012679364492466773
    boolean jdbcCompliant() throws RemoteException, SQLException; // hash 160278965718780387
    void shutdown(String arg) throws RemoteException; // hash -5716185735791416779
}
