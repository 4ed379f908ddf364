/*
 * Shows the training photo from MyApp.trainingRecord, together with today's count and time from
 * MyApp.curSupineRecord. Both the on-screen back button and the hardware back key start the home
 * screen and finish this one, so back does not return to the previous activity.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;

//仰卧起坐训练照片
public class EsShowTrainActivity extends Activity implements View.OnClickListener {

	private ImageView show_img;          //训练照片
	private TextView show_count;         //今天完成个数
	private TextView show_time;          //今天训练时间
	private Button show_back;            //返回首页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_show_train);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		show_img = (ImageView) findViewById(R.id.show_img);
		show_count = (TextView) findViewById(R.id.show_count);
		show_time = (TextView) findViewById(R.id.show_time);
		show_back = (Button) findViewById(R.id.show_back);
		show_back.setOnClickListener(this);

		// The values are read once here, so later changes to the shared records do not appear on
		// this screen.
		show_img.setImageBitmap(MyApp.trainingRecord.getImageView());
		show_count.setText("今天完成" + MyApp.curSupineRecord.getDayTargetCount() + "个");
		show_time.setText("时间：" + MyApp.curSupineRecord.getDatTimeCount());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_back:
			startActivity(new Intent(EsShowTrainActivity.this, EsMainActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Routing the key through onClick keeps the back key and the button identical; a
			// repeat count of 0 ignores auto-repeated key events.
			onClick(show_back);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
