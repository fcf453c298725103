/*
 * Started by ThreadHandlers.getNetHandler when netHandler is still null. Setting netHandler here
 * ends that method's polling wait.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Looper;

final class NetHandlerFallbackThread extends Thread {
    NetHandlerFallbackThread(String name) {
        super(name);

    }

    @Override
    public final void run() {
        Looper.prepare();
        ThreadHandlers.netHandler = new Handler();
        Looper.loop();
    }
}
