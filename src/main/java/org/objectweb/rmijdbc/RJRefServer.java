package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.rmi.server.Unreferenced;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;

/**
 * The class RJRefServer is a proxy server side for an object which implements
 * the java.sql.Ref interface. The methods of the local server side java.sql.Ref
 * object are completed by this object in order to match the definition of the
 * methods in the java.sql.Ref interface.
 */
public class RJRefServer extends UnicastRemoteObject implements
		RJRefInterface, Unreferenced {
	/**
	 * JDBC reference being handled with RMI
	 */
	Ref jdbcRef_;

	/**
	 * Creates a new RJRefServer proxy for the given object.
	 * 
	 * @param jdbcRef
	 *            The java.sql.Ref object to proxy
	 */
	public RJRefServer(Ref jdbcRef) throws RemoteException {
		// Exported on the listener port and socket factories held in RJJdbcServer, so client calls
		// use the connection settings configured there.
		super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
				RJJdbcServer.rmiServerSocketFactory);
		// Every method below delegates to this object. An SQLException thrown by it reaches the
		// client through RMI.
		this.jdbcRef_ = jdbcRef;
	}

	/**
	 * To implement the interface java.rmi.server.Unreferenced.
	 */
	@Override
	public void unreferenced() {
	}

	/**
	 * @see java.sql.Ref#getBaseTypeName
	 */
	@Override
	public String getBaseTypeName() throws RemoteException, SQLException {
		return jdbcRef_.getBaseTypeName();
	}

	/**
	 * @see java.sql.Ref#getObject
	 */
	@Override
	public Object getObject(Map map) throws RemoteException, SQLException {
		return jdbcRef_.getObject(map);
	}

	/**
	 * The overload without a map, kept separate because the interface declares both forms.
	 */
	@Override
	public Object getObject() throws RemoteException, SQLException {
		return jdbcRef_.getObject();
	}

	/**
	 * @see java.sql.Ref#setObject
	 */
	@Override
	public void setObject(Object object) throws RemoteException, SQLException {
		jdbcRef_.setObject(object);
	}
}
