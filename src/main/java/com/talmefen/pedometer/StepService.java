/*
 * A bound service that counts steps from accelerometer readings. The magnitude of each reading is
 * compared with a threshold, and a step counts when the value falls back below it after exceeding
 * it, at least MIN_STEP_INTERVAL after the previous step. onStep then updates Config.stepValue,
 * records the walk's start on its first step, and pushes totals to the single registered callback.
 * Counting resumes from MyApp.curPedometerRecord's step number when the service is created.
 */
package com.talmefen.pedometer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.talmefen.MyApp;
import com.talmefen.util.TimeUtil;

/**
 * 计步服务：监听加速度传感器，检测步子并通过回调报告步数、步频、距离、速度和卡路里
 */
public class StepService extends Service {
	/** 加速度模长超过此值（m/s²）再回落到此值以下记为一步 */
	private static final float STEP_THRESHOLD = 11.5f;
	/** 两步之间最短间隔（毫秒） */
	private static final long MIN_STEP_INTERVAL = 250;
	/** 每步每千克体重消耗的卡路里 */
	private static final float CALORIES_PER_STEP_KG = 0.0005f;

	private SensorManager mSensorManager;
	private SharedPreferences mSettings;
	private PedometerSettings mPedometerSettings;
	private ICallback mCallback;
	private final IBinder mBinder = new StepBinder();

	private int mStepLength;
	private float mBodyWeight;
	private int mSteps;
	/**
	 * True while the magnitude is above the threshold, so one rise and fall yields at most one
	 * step.
	 */
	private boolean mAbove = false;
	/** 上一步的时间（毫秒），-1表示还没有步子 */
	private long mLastStepTime = -1;

	public class StepBinder extends Binder {
		public StepService getService() {
			return StepService.this;
		}
	}

	public interface ICallback {
		void stepsChanged(int value);

		void paceChanged(int value);

		void distanceChanged(float value);

		void speedChanged(float value);

		void caloriesChanged(float value);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		mPedometerSettings = new PedometerSettings(mSettings);
		reloadSettings();
		// 从今天已有的步数接着计
		mSteps = MyApp.curPedometerRecord.getStepNum();
		Config.stepValue = mSteps;
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The listener stays registered until onDestroy, so counting goes on for as long as the
		// service lives.
		mSensorManager.registerListener(mSensorListener,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onDestroy() {
		mSensorManager.unregisterListener(mSensorListener);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * Only one callback is kept: a new one replaces the old, and null stops updates.
	 */
	public void registerCallback(ICallback callback) {
		mCallback = callback;
	}

	/**
	 * Call this again after the preferences change; the values are read only here.
	 */
	public void reloadSettings() {
		mStepLength = mPedometerSettings.getStepLength();
		mBodyWeight = mPedometerSettings.getBodyWeight();
	}

	private SensorEventListener mSensorListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
			if (magnitude > STEP_THRESHOLD) {
				mAbove = true;
			} else if (mAbove) {
				// 峰值已过：回落到阈值以下
				mAbove = false;
				// Sensor timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds
				// to compare with MIN_STEP_INTERVAL.
				long now = event.timestamp / 1000000;
				// Example: a drop at 1000 ms after a step at 900 ms is only 100 ms apart and is
				// ignored, but mAbove is already cleared, so the next peak starts fresh.
				if (mLastStepTime < 0 || now - mLastStepTime >= MIN_STEP_INTERVAL) {
					onStep(now);
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	private void onStep(long now) {
		int pace = 0;
		if (mLastStepTime >= 0) {
			// Steps per minute from the gap to the previous step; for example, a 500 ms gap gives
			// 120. The first step reports 0. The gap is at least 250 ms, so there is no division
			// by zero.
			pace = (int) (60000 / (now - mLastStepTime));
		}
		mLastStepTime = now;
		mSteps++;
		Config.stepValue = mSteps;
		// 一次行走的第一步：记下开始时间
		if (MyApp.startTime == null) {
			// Only a step taken while MyApp.startTime is null sets the start time and
			// Config.shakeflag.
			MyApp.startTime = TimeUtil.getInstance().getCurDateStr();
			Config.shakeflag = true;
		}
		// Step length is in centimetres, so dividing by 100000 gives kilometres: 1000 steps at 20
		// cm is 20000 cm, or 0.2 km.
		float distance = mSteps * mStepLength / 100000f;
		// Speed in km/h: a pace of 120 at 20 cm gives 120*20*60/100000 = 1.44.
		float speed = pace * mStepLength * 60 / 100000f;
		// With the default 60 kg, 1000 steps give 1000*60*0.0005 = 30.
		float calories = mSteps * mBodyWeight * CALORIES_PER_STEP_KG;
		if (mCallback != null) {
			mCallback.stepsChanged(mSteps);
			mCallback.paceChanged(pace);
			mCallback.distanceChanged(distance);
			mCallback.speedChanged(speed);
			mCallback.caloriesChanged(calories);
		}
	}
}
