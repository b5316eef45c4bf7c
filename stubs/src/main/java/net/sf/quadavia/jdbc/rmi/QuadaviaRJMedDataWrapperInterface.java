/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package net.sf.quadavia.jdbc.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Properties;
import net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo;

public interface QuadaviaRJMedDataWrapperInterface extends Remote {
    QuadaviaRJDriverPropertyInfo[] getColumnPropertyInfo(Locale locale, Properties wrapperProps, Properties serverProps, Properties tableProps, Properties columnProps) throws RemoteException; // hash 2923780347624121027
    QuadaviaRJDriverPropertyInfo[] getColumnSetPropertyInfo(Locale locale, Properties wrapperProps, Properties serverProps, Properties tableProps) throws RemoteException; // hash 7325144636814516171
    QuadaviaRJDriverPropertyInfo[] getPluginPropertyInfo(Locale locale, Properties wrapperProps) throws RemoteException; // hash -6661454429393342095
    QuadaviaRJDriverPropertyInfo[] getServerPropertyInfo(Locale locale, Properties wrapperProps, Properties serverProps) throws RemoteException; // hash 1438887109219973271
    boolean isForeign() throws RemoteException; // hash 7891661221254224649
}
