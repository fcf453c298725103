/*
 * Both calls come synchronously on the thread running Downloader.download.
 */
package com.midemex.data;

/**
 * Hears a {@link Downloader} download: the percent written so far, then its end.
 */
public interface DownloadListener {

	void onComplete();

	void onProgress(int newProgress);
}
