/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.rmi.Remote;

/**
 * Return type of RJConnectionInterface.setSavepoint()/(String). No method of it is called in the tree.
 */
public interface RJSavepointInterface extends Remote {
}
