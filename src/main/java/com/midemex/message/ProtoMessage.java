/*
 * Subclasses encode themselves through protobuf's CodedOutputStream. toByteArray sizes an array
 * from getSerializedSize and lets writeTo fill it.
 */
package com.midemex.message;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Base of the messages: each writes its fields in protobuf wire format and tells their encoded
 * size.
 */
public abstract class ProtoMessage {
	/** Writes the fields to out. */
	public abstract void writeTo(CodedOutputStream out) throws IOException;

	/** Encoded size in bytes. */
	public abstract int getSerializedSize();

	/** The encoded bytes, getSerializedSize() long. */
	public byte[] toByteArray() throws IOException {
		// The array is exactly the reported size, so getSerializedSize must match what writeTo
		// writes. A stream over a fixed array rejects writes past its end.
		byte[] bytes = new byte[getSerializedSize()];
		writeTo(CodedOutputStream.newInstance(bytes));
		return bytes;
	}
}
