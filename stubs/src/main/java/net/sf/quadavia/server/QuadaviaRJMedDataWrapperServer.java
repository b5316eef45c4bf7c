/*
 * Part of the stand-in control node, a plain stand-in for the real server host: a SQL/MED data
 * wrapper as the settings declare it.
 */
package net.sf.quadavia.server;

import com.talvevel.aspen.server.StandInControlNode;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;

import org.objectweb.rmijdbc.RJJdbcServer;

/**
 * A data wrapper named in the "wrappers" setting. Each level (plugin, server, columnSet,
 * column) declares its properties in the setting "wrapper.NAME.LEVEL", a trailing * marking a
 * required one; a property-info call answers one entry per declared property, its value taken
 * from the properties of that level. Exported under this name so that RMI hands out the
 * project's QuadaviaRJMedDataWrapperServer_Stub.
 */
public class QuadaviaRJMedDataWrapperServer extends UnicastRemoteObject
    implements QuadaviaRJMedDataWrapperInterface
{
    private static final long serialVersionUID = 1L;

    private final StandInControlNode cn;
    private final String name;

    public QuadaviaRJMedDataWrapperServer(
        StandInControlNode cn,
        String mofId,
        String libraryName,
        Properties options)
        throws RemoteException, SQLException
    {
        super(
            RJJdbcServer.rmiJdbcListenerPort,
            RJJdbcServer.rmiClientSocketFactory,
            RJJdbcServer.rmiServerSocketFactory);
        this.cn = cn;
        String found = null;
        for (String wrapper : cn.setting("wrappers").split("\\s*,\\s*")) {
            if (mofId(wrapper).equals(mofId)) {
                found = wrapper;
            }
        }
        if (found == null) {
            throw new SQLException("unknown data wrapper " + mofId);
        }
        name = found;
    }

    private static String mofId(String wrapper)
    {
        return UUID.nameUUIDFromBytes(
            wrapper.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Returns the id of the wrapper with the given name, or null if the settings name none.
     */
    public static String findMofId(StandInControlNode cn, String wrapperName)
    {
        for (String wrapper : cn.setting("wrappers").split("\\s*,\\s*")) {
            if (wrapper.equals(wrapperName)) {
                return mofId(wrapper);
            }
        }
        return null;
    }

    private QuadaviaRJDriverPropertyInfo[] info(String level, Properties props)
    {
        String declared = cn.setting("wrapper." + name + "." + level);
        if ((declared == null) || (declared.trim().length() == 0)) {
            return new QuadaviaRJDriverPropertyInfo[0];
        }
        String[] names = declared.trim().split("\\s*,\\s*");
        QuadaviaRJDriverPropertyInfo[] infos =
            new QuadaviaRJDriverPropertyInfo[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean required = names[i].endsWith("*");
            String prop = required
                ? names[i].substring(0, names[i].length() - 1) : names[i];
            DriverPropertyInfo info = new DriverPropertyInfo(
                prop, (props == null) ? null : props.getProperty(prop));
            info.required = required;
            infos[i] = new QuadaviaRJDriverPropertyInfo(info);
        }
        return infos;
    }

    public QuadaviaRJDriverPropertyInfo[] getPluginPropertyInfo(
        Locale locale,
        Properties wrapperProps)
        throws RemoteException
    {
        return info("plugin", wrapperProps);
    }

    public QuadaviaRJDriverPropertyInfo[] getServerPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps)
        throws RemoteException
    {
        return info("server", serverProps);
    }

    public QuadaviaRJDriverPropertyInfo[] getColumnSetPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps)
        throws RemoteException
    {
        return info("columnSet", tableProps);
    }

    public QuadaviaRJDriverPropertyInfo[] getColumnPropertyInfo(
        Locale locale,
        Properties wrapperProps,
        Properties serverProps,
        Properties tableProps,
        Properties columnProps)
        throws RemoteException
    {
        return info("column", columnProps);
    }

    public boolean isForeign()
        throws RemoteException
    {
        return Boolean.parseBoolean(cn.setting("wrapper." + name + ".foreign"));
    }
}

// End QuadaviaRJMedDataWrapperServer.java
