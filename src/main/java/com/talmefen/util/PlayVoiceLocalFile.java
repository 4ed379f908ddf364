/*
 * Maps an index from 0 to 6 to a raw prompt sound and plays it once. Each call uses a new
 * MediaPlayer that is released when playback completes. The constructor takes the application
 * context from MyApp, so playback does not depend on this class running as an activity.
 */
package com.talmefen.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.talmefen.MyApp;
import com.talmefen.R;

import java.io.IOException;

/**
 * 本地提示音播放类。
 */
public class PlayVoiceLocalFile extends Activity {

	private Context mContext;
	private MediaPlayer mMediaPlayer;

	public static final int ready = R.raw.ready;
	public static final int finish = R.raw.finish;
	public static final int failed = R.raw.failed;
	public static final int success = R.raw.success;
	public static final int success1 = R.raw.success1;
	public static final int timealarm = R.raw.timealarm;
	public static final int failedraw = R.raw.failedraw;

	public PlayVoiceLocalFile() {
		mContext = MyApp.getInstance();
	}

	public void playAudio(int num) {
		int resId = getVoiceId(num);
		playVoice(resId);
	}

	private void playVoice(int resId) {
		MediaPlayer mPlayer = MediaPlayer.create(mContext, resId);
		if (mPlayer == null) {
			Log.e("AudioMessage", "MediaPlayer is null !");
		} else {
			try {
				// Any IllegalStateException or IOException thrown here is swallowed, and start
				// still runs.
				mPlayer.prepare();
			} catch (IllegalStateException | IOException e) {
			}
			mPlayer.start();
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
	}

	private int getVoiceId(int num) {
		// Indexes outside 0–6 leave the resource id at 0.
		int resId = 0;
		switch (num) {
		case 0:
			resId = ready;
			break;
		case 1:
			resId = finish;
			break;
		case 2:
			resId = failed;
			break;
		case 3:
			resId = success;
			break;
		case 4:
			resId = timealarm;
			break;
		case 5:
			resId = failedraw;
			break;
		case 6:
			resId = success1;
			break;
		}
		return resId;
	}

}
