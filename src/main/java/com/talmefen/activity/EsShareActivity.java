/*
 * Shows the current step count, distance and calories from MyApp.curPedometerRecord, and shares
 * them as plain text through the system chooser. The share text is read back from the TextViews,
 * so it uses the same two-decimal formatting as the screen.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;

//分享计步数据
public class EsShareActivity extends Activity implements View.OnClickListener {

	private TextView share_step;
	private TextView share_distance;
	private TextView share_calorie;
	private Button share_btn;
	private Button share_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		share_step = (TextView) findViewById(R.id.share_step);
		share_distance = (TextView) findViewById(R.id.share_distance);
		share_calorie = (TextView) findViewById(R.id.share_calorie);
		share_btn = (Button) findViewById(R.id.share_btn);
		share_back = (Button) findViewById(R.id.share_back);
		share_btn.setOnClickListener(this);
		share_back.setOnClickListener(this);

		// Concatenating with "" turns the int count into text; passing the bare int to setText
		// would be read as a string resource id.
		share_step.setText("" + MyApp.curPedometerRecord.getStepNum());
		// %.2f uses the default locale, so the decimal separator follows the device's locale; for
		// example, 1.234 shows as 1.23.
		share_distance.setText(String.format("%.2f", MyApp.curPedometerRecord.getRunDistance()));
		share_calorie.setText(String.format("%.2f", MyApp.curPedometerRecord.getRunCalorie()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_btn:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, "我今天走了" + share_step.getText() + "步，距离"
					+ share_distance.getText() + "公里，消耗" + share_calorie.getText() + "卡路里");
			// Wrapping the intent in a chooser makes the user pick the target app each time
			// instead of using a remembered default.
			startActivity(Intent.createChooser(intent, "分享"));
			break;
		case R.id.share_back://回到计步页
			finish();
			break;
		default:
			break;
		}
	}

}
