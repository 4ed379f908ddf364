/*
 * Lists the stored pedometer records in a pull-to-refresh list and links to other screens.
 * onCreate sets the layout and calls initView. initView wires the two buttons and builds a
 * SimpleAdapter over dlist, which getData fills. It also registers this activity as the list's
 * refresh, load-more and item-click listener. Both refresh and load-more post a task to mHandler
 * that, after 2000 ms, reloads dlist from DBManager and then calls onLoad to end the list's
 * loading state.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.talmefen.R;
import com.talmefen.db.DBManager;
import com.talmefen.entity.PedometerRecord;
import com.talmefen.rqcode.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class PedometerRecordActivity extends Activity implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener {
	// 创建一个handler
	private Handler mHandler = new Handler();
	private XListView recordList;
	private ArrayList<HashMap<String, Object>> dlist;
	private SimpleAdapter listItemAdapter;
	private ArrayList<PedometerRecord> runRecord = new ArrayList<PedometerRecord>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pedometer_record);
		initView();
	}

	// 初始化控件
	public void initView() {
		findViewById(R.id.btn_pedorecordback).setOnClickListener(this);
		findViewById(R.id.btn_pedorecordstart).setOnClickListener(this);
		recordList = (XListView) findViewById(R.id.xlv_pedorecord);
		recordList.setDividerHeight(0);
		// dlist must exist before getData runs on the next line, because getData clears and
		// refills this same list rather than creating one.
		dlist = new ArrayList<HashMap<String, Object>>();
		// Keys in the from array pair index-for-index with the view ids in the to array, so
		// "distance" fills pedodistance, "step" fills pedostep, and so on; each map from getData
		// becomes one row.
		listItemAdapter = new SimpleAdapter(this, getData(),
				R.layout.list_pedometer_recordlist, new String[] { "distance",
						"step", "time", "calories" }, new int[] {
						R.id.pedodistance, R.id.pedostep, R.id.pedotime,
						R.id.pedocalories });
		recordList.setAdapter(listItemAdapter);
		recordList.setXListViewListener(this);
		recordList.setOnItemClickListener(this);
		recordList.setPullLoadEnable(true);
	}

	private ArrayList<HashMap<String, Object>> getData() {
		runRecord = DBManager.getInstance(getApplicationContext())
				.getPedometerRecord();
		// The same list object the adapter holds is cleared and refilled, so the adapter sees
		// fresh rows without being rebuilt.
		dlist.clear();
		for (int i = 0; i < runRecord.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Appending "" turns each number into a String before SimpleAdapter shows it as the
			// row text.
			map.put("distance", runRecord.get(i).getRunDistance() + "");
			map.put("step", runRecord.get(i).getStepNum() + "");
			map.put("time", runRecord.get(i).getRunTime() + "");
			map.put("calories", runRecord.get(i).getRunCalorie() + "");
			dlist.add(map);
		}
		return dlist;
	}

	/**
	 * Runs at the end of both delayed reloads to end the refresh and load-more states and set the
	 * refresh label.
	 */
	private void onLoad() {
		recordList.stopRefresh();
		recordList.stopLoadMore();
		recordList.setRefreshTime("刚刚");
	}

	/**
	 * 监听滚动刷新消息
	 */
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				getData();
				// Setting the adapter again, instead of notifying it, redraws the list from its
				// top.
				recordList.setAdapter(listItemAdapter);
				onLoad();
			}
		}, 2000);

	}

	/**
	 * 监听滚动加载消息
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				getData();
				// This works only because getData refilled the list object the adapter already
				// holds.
				listItemAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);

	}
	
	/**
	 * 对条目的点击事件处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is not passed on, so every row opens the same Pedometer screen.
		Intent intent = new Intent(PedometerRecordActivity.this,
				Pedometer.class);
		startActivity(intent);
	}

	// 按钮点击事件监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pedorecordback:
			Intent intent = new Intent(PedometerRecordActivity.this,
					MainActivity2.class);
			startActivity(intent);
			// Finishing here means going back from MainActivity2 does not return to this list.
			finish();
			break;
		case R.id.btn_pedorecordstart:
			Intent intent1 = new Intent(PedometerRecordActivity.this,
					Pedometer.class);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}
}
