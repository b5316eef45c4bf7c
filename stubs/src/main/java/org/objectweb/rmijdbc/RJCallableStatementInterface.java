/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: the stubs in the tree use it only as a type, so its own calls are the
 * ones the client class RJCallableStatement forwards.
 */
package org.objectweb.rmijdbc;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Return type of RJConnectionInterface.prepareCall(..): a remote prepared statement
 * that also registers and reads out parameters, addressed by index.
 */
public interface RJCallableStatementInterface extends RJPreparedStatementInterface {
    void registerOutParameter(int parameterIndex, int sqlType) throws RemoteException, SQLException;
    boolean wasNull() throws RemoteException, SQLException;
    BigDecimal getBigDecimal(int parameterIndex) throws RemoteException, SQLException;
    boolean getBoolean(int parameterIndex) throws RemoteException, SQLException;
    Date getDate(int parameterIndex) throws RemoteException, SQLException;
    double getDouble(int parameterIndex) throws RemoteException, SQLException;
    int getInt(int parameterIndex) throws RemoteException, SQLException;
    long getLong(int parameterIndex) throws RemoteException, SQLException;
    Object getObject(int parameterIndex) throws RemoteException, SQLException;
    String getString(int parameterIndex) throws RemoteException, SQLException;
    Timestamp getTimestamp(int parameterIndex) throws RemoteException, SQLException;
}
