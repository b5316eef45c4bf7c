/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.io.OutputStream;
import java.io.Writer;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.SQLException;

public interface RJClobInterface extends Remote {
    byte[] getAsciiStream() throws RemoteException, SQLException; // hash 4274733501055897342
    char[] getCharacterStream() throws RemoteException, SQLException; // hash -5460465088255139158
    String getSubString(long pos, int length) throws RemoteException, SQLException; // hash 1915378705229544949
    long length() throws RemoteException, SQLException; // hash 5610587466426434880
    long position(String searchstr, long start) throws RemoteException, SQLException; // hash 8960019935282574843
    long position(Clob searchstr, long start) throws RemoteException, SQLException; // hash -3963758398721409669
    OutputStream setAsciiStream(long pos) throws RemoteException, SQLException; // hash -6296927449124563330
    Writer setCharacterStream(long pos) throws RemoteException, SQLException; // hash -6301141099444465223
    int setString(long pos, String str) throws RemoteException, SQLException; // hash -8349621152191248851
    int setString(long pos, String str, int offset, int len) throws RemoteException, SQLException; // hash -1446507402067372011
    void truncate(long len) throws RemoteException, SQLException; // hash 7599018077992566169
}
