/*
 * Reads step length and body weight from the SharedPreferences it is given, falling back to
 * defaults when a key is absent; it never writes to them.
 */
package com.talmefen.pedometer;

import android.content.SharedPreferences;

/**
 * 计步器设置：步长（厘米）和体重（千克）
 */
public class PedometerSettings {
	private SharedPreferences mSettings;

	public PedometerSettings(SharedPreferences settings) {
		mSettings = settings;
	}

	/**
	 * 步长，单位厘米，默认20（与Pedometer的mStepLength一致）
	 */
	public int getStepLength() {
		return mSettings.getInt("step_length", 20);
	}

	/**
	 * 体重，单位千克，默认60
	 */
	public float getBodyWeight() {
		return mSettings.getFloat("body_weight", 60f);
	}
}
