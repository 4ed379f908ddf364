/*
 * Shows, as a list, the sets of the sit-up coach plan for the week, day and total count stored in
 * the shared MyApp.trainingRecord, with one list row per database record.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TrainingRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//仰卧起坐教练计划列表
public class EsCoachListViewActivity extends Activity {

	/**
	 * Holds the rows last loaded from the database, and is replaced on every load rather than
	 * appended to.
	 */
	private ArrayList<TrainingRecord> trainingRecord = new ArrayList<TrainingRecord>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 横屏的方向
		setContentView(R.layout.act_coach_training_program);
		// Must run after setContentView, because it looks up the ListView in the layout just
		// inflated.
		getSupineCoachListViewdata();
		SysApplication.getInstance().addActivity(this); // 加入退出栈
	}
	private void getSupineCoachListViewdata() {
		ListView listView = (ListView) findViewById(R.id.coach_listline);// 定义ListView对象
		List<Map<String, String>> allInfos = new ArrayList<Map<String, String>>(); // 创建allInfos对象用于存放集合对象
		// The same query as in EsCoachPlanActivity.addWegit, so this list and the plan table show
		// the same sets.
		trainingRecord = DBManager.getInstance(getApplicationContext())
				.getTrainingRecordByCountAndWeekDay(
						MyApp.trainingRecord.getCoachSumNumber(),
						MyApp.trainingRecord.getCoachWeeks(),
						MyApp.trainingRecord.getCoachDays());
		// Each record becomes one map whose keys match the from-array of the adapter below, so a
		// key renamed in only one place leaves its column blank.
		for (int i = 0; i < trainingRecord.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			// 将需要在listView上显示的内容封装到集合对象中
			map.put("group", trainingRecord.get(i).getGroups() + "");
			map.put("number", trainingRecord.get(i).getNumbers());
			allInfos.add(map);
		}       //组件与listview元素对应起来
		SimpleAdapter adapter = new SimpleAdapter(this, allInfos,
				R.layout.act_coach_listview, new String[] { "group", "number" },
				new int[] {R.id.coach_groupId,R.id.coach_numberId});// 关联数据与act_coach_listview.xml中的组件
		listView.setAdapter(adapter);// 为listView设置适配器
		
	}
}
