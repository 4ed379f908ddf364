/*
 * Registers a phone number with a password or, in forgot-password mode, asks the server whether
 * the number is registered. onClick validates the input and calls register or checkPhone. Both go
 * through send, which posts on a background thread and turns the JSON backCode into a message for
 * mHandler. mHandler then shows a toast or moves to the next screen on the UI thread.
 * Forgot-password mode needs both MyApp.isForgetPsw and a strPhone extra, and in that mode
 * strPhone is passed on to the password-update screen.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.util.EventUtil;
import com.talmefen.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 注册账号；忘记密码时(MyApp.isForgetPsw)验证手机号是否已注册
 */
public class EsLoginTreadmill extends Activity implements View.OnClickListener {

	private EditText reg_phone;
	private EditText reg_password;
	private EditText reg_repassword;
	private Button reg_submit;
	private String strPhone;
	/**
	 * Decided once in initView, and it chooses between the check-phone path and the register path
	 * in onClick.
	 */
	private boolean isForget = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_treadmill);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		reg_phone = (EditText) findViewById(R.id.reg_phone);
		reg_password = (EditText) findViewById(R.id.reg_password);
		reg_repassword = (EditText) findViewById(R.id.reg_repassword);
		reg_submit = (Button) findViewById(R.id.reg_submit);
		reg_submit.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			strPhone = extras.getString("strPhone");
		}
		// Both conditions are needed: the flag alone, without a phone extra, leaves the full
		// registration form showing.
		isForget = MyApp.isForgetPsw && strPhone != null;
		if (isForget) {//忘记密码：只显示手机号
			reg_phone.setText(strPhone);
			reg_password.setVisibility(View.GONE);
			reg_repassword.setVisibility(View.GONE);
			reg_submit.setText("下一步");
		}
	}

	/**
	 * Runs on the thread that created the activity, so send's worker thread posts message codes
	 * here instead of touching views itself.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EventUtil.MSG_REGISTER_SUCCESS:
				Toast.makeText(getApplicationContext(), "注册成功!", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(EsLoginTreadmill.this, EsLoginSupineboardActivity.class);
				startActivity(intent);
				finish();
				break;
			case EventUtil.MSG_REGISTERHASEXIT_FAIL:
				Toast.makeText(getApplicationContext(), "该手机号已注册!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.MSG_REGISTERERROR_FAIL:
				Toast.makeText(getApplicationContext(), "信息返回失败，请重试!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.MSG_PHONEEXIT_SUCCESS:
				// strPhone is the number last submitted in onClick, so the next screen gets what
				// the user typed, which may differ from the original extra.
				Intent i = new Intent(EsLoginTreadmill.this, EsUpdatePasswordActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("strPhone", strPhone);
				i.putExtras(bundle);
				startActivity(i);
				finish();
				break;
			case EventUtil.MSG_PHONEEXIT_FAIL:
				Toast.makeText(getApplicationContext(), "该手机号未注册!", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_submit:
			// The checks run in order and stop at the first failure: empty phone, bad phone
			// format, then (for registration only) empty password, length outside 6..16, and
			// mismatch. For example, a 5-character password gets the length toast and no request
			// is sent.
			String phone = reg_phone.getText().toString().trim();
			if (phone.equals("")) {
				Toast.makeText(EsLoginTreadmill.this, "请输入账号!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!EsLoginSupineboardActivity.isMobileNO(phone)) {
				Toast.makeText(EsLoginTreadmill.this, "手机格式不正确，请重新输入!", Toast.LENGTH_SHORT).show();
				return;
			}
			// In forgot-password mode the password fields are hidden, so their checks are skipped.
			if (isForget) {
				strPhone = phone;
				checkPhone(phone);
				return;
			}
			String pasWd1 = reg_password.getText().toString().trim();
			String pasWd2 = reg_repassword.getText().toString().trim();
			if (pasWd1.equals("")) {
				Toast.makeText(EsLoginTreadmill.this, "请输入密码!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (pasWd1.length() < 6 || pasWd1.length() > 16) {
				Toast.makeText(EsLoginTreadmill.this, "请输入6到16位长度的密码!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!pasWd1.equals(pasWd2)) {
				Toast.makeText(EsLoginTreadmill.this, "两次输入密码要一致!", Toast.LENGTH_SHORT).show();
				return;
			}
			register(phone, pasWd1);
			break;
		default:
			break;
		}
	}

	//注册账号
	public void register(String phone, String password) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("vipPhone", phone));
		// The password leaves the device only as the result of Util.getMD5Code.
		params.add(new BasicNameValuePair("vipPassword", Util.getMD5Code(password)));
		send(MyApp.SUPINEBOARD_REGISTER_VERRIFICATION, params);
	}

	//验证手机号是否已注册
	public void checkPhone(String phone) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("vipPhone", phone));
		send(MyApp.SUPINEBOARD_PHONEEXIT_VERRIFICATION, params);
	}

	//带上登录key发送请求，按返回码通知界面
	private void send(final String url, final ArrayList<NameValuePair> params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays 0 on a null response, on any exception, or when backCode is missing, and 0
				// falls into the default branch, which shows the retry toast.
				int backCode = 0;
				try {
					// The login key is added under "code" here, so register and checkPhone do not
					// add it themselves.
					params.add(new BasicNameValuePair("code", MyApp.getInstance().getHttpClient().getLoginkey()));
					String response = MyApp.getInstance().getHttpClient().httpPost(url, params);
					if (response != null) {
						Log.i("response=", response);
						// A backCode that is not an Integer throws ClassCastException, which is
						// caught and leaves backCode at 0.
						backCode = (Integer) new JSONObject(response).get("backCode");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				switch (backCode) {
				case 205://注册成功
					mHandler.sendEmptyMessage(EventUtil.MSG_REGISTER_SUCCESS);
					break;
				case 40501://手机号已注册
					mHandler.sendEmptyMessage(EventUtil.MSG_REGISTERHASEXIT_FAIL);
					break;
				case 206://手机号存在
					mHandler.sendEmptyMessage(EventUtil.MSG_PHONEEXIT_SUCCESS);
					break;
				case 406://手机号不存在
					mHandler.sendEmptyMessage(EventUtil.MSG_PHONEEXIT_FAIL);
					break;
				default:
					mHandler.sendEmptyMessage(EventUtil.MSG_REGISTERERROR_FAIL);
					break;
				}
			}
		}).start();
	}

}
