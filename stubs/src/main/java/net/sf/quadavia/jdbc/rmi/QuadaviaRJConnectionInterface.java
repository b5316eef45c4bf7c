/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package net.sf.quadavia.jdbc.rmi;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;
import org.objectweb.rmijdbc.RJConnectionInterface;

public interface QuadaviaRJConnectionInterface extends RJConnectionInterface {
    String findMofId(String wrapperName) throws RemoteException, SQLException; // hash -8792104920018408158
    long getQuadaviaSessionId() throws RemoteException, SQLException; // hash -2583058749044136245
    QuadaviaRJMedDataWrapperInterface getWrapper(String mofId, String libraryName, Properties props) throws RemoteException, SQLException; // hash 8259609453999829880
}
