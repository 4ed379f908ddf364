/*
 * Ties the camera's lifecycle to this surface. When the surface appears, the camera is opened. The
 * preview is restarted with the screen ratio on every size change, and the camera is released when
 * the surface goes away. All camera work goes through the CameraInterface singleton, which holds
 * one camera.
 */
package com.talmefen.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.talmefen.util.DisplayUtil;

/**
 * 相机预览：surface 创建时打开前置摄像头(没有前置则用 0 号)，尺寸确定后开始预览，销毁时关闭相机。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "Esports";
	private Context mContext;
	private SurfaceHolder mSurfaceHolder;

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(TAG, "surfaceCreated");
		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		// The loop stops at the first front camera found.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		CameraInterface.getInstance().doOpenCamera(null, cameraId);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.i(TAG, "surfaceChanged");
		// surfaceChanged can fire more than once; doStartPreview stops the running preview itself
		// before changing sizes.
		CameraInterface.getInstance().doStartPreview(holder, DisplayUtil.getScreenRate(mContext));
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(TAG, "surfaceDestroyed");
		CameraInterface.getInstance().doStopCamera();
	}

	public SurfaceHolder getSurfaceHolder() {
		return mSurfaceHolder;
	}
}
