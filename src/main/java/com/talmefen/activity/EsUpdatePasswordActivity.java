/*
 * Sets a new password for the phone number passed in the launching intent's extras. The confirm
 * button runs preUpdatePassword. It checks that the entry is non-empty and that both fields match,
 * hashes the password with Util.getMD5Code, and posts phone and hash on a worker thread. The
 * server's backCode is mapped to message codes for mHandler. On success the handler stores the new
 * plain password on MyApp's current user, saves that user through DBManager, opens the login
 * activity and clears MyApp.isForgetPsw.
 */
package com.talmefen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.util.EventUtil;
import com.talmefen.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class EsUpdatePasswordActivity extends Activity implements View.OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_updatepassword);
		SysApplication.getInstance().addActivity(this);
		initView();		
	}
	/**
	 * These are declared after onCreate but assigned in initView, which onCreate calls before any
	 * click can arrive.
	 */
	private Button btn_ok;
	private EditText et_newpsw,et_againpsw;
	private String strPhone;
	public void initView()
	{
		btn_ok = (Button)this.findViewById(R.id.up_supine_register);
		et_newpsw = (EditText)this.findViewById(R.id.up_supine_newpsw);
		et_againpsw = (EditText)this.findViewById(R.id.up_supine_againpsw);	
		btn_ok.setOnClickListener(this);
		
		Bundle extras = getIntent().getExtras();
		// This requires the intent to carry extras: getExtras returns null when there are none,
		// and this line would then throw.
		strPhone = extras.getString("strPhone");
	}
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler()
    {
		@Override
		public void handleMessage(Message msg) {
	    	switch (msg.what){

		   		case EventUtil.SUPINEBOARD_VERIFICATION_SUCCESS1://密码重置成功！
		   		 	Toast.makeText(getApplicationContext(), "密码重置成功！", Toast.LENGTH_LONG).show();
			   		// The field is read again when the reply arrives, so the user record gets
			   		// whatever the field holds at that moment, in plain text.
			   		MyApp.getInstance().curUser.setStrPaswd(et_newpsw.getText().toString().trim());//给登录密码赋新值
		   			DBManager dbManager = DBManager.getInstance(getApplicationContext());
		   			dbManager.updateUserinfo(MyApp.getInstance().curUser.getVipId(), MyApp.getInstance().curUser);
		   		    Intent intent = new Intent (EsUpdatePasswordActivity.this,EsLoginSupineboardActivity.class);
			        startActivity(intent);
			   		EsUpdatePasswordActivity.this.finish();
			   		// finish does not stop this method, so the flag is still cleared after the
			   		// activity is asked to close.
			   		MyApp.isForgetPsw = false;
			   		break;
	            case EventUtil.SUPINEBOARD_VERIFICATION_FAIL1://密码重置失败！
		   		     Toast.makeText(getApplicationContext(), "密码重置失败！", Toast.LENGTH_LONG).show();		
		   		     break;
	            default:
	                 super.handleMessage(msg);
	                 break;
	    	}  
    	}   	
	};
	
	/**
	 * Checks run in order (empty, then mismatch), and each failure stops with a toast before any
	 * request is built.
	 */
	public void preUpdatePassword(){
		String strPsw = et_newpsw.getText().toString().trim();
		if(strPsw.equals("")){
			Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_LONG).show();
			return;
		}
		if(!strPsw.equals(et_againpsw.getText().toString().trim())){
			Toast.makeText(getApplicationContext(), "两次输入密码要一致！", Toast.LENGTH_LONG).show();
			return;
		}
		// Only the hash is sent; the plain text stays in the EditText.
		strPsw = Util.getMD5Code(strPsw);
		// The list is declared final so the anonymous Runnable can capture it.
		final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("vipPhone", strPhone));
		params.add(new BasicNameValuePair("vipPassword", strPsw));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String response = MyApp.getInstance().getHttpClient().httpPost("http://www.fitserver.example:8080/smartrun/v.do?op=updatePassword", params);
					if(response != null){	
						JSONObject jsobj = new JSONObject(response);		  			
						int backCode = (Integer) jsobj.get("backCode");			
				   		// A backCode other than 209 or 409 posts nothing, so no toast appears.
				   		switch(backCode)
				   		{
				   		 	case 209://密码重置成功！
				   				 mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_VERIFICATION_SUCCESS1);
			                     break;
				   			case 409://密码重置失败！
				   				mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_VERIFICATION_FAIL1);
				   				break;
				   		}
					}else{
						// A null response and any exception, including a missing or non-integer
						// backCode, both report failure.
						mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_VERIFICATION_FAIL1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_VERIFICATION_FAIL1);
				}
			}
		}).start();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{		
		case R.id.up_supine_register:
			preUpdatePassword();
			break;
       
		}
	} 

}
