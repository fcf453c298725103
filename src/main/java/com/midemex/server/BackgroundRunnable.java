/*
 * Runs a task's doInBackground on the handler thread it was posted to, then posts the result back
 * to the main looper for onPostExecute.
 */
package com.midemex.server;

final class BackgroundRunnable implements Runnable {
	final BackgroundTask task;
	final Object[] params;

	BackgroundRunnable(BackgroundTask task, Object[] params) {
		this.task = task;
		this.params = params;
	}

	@Override
	public final void run() {
		Object result = task.doInBackground();
		task.mainHandler.post(new ResultRunnable(this, result));
	}
}
