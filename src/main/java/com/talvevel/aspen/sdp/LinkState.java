/*
 * Defines the nine link states as fixed instances with consecutive ordinals starting at 0. All
 * nine are listed in one enumeration, whose bounds LinkMetrics uses to size its per-state arrays.
 */
package com.talvevel.aspen.sdp;

import org.eigenbase.util.EnumeratedValues;
import org.eigenbase.util14.Enum14;

/**
 * LinkState reports the current local or remote node link state to the local node.
 */
public class LinkState extends Enum14.BasicValue
{

    //~ Methods ----------------------------------------------------------------

    private static final long serialVersionUID = -8073159862061549073L;
	
	/**
	 * The constructor is private, so the constants below are the only states this class creates.
	 */
	private LinkState(final String name, final int ordinal)
    {
        super(name, ordinal, null);
    }

    //~ Static fields/initializers ---------------------------------------------

    public static final int InitORDINAL = 0;
    /**
     * initial state
     */
    public static final LinkState Init = new LinkState("Init", InitORDINAL);

    /**
     * Each ordinal is the previous one plus one, so Connect is 1 and Exit ends at 8. Inserting a
     * state renumbers every later one, which moves its slot in any array indexed by ordinal.
     */
    public static final int ConnectORDINAL = InitORDINAL + 1;
    public static final LinkState Connect = new LinkState("Connect", ConnectORDINAL);

    public static final int AcceptORDINAL = ConnectORDINAL + 1;
    public static final LinkState Accept = new LinkState("Accept", AcceptORDINAL);

    public static final int IdORDINAL = AcceptORDINAL + 1;
    public static final LinkState Id = new LinkState("Id", IdORDINAL);

    public static final int OpeningORDINAL = IdORDINAL + 1;
    public static final LinkState Opening = new LinkState("Opening", OpeningORDINAL);

    public static final int DataORDINAL = OpeningORDINAL + 1;
    public static final LinkState Data = new LinkState("Data", DataORDINAL);

    public static final int ShutdownORDINAL = DataORDINAL + 1;
    public static final LinkState Shutdown = new LinkState("Shutdown", ShutdownORDINAL);
    
    public static final int ClosedORDINAL = ShutdownORDINAL + 1;
    public static final LinkState Closed = new LinkState("Closed", ClosedORDINAL);

    public static final int ExitORDINAL = ClosedORDINAL + 1;
    public static final LinkState Exit = new LinkState("Exit", ExitORDINAL);

    /**
     * Lists every state in ordinal order. A state added above needs an entry here as well, because
     * LinkMetrics sizes its arrays from this enumeration's bounds.
     */
    public static final EnumeratedValues enumeration =
        new EnumeratedValues(new LinkState[] {
            Init,
            Connect,
            Accept,
            Id,
            Opening,
            Data,
            Shutdown,
            Closed,
            Exit});
}

// End LinkState.java
