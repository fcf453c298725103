/*
 * Closes a Closeable, skipping null and swallowing any IOException from close.
 */
package com.midemex.core.data;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
