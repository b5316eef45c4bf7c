/*
 * Extends the base remote connection interface with calls that prepare SQL into an
 * AspenPrepareResult and then execute, cancel, dispose or query statements by a long statement id.
 */
package com.talvevel.aspen.jdbc.rmi;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface;

/**
 * This is the AspenRJConnectionInterface. It is the server side
 * interface to the AspenRJConnection.
 *
 */

public interface AspenRJConnectionInterface
    extends QuadaviaRJConnectionInterface
{

    /**
     * Both this and getPrepareResult take SQL text plus a caller-supplied requestId and answer
     * with an AspenPrepareResult; the metadata client draws such ids from the driver's
     * getNextRequestId.
     */
    public AspenPrepareResult executeStatement(
        String sql,
        int requestId)
        throws RemoteException, SQLException;
    
    public AspenPrepareResult getPrepareResult(
            String sql,
            int requestId)
            throws RemoteException, SQLException;
    
    public void executePreparedStatement(
        long statementId, List paramValues)
        throws RemoteException, SQLException;

    public void cancelPreparedStatement(long statementId) 
        throws RemoteException, SQLException;
    
    public void disposePreparedStatement(long statementId)
        throws RemoteException, SQLException;
    
    public long getQuadaviaExecutingStmtId(long stmtId) 
        throws RemoteException, SQLException;
}

// End AspenRJConnectionInterface.java
