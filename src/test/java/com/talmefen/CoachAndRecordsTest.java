package com.talmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.talmefen.activity.CameraActivity;
import com.talmefen.activity.EsCoachActivity;
import com.talmefen.activity.EsCoachListViewActivity;
import com.talmefen.activity.EsCoachPlanActivity;
import com.talmefen.activity.EsLoginSupineboardActivity;
import com.talmefen.activity.EsMainActivity;
import com.talmefen.activity.EsSportRecordActivity;
import com.talmefen.activity.EsUserInfoEditActivity;
import com.talmefen.camera.EsStartActivity;
import com.talmefen.db.DBManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The app's own classes are instrumented so that their System.currentTimeMillis() follows the Robolectric clock. */
@Config(instrumentedPackages = "com.talmefen")
public class CoachAndRecordsTest extends AppTestBase {

	/** The app's clock reads as a phone's would (2015-03-05 noon UTC), not as the 1970 of a fresh Robolectric clock. */
	@Before
	public void clock() {
		SystemClock.setCurrentTimeMillis(1425556800000L);
	}

	private static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeOpensEachScreenAndBackTwiceExits() {
		EsMainActivity home = open(EsMainActivity.class);
		click(home, R.id.main_free_btn);
		next(home, CameraActivity.class);
		assertEquals(1, MyApp.curSupineRecord.getModelType());

		home = open(EsMainActivity.class);
		click(home, R.id.main_coach_btn);
		next(home, EsCoachActivity.class);
		assertEquals(0, MyApp.curSupineRecord.getModelType());
		MyApp.curSupineRecord.setCoachFirst(false);
		home = open(EsMainActivity.class);
		click(home, R.id.main_coach_btn);
		next(home, EsCoachPlanActivity.class);

		home = open(EsMainActivity.class);
		click(home, R.id.main_coachlist_btn);
		EsCoachListViewActivity list = next(home, EsCoachListViewActivity.class);
		assertFalse(home.isFinishing());
		click(home, R.id.main_userinfo_btn);
		next(home, EsUserInfoEditActivity.class);

		home = open(EsMainActivity.class);
		back(home);
		assertEquals("再按一次退出应用程序", toast());
		later(2100);
		back(home);
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
		assertTrue(list.isFinishing());
	}

	@Test
	public void leavingAScreenThatCountsDownToTheNextGroupStopsItsCount() {
		MyApp.curSupineRecord.setAuto(true);
		CameraActivity camera = open(CameraActivity.class);
		click(camera, R.id.returntext1);
		next(camera, EsMainActivity.class);
		MyApp.trainingRecord.setCoachAuto(true);
		EsCoachPlanActivity plan = open(EsCoachPlanActivity.class);
		back(plan);
		next(plan, EsMainActivity.class);
		later(61000);
		assertNull(shadowOf(plan).getNextStartedActivity()); // neither opens the session
	}

	private static void faces(int n) {
		for (int i = 0; i < n; i++)
			face();
	}

