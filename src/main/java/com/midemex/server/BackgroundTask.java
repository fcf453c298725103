/*
 * A minimal background-task base: execute posts a BackgroundRunnable to the subclass's handler,
 * and doInBackground runs on that handler's thread. ResultRunnable and ProgressRunnable carry the
 * result and progress values back to the main looper.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

import junit.framework.Assert;

/**
 * 后台线程任务类。
 */
public abstract class BackgroundTask {
	private boolean running = false;
	Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 请提供任务运行所在的、专用的Handler。该Handler所在线程将负责调用doInBackground方法
	 * @return 子类必须返回可用的Handler
	 */
	public abstract Handler getHandler();

	/**
	 * 请在该方法中运行耗时运算。如果需要更新任务进度，在其中调用publishProgress
	 * @return 运算结果，该值将被用于调用onPostExecute
	 */
	public abstract Object doInBackground();

	/**
	 * 任务运行结束之后将在UI线程中调用该方法
	 * @param result 任务结果
	 */
	public void onPostExecute(Object result) {
	}

	/**
	 * 任务运行过程中调用该方法更新进度
	 * @param progress 当前进度
	 */
	public void onProgressUpdate(Object... progress) {
	}

	/**
	 * 运行任务
	 * @param params 任务参数
	 * @return 任务将要被运行返回true，否则返回false
	 */
	public final boolean execute(Object... params) {
		// running is never reset, so each instance can execute only once; a second call fails this
		// assertion.
		Assert.assertTrue("In.MMAsyncTask Should construct a new Task", !running);
		running = true;
		boolean ret = false;
		Handler runnableHandler = this.getHandler();
		// When getHandler returns null, nothing is posted and false is returned, yet the task
		// stays marked as running.
		if (null != runnableHandler) {
			runnableHandler.post(new BackgroundRunnable(this, params));
			ret = true;
		}
		return ret;
	}

	final public void publishProgress(Object... values) {
		mainHandler.post(new ProgressRunnable(this, values));
	}
}
