package com.talmefen;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.talmefen.activity.EsLoginSupineboardActivity;
import org.junit.Test;

public class LaunchTest extends AppTestBase {
	@Test
	public void startsOnTheLoginScreen() {
		EsLoginSupineboardActivity a = open(EsLoginSupineboardActivity.class);
		assertEquals(View.VISIBLE, ((EditText) a.findViewById(R.id.lg_supine_uesrname)).getVisibility());
		assertEquals(View.VISIBLE, ((EditText) a.findViewById(R.id.lg_supine_password)).getVisibility());
		assertEquals("登录", ((Button) a.findViewById(R.id.lg_supine_login)).getText().toString());
		assertEquals("注册", ((Button) a.findViewById(R.id.lg_supine_register)).getText().toString());
		assertEquals("忘记密码", ((Button) a.findViewById(R.id.lg_supine_nopassword)).getText().toString());
	}
}
