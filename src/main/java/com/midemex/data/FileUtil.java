/*
 * Small helpers on paths given as strings: an existence test, a whole-file read sized by the
 * file's length, and a write that creates the parent folders.
 */
package com.midemex.data;

import com.midemex.core.data.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
	public static boolean exists2(String path) {
		// Also true for directories.
		return new File(path).exists();
	}

	/**
	 * The whole file, or null when it can't be read.
	 */
	public static byte[] readBytes(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// Sized from the length when opened; if the stream ends early, the rest of the array
			// stays zero.
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
			return data;
		} catch (IOException e) {
			return null;
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * Writes the first length bytes of data to path, making its folders; false on failure.
	 */
	public static boolean writeBytes(String path, byte[] data, int length) {
		File file = new File(path);
		// The result of mkdirs is not checked; a folder that could not be made shows up as the
		// IOException below.
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// An existing file is truncated and overwritten.
			out.write(data, 0, length);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			IoUtils.closeQuietly(out);
		}
	}
}
