package net.a.a.a.a.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for the outside message runtime: what a reader does with a field its message does not
 * know.
 */
public interface b {
	void a(CodedInputStream in, int tag) throws IOException;
}
