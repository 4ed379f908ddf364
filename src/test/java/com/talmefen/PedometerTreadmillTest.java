package com.talmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.talmefen.activity.EsShareActivity;
import com.talmefen.activity.MainActivity2;
import com.talmefen.activity.Pedometer;
import com.talmefen.activity.PedometerRecordActivity;
import com.talmefen.activity.SportsDetails;
import com.talmefen.activity.TreadmillRecordActivity;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TreadMillRecord;
import com.talmefen.pedometer.StepService;
import com.talmefen.rqcode.EsLoginActivity;
import com.talmefen.rqcode.view.HomeDiagram;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

public class PedometerTreadmillTest extends AppTestBase {
	private SensorManager sm;
	private Sensor acc;
	private long t = 1_000_000_000L;

	@Test
	public void loginChecksTheAccountThenOpensHomeWhoseTilesOpenBothLists() throws Exception {
		registered("13800000000");
		EsLoginActivity login = open(EsLoginActivity.class);
		type(login, R.id.lg_uesrname, "13800000000");
		type(login, R.id.lg_password, "654321");
		click(login, R.id.lg_login);
		waitFor(() -> toast() != null);
		assertEquals("密码错误!", toast());
		assertFalse(login.isFinishing());
		type(login, R.id.lg_password, "123456");
		click(login, R.id.lg_login);
		waitFor(login::isFinishing);
		MainActivity2 home = next(login, MainActivity2.class);
		click(home, R.id.main2_treadmill);
		next(home, TreadmillRecordActivity.class);
		click(home, R.id.main2_pedometer);
		next(home, PedometerRecordActivity.class);
	}

