/*
 * Draws a stroked rectangle over the preview for each face the camera reports. setFaces stores the
 * faces, checks again whether the current camera faces front, and asks for a redraw. onDraw maps
 * each face rectangle from the camera's coordinate space into view pixels.
 */
package com.talmefen.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.talmefen.MyApp;

/**
 * 在预览上为每张人脸画一个框。
 */
public class FaceView extends View {
	private Camera.Face[] mFaces;
	private boolean mMirror; // 前置摄像头的画面是镜像
	private Paint mPaint;
	private Matrix mMatrix = new Matrix();
	private RectF mRect = new RectF();

	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(0xFF42ED45);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(5f);
	}

	public void setFaces(Camera.Face[] faces) {
		mFaces = faces;
		int cameraId = CameraInterface.getInstance().getCameraId();
		// The id check keeps getCameraInfo from being called with an id that does not exist; in
		// that case mMirror keeps its previous value.
		if (cameraId < Camera.getNumberOfCameras()) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			mMirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
		}
		invalidate();
	}

	public void clearFaces() {
		mFaces = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mFaces == null) {
			return;
		}
		// 人脸坐标为 -1000..1000，旋转与 GoogleFaceDetect 设置的显示方向一致
		mMatrix.setScale(mMirror ? -1 : 1, 1);
		mMatrix.postRotate(MyApp.isChangeFlag ? 0 : 180);
		mMatrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
		mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		for (Camera.Face face : mFaces) {
			mRect.set(face.rect);
			mMatrix.mapRect(mRect);
			canvas.drawRect(mRect, mPaint);
		}
	}
}
