package net.a.a.a;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the outside message runtime: base of the generated messages, encoding them with
 * protobuf-java through net.a.a.a.c.a_2.
 */
public abstract class a_2 implements b_2 {
	/** The encoded bytes, c() long. */
	public byte[] d() throws UnsupportedEncodingException {
		byte[] bytes = new byte[c()];
		a(new net.a.a.a.c.a_2(bytes));
		return bytes;
	}
}
