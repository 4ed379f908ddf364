/*
 * Application subclass that stores itself in a static field on creation so any code can reach it
 * through getInstance, and holds app-wide state: the current user, one current record per exercise
 * type, and the screen size read at startup. It creates its preference helper, database manager,
 * HTTP client and notification manager on first request and reuses them afterwards, and keeps a
 * handler that other code sets and reads. The remaining members are constants: server endpoints
 * built by appending an operation name to a shared query base, result codes for login and user
 * updates, and time spans in seconds.
 */
package com.talmefen;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Handler;

import com.talmefen.db.DBManager;
import com.talmefen.entity.PedometerRecord;
import com.talmefen.entity.SupineRecord;
import com.talmefen.entity.TrainingRecord;
import com.talmefen.entity.TreadMillRecord;
import com.talmefen.entity.User;
import com.talmefen.util.MyHttpClient;
import com.talmefen.util.SharePreferenceUtil;

import java.util.HashMap;

public class MyApp extends Application {

	public static final String APP_VERSION = "V:1.0.3";

	public static final String EXCEPTION_PATH = "mnt/sdcard/mtc/egym/exception/";

	public static final String BASE_PATH = "mnt/sdcard/mtc/egym/";


	public static PedometerRecord curPedometerRecord;
	public static TreadMillRecord curTreadmillRecord;
	public static SupineRecord curSupineRecord;
	public static TrainingRecord trainingRecord;
    public static String startTime;
	public static int curListIndex;
	public static int curColorIndex;
	public static final String URL_API = "http://www.fitvendor.example:8080/smartrun/";

	public static boolean isHearting = false;
	/**
	 * Result codes in the 0x1000xx range; login outcomes use low digits 1 to 3 and user-update
	 * outcomes 4 to 6.
	 */
	public static final int LOGIN_SUCCESS = 0x100001;
	public static final int NOT_NETWORK = 0x100002;
	public static final int LOGIN_ERROR = 0x100003;

	public static final int UPDATE_USER_SUCCESS = 0x100004;
	public static final int UPDATE_USER_FAIL = 0x100005;
	public static final int UPDATE_USER_FAIL_REQUEST = 0x100006;

	/**
	 * Query base for server operations; each endpoint below appends an op name, so URL_LOGIN ends
	 * in op=esportslogin.
	 */
	public static final String URL_BASE = "http://www.fitvendor.example:8080/smartrun/v.do?op=";
	public static final String URL_GET_LOGIN_KEY = URL_BASE + "loginkey";
	public static final String URL_HEART_BEAT = URL_BASE + "esportsheartbeat";
	public static final String URL_LOGIN = URL_BASE + "esportslogin";
	// 卧推板
	public static final String SUPINEBOARD_WEBSITE = "http://www.fitvendor.example:8080";
	public static final String SUPINEBOARD_URL_BASE = "http://www.fitvendor.example:8080/smartrun/v.do?op=";
	public static final String URL_USER_UPDTAE = URL_BASE + "updateUserInfo";
	public static final String URL_USER_LOGIN_DEVICE = URL_BASE + "esportsuserlogindevice";
	/**
	 * Same op value as URL_LOGIN, so both constants hold the same string.
	 */
	public static final String URL_USER_LOGIN_TREADMILL_DEVICE = URL_BASE + "esportslogin";

