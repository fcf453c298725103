/*
 * Backs a list of feedback replies with two row kinds, chosen by whether a reply has a voice path.
 * Rows are inflated from layouts looked up by name through ResourceUtil and cached in holders kept
 * in the view tag. The constructor publishes a main-looper refresh handler and a PlaybackHandler
 * in static fields, so other classes can reach the adapter built last. Each bind attaches new
 * click listeners for playing a voice reply and for resending an unsent one. resetPlayback works
 * on the playingAnimation field.
 */
package com.umeng.fb.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.audio.VoiceManager;
import com.umeng.fb.model.ReplyItem;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.util.ResourceUtil;

import java.util.List;

/**
 * Rows of a conversation: text replies and voice replies. The list is a copy of the
 * conversation's replies, taken again on each notifyDataSetChanged, so replies added or synced
 * on other threads show once the refresh handler (message 0) runs.
 */
public class ReplyAdapter extends BaseAdapter
{

    /**
     * Each construction replaces the static handlers, so any earlier adapter stops receiving
     * refresh and playback messages. The refresh handler is bound to the main looper, so message 0
     * may be sent from any thread and the views are still touched on the UI thread.
     */
    public ReplyAdapter(Context context, Conversation conversation)
    {
        this.context = context;
        this.conversation = conversation;
        feedbackAgent = new FeedbackAgent(context);
        // Read here so that getCount works before the first refresh.
        replies = conversation.getReplyList();
        handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message message)
            {
                // Any other message code is ignored.
                if (message.what == 0)
                    notifyDataSetChanged();
            }
        };
        playbackHandler = new PlaybackHandler(this);
    }

    /**
     * Handler of the adapter created last; message 0 refreshes the list.
     */
    public static Handler getHandler()
    {
        return handler;
    }

    /**
     * Null until the first adapter is constructed, like getHandler.
     */
    public static Handler getPlaybackHandler()
    {
        return playbackHandler;
    }

    /**
     * Stops the animation of the playing row and shows its first frame. The animation is kept,
     * so a second click on the same row is recognised.
     */
    static void resetPlayback(ReplyAdapter adapter)
    {
        // Null before any voice row has been played, and then there is nothing to stop.
        if (adapter.playingAnimation != null)
        {
            adapter.playingAnimation.stop();
            adapter.playingAnimation.selectDrawable(0);
        }
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The list is re-read before notifying, so getCount and getView reflect the conversation's
        // current replies in the same pass.
        replies = conversation.getReplyList();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return replies.size();
    }

    @Override
    public Object getItem(int position)
    {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so a reply's id changes when replies are inserted ahead of it.
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // The two kinds match getItemViewType's 0 for text and 1 for voice, so a recycled view
        // always has the layout its kind needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // A reply with a voice path becomes a voice row even if it also has text content.
        return replies.get(position).voicePath != null ? 1 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ReplyItem item = replies.get(position);
        BaseViewHolder holder;
        // ResourceUtil gets the context before the by-name layout and id lookups below.
        ResourceUtil.init(context);
        if (getItemViewType(position) == 1)
        {
            SelfViewHolder selfHolder;
            // Recycled views already carry their holder in the tag. Only new views are inflated
            // and have their child views looked up.
            if (view == null)
            {
                view = View.inflate(context, ResourceUtil.getLayout("umeng_fb_reply_item_audio"), null);
                selfHolder = new SelfViewHolder(this, (byte)0);
                selfHolder.bubbleView = view.findViewById(ResourceUtil.getId("umeng_fb_reply_audio_layout"));
                selfHolder.avatarView2 = view.findViewById(ResourceUtil.getId("umeng_fb_reply_audio_play_anim"));
                selfHolder.durationView = (TextView)view.findViewById(ResourceUtil.getId("umeng_fb_reply_audio_duration"));
                selfHolder.avatarView = (ImageView)view.findViewById(ResourceUtil.getId("umeng_fb_resend"));
                view.setTag(selfHolder);
            }
            selfHolder = (SelfViewHolder)view.getTag();
            // The duration is cast to an int before display, so 3.7 is shown as 3".
            selfHolder.durationView.setText((int)item.audioDuration + "\"");
            // A new listener on each bind ties the click to the item now in this row, because a
            // recycled row shows a different item than before.
            selfHolder.bubbleView.setOnClickListener(new PlayClickListener(this, selfHolder, item));
            holder = selfHolder;
        } else
        {
            if (view == null)
            {
                view = View.inflate(context, ResourceUtil.getLayout("umeng_fb_reply_item_text"), null);
                holder = new BaseViewHolder(this, (byte)0);
                holder.textView = (TextView)view.findViewById(ResourceUtil.getId("umeng_fb_reply_content"));
                holder.avatarView = (ImageView)view.findViewById(ResourceUtil.getId("umeng_fb_resend"));
                view.setTag(holder);
            }
            holder = (BaseViewHolder)view.getTag();
            holder.textView.setText(item.content);
            // Developer replies sit on the left, the user's own on the right.
            holder.textView.setGravity(item.isDevReply() ? Gravity.LEFT : Gravity.RIGHT);
        }
        // A reply not yet on the server can be sent again from its row.
        holder.avatarView.setVisibility(item.sent ? View.GONE : View.VISIBLE);
        // Rebuilt for the same reason as the play listener: the resend target must be this row's
        // current item.
        holder.avatarView.setOnClickListener(new MessageClickListener(this, item));
        return view;
    }

    /**
     * Static, so getHandler always returns the handler of the most recently built adapter.
     */
    private static Handler handler;
    private static PlaybackHandler playbackHandler;
    final Context context;
    final Conversation conversation;
    final FeedbackAgent feedbackAgent;
    VoiceManager voiceManager;
    /**
     * The animation of the voice row last started. It is kept after playback stops, so later
     * clicks can compare against it.
     */
    AnimationDrawable playingAnimation;
    private List<ReplyItem> replies;
}
