/*
 * Landscape entry screen for the coach test: the back label and the hardware back key return to
 * EsMainActivity, and the start label resets the coach counters on MyApp.trainingRecord and then
 * either opens EsStartActivity or shows a toast. The test may start when the supine record marks
 * the coach as a first run, or when more than MyApp.weekTime seconds have passed since the stored
 * test date. Views are bound in onResume and passed to FileUtil.releaseView in onStop.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.util.FileUtil;
import com.talmefen.util.PlayVoiceLocalFile;

public class EsCoachActivity extends Activity {
	
	private TextView coach_returntext,coach_startTest;
	private RelativeLayout coach_rl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.act_coach_start);
		SysApplication.getInstance().addActivity(this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up on every resume and released in onStop, so the listeners are
		// attached again each time.
		initView();
	}
	@Override
	protected void onStop() {
		super.onStop();
		releaseImageViews();
	}

	private void releaseImageViews() {
		FileUtil.releaseView(coach_startTest);
		FileUtil.releaseView(coach_rl);
		FileUtil.releaseView(coach_returntext);
	}

	public void initView(){
		
		coach_startTest = (TextView)findViewById(R.id.coach_startTest);
		coach_returntext = (TextView)findViewById(R.id.coach_returntext);
		coach_rl = (RelativeLayout)findViewById(R.id.act_coach_rl);
		
		coach_returntext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(EsCoachActivity.this,EsMainActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		coach_startTest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Coach group, total count, days and group sum are zeroed on every start press,
				// even when the test is then refused.
				MyApp.trainingRecord.setCoachGroup(0);
				MyApp.trainingRecord.setCoachSumNumber(0);
				MyApp.trainingRecord.setCoachDays(0);
				MyApp.trainingRecord.setSumGroups(0);
				// Whole seconds, the unit of MyApp.weekTime; a difference of 200000 exceeds 172800
				// and starts the test, while 100000 shows the toast.
				long TestCurrentDate = System.currentTimeMillis()/1000;
				PlayVoiceLocalFile playVoiceLocalFile = new PlayVoiceLocalFile();
				if(MyApp.curSupineRecord.isCoachFirst() == true){
					playVoiceLocalFile.playAudio(0);  
					Intent i = new Intent(EsCoachActivity.this,EsStartActivity.class);
					startActivity(i);
					finish();
				}else{
					if(MyApp.curSupineRecord.isCoachFirst() == false && (TestCurrentDate-MyApp.trainingRecord.getTestWeekDate()) > MyApp.weekTime){
						Log.i("跳转界面", ((TestCurrentDate-MyApp.trainingRecord.getTestWeekDate()) > MyApp.weekTime) +"");
						playVoiceLocalFile.playAudio(0);
						Intent i = new Intent(EsCoachActivity.this,EsStartActivity.class);
						startActivity(i);
						finish();
					}else{
						
						Toast.makeText(EsCoachActivity.this, "您还没到测试时间，您可以进行自由模式训练！", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back sets model type 1 on the shared record before returning to the main screen; the
			// back label does not.
			MyApp.curSupineRecord.setModelType(1);
			Intent intent1 = new Intent();
			intent1.setClass(this, EsMainActivity.class);
			startActivity(intent1);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	/**
	 * Forces a layout at the display size, enables the drawing cache and copies it into a new
	 * Bitmap.
	 */
	private Bitmap screenShot1() {
		View view = getWindow().getDecorView();
		Display display = getWindowManager().getDefaultDisplay();
		view.layout(0, 0, display.getWidth(), display.getHeight());
		view.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());  
		
		return bmp;
	}

}
