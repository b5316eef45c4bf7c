package org.objectweb.rmijdbc;

import java.rmi.Remote;

/**
 * Return type of executeQuery/getResultSet/getGeneratedKeys; AspenStatement passes it to
 * new RJResultSet(rjrset, this). No method of it is called anywhere in the tree.
 */
public interface RJResultSetInterface extends Remote {
}
