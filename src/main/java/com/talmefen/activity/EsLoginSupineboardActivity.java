/*
 * Signs a user in to the supine-board part of the app, or skips the form when a saved user id
 * exists. onCreate records the screen size, checks the network once and reads the saved id, phone
 * and password. It then either loads coach progress and opens EsMainActivity, or shows the form.
 * onClick checks the input in a fixed order and passes it to the HTTP client's loginUser together
 * with mHandler. The message that comes back picks a toast, or on success stores the credentials,
 * loads coach progress and opens the main screen. State is shared through MyApp's curUser and
 * record objects.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TrainingRecord;
import com.talmefen.entity.User;
import com.talmefen.util.EventUtil;
import com.talmefen.util.IsNetworkUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EsLoginSupineboardActivity extends Activity implements
		View.OnClickListener {

	private Button lg_supine_login;

	private Button lg_supine_register;
	
	private Button btn_nopassword;

	private EditText lg_supine_uesrname;

	private EditText lg_supine_password;

	private ProgressBar progressBar;

	SharedPreferences preferences;

	/**
	 * Read once in onCreate and never refreshed, so a connection gained or lost while this screen
	 * is open does not change the register or login branch.
	 */
	private boolean isNetwork;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast; zero means there has
	 * been none yet.
	 */
	private long exitTime = 0;

	private boolean isRefres = false;

	/**
	 * Receives the login result from loginUser. The handler is built with the activity on the main
	 * thread, so handleMessage may touch views. Each message marks the supine record's refresh as
	 * finished before the switch.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			MyApp.curSupineRecord.setRefressFinish(true);
			// The spinner is shown only when the vip id is 0, so it is hidden under the same test.
			if (MyApp.getInstance().curUser.getVipId() == 0) {
				progressBar.setVisibility(View.INVISIBLE);
			}
			switch (msg.what) {
			case EventUtil.SUPINEBOARD_LOGIN_USERNAMEFAIL:
				Toast.makeText(getApplicationContext(), "用户名不存在!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_USERIDFAIL:
				Toast.makeText(getApplicationContext(), "userId错误!", Toast.LENGTH_LONG)
						.show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_PASSWORDFAIL:
				Toast.makeText(getApplicationContext(), "密码错误!", Toast.LENGTH_LONG)
						.show();
				break;
			case EventUtil.SUPINEBOARD_LOGIN_SUCCESS:
				String vipPhoneNumber;
				String vipPaswordNum;
				// A phone already held in curUser, restored in onCreate, wins over the form
				// fields. Otherwise the typed values are used and copied into curUser.
				if (MyApp.getInstance().curUser.getStrPhone() != null
						&& !MyApp.getInstance().curUser.getStrPhone().equals("")) {
					vipPhoneNumber = MyApp.getInstance().curUser.getStrPhone();
					vipPaswordNum = MyApp.getInstance().curUser
							.getStrPaswd();
				} else {
					vipPhoneNumber = lg_supine_uesrname.getText()
							.toString().trim();
					vipPaswordNum = lg_supine_password.getText()
							.toString().trim();
					MyApp.getInstance().curUser.setStrPhone(vipPhoneNumber);
					MyApp.getInstance().curUser.setStrPaswd(vipPaswordNum);
				}
				// Each call replaces the previous reference, so only the "userPasword" file is
				// kept. The id, phone and password keys are all written there, which is the same
				// file onCreate reads them back from.
				preferences = getSharedPreferences("usersId",
						MODE_PRIVATE);
				preferences = getSharedPreferences("userPhone",
						MODE_PRIVATE);
				preferences = getSharedPreferences("userPasword",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("usersId", MyApp.getInstance().curUser
						.getVipId());
				editor.putString("userPhone", vipPhoneNumber);
				// The password in curUser is preferred; the field text is used only when curUser
				// holds none.
				if (MyApp.getInstance().curUser.getStrPaswd() != null && !MyApp.getInstance().curUser.getStrPaswd().equals("")) {
					editor.putString("userPasword", MyApp.getInstance().curUser.getStrPaswd());
				} else {
					editor.putString("userPasword", lg_supine_password.getText().toString().trim());
				}
				editor.commit();
				// Coach progress is loaded before EsMainActivity starts, and finish removes this
				// screen so that back does not return to the form.
				loadCoachParameters();
						
				Intent intent = new Intent(
						EsLoginSupineboardActivity.this,
						EsMainActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		Log.i("screenWidth=", String.valueOf(screenWidth));
		Log.i("screenHeight=", String.valueOf(screenHeight));
		MyApp.curSupineRecord
				.setScreenWidth(screenWidth);
		MyApp.curSupineRecord
				.setScreenHeight(screenHeight);
		SysApplication.getInstance().addActivity(this);
		
		isNetwork = IsNetworkUtil.isNetworkAvailable(this);
		Log.i("isNetwork=", String.valueOf(isNetwork));

		
		preferences = getSharedPreferences("usersId", MODE_PRIVATE);
		preferences = getSharedPreferences("userPhone", MODE_PRIVATE);
		preferences = getSharedPreferences("userPasword", MODE_PRIVATE);

		// The defaults are 0 and "" when nothing was saved. An id of 0 means nobody is logged in,
		// so the form is shown.
		int userId = preferences.getInt("usersId", 0);
		String userPhone = preferences.getString("userPhone", "");
		String userPasword = preferences.getString("userPasword", "");
		MyApp.getInstance().curUser.setVipId(userId);
		if (userPhone != null && !userPhone.equals("")) {
			MyApp.getInstance().curUser.setStrPhone(userPhone);
		}
		if (userPasword != null && !userPasword.equals("")) {
			MyApp.getInstance().curUser.setStrPaswd(userPasword);
		}
		Log.i("usersId=", String.valueOf(userId));
		// With a saved id the layout is never set and initView is not called, so the view fields
		// stay null while the activity finishes.
		if (userId != 0) {
			loadCoachParameters();
			Intent intent = new Intent(
					EsLoginSupineboardActivity.this, EsMainActivity.class);
			startActivity(intent);
			finish();
		} else {
			setContentView(R.layout.act_supineboard_login);
			initView();
		}

		SysApplication.getInstance().addActivity(this);
	}

	public void initView() {
		lg_supine_login = (Button) findViewById(R.id.lg_supine_login);
		lg_supine_register = (Button) findViewById(R.id.lg_supine_register);
		btn_nopassword = (Button) findViewById(R.id.lg_supine_nopassword);
		lg_supine_uesrname = (EditText) findViewById(R.id.lg_supine_uesrname);
		lg_supine_password = (EditText) findViewById(R.id.lg_supine_password);
		progressBar = (ProgressBar) findViewById(R.id.progeressId);
		// The spinner starts hidden and is shown only while a login request is pending for a user
		// whose id is 0.
		progressBar.setVisibility(View.INVISIBLE);
		lg_supine_login.setOnClickListener(this);
		lg_supine_register.setOnClickListener(this);
		btn_nopassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lg_supine_nopassword:
			// The flag is set before the phone screen opens; registration below goes straight to
			// EsLoginTreadmill without setting it.
			MyApp.isForgetPsw = true;
			Intent inputPhoneIntent = new Intent(EsLoginSupineboardActivity.this, EsInputPhoneActivity.class);
			startActivity(inputPhoneIntent);
			break;
		case R.id.lg_supine_register:
			if (isNetwork) {
				Intent intent = new Intent(
						EsLoginSupineboardActivity.this, EsLoginTreadmill.class);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(EsLoginSupineboardActivity.this, "当前网络不可用，请检查网络设置!",
						Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.lg_supine_login:
			String loginPhoneNumber = lg_supine_uesrname.getText()
					.toString().trim();
			String loginPaswordNum = lg_supine_password
					.getText().toString().trim();
			// The checks run in order: empty account, empty password, phone format, password
			// length 6 to 16, then network. The first check that fails shows its toast and stops.
			// Example: "13812345678" with password "abc" passes the format check but fails on
			// length, since 3 < 6.
			if (loginPhoneNumber != null && !loginPhoneNumber.equals("")) {

				if (loginPhoneNumber != null
						&& (loginPaswordNum == null || loginPaswordNum
								.equals(""))) {
					Toast.makeText(EsLoginSupineboardActivity.this, "请输入密码!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (loginPhoneNumber != null
						&& !loginPhoneNumber.equals("")
						&& loginPaswordNum != null
						&& !loginPaswordNum.equals("")) {
					if (!isMobileNO(loginPhoneNumber)) {
						Toast.makeText(EsLoginSupineboardActivity.this,
								"手机格式不正确，请重新输入!", Toast.LENGTH_SHORT).show();
						return;
					}
					if (isMobileNO(loginPhoneNumber)
							&& (loginPaswordNum.length() < 6 || loginPaswordNum
									.length() > 16)) {
						Toast.makeText(EsLoginSupineboardActivity.this,
								"请输入6到16位长度的密码!", Toast.LENGTH_SHORT).show();
						return;
					}

					if (isNetwork) {
						// The current vip id is sent along with the phone and password, and the
						// reply arrives in mHandler.
						if (MyApp.getInstance().curUser.getVipId() == 0) {
							progressBar.setVisibility(View.VISIBLE);
							progressBar.bringToFront();
						}
						MyApp
								.getInstance()
								.getHttpClient()
								.loginUser(
										mHandler,
										MyApp.getInstance().curUser
												.getVipId(), loginPhoneNumber,
										loginPaswordNum);

					} else {
						Toast.makeText(EsLoginSupineboardActivity.this,
								"当前网络不可用，请检查网络设置!", Toast.LENGTH_SHORT)
								.show();
					}

				}
			} else {
				Toast.makeText(EsLoginSupineboardActivity.this, "请输入账号!",
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Matches 13 followed by any digit, 15 followed by any digit except 4, or 18 followed by 0 or
	 * 5 to 9, then exactly eight digits. Example: "13912345678" matches, while "15412345678" and
	 * "18112345678" fail.
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		Log.i("mobiles=", String.valueOf(m.matches()));
		return m.matches();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// 读回用户保存的教练进度
	private void loadCoachParameters() {
		List<TrainingRecord> saved = DBManager.getInstance(getApplicationContext())
				.getCoachParameters(MyApp.getInstance().curUser.getVipId());
		// Only the first returned record is used. With none saved, MyApp.trainingRecord and
		// curSupineRecord keep their current values. An isCoachFirst value of 1 maps to true.
		if (saved.size() > 0) {
			TrainingRecord record = saved.get(0);
			MyApp.curSupineRecord.setCoachFirst(record.getIsCoachFirst() == 1);
			MyApp.trainingRecord.setCoachWeeks(record.getCoachWeeks());
			MyApp.trainingRecord.setCoachDays(record.getCoachDays());
			MyApp.trainingRecord.setTestWeekDate(record.getTestWeekDate());
			MyApp.trainingRecord.setTestDate(record.getTestDate());
			MyApp.trainingRecord.setCoachSumNumber(record.getCoachSumNumber());
			MyApp.trainingRecord.setIsTest(record.getIsTest());
		}
	}

	/**
	 * Builds a fixed sample user with id 0 and makes it the current user. It gives the pedometer,
	 * treadmill and supine records the same id, then inserts the user into the local database.
	 */
	private void setDefaultUser() {
		User user = new User();
		user.setVipId(0);
		user.setNickname("测试");
		user.setGender("男");
		user.setAge(28);
		user.setBirthday("1988-10-1");
		user.setHeight("180");
		user.setWeight("60");
		user.setStrEmail("demo@mail.example");
		user.setStrPhone("13800000000");
		MyApp.getInstance().curUser = user;
		MyApp.curPedometerRecord
				.setVipId(user.getVipId());
		MyApp.curTreadmillRecord
				.setVipId(user.getVipId());
		MyApp.curSupineRecord
				.setVipId(user.getVipId());
		DBManager.getInstance(getApplicationContext()).insert(user);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of zero ignores auto-repeat from a held key. Example: a first press at
		// 10000 ms shows the toast and stores 10000. A second press at 11500 ms is only 1500
		// apart, so the app exits; a press at 12500 ms would show the toast again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(EsLoginSupineboardActivity.this, "再按一次退出应用程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				SysApplication.getInstance().exit();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
