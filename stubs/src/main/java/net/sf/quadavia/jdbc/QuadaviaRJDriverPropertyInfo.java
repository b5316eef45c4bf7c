/*
 * Stand-in for the Quadavia driver property class, which no registry serves: the
 * element type the remote data wrapper (QuadaviaRJMedDataWrapperInterface)
 * returns its property descriptions in.
 */
package net.sf.quadavia.jdbc;

import java.sql.DriverPropertyInfo;

import org.objectweb.rmijdbc.RJDriverPropertyInfo;

/**
 * A Serializable copy of a java.sql.DriverPropertyInfo (public fields name,
 * value, description, required, choices).
 */
public class QuadaviaRJDriverPropertyInfo extends RJDriverPropertyInfo
{
    private static final long serialVersionUID = 1L;

    public QuadaviaRJDriverPropertyInfo(DriverPropertyInfo info)
    {
        super(info);
    }
}
