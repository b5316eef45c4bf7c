package org.objectweb.rmijdbc;

import java.rmi.Remote;

/**
 * Return type of RJPreparedStatementInterface.getMetaData(). No method of it is called in the tree.
 */
public interface RJResultSetMetaDataInterface extends Remote {
}
