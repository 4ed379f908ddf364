package com.talmefen.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtil {

	/**
	 * 获取屏幕宽高
	 */
	public static Point getScreenMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * 获取屏幕高宽比
	 */
	public static float getScreenRate(Context context) {
		Point p = getScreenMetrics(context);
		return (float) p.y / (float) p.x;
	}
}
