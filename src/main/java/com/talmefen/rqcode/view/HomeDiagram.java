/*
 * Draws one polyline of integer values scaled between their minimum and maximum, with a marker
 * bitmap at each point and a date label above each point. Below the line, a region is filled with
 * a vertical cyan gradient. init must receive a non-empty list to set up paints and layout width;
 * otherwise values stays null and onDraw draws nothing. timelists needs at least as many entries
 * as values, because drawBrokenLine reads the label at each point index.
 */
package com.talmefen.rqcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import com.talmefen.MyApp;
import com.talmefen.R;

import java.util.Collections;
import java.util.List;

/**
 * Line chart of values with date labels; each point is interval_left_right apart,
 * starting at three steps from the left.
 */
public class HomeDiagram extends View {
	private Paint paint_date;
	private List<String> timelists;// 横轴日期文字
	private List<Integer> values;// 折线数据
	/**
	 * Base size unit from the dimension resource; stroke widths, text size and vertical offsets
	 * are all multiples of it.
	 */
	private float tb;// 行间距
	/**
	 * Horizontal distance between neighbouring points, one sixth of the screen width.
	 */
	private float interval_left_right;// 左右间距
	private float interval_left;// 日期和左边距离

	private int fineLineColor = 0xFFD56F2B;// 划线颜色
	private int blueLineColor = 0xFF00FFFF;// 划蓝线颜色
	private int orangeLineColor = 0xFFD56F2B;
	private Paint paint_brokenLine;
	private Path path;// 画路径
	private Bitmap bitmap_point;// 折线上的点图片

	private float dotted_text;
	private Paint paint_dottedline;
	private Paint paint_brokenline_big;
	private float chart_startx;
	private Paint framPanint;
	private int time_index;

	public float getChart_startx() {
		return chart_startx;
	}

	public void setChart_startx(float chart_startx) {
		this.chart_startx = chart_startx;
	}

	public float getDotted_text() {
		return dotted_text;
	}

	public void setDotted_text(float dotted_text) {
		this.dotted_text = dotted_text;
	}

	public HomeDiagram(Context context, List<Integer> values,
			List<String> timelists) {
		super(context);
		init(values);
		this.timelists = timelists;
	}

	/**
	 * Sets the view width to interval_left_right times (5 + number of values). For example, with
	 * an interval of 180 px and 4 values the width is 9 × 180 = 1620 px, so the view is meant to
	 * sit in a horizontal scroller.
	 */
	public void init(List<Integer> values) {
		if (values == null || values.size() == 0) {
			return;
		}

		this.values = values;
		// Stroke widths and text size below are derived from this value, so it must be read before
		// any paint is built.
		tb = getResources().getDimension(R.dimen.historyscore_tb);// 行间距
		// 左右间距
		interval_left_right = MyApp.screenWidth / 6;
		interval_left = tb * 0.5f;
		paint_date = new Paint();
		paint_date.setStrokeWidth(tb * 0.1f);
		paint_date.setTextSize(tb * 1.2f);
		paint_date.setColor(fineLineColor);

		paint_brokenLine = new Paint();// 折线画笔
		paint_brokenLine.setStrokeWidth(tb * 0.1f);
		paint_brokenLine.setColor(blueLineColor);
		paint_brokenLine.setAntiAlias(true);
		paint_dottedline = new Paint();
		paint_dottedline.setStyle(Paint.Style.STROKE);
		paint_dottedline.setColor(fineLineColor);
		paint_brokenline_big = new Paint();
		paint_brokenline_big.setStrokeWidth(tb * 0.4f);
		paint_brokenline_big.setColor(fineLineColor);
		paint_brokenline_big.setAntiAlias(true);
		framPanint = new Paint();
		framPanint.setAntiAlias(true);
		framPanint.setStrokeWidth(2);
		path = new Path();
		bitmap_point = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_point_blue);// 画原点

