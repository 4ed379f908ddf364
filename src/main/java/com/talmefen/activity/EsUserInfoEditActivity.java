/*
 * Edits the profile of MyApp's curUser in place. showUser rebuilds a six-row list from the user
 * each time a field changes. onItemClick toggles the gender or opens a text dialog for the other
 * editable rows. Save writes the declaration, makes sure a face image path exists, sends the user
 * to the server and updates the local database, and server results come back through mHandler as
 * toasts. Edits change curUser at once, so leaving without saving still keeps them in memory.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.adapter.EsUserInfoAdapter;
import com.talmefen.entity.User;
import com.talmefen.util.EventUtil;
import com.talmefen.util.UpdateOrInsertUser;
import com.talmefen.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//个人信息
public class EsUserInfoEditActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView eui_listview;
	private EditText eui_declaration;           //宣言
	private Button eui_save;
	private Button eui_updatepaswd;
	private Button eui_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_userinfo_edit);
		SysApplication.getInstance().addActivity(this);
		initView();
	}

	public void initView() {
		eui_listview = (ListView) findViewById(R.id.eui_listview);
		eui_declaration = (EditText) findViewById(R.id.eui_declaration);
		eui_save = (Button) findViewById(R.id.eui_save);
		eui_updatepaswd = (Button) findViewById(R.id.eui_updatepaswd);
		eui_back = (Button) findViewById(R.id.eui_back);
		eui_declaration.setText(MyApp.getInstance().curUser.getStrEmail());
		eui_listview.setOnItemClickListener(this);
		eui_save.setOnClickListener(this);
		eui_updatepaswd.setOnClickListener(this);
		eui_back.setOnClickListener(this);
		showUser();
	}

	//行的顺序按适配器的类型：头像、昵称、性别、生日、身高、体重
	private void showUser() {
		// The row index here is the position that onItemClick receives, so reordering rows also
		// means changing the titles, the values and the switch there.
		User user = MyApp.getInstance().curUser;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		data.add(row("头像", "img", R.drawable.img_sex_female));
		data.add(row("昵称", "content", user.getNickname()));
		// A null gender shows as an empty suffix instead of "null"; only "女" picks the female
		// icon, and any other value gets the other icon.
		data.add(row("性别：" + (user.getGender() == null ? "" : user.getGender()), "img",
				"女".equals(user.getGender()) ? R.drawable.img_sex_female : R.drawable.icon_point_blue));
		data.add(row("生日", "content", user.getBirthday()));
		data.add(row("身高", "content", user.getHeight()));
		data.add(row("体重", "content", user.getWeight()));
		eui_listview.setAdapter(new EsUserInfoAdapter(this, data));
	}

	/**
	 * Each row map holds a "title" plus one value, stored under "img" for image rows or "content"
	 * for text rows.
	 */
	private Map<String, Object> row(String title, String key, Object value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put(key, value);
		return map;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		final User user = MyApp.getInstance().curUser;
		// Toggle: "男" becomes "女", and anything else, including null, becomes "男".
		if (position == 2) {//性别男女切换
			user.setGender("男".equals(user.getGender()) ? "女" : "男");
			showUser();
			return;
		}
		// Row 0, the avatar, is not editable here.
		if (position == 0) {
			return;
		}
		// Both arrays are indexed by list position; the empty entries fill positions 0 and 2,
		// which return above and never reach the dialog.
		final String[] titles = { "", "昵称", "", "生日", "身高", "体重" };
		String[] values = { "", user.getNickname(), "", user.getBirthday(), user.getHeight(), user.getWeight() };
		final EditText et = new EditText(this);
		et.setText(values[position]);
		new AlertDialog.Builder(this).setTitle(titles[position]).setView(et)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The input is trimmed but not validated, so an empty input overwrites the
						// field with "".
						String value = et.getText().toString().trim();
						switch (position) {
						case 1:
							user.setNickname(value);
							break;
						case 3:
							user.setBirthday(value);
							break;
						case 4:
							user.setHeight(value);
							break;
						case 5:
							user.setWeight(value);
							break;
						}
						// Rebuilding the adapter is how the list picks up the change.
						showUser();
					}
				}).setNegativeButton("取消", null).show();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EventUtil.UPDATE_USER_SUCCESS:
				Toast.makeText(getApplicationContext(), "保存成功!", Toast.LENGTH_LONG).show();
				break;
			case EventUtil.UPDATE_USER_FAIL:
			case EventUtil.UPDATE_USER_FAIL_REQUEST:
				Toast.makeText(getApplicationContext(), "保存失败!", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eui_save:
			User user = MyApp.getInstance().curUser;
			user.setStrEmail(eui_declaration.getText().toString().trim());
			String facePath = user.getStrFacePath();
			// With no path, an empty path or a missing file, a blank 120x120 ARGB bitmap is saved
			// under "headImage", and the path it returns is stored before the upload.
			if (facePath == null || facePath.equals("") || !new File(facePath).exists()) {//没有头像时上传默认头像
				Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
				user.setStrFacePath(Util.saveMyBitmap(bitmap, "headImage"));
			}
			// The toast from mHandler reports only the server result; the database update on the
			// next line does not wait for or depend on it.
			MyApp.getInstance().getHttpClient().sendUpdateUserInfo(mHandler, user);
			new UpdateOrInsertUser().DataBaseUpdate();
			break;
		case R.id.eui_updatepaswd:
			// Both the password change and the back action finish this screen.
			startActivity(new Intent(EsUserInfoEditActivity.this, EsUpdatePaswd.class));
			finish();
			break;
		case R.id.eui_back:
			startActivity(new Intent(EsUserInfoEditActivity.this, EsMainActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The back key acts like the back button: it starts the home screen and finishes this
			// one.
			onClick(eui_back);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
