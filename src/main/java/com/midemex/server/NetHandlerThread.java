/*
 * Started from the static initializer of ThreadHandlers. It hosts the network looper, whose
 * handler in netHandler runs DownloadTask work.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

final class NetHandlerThread extends Thread {
	NetHandlerThread(String name) {
		super(name);
	}

	@Override
	public final void run() {
		Looper.prepare();
		ThreadHandlers.netHandler = new Handler();
		Looper.loop();
	}
}
