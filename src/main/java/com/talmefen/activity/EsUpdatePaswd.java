/*
 * Changes the logged-in user's password from the profile-edit flow. Each resume re-runs initView,
 * which binds the views and attaches the back and finish listeners. Finish validates both fields,
 * checks the isNetwork flag taken in onCreate, shows the progress bar and starts updatePasWd. That
 * worker thread posts the phone, the MD5 hash from DESUtil and the login key. On backCode 209 it
 * saves the plain password to SharedPreferences and to MyApp's current user before messaging
 * mHandler. The handler hides the progress bar and, on success, returns to EsUserInfoEditActivity,
 * as the back button and Back key also do.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.util.DESUtil;
import com.talmefen.util.EventUtil;
import com.talmefen.util.IsNetworkUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class EsUpdatePaswd extends Activity{
	
	EditText eui_updatepas;
	EditText eui_updateconfirepas;
	EditText eui_updatephone;
	private Button eui_updatebtnback;
	private TextView eui_updatetvfinish;
	private ProgressBar update_progeressId;
	private boolean isNetwork;
	SharedPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_supineboard_update_paswd);
		SysApplication.getInstance().addActivity(this);
		
		//判断网络是否正常
	  	isNetwork = IsNetworkUtil.isNetworkAvailable(this);
	  	Log.i("isNetwork=",isNetwork+"");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initView();
	}
	
	
	/**
	 * 初始化视图
	 */
	public void initView(){
		eui_updatetvfinish = (TextView)findViewById(R.id.eui_updatetvfinish);
		eui_updatepas = (EditText)findViewById(R.id.eui_updatepas);
		eui_updateconfirepas = (EditText)findViewById(R.id.eui_updateconfirepas);
		eui_updatephone = (EditText)findViewById(R.id.eui_updatephone);	
		eui_updatebtnback = (Button)findViewById(R.id.eui_updatebtnback);
		update_progeressId = (ProgressBar) findViewById(R.id.update_progeressId);
		// The progress bar stays hidden until a request starts, and mHandler hides it again for
		// every message.
		update_progeressId.setVisibility(View.INVISIBLE);
		
		// The stored phone appears only as a hint; the request reads it from MyApp, not from this
		// field.
		eui_updatephone.setHint(MyApp.getInstance().curUser.getStrPhone());
		eui_updatepas.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		eui_updateconfirepas.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		eui_updatebtnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent i = new Intent(EsUpdatePaswd.this,EsUserInfoEditActivity.class);
					startActivity(i);
					EsUpdatePaswd.this.finish();
			}
		});		
		
		
		eui_updatetvfinish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String pasWd1 = eui_updatepas.getText().toString().trim();
				String pasWd2 = eui_updateconfirepas.getText().toString().trim();
		
				// Checks run in order: empty password, empty confirmation, length, then equality.
				// For example, "abc12" typed twice fails the 6-to-16 length check before equality
				// is tested.
				if(pasWd1==null||pasWd1.equals(""))//判断密码是否为空
				{
					Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_LONG).show();
					return;
				}
				if((pasWd1!=null&&!pasWd1.equals(""))&&(pasWd2==null||pasWd2.equals("")))//判断重复密码是否为空
				{
					Toast.makeText(getApplicationContext(), "请再次确认密码！", Toast.LENGTH_LONG).show();
					return;
				}
				if((pasWd1!=null&&!pasWd1.equals(""))&&(pasWd2!=null&&!pasWd2.equals("")))//判断密码和重复密码是否为空
				{
					// Lengths 6 through 16 inclusive pass; 5 or 17 characters in either field stop
					// here.
					if((pasWd1.length()<6||pasWd1.length()>16)||(pasWd2.length()<6||pasWd2.length()>16))//判断密码位数和重复密码位数
					{
						Toast.makeText(getApplicationContext(), "请输入6到16位长度的密码！", Toast.LENGTH_LONG).show();
						return;
					}
				}
				if((pasWd1.length() >=6 && pasWd1.length() <=16) && (pasWd2.length() >=6 && pasWd2.length() <= 16))//判断两次输入的密码是否一致
				{
					// By this point both fields are non-empty and in range, so a pair such as
					// "abcdef" and "abcdeg" stops here.
					if(!pasWd1.equals(pasWd2))
					{
						Toast.makeText(getApplicationContext(), "两次输入密码要一致！", Toast.LENGTH_LONG).show();
						return;
					}
				}
				    //检测网络是否可用
					if(isNetwork){
					update_progeressId.setVisibility(View.VISIBLE);
				    // bringToFront draws the bar above sibling views while the request runs.
				    update_progeressId.bringToFront();
					updatePasWd();	
					}else{
						Toast.makeText(EsUpdatePaswd.this, "当前网络不可用，请检查网络设置!", Toast.LENGTH_SHORT).show();
					}
			}
		});		
	}
	
    public void updatePasWd(){
    	new Thread(new Runnable() {
			@Override
			public void run() {
				try {
			        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					String vipPhoneNumber = MyApp.getInstance().curUser.getStrPhone();
					// The confirmation field is used, which validation has already required to
					// equal the first field.
					String vipPaswordNum = eui_updateconfirepas.getText().toString().trim();
					params.add(new BasicNameValuePair("vipPhone",vipPhoneNumber));
					DESUtil dESUtil = new DESUtil();
					vipPaswordNum = dESUtil.getMD5Code(vipPaswordNum);
					params.add(new BasicNameValuePair("vipPassword",vipPaswordNum));								
					String loginKey = MyApp.getInstance().getHttpClient().getLoginkey();
					// Without a login key, this code posts the retry toast, and the handler also
					// hides the progress bar.
					if(loginKey == null){
						mHandler.sendEmptyMessage(8388611);
						return;
					}
					params.add(new BasicNameValuePair("code",loginKey));
					String response = MyApp.getInstance().getHttpClient().httpPost("http://www.fitserver.example:8080/smartrun/v.do?op=updatePassword", params);		
					if(response != null){							
						Log.i("response=",response);
						JSONObject jsobj = new JSONObject(response);
						int backCode = (Integer) jsobj.get("backCode");
						//此处需要吧密码登录成功之后保存到 sharedPreferences
						if(backCode==209){
						preferences=getSharedPreferences("userPasword",Context.MODE_PRIVATE);					
			    		SharedPreferences.Editor editor=preferences.edit();
					    editor.putString("userPasword",eui_updateconfirepas.getText().toString().trim());
					    // commit writes synchronously, which here happens on the worker thread.
					    editor.commit();
						MyApp.getInstance().curUser.setStrPaswd(eui_updateconfirepas.getText().toString().trim());
						}
						// Any other backCode posts no message, so the progress bar stays visible.
						switch(backCode)
			   		 	{
			   		 	    case 209://密码重置成功！
			   		    		mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_UPDATE_PASWD_SUCCESS);
			   		    	    break;
			   				case 409://密码重置失败！
		   		    		    mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_UPDATE_PASWD_FAIL);
			   		    	    break;
			   		 	}
					}else{
						mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_UPDATE_PASWD_FAIL);
					}
				 } catch (Exception e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_UPDATE_PASWD_FAIL);
				}
			}
		}).start();    	
    }
         

	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			    // The bar is hidden first, for every message, including codes that have no case
			    // below.
			    update_progeressId.setVisibility(View.INVISIBLE);	    
	    	    switch(msg.what)
			    {
	    	        case EventUtil.SUPINEBOARD_UPDATE_PASWD_SUCCESS:
	    	    	Toast.makeText(getApplicationContext(), "修改密碼成功！", Toast.LENGTH_LONG).show();
	    	    	Intent i = new Intent(EsUpdatePaswd.this,EsUserInfoEditActivity.class);
	    	    	startActivity(i);
					EsUpdatePaswd.this.finish();
					break;
	    	        case EventUtil.SUPINEBOARD_UPDATE_PASWD_FAIL:
	    	    	Toast.makeText(getApplicationContext(), "修改密碼失敗！", Toast.LENGTH_LONG).show();
	    	    	break;
	    	        case 8388611:
	    	    	Toast.makeText(getApplicationContext(), "当前网速不给力，请重试!", Toast.LENGTH_LONG).show();
	    	    	break;
			    }
        }	
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue;
		// Checking for a repeat count of 0 means a held Back key navigates only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this,EsUserInfoEditActivity.class);
			startActivity(intent);
			this.finish();
			returnValue = true;
		}
		else
		{
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

}
