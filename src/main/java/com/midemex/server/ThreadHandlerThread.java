/*
 * Started from the static initializer of ThreadHandlers. It prepares a looper and publishes its
 * handler in threadHandler.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

final class ThreadHandlerThread extends Thread {
	ThreadHandlerThread(String name) {
		super(name);
	}

	@Override
	public final void run() {
		Looper.prepare();
		ThreadHandlers.threadHandler = new Handler();
		Looper.loop();
	}
}
