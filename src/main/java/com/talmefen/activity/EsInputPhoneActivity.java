/*
 * Collects a phone number on one screen. When the trimmed text is not empty, it passes the number
 * to EsLoginTreadmill under the extra key "strPhone". The supine-board login screen opens this
 * screen from its forgot-password button after setting MyApp.isForgetPsw.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.R;
import com.talmefen.SysApplication;

public class EsInputPhoneActivity extends Activity implements View.OnClickListener{
	private Button btn_next;
	private TextView tv_phone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_input_phone);
		SysApplication.getInstance().addActivity(this);
		initView();
	}
	private void initView(){
		btn_next = (Button) findViewById(R.id.inp_next_btn);
		tv_phone = (TextView) findViewById(R.id.inp_supine_uesrname);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inp_next_btn:
			// Trimming makes input of only spaces count as empty, which shows the toast. Unlike
			// the login screen's isMobileNO, no format check is made here.
			String strPhone = tv_phone.getText().toString().trim();
			if(strPhone.equals("")||strPhone.equals(null)){
				Toast.makeText(getApplicationContext(), "请输入正确的手机号码！", Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(EsInputPhoneActivity.this, EsLoginTreadmill.class);
				Bundle bundle = new Bundle();
				 bundle.putString("strPhone", strPhone);
				 intent.putExtras(bundle);
				 startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

}
