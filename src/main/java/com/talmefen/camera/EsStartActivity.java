/*
 * Runs a camera-based sit-up counting session in landscape, where each face-detection event
 * delivered to MainHandler counts one repetition, refreshes the counter, rate and voice cue, and
 * decides whether the set is complete. MainHandler drives the whole flow. A delayed startup
 * message starts face detection, each repetition either schedules a page jump one second later or
 * restarts the six-step countdown ring, and the finish and jump messages stop the chronometer,
 * save the session and open the next screen. Session and coach-plan progress live in the shared
 * MyApp.curSupineRecord and MyApp.trainingRecord objects, which are updated here before navigating
 * away. insertRecord builds the stored record, then uploads it on a background thread or saves it
 * locally, depending on the network check made at creation.
 */
package com.talmefen.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.activity.CameraActivity;
import com.talmefen.activity.EsCoachPlanActivity;
import com.talmefen.activity.EsFinishSportActivity;
import com.talmefen.activity.EsfailSportActivity;
import com.talmefen.db.DBManager;
import com.talmefen.entity.SupineRecord;
import com.talmefen.entity.TrainingRecord;
import com.talmefen.rqcode.view.RoundProgressBar;
import com.talmefen.util.AudioMessage;
import com.talmefen.util.DisplayUtil;
import com.talmefen.util.EventUtil;
import com.talmefen.util.IsNetworkUtil;
import com.talmefen.util.PlayVoiceLocalFile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class EsStartActivity extends Activity  implements View.OnClickListener{ 
	private static final String TAG = "Esports";
	private Thread mThread;
	/**
	 * Camera preview view, resized to the full screen size in initViewParams.
	 */
	CameraSurfaceView surfaceView = null;
	FaceView faceView;
	RoundProgressBar roundProgressBar;
	/**
	 * Parsed in coachJumpPage from the number after "少" in the coach number text, and compared
	 * with supineNum in jumpFailPage. It stays 0 until that text has been parsed.
	 */
	private int coachLastNumbers;
	/**
	 * Repetitions counted in the current set, one per UPDATE_FACE_RECT message. Reset to 0 after
	 * the FINISH_STOP and JUMP_PAGE cases.
	 */
	int supineNum = 0;
	ImageButton shutterBtn;
	ImageButton switchBtn;
	TextView tv_supineNum;
	/**
	 * Stays -1 until initViewParams runs, then is reused when switchCamera restarts the preview.
	 */
	float previewRate = -1f;
	private TextView groupText;
	private TextView targetText;
	private String sumgroup;
	private String targetValue;
	private boolean isNetwork;
	/**
	 * Both values use the "yyyy-MM-dd HH:mm:ss" form and are parsed back in insertRecord, so
	 * stopTime must be set before any path reaches insertRecord.
	 */
	private String startTime,stopTime; //开始运动和停止运动的时刻
	private SimpleDateFormat sdf;
	private long time;
	private MainHandler mMainHandler = null;
	/**
	 * Message that triggers startGoogleFaceDetect. It is posted with a 1500 ms delay from
	 * onCreate, takePicture and switchCamera.
	 */
	private static final int msgKey1 = 1;
	GoogleFaceDetect googleFaceDetect = null;
	private TextView chronometerpinlvText,startReturntext1;
    private boolean isStart1;
    private boolean countflag=false;
	/**
	 * Value shown on the round progress bar during the countdown. It steps from 6 down to 0, one
	 * step per second, then resets to 6.
	 */
	private int count=6;
	private int group=1;
	private int sum=0;
	private Chronometer chronometer = null;
	/**
	 * Elapsed seconds, incremented once per chronometer tick and divided by supineNum to get the
	 * displayed rate.
	 */
	private int chrSumTime=0;
	private OrientationEventListener mScreenOrientationEventListener=null;
	SharedPreferences preferences;
    @SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act_start_camera);
			// Locks the screen to landscape, following the sensor between the two landscape sides.
			// The orientation listener below records which side is in use.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// initUI must run first, because initViewParams reads surfaceView and initData parses
			// the text already set on targetText.
			initUI();
			initViewParams();
			initData(); //设置目标和组元素
			SysApplication.getInstance().addActivity(this);		
			long cuTime = System.currentTimeMillis();
			// Session start time is taken when the screen opens, so the run time computed in
			// insertRecord covers the period from here until the stop message.
			startTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cuTime);
		    mScreenOrientationEventListener = new OrientationEventListener(this) {  
	             @Override  
	             public void onOrientationChanged(int orientation) {  
	                  Log.i("ES", "1 orientation="+orientation);
	                 // Splits the reported angle into two halves, for example 90 gives false and
	                 // 270 gives true. The unknown value -1 matches neither branch, so the flag
	                 // keeps its previous value.
	                 if(orientation>=0 && orientation <= 180)
	                 {
	                     MyApp.isChangeFlag = false;
	                 }else if(orientation > 180 && orientation <=360){
	                     MyApp.isChangeFlag = true;
	                 }
	             }  
	        };      
	        // Sensor callbacks stay active until onDestroy disables the listener.
	        mScreenOrientationEventListener.enable();  
			mMainHandler = new MainHandler();	
			// The face detector is given mMainHandler. The UPDATE_FACE_RECT case below expects a
			// Camera.Face array in msg.obj.
			googleFaceDetect = new GoogleFaceDetect(getApplicationContext(), mMainHandler);
			// Face detection is started 1.5 s later through the msgKey1 case, not directly here.
			mMainHandler.sendEmptyMessageDelayed(msgKey1, 1500);	
			// Network state is sampled once, and insertRecord uses this snapshot to choose between
			// uploading and local saving.
			isNetwork=IsNetworkUtil.isNetworkAvailable(this);
			Log.i("isNetwork=",isNetwork+"");
	}
	
    private void initData(){ //设置目标和组元素
    	
    	String tarStr=targetText.getText().toString(); //获取显示的目标值 比如：目标:3x5
		// For the text "目标:3x5", the part between ':' and 'x' gives 3 groups. The text must
		// contain 'x' followed by digits, otherwise substring or parseInt throws during onCreate.
		int countGroup=Integer.parseInt(tarStr.substring(tarStr.indexOf(":")+1, tarStr.indexOf("x"))); //获取目标值x前面的组号
		
		int countNum=Integer.parseInt(tarStr.substring(tarStr.indexOf("x")+1, tarStr.length())); //获取目标值x后面的次数
		Log.i("countNum=",countNum+"");
		// Layout defaults only fill target fields that are zero or negative, so values already
		// placed on the shared record take priority.
		if(MyApp.curSupineRecord.getTargetGroup()<=0){
			MyApp.curSupineRecord.setTargetGroup(countGroup);
		}
		if(MyApp.curSupineRecord.getTargetCount()<=0){
			MyApp.curSupineRecord.setTargetCount(countNum);
		}
		// Mode 1 shows both labels. In coach mode, when it is not the first session and sumGroups
		// is positive, only the target is hidden and the group label keeps its layout visibility.
		// Every other coach case hides both labels.
		if(MyApp.curSupineRecord.getModelType()==1){       //真人模式显示目标和组元素   教练模式可以设置是否显示目标和组元素
			targetText.setVisibility(View.VISIBLE);
			groupText.setVisibility(View.VISIBLE);
		}else if(!MyApp.curSupineRecord.isCoachFirst() && MyApp.trainingRecord.getSumGroups()>0){
			targetText.setVisibility(View.INVISIBLE);
		}else{
			targetText.setVisibility(View.INVISIBLE);
			groupText.setVisibility(View.INVISIBLE);
		}
		if(MyApp.curSupineRecord.getModelType()==1){ //真人模式显示组元素和目标
			// Each label is rewritten only when its value is positive, otherwise the layout text
			// stays.
			if(MyApp.curSupineRecord.getCurGroup()>0){
				groupText.setText("第"+ MyApp.curSupineRecord.getCurGroup()+"组");
			}
			if(MyApp.curSupineRecord.getTargetGroup()>0){
				targetText.setText("目标:"+ MyApp.curSupineRecord.getTargetGroup()+"x"+MyApp.curSupineRecord.getTargetCount());
			}
		}else {
			// Coach mode shows the current group from trainingRecord rather than curSupineRecord.
			if(MyApp.trainingRecord.getCoachGroup()>0){
				groupText.setText("第"+ MyApp.trainingRecord.getCoachGroup()+"组");
			}
		}
    }
    
	 private void initUI(){
			surfaceView = (CameraSurfaceView)findViewById(R.id.camera_surfaceview);
			faceView = (FaceView)findViewById(R.id.face_view);
			tv_supineNum = (TextView)findViewById(R.id.tv_supine_num);
			roundProgressBar = (RoundProgressBar) findViewById(R.id.ccp_roundProgressBar);
			targetText=(TextView) findViewById(R.id.targetValue);
			groupText=(TextView)findViewById(R.id.groupnumberId);
			startReturntext1=(TextView)findViewById(R.id.start_returntext1);
			startReturntext1.bringToFront();
			chronometer = (Chronometer)findViewById(R.id.chronometer);
		    chronometerpinlvText=(TextView)findViewById(R.id.chronometerpinlv);
		    startReturntext1.setOnClickListener(this);
		    // The chronometer starts as soon as the UI is built. The tick listener counts seconds
		    // itself in chrSumTime and replaces the displayed text with its own format.
		    chronometer.start(); //启动计时器
		    	chronometer.setOnChronometerTickListener(
		    			new android.widget.Chronometer.OnChronometerTickListener() {
		    				@Override
		    				public void onChronometerTick(Chronometer chronometer) {
			    			        chrSumTime++; 
			    			        chronometer.setText("时间："+FormatMiss(chrSumTime) );
			    			       }
		    			 
		    			     //将秒数转化为类似00:00:00的时间格式
		    		    public String FormatMiss(int miss){
		    			    // Splits seconds into two-digit fields. Example: 3725 gives hh
		    			    // 3725/3600 = 1 → "01", mm (3725%3600)/60 = 125/60 = 2 → "02", ss
		    			    // 125%60 = 5 → "05", so "01:02:05". Hours above 99 simply print more
		    			    // digits.
		    			    String hh=miss/3600>9?miss/3600+"":"0"+miss/3600;
		    			    String mm=(miss%3600)/60>9?(miss%3600)/60+"":"0"+(miss%3600)/60;
		    			    String ss=(miss%3600)%60>9?(miss%3600)%60+"":"0"+(miss%3600)%60;
		    		return hh+":"+mm+":"+ss;
		    		
		    		    }
		    	});
			 
	 }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_returntext1: //返回真人和教练选择界面
			// Returns to CameraActivity in mode 1 and to the coach plan otherwise. finish()
			// removes this screen in both cases.
			if(MyApp.curSupineRecord.getModelType()==1){ //点击返回进入真人模式界面
				Intent intent0 = new Intent(EsStartActivity.this, CameraActivity.class);		
				startActivity(intent0);
			}else { //教练模式
				Intent intent0 = new Intent(EsStartActivity.this, EsCoachPlanActivity.class);		
				startActivity(intent0);
			}
             finish();
		break;
		default:
		break;
		}
	
	}
	
	private void initViewParams(){
		ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
		// Preview size is set to the screen size in pixels from DisplayUtil.
		Point p = DisplayUtil.getScreenMetrics(this);
		params.width = p.x;
		params.height = p.y;
		previewRate = DisplayUtil.getScreenRate(this); //默认全屏的比例值
		surfaceView.setLayoutParams(params);
	}
	
    /**
     * Upsert of the last-sport time for the current user. It loads that user's rows, updates the
     * first row whose userId matches and stops, and inserts curSupineRecord if no row matches or
     * none exist. Any exception is caught and ignored, so a database failure does not block the
     * JUMP_PAGE navigation that follows.
     */
    public void UserIdAndLastSportTimeUpdate(){ //对上次的运动时间进行更新
		try {
			ArrayList<SupineRecord> supineRecords = DBManager.getInstance(
					getApplicationContext()).getUseridAndLastSportTime(
							MyApp.getInstance().curUser.getVipId());
			if(supineRecords.size()>0){ //数据库里面有数据
			// Local counter that shadows the field of the same name and only marks whether a
			// matching row was found.
			int sum=0;
				for (int i = 0; i < supineRecords.size(); i++) {
					if(supineRecords.get(i).getUserId()==MyApp.getInstance().curUser
							.getVipId()){
						sum++;
                        DBManager.getInstance(
							getApplicationContext())
							.updateUseridAndLastSportTime(
									supineRecords.get(i).getUserId(),
							MyApp.curSupineRecord);
						break;
					}
				}
				if(sum==0){ //数据库里还没有当前用户的记录，插入一条
					DBManager.getInstance(
							getApplicationContext())
							.insertUseridAndLastSportTime(
									MyApp.curSupineRecord);
				}
			}else{ //数据库里面还没有任何数据
				DBManager.getInstance(
								getApplicationContext())
								.insertUseridAndLastSportTime(
										MyApp.curSupineRecord);
			}
					
		} catch (Exception e) {
		}
	}

	/**
	 * Created in onCreate with the no-argument constructor, so it runs on the main thread and can
	 * touch views directly.
	 */
	private class MainHandler extends Handler {
		 private Camera.Face mface;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case msgKey1:
				 startGoogleFaceDetect();
				break;
			case EventUtil.UPDATE_FACE_RECT:
				// Each event counts as one repetition, however many faces the array holds.
				Camera.Face faces[] = (Camera.Face[]) msg.obj;
				faceView.setFaces(faces);
                supineNum++;
				tv_supineNum.setText(String.valueOf(supineNum));
				new AudioMessage().playSupineAudio(supineNum);	
				// Rate example: after 50 s and 10 reps, 50/10 = 5 s per rep, so 60/5 = 12 per
				// minute. Integer division gives 0 when reps come faster than one per second.
				// supineNum is at least 1 here, so there is no division by zero.
				int secondsPerTime=chrSumTime/supineNum; //每次所用的秒数
				int pinlvNum=secondsPerTime>0?60/secondsPerTime:0; //频率
				chronometerpinlvText.setText("频率: "+pinlvNum+"次/分"); 
				Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(EsStartActivity.this, R.anim.suofang);  
			    tv_supineNum.startAnimation(hyperspaceJumpAnimation);
			    
			    
			 	// In mode 1, reaching exactly the target count marks the set normal and schedules
			 	// JUMP_PAGE one second later. Any other count marks it not normal and restarts the
			 	// countdown.
			 	if(MyApp.curSupineRecord.getModelType()==1){ //当前模式是真人模式
				if (supineNum == MyApp.curSupineRecord.getTargetCount()) {
					MyApp.curSupineRecord.setNormal(true);
					try {
						runTimer();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}		
				}else{
					MyApp.curSupineRecord.setNormal(false);
					mMainHandler.sendEmptyMessage(EventUtil.COUNTDOWN);  //开始倒数计时
				}
			 	}else { //当前模式是教练模式
					Log.i("isCoachFirst=", MyApp.curSupineRecord.isCoachFirst()+"");
				 	// coachJumpPage decides between scheduling the jump and restarting the
				 	// countdown.
				 	coachJumpPage(); //设置Normal属性的值
				}
				break;
			// Shows count, then decrements and reposts after 1 s while count is 1 to 6. Starting
			// at 6, the ring shows 6, 5, 4, 3, 2, 1, 0 over six seconds. At 0 it resets to 6
			// without reposting.
			case EventUtil.COUNTDOWN:
				roundProgressBar.setProgress(count);
		 		if(count>0 && count<=6){
		 			count--;
		 			Message message = mMainHandler.obtainMessage(EventUtil.COUNTDOWN);
		 			mMainHandler.sendMessageDelayed(message,1000);
		 		}else {
					count=6;
				}
				break;
			case EventUtil.FINISH_STOP:  //跳转失败页面
				// Stops the timer and stamps stopTime before jumpFailPage, because insertRecord
				// parses stopTime.
				chronometer.stop();
				long cuTime3 = System.currentTimeMillis();
				stopTime =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cuTime3);
				MyApp.curSupineRecord.setLastSportTimes(cuTime3);
				MyApp.curSupineRecord.setAuto(false);
				jumpFailPage();
				stopGoogleFaceDetect();
				// Detection is stopped and the count cleared only after jumpFailPage has read
				// supineNum for its coach thresholds and the saved record.
				supineNum = 0;
				break;
			case EventUtil.JUMP_PAGE: //完成本组后跳转页面
	            // Stamps the stop time and upserts the last-sport time before navigating.
	            long cuTime2 = System.currentTimeMillis();   //获取系统总时间的毫秒数
	            stopTime =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cuTime2);
				MyApp.curSupineRecord.setLastSportTimes(cuTime2);
				UserIdAndLastSportTimeUpdate(); //设置上次运动时间
				// isFinish must be set before jumpPage, because insertRecord copies it into the
				// saved record.
				if(MyApp.curSupineRecord.getCurGroup()==MyApp.curSupineRecord.getTargetGroup()){
					MyApp.curSupineRecord.setIsFinish(1);
				}
				// jumpPage changes curGroup (increment, or reset to 1) before its insertRecord
				// call, so the saved group is the post-jump value.
				jumpPage();  //根据当前组号和目标组号进行页面跳转
				stopGoogleFaceDetect();
				supineNum = 0;
				break;
		 	default:
			break;
			}
			super.handleMessage(msg);
		}
	}
	

	 private void jumpFailPage(){
		 // In mode 1, a failed set plays cue 2, is saved as unfinished, and opens the fail page.
		 if(MyApp.curSupineRecord.getModelType()==1){
		PlayVoiceLocalFile playVoiceLocalFile1 = new PlayVoiceLocalFile();	
		 playVoiceLocalFile1.playAudio(2);
			MyApp.curSupineRecord.setAuto(false);
			MyApp.curSupineRecord.setIsFinish(0);  //表示当前运动未完成
			try {
				insertRecord();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			 Intent i = new Intent(this, EsfailSportActivity.class);   //进入失败页面
			 startActivity(i);
			 finish();
		 }else {  //教练模式
			 // Test branch. The condition reduces to "first coach session, or coach week 3, 5 or
			 // 6". It stores the rep count, picks the week to restart from according to the count,
			 // resets day and test dates, sets isTest to 1, and returns to the coach plan.
			 if(MyApp.curSupineRecord.isCoachFirst() || !MyApp.curSupineRecord.isCoachFirst() && (MyApp.trainingRecord.getCoachWeeks()==3 || MyApp.trainingRecord.getCoachWeeks()==5 || MyApp.trainingRecord.getCoachWeeks()==6)){
				 MyApp.trainingRecord.setCoachSumNumber(supineNum);
				  if(MyApp.curSupineRecord.isCoachFirst()){
					 MyApp.trainingRecord.setCoachWeeks(1);
					 MyApp.curSupineRecord.setCoachFirst(false);
				  }else if(!MyApp.curSupineRecord.isCoachFirst() && MyApp.trainingRecord.getCoachWeeks()==3){
					  if(supineNum>=21){
					  }else {
						  MyApp.trainingRecord.setCoachWeeks(1);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }
				  }else if(!MyApp.curSupineRecord.isCoachFirst() && MyApp.trainingRecord.getCoachWeeks()==5){
					  // Week 5: 21 to 40 reps drops to week 3, under 21 drops to week 1, and 41 or
					  // more keeps week 5.
					  if(supineNum<41 && supineNum>=21){
						  MyApp.trainingRecord.setCoachWeeks(3);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }else if(supineNum<21){
						  MyApp.trainingRecord.setCoachWeeks(1);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }
				  }else if(!MyApp.curSupineRecord.isCoachFirst() && MyApp.trainingRecord.getCoachWeeks()==6){
					  // Week 6: 41 to 74 reps drops to week 5, 21 to 40 to week 3, under 21 to
					  // week 1, and 75 or more keeps week 6. Example: 50 reps in week 6 gives week
					  // 5.
					  if(supineNum<75 && supineNum>=41){
						  MyApp.trainingRecord.setCoachWeeks(5);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }else if(supineNum<41 && supineNum>=21){
						  MyApp.trainingRecord.setCoachWeeks(3);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }else if(supineNum<21){
						  MyApp.trainingRecord.setCoachWeeks(1);
						  MyApp.curSupineRecord.setCoachFirst(false);
					  }
				  }
				  MyApp.trainingRecord.setCoachDays(1);
				  MyApp.trainingRecord.setTestWeekDate(0); //重新设置为0
				  MyApp.trainingRecord.setTestDate(0);
				  MyApp.trainingRecord.setCoachAuto(true);
				  MyApp.trainingRecord.setIsTest(1);
				  Intent i = new Intent(this, EsCoachPlanActivity.class);   //进入教练计划页面
				  startActivity(i);
				  finish();
			 }else if(MyApp.trainingRecord.getCoachGroup()!=MyApp.trainingRecord.getSumGroups() || (MyApp.trainingRecord.getCoachGroup()==MyApp.trainingRecord.getSumGroups() && supineNum<coachLastNumbers)){
				 PlayVoiceLocalFile playVoiceLocalFile1 = new PlayVoiceLocalFile();	
				 playVoiceLocalFile1.playAudio(2);
				 MyApp.curSupineRecord.setIsFinish(0);  //表示当前运动未完成
				 MyApp.trainingRecord.setCoachAuto(false);
				try {
					insertRecord();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				 Intent i = new Intent(this, EsfailSportActivity.class);   //进入失败页面
				 startActivity(i);
				 finish();
			 }else if(MyApp.trainingRecord.getCoachGroup()==MyApp.trainingRecord.getSumGroups() && supineNum>=coachLastNumbers){
				 PlayVoiceLocalFile playVoiceLocalFile1 = new PlayVoiceLocalFile();	
				 playVoiceLocalFile1.playAudio(3);
				 if(MyApp.trainingRecord.getCoachDays()!=3){
					 MyApp.trainingRecord.setCoachDays(MyApp.trainingRecord.getCoachDays()+1);
					 MyApp.trainingRecord.setTestDate(System.currentTimeMillis()/1000); 
					 MyApp.trainingRecord.setTestWeekDate(0);
				 }else if(MyApp.trainingRecord.getCoachDays()==3){
					 MyApp.trainingRecord.setCoachDays(1);
						if(MyApp.trainingRecord.getCoachWeeks()==2 || MyApp.trainingRecord.getCoachWeeks()==4 || MyApp.trainingRecord.getCoachWeeks()==5){
							 MyApp.trainingRecord.setIsTest(2);
						} 
					 // After week 6 the plan restarts at week 1 and marks the next session as a
					 // first (test) session.
					 if(MyApp.trainingRecord.getCoachWeeks()!=6){
								MyApp.trainingRecord.setCoachDays(1);
						 MyApp.trainingRecord.setCoachWeeks(MyApp.trainingRecord.getCoachWeeks()+1);
						 MyApp.trainingRecord.setTestWeekDate(System.currentTimeMillis()/1000);
						 MyApp.curSupineRecord.setCoachFirst(false);
					 }else {
						 MyApp.curSupineRecord.setCoachFirst(true);
						 MyApp.trainingRecord.setCoachWeeks(1);
						 MyApp.trainingRecord.setTestWeekDate(0);
					 }
					 MyApp.trainingRecord.setTestDate(0);
				 }
						 // Both day outcomes reset the group to 1 and clear the auto flag.
						 MyApp.trainingRecord.setCoachGroup(1);
						 MyApp.trainingRecord.setCoachAuto(false);
										try {
										 // Set before insertRecord, which copies isFinish into the
										 // saved record.
										 MyApp.curSupineRecord.setIsFinish(1);
											insertRecord();
										} catch (ParseException e) {
											e.printStackTrace();
										}
 				 Intent i = new Intent(this, EsFinishSportActivity.class);   //进入完成页面
				 startActivity(i);
				 finish();
			 }
			
			 // Runs after every coach-mode branch, including when none matched. finish() does not
			 // stop execution, so the parameters are still written.
			 insertCoachParameters();
		 }

	 }
	 
	 private void coachJumpPage(){
		 // A first coach session never schedules a jump here, so each repetition restarts the
		 // countdown.
		 if(MyApp.curSupineRecord.isCoachFirst()){  //第一次
			MyApp.curSupineRecord.setNormal(false);
			mMainHandler.sendEmptyMessage(EventUtil.COUNTDOWN);  //开始倒数计时
		 }else {
				// Compares the count with the number after "少". For "2组x29(少5)", the extracted
				// text is "5" and coachLastNumbers becomes 5.
				String str = MyApp.trainingRecord.getCoachNumber();       //显示 3组x25(少5)
				if(str!=null && str.indexOf("少")>-1){ //表示包含少这个词语
				// The text must contain ')' after "少", and the part between them must be digits,
				// or substring or parseInt throws.
				str=str.substring(str.indexOf("少")+1, str.indexOf(")"));//在数据库中的纪录是： 2组x29(少5)中括号里面的数字
				coachLastNumbers=Integer.parseInt(str);
				}
				String coachSupineNum=supineNum+"";
				// Compared as strings, so a text without "少" never equals the count. A null text
				// also fails equals. On the last group the jump is never scheduled here.
				if(coachSupineNum.equals(str) && MyApp.trainingRecord.getSumGroups()!=MyApp.trainingRecord.getCoachGroup()){
					try {
						runTimer();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}			
				}else {
					MyApp.curSupineRecord.setNormal(false);
					mMainHandler.sendEmptyMessage(EventUtil.COUNTDOWN);  //开始倒数计时
				}
		}
		 
	 }
	    

	 private void jumpPage(){
		    PlayVoiceLocalFile playVoiceLocalFile = new PlayVoiceLocalFile();
			// Stopping the chronometer here fixes the displayed time before leaving.
			chronometer.stop();
			if(MyApp.curSupineRecord.getModelType()==1){  //当前显示的是真人模式
				// Mode 1 before the last group: increments the group, plays cue 1, sets auto and
				// returns to CameraActivity for the next set.
				if(MyApp.curSupineRecord.getCurGroup()!=MyApp.curSupineRecord.getTargetGroup()){
					
					MyApp.curSupineRecord.setCurGroup(MyApp.curSupineRecord.getCurGroup()+1); //组号加1
					playVoiceLocalFile.playAudio(1);			
					MyApp.curSupineRecord.setAuto(true);
					MyApp.curSupineRecord.setNormal(true);
					MyApp.curSupineRecord.setCountStopFinish(0);
					Intent i = new Intent(this, CameraActivity.class);
					startActivity(i);
					finish();
				}else {
					// Last group: resets the group to 1, plays cue 3, sets countStopFinish to 1
					// and opens the finish page.
					MyApp.curSupineRecord.setCurGroup(1);
					playVoiceLocalFile.playAudio(3);
					MyApp.curSupineRecord.setAuto(false);
					MyApp.curSupineRecord.setNormal(true);
					MyApp.curSupineRecord.setCountStopFinish(1);
					 Intent i = new Intent(this, EsFinishSportActivity.class);   //进入完成页面
					 startActivity(i);
					 finish();
				}
			}else{			  //当前是教练模式
				playVoiceLocalFile.playAudio(1);			
				MyApp.trainingRecord.setCoachAuto(true);
				MyApp.curSupineRecord.setNormal(true);
				// Coach mode advances the coach group and saves the plan parameters before
				// returning to the plan screen.
				MyApp.trainingRecord.setCoachGroup(MyApp.trainingRecord.getCoachGroup()+1); //教练的组数加1
				insertCoachParameters();
				MyApp.curSupineRecord.setCountStopFinish(0);
				Intent i = new Intent(this, EsCoachPlanActivity.class);
				startActivity(i);
				finish();
			}
			try {
				// Runs after navigation has started, so it reads curSupineRecord after the updates
				// above.
				insertRecord();
			} catch (ParseException e) {
				e.printStackTrace();
			}
	 }
	 
	 private void insertCoachParameters(){
		 // Copies plan progress from the shared trainingRecord into a new record for the current
		 // user. isCoachFirst is encoded as 1 for true and 2 for false.
		 TrainingRecord trainingRecord=new TrainingRecord();
		 trainingRecord.setUserId(MyApp.getInstance().curUser.getVipId());
		 if(MyApp.curSupineRecord.isCoachFirst()){
			 trainingRecord.setIsCoachFirst(1);
		 }else {
			 trainingRecord.setIsCoachFirst(2);
		 }
		 trainingRecord.setCoachWeeks(MyApp.trainingRecord.getCoachWeeks());
		 trainingRecord.setCoachDays(MyApp.trainingRecord.getCoachDays());
		 trainingRecord.setTestWeekDate(MyApp.trainingRecord.getTestWeekDate());
		 trainingRecord.setTestDate(MyApp.trainingRecord.getTestDate());
		 trainingRecord.setCoachSumNumber(MyApp.trainingRecord.getCoachSumNumber());
		 trainingRecord.setIsTest(MyApp.trainingRecord.getIsTest());
			// Same upsert pattern as UserIdAndLastSportTimeUpdate (update the first matching user
			// row, otherwise insert), but without a surrounding try/catch.
			List<TrainingRecord> trainingRecords=DBManager.getInstance(getApplicationContext()).getCoachParameters(MyApp.getInstance().curUser.getVipId());
			if(trainingRecords.size()>0){ //如果数据库里面有数据
				int sum=0;
				for (int i = 0; i < trainingRecords.size(); i++) {
					if(trainingRecords.get(i).getUserId()==MyApp.getInstance().curUser.getVipId()){
						sum++;
					boolean isUpdateSuccess	=DBManager.getInstance(getApplicationContext()).updateCoachParameters(MyApp.getInstance().curUser.getVipId(),trainingRecord);
					Log.i("isUpdateSuccess=",isUpdateSuccess+"");
					break;
					}
				}
				if(sum==0){
					boolean isInsertSuccess=DBManager.getInstance(getApplicationContext()).insertCoachParameters(trainingRecord);
					Log.i("isInsertSuccess=",isInsertSuccess+"");
				}
			}else { //数据库里面没有数据
				boolean isInsertSuccess=DBManager.getInstance(getApplicationContext()).insertCoachParameters(trainingRecord);
				Log.i("isInsertSuccess=",isInsertSuccess+"");
			}				
	 }
	 
	 //获取还没有上传的运动记录
		private List<SupineRecord> getNoUploadSportRecord() {
			List<SupineRecord> supineRecordList = DBManager.getInstance(
					getApplicationContext()).getSupineRecord(
							MyApp.getInstance().curUser.getVipId(), true);
			return supineRecordList;
		}

	 /**
	  * Runs on a new thread. The request carries userId, runType 3, the login key, and a
	  * runRecords JSON array holding every pending record followed by the new one. The backCode
	  * then decides how the new record is stored, and mHandler is told the outcome.
	  */
	 private void uploadSportRecord(final SupineRecord supineRecord){
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("userId", Integer.toString(MyApp.getInstance().curUser.getVipId())));
					params.add(new BasicNameValuePair("runType", Integer.toString(3)));
					String loginKey = MyApp.getInstance().getHttpClient().getLoginkey();
					params.add(new BasicNameValuePair("code", loginKey));
					      JSONArray jsonArray = new JSONArray();
					List<SupineRecord> uploadList = new ArrayList<SupineRecord>();
				// A JSONException while building entries skips the rest of them, but the request
				// is still sent with the entries already added.
				try {
					uploadList = getNoUploadSportRecord(); //还没有上传的运动记录
						if (uploadList.size() > 0) {
							for (int i = 0; i < uploadList.size(); i++) {
								JSONObject jsonObject=new JSONObject();
								jsonObject.put("vipId", uploadList.get(i).getVipId() + "");
								jsonObject.put("startTime",uploadList.get(i).getStartTime());
								jsonObject.put("stopTime",uploadList.get(i).getStopTime());
								jsonObject.put("supineCount",uploadList.get(i).getSupineTimes() + "");
								jsonObject.put("runCalorie",uploadList.get(i).getRunCalorie() + "");
								jsonObject.put("runSpeed",uploadList.get(i).getRunSpeed() + "");
								jsonObject.put("runTime",uploadList.get(i).getRunTime() + "");
								jsonObject.put("targetCount",uploadList.get(i).getTargetCount() + "");
								jsonObject.put("supineType",uploadList.get(i).getModelType() + "");
								jsonObject.put("isFinish",uploadList.get(i).getIsFinish() + "");
								jsonObject.put("supineGroup",uploadList.get(i).getCurGroup() + "");
								jsonObject.put("targetGroup",uploadList.get(i).getTargetGroup() + "");
								jsonArray.put(jsonObject);
							}
						}
						
										
										JSONObject jsonObject2=new JSONObject();
										jsonObject2.put("vipId",MyApp.getInstance().curUser.getVipId()+"");
										jsonObject2.put("startTime",supineRecord.getStartTime());
										jsonObject2.put("stopTime",supineRecord.getStopTime());
										jsonObject2.put("supineCount",supineRecord.getSupineTimes() + "");
										jsonObject2.put("runCalorie",supineRecord.getRunCalorie() + "");
										jsonObject2.put("runSpeed",supineRecord.getRunSpeed() + "");
										jsonObject2.put("runTime",supineRecord.getRunTime() + "");
										jsonObject2.put("targetCount",supineRecord.getTargetCount() + "");
										jsonObject2.put("supineType",supineRecord.getModelType() + "");
										jsonObject2.put("isFinish",supineRecord.getIsFinish() + "");
										jsonObject2.put("supineGroup",supineRecord.getCurGroup() + "");
										jsonObject2.put("targetGroup",supineRecord.getTargetGroup() + "");
										jsonArray.put(jsonObject2);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
					//将jsonArray转换成String类型，传到服务器
							String jsonString = jsonArray.toString();
					//将转换后的jsonString，放入参数对象中，跟我们之前的参数一样
							params.add(new BasicNameValuePair("runRecords",jsonString));
					
					try {
						String response = MyApp.getInstance().getHttpClient()
							.httpPost(
									"http://www.fitserver.example:8080/smartrun/v.do?op=esportsSaveRecord",params);
						    if (response != null) {
							Log.i("response=",response);
							JSONObject result = new JSONObject(response);
							// A missing or non-integer backCode throws, and the outer catch saves
							// the record locally.
							int backCode = (Integer) result.get("backCode");
							switch (backCode) {
							case 404:
								// Outcomes other than 208, a null response and any exception all
								// save the record locally with its isUpLoad still "false". Only
								// the default case sends no message to mHandler.
								DBManager.getInstance(
										getApplicationContext())
										.insert(supineRecord);
								mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL1);
								break;

							case 40602:
								DBManager.getInstance(
										getApplicationContext())
										.insert(supineRecord);
								mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL2);
								break;
	
							case 208:
								// Only code 208 marks the new record uploaded before saving it,
								// and then marks the pending records uploaded too.
								supineRecord.setIsUpLoad("true");
								DBManager.getInstance(
										getApplicationContext())
										.insert(supineRecord); //插入运动记录到数据库中
								updateSportRecord(uploadList); //更新数据库之前没有更新的运动纪录
								// mHandler was created on the main thread, so the result flag is
								// set there rather than on this worker thread.
								mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SAVE_SPORT_SUCCESS);
								break;
								
							case 408:
								DBManager.getInstance(
										getApplicationContext())
										.insert(supineRecord);
								mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL3);
								break;
	
							default:
								DBManager.getInstance(getApplicationContext()).insert(supineRecord);
								break;
							}
						}else {
						    DBManager.getInstance(getApplicationContext()).insert(supineRecord);
					}
					} catch (Exception e) {
						e.printStackTrace();
						DBManager.getInstance(getApplicationContext()).insert(supineRecord);
					}
				}
			}).start();
		}
	 
		//更新运动记录
		public void updateSportRecord(List<SupineRecord> supineRecordList){
			if (supineRecordList.size() > 0) {
				for (int i = 0; i < supineRecordList.size(); i++) {
					// Rows are updated by user id and start time, so records sharing a start time
					// share that key.
					supineRecordList.get(i).setIsUpLoad("true"); //将所有的列表运动记录设置成已经上传到服务器
					
					DBManager.getInstance(
							getApplicationContext())
							.updateUploadSupineRecord(
									MyApp.getInstance().curUser
											.getVipId(), supineRecordList.get(i).getStartTime(),
									supineRecordList.get(i));
				}
			} 
		}

	 
	/**
	 * Both callers catch ParseException and only print it, so a parse failure means no record is
	 * saved or uploaded.
	 */
	private void insertRecord() throws ParseException {
		Calendar c=Calendar.getInstance();
		String startTimers=startTime;
		String stopTimers=stopTime;
		// Removes the separators from the stored timestamps before parsing them with the compact
		// pattern.
		startTimers = startTimers.trim().replace("-", "").replace(":", ""); //去掉所有的"-"和":"等符号
		stopTimers = stopTimers.trim().replace("-", "").replace(":", "");

		c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(startTimers));
		int startTimer=(int) c.getTimeInMillis(); //所有语句获得的都是开始运动或者结束运动的毫秒数
		Log.i("startTimer=",startTimer+"");
		
		c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(stopTimers));
		int  stopTimer=(int) c.getTimeInMillis();
		Log.i("stopTimer=",stopTimer+"");
		
		
		// Example: a 90 s run with 30 reps gives 90/30 = 3 s per rep, so 60/3 = 20 per minute.
		// With 0 reps, or when secondsPerTime rounds to 0, the rate is 0.
		int runtime=(stopTimer-startTimer)/1000; //运动的总时长
		int secondsPerTime=supineNum>0?runtime/supineNum:0; //每次所用的秒数
		int runSpeed=secondsPerTime>0?60/secondsPerTime:0; //运动频率
		Log.i("runtime=",runtime+"");
		Log.i("runSpeed=",runSpeed+"");
		SupineRecord runRecord = new SupineRecord(); 	
		runRecord.setVipId(MyApp.getInstance().curUser.getVipId());
		runRecord.setDeviceId(1);
		runRecord.setStartTime(startTime);
		runRecord.setStopTime(stopTime);
		runRecord.setSupineTimes(supineNum);
		// Calories, share count and device id are fixed values, not derived from the session.
		runRecord.setRunCalorie(100);
		runRecord.setShareTimes(3);
		runRecord.setRunSpeed(runSpeed);
		runRecord.setRunTime(runtime);
		runRecord.setUpLoadDate(stopTime);
		// Starts as "false". Only a 208 upload response stores it as "true".
		runRecord.setIsUpLoad("false");
		runRecord.setTargetCount(MyApp.curSupineRecord.getTargetCount());
		runRecord.setModelType(MyApp.curSupineRecord.getModelType());
		runRecord.setIsFinish(MyApp.curSupineRecord.getIsFinish());
		runRecord.setCurGroup(MyApp.curSupineRecord.getCurGroup());
		runRecord.setTargetGroup(MyApp.curSupineRecord.getTargetGroup());
		// Uses the network snapshot taken in onCreate, not the current state.
		if(isNetwork){  //有网络  上传运动记录
		uploadSportRecord(runRecord);
		}else { //没有网络，将运动记录保存到数据库中
		DBManager.getInstance(
				getApplicationContext()).insert(runRecord);
		}

	}
	
	/**
	 * Converts upload results from the worker thread into the shared uploadSuccess flag. All three
	 * failure messages set it to false.
	 */
	public Handler mHandler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {														
			case EventUtil.SUPINEBOARD_SAVE_SPORT_SUCCESS: //上传运动记录成功
				MyApp.curSupineRecord.setUploadSuccess(true);
				break;
			
			case EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL1:
				MyApp.curSupineRecord.setUploadSuccess(false);
				break;
				
			case EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL2:
				MyApp.curSupineRecord.setUploadSuccess(false);
				break;
				
			case EventUtil.SUPINEBOARD_SAVE_SPORT_FAIL3:
				MyApp.curSupineRecord.setUploadSuccess(false);
				break;
				
			default:
				break;
			}
		}
	};
	
	 /**
     * 启动任务
     * @throws InterruptedException
     */
    private void runTimer() throws InterruptedException {
        
        // The jump is delayed one second, so the final count update and audio cue run before the
        // page changes.
        Message message = mMainHandler.obtainMessage(EventUtil.JUMP_PAGE);
        mMainHandler.sendMessageDelayed(message, 1000);

    }

	private void takePicture() {
		// 点击拍照
		CameraInterface.getInstance().doTakePicture();

		// Face detection is re-armed 1.5 s after the capture through the msgKey1 case.
		mMainHandler.sendEmptyMessageDelayed(msgKey1, 1500);
	}

	private void switchCamera() {
		// Detection is stopped before the camera is closed.
		stopGoogleFaceDetect();

		// Toggles between camera ids 0 and 1: (0+1)%2 = 1 and (1+1)%2 = 0.
		int newId = (CameraInterface.getInstance().getCameraId() + 1) % 2;
		CameraInterface.getInstance().doStopCamera();
		CameraInterface.getInstance().doOpenCamera(null, newId);
		// The preview restarts with the previewRate saved in initViewParams, and detection is
		// re-armed 1.5 s later.
		CameraInterface.getInstance().doStartPreview(surfaceView.getSurfaceHolder(), previewRate);

		mMainHandler.sendEmptyMessageDelayed(msgKey1, 1500);
	}

	// 启动人脸识别功能
    @SuppressLint("NewApi")
	private void startGoogleFaceDetect() {
            Camera.Parameters params = CameraInterface.getInstance().getCameraParams();
            // Does nothing when no camera parameters are available.
            if (params != null) {
            // Detection starts only when the device reports at least one detectable face. The
            // overlay is cleared first so stale rectangles are not shown.
            if (params.getMaxNumDetectedFaces() > 0) {
                if (faceView != null) {
                    faceView.clearFaces();
                    faceView.setVisibility(View.VISIBLE);
                }
                CameraInterface.getInstance().getCameraDevice().setFaceDetectionListener(googleFaceDetect);
                CameraInterface.getInstance().getCameraDevice().startFaceDetection();
             }else if(params.getMaxNumDetectedFaces() <=0){
                 // On devices without face detection, confirming leaves for CameraActivity.
                 // Cancelling keeps this screen open with no detection running, so no repetitions
                 // are counted.
                 AlertDialog.Builder builder = new AlertDialog.Builder(this);
                 builder.setMessage("您的手机不支持此项功能，您是否要跳出此界面?");
                 builder.setTitle("提示");
                 builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { //点击确认以后跳出此人脸识别
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                    	 Intent it = new Intent(EsStartActivity.this, CameraActivity.class);
                	    	startActivity(it);
                	    	finish();
                     }
                 });
                 builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(android.content.DialogInterface dialog, int which) {
                     }
                 });
                 builder.create().show();
             }
            }
     }
    
    @Override
    protected void onResume() {

		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		// Stops orientation callbacks so they do not keep updating MyApp.isChangeFlag after this
		// screen is gone.
		mScreenOrientationEventListener.disable();
		super.onDestroy();
	}

	// 停止人脸识别功能
	@SuppressLint("NewApi")
	private void stopGoogleFaceDetect() {
		Camera.Parameters params = CameraInterface.getInstance().getCameraParams();
		// Uses the same guard as startGoogleFaceDetect, so stopFaceDetection is called only where
		// detection can have been started.
		if (params != null && params.getMaxNumDetectedFaces() > 0) {
			CameraInterface.getInstance().getCameraDevice().setFaceDetectionListener(null);
			CameraInterface.getInstance().getCameraDevice().stopFaceDetection();
			faceView.clearFaces();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back always resets countStopFinish, forces mode 1 and opens CameraActivity, even in
	        // coach mode.
	        if (keyCode == KeyEvent.KEYCODE_BACK)  //表示点击手机的后退键时
	        { 
	        	MyApp.curSupineRecord.setCountStopFinish(0);
	        	MyApp.curSupineRecord.setModelType(1);
	        	Intent i1=new Intent();
	        	i1.setClass(EsStartActivity.this, CameraActivity.class);
	        	startActivity(i1);
	        	finish();
	        }
	          // Returns true for Back so the default handling does not also run. Other keys go to
	          // the superclass.
	          return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	    }
	
}
