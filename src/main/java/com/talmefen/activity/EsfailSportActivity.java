/*
 * Shows a landscape "challenge failed" screen that reports how many groups are left, plays a local
 * voice clip about one second after opening, and sends the user onward when they tap the text or
 * press Back. The destination depends on MyApp.curSupineRecord's model type: 1 goes to
 * CameraActivity, and other types go to EsCoachPlanActivity. The delayed clip is driven by message
 * 3 on a private Handler.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.util.PlayVoiceLocalFile;

public class EsfailSportActivity extends Activity {


	private TextView failText1;
	private TextView failText2;
	private String failmsg01;
	private Handler mHandler;				// 消息处理
	private int failgroup = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.act_fail_sport);
		mHandler = new MHandler();
		initView();
		SysApplication.getInstance().addActivity(this);
	}
	private void initView() {
		// Message 3 is handled by MHandler, which plays clip 5 about 1000 ms after the view is set
		// up.
		mHandler.sendEmptyMessageDelayed(3, 1000);
		failText1 = (TextView)findViewById(R.id.failText3);
		failText2 = (TextView)findViewById(R.id.failText4);
		if (MyApp.curSupineRecord.getModelType()==1) {
			// The remaining count includes the current group: target 5 with current group 3 gives
			// 5-3+1 = 3.
			failText2.setText("挑战失败!还差"+(MyApp.curSupineRecord.getTargetGroup()-MyApp.curSupineRecord.getCurGroup()+1)+"组");
		}else {
			// The same count is taken from the training record: total groups minus the coach
			// group, plus one.
			failText2.setText("挑战失败!还差"+(MyApp.trainingRecord.getSumGroups()-MyApp.trainingRecord.getCoachGroup()+1)+"组");
		}
		
		
		failText1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (MyApp.curSupineRecord.getModelType()==1) {
					Intent intent = new Intent(EsfailSportActivity.this,CameraActivity.class);
					startActivity(intent);
				}else {
					Intent intent = new Intent(EsfailSportActivity.this,EsCoachPlanActivity.class);
					startActivity(intent);
				}
				// Finishing after starting the next screen keeps this one off the back stack.
				EsfailSportActivity.this.finish();
			}
		});
		
	}
	
	/**
	 * Returning true consumes every key. Back navigates only for model type 1 or 0; any other type
	 * leaves the user on this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
				if (MyApp.curSupineRecord.getModelType()==1) {
				Intent intent = new Intent();
				intent.setClass(EsfailSportActivity.this, CameraActivity.class);
				startActivity(intent);
					finish();
				} else if (MyApp.curSupineRecord.getModelType()==0) {
				
				Intent intent = new Intent();
						intent.setClass(EsfailSportActivity.this,EsCoachPlanActivity.class);
						startActivity(intent);
				finish();
			}
			break;
		}
		return true;
	}
	private class MHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				new PlayVoiceLocalFile().playAudio(5);
				// Clears any other queued message 3 so the clip does not replay.
				mHandler.removeMessages(msg.what);
				break;
			default:
				break;
			}
		}
	}
}
