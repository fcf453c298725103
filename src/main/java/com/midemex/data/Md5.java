/*
 * Hashes a byte array with the MD5 MessageDigest and renders the result as hex text.
 */
package com.midemex.data;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5 {
	/**
	 * The MD5 of data as 32 lowercase hex digits.
	 */
	public static String digest(byte[] data) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				// b & 0xff makes the byte an int in 0..255, and %02x pads single digits, so 10
				// becomes 0a.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
