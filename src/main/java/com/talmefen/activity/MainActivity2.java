/*
 * Home screen for step counting and treadmill records: each of its two record views opens the
 * matching record activity. It registers with SysApplication, so the app-wide exit also closes it.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.rqcode.view.PedometerRecordView;
import com.talmefen.rqcode.view.TreadMillRecordView;

//计步跑步首页
public class MainActivity2 extends Activity implements View.OnClickListener {

	private TreadMillRecordView main2_treadmill;   //跑步机记录
	private PedometerRecordView main2_pedometer;   //计步记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main2);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		main2_treadmill = (TreadMillRecordView) findViewById(R.id.main2_treadmill);
		main2_pedometer = (PedometerRecordView) findViewById(R.id.main2_pedometer);
		main2_treadmill.setOnClickListener(this);
		main2_pedometer.setOnClickListener(this);
	}

	// 记录页只有返回按钮回到首页，返回键要回到这里，所以首页不关闭
	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so the ids in the layout must match these cases; a click from
		// any other view is ignored.
		switch (v.getId()) {
		case R.id.main2_treadmill:
			startActivity(new Intent(MainActivity2.this, TreadmillRecordActivity.class));
			break;
		case R.id.main2_pedometer:
			startActivity(new Intent(MainActivity2.this, PedometerRecordActivity.class));
			break;
		default:
			break;
		}
	}

}
