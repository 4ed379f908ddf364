/*
 * Speaks a number by splitting it into clips for digits and for ten, hundred and thousand, then
 * playing them in order on a background thread that waits for each clip to end. A separate path
 * plays one clip, and each new call cuts off the previous one. Instances come from getInstance,
 * which creates the shared object lazily without locking.
 */
package com.talmefen.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.talmefen.MyApp;
import com.talmefen.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 客户端发出的--音效播放类,采用单例模式。
 */
public class AudioMessage {
	
	/**
	 * Uses the application context from MyApp, so players do not hold on to an activity.
	 */
	private Context mContext = MyApp.getInstance();
	private MediaPlayer mSingPlayer;
	private Handler mHandler = new Handler();
	private Thread th;
	private static AudioMessage voice;

	
	/**
	 * Raw clips for digits 0–9 and the words ten, hundred and thousand, chosen by getResId.
	 */
	public static  final int V_0    = R.raw.v_0;
	public static  final int V_1    = R.raw.v_1;
	public static  final int V_2    = R.raw.v_2;
	public static  final int V_3    = R.raw.v_3;
    public static  final int V_4    = R.raw.v_4;
	public static  final int V_5    = R.raw.v_5;
	public static  final int V_6    = R.raw.v_6;
	public static  final int V_7    = R.raw.v_7;
    public static  final int V_8    = R.raw.v_8;
	public static  final int V_9    = R.raw.v_9;
	public static  final int V_10   = R.raw.v_10;
	public static  final int V_100  = R.raw.v_100;
	public static  final int V_1000 = R.raw.v_1000;

	/**
	 * 得到唯一实例
	 * 
	 * @return
	 */
	public static AudioMessage getInstance() {
		if (voice == null) {
			voice = new AudioMessage();
		}
		return voice;
	}

	/**
	 *  
	 *  将数字拆分为对应的语音资源放入一个集合中，并依次播放
	 */

	public void playSupineAudio(float count){
		ArrayList<Integer> soundsRes = new ArrayList<Integer>();
		loadNumSouds(count,soundsRes);
		playMultiAudios(soundsRes);
	}
	//单个提示音播放
	public void playSingAudio(final int voiceRes){
		// Each call releases the previous player before making a new one, so a new sound cuts off
		// any sound still playing. The calls take turns on this instance.
		new Thread(new Runnable() {
			@Override
			public void run() {	
				synchronized (AudioMessage.this) {
				if (mSingPlayer != null) {
					mSingPlayer.release();
				}
				mSingPlayer = MediaPlayer.create(mContext, voiceRes);
				if (mSingPlayer == null) {
					Log.e("AudioMessage", "MediaPlayer is null !");
				} else {		
					mSingPlayer.setVolume(0.5f, 0.5f);
					mSingPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.reset();
						}
					});			
					mSingPlayer.start();	
				}
				}
			}
		}).start();
	}
	
	/**
	 * Integer parts are taken by division and modulo, so fractions are dropped (12.7 reads as 12).
	 * The split covers 0–9999. Example 1205: 1, thousand, 2, hundred, zero, 5. Example 1005: 1,
	 * thousand, zero, 5. Example 15: ten, 5 with no leading one, because a tens digit is spoken
	 * only above 1 or after a higher place. Zero alone gives one zero clip.
	 */
	private void loadNumSouds(float f,ArrayList<Integer> soundsRes) {
		int f_1000 = (int) (f / 1000);
		int f_100 = (int) (f % 1000 / 100);
		int f_10 = (int) (f % 100 / 10);
		int f_1 = (int) (f % 10);
		if (f_1000 > 0) {
			soundsRes.add(getResId(f_1000));
			soundsRes.add(getResId(1000));
		}
		if (f_100 > 0) {
			soundsRes.add(getResId(f_100));
			soundsRes.add(getResId(100));
		} else if (f_1000 > 0) {
			if (f_10 > 0 || f_1 > 0) {
				soundsRes.add(getResId(0));
			}
		}
		if (f_10 > 0) {
			if (f_100 > 0 || f_1000 > 0 || ((f_100 <= 0) && (f_1000 <= 0) && f_10 > 1)) {
				soundsRes.add(getResId(f_10));
			} 
			soundsRes.add(getResId(10));
		} else if (f_100 > 0 && f_1 > 0) {
			soundsRes.add(getResId(0));
		}
		if (f_1 > 0) {
			soundsRes.add(getResId(f_1));
		} else if ((f_1000 != 0) || (f_100 != 0) || (f_10 != 0)) {
		} else {
			soundsRes.add(getResId(0));
		}
	}
	
	/**
	 * Any number other than 0–10, 100 or 1000 maps to 0.
	 */
	private int getResId(int num) {
		int resId = 0;
		switch (num) {
			case 0:
				resId = V_0;
				break;
			case 1:
				resId = V_1;
				break;
			case 2:
				resId = V_2;
				break;
			case 3:
				resId = V_3;
				break;
			case 4:
				resId = V_4;
				break;
			case 5:
				resId = V_5;
				break;
			case 6:
				resId = V_6;
				break;
			case 7:
				resId = V_7;
				break;
			case 8:
				resId = V_8;
				break;
			case 9:
				resId = V_9;
				break;
			case 10:
				resId = V_10;
				break;
			case 100:
				resId = V_100;
				break;
			case 1000:
				resId = V_1000;
				break;
		}
		return resId;
	}

	/**
	 * Each call starts its own thread, and th keeps only the latest one, so two numbers spoken
	 * close together play at the same time.
	 */
	private void playMultiAudios(final ArrayList<Integer> list){	
		th = new Thread(new Runnable() {		
			@Override
			public void run() {
				// 每段语音有自己的完成标志
				final AtomicBoolean isCompletion = new AtomicBoolean();
				for (int i = 0; i < list.size(); i++ ) {					
					isCompletion.set(false);
					// A clip that cannot be created stops the rest of the sequence.
					MediaPlayer mPlayer = MediaPlayer.create(mContext,list.get(i));
					if (mPlayer == null) {
						Log.e("AudioMessage", "MediaPlayer is null !");
						break;
					} 
					mPlayer.setVolume(0.5f, 0.5f);
					mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							isCompletion.set(true);
							mp.release();			
						}
					});
					mPlayer.start();
					// 等待当前音频播放完成再播放下一个
					while(!isCompletion.get()){
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}										
					}
				}
			}
		});
		th.start();		
	}
}
