package com.talvevel.jdbc;

import com.talvevel.aspen.trace.AspenClientTrace;
import com.talvevel.aspen.util.ExceptionUtil;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import net.sf.quadavia.jdbc.QuadaviaJdbcUtil;

/**
* DataSourceFactory creates DataSource objects from JNDI
* references, as used by JNDI lookups.
*/
public class DataSourceFactory implements ObjectFactory
{
    //~ Static fields/initializers --------------------------------------------

    /** The default class name for a driver */
    public static final String defaultDriver = "com.talvevel.jdbc.Driver";

    /** indicates that a URI is invalid */
    public static final String ERRMSG_DRIVER_REJECTS_URI =
        "driver rejects JDBC URI";
    
    /** tracer for JDBC */
    private static Logger tracer = AspenClientTrace.getAspenJdbcTracer();

    //~ Methods ---------------------------------------------------------------

    /**
     * Creates a data source from a Named reference
     * @return the initialized DataSource object
     */
    public Object getObjectInstance(
        Object obj,
        Name name,
        Context nameCtx,
        Hashtable environment)
        throws Exception
    {
        // Only a javax.naming.Reference is handled; any other object is rejected.
        if (obj == null) {
            throw new IllegalArgumentException("obj == null");
        }
        if (!(obj instanceof Reference)) {
            throw ExceptionUtil.needToImplement(obj);
        }
        Reference ref = (Reference) obj;

        // name of driver class used to instantiate driver used by data source
        String driverClassName = defaultDriver;

        // For driverClassName, username and password, non-string content is ignored and the
        // default or absence applies.
        RefAddr refAddr = ref.get("driverClassName");
        if (refAddr != null) {
            Object content = refAddr.getContent();
            if (content instanceof String) {
                driverClassName = (String) content;
            }
        }

        // instantiate driver
        tracer.info(new StringBuffer()
            .append(this)
            .append(" instantiating driver: ").append(driverClassName)
            .toString());
        // The class needs a public no-argument constructor and must extend
        // com.talvevel.jdbc.Driver, or the cast fails. Loading the default class also registers
        // it with DriverManager through its static initializer.
        Class clazz = Class.forName(driverClassName);
        Driver driver = (Driver) clazz.newInstance();
        String url = null;
        refAddr = ref.get("url");
        if (refAddr != null) {
            Object content = refAddr.getContent();
            // Content of any type is used via toString. Without a url address the URL stays null,
            // and Driver.acceptsURL rejects null.
            url = content.toString();
        }
        if (!driver.acceptsURL(url)) {
            // Example message: "com.talvevel.jdbc.Driver" driver rejects JDBC URI "" when no URL
            // was given.
            StringBuffer buf = new StringBuffer();
            buf
                .append("\"")
                .append(driverClassName)
                .append("\" ");
            buf.append(ERRMSG_DRIVER_REJECTS_URI);
            buf.append(" ")
                .append("\"")
                .append(((url == null) ? "" : url))
                .append("\"");
            throw QuadaviaJdbcUtil.newSqlException(buf.toString(), tracer);
        }

        // the properties for the DataSource
        Properties props = new Properties();
        refAddr = ref.get("username");
        if (refAddr != null) {
            Object content = refAddr.getContent();
            if (content instanceof String) {
                // The username address is stored under the JDBC key "user".
                props.put("user", (String) content);
            }
        }
        refAddr = ref.get("password");
        if (refAddr != null) {
            Object content = refAddr.getContent();
            if (content instanceof String) {
                props.put("password", (String) content);
            }
        }

        return new DataSource(driver, url, props);
    }
}
//End DataSourceFactory.java
