package com.talmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.talmefen.camera.CameraInterface;
import com.talmefen.db.DBManager;
import com.talmefen.pedometer.Config;
import com.talmefen.server.SmartrunServer;
import com.talmefen.util.AudioMessage;
import com.talmefen.util.SharePreferenceUtil;
import com.talmefen.util.TimeUtil;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for every test: fresh singletons (Robolectric keeps statics between tests), sounds, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected SmartrunServer server;

	@Before
	public void resetHost() throws Exception {
		ReflectionHelpers.setStaticField(DBManager.class, "dBManager", null);
		ReflectionHelpers.setStaticField(SysApplication.class, "instance", null);
		ReflectionHelpers.setStaticField(TimeUtil.class, "timeUtil", null);
		ReflectionHelpers.setStaticField(SharePreferenceUtil.class, "spu", null);
		ReflectionHelpers.setStaticField(AudioMessage.class, "voice", null);
		ReflectionHelpers.setStaticField(CameraInterface.class, "mCameraInterface", null);
		MyApp.startTime = null;
		MyApp.isForgetPsw = false;
		Config.shakeflag = false;
		Config.stepValue = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		server = SmartrunServer.start(8080);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/** Opens the activity the given one started last, with its intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
		org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Idles the main looper while the app's network threads work, until cond holds (10 s at most). */
	protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertTrue("timed out", cond.getAsBoolean());
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		View v = a.findViewById(id);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static MyApp app() {
		return (MyApp) RuntimeEnvironment.getApplication();
	}
}
