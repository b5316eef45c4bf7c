/*
 * Acts as the Aspen JDBC driver on top of the RMI-JDBC driver. connect reads two buffer settings
 * from the connection properties into instance fields, then hands off to the inherited connect.
 * buildConnection wraps an RMI connection in an AspenRJConnection that carries the stored
 * jdbcDriver and those settings. Because the settings live on the driver instance, a later connect
 * can replace what an earlier one stored.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.objectweb.rmijdbc.Driver;
import org.objectweb.rmijdbc.RJConnectionInterface;

/**
 * AspenDriver implements the java.sql.Driver interface for Aspen.  
 */
public class AspenDriver
    extends Driver
    implements java.sql.Driver, Serializable
{
    private static final long serialVersionUID = 1390794839170562673L;

    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();
    private com.talvevel.jdbc.Driver jdbcDriver;
    /**
     * Stays 0 unless a property value parsed, and is passed to each built connection whatever its
     * value.
     */
    private int sendBufferSizeInTuples;
    private int sendBufferAlignment;

    
    public AspenDriver(com.talvevel.jdbc.Driver jdbcDriver) throws Exception
    {
        if (tracer.isLoggable(Level.FINE)) {
            tracer.fine("AspenDriver created with a "+ jdbcDriver.getClass().getName());
        }
        this.jdbcDriver = jdbcDriver;
    }

    /**
     * Builds an AspenRJConnection around the RMI connection.
     *
     * @param rjConn  The RMI connection object
     * @return the connection created
     */
    public Connection buildConnection(RJConnectionInterface rjConn)
        throws SQLException
    {
        AspenRJConnection conn = new AspenRJConnection(rjConn, jdbcDriver);
        conn.setSendBufSizeInTuples(sendBufferSizeInTuples);
        // Zero means no alignment was given or it was rejected, and then the connection's
        // alignment is left untouched.
        if (0 != sendBufferAlignment) {
            conn.setBufferAlignment(sendBufferAlignment);
        }
        return conn;
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        String ts =
            info.getProperty("jdbc.prepared.buffer.sizeInTuples");
        sendBufferAlignment =
            Integer.parseInt(
                info.getProperty("align", "0"));
        // Example: align=12 is kept because 12 % 4 == 0, while align=6 leaves remainder 2, logs a
        // warning and is reset to 0.
        if (0 != sendBufferAlignment) {
            if (0 != (sendBufferAlignment % 4)) {
                tracer.warning(
                    "Data alignment value must be a multiple of 4. Specified value = "
                    + sendBufferAlignment);
                sendBufferAlignment = 0;
            }
        }
        if (ts != null) {
            try {
                sendBufferSizeInTuples = Integer.parseInt(ts);
            } catch (NumberFormatException nfe) {
                tracer.warning(
                    "bad value for "
                    + "jdbc.prepared.buffer.sizeInTuples"
                    + " "
                    + ts);
            }
        }
        return super.connect(url, info);
    }
    
}

// End AspenDriver.java
