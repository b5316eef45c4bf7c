/*
 * Stand-in for the client savepoint class of the RMI JDBC library, which no
 * registry serves: a java.sql.Savepoint that forwards every call to the remote
 * savepoint.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Savepoint;

/**
 * Client side of a remote savepoint, as the connection's setSavepoint hands it
 * out. rollback and releaseSavepoint send it back to the server, which finds its
 * own savepoint by the remote reference it carries (RJSavepointServer.savepoint).
 */
public class RJSavepoint implements Savepoint, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote savepoint every call goes to */
    RJSavepointInterface rmiSavepoint_;

    public RJSavepoint(RJSavepointInterface rmiSavepoint) {
        rmiSavepoint_ = rmiSavepoint;
    }

    public int getSavepointId() throws SQLException {
        try {
            return rmiSavepoint_.getSavepointId();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSavepointName() throws SQLException {
        try {
            return rmiSavepoint_.getSavepointName();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }
}
