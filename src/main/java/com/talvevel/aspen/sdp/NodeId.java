/*
 * Wraps a UUID as a node identity that can be built from 16 bytes, a UUID string or a UUID, and
 * turned back into 16 big-endian bytes on demand, with the byte array computed once and cached.
 * The no-argument constructor instead makes an unknown id. Any two unknown ids are equal, while
 * greaterThan and the byte accessors handle unknown ids specially.
 */
package com.talvevel.aspen.sdp;

import com.talvevel.aspen.trace.AspenClientTrace;

import java.io.Serializable;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Unique Identifier for a Stream Data Protocol node instance.
 *
 *
 * Embeds a UUID.
 */
public class NodeId implements Serializable
{
    ////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////

    private static Logger tracer = AspenClientTrace.getStreamingDataProtocolTracer();
    private static final long serialVersionUID = 7827759005612558366L;

    public static final int NODE_ID_SIZE = 16;

    public static final int UUID_LENGTH = 16;

    // Backing field for this class
    private UUID uuid;

    // Lazily Initialized Array
    private byte[] bytes;

    /**
     * Only the no-argument constructor sets this true, and it is final, so an id never switches
     * between known and unknown.
     */
    public final boolean unknown;




    ////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////


    public NodeId ()
    {
        uuid = new UUID (0L,0L);
        bytes = null;
        unknown = true;
    }


    public NodeId (byte[] id)
    {
        long msbits = 0L;
        long lsbits = 0L;

        // Reads id[0..15] big-endian, so id[0] lands in the top byte of msbits and id[15] in the
        // low byte of lsbits. The & 0xFF stops a negative byte such as 0x80 from sign-extending
        // and setting every higher bit. An array shorter than 16 throws
        // ArrayIndexOutOfBoundsException, and any extra bytes are ignored.
        for (int i = 0; i < 8; i++)
        {
            msbits = (msbits << 8) | (id[i] & 0xFF);
        }

        for (int i = 8; i < 16; i++)
        {
            lsbits = (lsbits << 8) | (id[i] & 0xFF);
        }

        this.uuid = new UUID(msbits, lsbits);
        bytes = null;
        unknown = false;
    }


    public NodeId (String uuid)
    {
	this.uuid = UUID.fromString(uuid);
        bytes = null;
        unknown = false;
    }


    public NodeId (UUID uuid)
    {
	this.uuid = uuid;
        bytes = null;
        unknown = false;
    }



    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////


    private UUID getUUID()
    {
        return uuid;
    }


    public boolean equals (Object o)
    {
	if (o == this) {
	    return true;
	}

	if (o == null) {
	    return false;
	}

	if (getClass() != o.getClass()) {
	    return false;
	}

	NodeId n = (NodeId) o;

        // Any two unknown ids are equal. An unknown id compared with a known one falls through to
        // the UUID comparison.
        if ( (this.unknown) && (n.unknown) ) {
            return true;
        }

	// This does a value comparison - see the JDK.
	return uuid.equals (n.getUUID());
    }


    public boolean greaterThan (NodeId other)
    {
        // Returns false whenever either side is unknown, so for an unknown id both
        // a.greaterThan(b) and b.greaterThan(a) are false.
        if ((this.unknown) || (other.unknown)) {
            return false;
        }
        return (uuid.compareTo(other.getUUID()) == 1);
    }



    private void initializeBytes()
    {
        // Inverse of the byte-array constructor. For an unknown id, bytes stays null, so getBytes
        // returns null and getByte throws NullPointerException.
        if ((null == bytes) && (! unknown))
        {
            long msb = uuid.getMostSignificantBits();
            long lsb = uuid.getLeastSignificantBits();

            bytes = new byte[UUID_LENGTH];

            bytes[ 0] = (byte)((msb & 0xFF00000000000000L)>>56);
            bytes[ 1] = (byte)((msb & 0x00FF000000000000L)>>48);
            bytes[ 2] = (byte)((msb & 0x0000FF0000000000L)>>40);
            bytes[ 3] = (byte)((msb & 0x000000FF00000000L)>>32);
            bytes[ 4] = (byte)((msb & 0x00000000FF000000L)>>24);
            bytes[ 5] = (byte)((msb & 0x0000000000FF0000L)>>16);
            bytes[ 6] = (byte)((msb & 0x000000000000FF00L)>> 8);
            bytes[ 7] = (byte)((msb & 0x00000000000000FFL)>> 0);
            bytes[ 8] = (byte)((lsb & 0xFF00000000000000L)>>56);
            bytes[ 9] = (byte)((lsb & 0x00FF000000000000L)>>48);
            bytes[10] = (byte)((lsb & 0x0000FF0000000000L)>>40);
            bytes[11] = (byte)((lsb & 0x000000FF00000000L)>>32);
            bytes[12] = (byte)((lsb & 0x00000000FF000000L)>>24);
            bytes[13] = (byte)((lsb & 0x0000000000FF0000L)>>16);
            bytes[14] = (byte)((lsb & 0x000000000000FF00L)>> 8);
            bytes[15] = (byte)((lsb & 0x00000000000000FFL)>> 0);
        }
    }

    public byte[] getBytes()
    {
        // Returns the cached array itself, so a caller that writes to it changes what later
        // getBytes and getByte calls return.
        initializeBytes();
        return bytes;
    }


    public byte getByte (int index)
    {
        initializeBytes();
        return bytes[index];
    }



    public boolean isUnknown()
    {
        return unknown;
    }



    // "Unknown" for an unknown node, otherwise the full UUID
    public String toShortString()
    {
        if (unknown) {
            return "Unknown";
        }
        return uuid.toString();
    }


    public String toString()
    {
	return uuid.toString();
    }


    public int hashCode()
    {
	// Every unknown id gets the same UUID from the no-argument constructor, so any two ids that
	// equals() treats as equal also hash alike.
	return uuid.hashCode();
    }

}
