package org.objectweb.rmijdbc;

import java.rmi.Remote;

/**
 * Return type of RJConnectionInterface.setSavepoint()/(String). No method of it is called in the tree.
 */
public interface RJSavepointInterface extends Remote {
}
