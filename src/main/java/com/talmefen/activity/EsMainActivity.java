/*
 * Sit-up home screen with four entries. The free and coach buttons first set the mode type on the
 * shared MyApp.curSupineRecord (1 for free, 0 for coach), so the next screen can read the chosen
 * mode. The coach button also picks between the coach intro and the plan screen through
 * isCoachFirst. Back must be pressed twice within two seconds to finish every registered activity
 * through SysApplication.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;

//仰卧起坐首页
public class EsMainActivity extends Activity implements View.OnClickListener {

	private Button main_free_btn;           //自由模式
	private Button main_coach_btn;          //教练模式
	private Button main_coachlist_btn;      //教练计划
	private Button main_userinfo_btn;       //个人信息

	/**
	 * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
	 * the first press always shows the hint.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		main_free_btn = (Button) findViewById(R.id.main_free_btn);
		main_coach_btn = (Button) findViewById(R.id.main_coach_btn);
		main_coachlist_btn = (Button) findViewById(R.id.main_coachlist_btn);
		main_userinfo_btn = (Button) findViewById(R.id.main_userinfo_btn);
		main_free_btn.setOnClickListener(this);
		main_coach_btn.setOnClickListener(this);
		main_coachlist_btn.setOnClickListener(this);
		main_userinfo_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_free_btn:
			MyApp.curSupineRecord.setModelType(1);
			startActivity(new Intent(EsMainActivity.this, CameraActivity.class));
			finish();
			break;
		case R.id.main_coach_btn:
			MyApp.curSupineRecord.setModelType(0);
			if (MyApp.curSupineRecord.isCoachFirst()) {
				startActivity(new Intent(EsMainActivity.this, EsCoachActivity.class));
			} else {
				startActivity(new Intent(EsMainActivity.this, EsCoachPlanActivity.class));
			}
			finish();
			break;
		case R.id.main_coachlist_btn:
			// 教练计划列表没有返回首页的按钮，用返回键回到这里，所以首页不关闭
			startActivity(new Intent(EsMainActivity.this, EsCoachListViewActivity.class));
			break;
		case R.id.main_userinfo_btn:
			startActivity(new Intent(EsMainActivity.this, EsUserInfoEditActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 ignores auto-repeats from a held key, so holding back cannot count
		// as the second press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// Example: the hint is shown at t=10000 and the next press comes at 11500; the gap of
			// 1500 is not over 2000, so the app exits. A press at 12500 would instead show the
			// hint again and reset exitTime.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(EsMainActivity.this, "再按一次退出应用程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				SysApplication.getInstance().exit();
			}
			// Returning true consumes back, so the default handling does not just finish this one
			// screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
