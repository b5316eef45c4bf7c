/*
 * Pairs a fixed-capacity byte buffer with a tuple header, plus an optional punctuation code and
 * data.
 */
package com.talvevel.aspen.sdp;

import java.nio.ByteBuffer;

public class TupleBuffer {
	public final ByteBuffer byteBuffer;
	public final TupleHeader tupleHeader;
	public int punctCode;
	public ByteBuffer punctData;
	public TupleBuffer(int capacity) {
		byteBuffer = ByteBuffer.allocate(capacity);
		tupleHeader = new TupleHeader();
		punctCode = PunctCode.None;
		punctData = null;
	}
	/**
	 * Both final fields are null here, and punctCode keeps Java's default of 0.
	 */
	public TupleBuffer() {
		byteBuffer = null;
		tupleHeader = null;
	}
}
