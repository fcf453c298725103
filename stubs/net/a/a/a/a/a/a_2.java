package net.a.a.a.a.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for the outside message runtime: the default unknown-field handler, which skips the
 * field.
 */
public final class a_2 implements b {
	private static final a_2 instance = new a_2();

	public static b a() {
		return instance;
	}

	@Override
	public final void a(CodedInputStream in, int tag) throws IOException {
		in.skipField(tag);
	}
}
