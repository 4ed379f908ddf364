/*
 * Holds the single Camera behind a lazy singleton. The calls are meant to run in order:
 * doOpenCamera, then doStartPreview once the surface size is known, doTakePicture while
 * previewing, and doStopCamera to release. Preview and picture calls do nothing while no camera is
 * open. mCameraId records the last opened id, which FaceView reads to decide on mirroring.
 */
package com.talmefen.camera;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机的唯一入口：打开、预览、拍照、关闭。
 */
public class CameraInterface {
	private static final String TAG = "Esports";
	private static CameraInterface mCameraInterface;
	private Camera mCamera;
	/**
	 * Keeps its value after doStopCamera, so it is the last id opened, not proof that a camera is
	 * open.
	 */
	private int mCameraId = 0;

	public interface CamOpenOverCallback {
		void cameraHasOpened();
	}

	private CameraInterface() {
	}

	public static synchronized CameraInterface getInstance() {
		if (mCameraInterface == null) {
			mCameraInterface = new CameraInterface();
		}
		return mCameraInterface;
	}

	/**
	 * 打开相机，callback 可以为 null
	 */
	public void doOpenCamera(CamOpenOverCallback callback, int cameraId) {
		Log.i(TAG, "doOpenCamera id=" + cameraId);
		// If Camera.open throws, mCameraId and the callback are never reached.
		mCamera = Camera.open(cameraId);
		mCameraId = cameraId;
		if (callback != null) {
			callback.cameraHasOpened();
		}
	}

	/**
	 * 开启预览，previewRate 为屏幕高宽比
	 */
	public void doStartPreview(SurfaceHolder holder, float previewRate) {
		if (mCamera == null) {
			return;
		}
		// 相机的尺寸是宽大于高，按长边/短边比较
		float rate = previewRate < 1 ? 1 / previewRate : previewRate;
		mCamera.stopPreview(); // 预览中不能改预览尺寸
		Camera.Parameters params = mCamera.getParameters();
		params.setPictureFormat(PixelFormat.JPEG);
		// Picture and preview sizes come from separate supported lists but are chosen by the same
		// ratio, so the preview framing matches the photo as closely as those lists allow.
		Camera.Size pictureSize = getPropSize(params.getSupportedPictureSizes(), rate);
		params.setPictureSize(pictureSize.width, pictureSize.height);
		Camera.Size previewSize = getPropSize(params.getSupportedPreviewSizes(), rate);
		params.setPreviewSize(previewSize.width, previewSize.height);
		mCamera.setParameters(params);
		try {
			mCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mCamera.startPreview();
	}

	// 宽高比最接近 rate 的尺寸，比例相同时取较大的
	private Camera.Size getPropSize(List<Camera.Size> sizes, float rate) {
		// Needs a non-empty list, since sizes.get(0) throws on an empty one. Example with rate
		// 1.778: 1280x720 and 1920x1080 give the same difference, so the wider 1920x1080 wins,
		// while 640x480 (1.333) loses.
		Camera.Size best = sizes.get(0);
		for (Camera.Size s : sizes) {
			float diff = Math.abs((float) s.width / s.height - rate);
			float bestDiff = Math.abs((float) best.width / best.height - rate);
			if (diff < bestDiff || (diff == bestDiff && s.width > best.width)) {
				best = s;
			}
		}
		return best;
	}

	/**
	 * 停止预览，释放相机
	 */
	public void doStopCamera() {
		if (mCamera != null) {
			// The field is cleared after release, so later calls see no camera and return early.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * 拍照，拍完后重新开始预览
	 */
	public void doTakePicture() {
		if (mCamera != null) {
			mCamera.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera camera) {
					// The JPEG data is not kept; the callback only restarts the preview, which the
					// camera stops after takePicture.
					camera.startPreview();
				}
			});
		}
	}

	public int getCameraId() {
		return mCameraId;
	}

	public Camera.Parameters getCameraParams() {
		if (mCamera != null) {
			return mCamera.getParameters();
		}
		return null;
	}

	public Camera getCameraDevice() {
		return mCamera;
	}
}
