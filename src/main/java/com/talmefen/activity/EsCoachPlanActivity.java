/*
 * Shows today's coach-plan sets for sit-ups in a table and lets the user start the current set by
 * hand or, when auto mode is on, after a one-minute countdown. addWegit loads the plan records
 * from the database and builds the table, initView wires the buttons, and initData in onResume
 * reads the current group from the shared MyApp.trainingRecord. addWegit must run before initView,
 * because initView reads the size of the record list it fills. On start, the matching set's count
 * and the total number of sets are written back to MyApp.trainingRecord for the exercise screen
 * that follows.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TrainingRecord;
import com.talmefen.util.PlayVoiceLocalFile;

import java.util.ArrayList;

//仰卧起坐教练计划
public class EsCoachPlanActivity extends Activity {

	private TextView table_plan;                         //本次训练计划:
	private TextView coach_returntext1;               //返回按钮
	private TextView coachTableStart;               //开始运动按钮
	private TextView coachGroups;                 //组数
	private TextView CoachAuto;                       //自动跳转控件
	/**
	 * Countdown for auto mode, and null when auto mode was off at creation; every way of leaving
	 * the screen cancels it first so it cannot open the next screen later.
	 */
	private MyCount mc;
	private ArrayList<TrainingRecord> trainingRecord;
	/**
	 * groupList and numberList are parallel, so index i in both comes from the same plan record.
	 */
	private ArrayList<Integer> groupList = new ArrayList<Integer>();// 存组number
	private ArrayList<String> numberList = new ArrayList<String>();// 存个数number

	/**
	 * The 1-based group that the start button looks up, refreshed from MyApp.trainingRecord in
	 * initData.
	 */
	private int coachGroup = 1;
	
	private String coachNumber;                    //教练计划个数
	
	private int coachSumGroup;                   //教练计划总组数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 横屏的方向
		setContentView(R.layout.act_coach_table);
		// addWegit fills trainingRecord, which initView and the click handlers then use.
		addWegit();
		initView();
		SysApplication.getInstance().addActivity(this); // 加入退出栈
		if (MyApp.trainingRecord.isCoachAuto()) {
			mc = new MyCount(1 * 60 * 1000, 1000);// 自动推送
			mc.start();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The layout is inflated again on restart, so the table is rebuilt from the database and
		// the views are looked up afresh.
		setContentView(R.layout.act_coach_table);
		addWegit();
		initView();
		SysApplication.getInstance().addActivity(this); // 加入退出栈
		// The earlier countdown is cancelled before a new one starts, so only one calls onFinish.
		if (mc != null) {
			mc.cancel();
		}
		if (MyApp.trainingRecord.isCoachAuto()) {
			mc = new MyCount(1 * 60 * 1000, 1000);// 自动推送
			mc.start();
		}
	}

	// 获取传递的参数，对界面进行回显
	public void initData() {
		// A stored group of 0 means none has been chosen yet, so it is set to 1 in the shared
		// record too, which is what the start button later matches.
		if (MyApp.trainingRecord.getCoachGroup() == 0) {
			MyApp.trainingRecord.setCoachGroup(1);
			coachGroup = MyApp.trainingRecord.getCoachGroup();
			coachGroups.setText("第1组");
		} else {
			coachGroup = MyApp.trainingRecord.getCoachGroup(); // 第几组
			coachGroups.setText("第" + coachGroup + "组");
		}

		table_plan.setText("今天的训练计划" + "("
				+ MyApp.trainingRecord.getCoachWeeks() + ","
				+ MyApp.trainingRecord.getCoachDays() + ")");// 第几周,那天

	}

	// 初始化控件
	public void initView() {
		Toast.makeText(
				EsCoachPlanActivity.this,
				"第" + MyApp.trainingRecord.getCoachWeeks() + "周"
						+ ",第" + MyApp.trainingRecord.getCoachDays()
						+ "天", Toast.LENGTH_SHORT)
				.show();
		coachTableStart = (TextView) findViewById(R.id.coach_table_start1);// 开始训练教练计划
		coachGroups = (TextView) findViewById(R.id.coach_table_start2);// 几组
		CoachAuto = (TextView) findViewById(R.id.coach_table_start3);// 自动跳转控件，提醒
		table_plan = (TextView) findViewById(R.id.table_plan);// 本次训练计划控件

		coach_returntext1 = (TextView) findViewById(R.id.coach_returntext1);// 返回按钮
		Log.i("coachGroup=", coachGroup+"");
		// Works only because addWegit ran first; before that trainingRecord is null.
		Log.i("trainingRecord.size()", trainingRecord.size()+"");
		coach_returntext1.setOnClickListener(new TextView.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mc != null) {
					mc.cancel();
				}
				Intent i = new Intent(EsCoachPlanActivity.this,
						EsMainActivity.class);
				startActivity(i);
				finish();
			}
		});

		coachTableStart.setOnClickListener(new TextView.OnClickListener() { // 计划训练列表开始训练按钮

					@Override
					public void onClick(View v) {
						
						// The total number of sets is the number of plan records, e.g. 4 records
						// give 4 sets.
						coachSumGroup = trainingRecord.size();//教练计划的总组数
						// Takes the count of the first record whose group equals coachGroup; if
						// none matches, coachNumber keeps its earlier value, which is null on
						// first use.
						for(int i=0;i<trainingRecord.size();i++) {
							if(trainingRecord.get(i).getGroups()==coachGroup) {
								coachNumber = trainingRecord.get(i).getNumbers();
								break;
							}
						}
						MyApp.trainingRecord.setCoachNumber(coachNumber); //返回教练计划的其中一个值
						MyApp.trainingRecord.setSumGroups(coachSumGroup);
						
						// Test times are compared in seconds, so the current time is taken in
						// seconds as well.
						long curTime = System.currentTimeMillis() / 1000;// 获取系统时间的秒数
						// dayTime、weekTime 即两天的秒数
						if (MyApp.trainingRecord.getTestDate() <= 0
								|| curTime - MyApp.trainingRecord.getTestDate() <= MyApp.dayTime) { // 未测试过或距测试不到两天
							// Trace: with neither test time set, the start goes ahead; with only
							// the test date set and still within dayTime, it is blocked; with a
							// week test time set, it is blocked only while it is still within
							// weekTime.
							if (MyApp.trainingRecord.getTestDate() > 0
									|| MyApp.trainingRecord
											.getTestWeekDate() > 0) {
								if (MyApp.trainingRecord
										.getTestWeekDate() > 0) {
									if (curTime
											- MyApp.trainingRecord
													.getTestWeekDate() <= MyApp.weekTime) { // 还没到训练时间
										Toast.makeText(
												EsCoachPlanActivity.this,
												"您还没到训练时间，您可以进行自由模式训练！",
												Toast.LENGTH_SHORT)
												.show();
										return;
									}
								} else {
									Toast.makeText(
											EsCoachPlanActivity.this,
											"您还没到训练时间，您可以进行自由模式训练！",
											Toast.LENGTH_SHORT).show();
									return;
								}
							}
						}
						// The countdown is stopped before leaving, so its onFinish cannot start
						// the exercise screen a second time.
						if (mc != null) {
							mc.cancel();
						}
						Intent i = new Intent(EsCoachPlanActivity.this,
								EsStartActivity.class);
						startActivity(i);
						finish();
					}
				});

	}

	// 动态添加组件
	public void addWegit() {

		TableLayout table = (TableLayout) findViewById(R.id.tablelayout);
		table.setStretchAllColumns(true);
		// 按教练计划查询训练记录
		Log.i("coachSumNumber=",MyApp.trainingRecord.getCoachSumNumber()+"");
		Log.i("coachWeeks=",MyApp.trainingRecord.getCoachWeeks()+"");
		Log.i("coachDays=",MyApp.trainingRecord.getCoachDays()+"");
		
		trainingRecord = DBManager
				.getInstance(getApplicationContext())
				.getTrainingRecordByCountAndWeekDay(
						MyApp.trainingRecord.getCoachSumNumber(),
						MyApp.trainingRecord.getCoachWeeks(),
						MyApp.trainingRecord.getCoachDays());
		// The lists are cleared first because onRestart calls this method again, and leftover
		// entries would double the rows.
		groupList.clear();
		numberList.clear();
		for (int i = 0; i < trainingRecord.size(); i++) {
			groupList.add(trainingRecord.get(i).getGroups());
			numberList.add(trainingRecord.get(i).getNumbers());
		}

		// Each row gets two cells, a label and the count for that set.
		for (int i = 0; i < groupList.size(); i++) {
			TableRow tablerow = new TableRow(this);
			for (int j = 0; j < 2; j++) {
				TextView textView = new TextView(this); // 建立要显示的文本
				if (j == 0) {
					// The label uses the row position, not the record's stored group, so rows
					// always read 第1组, 第2组 and so on in query order.
					textView.setText("第" + (i + 1) + "组");
				} else {
					textView.setText(numberList.get(i));
				}
				textView.setTextSize(15);
				textView.setGravity(Gravity.CENTER_HORIZONTAL); // 文本居中
				tablerow.addView(textView); // 加入Layout
			}
			table.addView(tablerow, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT,
					TableLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Counts down the auto-mode delay and shows the remaining whole seconds.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Auto mode is checked again at the end, since it may have been switched off while
			// counting.
			if (MyApp.trainingRecord.isCoachAuto()) {
				PlayVoiceLocalFile playVoiceLocalFile = new PlayVoiceLocalFile();
				playVoiceLocalFile.playAudio(0);

				Intent i = new Intent(EsCoachPlanActivity.this,
						EsStartActivity.class);
				startActivity(i);
				finish();

			}
			// Clearing the flag stops the next onCreate or onRestart from starting another
			// automatic countdown.
			MyApp.trainingRecord.setCoachAuto(false);
			mc.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// E.g. 59000 ms left shows 59, because integer division drops the fraction.
			CoachAuto.setText(millisUntilFinished / 1000
					+ "秒后自动进入\n下一个页面");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 返回键
		{
			if (mc != null) {
				mc.cancel();
			}
			Intent intent = new Intent();
			intent.setClass(EsCoachPlanActivity.this, EsMainActivity.class);
			startActivity(intent);
			finish();
		}

		// Back is always consumed here after going to the main screen; other keys get the default
		// handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}

}
