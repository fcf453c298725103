/*
 * Carries progress values from publishProgress to the main looper and passes them to the task's
 * onProgressUpdate there.
 */
package com.midemex.server;

final class ProgressRunnable implements Runnable {
	final BackgroundTask task;
	final Object[] params;

	ProgressRunnable(BackgroundTask task, Object[] params) {
		this.task = task;
		this.params = params;
	}

	@Override
	public final void run() {
		task.onProgressUpdate(params);
	}
}
