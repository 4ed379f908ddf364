package com.talmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.talmefen.activity.CameraActivity;
import com.talmefen.activity.EsFinishSportActivity;
import com.talmefen.activity.EsGoalsActivity;
import com.talmefen.activity.EsMainActivity;
import com.talmefen.activity.EsShowTrainActivity;
import com.talmefen.activity.EsfailSportActivity;
import com.talmefen.camera.CameraInterface;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.db.DBManager;
import com.talmefen.entity.SupineRecord;
import com.talmefen.util.MyHttpClient;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

/** The app's own classes are instrumented so that their System.currentTimeMillis() follows the Robolectric clock. */
@Config(instrumentedPackages = "com.talmefen")
public class SitUpSessionTest extends AppTestBase {
	private static final String API = "http://api.sportsclub.example:8080/smartrun/v.do?op=";

	@Before
	public void cameras() {
		phoneCameras();
	}

	@Test
	public void goalsPickedByDraggingShowOnTheCameraScreenAndSurviveARestart() {
		CameraActivity camera = open(CameraActivity.class);
		click(camera, R.id.setTagertText3);
		EsGoalsActivity goals = next(camera, EsGoalsActivity.class);
		drag(goals.findViewById(R.id.groupId), 2); // 4 -> 2 groups
		drag(goals.findViewById(R.id.numberId), 12); // 15 -> 3 each
		click(goals, R.id.tv_supine_num);
		assertEquals("目标:2x3", text(next(goals, CameraActivity.class), R.id.setTagertText3));
		MyApp.curSupineRecord = new SupineRecord(); // the app starts afresh
		assertEquals("目标:2x3", text(open(CameraActivity.class), R.id.setTagertText3));
	}

	@Test
	public void freeModeCountsFacesThroughTheGroupsToTheFinishScreenAndUploadsEachGroup() throws Exception {
		MyHttpClient http = app().getHttpClient();
		List<NameValuePair> p = new ArrayList<NameValuePair>();
		int id = registered("13800000000");
		app().curUser.setVipId(id); // as MyHttpClient.loginUser leaves it
		MyApp.curSupineRecord.setUserId(id);
		MyApp.trainingRecord.setUserId(id);

		long afternoon = 1425567600000L; // 2015-03-05 15:00 UTC
		SystemClock.setCurrentTimeMillis(afternoon);
		EsStartActivity s = startFreeMode();
		for (int i = 1; i <= 3; i++) {
			face();
			assertEquals(i + "", text(s, R.id.tv_supine_num));
		}
		later(1000);
		CameraActivity camera = next(s, CameraActivity.class);
		assertEquals("第2组", text(camera, R.id.startText5));
		assertTrue(text(camera, R.id.autoText6), text(camera, R.id.autoText6).endsWith("秒后自动进入\n下一个页面"));
		later(60000);
		s = session(camera);
		assertEquals("第2组", text(s, R.id.groupnumberId));
		for (int i = 1; i <= 3; i++)
			face();
		later(1000);
		waitFor(() -> DBManager.getInstance(app()).getSupineRecord(id, false).size() == 2);
		EsFinishSportActivity fin = next(s, EsFinishSportActivity.class);
		assertEquals("    6个\n完成目标", text(fin, R.id.targetText1));
		assertEquals("    时间\n0分8秒", text(fin, R.id.dateText1)); // twice (1.5 s to detection, 3 x 0.5 s, 1 s to leave), in whole seconds

		p.clear();
		p.add(new BasicNameValuePair("code", http.getLoginkey()));
		p.add(new BasicNameValuePair("runType", "3"));
		p.add(new BasicNameValuePair("userId", id + ""));
		JSONArray runs = new JSONObject(http.httpPost(API + "esportsGetRecord", p)).getJSONArray("runRecords");
		assertEquals(2, runs.length());
		for (int i = 0; i < 2; i++) {
			assertEquals(3, runs.getJSONObject(i).getInt("supineCount"));
			assertEquals(1 - i, runs.getJSONObject(i).getInt("isFinish")); // newest first
			assertTrue(runs.getJSONObject(i).getString("startTime").startsWith(new SimpleDateFormat("yyyy-MM-dd HH:").format(afternoon)));
		}
	}

