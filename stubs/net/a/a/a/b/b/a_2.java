package net.a.a.a.b.b;

import com.google.protobuf.CodedOutputStream;

/**
 * Stand-in for the outside message runtime: encoded sizes, computed by protobuf-java.
 */
public final class a_2 {
	/** Size of a string field with its tag. */
	public static int b(int field, String value) {
		return CodedOutputStream.computeStringSize(field, value);
	}

	/** Size of a field's tag. */
	public static int b(int field) {
		return CodedOutputStream.computeTagSize(field);
	}

	/** Size of a bare varint. */
	public static int c(int value) {
		return CodedOutputStream.computeUInt32SizeNoTag(value);
	}
}
