/*
 * Forwards Downloader callbacks into DownloadTask. Completion sets downloadSucceeded, which
 * download() returns, and each progress value goes through publishProgress to the main thread.
 */
package com.midemex.server;

import com.midemex.data.DownloadListener;

final class DownloadProgressListener implements DownloadListener {

	final DownloadTask downloadTask;

	DownloadProgressListener(DownloadTask downloadTask) {
		this.downloadTask = downloadTask;
	}

	@Override
	public void onComplete() {
		downloadTask.downloadSucceeded = true;

	}

	@Override
	public void onProgress(int newProgress) {
		downloadTask.publishProgress(new Integer[] { newProgress });
	}

}
