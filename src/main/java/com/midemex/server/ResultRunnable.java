/*
 * Runs on the main looper after doInBackground returns and passes the result to onPostExecute of
 * the task held by the BackgroundRunnable.
 */
package com.midemex.server;

final class ResultRunnable implements Runnable {
	final BackgroundRunnable runnable;
	final Object result;

	ResultRunnable(BackgroundRunnable runnable, Object result) {
		this.runnable = runnable;
		this.result = result;
	}

	@Override
	public final void run() {
		runnable.task.onPostExecute(this.result);
	}
}
