package net.a.a.a.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Stand-in for the outside message runtime: the reader, handing on to protobuf-java's
 * CodedInputStream; fields the message does not know go to the unknown-field handler.
 */
public final class a_2 {
	private final CodedInputStream in;
	private final net.a.a.a.a.a.b unknownFields;
	private int tag;

	public a_2(byte[] data, net.a.a.a.a.a.b unknownFields) {
		in = CodedInputStream.newInstance(data);
		this.unknownFields = unknownFields;
	}

	/** Reads the next tag and returns its field number, 0 at the end. */
	public final int b() throws IOException {
		tag = in.readTag();
		return WireFormat.getTagFieldNumber(tag);
	}

	/** Reads the current field as a string. */
	public final String a() throws IOException {
		return in.readString();
	}

	/** Passes the current field by. */
	public final void c() throws IOException {
		unknownFields.a(in, tag);
	}
}
