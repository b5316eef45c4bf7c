/*
 * Defines the Peer state machine's ten states as fixed PeerState instances. Each is paired with an
 * int ORDINAL constant that, being a compile-time constant, can label a switch case. The private
 * constructor means no other PeerState values can be made.
 */
package com.talvevel.aspen.sdp;

import org.eigenbase.util.EnumeratedValues;
import org.eigenbase.util14.Enum14;

/**
 * States of the Peer state machine
 */
public class PeerState extends Enum14.BasicValue {


    /**
     * Creates a PeerState.
     *
     * @param name Name of the new value
     *
     * @param ordinal Ordinal of the new value
     */
    private PeerState(
            String name,
            int ordinal)
    {
        // The name and ordinal go to the Enum14.BasicValue superclass. Each value passes its own
        // ORDINAL constant, so its ordinal always matches that constant.
        super(name, ordinal, null);
    }

    private static final long serialVersionUID = -7262714720118331291L;

    public static final int InitORDINAL = 0;
    public static final PeerState Init =
            new PeerState("Init", InitORDINAL);

    public static final int InboundORDINAL = 1;
    public static final PeerState Inbound =
            new PeerState("Inbound", InboundORDINAL);

    public static final int ConnectORDINAL = 2;
    public static final PeerState Connect =
            new PeerState("Connect", ConnectORDINAL);

    public static final int WaitingORDINAL = 3;
    public static final PeerState Waiting =
            new PeerState("Waiting", WaitingORDINAL);

    public static final int AcceptedORDINAL = 4;
    public static final PeerState Accepted =
            new PeerState("Accepted", AcceptedORDINAL);

    public static final int OpeningORDINAL = 5;
    public static final PeerState Opening =
            new PeerState("Opening", OpeningORDINAL);

    public static final int DataORDINAL = 6;
    public static final PeerState Data =
            new PeerState("Data", DataORDINAL);

    public static final int ClosedORDINAL = 7;
    public static final PeerState Closed =
            new PeerState("Closed", ClosedORDINAL);

    public static final int ShutdownORDINAL = 8;
    public static final PeerState Shutdown =
            new PeerState("Shutdown", ShutdownORDINAL);

    public static final int ExitORDINAL = 9;
    public static final PeerState Exit =
            new PeerState("Exit", ExitORDINAL);


    /**
     * Declared after all ten values, so each one is already built when this array is filled.
     * Connect precedes Inbound here although Inbound has the lower ordinal, so a value's position
     * in this list is not its ordinal.
     */
    public static final EnumeratedValues enumeration =
            new org.eigenbase.util.EnumeratedValues(
                    new PeerState[] {
                            Init,
                            Connect,
                            Inbound,
                            Waiting,
                            Accepted,
                            Opening,
                            Data,
                            Shutdown,
                            Closed,
                            Exit
                    });

}

// End PeerState.java
