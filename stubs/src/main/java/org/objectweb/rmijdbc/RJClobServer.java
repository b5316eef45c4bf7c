/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the server side
 * of a remote CLOB, forwarding every call to the H2 CLOB it wraps.
 */
package org.objectweb.rmijdbc;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Remote CLOB over an H2 CLOB. Exported under this name so that RMI hands out the project's
 * RJClobServer_Stub. The streams travel as whole arrays.
 */
public class RJClobServer extends UnicastRemoteObject implements RJClobInterface {

    private static final long serialVersionUID = 1L;

    private final Clob clob;

    public RJClobServer(Clob clob) throws RemoteException {
        super(RJJdbcServer.rmiJdbcListenerPort, RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.clob = clob;
    }

    public byte[] getAsciiStream() throws RemoteException, SQLException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = clob.getAsciiStream()) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
        return out.toByteArray();
    }

    public char[] getCharacterStream() throws RemoteException, SQLException {
        CharArrayWriter out = new CharArrayWriter();
        try (Reader in = clob.getCharacterStream()) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
        return out.toCharArray();
    }

    public String getSubString(long pos, int length) throws RemoteException, SQLException {
        return clob.getSubString(pos, length);
    }

    public long length() throws RemoteException, SQLException {
        return clob.length();
    }

    public long position(String searchstr, long start) throws RemoteException, SQLException {
        return clob.position(searchstr, start);
    }

    public long position(Clob searchstr, long start) throws RemoteException, SQLException {
        return clob.position(searchstr, start);
    }

    public OutputStream setAsciiStream(long pos) throws RemoteException, SQLException {
        return clob.setAsciiStream(pos);
    }

    public Writer setCharacterStream(long pos) throws RemoteException, SQLException {
        return clob.setCharacterStream(pos);
    }

    public int setString(long pos, String str) throws RemoteException, SQLException {
        return clob.setString(pos, str);
    }

    public int setString(long pos, String str, int offset, int len)
        throws RemoteException, SQLException {
        return clob.setString(pos, str, offset, len);
    }

    public void truncate(long len) throws RemoteException, SQLException {
        clob.truncate(len);
    }
}

// End RJClobServer.java
