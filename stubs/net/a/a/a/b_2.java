package net.a.a.a;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the outside message runtime: what every message does, write its fields and tell
 * its encoded size.
 */
public interface b_2 {
	/** Writes the fields to the writer. */
	void a(net.a.a.a.c.a_2 out) throws UnsupportedEncodingException;

	/** Encoded size in bytes. */
	int c();
}
