/*
 * Adapts a remote data-wrapper stub to the local QuadaviaMedDataWrapperInfo contract. Each of the
 * five public methods passes its arguments unchanged to the stub held in the final field. Each
 * turns a RemoteException into the SQLException that QuadaviaJdbcUtil.newSqlException returns,
 * built with the shared tracer. The four property methods run the remote answer through
 * toDriverPropertyInfo. The object keeps no state besides the stub, so its calls need no
 * particular order.
 */
package com.talvevel.aspen.jdbc;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.rmi.RemoteException;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;

import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;
import net.sf.quadavia.jdbc.QuadaviaMedDataWrapperInfo;
import net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;

/**
 * AspenMedDataWrapper is the client side of a remote data wrapper, as
 * AspenRJConnection.getWrapper returns it: each call goes to the server, and the
 * property descriptions come back as DriverPropertyInfo.
 */
public class AspenMedDataWrapper
    implements QuadaviaMedDataWrapperInfo
{
    /**
     * Static, so every instance hands the same logger to newSqlException when a remote call fails.
     */
    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    /**
     * Set once in the constructor and never replaced; every call goes through it.
     */
    private final QuadaviaRJMedDataWrapperInterface wrapper;

    /**
     * Stored as given, with no check; the caller supplies the stub, as the test does with the
     * result of getQuadaviaRmiConn().getWrapper.
     */
    public AspenMedDataWrapper(QuadaviaRJMedDataWrapperInterface wrapper)
    {
        this.wrapper = wrapper;
    }

    public DriverPropertyInfo[] getPluginPropertyInfo(
        Locale locale,
        Properties wrapperProps)
        throws SQLException
    {
        try {
            // The conversion runs only after the remote call returns, so a RemoteException skips
            // it; a null array from the server comes back as null.
            return toDriverPropertyInfo(
                wrapper.getPluginPropertyInfo(locale, wrapperProps));
        } catch (RemoteException e) {
            // Only RemoteException is converted; an unchecked exception from the stub passes
            // through as it is. The helper returns the exception, and this line throws it.
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public DriverPropertyInfo[] getServerPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps)
        throws SQLException
    {
        try {
            // Each deeper level adds one more property set, passed in the same order; callers may
            // pass null for the sets they do not fill.
            return toDriverPropertyInfo(
                wrapper.getServerPropertyInfo(
                    locale, wrapperProps, serverProps));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public DriverPropertyInfo[] getColumnSetPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps)
        throws SQLException
    {
        try {
            return toDriverPropertyInfo(
                wrapper.getColumnSetPropertyInfo(
                    locale, wrapperProps, serverProps, tableProps));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public DriverPropertyInfo[] getColumnPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps,
        Properties columnProps)
        throws SQLException
    {
        try {
            return toDriverPropertyInfo(
                wrapper.getColumnPropertyInfo(
                    locale, wrapperProps, serverProps, tableProps, columnProps));
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    public boolean isForeign()
        throws SQLException
    {
        try {
            // The boolean needs no conversion, so only the exception is mapped.
            return wrapper.isForeign();
        } catch (RemoteException e) {
            throw QuadaviaJdbcUtil.newSqlException(e, tracer);
        }
    }

    /**
     * Copies the remote property descriptions; null stays null.
     */
    private static DriverPropertyInfo[] toDriverPropertyInfo(
        QuadaviaRJDriverPropertyInfo[] rjInfo)
    {
        if (rjInfo == null) {
            return null;
        }
        // The result has the same length and order as the remote array; a null element would throw
        // NullPointerException at the next line.
        DriverPropertyInfo[] info = new DriverPropertyInfo[rjInfo.length];
        for (int i = 0; i < rjInfo.length; i++) {
            // Example: a remote entry named DIRECTORY with value "/data" and required true becomes
            // a DriverPropertyInfo with the same name, value and flag.
            info[i] = new DriverPropertyInfo(rjInfo[i].name, rjInfo[i].value);
            info[i].description = rjInfo[i].description;
            info[i].required = rjInfo[i].required;
            // This assigns the reference, so the result shares each choices array with the remote
            // object rather than copying it.
            info[i].choices = rjInfo[i].choices;
        }
        return info;
    }
}

// End AspenMedDataWrapper.java
