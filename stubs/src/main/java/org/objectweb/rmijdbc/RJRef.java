/*
 * Stand-in for the client REF class of the RMI JDBC library, which no registry
 * serves: a java.sql.Ref that forwards every call to the remote REF.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;

/**
 * Client side of a remote REF (an RJRefServer), as RJResultSet.getRef hands it
 * out. Objects and type maps cross RMI, so they must be Serializable.
 */
public class RJRef implements Ref, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote REF every call goes to */
    RJRefInterface rmiRef_;

    public RJRef(RJRefInterface rmiRef) {
        rmiRef_ = rmiRef;
    }

    public String getBaseTypeName() throws SQLException {
        try {
            return rmiRef_.getBaseTypeName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Object getObject(Map<String, Class<?>> map) throws SQLException {
        try {
            return rmiRef_.getObject(map);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Object getObject() throws SQLException {
        try {
            return rmiRef_.getObject();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void setObject(Object value) throws SQLException {
        try {
            rmiRef_.setObject(value);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }
}
