/*
 * Loads three sound effects from assets into a SoundPool and plays the placement sound. loadSounds
 * creates the pool, reads the music stream volume and points the activity's volume keys at that
 * stream. playPutSound plays only when sound is allowed, and it reloads first if the pool or its
 * sound id is missing.
 */
package com.midemex.chchess.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.midemex.data.Logger;
import com.midemex.server.SettingsStore;

import java.io.IOException;

public final class SoundPlayer {

	private Context context;
	private SoundPool soundPool;
	private AudioManager audioManager;
	private int streamVolume;
	/**
	 * -1 marks a sound that is not loaded yet or whose asset failed to load.
	 */
	private int putSoundId = -1;
	private int gameOverSoundId = -1;
	private int errorSoundId = -1;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	public final void loadSounds() {
		// The pool allows up to 100 streams at once on the music stream.
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A music volume of zero or below falls back to 2, so playback is not given a volume of
		// zero.
		if (streamVolume <= 0) {
			streamVolume = 2;
		}
		// The cast fails for a non-Activity context; the exception is printed and loading
		// continues.
		try {
			((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AssetFileDescriptor assetFileDescriptor = null;
		AssetManager assetManager = context.getAssets();
		// One try block covers all three files, so an IOException skips the rest: if gameover.wav
		// fails, errorSoundId also stays -1.
		try {
			assetFileDescriptor = assetManager.openFd("put.wav");
			putSoundId = soundPool.load(assetFileDescriptor, 1);
			assetFileDescriptor.close();
			assetFileDescriptor = assetManager.openFd("gameover.wav");
			gameOverSoundId = soundPool.load(assetFileDescriptor, 1);
			assetFileDescriptor.close();
			assetFileDescriptor = assetManager.openFd("error.wav");
			errorSoundId = soundPool.load(assetFileDescriptor, 1);
			assetFileDescriptor.close();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}


	  public final void playPutSound()
	  {
	    // Plays only with a known ringer in normal mode and sound enabled in the settings
	    boolean muted = !((this.audioManager != null)
	        && (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
	        && SettingsStore.getBoolean("is_sound", true));
	    // audioManager is set only by loadSounds, so until that has run the player counts as muted
	    // and never reaches the lazy load below.
	    if (!muted)
	    {
	      // A failed load leaves putSoundId at -1, so each later play calls loadSounds again.
	      if ((this.soundPool == null) || (this.putSoundId == -1))
	      {
	        Logger.logLifecycle();
	        loadSounds();
	      }
	      this.soundPool.play(this.putSoundId, this.streamVolume, this.streamVolume, 1, 0, 1.0F);
	    }
	  }
	  


}
