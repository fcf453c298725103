/*
 * One blocking call that streams the response body in 8 KB chunks into the file and reports
 * progress through the listener.
 */
package com.midemex.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file, telling the listener each new percent (when the length is known)
 * and, once the whole body is written, that it is complete.
 */
public final class Downloader {

	private Downloader() {
	}

	public static void download(String url, File file, DownloadListener listener) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			int code = conn.getResponseCode();
			// Any status other than 200 throws before the file is opened.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			// An unknown length is -1, which turns progress reports off.
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int percent = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					// A report goes out only when the whole percent changes; e.g. 8192 of 50000
					// bytes gives 16.
					if (total > 0 && done * 100 / total != percent) {
						percent = (int) (done * 100 / total);
						listener.onProgress(percent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			// Reached only after a full read with both streams closed; when an exception escapes,
			// the partial file stays and onComplete is not called.
			listener.onComplete();
		} finally {
			conn.disconnect();
		}
	}
}