	@Test
	public void coachTestSetsTheWeekAndThePlanRunsItsFirstGroup() throws Exception {
		phoneCameras();
		EsMainActivity home = open(EsMainActivity.class);
		click(home, R.id.main_coach_btn);
		EsCoachActivity coach = next(home, EsCoachActivity.class);
		click(coach, R.id.coach_startTest);
		EsStartActivity test = session(coach);
		faces(5);
		later(7000); // no face for 6 s ends the test
		EsCoachPlanActivity plan = next(test, EsCoachPlanActivity.class);
		assertEquals(1, MyApp.trainingRecord.getCoachWeeks());
		assertEquals(5, MyApp.trainingRecord.getCoachSumNumber());
		assertFalse(MyApp.curSupineRecord.isCoachFirst());
		TableLayout table = plan.findViewById(R.id.tablelayout);
		assertEquals(5, table.getChildCount());
		String[] numbers = { "3", "4", "3", "4", "尽可能多(最少5)" }; // week 1, day 1 for 0 to 10 in the test
		for (int i = 0; i < 5; i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			assertEquals("第" + (i + 1) + "组", ((TextView) row.getChildAt(0)).getText().toString());
			assertEquals(numbers[i], ((TextView) row.getChildAt(1)).getText().toString());
		}

		click(plan, R.id.coach_table_start1);
		EsStartActivity group = session(plan);
		assertEquals("第1组", ((TextView) group.findViewById(R.id.groupnumberId)).getText().toString());
		faces(3);
		later(1000);
		plan = next(group, EsCoachPlanActivity.class);
		assertEquals("第2组", ((TextView) plan.findViewById(R.id.coach_table_start2)).getText().toString());
		// the group's record: the server knows no user 0, so the phone keeps it
		waitFor(() -> DBManager.getInstance(app()).getSupineRecord(0, false).size() == 1);
		assertEquals(3, DBManager.getInstance(app()).getSupineRecord(0, false).get(0).getSupineTimes());

		ListView list = open(EsCoachListViewActivity.class).findViewById(R.id.coach_listline);
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
			assertEquals((i + 1) + "", row.get("group"));
			assertEquals(numbers[i], row.get("number"));
		}
	}

	@Test
	public void coachProgressIsLoadedBackAfterARestart() throws Exception {
		phoneCameras();
		app().getSharedPreferences("userPasword", 0).edit().putInt("usersId", 7).commit(); // logged in before
		EsMainActivity home = next(open(EsLoginSupineboardActivity.class), EsMainActivity.class);
		click(home, R.id.main_coach_btn);
		EsCoachActivity coach = next(home, EsCoachActivity.class);
		click(coach, R.id.coach_startTest);
		EsStartActivity test = session(coach);
		faces(5);
		later(7000);
		next(test, EsCoachPlanActivity.class);

		restartApp();
		assertTrue(MyApp.curSupineRecord.isCoachFirst());
		home = next(open(EsLoginSupineboardActivity.class), EsMainActivity.class);
		click(home, R.id.main_coach_btn);
		EsCoachPlanActivity plan = next(home, EsCoachPlanActivity.class);
		assertEquals("今天的训练计划(1,1)", ((TextView) plan.findViewById(R.id.table_plan)).getText().toString());
		assertEquals(5, ((TableLayout) plan.findViewById(R.id.tablelayout)).getChildCount());
		assertEquals(5, MyApp.trainingRecord.getCoachSumNumber());
	}

	private static JSONObject post(String op, List<NameValuePair> params) throws Exception {
		params.add(new BasicNameValuePair("code", app().getHttpClient().getLoginkey()));
		return new JSONObject(app().getHttpClient().httpPost("http://www.fitserver.example:8080/smartrun/v.do?op=" + op, params));
	}

	/** One record as EsStartActivity uploads it (values as strings). */
	private static String record(String start, String stop, int count, int speed) {
		return String.format("{\"vipId\":\"%d\",\"startTime\":\"%s\",\"stopTime\":\"%s\",\"supineCount\":\"%d\",\"runCalorie\":\"100.0\","
				+ "\"runSpeed\":\"%d.0\",\"runTime\":\"60\",\"targetCount\":\"15\",\"supineType\":\"1\",\"isFinish\":\"1\",\"supineGroup\":\"1\","
				+ "\"targetGroup\":\"4\"}", app().curUser.getVipId(), start, stop, count, speed);
	}

	@Test
	public void recordsListTheUsersRecordsFromTheServer() throws Exception {
		app().curUser.setVipId(registered("13800000001"));
		List<NameValuePair> save = new ArrayList<>();
		save.add(new BasicNameValuePair("userId", app().curUser.getVipId() + ""));
		save.add(new BasicNameValuePair("runType", "3"));
		save.add(new BasicNameValuePair("runRecords", "[" + record("2015-03-02 08:10:00", "2015-03-02 08:12:30", 20, 30) + ","
				+ record("2015-03-04 09:00:05", "2015-03-04 09:01:05", 12, 24) + ","
				+ record("2015-03-05 13:00:00", "2015-03-05 13:01:00", 15, 15) + "]"));
		assertEquals(208, post("esportsSaveRecord", save).getInt("backCode"));

		SystemClock.setCurrentTimeMillis(1425567600000L); // 15:00 the same day
		ListView list = open(EsSportRecordActivity.class).findViewById(R.id.listline);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
		assertEquals("03-05 13:00:00~13:01:00", row.get("date"));
		row = (Map<?, ?>) list.getAdapter().getItem(1);
		assertEquals("03-04 09:00:05~09:01:05", row.get("date"));
		assertEquals("12次   24.0次/1分", row.get("record"));
		row = (Map<?, ?>) list.getAdapter().getItem(2);
		assertEquals("03-02 08:10:00~08:12:30", row.get("date"));
		assertEquals("20次   30.0次/1分", row.get("record"));
	}
}
