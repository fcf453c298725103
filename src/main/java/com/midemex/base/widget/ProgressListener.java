/*
 * Progress callback; TickHandler passes elapsed milliseconds, count times delay, not a percentage.
 */
package com.midemex.base.widget;

public interface ProgressListener {
    void onProgress(int percent);
}
