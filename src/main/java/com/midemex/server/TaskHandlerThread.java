/*
 * Prepares a looper on its own thread, stores a Handler for it in ThreadHandlers.taskHandler, and
 * then processes posted work.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

final class TaskHandlerThread extends Thread {
	TaskHandlerThread(String name) {
		super(name);
	}

	@Override
	public final void run() {
		Looper.prepare();
		ThreadHandlers.taskHandler = new Handler();
		Looper.loop();
	}

}