	@Test
	public void treadmillListShowsRunsAndPullDownReloads() {
		run(1.5f, 600, 6f, 100, 120);
		run(2.5f, 1200, 7f, 200, 140);
		TreadmillRecordActivity a = open(TreadmillRecordActivity.class);
		ListView lv = a.findViewById(R.id.xlv_treadmillrecord);
		assertEquals(2, rows(lv));
		assertEquals("2.5|7.0|1200.0|200.0", row(lv, 1, R.id.milldistance, R.id.millspeed, R.id.milltime, R.id.millcalories));
		run(3.5f, 1800, 8f, 300, 150);
		TreadMillRecord first = DBManager.getInstance(app()).getTreadMillRecord().get(0);
		first.setRunDistance(1.6f);
		assertTrue(DBManager.getInstance(app()).updateTreadMillRecord(first.getVipId(), first.getSaveDate(), first));
		float d = a.getResources().getDisplayMetrics().density;
		long t0 = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_MOVE, 10, 10 + 150 * d, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 10, 10 + 150 * d, 0));
		assertEquals(2, rows(lv));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(3, rows(lv));
		assertEquals("3.5|8.0|1800.0|300.0", row(lv, 2, R.id.milldistance, R.id.millspeed, R.id.milltime, R.id.millcalories));
		assertEquals("1.6", row(lv, 0, R.id.milldistance));
	}

	@Test
	public void tappedRunShowsItsFiguresAndAveragesAndShares() {
		app().curUser.setWeight("65");
		run(1.5f, 600, 6f, 100, 120);
		run(2.5f, 1200, 7f, 200, 140);
		TreadmillRecordActivity list = open(TreadmillRecordActivity.class);
		ListView lv = list.findViewById(R.id.xlv_treadmillrecord);
		lv.performItemClick(null, 1 + lv.getHeaderViewsCount(), 0);
		SportsDetails sd = next(list, SportsDetails.class);
		assertEquals("2.5|1200.0|7.0|200.0|65|140", texts(sd, R.id.tv_sd15, R.id.tv_sd25, R.id.tv_sd35, R.id.tv_sd45, R.id.tv_sd55, R.id.tv_sd65));
		assertEquals("2.0|900.0|6.5|150.0|65|130.0", texts(sd, R.id.tv_sd12, R.id.tv_sd22, R.id.tv_sd32, R.id.tv_sd42, R.id.tv_sd52, R.id.tv_sd62));
		click(sd, R.id.sd_tv_share);
		String text = sent(sd);
		assertTrue(text, text.contains("2.5") && text.contains("1200.0") && text.contains("7.0") && text.contains("200.0") && text.contains("140"));
	}

	@Test
	public void walkIsCountedStoredListedAndShared() {
		ServiceController<StepService> svc = serveStepService();
		PedometerRecordActivity list = open(PedometerRecordActivity.class);
		assertEquals(0, rows((ListView) list.findViewById(R.id.xlv_pedorecord)));
		click(list, R.id.btn_pedorecordstart);
		Intent toPedometer = shadowOf(list).getNextStartedActivity();
		assertEquals(Pedometer.class.getName(), toPedometer.getComponent().getClassName());
		ActivityController<Pedometer> c = Robolectric.buildActivity(Pedometer.class, toPedometer).setup();
		walk(50);
		Pedometer p = c.get();
		assertEquals("50|0.01", texts(p, R.id.pd_tv_step, R.id.pd_tv_distance));

		click(p, R.id.btn_share);
		c.pause().stop();
		EsShareActivity share = next(p, EsShareActivity.class);
		assertEquals("50|0.01", texts(share, R.id.share_step, R.id.share_distance));
		click(share, R.id.share_btn);
		assertTrue(sent(share).contains("50步"));
		click(share, R.id.share_back);
		c.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) p.findViewById(R.id.linear)).getChildCount()); // the history chart, once

		click(p, R.id.btn_back);
		c.pause().stop().destroy();
		svc.destroy();
		PedometerRecordActivity after = next(p, PedometerRecordActivity.class);
		ListView lv = after.findViewById(R.id.xlv_pedorecord);
		assertEquals(1, rows(lv));
		assertEquals("0.01|50", row(lv, 0, R.id.pedodistance, R.id.pedostep));
		after.onRefresh();
		later(2000);
		assertEquals(1, rows(lv));
	}

	@Test
	public void chartPointsFollowTheValuesAndStayInTheView() {
		List<Float> tops = new ArrayList<Float>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(4000, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap b, float left, float top, Paint p) {
				tops.add(top);
			}
		};
		HomeDiagram two = new HomeDiagram(app(), Arrays.asList(500, 600), Arrays.asList("3/4", "3/5"));
		two.layout(0, 0, 4000, 400);
		two.draw(canvas);
		two.draw(canvas);
		assertTrue(tops.toString(), tops.get(0) - tops.get(1) > 100); // 600 stands well above 500
		RectF fill = new RectF();
		((Path) ReflectionHelpers.getField(two, "path")).computeBounds(fill, true);
		assertTrue(fill.toString(), fill.left > 0); // the fill starts at the first point, not at the corner
		tops.clear();
		HomeDiagram one = new HomeDiagram(app(), Arrays.asList(1), Arrays.asList("3/5"));
		one.layout(0, 0, 4000, 400);
		one.draw(canvas);
		assertTrue(tops.toString(), tops.get(0) >= 0 && tops.get(0) < 400);
	}

	@Test
	public void passingTheGoalToastsAndStopsCounting() {
		MyApp.curPedometerRecord.setRunGoalStep(3);
		ServiceController<StepService> svc = serveStepService();
		ActivityController<Pedometer> c = Robolectric.buildActivity(Pedometer.class).setup();
		Pedometer p = c.get();
		assertEquals("3", texts(p, R.id.pd_tv_target));
		walk(3);
		assertNotEquals("恭喜您，已经完成目标！", toast());
		walk(3);
		assertEquals("恭喜您，已经完成目标！", toast());
		assertEquals("3", texts(p, R.id.pd_tv_step));
		assertEquals(StepService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		click(p, R.id.btn_back);
		c.pause().stop().destroy();
		svc.destroy();
		assertEquals(3, DBManager.getInstance(app()).getPedometerRecord().get(0).getStepNum());
	}

	@Test
	public void theDaysStepsGoOnAfterTheAppRestarts() {
		assertEquals("0", walkFromTheList(30));
		restartApp();
		assertEquals("30", walkFromTheList(12));
		ListView lv = open(PedometerRecordActivity.class).findViewById(R.id.xlv_pedorecord);
		assertEquals(1, rows(lv));
		assertEquals("42", row(lv, 0, R.id.pedostep));
	}

	/** 开始计步 on the step list, steps walked, 返回; gives the count the pedometer opened on. */
	private String walkFromTheList(int steps) {
		PedometerRecordActivity list = open(PedometerRecordActivity.class);
		click(list, R.id.btn_pedorecordstart);
		ActivityController<Pedometer> c = Robolectric.buildActivity(Pedometer.class, shadowOf(list).getNextStartedActivity()).create();
		ServiceController<StepService> svc = serveStepService(); // the phone creates the service after the screen asks for it
		c.start().resume().visible();
		String opened = texts(c.get(), R.id.pd_tv_step);
		walk(steps);
		click(c.get(), R.id.btn_back);
		c.pause().stop().destroy();
		svc.destroy();
		return opened;
	}

	private static void run(float distance, float seconds, float speed, float calorie, int rate) {
		TreadMillRecord r = new TreadMillRecord();
		r.setRunDistance(distance);
		r.setRunSeconds(seconds);
		r.setAvgSpeed(speed);
		r.setRunCalorie(calorie);
		r.setRunHeartRate(rate);
		r.setSaveDate("3/" + (int) distance); // one run a day
		DBManager.getInstance(app()).insert(r);
	}

	private static int rows(ListView lv) {
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** The texts list row i shows in the given views, joined by |. */
	private static String row(ListView lv, int i, int... ids) {
		return texts(lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv), ids);
	}

	private static String texts(Activity a, int... ids) {
		return texts(a.getWindow().getDecorView(), ids);
	}

	private static String texts(View root, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			s.append(s.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
		}
		return s.toString();
	}

	/** The text the chooser started from a shares with ACTION_SEND. */
	private static String sent(Activity a) {
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** The host's part: an accelerometer and a StepService that Pedometer's bindService gets. */
	private ServiceController<StepService> serveStepService() {
		sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		ServiceController<StepService> svc = Robolectric.buildService(StepService.class).create();
		shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), StepService.class), svc.get().onBind(null));
		return svc;
	}

	/** Steps of a walk: each a peak of 15 m/s² then back to 9.8, 500 ms apart. */
	private void walk(int steps) {
		for (int i = 0; i < steps; i++, t += 500_000_000L) {
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {0, 0, 15f}).setTimestamp(t).build());
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {0, 0, 9.8f}).setTimestamp(t + 100_000_000L).build());
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
