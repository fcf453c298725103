/*
 * Goes through the feedback screens. The main menu's feedback button starts ConversationActivity,
 * where text replies, a contact and recorded voice replies are sent to ReplyUploader.Server, whose
 * lists are emptied before each test. Much of this work runs on other threads or timers, so the
 * tests poll with waitFor, which mixes main-looper idling with real sleeps and fails after ten
 * seconds. Recording reads a Robolectric audio source that yields a sine tone at real-time pace,
 * and playback is measured by the bytes written to ShadowAudioTrack.
 */
package com.umeng.fb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.midemex.TestSupport;
import com.midemex.chchess.R;
import com.midemex.chchess.ui.RFragmentActivity;
import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.net.ReplyUploader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** Feedback to the maker, by text and by voice, from the main menu's feedback button. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Stays open throughout, so its feedback button's new tag can be checked after a pause and
     * resume.
     */
    private ActivityController<RFragmentActivity> main;
    /**
     * The latest ConversationActivity; each openConversation replaces it.
     */
    private Activity screen;

    @Before
    public void setUp() {
        // The server lists are static, so they are emptied to keep replies from an earlier test
        // out of these assertions.
        ReplyUploader.Server.userReplies.clear();
        ReplyUploader.Server.devReplies.clear();
        TestSupport.passCheck();
        main = Robolectric.buildActivity(RFragmentActivity.class).setup();
    }

    /** Runs the main looper and waits, in real time too (timers, syncs, AsyncTasks), until done. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass advances the main clock 20 ms so posted timers fire, and the real sleep
            // below lets other threads progress; the condition is checked in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
            // Fails instead of looping forever once ten real seconds have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void pause(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        // Unlike a plain sleep, this keeps the main looper running, so timers due within the wait
        // still fire.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; returns null
     * when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean listShows(String text) {
        return findText(screen.findViewById(R.id.umeng_fb_reply_list), text) != null;
    }

    private static boolean serverHas(String text) {
        // Synchronized on the list itself, so adds made under the same lock cannot interleave with
        // the scan.
        synchronized (ReplyUploader.Server.userReplies) {
            for (JSONObject reply : ReplyUploader.Server.userReplies) {
                if (text.equals(reply.optString("content"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openConversation() throws Exception {
        main.get().findViewById(R.id.main_feed).performClick();
        // The click only records the started intent, and the activity is built from that intent
        // here.
        screen = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The welcome view exists only once the conversation has loaded, so it marks the screen as
        // ready.
        waitFor(() -> screen.findViewById(R.id.umeng_fb_welcome_info) != null);
    }

    private void touch(View view, int action, float y) {
        // The event time is the current uptime, so the events of one gesture carry non-decreasing
        // times; x is fixed at 10.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    private TextView type(String text) {
        TextView input = (TextView) screen.findViewById(R.id.umeng_fb_send_content);
        input.setText(text);
        return input;
    }

    @Test
    public void textFeedback() throws Exception {
        openConversation();
        assertEquals(screen.getString(R.string.umeng_fb_reply_content_default),
                ((TextView) screen.findViewById(R.id.umeng_fb_welcome_info)).getText().toString());

        View send = screen.findViewById(R.id.umeng_fb_send_btn);
        // Send is disabled while the input is empty and is enabled by typing.
        assertFalse(send.isEnabled());
        TextView input = type("The board looks great");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending clears the input and disables the button again at once, before the upload
        // completes.
        assertEquals("", input.getText().toString());
        assertFalse(send.isEnabled());
        waitFor(() -> listShows("The board looks great") && serverHas("The board looks great"));

        // The contact: choose phone, type it, save; the title shows it and the server gets it.
        View contactTitle = screen.findViewById(R.id.umeng_fb_contact_title);
        contactTitle.performClick();
        ((Spinner) screen.findViewById(R.id.umeng_fb_contact_spinner)).setSelection(1);
        // Spinner item 1 picks the phone type; the short wait lets the selection be handled before
        // the number is typed.
        pause(50);
        type("13800000000");
        // While the contact is being edited, the same send button saves the contact instead of
        // sending a reply.
        screen.findViewById(R.id.umeng_fb_send_btn).performClick();
        assertEquals("Phone: 13800000000\t",
                ((TextView) contactTitle.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
        assertEquals(screen.getString(R.string.umeng_fb_change_contact_title),
                ((TextView) contactTitle.findViewById(R.id.umeng_fb_reply_item_view_tag)).getText().toString());
        waitFor(() -> ReplyUploader.Server.userInfo.toString().contains("13800000000"));

        // Pull to refresh brings the developer's answer.
        ReplyUploader.Server.reply("Thanks, noted");
        final com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout swipe =
                (com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout) screen.findViewById(R.id.umeng_fb_swipe_container);
        touch(swipe, MotionEvent.ACTION_DOWN, 5);
        // A down near the top followed by a move 2000 px lower pulls well past the trigger
        // distance and starts a refresh.
        touch(swipe, MotionEvent.ACTION_MOVE, 2000);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing() && listShows("Thanks, noted"));

        // Back on the menu, the next answer sets the "new" tag; tapping the button clears it.
        ReplyUploader.Server.reply("Fixed in the next version");
        final View feed = main.get().findViewById(R.id.main_feed);
        final View newTag = feed.findViewById(R.id.new_btn_new_tv);
        // Pausing and resuming the menu makes it check for new replies.
        main.pause().resume();
        waitFor(() -> newTag.getVisibility() == View.VISIBLE);
        feed.performClick();
        main.pause().resume();
        pause(100);
        // After the click, another resume and 100 ms of waiting still leave the tag hidden, so the
        // click marked the replies as seen.
        assertEquals(View.GONE, newTag.getVisibility());
        openConversation();
        assertTrue(listShows("Fixed in the next version"));
    }

    @Test
    public void voiceFeedback() throws Exception {
        // The microphone: a 440 Hz tone, delivered in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // The source blocks for size / 32 ms. 16-bit mono at 16000 Hz is 32000 bytes a
                    // second, so 3200 bytes take 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i + 1 < size; i += 2) {
                    // Sample number i / 2 (integer division) advances once per two bytes, at
                    // amplitude 8000 within the 16-bit range.
                    short sample = (short) (8000 * Math.sin(i / 2 * 2 * Math.PI * 440 / 16000));
                    // Little-endian: the low byte first, then the high byte.
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
        final AtomicInteger played = new AtomicInteger();
        // Sums every byte written to any AudioTrack.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        openConversation();
        screen.findViewById(R.id.umeng_fb_record_tag_btn).performClick();
        View record = screen.findViewById(R.id.umeng_fb_record_btn);

        // Without RECORD_AUDIO the dialog says so.
        touch(record, MotionEvent.ACTION_DOWN, 5);
        // Without RECORD_AUDIO granted, the press opens the dialog, and it then closes by itself.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.umeng_fb_audio_dialog_count_down_tag_tv) != null);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final TextView tag = (TextView) dialog.findViewById(R.id.umeng_fb_audio_dialog_count_down_tag_tv);
        assertEquals(screen.getString(R.string.umeng_fb_no_record_permission), tag.getText().toString());
        waitFor(() -> !dialog.isShowing());
        touch(record, MotionEvent.ACTION_UP, 5);

        // A press shorter than half a second is too short.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(record, MotionEvent.ACTION_DOWN, 5);
        waitFor(() -> dialog.isShowing());
        // Released at once, well under the half-second minimum.
        touch(record, MotionEvent.ACTION_UP, 5);
        assertEquals(screen.getString(R.string.umeng_fb_record_time_short), tag.getText().toString());
        waitFor(() -> !dialog.isShowing());

        // Held for more than a second: an opus file, and a voice reply of 1 second in the list.
        touch(record, MotionEvent.ACTION_DOWN, 5);
        waitFor(() -> dialog.isShowing());
        // 1600 ms of real time with the looper running, so the recording runs past one second and
        // lists as 1".
        pause(1600);
        touch(record, MotionEvent.ACTION_UP, 5);
        final File opusDir = new File(AudioUtil.getOpusDir(screen));
        waitFor(() -> listShows("1\"") && serverHas("voice")
                && opusDir.list() != null && opusDir.list().length == 1);
        // The single file in the opus directory is named by the reply's id.
        String id = opusDir.list()[0].replace(".opus", "");
        // The server got the reply's whole Opus file with it.
        JSONObject sent = ReplyUploader.Server.userReplies.get(ReplyUploader.Server.userReplies.size() - 1);
        assertEquals(id, sent.getString("id"));
        // The server's audio field holds the whole opus file as Base64.
        assertArrayEquals(Files.readAllBytes(new File(opusDir, id + ".opus").toPath()),
                Base64.getDecoder().decode(sent.getString("audio")));

        // Tapping it decodes the opus to a wav and plays it, every byte of it once.
        ((View) findText(screen.findViewById(R.id.umeng_fb_reply_list), "1\"").getParent()).performClick();
        final File wav = new File(AudioUtil.getVoiceDir(screen) + id + "cache.wav");
        // The played byte count must equal the file's full length, so the whole file was written
        // to the track exactly once. A length above 44, the standard WAV header size, means it
        // holds audio data.
        waitFor(() -> wav.length() > 44 && played.get() == wav.length());
    }
}
