/*
 * Landscape screen built around MyApp.curSupineRecord: it shows the current target and group,
 * opens the goal, start, record and main screens, and in auto mode counts down 60 seconds before
 * moving to EsStartActivity on its own. initView looks up and wires the views in onResume,
 * initData then loads the target from the usersId preferences into the shared record and renders
 * it, and onStop passes the same views to FileUtil.releaseView. A Handler subclass drives
 * face-detection counting: a capture message adds a repetition and starts a once-per-second
 * countdown on a round progress bar, and a focus message restarts camera face detection.
 */
package com.talmefen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.camera.CameraInterface;
import com.talmefen.camera.CameraSurfaceView;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.camera.FaceView;
import com.talmefen.camera.GoogleFaceDetect;
import com.talmefen.rqcode.view.RoundProgressBar;
import com.talmefen.util.DisplayUtil;
import com.talmefen.util.FileUtil;
import com.talmefen.util.PlayVoiceLocalFile;

/**
 *
 * 相机界面
 */
public class CameraActivity extends Activity implements View.OnClickListener{
	private static final String TAG = "Esports";
	CameraSurfaceView surfaceView = null;						
	TextView tv_supineNum;											
	/**
	 * Repetition counter, incremented once per MSG_CAPTURE_FINISHED message and shown in
	 * tv_supineNum.
	 */
	int supineNum = 0;  
	/**
	 * -1 until initViewParams sets it to the screen ratio from DisplayUtil; switchCamera passes it
	 * to doStartPreview.
	 */
	float previewRate = -1f;
	private MainHandler mMainHandler = null;
	FaceView 				faceView;								
	GoogleFaceDetect 	 	googleFaceDetect  = null;
	RoundProgressBar roundProgressBar;
	ImageButton switchBtn;	
    private TextView returnText; 
    private Button countBtn;
	private TextView goalText;
	private TextView startText;
	private TextView groupText;
	private TextView tv_daojishi;
	SharedPreferences preferences;
	private TextView autoText6;
	private RelativeLayout camera_ll;
    ImageButton shutterBtn;									//拍照按钮
	private MyCount mc;
	private Thread mThread;
	private boolean countflag = false;
	/**
	 * Seconds left on the round progress bar; the MSG_COUNTDOWN loop takes it from 6 down to 0 and
	 * then resets it to 6.
	 */
	private int count = 6;
	private int groupnumber = 1;
	private int sumNumber = 0;
	private boolean isAuto = false;
	private MediaPlayer mMediaPlayer;
	private Uri uri;


	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_camera);
		SysApplication.getInstance().addActivity(this);
        DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;     // 屏幕宽度（像素）
		int height = metric.heightPixels;   // 屏幕高度（像素）
		int density = MyApp.getInstance().getResources().getDisplayMetrics().densityDpi;
		Log.i("screenWidth=", width+"");
		Log.i("screenHeight=", height+"");
		Log.i("density=", density+"");

		// Integer division truncates, so 1366 px at 320 dpi gives 4.
		int width_dpi = width/density;
		int height_dpi = height/density;
		MyApp.curSupineRecord.setScreenWidth(width);
		MyApp.curSupineRecord.setScreenHeight(height);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		// Auto mode arms a 60 s timer that ticks every second; onTick writes into tv_daojishi,
		// which initView assigns during onResume.
		if(MyApp.curSupineRecord.isAuto()){
			mc = new MyCount(60000,1000);
			mc.start();
		}


	}
	class MyCount extends CountDownTimer{

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {

			// Re-checked at finish because the flag lives on the shared record and can change
			// during the minute; it is then cleared either way so the next visit does not advance
			// automatically.
			if(MyApp.curSupineRecord.isAuto()) {
				Intent i = new Intent(CameraActivity.this, EsStartActivity.class);
				startActivity(i);
				finish();
			}
			MyApp.curSupineRecord.setAuto(false);
			if(mc != null) mc.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 59500 ms shows as 59.
			tv_daojishi.setText(millisUntilFinished /1000+"秒后自动进入\n下一个页面");
		}

	}
	
	protected void onResume() {
		super.onResume();
		// initView must run before initData, which writes into groupText and goalText that
		// initView assigns.
		initView();
		initData();
	}
	@Override
	protected void onStop() {
		super.onStop();

		releaseImageViews();

	}
	private void releaseImageViews() {

		FileUtil.releaseView(goalText);
		FileUtil.releaseView(countBtn);
		FileUtil.releaseView(startText);
		FileUtil.releaseView(returnText);
		FileUtil.releaseView(camera_ll);

	}
	public void initData(){
		preferences = getSharedPreferences("usersId", Activity.MODE_PRIVATE);

		// Both keys default to 0; the stored target replaces the record's only when both are
		// non-zero, so a half-set target leaves the record unchanged.
		int targetGroup = preferences.getInt("countGroup", 0);
		int targetNumber = preferences.getInt("numberNum", 0);
		if(targetGroup != 0 && targetNumber != 0 ){
			MyApp.curSupineRecord.setTargetGroup(targetGroup);
			MyApp.curSupineRecord.setTargetCount(targetNumber);
		}
		// A current group of 0 is treated as not started and moved to group 1.
		if(MyApp.curSupineRecord.getCurGroup() == 0){
			MyApp.curSupineRecord.setCurGroup(1);
			groupText.setText("第1组");
		}
		// With target group 3 and count 12 the label reads 目标:3x12; a target group of 0 or less
		// shows the set-target prompt instead.
		if(MyApp.curSupineRecord.getTargetGroup()> 0 ){
			goalText.setText("目标:" + MyApp.curSupineRecord.getTargetGroup() +"x" + MyApp.curSupineRecord.getTargetCount() + "" );
			groupText.setText("第"+MyApp.curSupineRecord.getCurGroup()+"组" );
		}else{
			goalText.setText("请先设置目标");
		}
	}
	public void initView() {
		camera_ll = (RelativeLayout)findViewById(R.id.act_camera_rl);
		returnText = (TextView)findViewById(R.id.returntext1);
		countBtn = (Button)findViewById(R.id.button2);
		goalText = (TextView)findViewById(R.id.setTagertText3);
		startText = (TextView)findViewById(R.id.startText4);
		groupText = (TextView)findViewById(R.id.startText5);
		tv_daojishi = (TextView)findViewById(R.id.autoText6);
		returnText.setOnClickListener(this);
		countBtn.setOnClickListener(this);
		goalText.setOnClickListener(this);
		startText.setOnClickListener(this);
	}
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	/**
	 * Sizes the preview surface to the full screen from DisplayUtil and records the matching
	 * preview ratio for later preview starts.
	 */
	private void initViewParams(){
		ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
		Point p = DisplayUtil.getScreenMetrics(this);
		params.width = p.x;
		params.height = p.y;
		previewRate = DisplayUtil.getScreenRate(this); //默认全屏的比例预览
		surfaceView.setLayoutParams(params);
	}
	
	private void takePicture(){
		CameraInterface.getInstance().doTakePicture();
		// Face detection is restarted 1.5 s after the capture through MSG_FOCUS.
		mMainHandler.sendEmptyMessageDelayed(MainHandler.MSG_FOCUS,1500);

		
	}	
	
	private void switchCamera(){	
		stopGoogleFaceDetect();
		// Toggles between camera ids 0 and 1: id 0 gives 1 and id 1 gives (1+1)%2 = 0. Detection
		// is stopped before the camera closes and restarted 1.5 s after the new preview starts.
		int CammeraIndex = (CameraInterface.getInstance().getCameraId() + 1) % 2;
		CameraInterface.getInstance().doStopCamera();
		CameraInterface.getInstance().doOpenCamera(null,CammeraIndex);
		CameraInterface.getInstance().doStartPreview(surfaceView.getSurfaceHolder(), previewRate);
		mMainHandler.sendEmptyMessageDelayed(MainHandler.MSG_FOCUS,1500);
	}
	
	/**
	 * 开启人脸识别
	 */
	@SuppressLint("NewApi")
	private void startGoogleFaceDetect(){
		Camera.Parameters params = CameraInterface.getInstance().getCameraParams();
		// Only when the camera reports at least one detectable face is a listener attached;
		// otherwise nothing happens.
		if(params.getMaxNumDetectedFaces()>0){
			if(faceView != null){
				faceView.clearFaces();
				faceView.setVisibility(View.VISIBLE);
			}
			CameraInterface.getInstance().getCameraDevice().setFaceDetectionListener(googleFaceDetect);
			CameraInterface.getInstance().getCameraDevice().startFaceDetection();
		}
	}
	
	/**
	 * 关闭人脸识别
	 */
	@SuppressLint("NewApi")
	private void stopGoogleFaceDetect(){
		Camera.Parameters params = CameraInterface.getInstance().getCameraParams();
		// Same capability check as startGoogleFaceDetect, so detection is stopped only where it
		// could have been started.
		if(params.getMaxNumDetectedFaces()>0){
			CameraInterface.getInstance().getCameraDevice().setFaceDetectionListener(null);
			CameraInterface.getInstance().getCameraDevice().stopFaceDetection();
			faceView.clearFaces();
		}
	}
	
	private class MainHandler extends Handler {
		static final int MSG_CAPTURE_FINISHED 	= 0;
		static final int MSG_FOCUS 				= 1;
		static final int MSG_COUNTDOWN = 2;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CAPTURE_FINISHED:
				//计数
				Camera.Face face[] = (Camera.Face[])msg.obj;
				faceView.setFaces(face);

				supineNum++;
				
				tv_supineNum.setText(supineNum + "");
				Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(CameraActivity.this, R.anim.suofang);
				tv_supineNum.startAnimation(hyperspaceJumpAnimation);

				mMainHandler.sendEmptyMessage(MSG_COUNTDOWN);

				break;
			case MSG_FOCUS:
				startGoogleFaceDetect();
				break;
				case MSG_COUNTDOWN:
					roundProgressBar.setProgress(count);
					// While count is 1 to 6 it is decremented and the message reposts itself after
					// 1000 ms, so starting at 6 the ring shows 6, 5, ... 0; the message that sees
					// 0 resets count to 6 and ends the loop.
					if(count > 0 && count <=6){
						count--;
					Message message = mMainHandler.obtainMessage(MSG_COUNTDOWN);
					mMainHandler.sendMessageDelayed(message, 1000);
					}else{
						count = 6;
					}

			}
			super.handleMessage(msg);
		}
	}
	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent();
		Intent intent3 = new Intent();
		Intent intent4 = new Intent();
		switch (v.getId()) {
			case R.id.returntext1:
				// Every exit to another screen cancels the auto timer first, so its onFinish
				// cannot open EsStartActivity after the user has left.
				if(mc!=null) mc.cancel();
				Intent intent0 = new Intent(this,EsMainActivity.class);
				startActivity(intent0);
				finish();
				break;
		case R.id.setTagertText3:
			if(mc!=null) mc.cancel();
			MyApp.curSupineRecord.setTextColor(0);
			intent3.setClass(this, EsGoalsActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.startText4:
			// Plays audio clip 0 before opening the start screen.
			PlayVoiceLocalFile playVoiceLocalFile = new PlayVoiceLocalFile();
			playVoiceLocalFile.playAudio(0);
			Log.i("startEsStartActivity","OK");
			if(mc!=null) mc.cancel();
			Log.i("start=", "MyApp.curSupineRecord.isNormal()" + MyApp.curSupineRecord.isNormal());
				intent4.setClass(this, EsStartActivity.class);
				startActivity(intent4);
				finish();
            break;
			// The record screen opens on top: this activity is not finished and the auto timer is
			// not cancelled.
			case R.id.button2:
				intent2.setClass(this, EsSportRecordActivity.class);
				startActivity(intent2);
					break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens EsMainActivity instead of the previous screen and returns true so default
		// back handling does not also run; other keys go to super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(mc!=null) mc.cancel();
			Intent intent1 = new Intent();
			intent1.setClass(this, EsMainActivity.class);
			startActivity(intent1);
			finish();

		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
