/*
 * Stand-in for the client CLOB class of the RMI JDBC library, which no registry
 * serves: a java.sql.Clob that forwards every call to the remote CLOB.
 */
package org.objectweb.rmijdbc;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Client side of a remote CLOB, as RJResultSet.getClob hands it out. The read
 * streams come over whole and are read from memory.
 */
public class RJClob implements Clob, Serializable {
    private static final long serialVersionUID = 1L;

    /** the remote CLOB every call goes to */
    RJClobInterface rmiClob_;

    public RJClob(RJClobInterface rmiClob) {
        rmiClob_ = rmiClob;
    }

    public InputStream getAsciiStream() throws SQLException {
        try {
            return new ByteArrayInputStream(rmiClob_.getAsciiStream());
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Reader getCharacterStream() throws SQLException {
        try {
            return new CharArrayReader(rmiClob_.getCharacterStream());
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public String getSubString(long pos, int length) throws SQLException {
        try {
            return rmiClob_.getSubString(pos, length);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public long length() throws SQLException {
        try {
            return rmiClob_.length();
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public long position(String searchstr, long start) throws SQLException {
        try {
            return rmiClob_.position(searchstr, start);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    /** The searched CLOB crosses RMI, so it must be Serializable (as an RJClob is). */
    public long position(Clob searchstr, long start) throws SQLException {
        try {
            return rmiClob_.position(searchstr, start);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public OutputStream setAsciiStream(long pos) throws SQLException {
        try {
            return rmiClob_.setAsciiStream(pos);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public Writer setCharacterStream(long pos) throws SQLException {
        try {
            return rmiClob_.setCharacterStream(pos);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int setString(long pos, String str) throws SQLException {
        try {
            return rmiClob_.setString(pos, str);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
        try {
            return rmiClob_.setString(pos, str, offset, len);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    public void truncate(long len) throws SQLException {
        try {
            rmiClob_.truncate(len);
        } catch (RemoteException e) {
            throw Driver.sqlException(e);
        }
    }

    // Not supported: the JDBC 4 calls, which the remote CLOB does not offer

    public void free() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }
}
