/*
 * Stand-in for the remote result set interface of the RMI JDBC library, which no
 * registry serves: the stubs in the tree use it only as a type, so its calls are
 * the ones the client class RJResultSet forwards.
 */
package org.objectweb.rmijdbc;

import java.math.BigDecimal;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Remote side of a java.sql.ResultSet; columns are addressed by index (RJResultSet
 * maps labels through findColumn). A CLOB or REF value comes back as a remote object
 * of its own, or null for SQL NULL.
 */
public interface RJResultSetInterface extends Remote {
    boolean absolute(int row) throws RemoteException, SQLException;
    void afterLast() throws RemoteException, SQLException;
    void beforeFirst() throws RemoteException, SQLException;
    void clearWarnings() throws RemoteException, SQLException;
    void close() throws RemoteException, SQLException;
    int findColumn(String columnLabel) throws RemoteException, SQLException;
    boolean first() throws RemoteException, SQLException;
    BigDecimal getBigDecimal(int columnIndex) throws RemoteException, SQLException;
    boolean getBoolean(int columnIndex) throws RemoteException, SQLException;
    byte getByte(int columnIndex) throws RemoteException, SQLException;
    byte[] getBytes(int columnIndex) throws RemoteException, SQLException;
    RJClobInterface getClob(int columnIndex) throws RemoteException, SQLException;
    int getConcurrency() throws RemoteException, SQLException;
    String getCursorName() throws RemoteException, SQLException;
    Date getDate(int columnIndex) throws RemoteException, SQLException;
    Date getDate(int columnIndex, Calendar cal) throws RemoteException, SQLException;
    double getDouble(int columnIndex) throws RemoteException, SQLException;
    int getFetchDirection() throws RemoteException, SQLException;
    int getFetchSize() throws RemoteException, SQLException;
    float getFloat(int columnIndex) throws RemoteException, SQLException;
    int getHoldability() throws RemoteException, SQLException;
    int getInt(int columnIndex) throws RemoteException, SQLException;
    long getLong(int columnIndex) throws RemoteException, SQLException;
    RJResultSetMetaDataInterface getMetaData() throws RemoteException, SQLException;
    Object getObject(int columnIndex) throws RemoteException, SQLException;
    RJRefInterface getRef(int columnIndex) throws RemoteException, SQLException;
    int getRow() throws RemoteException, SQLException;
    short getShort(int columnIndex) throws RemoteException, SQLException;
    String getString(int columnIndex) throws RemoteException, SQLException;
    Time getTime(int columnIndex) throws RemoteException, SQLException;
    Time getTime(int columnIndex, Calendar cal) throws RemoteException, SQLException;
    Timestamp getTimestamp(int columnIndex) throws RemoteException, SQLException;
    Timestamp getTimestamp(int columnIndex, Calendar cal) throws RemoteException, SQLException;
    int getType() throws RemoteException, SQLException;
    URL getURL(int columnIndex) throws RemoteException, SQLException;
    SQLWarning getWarnings() throws RemoteException, SQLException;
    boolean isAfterLast() throws RemoteException, SQLException;
    boolean isBeforeFirst() throws RemoteException, SQLException;
    boolean isClosed() throws RemoteException, SQLException;
    boolean isFirst() throws RemoteException, SQLException;
    boolean isLast() throws RemoteException, SQLException;
    boolean last() throws RemoteException, SQLException;
    boolean next() throws RemoteException, SQLException;
    boolean previous() throws RemoteException, SQLException;
    boolean relative(int rows) throws RemoteException, SQLException;
    void setFetchDirection(int direction) throws RemoteException, SQLException;
    void setFetchSize(int rows) throws RemoteException, SQLException;
    boolean wasNull() throws RemoteException, SQLException;
}
