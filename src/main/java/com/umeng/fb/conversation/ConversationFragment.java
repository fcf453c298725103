/*
 * Shows one feedback conversation: a reply list headed by a contact row and an optional welcome
 * row, pull-to-refresh syncing, and an input area that swaps between contact entry, text and voice
 * recording. onCreateView builds the speech dialog, installs a MessageHandler as the static
 * uiHandler, loads the conversation named in the arguments and starts syncing. Listener and timer
 * classes in this package are handed this fragment and read or write its package-private fields
 * directly. Voice recording is a state machine spread over onTouch, delayed timer messages, the
 * handler and finishRecording, coordinated through touchHeld, releaseCancel, countdownRunning,
 * recordId and pendingRecordId. Contact edits are stored in the manager's extra data and uploaded
 * on a background thread.
 */
package com.umeng.fb.conversation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.fb.ConversationManager;
import com.umeng.fb.adapter.ReplyAdapter;
import com.umeng.fb.audio.VoiceManager;
import com.umeng.fb.config.FeedbackConfig;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.ConversationExtra;
import com.umeng.fb.sync.ConversationSyncer;
import com.umeng.fb.res.ColorResources;
import com.umeng.fb.res.ContactResources;
import com.umeng.fb.res.IdResources;
import com.umeng.fb.res.StringResources;
import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.util.Logger;
import com.umeng.fb.util.ResourceUtil;
import com.umeng.fb.opus.OpusTool;
import com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * ConversationFragment displays the profile of a conversation. Included
 * contact, submit feedback, reply list with refresh options, etc.
 */

public class ConversationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {
    private final static String logTag = ConversationFragment.class.getName();
    /**
     * Static, so shared by all instances and replaced on every onCreateView; timer tasks post to
     * it from their own threads, so it must be set before scheduleMessage or CountDownTask can
     * run.
     */
    static Handler uiHandler;
    Conversation conversation;
    ConversationManager conversationManager;
    private ReplyAdapter replyAdapter;
    private TextView welcomeView;
    private TextView contactTitleView;
    private TextView contactHintView;
    private Button recordButton;
    Context context;
    View countDownView;
    TextView countTextView;
    TextView countDownTagView;
    /**
     * Current input layout: 0 contact, 1 keyboard, 2 voice; SwitchToTextListener compares against
     * it to avoid rebuilding the contact layout.
     */
    int inputMode = 1;
    /**
     * Id of the recording in progress, assigned by the handler as "R" plus a random UUID when
     * recording actually starts.
     */
    String recordId;
    /**
     * Id of the last recording added as a reply; when finishRecording finds it equal to recordId,
     * that recording was already submitted and only the button is reset.
     */
    private String pendingRecordId;
    /**
     * Set by CountDownTask once the countdown is running, so finger moves stop switching the
     * dialog back to the slide-up prompt.
     */
    boolean countdownRunning = false;
    /**
     * True while the finger is dragged more than 80 pixels above the record button;
     * finishRecording then discards the recording instead of sending it.
     */
    boolean releaseCancel = false;
    /**
     * False from ACTION_DOWN until the delayed start message runs; the handler starts recording
     * only while it is false and then sets it true, so a release within the 300 ms delay sets it
     * true first and no recording starts.
     */
    boolean touchHeld = false;
    View sendLayout;
    Dialog audioDialog;
    // UI Widgets
    private ListView replyListView;
    /**
     * swipeRefreshLayout lets the user pull to refresh the reply list.
     */
    InterceptTouchSwipeRefreshLayout swipeRefreshLayout;
    Spinner contactSpinner;
    EditText inputEditText;
    Button sendButton;
    private List contactList;
    /**
     * Keys loaded from a resource array; getContactLabel pairs each key with the entry at the same
     * index in contactValues, and saveContact indexes it with the spinner position.
     */
    String[] contactKeys;
    private String[] contactValues;
    /**
     * Countdown timer of the active recording; cancelled on pause, when recording finishes and
     * before a new one is scheduled.
     */
    Timer timer;
    private ConversationSyncer syncer;
    /**
     * Obtained lazily the first time voice mode is entered.
     */
    VoiceManager recorder;

    /**
     * default constructor
     */
    public ConversationFragment() {
    }

