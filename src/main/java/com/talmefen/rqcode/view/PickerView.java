package com.talmefen.rqcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：选中项画在中间，上下各两项逐渐变小变淡。上下拖动满一项的高度，松手时选中项随之移动，
 * 并回调 onSelect。
 */
public class PickerView extends View {

	public interface onSelectListener {
		void onSelect(String text);
	}

	private static final int SHOW_COUNT = 5; // 可见的项数
	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected;
	private onSelectListener mSelectListener;
	private Paint mPaint;
	private int mTextColor = 0xFF333333;
	private float mDefaultItemHeight; // 视图还没有高度时的项高
	private float mLastDownY;
	private float mMoveLen; // 拖动中的偏移

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mDefaultItemHeight = 40 * context.getResources().getDisplayMetrics().density;
	}

	public void setData(List<String> datas) {
		mDataList = datas;
		invalidate();
	}

	public void setSelected(int selected) {
		mCurrentSelected = selected;
		invalidate();
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	private float getItemHeight() {
		return getHeight() > 0 ? (float) getHeight() / SHOW_COUNT : mDefaultItemHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getItemHeight();
		float centerY = getHeight() / 2f + mMoveLen;
		for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
			int index = mCurrentSelected + i;
			if (index < 0 || index >= mDataList.size()) {
				continue;
			}
			float y = centerY + i * itemHeight;
			// 离中间越远字越小越淡
			float scale = 1 - Math.min(Math.abs(y - getHeight() / 2f) / (itemHeight * 3), 1f);
			mPaint.setTextSize(itemHeight * (0.3f + 0.4f * scale));
			mPaint.setColor(mTextColor);
			mPaint.setAlpha((int) (60 + 195 * scale));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mMoveLen = event.getY() - mLastDownY;
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			mMoveLen = 0;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// 向上拖动选中下一项，向下拖动选中上一项
			int moved = Math.round(-(event.getY() - mLastDownY) / getItemHeight());
			int selected = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + moved));
			mMoveLen = 0;
			if (selected != mCurrentSelected) {
				mCurrentSelected = selected;
				if (mSelectListener != null) {
					mSelectListener.onSelect(mDataList.get(selected));
				}
			}
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}
}
