package net.a.a.a.c;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the outside message runtime: the writer, handing on to protobuf-java's
 * CodedOutputStream over a byte array.
 */
public final class a_2 {
	private final CodedOutputStream out;

	public a_2(byte[] buffer) {
		out = CodedOutputStream.newInstance(buffer);
	}

	/** Writes a string field. */
	public final void a(int field, String value) throws UnsupportedEncodingException {
		try {
			out.writeString(field, value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes a bare varint, e.g. the length before a nested message. */
	public final void a(int value) {
		try {
			out.writeUInt32NoTag(value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