    /**
     * This function returns a new ConversationFragment displaying a given
     * conversation ID.
     *
     * @param conversationId
     * @return
     */
    public static ConversationFragment newInstance(String conversationId) {
        Logger.trace();
        ConversationFragment f = new ConversationFragment();
        final Bundle arguments = new Bundle();
        // onCreateView reads this key back; an empty or missing id leaves the view without list,
        // input area or reply sync.
        arguments.putString("conversation_id", conversationId);
        f.setArguments(arguments);
        return f;
    }

    /**
     * setup input area according to different input mode
     *
     * @param mode        contact (0), keyboard (1) or voice (2)
     * @param contentView root view of input area
     */
    void setInputMode(int mode, View contentView) {
        inputMode = mode;
        View inputView = null;

        // Each branch inflates its layout, removes everything from contentView, adds the new view
        // and rebinds the widgets that mode uses, so references held from the previous mode point
        // at detached views.
        if (mode == 0) {

            ResourceUtil.init(context);
            inputView = View.inflate(getActivity(), ResourceUtil.getLayout("umeng_fb_input_contact"), null);
            ResourceUtil.init(context);
            contactSpinner = (Spinner) inputView.findViewById(ResourceUtil.getId("umeng_fb_contact_spinner"));

            // contact spinner adapter
            ResourceUtil.init(context);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), ContactResources.getContactArray(context),
                    ResourceUtil.getLayout("umeng_fb_contact_spinner"));

            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the adapter to the spinner
            contactSpinner.setAdapter(adapter);

            ((ViewGroup) contentView).removeAllViews();
            ((ViewGroup) contentView).addView(inputView);

