/*
 * Part of the stand-in control node, a plain stand-in for the real server host: the database
 * metadata of a distributed connection.
 */
package com.talvevel.aspen.jdbc.rmi;

import com.talvevel.aspen.server.StandInStatement;

import java.rmi.RemoteException;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.objectweb.rmijdbc.RJDatabaseMetaDataServer;

/**
 * H2's database metadata for a session. The twelve calls that take a request id return a
 * prepared statement that calls the H2 method of the same name and streams its rows; the other
 * calls forward to H2. It has no stub in the tree, so it reaches the client as RMI's dynamic
 * proxy.
 */
public class AspenRJDatabaseMetaDataServer extends RJDatabaseMetaDataServer
    implements AspenRJDatabaseMetaDataInterface
{
    private static final long serialVersionUID = 1L;

    private static final Class S = String.class;

    private final AspenRJConnectionServer session;

    public AspenRJDatabaseMetaDataServer(
        AspenRJConnectionServer session,
        DatabaseMetaData md)
        throws RemoteException
    {
        super(md);
        this.session = session;
    }

    private AspenPrepareResult prepare(
        int requestId,
        String name,
        Class[] types,
        Object[] args)
        throws SQLException
    {
        return StandInStatement.prepareMetaData(
            session, requestId, name, types, args).getResult();
    }

    public AspenPrepareResult getProcedures(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getProcedures", new Class[] {S, S, S},
            new Object[] {catalog, schemaPattern, procedureNamePattern});
    }

    public AspenPrepareResult getProcedureColumns(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        String columnNamePattern,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getProcedureColumns", new Class[] {S, S, S, S},
            new Object[] {
                catalog, schemaPattern, procedureNamePattern, columnNamePattern});
    }

    public AspenPrepareResult getTables(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String[] types,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getTables", new Class[] {S, S, S, String[].class},
            new Object[] {catalog, schemaPattern, tableNamePattern, types});
    }

    public AspenPrepareResult getColumns(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String columnNamePattern,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getColumns", new Class[] {S, S, S, S},
            new Object[] {
                catalog, schemaPattern, tableNamePattern, columnNamePattern});
    }

    public AspenPrepareResult getPrimaryKeys(
        String catalog,
        String schema,
        String table,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getPrimaryKeys", new Class[] {S, S, S},
            new Object[] {catalog, schema, table});
    }

    public AspenPrepareResult getIndexInfo(
        String catalog,
        String schema,
        String table,
        boolean unique,
        boolean approximate,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getIndexInfo",
            new Class[] {S, S, S, boolean.class, boolean.class},
            new Object[] {
                catalog, schema, table, Boolean.valueOf(unique),
                Boolean.valueOf(approximate)});
    }

    public AspenPrepareResult getTypeInfo(int requestId)
        throws RemoteException, SQLException
    {
        return prepare(requestId, "getTypeInfo", new Class[0], new Object[0]);
    }

    public AspenPrepareResult getSchemas(int requestId)
        throws RemoteException, SQLException
    {
        return prepare(requestId, "getSchemas", new Class[0], new Object[0]);
    }

    public AspenPrepareResult getCatalogs(int requestId)
        throws RemoteException, SQLException
    {
        return prepare(requestId, "getCatalogs", new Class[0], new Object[0]);
    }

    public AspenPrepareResult getTableTypes(int requestId)
        throws RemoteException, SQLException
    {
        return prepare(requestId, "getTableTypes", new Class[0], new Object[0]);
    }

    public AspenPrepareResult getUDTs(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        int[] types,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getUDTs", new Class[] {S, S, S, int[].class},
            new Object[] {catalog, schemaPattern, typeNamePattern, types});
    }

    public AspenPrepareResult getAttributes(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        String attributeNamePattern,
        int requestId)
        throws RemoteException, SQLException
    {
        return prepare(
            requestId, "getAttributes", new Class[] {S, S, S, S},
            new Object[] {
                catalog, schemaPattern, typeNamePattern, attributeNamePattern});
    }
}

// End AspenRJDatabaseMetaDataServer.java
