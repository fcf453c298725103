/*
 * A NewButton labelled for feedback that owns a feedback agent and shows or hides its new tag
 * according to the persisted unreadmsg flag. initViews posts a FeedUpdateRunnable to the main
 * handler. syncFeedback asks the default conversation to sync through a FeedReplyListener, then
 * refreshes the tag at once from the stored flag.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.midemex.base.widget.NewButton;
import com.midemex.chchess.R;
import com.midemex.data.Logger;
import com.midemex.server.SettingsStore;
import com.midemex.server.ThreadHandlers;

public class FeedNewButton extends NewButton {
	protected com.umeng.fb.FeedbackAgent feedAgent;
	private Context context;
	
	public FeedNewButton(Context ctx) {
		super(ctx);
		this.context = ctx;
		initFeed();
	}
	
	public FeedNewButton(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.context = ctx;
		initFeed();
	}
	
	// syncs the feedback conversation and refreshes the unread tag
	static void syncFeedback(FeedNewButton button) {
		Logger.logLifecycle();
		button.feedAgent.getDefaultConversation().sync(new FeedReplyListener(button));
		button.refreshUnreadState();
	}
	
	/**
	 * Both constructors set context before calling this, because the agent is built from it.
	 */
	private void initFeed() {
		feedAgent = new com.umeng.fb.FeedbackAgent(context);
		
		setText(R.string.main_feed);
	}
	
	final void refreshUnreadState() {
		// A missing flag counts as false, so the tag stays hidden until unreadmsg is stored as
		// true.
		boolean unreadmsg = SettingsStore.getBoolean("unreadmsg", false);
		if (unreadmsg) {
			showNewTag();
		} else {
			hideNewTag();
		}
	}
	
	public final void initViews() {
		ThreadHandlers.getMainHandler().post(new FeedUpdateRunnable(this));
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Every listener set from outside is wrapped in a FeedClickListener that receives both
		// this button and the caller's listener. Passing null still installs the wrapper.
		super.setOnClickListener(new FeedClickListener(this, l));
	}
}