            inputEditText = (EditText) contentView.findViewById(IdResources.getInputEditId(context));

        } else if (mode == 1) {

            ResourceUtil.init(context);
            inputView = View.inflate(getActivity(), ResourceUtil.getLayout("umeng_fb_input_conversation"), null);

            ((ViewGroup) contentView).removeAllViews();
            ((ViewGroup) contentView).addView(inputView);

            inputEditText = (EditText) contentView.findViewById(IdResources.getInputEditId(context));

            ResourceUtil.init(context);
            ImageButton switchToAudioButton = (ImageButton) contentView.findViewById(ResourceUtil.getId("umeng_fb_record_tag_btn"));

            // The voice switch is hidden unless OpusTool reports availability; the click listener
            // is attached either way.
            if (!OpusTool.isAvailable()) {
                switchToAudioButton.setVisibility(View.GONE);
            }

            switchToAudioButton.setOnClickListener(new SwitchToAudioListener(this));
        } else if (mode == 2) {

            if (recorder == null) {
                recorder = VoiceManager.getInstance(context);
            }

            // hide keyboard
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // inputEditText still refers to the field from the previous mode here, so the keyboard
            // it raised is hidden before the views are swapped; this needs that field to have been
            // bound already.
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            ResourceUtil.init(context);
            inputView = View.inflate(getActivity(), ResourceUtil.getLayout("umeng_fb_input_conversation_audio"), null);

            ((ViewGroup) contentView).removeAllViews();
            ((ViewGroup) contentView).addView(inputView);

            ResourceUtil.init(context);
            ImageButton switchToKeyboard = (ImageButton) contentView.findViewById(ResourceUtil.getId("umeng_fb_keyboard_tag_btn"));
            switchToKeyboard.setOnClickListener(new SwitchToKeyboardListener(this));

            ResourceUtil.init(context);
            recordButton = (Button) contentView.findViewById(ResourceUtil.getId("umeng_fb_record_btn"));
            // Touches on the record button go to this fragment's onTouch, which drives the
            // recording state.
            recordButton.setOnTouchListener(this);
        }

        ResourceUtil.init(context);
        sendButton = (Button) contentView.findViewById(ResourceUtil.getId("umeng_fb_send_btn"));

        // In contact mode the field is focused and the spinner preselects the first contact kind
        // that already has a saved value; every other mode sets multi-line text input instead.
        if (mode == 0 && contactSpinner != null) {

            // open keyboard
            if (contactList == null) {
                contactList = new ArrayList<HashMap<String, String>>();
            }

            inputEditText.requestFocus();

            contactSpinner.setOnItemSelectedListener(new ContactSelectListener(this));
            contactSpinner.setSelection(findFirstContactIndex());

        } else {

            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // send button
        if (mode != 2 && inputEditText != null) {
            // An empty field starts with the send button disabled; a new InputTextWatcher and
            // click listener are attached each time a mode is set up.
            if (TextUtils.isEmpty(inputEditText.getText().toString()))
                updateSendButton(sendButton, 3);

            inputEditText.addTextChangedListener(new InputTextWatcher(this));

            sendButton.setOnClickListener(new SendClickListener(this, mode, contentView));
        }
    }

    /**
     * updateSendButton updates the component of send button according to input.
     *
     * @param button button component
     * @param state  0 release to send, 1 press to speak, 2 clickable, 3 not clickable
     */
    void updateSendButton(Button button, int state) {

        // States 3 and 2 only toggle enabled and text colour; 0 and 1 restyle text and background
        // for the record button's pressed and released looks. Any other value changes nothing.
        switch (state) {
            case 3:
                button.setEnabled(false);
                button.setTextColor(getResources().getColor(ColorResources.getGrayColor(context)));
                break;
            case 2:
                button.setEnabled(true);
                button.setTextColor(getResources().getColor(android.R.color.black));
                break;
            case 0:
                ResourceUtil.init(context);
                button.setText(ResourceUtil.getString("umeng_fb_release_send"));
                button.setBackgroundDrawable(getResources().getDrawable(ColorResources.getThemeColor(context)));
                button.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                ResourceUtil.init(context);
                button.setText(ResourceUtil.getString("umeng_fb_press_speech"));
                button.setBackgroundDrawable(getResources().getDrawable(ColorResources.getGrayColor(context)));
                button.setTextColor(getResources().getColor(android.R.color.black));
                break;
        }
    }

    /**
     * showRecordState displays the record animation of voice record, e.g.
     * count down, release cancel, slide up to cancel.
     *
     * @param recordState
     */
    void showRecordState(RecordState recordState) {

        // Only SlideUpCancel and CuntDown switch between the icon view and the number view; the
        // other states just change the caption or background over whatever is showing.
        switch (recordState) {
            case SlideUpCancel:
                countDownView.setVisibility(View.VISIBLE);
                countTextView.setVisibility(View.GONE);
                ResourceUtil.init(context);
                countDownView.setBackgroundDrawable(getResources().getDrawable(ResourceUtil.getDrawable("umeng_fb_audio_dialog_content")));
                ResourceUtil.init(context);
                countDownTagView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_slide_up_cancel")));
                break;

            case ReleaseCancel:
                ResourceUtil.init(context);
                countDownView.setBackgroundDrawable(getResources().getDrawable(ResourceUtil.getDrawable("umeng_fb_audio_dialog_cancel")));
                ResourceUtil.init(context);
                countDownTagView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_release_cancel")));
                break;

            case CuntDown:
                countDownView.setVisibility(View.GONE);
                countTextView.setVisibility(View.VISIBLE);
                countDownTagView.setText(getResources().getString(StringResources.getCountDownString(context)));
                break;

            case TimeShort:
                ResourceUtil.init(context);
                countDownTagView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_record_time_short")));
                break;

            case NoRecordPermission:
                ResourceUtil.init(context);
                countDownTagView.setText(ResourceUtil.getString("umeng_fb_no_record_permission"));
                break;

            case AudioRecordErr:
                ResourceUtil.init(context);
                countDownTagView.setText(ResourceUtil.getString("umeng_fb_record_fail"));
                break;
        }
    }

    /**
     * getContactInfo gets the specific contact information associated with this
     * conversation.
     *
     * @return the contact stored under the given key, all labeled contacts
     * when the key is null, or null
     */
    final String getContactInfo(String contactKey) {

        // Returns null when there is no extra data or no contact map. With a null key, each entry
        // that has both a value and a label is appended as label, ": ", value and a tab, e.g.
        // label "Phone" with value "123" gives "Phone: 123\t"; if nothing was appended the result
        // becomes null. With a key, the stored value for it is returned, possibly null.
        String result = null;
        ConversationExtra info = conversationManager.getExtra();

        if (info != null) {

            Map<String, String> conversationContact = info.getContact();

            if (conversationContact != null) {

                result = "";

                if (contactKey == null) {

                    Set<String> keySet = conversationContact.keySet();

                    for (String key : keySet) {

                        result = conversationContact.get(key) != null
                                && getContactLabel(key) != null ? result +
                                getContactLabel(key) + ": " + conversationContact.get(key) + "\t" : result;
                    }

                    result = "".equals(result) ? null : result;

                } else {

                    result = conversationContact.get(contactKey);
                }

            }

        }

        return result;
    }

    /**
     * Stores the contact under the key selected in the spinner and uploads it
     * when it has changed.
     */
    void saveContact(String contact) {
        // Needs contact mode to have bound contactSpinner; the selected position is used directly
        // as an index into contactKeys.
        String contactKey = contactKeys[contactSpinner.getSelectedItemPosition()];
        // Nothing is written or uploaded when the text equals the value already stored under this
        // key.
        if (!contact.equals(getContactInfo(contactKey))) {
            ConversationExtra info = conversationManager.getExtra();
            // Missing extra data or contact map are created here, so the first saved contact also
            // works.
            if (info == null) {
                info = new ConversationExtra();
            }
            Map<String, String> conversationContact = info.getContact();
            if (conversationContact == null) {
                conversationContact = new HashMap<String, String>();
            }
            conversationContact.put(contactKey, contact);
            info.setContact(conversationContact);
            conversationManager.setExtra(info);
            // The header is refreshed from the full joined contact text, not just the value just
            // entered.
            updateContactTitle(getContactInfo(null));
            // The upload runs on a new thread so the network call does not block the UI thread.
            new Thread(new SyncRunnable(this)).start();
        }
    }

    public static Handler getHandler() {

        return uiHandler;
    }

    /**
     * Starts syncing the replies of this conversation.
     */
    public final void syncReplies() {

        // Results come back through ReplySyncCallback, which holds this fragment.
        ReplySyncCallback callback = new ReplySyncCallback(this);
        conversation.sync(callback);
    }

    /**
     * Scroll the ListView to the bottom.
     */
    final void scrollToBottom() {
        // Nothing is scrolled when the adapter has no replies.
        if (replyAdapter.getCount() > 0) {
            replyListView.smoothScrollToPosition(replyAdapter.getCount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // context is set first because every ResourceUtil lookup and the dialog below depend on
        // it.
        context = getActivity();
        // make speech dialog
        ResourceUtil.init(context);
        // One full-screen, title-less dialog per view is reused for every recording to show the
        // prompts and countdown; touching outside dismisses it.
        audioDialog = new Dialog(context, ResourceUtil.getStyle("UmengFBSpeechStyle"));
        audioDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        audioDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ResourceUtil.init(context);
        audioDialog.setContentView(ResourceUtil.getLayout("umeng_fb_audio_dialog"));
        audioDialog.setCanceledOnTouchOutside(true);

        // count down layout
        ResourceUtil.init(context);
        countDownView = audioDialog.findViewById(ResourceUtil.getId("umeng_fb_audio_dialog_count_down_tv"));
        ResourceUtil.init(context);
        countTextView = (TextView) audioDialog.findViewById(ResourceUtil.getId("umeng_fb_audio_dialog_count_tv"));
        ResourceUtil.init(context);
        countDownTagView = (TextView) audioDialog.findViewById(ResourceUtil.getId("umeng_fb_audio_dialog_count_down_tag_tv"));

        // Created here on the UI thread, so messages posted from timer threads are handled on the
        // main looper.
        uiHandler = new MessageHandler(this);

        Logger.trace();

        ResourceUtil.init(context);
        // Both arrays must be loaded before getContactInfo(null) runs below, because
        // getContactLabel scans them.
        contactKeys = getResources().getStringArray(ResourceUtil.getArray("umeng_fb_contact_key_array"));
        contactValues = getResources().getStringArray(ContactResources.getContactArray(context));

        ResourceUtil.init(context);
        final View rootView = inflater.inflate(ResourceUtil.getLayout("umeng_fb_fragment"), null, false);
        conversationManager = new ConversationManager(getActivity());
        syncer = ConversationSyncer.getInstance(getActivity());
        syncer.setListener(new SyncListener(this));

        // Get this specific conversation.
        final Bundle bundle = getArguments();
        // The id is handed to the syncer before the empty check, so it is registered even when
        // nothing is shown.
        final String id = bundle.getString("conversation_id");
        // register conversation changed listener
        syncer.setConversationId(id);

        // Without an id the layout is returned unpopulated; replyAdapter, sendLayout and the input
        // widgets stay unset.
        if (TextUtils.isEmpty(id)) {
            return rootView;
        }

        conversation = conversationManager.getConversation(id);

        // Syncing starts before the null check, so a conversation not found locally still triggers
        // a sync.
        syncer.startSync();

        if (conversation == null) {
            return rootView;
        }

        ResourceUtil.init(context);
        this.replyListView = (ListView) rootView.findViewById(ResourceUtil.getId("umeng_fb_reply_list"));
        ResourceUtil.init(context);
        sendLayout = rootView.findViewById(ResourceUtil.getId("umeng_fb_send_layout"));

        // inflate contact title
        ResourceUtil.init(context);
        final View contactLayout = inflater.inflate(ResourceUtil.getLayout("umeng_fb_contact"), null, false);
        ResourceUtil.init(context);
        View contactTitleLayout = contactLayout.findViewById(ResourceUtil.getId("umeng_fb_contact_title"));
        contactTitleView = (TextView) contactTitleLayout.findViewById(IdResources.getContactTitleId(context));
        contactHintView = (TextView) contactTitleLayout.findViewById(IdResources.getContactInfoId(context));

        // display contact if exists
        updateContactTitle(getContactInfo(null));

        // assign color
        contactTitleView.setTextColor(getResources().getColor(ColorResources.getThemeColor(context)));
        View lineTop = contactLayout.findViewById(IdResources.getTopLineId(context));
        lineTop.setBackgroundColor(getResources().getColor(ColorResources.getThemeColor(context)));

        // listener for write contact
        contactTitleLayout.setOnClickListener(new SwitchToTextListener(this));

        this.replyListView.setHeaderDividersEnabled(true);
        // Header views are added before setAdapter, which ListView requires on older platform
        // releases.
        this.replyListView.addHeaderView(contactLayout);

        // add welcome header to reply list
        if (FeedbackConfig.getInstance(context).isWelcomeEnabled()) {

            ResourceUtil.init(context);
            View welcomeItem = inflater.inflate(ResourceUtil.getLayout("umeng_fb_welcome_item"), null, false);

            ResourceUtil.init(context);
            this.welcomeView = (TextView) welcomeItem.findViewById(ResourceUtil.getId("umeng_fb_welcome_info"));

            if (FeedbackConfig.getInstance(context).getWelcomeInfo() != null) {
                this.welcomeView.setText(FeedbackConfig.getInstance(context).getWelcomeInfo());
            }

            this.replyListView.addHeaderView(welcomeItem);
        }

        final FragmentActivity activity = getActivity();
        this.replyAdapter = new ReplyAdapter(activity, this.conversation);
        this.replyListView.setAdapter(this.replyAdapter);

        ResourceUtil.init(context);
        swipeRefreshLayout = (InterceptTouchSwipeRefreshLayout) rootView.findViewById(ResourceUtil.getId("umeng_fb_swipe_container"));

        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(this);

        // Configure colors
        swipeRefreshLayout.setColorSchemeResources(
                ColorResources.getThemeColor(context),
                ColorResources.getSecondaryColor(context),
                ColorResources.getThemeColor(context),
                ColorResources.getSecondaryColor(context));

        swipeRefreshLayout.setInterceptListener(new SwipeInterceptListener(this));

        // The input area always starts in keyboard mode, matching inputMode's initial value.
        setInputMode(1, sendLayout);

        // Loads replies once on creation; later syncs come from pull-to-refresh and handler
        // message 0.
        syncReplies();

        return rootView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        AudioUtil.release(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The syncer's foreground flag is cleared here and set again in onResume.
        syncer.setForeground(false);

        // Stops a pending countdown so it cannot post messages while the fragment is paused.
        if (timer != null) {
            timer.cancel();
        }

        // notify the reply adapter
        notifyUpdate();
    }

    @Override
    public void onRefresh() {

        Logger.trace();
        this.syncReplies();
    }

    @Override
    public void onResume() {
        super.onResume();
        syncer.setForeground(true);
    }

    /**
     * when recording is finished, cancelled or time up
     */
    final void finishRecording() {
        // Set first so later finger moves stop changing the dialog and a pending start message is
        // ignored.
        touchHeld = true;

        if (timer != null) {
            timer.cancel();
        }

        // Checked in order: a recording already submitted, a drag to cancel, a recording under
        // half a second, then a normal stop.
        if (recorder != null && recorder.isRecording()) {

            if (pendingRecordId != null && pendingRecordId.equals(recordId)) {

                resetRecordButton();

            } else if (releaseCancel) {

                resetRecordButton();
                recorder.cancelRecording();
                // A cancelled recording is also deleted from storage by its id.
                AudioUtil.removeAudio(context, recordId);

            } else if (recorder.getRecordSeconds() < 0.5f) {

                // A short recording keeps the dialog open with the too-short message; message 5
                // closes it about a second later.
                showRecordState(RecordState.TimeShort);
                recorder.cancelRecording();
                scheduleMessage(5);

            } else if (recorder.isActive()) {

                resetRecordButton();

                // The reply is added only when stopRecording returns a positive value;
                // pendingRecordId then marks it so a later finish for the same id only resets the
                // button.
                if (recorder.stopRecording() > 0) {
                    conversation.addReply("voice", recordId, "audio_reply", recorder.getRecordSeconds());
                    pendingRecordId = recordId;
                    scrollToBottom();
                }

            } else {
                resetRecordButton();
            }

        } else {

            resetRecordButton();
        }
    }

    /**
     * revert the state of record button and dialog back
     */
    final void resetRecordButton() {

        // Shared end of every recording path: close the dialog and restore the "press to speak"
        // look.
        if (audioDialog.isShowing()) {
            audioDialog.dismiss();
        }

        updateSendButton(recordButton, 1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returns false so the button's own touch handling still runs.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                float y = event.getY();
                touchHeld = false;
                updateSendButton(recordButton, 0);
                // Recording starts only through handler message 2 after 300 ms, and only if no
                // release came first.
                scheduleMessage(2);
                break;

            case MotionEvent.ACTION_MOVE:

                y = event.getY();

                if (touchHeld) {
                    // getY is relative to the button's top edge, so 0 - y > 80 means the finger is
                    // more than 80 pixels above it; e.g. y = -100 gives 100 and arms
                    // release-cancel.
                    if (0 - y > 80) {
                        // swipe too high to trigger cancel
                        releaseCancel = true;
                        showRecordState(RecordState.ReleaseCancel);
                    } else if (!countdownRunning) {
                        showRecordState(RecordState.SlideUpCancel);
                        releaseCancel = false;
                    } else {
                        // don't reset to executing
                        releaseCancel = false;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateSendButton(recordButton, 1);
                // A release before recording began only sets touchHeld, turning the pending start
                // message into a no-op.
                if (touchHeld) {
                    finishRecording();
                } else {
                    touchHeld = true;
                }
                break;
        }
        return false;
    }

    private int findFirstContactIndex() {

        // Falls back to 0 when no contact kind has a stored value.
        for (int i = 0; i < contactKeys.length; i++) {
            if (getContactInfo(contactKeys[i]) != null) {
                return i;
            }
        }

        return 0;
    }

    private String getContactLabel(String key) {
        String res = null;
        for (int i = 0; i < contactKeys.length; i++) {
            // Matches by suffix: the first key ending with the stored key gives the label at the
            // same index in contactValues; null when none matches, which makes getContactInfo skip
            // that entry.
            if (contactKeys[i].endsWith(key)) {
                res = contactValues[i];
                break;
            }
        }
        return res;
    }

    void scheduleMessage(int messageType) {

        // starting a recording waits shorter than the other messages
        int delay = (2 == messageType) ? 300 : 1000;

        // Each call makes its own Timer, separate from the timer field, so these delays are not
        // cancelled by onPause or finishRecording.
        new java.util.Timer().schedule(new DelayedMessageTask(this, messageType), delay);
    }

    private void updateContactTitle(String contact) {
        // A stored contact is shown with the change-contact title; null shows the hint with the
        // write-contact title.
        if (contact != null) {
            contactHintView.setText(contact);
            ResourceUtil.init(context);
            contactTitleView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_change_contact_title")));
        } else {
            ResourceUtil.init(context);
            contactHintView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_contact_info_hint")));
            ResourceUtil.init(context);
            contactTitleView.setText(getResources().getString(ResourceUtil.getString("umeng_fb_write_contact_title")));
        }
    }

    /**
     * notifyUpdate sends an update message to the reply adapter's handler
     */
    static void notifyUpdate() {
        Message message = new Message();
        message.what = 0;
        // Goes to ReplyAdapter's static handler, not uiHandler, with what 0.
        ReplyAdapter.getHandler().sendMessage(message);
    }
}
