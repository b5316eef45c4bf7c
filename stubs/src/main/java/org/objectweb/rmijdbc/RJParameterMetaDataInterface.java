/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface RJParameterMetaDataInterface extends Remote {
    String getParameterClassName(int param) throws RemoteException, SQLException; // hash 8825528974131320069
    int getParameterCount() throws RemoteException, SQLException; // hash -3826377479673850874
    int getParameterMode(int param) throws RemoteException, SQLException; // hash -3916523952877902712
    int getParameterType(int param) throws RemoteException, SQLException; // hash 9101884464615765420
    String getParameterTypeName(int param) throws RemoteException, SQLException; // hash -6919608838756460340
    int getPrecision(int param) throws RemoteException, SQLException; // hash -7297718811589347947
    int getScale(int param) throws RemoteException, SQLException; // hash 8017239832357598987
    int isNullable(int param) throws RemoteException, SQLException; // hash 5192651206542672468
    boolean isSigned(int param) throws RemoteException, SQLException; // hash -5453777391334275801
}
