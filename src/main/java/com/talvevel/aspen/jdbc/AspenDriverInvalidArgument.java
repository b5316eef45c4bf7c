/*
 * Signals a bad argument given to the Aspen driver, such as an out-of-range parameter index, as an
 * SQLException whose message is the given reason.
 */
package com.talvevel.aspen.jdbc;

import java.sql.SQLException;

public class AspenDriverInvalidArgument extends SQLException
{
    // ~ Static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = -6876035881229379138L;

    //~ Constructors -----------------------------------------------------------

    public AspenDriverInvalidArgument(String reason)
    {
        super(reason);
    }
}

// End AspenDriverInvalidArgument.java
