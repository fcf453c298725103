package com.umeng.fb.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for the feedback SDK's pull-to-refresh layout (outside code that can't be had), on
 * support-v4's SwipeRefreshLayout: tells a listener when a touch starts inside it.
 */
public class InterceptTouchSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnInterceptListener {
        void onIntercept();
    }

    private OnInterceptListener interceptListener;

    public InterceptTouchSwipeRefreshLayout(Context context) {
        super(context);
    }

    public InterceptTouchSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptListener(OnInterceptListener listener) {
        interceptListener = listener;
    }

    /** support-v4 19.1.0 takes the colour resources under the name setColorScheme. */
    public void setColorSchemeResources(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        setColorScheme(colorRes1, colorRes2, colorRes3, colorRes4);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && interceptListener != null) {
            interceptListener.onIntercept();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