		setLayoutParams(new ViewGroup.LayoutParams((int) (interval_left_right * 5 + this.values
				.size() * interval_left_right), ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDraw(Canvas c) {

		if (values == null || values.size() == 0) {
			return;
		}

		drawBrokenLine(c);
	}

	/**
	 * 方法名：drawStraightLine()</br> 功能：画背景粗线
	 * 
	 * @param c
	 */
	public void drawStraightLine(Canvas c) {
		paint_dottedline.setColor(fineLineColor);
		c.drawLine(MyApp.screenWidth / 2, this.getHeight() - tb * 0.2f,
				MyApp.screenWidth * 2, this.getHeight(), paint_brokenline_big);
	}

	/**
	 * 方法名：drawBrokenLine(Canvas c)</br> 功能：画折线
	 * 
	 * @param c
	 */
	public void drawBrokenLine(Canvas c) {
		// Baseline for the date labels, 3 × tb from the top.
		float index = tb * 3;
		float hight = 0;
		// 在最大值和最小值相同的时候进行处理,
		// 高度按与最小值的差计算，最小值在底部
		int min = Collections.min(values);
		int temp = Collections.max(values) - min;
		if (temp == 0) {
			hight = 0;
		} else {
			// Pixels per value unit. Example: with height 600 and tb 20, 540 px are usable; for
			// values 10, 40, 70 the range is 60, giving 9 px per unit, so 40 lands at 600 − 30 −
			// 30 × 9 = 300. When all values are equal, the factor is 0 and every point sits on one
			// horizontal line.
			hight = (this.getHeight() - tb * 3) / temp;
		}

		if (values.size() == 1) {
			// A single value is placed with the 3 × tb offset rather than the 1.5 × tb used for
			// several points, and it gets no gradient fill.
			c.drawBitmap(bitmap_point, interval_left_right * 3 - bitmap_point.getHeight() / 3,
					this.getHeight() - index - (values.get(0).intValue() - min)
					* hight - bitmap_point.getHeight() / 2 + 1, null);
			if (timelists.get(0) != null) {
				c.drawText(timelists.get(0), interval_left_right * 3
						- timelists.get(0).length() - 15, index - 5, paint_date);
			}
		} else {
			// The gradient runs from the first point's unscaled height down to the bottom. With
			// null positions, the three alphas 100, 45 and 10 are spread evenly.
			Shader mShader = new LinearGradient(
					interval_left_right,
					this.getHeight() - tb * 1.5f
					- (values.get(0).intValue() - min) * hight,
					interval_left_right,
					this.getHeight(),
					new int[] { Color.argb(100, 0, 255, 255),
							Color.argb(45, 0, 255, 255),
							Color.argb(10, 0, 255, 255) }, null,
							Shader.TileMode.CLAMP);
			framPanint.setShader(mShader);
			path.reset();
			for (int i = 0; i < values.size() - 1; i++) {
				float x1 = 3 * interval_left_right + interval_left_right * i;
				float y1 = this.getHeight() - tb * 1.5f - (values.get(i).intValue() - min) * hight;
				float x2 = 3 * interval_left_right + interval_left_right
						* (i + 1);
				float y2 = this.getHeight() - tb * 1.5f - (values.get(i+1).intValue() - min) * hight;
				// Points that would land above y = 50 are pinned at 55, keeping markers inside the
				// view.
				if (y1 < 50) {
					y1 = 55;
				}
				if (y2 < 50) {
					y2 = 55;
				}
				c.drawLine(x1, y1, x2, y2, paint_brokenLine);
				// The path starts at the first point and is reset before each draw.
				if (i == 0) {
					path.moveTo(x1, y1);
				} else {
					path.lineTo(x1, y1);
				}
				if (i != 0) {
					c.drawBitmap(bitmap_point, x1 - bitmap_point.getWidth() / 2,
							y1 - bitmap_point.getHeight() / 2, null);
					c.drawText(timelists.get(i), x1-28, index, paint_date);
				} else {
					// 第一个点画左边点
					c.drawBitmap(bitmap_point, 3 * interval_left_right - bitmap_point.getHeight()
							/ 3, y1 - bitmap_point.getHeight() / 2 + 1, null);
					c.drawText(timelists.get(i), x1 - 28, index, paint_date);
				}

				if (i == values.size() - 2) {
					// 最后两个点
					// 画路径
					path.lineTo(x2, y2);
					// Closes the fill area by going down to the bottom at the last point, back
					// along the bottom to the first x, and up to the first point with the same
					// 50/55 pin.
					path.lineTo(x2, this.getHeight());
					path.lineTo(3 * interval_left_right, this.getHeight());
					float y0;
					if (this.getHeight() - tb * 1.5f
							- (values.get(0).intValue() - min) * hight < 50) {
						y0 = 55;

					} else {
						y0 = this.getHeight() - tb * 1.5f
								- (values.get(0).intValue() - min) * hight;
					}
					path.lineTo(3 * interval_left_right, y0);
					path.close();
					// The last point's label is drawn here, because the loop only labels index i
					// and stops one short of the end.
					c.drawText(timelists.get(i + 1), x2 - 28, index, paint_date);
					c.drawPath(path, framPanint);
					c.drawBitmap(bitmap_point, x2 - bitmap_point.getWidth() / 2,
							y2 - bitmap_point.getHeight() / 2, null);

				}
			}
		}

	}

	/**
	 * 方法名：drawDate()</br> 功能：画日期
	 */
	public void drawDate(Canvas c) {
		// Places every date at y = 10, starting interval_left from the left and one interval
		// apart; the stroke width is reset on each pass.
		for (int i = 0; i < timelists.size(); i++) {
			paint_date.setStrokeWidth(tb * 2.8f);
			c.drawText(timelists.get(i), interval_left_right * i + interval_left,
					10, paint_date);
		}

	}
}
