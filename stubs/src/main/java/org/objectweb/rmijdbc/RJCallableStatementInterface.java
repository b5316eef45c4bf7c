/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;


/**
 * Only used as the return type of RJConnectionInterface.prepareCall(..); no stub or caller in the tree
 * shows its own methods.
 */
public interface RJCallableStatementInterface extends RJPreparedStatementInterface {
}
