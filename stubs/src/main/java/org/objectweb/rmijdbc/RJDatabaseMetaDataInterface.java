package org.objectweb.rmijdbc;

import java.rmi.Remote;

/**
 * Return type of RJConnectionInterface.getMetaData(); super-interface of
 * com.talvevel.aspen.jdbc.rmi.AspenRJDatabaseMetaDataInterface. No method of it is called in the tree.
 */
public interface RJDatabaseMetaDataInterface extends Remote {
}
