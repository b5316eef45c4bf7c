package com.talvevel.aspen.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.eigenbase.util.DelegatingInvocationHandler;

/**
 *
 * AspenJdbcDatabaseMetaData is an Aspen client-side JDBC DatabaseMetaData implementation.
 */
public class AspenJdbcDatabaseMetaData
    extends DelegatingInvocationHandler
{
    //~ Instance fields --------------------------------------------------------

    private AspenRJConnection connection;
    /**
     * This is the target for every DatabaseMetaData call that this class does not define itself.
     */
    private DatabaseMetaData rmiMeta;
    
  //~ Constructors -----------------------------------------------------------

    /**
     * Creates an AspenJdbcDatabaseMetaData.
     *
     * @param connection Parent connection
     * @param rmiMeta RMI DatabaseMetaData delegate
     */
    protected AspenJdbcDatabaseMetaData(
        AspenRJConnection connection,
        DatabaseMetaData rmiMeta)
    {
        this.connection = connection;
        this.rmiMeta = rmiMeta;
    }

    // ~ Methods inherited from java.sql.DatabaseMetaData
    // -------------------------------------------

    public Connection getConnection() throws SQLException
    {
        // Returns the client-side connection rather than the remote one, so callers stay on the
        // Aspen wrapper.
        return connection;
    }
    
    public String getDriverName() throws SQLException
    {
        String mainName = rmiMeta.getDriverName();
        // Keeps only the text after the first '!', so "a!b!c" gives "b!c". With no '!', the remote
        // name is returned unchanged.
        int i = mainName.indexOf("!");
        return ((i >= 0) ? mainName.substring(i+1) : mainName);
    }
    // The rest of the methods are delegated to the remote metadata object.

    // ~ Methods inherited from org.eigenbase.util.DelegatingInvocationHandler
    // ----------------------

    protected Object getTarget()
    {          
        return rmiMeta;
    }
}

// End AspenJdbcDatabaseMetaData.java
