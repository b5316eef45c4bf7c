/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote result set, forwarding every call to the H2 result set it wraps.
 */
package org.objectweb.rmijdbc;

import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Remote result set over an H2 result set; it has no stub in the tree, so it reaches the client
 * as RMI's dynamic proxy.
 */
public class RJResultSetServer extends UnicastRemoteObject implements RJResultSetInterface {

    private static final long serialVersionUID = 1L;

    private final ResultSet rs;

    public RJResultSetServer(ResultSet rs) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.rs = rs;
    }

    public boolean absolute(int row) throws RemoteException, SQLException {
        return rs.absolute(row);
    }

    public void afterLast() throws RemoteException, SQLException {
        rs.afterLast();
    }

    public void beforeFirst() throws RemoteException, SQLException {
        rs.beforeFirst();
    }

    public void clearWarnings() throws RemoteException, SQLException {
        rs.clearWarnings();
    }

    public void close() throws RemoteException, SQLException {
        rs.close();
    }

    public int findColumn(String columnLabel) throws RemoteException, SQLException {
        return rs.findColumn(columnLabel);
    }

    public boolean first() throws RemoteException, SQLException {
        return rs.first();
    }

    public BigDecimal getBigDecimal(int columnIndex) throws RemoteException, SQLException {
        return rs.getBigDecimal(columnIndex);
    }

    public boolean getBoolean(int columnIndex) throws RemoteException, SQLException {
        return rs.getBoolean(columnIndex);
    }

    public byte getByte(int columnIndex) throws RemoteException, SQLException {
        return rs.getByte(columnIndex);
    }

    public byte[] getBytes(int columnIndex) throws RemoteException, SQLException {
        return rs.getBytes(columnIndex);
    }

    public RJClobInterface getClob(int columnIndex) throws RemoteException, SQLException {
        Clob clob = rs.getClob(columnIndex);
        return (clob == null) ? null : new RJClobServer(clob);
    }

    public int getConcurrency() throws RemoteException, SQLException {
        return rs.getConcurrency();
    }

    public String getCursorName() throws RemoteException, SQLException {
        return rs.getCursorName();
    }

    public Date getDate(int columnIndex) throws RemoteException, SQLException {
        return rs.getDate(columnIndex);
    }

    public Date getDate(int columnIndex, Calendar cal) throws RemoteException, SQLException {
        return rs.getDate(columnIndex, cal);
    }

    public double getDouble(int columnIndex) throws RemoteException, SQLException {
        return rs.getDouble(columnIndex);
    }

    public int getFetchDirection() throws RemoteException, SQLException {
        return rs.getFetchDirection();
    }

    public int getFetchSize() throws RemoteException, SQLException {
        return rs.getFetchSize();
    }

    public float getFloat(int columnIndex) throws RemoteException, SQLException {
        return rs.getFloat(columnIndex);
    }

    public int getHoldability() throws RemoteException, SQLException {
        return rs.getHoldability();
    }

    public int getInt(int columnIndex) throws RemoteException, SQLException {
        return rs.getInt(columnIndex);
    }

    public long getLong(int columnIndex) throws RemoteException, SQLException {
        return rs.getLong(columnIndex);
    }

    public RJResultSetMetaDataInterface getMetaData() throws RemoteException, SQLException {
        return new RJResultSetMetaDataServer(rs.getMetaData());
    }

    public Object getObject(int columnIndex) throws RemoteException, SQLException {
        return rs.getObject(columnIndex);
    }

    public RJRefInterface getRef(int columnIndex) throws RemoteException, SQLException {
        Ref ref = rs.getRef(columnIndex);
        return (ref == null) ? null : new RJRefServer(ref);
    }

    public int getRow() throws RemoteException, SQLException {
        return rs.getRow();
    }

    public short getShort(int columnIndex) throws RemoteException, SQLException {
        return rs.getShort(columnIndex);
    }

    public String getString(int columnIndex) throws RemoteException, SQLException {
        return rs.getString(columnIndex);
    }

    public Time getTime(int columnIndex) throws RemoteException, SQLException {
        return rs.getTime(columnIndex);
    }

    public Time getTime(int columnIndex, Calendar cal) throws RemoteException, SQLException {
        return rs.getTime(columnIndex, cal);
    }

    public Timestamp getTimestamp(int columnIndex) throws RemoteException, SQLException {
        return rs.getTimestamp(columnIndex);
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal)
        throws RemoteException, SQLException {
        return rs.getTimestamp(columnIndex, cal);
    }

    public int getType() throws RemoteException, SQLException {
        return rs.getType();
    }

    public URL getURL(int columnIndex) throws RemoteException, SQLException {
        return rs.getURL(columnIndex);
    }

    public SQLWarning getWarnings() throws RemoteException, SQLException {
        return rs.getWarnings();
    }

    public boolean isAfterLast() throws RemoteException, SQLException {
        return rs.isAfterLast();
    }

    public boolean isBeforeFirst() throws RemoteException, SQLException {
        return rs.isBeforeFirst();
    }

    public boolean isClosed() throws RemoteException, SQLException {
        return rs.isClosed();
    }

    public boolean isFirst() throws RemoteException, SQLException {
        return rs.isFirst();
    }

    public boolean isLast() throws RemoteException, SQLException {
        return rs.isLast();
    }

    public boolean last() throws RemoteException, SQLException {
        return rs.last();
    }

    public boolean next() throws RemoteException, SQLException {
        return rs.next();
    }

    public boolean previous() throws RemoteException, SQLException {
        return rs.previous();
    }

    public boolean relative(int rows) throws RemoteException, SQLException {
        return rs.relative(rows);
    }

    public void setFetchDirection(int direction) throws RemoteException, SQLException {
        rs.setFetchDirection(direction);
    }

    public void setFetchSize(int rows) throws RemoteException, SQLException {
        rs.setFetchSize(rows);
    }

    public boolean wasNull() throws RemoteException, SQLException {
        return rs.wasNull();
    }
}

// End RJResultSetServer.java
