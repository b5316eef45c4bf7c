/*
 * Stand-in for the Quadavia data wrapper description interface, which no registry
 * serves: the client form of the remote QuadaviaRJMedDataWrapperInterface, which
 * AspenRJConnection.getWrapper returns.
 */
package net.sf.quadavia.jdbc;

import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;

/**
 * Describes the properties a foreign data wrapper takes at each level (plugin,
 * server, column set, column), given the properties of the levels above.
 */
public interface QuadaviaMedDataWrapperInfo
{
    DriverPropertyInfo[] getPluginPropertyInfo(
        Locale locale,
        Properties wrapperProps)
        throws SQLException;

    DriverPropertyInfo[] getServerPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps)
        throws SQLException;

    DriverPropertyInfo[] getColumnSetPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps)
        throws SQLException;

    DriverPropertyInfo[] getColumnPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps,
        Properties columnProps)
        throws SQLException;

    boolean isForeign()
        throws SQLException;
}
