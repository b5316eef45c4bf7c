/*
 * Carries the outcome of a server-side prepare across RMI as a plain serializable record of public
 * fields; the metadata client reads daemonQuery and daemonParams from it to build and run a local
 * statement.
 */
package com.talvevel.aspen.jdbc.rmi;

import com.talvevel.aspen.sdp.Node;
import com.talvevel.aspen.sdp.StreamId;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.List;

import net.sf.quadavia.fennel.tuple.FennelTupleDescriptor;
import net.sf.quadavia.jdbc.param.QuadaviaParamFieldMetaData;

/**
 * AspenPrepareResult is a container for Aspen parameterized prepare
 * information
 */

public class AspenPrepareResult
    implements Serializable
{
    private static final long serialVersionUID = 6402790583937329844L;

    public int requestId;
    public boolean isDML;
    public boolean isDDL;
    public boolean isExplain;
    public boolean isTupleSource;
    public long statementId;
    public StreamId streamId;
    public Node node;
    public int sdpBlockCount;
    public int sdpBlockSize;
    public FennelTupleDescriptor desc;
    public AspenColumnMetaData [] metaData;
    public QuadaviaParamFieldMetaData [] paramMetaData;
    public int dynamicParamCount;
    public ResultSet altResultSet;
    public String daemonQuery;
    /**
     * Bound in list order to positions 1, 2, ... of daemonQuery; null means the query takes no
     * parameters.
     */
    public List daemonParams;
}

// End AspenPrepareResult.java
