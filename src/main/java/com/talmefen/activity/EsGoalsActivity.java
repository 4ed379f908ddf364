/*
 * Lets the user set the sit-up goal as a number of groups and a count per group, using two pickers
 * with values 1 to 250. The starting values come from the shared MyApp.curSupineRecord when
 * nonzero, and otherwise from the defaults of 4 groups of 15. Pressing done saves both values to
 * SharedPreferences and to MyApp.curSupineRecord, resets the current group to 0 and returns to
 * CameraActivity; the return button and Back go there without saving.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.rqcode.view.PickerView;
import com.talmefen.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

//仰卧起坐目标设置
public class EsGoalsActivity extends Activity {

	private LinearLayout goals_ll;

	private TextView textview;           //完成设置
	
	private TextView goal_returntext1;   //返回按钮

	/**
	 * groupNumber and numberNum follow the pickers through their listeners, so they hold the last
	 * choice when done is pressed.
	 */
	private int groupNumber = 4;     //组数
	
	private int numberNum = 15;     //个数

	SharedPreferences preferences;

	PickerView groupId;

	PickerView numberId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//横屏的方向
		setContentView(R.layout.act_goals);
		initView();
		SysApplication.getInstance().addActivity(this); // 加入退出栈
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Views are released on every stop, since each way of leaving this screen also finishes
		// it.
		releaseImageViews();//释放资源
	}

	private void releaseImageViews() {
		FileUtil.releaseView(textview);
		FileUtil.releaseView(goals_ll);
	}

	public void initView() {
		goals_ll = (LinearLayout) findViewById(R.id.act_goals_ll);
		groupId = (PickerView) findViewById(R.id.groupId);                //组数控件
		numberId = (PickerView) findViewById(R.id.numberId);             //个数控件
		textview = (TextView) findViewById(R.id.tv_supine_num);          //完成设置控件
		goal_returntext1 = (TextView) findViewById(R.id.goal_returntext1);  //返回按钮控件
		// A stored value of 0 means no goal is set, so the default stays.
		if (MyApp.curSupineRecord.getTargetCount() != 0) {
			numberNum = MyApp.curSupineRecord.getTargetCount();
		}
		if (MyApp.curSupineRecord.getTargetGroup() != 0) {
			groupNumber = MyApp.curSupineRecord.getTargetGroup();
		}
		List<String> data = new ArrayList<String>();
		List<String> seconds = new ArrayList<String>();
		// The picker entries are the strings "1" to "250", so entry index is value minus one.
		for (int i = 1; i <= 250; i++) {
			data.add("" + i);
		}
		for (int i = 1; i <= 250; i++) {
			seconds.add("" + i);
		}
		groupId.setData(data);
		numberId.setData(seconds);
		// E.g. the default 4 groups select index 3, and 15 per group selects index 14.
		groupId.setSelected(groupNumber-1);      // 设置第几组
		numberId.setSelected(numberNum-1);           // 设置每组多少下   
		groupId.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				// The picker only holds number strings, so parsing the selected text gives back
				// the chosen value.
				groupNumber = Integer.parseInt(text);
			}
		});
		numberId.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				numberNum = Integer.parseInt(text);
			}
		});

		
		this.textview.setOnClickListener(new TextView.OnClickListener() {   //设置仰卧起坐目标总数
					@Override
					public void onClick(View v) {
						
						// Saved under the keys countGroup and numberNum in the private "usersId"
						// preferences as well as in the shared record.
						preferences = getSharedPreferences("usersId",Context.MODE_PRIVATE);  
					      SharedPreferences.Editor editor = preferences.edit();  
					      editor.putInt("countGroup", groupNumber);  
					      editor.putInt("numberNum",numberNum);  
					      editor.commit();
						
						MyApp.curSupineRecord.setTargetCount(numberNum);
						MyApp.curSupineRecord.setTargetGroup(groupNumber);
						// Resetting the current group to 0 starts the new goal from its first
						// group.
						MyApp.curSupineRecord.setCurGroup(0);
						Intent i = new Intent(EsGoalsActivity.this,
								CameraActivity.class);
						startActivity(i);
						finish();
					}
				});
		this.goal_returntext1.setOnClickListener(new TextView.OnClickListener() {    //返回到实时运动主界面
			@Override
			public void onClick(View v) {
				Intent i = new Intent(EsGoalsActivity.this,
						CameraActivity.class);
				startActivity(i);
				finish();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)     //返回键
		{
			MyApp.curSupineRecord.setModelType(1);
			Intent intent = new Intent();
			intent.setClass(EsGoalsActivity.this, CameraActivity.class);
			startActivity(intent);
			finish();
		}
		// Returns true for every key, so no key press, Back or other, reaches the default
		// handling.
		return true;

	}
}
