/*
 * Sends the typed phone number and password to the app HTTP client's loginUser, together with the
 * current user's vip id from MyApp, and waits for the reply on mHandler. The handler shows a toast
 * for each known failure code. Navigation to MainActivity2 happens only when a success message
 * arrives, not when the button is pressed. Both outcomes that leave this screen call finish(), so
 * back does not return here.
 */
package com.talmefen.rqcode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.talmefen.R;
import com.talmefen.MyApp;
import com.talmefen.activity.EsInputPhoneActivity;
import com.talmefen.activity.MainActivity2;
import com.talmefen.util.EventUtil;

/**
 * Login screen: the login button checks the entered fields with the server and opens MainActivity2
 * once they are accepted, and the forgot-password button opens EsInputPhoneActivity.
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
		// requestWindowFeature must come before setContentView, or Android throws when the window
		// feature is requested after content is set.
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_login);
		// initView has to run before setOnClick, because setOnClick attaches listeners to the
		// buttons that initView looks up.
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
				// The submitted values are kept in fields, so they stay available after the
				// request is sent.
				username = et_phonenum.getText().toString();
				userpsw = et_password.getText().toString();
				// 服务器验证账号和密码，通过后进入主界面
				MyApp.getInstance().getHttpClient().loginUser(mHandler,
						MyApp.getInstance().curUser.getVipId(), username, userpsw);
			}
		});
		btn_forgetpass.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The app-wide flag is set before the next screen starts, so it is already in
				// place when that screen is created.
				MyApp.isForgetPsw = true;
				Intent intent = new Intent(EsLoginActivity.this,EsInputPhoneActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}


	/**
	 * The no-argument Handler binds to the looper of the thread that builds this activity, which
	 * is the main thread, so toasts and startActivity below run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EventUtil.SUPINEBOARD_LOGIN_USERNAMEFAIL:
				Toast.makeText(getApplicationContext(), "用户名不存在!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_USERIDFAIL:
				Toast.makeText(getApplicationContext(), "userId错误!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_PASSWORDFAIL:
				Toast.makeText(getApplicationContext(), "密码错误!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_SUCCESS:
				Intent intent = new Intent(EsLoginActivity.this,MainActivity2.class);
				startActivity(intent);
				finish();
				break;
			// Any other code leaves the screen unchanged and shows nothing.
			default:
				break;
			}
		}
	};
}
