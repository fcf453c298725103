package com.midemex.base.widget;

import android.os.Handler;
import android.os.Message;

import com.midemex.data.Logger;

/**
 * Repeating tick driven by a Handler; each tick reports elapsed milliseconds to the listener.
 */
public final class TickTimer {

    /**
     * Static, so shared by every timer. Each start takes a new id, and ticks carrying an older id
     * stop on arrival.
     */
    public static int sequence = 0;
    public static int currentId = 0;

    final Handler handler = new TickHandler(this);

    int delayMillis = 1000;
    int count = 0;
    /**
     * 40 * 5 * 60 = 12000 ticks, which at 1000 ms each is 200 minutes.
     */
    int maxCount = 40 * 5 * 60;
    boolean paused = false;

    ProgressListener listener;

    public TickTimer(ProgressListener listener) {
        delayMillis = 1000;
        this.listener = listener;
    }

    public final void start() {
        Logger.logDebug();
        Logger.logDebug();

        count = 0;
        paused = false;
        currentId = ++sequence;
        Message message = handler.obtainMessage(1);
        message.arg1 = currentId;
        // The first tick is sent with no delay, so the listener first hears 1000 ms.
        handler.sendMessageDelayed(message, 0);
    }

    public final void pause() {
        Logger.logDebug();
        paused = true;
    }

    public final void resume() {
        // Does nothing unless paused; the next tick then comes one delay later, and a tick still
        // pending from before the pause is dropped so that only one chain runs.
        if (paused) {
            paused = false;
            handler.removeMessages(1);
            Message message = handler.obtainMessage(1);
            message.arg1 = currentId;
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

}
