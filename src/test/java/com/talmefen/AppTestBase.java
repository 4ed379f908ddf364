package com.talmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.talmefen.camera.CameraInterface;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.db.DBManager;
import com.talmefen.pedometer.Config;
import com.talmefen.server.SmartrunServer;
import com.talmefen.util.AudioMessage;
import com.talmefen.util.SharePreferenceUtil;
import com.talmefen.util.TimeUtil;
import com.talmefen.util.Util;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for every test: fresh singletons (Robolectric keeps statics between tests), sounds, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected SmartrunServer server;
	private HttpServer broken;

	@Before
	public void resetHost() throws Exception {
		freshStatics();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		server = SmartrunServer.start(8080);
	}

	private static void freshStatics() {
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
	}

	/** The phone ends the app's process and the app is opened again: new statics and Application, its files and database kept. */
	protected static void restartApp() {
		freshStatics();
		app().onCreate();
	}

	@After
	public void stopServer() {
		server.stop();
		if (broken != null)
			broken.stop(0);
	}

	/** The server is out of order from now on: every request gets 200 with this text. */
	protected void serverAnswers(String text) throws IOException {
		stopServer();
		broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		broken.createContext("/", ex -> {
			byte[] b = text.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		broken.start();
	}

	protected static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/** Registers phone on the server with the password 123456, as the register screen does; gives its vipId. */
	protected static int registered(String phone) throws Exception {
		List<NameValuePair> p = new ArrayList<NameValuePair>();
		p.add(new BasicNameValuePair("vipPhone", phone));
		p.add(new BasicNameValuePair("vipPassword", Util.getMD5Code("123456")));
		p.add(new BasicNameValuePair("code", app().getHttpClient().getLoginkey()));
		return new JSONObject(app().getHttpClient().httpPost("http://www.fitserver.example:8080/smartrun/v.do?op=userReg", p)).getInt("vipId");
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

	/** The phone's cameras: a back one and a front one that detects faces in hardware. */
	protected static void phoneCameras() {
		Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		Camera c = Camera.open(1);
		Camera.Parameters p = c.getParameters();
		p.set("max-num-detected-faces-hw", 5);
		c.setParameters(p);
		c.release();
	}

	/** Opens the session screen the camera screen started, with its surface up and face detection on. */
	protected static EsStartActivity session(Activity camera) {
		EsStartActivity s = next(camera, EsStartActivity.class);
		SurfaceView view = s.findViewById(R.id.camera_surfaceview);
		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(view.getHolder());
			cb.surfaceChanged(view.getHolder(), PixelFormat.RGBX_8888, 1280, 720);
		}
		later(1500);
		return s;
	}

	/** One sit-up: the face comes back after half a second away. */
	protected static void face() {
		later(500);
		Camera camera = CameraInterface.getInstance().getCameraDevice();
		Camera.Face f = new Camera.Face();
		f.rect = new Rect(-200, -200, 200, 200);
		Camera.FaceDetectionListener l = ReflectionHelpers.getField(camera, "mFaceListener");
		l.onFaceDetection(new Camera.Face[] { f }, camera);
		later(0);
	}

	protected static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static MyApp app() {
		return (MyApp) RuntimeEnvironment.getApplication();
	}
}
