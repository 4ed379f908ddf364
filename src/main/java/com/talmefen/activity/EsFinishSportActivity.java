/*
 * Ends a sit-up session by adding up every saved sit-up record of the current user whose start
 * time falls on today, then showing the total reps, the total time and a reps-per-minute rate. The
 * sums are also stored in the shared MyApp.curSupineRecord. Two seconds after the screen opens, a
 * handler message plays a voice prompt. The photo button runs the camera, then a crop step, and
 * passes the cropped bitmap on to EsShowTrainActivity through MyApp.trainingRecord.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.entity.SupineRecord;
import com.talmefen.util.PlayVoiceLocalFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//仰卧起坐结束页
public class EsFinishSportActivity extends Activity {

	private TextView targetText1;           //目标完成
	
	private TextView dateText1;                //时间
	
	private TextView frequencyText1;         //频率
	
	/**
	 * Stays 0 when either the rep count or the time is 0, since it is only computed when both are
	 * nonzero.
	 */
	private long frequency;                    //速率
	
	private String finishTargetValue;        //多少组
	
	private String timeStr;                        //多少时间

	private ArrayList<SupineRecord> supineRecord = new ArrayList<SupineRecord>();

	private TextView showText1;            //上传照片
	
	private Button finish_btnback;            //返回首页
	
	/**
	 * targetCount and secondTime add up over today's records, so they are only right when
	 * getTargetCount runs once per activity instance.
	 */
	private int targetCount = 0;
	
	private long secondTime = 0;
	
	private Handler mHandler;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 横屏的方向
		setContentView(R.layout.act_finish_sport);
		ShareSDK.initSDK(this);	
		// The handler is created before initView, which posts a delayed message to it.
		mHandler = new MHandler();
		initView();
		// Runs after initView because it writes into the text views found there.
		setRunData();
		SysApplication.getInstance().addActivity(this); // 加入退出栈
	}

	private void setRunData() {
		getTargetCount();
		int h, m, s;
		// Seconds per rep is worked out first with whole-number division, e.g. 120 s for 40 reps
		// gives 3 s per rep and 60 / 3 = 20 per minute.
		if (targetCount != 0 && secondTime != 0) {
			// Below one second per rep the quotient is 0, which would divide by zero, so a fixed
			// rate of 30 is shown instead.
			if (secondTime / targetCount == 0) {
				frequency = 30;
			} else {
				frequency = 60 / (secondTime / targetCount);
			}
		}

		// 超过1小时
		if (secondTime >= 3600) {
			// E.g. 3725 s gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 5, so the text is
			// 1小时2分5秒.
			h = (int) (secondTime / 3600);
			m = (int) ((secondTime - 3600 * h) / 60);
			s = (int) (secondTime - (3600 * h + m * 60));
			timeStr = h + "小时" + m + "分" + s + "秒";
		}
		// 分钟
		else if (secondTime >= 60 && secondTime < 3600) {
			h = 0;
			m = (int) (secondTime / 60);
			s = (int) (secondTime - m * 60);
			timeStr = m + "分" + s + "秒";
		}
		// 秒
		else if (secondTime > 0 && secondTime < 60) {
			h = 0;
			m = 0;
			s = (int) (secondTime);
			timeStr = m + "分" + s + "秒";
		}
       
		Log.i("frequency=", frequency+"");
		MyApp.curSupineRecord.setDayTargetCount(targetCount);												
		finishTargetValue = targetCount + "个\n完成目标";
		targetText1.setText("    "+targetCount + "个\n完成目标");
		frequencyText1.setText("    频率"+"\n"+frequency+"次/1分");
		if (timeStr != null && !timeStr.equals("")) {
			dateText1.setText("    时间"+"\n"+timeStr);
			MyApp.curSupineRecord.setDatTimeCount(timeStr);
			Log.i("timeStr=", timeStr);
		}
	}

	private void initView() {
	    // Message 4 is handled by MHandler two seconds later, which plays the closing voice
	    // prompt.
	    mHandler.sendEmptyMessageDelayed(4, 2000);	
		targetText1 = (TextView) findViewById(R.id.targetText1);        //目标完成控件
		dateText1 = (TextView) findViewById(R.id.dateText1);             //时间控件
		frequencyText1 = (TextView) findViewById(R.id.frequencyText1);  //频率控件
		finish_btnback = (Button) findViewById(R.id.finish_btnback);     //返回首页控件
		finish_btnback.setOnClickListener(onClickListener);

		showText1 = (TextView) findViewById(R.id.showText1);              //上传照片控件
		showText1.setOnClickListener(onClickListener);
	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == showText1) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full-size photo to this file, and onActivityResult reads
				// the same path back.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,    //拍照结果保存到temp.jpg
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "temp.jpg")));
				startActivityForResult(intent, PHOTO_GRAPH);
			} else if (v == finish_btnback) {
				Intent i = new Intent(EsFinishSportActivity.this,
						EsMainActivity.class);
				startActivity(i);
				finish();
			}

		}
	};

	private static final int NONE = 0;
	private static final int PHOTO_GRAPH = 1;// 拍照
	private static final int PHOTO_ZOOM = 2; // 缩放
	private static final int PHOTO_RESOULT = 3;// 结果
	private static final String IMAGE_UNSPECIFIED = "image/*";

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		// Cancelled results (code 0) stop here, so no crop is started after a cancelled camera.
		if (resultCode == NONE)
			return;

		// Checked before the null-data test, because a camera given EXTRA_OUTPUT writes to the
		// file and may return no data intent.
		if (requestCode == PHOTO_GRAPH) {
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");
			startPhotoZoom(Uri.fromFile(picture));
		}

		if (data == null)
			return;
		if (requestCode == PHOTO_ZOOM) {
			startPhotoZoom(data.getData());
		}

		// The crop returns the bitmap inside the extras under "data" because return-data was
		// requested.
		if (requestCode == PHOTO_RESOULT) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
				// The bitmap is handed to the next screen through the shared training record, not
				// through the intent.
				MyApp.trainingRecord.setImageView(photo);
				Intent intent = new Intent(EsFinishSportActivity.this,
						EsShowTrainActivity.class);
				startActivity(intent);
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	public void startPhotoZoom(Uri uri) {
		// Asks the system crop action for a 1.3:1 crop scaled to 360 by 250, whose result comes
		// back as PHOTO_RESOULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1.3);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 360);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_RESOULT);
	}

	private void getTargetCount() {
		// Loads the user's sit-up records; only those started today are counted below.
		supineRecord = DBManager
				.getInstance(getApplicationContext())
				.getSupineRecord(
						MyApp.getInstance().curUser.getVipId(), false);
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd    HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);
		Log.i("curDate=", str);
		// 获取当前年月日
		str = str.substring(0, (str.lastIndexOf("-") + 3));
		for (int i = 0; i < supineRecord.size(); i++) {
			// A record counts when its start-time string contains today's date text, so records
			// stored in another date format are not counted.
			if (supineRecord.get(i).getStartTime().indexOf(str) > -1) { // 完成一组的次数
				targetCount += supineRecord.get(i).getSupineTimes();
				int count = supineRecord.get(i).getRunTime();
				secondTime += count;           
				Log.i("this is secondTime>>>>>>>>>>", secondTime+"");
			}
		}
		Log.i("targetCount=", targetCount+"");
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 返回键
		{
			Intent intent = new Intent();
			intent.setClass(EsFinishSportActivity.this, EsMainActivity.class);
			startActivity(intent);
			finish();
		}

		// Back is consumed after going to the main screen; other keys keep the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}
	/**
	 * Handles the delayed voice prompt; other message codes are ignored.
	 */
	private class MHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4:
	
				PlayVoiceLocalFile vc = new PlayVoiceLocalFile(); // 自动语音播放
				vc.playAudio(6);
				
				mHandler.removeMessages(msg.what);				
				break;			
			}
		}
	}		
}
