/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of remote parameter metadata, forwarding every call to the H2 metadata it wraps.
 */
package org.objectweb.rmijdbc;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * Remote parameter metadata over H2's. Exported under this name so that RMI hands out the
 * project's RJParameterMetaDataServer_Stub.
 */
public class RJParameterMetaDataServer extends UnicastRemoteObject
    implements RJParameterMetaDataInterface {

    private static final long serialVersionUID = 1L;

    private final ParameterMetaData md;

    public RJParameterMetaDataServer(ParameterMetaData md) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.md = md;
    }

    public String getParameterClassName(int param) throws RemoteException, SQLException {
        return md.getParameterClassName(param);
    }

    public int getParameterCount() throws RemoteException, SQLException {
        return md.getParameterCount();
    }

    public int getParameterMode(int param) throws RemoteException, SQLException {
        return md.getParameterMode(param);
    }

    public int getParameterType(int param) throws RemoteException, SQLException {
        return md.getParameterType(param);
    }

    public String getParameterTypeName(int param) throws RemoteException, SQLException {
        return md.getParameterTypeName(param);
    }

    public int getPrecision(int param) throws RemoteException, SQLException {
        return md.getPrecision(param);
    }

    public int getScale(int param) throws RemoteException, SQLException {
        return md.getScale(param);
    }

    public int isNullable(int param) throws RemoteException, SQLException {
        return md.isNullable(param);
    }

    public boolean isSigned(int param) throws RemoteException, SQLException {
        return md.isSigned(param);
    }
}

// End RJParameterMetaDataServer.java
