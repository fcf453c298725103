package com.umeng.fb;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.fb.conversation.ConversationFragment;
import com.umeng.fb.util.ResourceUtil;

/**
 * Stand-in for the feedback SDK's conversation activity (outside code that can't be had): hosts
 * ConversationFragment for the conversation id in the intent.
 */
public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourceUtil.init(this);
        setContentView(ResourceUtil.getLayout("umeng_fb_activity_conversation"));
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra("conversation_id");
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceUtil.getId("umeng_fb_container"), ConversationFragment.newInstance(id))
                    .commit();
        }
    }
}
