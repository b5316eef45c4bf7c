/*
 * Holds one node kind as an int taken from the named constants, defaulting to Unspecified.
 */
package com.talvevel.aspen.sdp;

/**
 * Kind of Stream Data Protocol node
 */
public class NodeType 
{
    private int type;

    public static final int Reserved = 0;
    public static final int MINVALID = Reserved+1;

    // Node types
    public static final int Unspecified  = 1;
    public static final int Undecodeable = 2;
    public static final int ControlNode  = 3;
    public static final int RAMP         = 4;
    public static final int Agent        = 5;
    public static final int JDBCDriver   = 6;
    public static final int MAXVALID     = JDBCDriver+1;


    public NodeType (int t)
    {
        // Reserved (0) falls below MINVALID and is rejected, but only when assertions are enabled.
        assert (t >= MINVALID);
        assert (t <= MAXVALID);
        type = t;
    }


    public NodeType ()
    {
        type = Unspecified;
    }


    public int get()
    {
        return type;
    }


    public void specify (NodeType n)
    {
        specify (n.get());
    }


    public void specify (int t)
    {
        // Asserts the type is still Unspecified, so through this path a type can be set only once,
        // which also limits Policy.setNodeType to one call.
        assert (type == Unspecified);
        assert (t >= MINVALID);
        assert (t <= MAXVALID);
        type = t;
    }


    public void specify (String s)
    {
        // Matching is exact and case-sensitive. Unlike specify(int), this may overwrite a type
        // already set. With assertions off, an unrecognised string leaves the type unchanged.
        if ("unspecified".equals(s))         { type = Unspecified; }
        else if ("undecodeable".equals(s))   { type = Undecodeable;}
        else if ("controlnode".equals(s))    { type = ControlNode; }
        else if ("ramp".equals(s))           { type = RAMP;        }
        else if ("agent".equals(s))          { type = Agent;       }
        else if ("jdbcdriver".equals(s))     { type = JDBCDriver;  }
        else {
            assert (false);
        }
    }


}


// End NodeType.java
