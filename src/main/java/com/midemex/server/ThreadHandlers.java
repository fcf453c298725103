/*
 * Holds four background looper handlers and one main-thread handler. The static initializer starts
 * one thread per background handler, and each thread sets its field only after its looper is
 * prepared, so the fields are briefly null after class loading. getThreadHandler and getNetHandler
 * cover that gap by polling every 100 ms, first starting a fallback thread if the field is null on
 * entry. The fields are volatile so polling threads see the value written by the worker.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHandlers {
	static volatile Handler threadHandler = null;
	static volatile Handler netHandler = null;
	static volatile Handler taskHandler = null;

	static volatile Handler loopHandler = null;

	static {
		if (threadHandler == null) {
			Thread thread = new ThreadHandlerThread("threadhandler");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();
		}

		if (netHandler == null) {
			Thread thread = new NetHandlerThread("nethandler");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();
		}

		if (taskHandler == null) {
			Thread thread = new TaskHandlerThread("taskHandler");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();
		}
		if (loopHandler == null) {
			Thread thread = new LoopHandlerThread("loopHandler");
			// The loop thread runs at minimum priority, below the other three.
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}

	}

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	public static Handler getThreadHandler() {
		// The caller blocks until the handler exists, in steps of 100 ms; an interrupt is printed
		// and the wait goes on.
		if (threadHandler == null) {
			Thread thread = new ThreadHandlerFallbackThread("threadhandler");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();
		}

		while (threadHandler == null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return threadHandler;
	}

	public static Handler getNetHandler() {
		if (netHandler == null) {
			Thread thread = new NetHandlerFallbackThread("netHandler");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();
		}

		while (netHandler == null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return netHandler;
	}
}
