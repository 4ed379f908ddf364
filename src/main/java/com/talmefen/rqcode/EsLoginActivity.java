package com.talmefen.rqcode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.talmefen.R;
import com.talmefen.MyApp;
import com.talmefen.activity.EsInputPhoneActivity;
import com.talmefen.activity.MainActivity2;

/**
 * Login screen: the login button reads the entered fields and opens MainActivity2, and the
 * forgot-password button opens EsInputPhoneActivity.
 */
public class EsLoginActivity extends Activity {
	GestureDetector gd;
	private EditText et_phonenum; 
	private EditText et_password;
	private Button btn_forgetpass,btn_login;
	private ScrollView sv_view;
	private Cursor myCursor;
	private String username;
	private String userpsw;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Title removal must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_login);
		// initView must run before setOnClick, because the listeners are attached to the buttons
		// it looks up.
		initView();
		setOnClick();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	public void initView() {
		et_phonenum = (EditText)findViewById(R.id.lg_uesrname);
		et_password = (EditText)findViewById(R.id.lg_password);
		btn_forgetpass = (Button)findViewById(R.id.lg_nopassword);
		btn_login = (Button)findViewById(R.id.lg_login);

	}

	public void setOnClick() {

		btn_login.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The entered values are only stored in fields; the next screen opens whatever was
				// typed, including empty input.
				username = et_phonenum.getText().toString();
				userpsw = et_password.getText().toString();
				Intent intent = new Intent(EsLoginActivity.this,MainActivity2.class);
				startActivity(intent);
				// finish() takes this screen off the back stack, so Back from the next screen does
				// not return here.
				finish();
			}
		});
		btn_forgetpass.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApp.isForgetPsw = true;
				Intent intent = new Intent(EsLoginActivity.this,EsInputPhoneActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

}
