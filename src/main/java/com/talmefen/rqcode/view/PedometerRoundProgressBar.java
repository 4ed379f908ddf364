package com.talmefen.rqcode.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 计步界面的圆环进度条：最大值为目标步数(setMax)，进度为当前步数。
 */
public class PedometerRoundProgressBar extends RoundProgressBar {

	public PedometerRoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
