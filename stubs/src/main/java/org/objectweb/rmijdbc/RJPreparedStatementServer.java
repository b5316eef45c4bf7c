/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote prepared statement, forwarding every call to the H2 statement it wraps.
 */
package org.objectweb.rmijdbc;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Remote prepared statement over an H2 prepared statement. Exported under this name, with its
 * interface in its own implements clause, so that RMI hands out RJPreparedStatementServer_Stub.
 */
public class RJPreparedStatementServer extends RJStatementServer
    implements RJPreparedStatementInterface {

    private static final long serialVersionUID = 1L;

    /** The wrapped statement. */
    final PreparedStatement pstmt;

    public RJPreparedStatementServer(PreparedStatement pstmt, RJConnectionInterface conn)
        throws RemoteException {
        super(pstmt, conn);
        this.pstmt = pstmt;
    }

    public void addBatch() throws RemoteException, SQLException {
        pstmt.addBatch();
    }

    public void clearParameters() throws RemoteException, SQLException {
        pstmt.clearParameters();
    }

    public boolean execute() throws RemoteException, SQLException {
        return pstmt.execute();
    }

    public RJResultSetInterface executeQuery() throws RemoteException, SQLException {
        return wrap(pstmt.executeQuery());
    }

    public int executeUpdate() throws RemoteException, SQLException {
        return pstmt.executeUpdate();
    }

    public RJResultSetMetaDataInterface getMetaData() throws RemoteException, SQLException {
        ResultSetMetaData md = pstmt.getMetaData();
        return (md == null) ? null : new RJResultSetMetaDataServer(md);
    }

    public RJParameterMetaDataInterface getParameterMetaData()
        throws RemoteException, SQLException {
        ParameterMetaData md = pstmt.getParameterMetaData();
        return (md == null) ? null : new RJParameterMetaDataServer(md);
    }

    public void setArray(int i, Array x) throws RemoteException, SQLException {
        pstmt.setArray(i, x);
    }

    public void setAsciiStream(int i, byte[] x, int length)
        throws RemoteException, SQLException {
        pstmt.setAsciiStream(i, new ByteArrayInputStream(x), length);
    }

    public void setBigDecimal(int i, BigDecimal x) throws RemoteException, SQLException {
        pstmt.setBigDecimal(i, x);
    }

    public void setBinaryStream(int i, byte[] x, int length)
        throws RemoteException, SQLException {
        pstmt.setBinaryStream(i, new ByteArrayInputStream(x), length);
    }

    public void setBlob(int i, Blob x) throws RemoteException, SQLException {
        pstmt.setBlob(i, x);
    }

    public void setBoolean(int i, boolean x) throws RemoteException, SQLException {
        pstmt.setBoolean(i, x);
    }

    public void setByte(int i, byte x) throws RemoteException, SQLException {
        pstmt.setByte(i, x);
    }

    public void setBytes(int i, byte[] x) throws RemoteException, SQLException {
        pstmt.setBytes(i, x);
    }

    public void setCharacterStream(int i, Reader reader, int length)
        throws RemoteException, SQLException {
        pstmt.setCharacterStream(i, reader, length);
    }

    public void setCharacterStream(int i, char[] x, int length)
        throws RemoteException, SQLException {
        pstmt.setCharacterStream(i, new CharArrayReader(x), length);
    }

    public void setClob(int i, Clob x) throws RemoteException, SQLException {
        pstmt.setClob(i, x);
    }

    public void setDate(int i, Date x) throws RemoteException, SQLException {
        pstmt.setDate(i, x);
    }

    public void setDate(int i, Date x, Calendar cal) throws RemoteException, SQLException {
        pstmt.setDate(i, x, cal);
    }

    public void setDouble(int i, double x) throws RemoteException, SQLException {
        pstmt.setDouble(i, x);
    }

    public void setFloat(int i, float x) throws RemoteException, SQLException {
        pstmt.setFloat(i, x);
    }

    public void setInt(int i, int x) throws RemoteException, SQLException {
        pstmt.setInt(i, x);
    }

    public void setLong(int i, long x) throws RemoteException, SQLException {
        pstmt.setLong(i, x);
    }

    public void setNull(int i, int sqlType) throws RemoteException, SQLException {
        pstmt.setNull(i, sqlType);
    }

    public void setNull(int i, int sqlType, String typeName)
        throws RemoteException, SQLException {
        pstmt.setNull(i, sqlType, typeName);
    }

    public void setObject(int i, Object x) throws RemoteException, SQLException {
        pstmt.setObject(i, x);
    }

    public void setObject(int i, Object x, int targetSqlType)
        throws RemoteException, SQLException {
        pstmt.setObject(i, x, targetSqlType);
    }

    public void setObject(int i, Object x, int targetSqlType, int scale)
        throws RemoteException, SQLException {
        pstmt.setObject(i, x, targetSqlType, scale);
    }

    public void setRef(int i, Ref x) throws RemoteException, SQLException {
        pstmt.setRef(i, x);
    }

    public void setShort(int i, short x) throws RemoteException, SQLException {
        pstmt.setShort(i, x);
    }

    public void setString(int i, String x) throws RemoteException, SQLException {
        pstmt.setString(i, x);
    }

    public void setTime(int i, Time x) throws RemoteException, SQLException {
        pstmt.setTime(i, x);
    }

    public void setTime(int i, Time x, Calendar cal) throws RemoteException, SQLException {
        pstmt.setTime(i, x, cal);
    }

    public void setTimestamp(int i, Timestamp x) throws RemoteException, SQLException {
        pstmt.setTimestamp(i, x);
    }

    public void setTimestamp(int i, Timestamp x, Calendar cal)
        throws RemoteException, SQLException {
        pstmt.setTimestamp(i, x, cal);
    }

    public void setURL(int i, URL x) throws RemoteException, SQLException {
        pstmt.setURL(i, x);
    }

    /**
     * Deprecated in JDBC; the bytes are UTF-16, as the JDBC call reads them.
     */
    @SuppressWarnings("deprecation")
    public void setUnicodeStream(int i, byte[] x, int length)
        throws RemoteException, SQLException {
        pstmt.setUnicodeStream(i, new ByteArrayInputStream(x), length);
    }
}

// End RJPreparedStatementServer.java
