/*
 * Turns camera face-detection callbacks into prompts and timing events: each callback sets the
 * preview orientation from MyApp.isChangeFlag, plays a prompt sound during a 3 to 5 second stretch
 * without faces, and, when a face returns after more than 300 ms, restarts a 6-second MyCount
 * countdown and posts the faces to the handler. Each tick stores a running count through
 * MyApp.curSupineRecord, which must be non-null on every callback, and onFinish decides on
 * FINISH_STOP from that shared count.
 */
package com.talmefen.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talmefen.MyApp;
import com.talmefen.util.DisplayUtil;
import com.talmefen.util.EventUtil;
import com.talmefen.util.PlayVoiceLocalFile;

@SuppressLint("NewApi")
public class GoogleFaceDetect implements Camera.FaceDetectionListener {
	private static final String TAG = "Esmart Sport";
	private boolean isStart;// 是否人脸检测完成标志
	private int countNumber = 0;
	private Handler mHander;

	public GoogleFaceDetect(Context con, Handler mHander) {
		isStart = false;
		this._searching = true;
		mContext = con;
		this.mHander = mHander;
	}

	private boolean _searching;
	private Camera.Face mface;
	private Context mContext;
	/**
	 * Time in ms of the latest callback that contained a face; it stays 0 until the first face,
	 * and the last > 0 test keeps the prompt silent before any face has been seen.
	 */
	private long last;
	private long warned;// 已播放提示音的秒数
	private MyCount mc;

	@Override
	public void onFaceDetection(Camera.Face[] faces, Camera camera) {
		if (camera != null) {
			if (MyApp.isChangeFlag) {
				camera.setDisplayOrientation(0);
			} else {
				camera.setDisplayOrientation(180);
			}
		}
		long d = System.currentTimeMillis();
		Log.i("date=", "" + (d - last));
		// 距上次检测到人脸满3、4、5秒时各播放一次提示音
		long seconds = (d - last) / 1000;
		// Because warned holds the last second already announced, each of 3, 4 and 5 plays at most
		// once per gap: callbacks at 3.2 s, 3.7 s and 4.1 s give 3, 3 and 4, so the sound plays at
		// 3.2 s and 4.1 s only.
		if (seconds >= 3 && seconds <= 5 && seconds > warned
				&& last > 0) {
			warned = seconds;
			new PlayVoiceLocalFile().playAudio(4);
		}
		// A gap over 300 ms re-arms the search, so a face that stays in view starts one countdown,
		// while one that drops out and returns starts a new one.
		if (d - last > 300) {
			_searching = true;
		}

		Log.i("start1=", "MyApp.curSupineRecord.isNormal()"
				+ MyApp.curSupineRecord.isNormal());
		if (faces.length > 0) {
			mface = faces[0];
			last = System.currentTimeMillis();
			warned = 0;
			if (mface != null) {
				Log.i("mface.id=" + mface.id, "faces[0].id=" + faces[0].id);
				if (_searching) {
					_searching = false;

					// Cancel the running countdown first so only one timer ticks into the shared
					// counter.
					if (null != mc) {
						mc.cancel();
					}

					countNumber = 0;// 重置人脸检测计时器
					// 设置停止状体
					MyApp.curSupineRecord.setCountStopFinish(countNumber);
					// 6000 ms with 1000 ms ticks gives five onTick calls before onFinish on older
					// Android and six on newer, which is why onFinish checks for 5 or more.
					mc = new MyCount(6000, 1000);
					mc.start();
					mface = faces[0];
					Message msg = mHander.obtainMessage();
					msg.what = EventUtil.UPDATE_FACE_RECT;
					// The handler receives the whole faces array under UPDATE_FACE_RECT.
					msg.obj = faces;
					msg.sendToTarget();
				} else {
					this.setStart(false);
				}
			}

		} else {
			this.setStart(false);
		}
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	/**
	 * Maps the camera's -1000..1000 face space to screen pixels with integer math, multiplying
	 * before dividing; on a 1080-wide screen left = -500 gives 500 * 1080 / 2000 = 270, and -1000
	 * and 1000 give 0 and 1080.
	 */
	private Rect getPropUIFaceRect(Rect rectInCamera) {
		Log.i(TAG,
				String.format("人脸检测  = %s", rectInCamera.flattenToString()));
		boolean front = false;
		Matrix mTransMatrix = new Matrix();
		mTransMatrix.setScale(front ? -1 : 1, 1);
		Point pd = DisplayUtil.getScreenMetrics(mContext);
		int uiWidth = pd.x;
		int uiHeight = pd.y;
		mTransMatrix.postScale(uiWidth / 2000f, uiHeight / 2000f);

		// 相机坐标(-1000~1000)映射到屏幕坐标
		int leftNew = (rectInCamera.left + 1000) * uiWidth / 2000;
		int topNew = (rectInCamera.top + 1000) * uiHeight / 2000;
		int rightNew = (rectInCamera.right + 1000) * uiWidth / 2000;
		int bottomNew = (rectInCamera.bottom + 1000) * uiHeight / 2000;

		return new Rect(leftNew, topNew, rightNew, bottomNew);
	}

	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() { // 完成时
			Log.i("finish,countNumber=", "" + countNumber);
			// The stop message FINISH_STOP is sent only when the counter reached 5 and the record is not
			// marked normal; the counter is reset to 0 first.
			if (MyApp.curSupineRecord.getCountStopFinish() >= 5) {// 计数器结果不小于5
				Log.i("MyApp.curSupineRecord.isNormal()=",
						"" + MyApp.curSupineRecord.isNormal());
				if (!MyApp.curSupineRecord.isNormal()) {
					countNumber = 0;
					// 设置停止状体
					MyApp.curSupineRecord.setCountStopFinish(countNumber);
					Message msg1 = mHander.obtainMessage();
					msg1.what = EventUtil.FINISH_STOP;
					msg1.sendToTarget();
				}

				if (null != mc) {
					mc.cancel();
				}

			} else {
				if (MyApp.curSupineRecord.isNormal()) {
					Log.i("是否撤销线程", "是");
					if (null != mc) {
						mc.cancel();
					}
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			// If the stored count was reset to 0 elsewhere after this timer had counted, it is
			// held at 0 for the remaining ticks; after two ticks, such a reset means onFinish sees
			// 0 and posts nothing.
			if (MyApp.curSupineRecord.getCountStopFinish() == 0
					&& countNumber != 0) {
				MyApp.curSupineRecord.setCountStopFinish(0);
			} else {
				countNumber++;
				// 设置停止状体
				MyApp.curSupineRecord.setCountStopFinish(countNumber);
			}
		}

	}
}
