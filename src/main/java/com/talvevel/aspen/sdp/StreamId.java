package com.talvevel.aspen.sdp;

import java.io.Serializable;

/**
 * StreamId identifies a stream between two peers. Equality is by value, so a
 * lookup instance finds the stream registered under another instance.
 */
public class StreamId implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int id;

    public StreamId(int id)
    {
        this.id = id;
    }

    public boolean equals(Object o)
    {
        return (o instanceof StreamId) && (((StreamId) o).id == id);
    }

    public int hashCode()
    {
        return id;
    }

    public String toString()
    {
        return Integer.toString(id);
    }
}

// End StreamId.java
