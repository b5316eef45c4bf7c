package com.talvevel.aspen.jdbc;

import java.sql.SQLException;

/**
 * Thrown when a client attempts to prepare a statement, but it has already been
 * prepared on the server.
 *
 */
public class AspenAlreadyPreparedException extends SQLException
{
    // ~ Static fields/initializers
    // ---------------------------------------------

    private static final long serialVersionUID = 3717545920634490689L;

    // ~ Constructors
    // -----------------------------------------------------------
    public AspenAlreadyPreparedException()
    {
        // The message is fixed and carries no statement id or SQL state, so callers can tell this
        // case apart only by its type.
        super("Statement already prepared");
    }
}
