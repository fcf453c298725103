/*
 * Prepares a looper on its own thread, publishes a Handler for it in ThreadHandlers.loopHandler,
 * and processes posted work from then on.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

final class LoopHandlerThread extends Thread {
	LoopHandlerThread(String name) {
		super(name);
	}

	@Override
	public final void run() {
		Looper.prepare();
		ThreadHandlers.loopHandler = new Handler();
		Looper.loop();
	}
}
