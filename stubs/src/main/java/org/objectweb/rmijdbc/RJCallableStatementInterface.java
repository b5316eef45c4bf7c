package org.objectweb.rmijdbc;


/**
 * Only used as the return type of RJConnectionInterface.prepareCall(..); no stub or caller in the tree
 * shows its own methods.
 */
public interface RJCallableStatementInterface extends RJPreparedStatementInterface {
}
