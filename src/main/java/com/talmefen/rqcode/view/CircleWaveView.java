package com.talmefen.rqcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 计步数字周围的波纹：onShakeChanged(true) 后一圈圈向外扩散并变淡，onShakeChanged(false) 后停止。
 */
public class CircleWaveView extends View {
	private static final int FRAME_DELAY = 40; // 每帧间隔(毫秒)
	private static final int WAVE_COUNT = 3; // 同时显示的波纹数
	private Paint mPaint;
	private int mWaveColor = 0xFFD56F2B;
	private boolean mRunning;
	private float mPhase; // 0..1，波纹扩散的进度

	public CircleWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	public void onShakeChanged(boolean isShake) {
		if (isShake == mRunning) {
			return;
		}
		mRunning = isShake;
		mPhase = 0;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mRunning) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		float minRadius = maxRadius / 2;
		mPaint.setStrokeWidth(maxRadius / 30 + 1);
		for (int i = 0; i < WAVE_COUNT; i++) {
			float p = (mPhase + (float) i / WAVE_COUNT) % 1f;
			mPaint.setColor(mWaveColor);
			mPaint.setAlpha((int) (255 * (1 - p)));
			canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * p, mPaint);
		}
		mPhase = (mPhase + 0.02f) % 1f;
		postInvalidateDelayed(FRAME_DELAY);
	}
}
