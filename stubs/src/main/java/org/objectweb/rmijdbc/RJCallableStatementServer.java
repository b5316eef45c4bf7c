/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote callable statement, forwarding every call to the H2 statement it wraps.
 */
package org.objectweb.rmijdbc;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Remote callable statement over an H2 one; it has no stub in the tree, so it reaches the
 * client as RMI's dynamic proxy.
 */
public class RJCallableStatementServer extends RJPreparedStatementServer
    implements RJCallableStatementInterface {

    private static final long serialVersionUID = 1L;

    /** The wrapped statement. */
    final CallableStatement cstmt;

    public RJCallableStatementServer(CallableStatement cstmt, RJConnectionInterface conn)
        throws RemoteException {
        super(cstmt, conn);
        this.cstmt = cstmt;
    }

    public void registerOutParameter(int i, int sqlType) throws RemoteException, SQLException {
        cstmt.registerOutParameter(i, sqlType);
    }

    public boolean wasNull() throws RemoteException, SQLException {
        return cstmt.wasNull();
    }

    public BigDecimal getBigDecimal(int i) throws RemoteException, SQLException {
        return cstmt.getBigDecimal(i);
    }

    public boolean getBoolean(int i) throws RemoteException, SQLException {
        return cstmt.getBoolean(i);
    }

    public Date getDate(int i) throws RemoteException, SQLException {
        return cstmt.getDate(i);
    }

    public double getDouble(int i) throws RemoteException, SQLException {
        return cstmt.getDouble(i);
    }

    public int getInt(int i) throws RemoteException, SQLException {
        return cstmt.getInt(i);
    }

    public long getLong(int i) throws RemoteException, SQLException {
        return cstmt.getLong(i);
    }

    public Object getObject(int i) throws RemoteException, SQLException {
        return cstmt.getObject(i);
    }

    public String getString(int i) throws RemoteException, SQLException {
        return cstmt.getString(i);
    }

    public Timestamp getTimestamp(int i) throws RemoteException, SQLException {
        return cstmt.getTimestamp(i);
    }
}

// End RJCallableStatementServer.java
