/*
 * Shows the registration layout with no title bar; initView binds the phone-number field and
 * register button and gives the button a click listener.
 */
package com.talmefen.rqcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.talmefen.R;

public class EsRegisterActivity extends Activity {
	private EditText et_phonenumber;
	private Button btn_register;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_register);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	/**
	 * Must run after setContentView, since findViewById searches the layout set there.
	 */
	public void initView() {
		et_phonenumber = (EditText)findViewById(R.id.rg_inputnum);
		btn_register = (Button)findViewById(R.id.rg_login);
		btn_register.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
			}	     	
		});
	}
}
