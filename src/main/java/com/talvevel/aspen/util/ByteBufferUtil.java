/*
 * Renders a ByteBuffer's bytes as text for trace output, either as hex words or as characters.
 * Both methods work on a duplicate, so the caller's position and limit stay untouched. If the
 * buffer looks like it has just been written to, both methods first flip that duplicate so the
 * bytes written so far are read. An optional prefix "[position,arrayOffset:limit] " records the
 * original state. arrayOffset is read unconditionally, so the buffer must be backed by an
 * accessible array.
 */
package com.talvevel.aspen.util;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ByteBufferUtil
{
    /**
     * Returns a string of the content of a ByteBuffer (in hex)
     */
    public static String toHexStr(ByteBuffer byteBuffer, boolean includeAnnot)
    {
        // Flipping and absolute reads below act on this copy only.
        ByteBuffer bytebuf = byteBuffer.duplicate();

        int ofs = bytebuf.arrayOffset();
        int pos = bytebuf.position();
        int len = bytebuf.limit();

        String annot = "";
        if (includeAnnot) {
            annot = new StringBuffer()
                .append("[").append(pos)
                .append(",").append(ofs)
                .append(":").append(len)
                .append("] ")
                .toString();
        }

        // Example: 6 bytes written into a 16-byte buffer gives position 6 and limit 16; since 6 >
        // 0 the copy is flipped to position 0 and limit 6.
        if ((pos == len) || (pos > ofs)) {
            bytebuf.flip();
            pos = bytebuf.position();
            len = bytebuf.limit();
        }

        // convert the whole 4-byte words to zero-padded 8-digit hex values
        // separated by spaces
        IntBuffer buf = bytebuf.asIntBuffer();
        // Number of whole 4-byte words from the position; for 6 bytes this is 1, leaving 2 bytes
        // for the tail loop.
        int cnt = buf.limit();
        StringBuilder str = new StringBuilder(len * 2 + cnt + annot.length());
        str.append(annot);
        for (int i = 0; i < cnt; i++) {
            if (i > 0) {
                str.append(' ');
            }
            int val = buf.get(i);
            String hex = Integer.toHexString(val);
            final String zeros = "00000000";
            // Left-pads to 8 digits: a value of 0xab gives hex "ab", so 6 zeros are prepended.
            str.append(zeros.substring(hex.length()));
            str.append(hex);
        }

        // convert the rest to hex
        if (len > (cnt * 4)) {
            // Separates the last word from the tail; with no whole words the tail starts the
            // string.
            if (cnt > 0) {
                str.append(' ');
            }
            for (int i = cnt * 4; i < len; i++) {
                // Masking stops negative bytes from sign-extending, so 0xff prints as "ff", not
                // "ffffffff".
                int val = bytebuf.get(i) & 0xff;
                String hex = Integer.toHexString(val);
                // Single-digit values get a leading zero so each byte takes exactly two
                // characters.
                if (val < 0x10) {
                    str.append('0');
                }
                str.append(hex);
            }
        }

        return str.toString();
    }

    /**
     * Returns a string of the content of a ByteBuffer (as ASCII)
     */
    public static String toCharStr(ByteBuffer byteBuffer, boolean includeAnnot)
    {
        // Same copy-and-flip handling as toHexStr, so both methods report the same range.
        ByteBuffer bytebuf = byteBuffer.duplicate();

        int ofs = bytebuf.arrayOffset();
        int pos = bytebuf.position();
        int len = bytebuf.limit();

        String annot = "";
        if (includeAnnot) {
            annot = new StringBuffer()
                .append("[").append(pos)
                .append(",").append(ofs)
                .append(":").append(len)
                .append("] ")
                .toString();
        }

        StringBuilder str = new StringBuilder(len + annot.length());
        str.append(annot);

        if ((pos == len) || (pos > ofs)) {
            bytebuf.flip();
            pos = bytebuf.position();
            len = bytebuf.limit();
        }
        // Reads len bytes from the copy's position, which the flip has set to 0; the String
        // constructor decodes them with the platform default charset.
        byte[] bytes = new byte[len];
        bytebuf.get(bytes);
        str.append(new String(bytes));
        return str.toString();
    }
}
