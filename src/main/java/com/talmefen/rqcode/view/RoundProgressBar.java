package com.talmefen.rqcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按 progress/max 画出进度弧，从正上方顺时针。
 * 默认 max 为 6，对应开始运动界面 6 到 0 的倒计时。
 */
public class RoundProgressBar extends View {
	private Paint mPaint;
	private RectF mOval = new RectF();
	private int roundColor = 0xFFDDDDDD; // 底环颜色
	private int roundProgressColor = 0xFFD56F2B; // 进度颜色
	private int max = 6;
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		float roundWidth = size / 12; // 圆环宽度
		float radius = size / 2 - roundWidth / 2;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		mPaint.setStrokeWidth(roundWidth);
		mPaint.setColor(roundColor);
		canvas.drawCircle(cx, cy, radius, mPaint);
		mPaint.setColor(roundProgressColor);
		mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(mOval, -90, 360f * progress / max, false, mPaint);
	}

	public void setMax(int max) {
		this.max = max;
		postInvalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}
}
