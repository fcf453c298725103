/*
 * Handler that drives TickTimer: each message with what 1 raises the owner's count, schedules the
 * next tick one delay later and reports the elapsed time.
 */
package com.midemex.base.widget;

import android.os.Handler;
import android.os.Message;

final class TickHandler extends Handler {

    final TickTimer owner;

    TickHandler(TickTimer owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // only ticks of the latest start, while running and below the limit
                if (msg.arg1 == TickTimer.sequence && !owner.paused && owner.count <= owner.maxCount) {
                    // The check allows count to equal maxCount, so the last tick leaves count at
                    // maxCount + 1.
                    owner.count = owner.count + 1;

                    // The next tick carries the same start id, so a later start ends this chain.
                    Message out = owner.handler.obtainMessage(1);
                    out.arg1 = msg.arg1;
                    owner.handler.sendMessageDelayed(out, owner.delayMillis);

                    if (owner.listener != null) {
                        // Elapsed milliseconds: a count of 3 with a 1000 ms delay reports 3000.
                        owner.listener.onProgress(owner.count * owner.delayMillis);
                    }
                }
                break;
            default:
                break;

        }
        super.handleMessage(msg);

    }

}