	@Test
	public void noFaceForTheCountdownAfterACountFailsWithTheGroupsStillMissing() throws Exception {
		serverAnswers("busy");
		EsStartActivity s = startFreeMode();
		face();
		later(7000);
		assertEquals("挑战失败!还差2组", text(next(s, EsfailSportActivity.class), R.id.failText4));
		waitFor(() -> DBManager.getInstance(app()).getSupineRecord(0, false).size() == 1); // the server's reply can't be read: kept on the phone
	}

	@Test
	public void aLostFaceBeepsAtThreeAndFourSecondsAndEachPromptIsReleased() {
		List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		startFreeMode();
		face();
		Camera camera = CameraInterface.getInstance().getCameraDevice();
		Camera.FaceDetectionListener l = ReflectionHelpers.getField(camera, "mFaceListener");
		for (int i = 0; i < 35; i++) { // 4.55 s of frames without a face
			later(130);
			l.onFaceDetection(new Camera.Face[0], camera);
		}
		later(200);
		List<ShadowMediaPlayer> beeps = new ArrayList<ShadowMediaPlayer>();
		for (ShadowMediaPlayer p : players)
			if (p.getSourceResId() == R.raw.timealarm)
				beeps.add(p);
		assertEquals(2, beeps.size());
		for (ShadowMediaPlayer p : beeps)
			assertEquals(ShadowMediaPlayer.State.END, p.getState());
	}

	@Test
	public void leavingTheSessionStopsListeningToTheOrientation() {
		SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<EsStartActivity> c = Robolectric.buildActivity(EsStartActivity.class).setup();
		OrientationEventListener orientation = ReflectionHelpers.getField(c.get(), "mScreenOrientationEventListener");
		SensorEventListener l = ReflectionHelpers.getField(orientation, "mSensorEventListener");
		assertTrue(shadowOf(sm).hasListener(l));
		c.pause().stop().destroy();
		assertFalse(shadowOf(sm).hasListener(l));
	}

	@Test
	public void finishPhotoIsCroppedAndShownWithTheDaysFigures() {
		SupineRecord r = new SupineRecord();
		r.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ShadowSystem.currentTimeMillis()));
		r.setSupineTimes(15);
		r.setRunTime(75);
		r.setIsUpLoad("true");
		DBManager.getInstance(app()).insert(r);
		ContentProvider media = new ContentProvider() { // the phone's media store: file: uris sent to the camera go through it
			public Bundle call(String method, String arg, Bundle extras) {
				Bundle out = new Bundle();
				out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
				return out;
			}
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		};
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		media.attachInfo(app(), info);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
		EsFinishSportActivity fin = open(EsFinishSportActivity.class);
		click(fin, R.id.showText1);
		Intent capture = shadowOf(fin).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		shadowOf(fin).receiveResult(capture, Activity.RESULT_OK, null);
		Intent crop = shadowOf(fin).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(360, 250, Bitmap.Config.ARGB_8888);
		shadowOf(fin).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		EsShowTrainActivity show = next(fin, EsShowTrainActivity.class);
		assertSame(photo, ((BitmapDrawable) ((ImageView) show.findViewById(R.id.show_img)).getDrawable()).getBitmap());
		assertEquals("今天完成15个", text(show, R.id.show_count));
		assertEquals("时间：1分15秒", text(show, R.id.show_time));
	}

	/** Free mode from the home screen with a goal of 2 groups of 3 (as the goal screen stores it), started with 开始. */
	private EsStartActivity startFreeMode() {
		app().getSharedPreferences("usersId", Activity.MODE_PRIVATE).edit().putInt("countGroup", 2).putInt("numberNum", 3).commit();
		EsMainActivity main = open(EsMainActivity.class);
		click(main, R.id.main_free_btn);
		CameraActivity camera = next(main, CameraActivity.class);
		click(camera, R.id.startText4);
		return session(camera);
	}

	/** Drags a picker down by n items, so the item n above the selection comes to the middle. */
	private static void drag(View v, int n) {
		float y = 10 + n * (v.getHeight() > 0 ? v.getHeight() / 5f : 40 * v.getResources().getDisplayMetrics().density);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
