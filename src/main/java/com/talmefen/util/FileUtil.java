package com.talmefen.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class FileUtil {

	/**
	 * 界面停止时释放控件的背景图片
	 */
	public static void releaseView(View view) {
		if (view == null) {
			return;
		}
		Drawable drawable = view.getBackground();
		if (drawable instanceof BitmapDrawable) {
			drawable.setCallback(null);
			view.setBackgroundDrawable(null);
		}
	}
}
