/*
 * Stand-in for the driver property class of the RMI JDBC library, which no
 * registry serves: a Serializable copy of java.sql.DriverPropertyInfo, as
 * RJDriverInterface.getPropertyInfo returns it.
 */
package org.objectweb.rmijdbc;

import java.io.Serializable;
import java.sql.DriverPropertyInfo;

/**
 * The fields of a java.sql.DriverPropertyInfo, in a form that crosses RMI.
 */
public class RJDriverPropertyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String value;
    public String description;
    public boolean required;
    public String[] choices;

    public RJDriverPropertyInfo(DriverPropertyInfo info) {
        name = info.name;
        value = info.value;
        description = info.description;
        required = info.required;
        choices = info.choices;
    }
}