	public static final String SUPINEBOARD_WEBSITE_URL= "http://www.fitvendor.example:8080/smartrun/";
	public static final String SUPINEBOARD_UPLOAD_SPORT_RECORD=SUPINEBOARD_URL_BASE + "esportsSaveRecord";
	public static final String SUPINEBOARD_SEARCH_SPORT_RECORD=SUPINEBOARD_URL_BASE + "esportsGetRecord";
	public static final String SUPINEBOARD_USER_LOGIN_DEVICE = SUPINEBOARD_URL_BASE + "validateSupine";
    public static final String SUPINEBOARD_PREUPDATEPASSWORD = SUPINEBOARD_URL_BASE+"preUpdatePassword";
    public static final String SUPINEBOARD_PHONEEXIT_VERRIFICATION = SUPINEBOARD_URL_BASE+"checkVipPhoneExists";
    public static final String SUPINEBOARD_LOGIN_VERRIFICATION = SUPINEBOARD_URL_BASE+"vipLogin";
    public static final String SUPINEBOARD_REGISTER_VERRIFICATION = SUPINEBOARD_URL_BASE+"userReg";
    public static final String SUPINEBOARD_UPDATE_PERSONAL_MESSAGE = SUPINEBOARD_URL_BASE + "updateUserInfo";
    public static final String SUPINEBOARD_UPDATEPASSWORD = SUPINEBOARD_URL_BASE + "updatePassword";
    public static final String SUPINEBOARD_GET_DAYANDWEEK_COUNT = SUPINEBOARD_URL_BASE + "getRunCountOfSupines";
	  public static final String SUPINEBOARD_UPDATE_PASWD = SUPINEBOARD_URL_BASE + "updatePassword";
	  public static final String SUPINEBOARD_SAN_PREFIX = "http://www.fitvendor.example/ywb.html?x=";
	public static final String SCAN_PREFIX = "http://www.fitvendor.example/esports.html?x=";
	public static final int USER_MAXNUM = 3;
	private static final String SP_FILE_NAME = "esport_sp";
	private NotificationManager mNotificationManager;
	/**
	 * Maps peer id to display name; lookupname returns null for an id never registered, and
	 * registering an id again replaces its earlier name.
	 */
	private static HashMap<String, String> userNameCache = new HashMap<String, String>();
	private MyHttpClient myHttpClient;
	private Handler mHandler;
	private DBManager mDB;
	public SharePreferenceUtil mSpUtil;
	public static boolean isChangeFlag  = false;
	public static  boolean isForgetPsw = false;//是否点击忘记密码标志
    public static int screenWidth;
    public static int screenHeight;

	/**
	 * 2*24*60*60 = 172800 seconds, meant for comparison with differences of second-based
	 * timestamps such as System.currentTimeMillis()/1000.
	 */
	public static final int dayTime = 2*24*60*60;
	/**
	 * Same 172800-second span as dayTime; EsCoachActivity compares elapsed seconds against it to
	 * decide whether a test may start.
	 */
	public static final int weekTime = 2*24*60*60;

	private static MyApp mApplication;
	public User curUser;
	/**
	 * Returns the instance stored in onCreate, so it is null if called before the Application has
	 * been created.
	 */
	public static synchronized MyApp getInstance() {
		return mApplication;
	}

    public static String APPFRISTFLAG = "0";




	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before anything calls getInstance, because the field stays null until this
		// line.
		mApplication = this;
		initData();
	}

	private void initData() {
		// Replaces the shared user and records with fresh empty objects; activities read and
		// change these same instances, as CameraActivity does with curSupineRecord.
		curUser = new User();
		curPedometerRecord = new PedometerRecord();
		curTreadmillRecord = new TreadMillRecord();
		curSupineRecord = new SupineRecord();
		trainingRecord = new TrainingRecord();
		curListIndex = 9999;
		// Pixel size at process start, in the orientation of that moment; nothing in this class
		// updates it later.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

	}

	public NotificationManager getNotificationManager() {
		// Created on first call and cached; unlike the three getters below, this one is not
		// synchronized.
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}
		return mNotificationManager;
	}

	/**
	 * Synchronized so simultaneous first calls build only one helper; every later call returns the
	 * cached one. getDB and getHttpClient follow the same pattern.
	 */
	public synchronized SharePreferenceUtil getSpUtil() {
		if (mSpUtil == null) {
			mSpUtil = new SharePreferenceUtil(this);
		}
		return mSpUtil;
	}

	public synchronized DBManager getDB() {
		if (mDB == null) {
			mDB = new DBManager(this);
		}
		return mDB;
	}

	public synchronized MyHttpClient getHttpClient() {
		if (myHttpClient == null) {
			myHttpClient = new MyHttpClient(this);
		}
		return myHttpClient;
	}

	/**
	 * Returns the handler last passed to setHandler, or null if none was set.
	 */
	public Handler getHandler() {
		return mHandler;
	}

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public static String lookupname(String peerId) {
		return userNameCache.get(peerId);
	}

	public static void registerLocalNameCache(String peerId, String name) {
		userNameCache.put(peerId, name);
	}

}
