/*
 * Keeps the app's exercise data in one local SQLite file with seven tables: users, three
 * per-activity session logs (treadmill, pedometer, supine), a pre-filled table of training
 * targets, per-user coach state, and per-user last-exercise times. Callers normally get the shared
 * instance from getInstance, which builds the private SQLiteOpenHelper subclass. The first time
 * the file is opened, that helper creates every table and seeds the training targets, and the
 * manager then keeps one open handle that all methods use. Each entity is copied field by field
 * into ContentValues for writes and back out of a Cursor for reads, so the column names in the
 * CREATE statements, the writers and the readers must stay in step. close() clears the handle, so
 * open() must run again before any other call.
 */
package com.talmefen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talmefen.entity.PedometerRecord;
import com.talmefen.entity.SupineRecord;
import com.talmefen.entity.TrainingRecord;
import com.talmefen.entity.TreadMillRecord;
import com.talmefen.entity.User;

import java.util.ArrayList;

/**
 * Every query, insert, update and delete goes through the single db field, so the methods depend
 * on it being open. Between close() and the next open() they throw NullPointerException.
 */
public class DBManager {
	/**
	 * Shared instance, created lazily by getInstance. Once it is set, every later call returns it
	 * whatever Context is passed.
	 */
	private static DBManager dBManager = null;
	/**
	 * Handle used by all methods. The constructor and open() set it and close() clears it. After
	 * open() falls back to getReadableDatabase it can be a read-only handle.
	 */
	private SQLiteDatabase db;
	/**
	 * Opens or creates the file named by DATABASE_NAME. It runs DBHelper.onCreate only when that
	 * file is first created.
	 */
	private DBHelper dbOpenHelper;

	// 数据库名字
	private static final String DATABASE_NAME = "sport_x1.db";

	// 数据库版本
	private static final int DATABASE_VERSION = 1;

	// user table
	private final String TABLE_NAME_USER = "userinfo";
	// 运动记录表
	private final String TABLE_NAME_TREADMILLRECORD = "treadmillrecord";
	// 计步记录表
	private final String TABLE_NAME_PEDOMETERRECORD = "pedometerrecord";
	// 定频记录表
	private final String TABLE_NAME_SUPINERECORD = "supinerecord";
	// 训练表
	private final String TABLE_NAME_TRAININGRECORD = "trainingrecord";

	// 跟练师参数表
	private final String TABLE_NAME_COACH_PARAMETERS = "coachparameters";
	// 用户和上次运动时间表
	private final String TABLE_NAME_USER_LASTTIMERECORDs = "userlasttime";

	
	/**
	 * Builds the helper and opens a writable database straight away, so the first construction is
	 * when the tables are created and the training targets seeded. The constructor is public, so
	 * code that calls it directly gets a second manager with its own handle to the same file
	 * instead of the shared instance.
	 */
	public DBManager(Context context) {
		// On a newly built object the helper field is still null, so a helper is created here for
		// this instance.
		if (dbOpenHelper == null) {
			dbOpenHelper = new DBHelper(context);
		}
		// getWritableDatabase can throw SQLiteException, for example when the file cannot be
		// opened for writing. Unlike open(), the constructor has no read-only fallback, so the
		// exception reaches the caller of getInstance.
		db = dbOpenHelper.getWritableDatabase();
	}

	// 获取自身实例
	public static DBManager getInstance(Context context) {
		// The Context given on the very first call is the one the helper keeps, and contexts from
		// later calls are ignored. From then on every caller shares the same object and so the
		// same db handle.
		if (null == dBManager) {
			dBManager = new DBManager(context);
		}
		return dBManager;
	}

	// 关闭数据库

	public void close() {
		// Closing releases the handle and sets db to null. Every query or write method then throws
		// NullPointerException until open() is called. A second close() does nothing because of
		// the null check.
		if (db != null) {
			db.close();
			db = null;
		}
	}

	/**
	 * Reopens the handle after close(). If the writable open fails, it falls back to a readable
	 * one, so later inserts, updates and deletes can fail while reads still work.
	 * getReadableDatabase can itself throw, and that exception reaches the caller as the throws
	 * clause states.
	 */
	public void open() throws SQLiteException {
		try {
			db = dbOpenHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			db = dbOpenHelper.getReadableDatabase();
		}
	}

	/**
	 * 用户相关信息
	 * 
	 * @param user
	 *            entiy
	 * 
	 * 
	 * @return 插入成功时返回int >0，插入失败时返回int -1；
	 */
	public int insert(User user) {

		// Copies nine user fields into named columns. run_id is not given, so SQLite assigns it:
		// the column is declared INTEGER PRIMARY KEY and therefore aliases the rowid. Nothing
		// checks for an existing row with the same vip_id, so inserting the same user twice stores
		// two rows.
		ContentValues values = new ContentValues();
		values.put("vip_id", user.getVipId());
		values.put("name", user.getNickname());
		values.put("age", user.getAge());
		values.put("birthday", user.getBirthday());
		values.put("gender", user.getGender());
		values.put("height", user.getHeight());
		values.put("weight", user.getWeight());
		values.put("phone", user.getStrPhone());
		values.put("imageuri", user.getStrFacePath());
		// SQLiteDatabase.insert returns the new rowid, which for this table is run_id, or -1 when
		// the insert fails. The long is narrowed to int, which keeps the value exact while ids
		// stay within the int range.
		long row = db.insert(TABLE_NAME_USER, null, values);
		return (int) row;

	}

	// 删除用户
	public void deleteUserRecord() {
		// The statement has no WHERE clause, so it removes every row of the user table, not one
		// user. Errors are printed and swallowed, and the method returns nothing, so the caller
		// cannot tell whether the delete happened.
		String sql = "delete from " + TABLE_NAME_USER;
		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 所有科学跑的 运动记录信息
	public int insert(TreadMillRecord runRecord) {
		// Writes all twenty-two session columns of the treadmill table. SQLite fills run_id
		// through AUTOINCREMENT. Nothing checks for an existing row with the same vip_id and
		// save_date, the pair that updateTreadMillRecord later uses to find a session.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("run_device_type", runRecord.getRunDeviceType());
		values.put("run_device_id", runRecord.getRunDeviceId());
		values.put("run_local_id", runRecord.getRunLocalId());
		values.put("vip_local_index", runRecord.getVipLocalIndex());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("run_distance", runRecord.getRunDistance());
		values.put("run_seconds", runRecord.getRunSeconds());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("run_heart_rate", runRecord.getRunHeartRate());
		values.put("avg_speed", runRecord.getAvgSpeed());
		values.put("max_speed", runRecord.getMaxSpeed());
		values.put("max_slope", runRecord.getMaxSlope());
		values.put("coach_id", runRecord.getCoachId());
		values.put("plan_id", runRecord.getPlanId());
		values.put("run_stage", runRecord.getRunStage());
		values.put("pattern_id", runRecord.getPatternId());
		values.put("remark_id", runRecord.getRemarkId());
		values.put("run_procedure", runRecord.getRunProcedure());
		values.put("save_date", runRecord.getSaveDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		// Returns the new run_id as an int, or -1 when the insert fails, for example on a handle
		// that open() reopened read-only.
		long row = db.insert(TABLE_NAME_TREADMILLRECORD, null, values);
		return (int) row;

	}

	// 计步的运动记录信息
	public int insert(PedometerRecord runRecord) {
		// Writes thirteen columns. upload_date is the column that updatePedometerRecord matches,
		// together with vip_id, so its text acts as the per-user key for later updates of this
		// session.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("device_id", runRecord.getDeviceId());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("step_num", runRecord.getStepNum());
		values.put("run_distance", runRecord.getRunDistance());
		values.put("run_time", runRecord.getRunTime());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("avg_speed", runRecord.getAvgSpeed());
		values.put("max_speed", runRecord.getMaxSpeed());
		values.put("upload_date", runRecord.getUpLoadDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		values.put("run_goalstep", runRecord.getRunGoalStep());
		// Same return convention as the other inserts: the new row id narrowed to int, or -1 on
		// failure.
		long row = db.insert(TABLE_NAME_PEDOMETERRECORD, null, values);
		return (int) row;

	}

	// 定频的运动记录信息
	public int insert(SupineRecord runRecord) {

		// Writes sixteen columns. The entity's model type goes into supine_type, its current group
		// into supine_group, and the finish flag into is_finish. These column names differ from
		// the getter names, so every supine reader below must be kept paired with them by hand.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("device_id", runRecord.getDeviceId());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("supine_times", runRecord.getSupineTimes());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("share_times", runRecord.getShareTimes());
		values.put("run_speed", runRecord.getRunSpeed());
		values.put("run_time", runRecord.getRunTime());
		values.put("upload_date", runRecord.getUpLoadDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		values.put("target_count", runRecord.getTargetCount());
		values.put("supine_type", runRecord.getModelType());
		values.put("is_finish", runRecord.getIsFinish());
		values.put("supine_group", runRecord.getCurGroup());
		values.put("target_group", runRecord.getTargetGroup());
		// is_upload is stored as whatever text getIsUpLoad returns. getSupineRecord later filters
		// on the literal 'false', so only records saved with exactly that text count as not yet
		// uploaded.
		long row = db.insert(TABLE_NAME_SUPINERECORD, null, values);
		return (int) row;

	}

	/**
	 * @param userId
	 *            user id
	 * @param user
	 *            user information
	 * @return boolean
	 */
	public boolean updateUserinfo(int userId, User user) {
		boolean result = true;
		// Every column is overwritten, vip_id included. If user.getVipId() differs from userId,
		// the row moves to the new id and a later update by the old id finds nothing.
		ContentValues values = new ContentValues();
		values.put("vip_id", user.getVipId());
		values.put("name", user.getNickname());
		values.put("age", user.getAge());
		values.put("birthday", user.getBirthday());
		values.put("gender", user.getGender());
		values.put("height", user.getHeight());
		values.put("weight", user.getWeight());
		values.put("phone", user.getStrPhone());
		values.put("imageuri", user.getStrFacePath());
		// The id is bound as a string. Because vip_id has INTEGER affinity, SQLite converts the
		// text '7' to 7 before comparing, so the match behaves as a numeric one.
		String[] whereArgs = { userId + "" };
		String whereClause = "vip_id = ?";
		int row = db.update(TABLE_NAME_USER, values, whereClause, whereArgs);
		// update returns how many rows changed. Zero means no user had that vip_id, which gives
		// false. If several rows share the vip_id, all of them receive the same values and the
		// result is still true.
		result = row <= 0 ? false : true;
		return result;
	}

	/**
	 * @param userId
	 *            user id
	 * @param date
	 *            save date
	 * @param runRecord
	 *            TreadMillRecord
	 * @return boolean
	 */
	public boolean updateTreadMillRecord(int userId, String date,
			TreadMillRecord runRecord) {
		boolean result = true;
		// The session is found by vip_id plus the exact save_date text, so date must be written
		// exactly as it was at insert time. Every column is replaced, save_date included, so
		// passing a runRecord with a different save date re-keys the row and later lookups with
		// the old date miss it.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("run_device_type", runRecord.getRunDeviceType());
		values.put("run_device_id", runRecord.getRunDeviceId());
		values.put("run_local_id", runRecord.getRunLocalId());
		values.put("vip_local_index", runRecord.getVipLocalIndex());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("run_distance", runRecord.getRunDistance());
		values.put("run_seconds", runRecord.getRunSeconds());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("run_heart_rate", runRecord.getRunHeartRate());
		values.put("avg_speed", runRecord.getAvgSpeed());
		values.put("max_speed", runRecord.getMaxSpeed());
		values.put("max_slope", runRecord.getMaxSlope());
		values.put("coach_id", runRecord.getCoachId());
		values.put("plan_id", runRecord.getPlanId());
		values.put("run_stage", runRecord.getRunStage());
		values.put("pattern_id", runRecord.getPatternId());
		values.put("remark_id", runRecord.getRemarkId());
		values.put("run_procedure", runRecord.getRunProcedure());
		values.put("save_date", runRecord.getSaveDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		// The two values fill the two ? marks in order: userId for vip_id, then date for
		// save_date. A null date makes the bind throw IllegalArgumentException, because update
		// does not accept null bind arguments.
		String[] whereArgs = { userId + "", date };
		String whereClause = "vip_id = ? and save_date = ?";
		int row = db.update(TABLE_NAME_TREADMILLRECORD, values, whereClause,
				whereArgs);
		// True when at least one matching session was changed. False when no row had that user and
		// date, in which case nothing is written.
		result = row <= 0 ? false : true;
		return result;
	}

	/**
	 * @param userId
	 *            user id
	 * @param date
	 *            curDate
	 * @param runRecord
	 *            PedometerRecord
	 * @return boolean
	 */
	public boolean updatePedometerRecord(int userId, String date,
			PedometerRecord runRecord) {
		boolean result = true;
		// The session is matched by vip_id and upload_date, the same column the record writes from
		// getUpLoadDate. A date string that differs in any character from the stored one, even
		// only in format, finds no row and the method returns false.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("device_id", runRecord.getDeviceId());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("step_num", runRecord.getStepNum());
		values.put("run_distance", runRecord.getRunDistance());
		values.put("run_time", runRecord.getRunTime());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("avg_speed", runRecord.getAvgSpeed());
		values.put("max_speed", runRecord.getMaxSpeed());
		values.put("upload_date", runRecord.getUpLoadDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		values.put("run_goalstep", runRecord.getRunGoalStep());
		// For userId 3 the first argument is the text "3". vip_id's integer affinity turns it back
		// into 3 for the comparison, while date is compared as exact text against upload_date.
		String[] whereArgs = { userId + "", date };
		String whereClause = "vip_id = ? and upload_date = ?";
		int row = db.update(TABLE_NAME_PEDOMETERRECORD, values, whereClause,
				whereArgs);
		result = row <= 0 ? false : true;
		return result;
	}

	/**
	 * @param userId
	 *            user id
	 * @param startdate
	 *            start time
	 * @param runRecord
	 *            SupineRecord
	 * @return boolean
	 */
	public boolean updateUploadSupineRecord(int userId, String startdate,
			SupineRecord runRecord) {
		boolean result = true;
		// This variant matches on vip_id and the exact start_time text rather than on upload_date.
		// Every matching row is overwritten with runRecord's sixteen values, start_time included.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("device_id", runRecord.getDeviceId());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("supine_times", runRecord.getSupineTimes());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("share_times", runRecord.getShareTimes());
		values.put("run_speed", runRecord.getRunSpeed());
		values.put("run_time", runRecord.getRunTime());
		values.put("upload_date", runRecord.getUpLoadDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		values.put("target_count", runRecord.getTargetCount());
		values.put("supine_type", runRecord.getModelType());
		values.put("is_finish", runRecord.getIsFinish());
		values.put("supine_group", runRecord.getCurGroup());
		values.put("target_group", runRecord.getTargetGroup());
		// startdate fills the second placeholder and must be the exact start_time text stored at
		// insert. A null value throws at bind time.
		String[] whereArgs = { userId + "", startdate };
		String whereClause = "vip_id = ? and start_time = ?";
		int row = db.update(TABLE_NAME_SUPINERECORD, values, whereClause,
				whereArgs);
		// False when no session of this user started at that time. True if one or more rows were
		// rewritten.
		result = row <= 0 ? false : true;
		return result;
	}

	/**
	 * @param userId
	 *            user id
	 * @param date
	 *            curData
	 * @param runRecord
	 *            SupineRecord
	 * @return boolean
	 */
	public boolean updateSupineRecord(int userId, String date,
			SupineRecord runRecord) {
		boolean result = true;
		// Matches on vip_id and upload_date. If several supine sessions of one user share that
		// upload_date, all of them receive runRecord's values and end up as identical copies.
		ContentValues values = new ContentValues();
		values.put("vip_id", runRecord.getVipId());
		values.put("device_id", runRecord.getDeviceId());
		values.put("start_time", runRecord.getStartTime());
		values.put("stop_time", runRecord.getStopTime());
		values.put("supine_times", runRecord.getSupineTimes());
		values.put("run_calorie", runRecord.getRunCalorie());
		values.put("share_times", runRecord.getShareTimes());
		values.put("run_speed", runRecord.getRunSpeed());
		values.put("run_time", runRecord.getRunTime());
		values.put("upload_date", runRecord.getUpLoadDate());
		values.put("is_upload", runRecord.getIsUpLoad());
		values.put("target_count", runRecord.getTargetCount());
		values.put("supine_type", runRecord.getModelType());
		values.put("is_finish", runRecord.getIsFinish());
		values.put("supine_group", runRecord.getCurGroup());
		values.put("target_group", runRecord.getTargetGroup());
		// Same binding order as the other updates: user id first, then the date text for
		// upload_date.
		String[] whereArgs = { userId + "", date };
		String whereClause = "vip_id = ? and upload_date = ?";
		int row = db.update(TABLE_NAME_SUPINERECORD, values, whereClause,
				whereArgs);
		// True only when at least one row changed. A missing user or date gives false.
		result = row <= 0 ? false : true;
		return result;
	}

	/**
	 * 获取所有用户信息
	 * 
	 * @return
	 */
	public ArrayList<User> getUsers() {
		// Returns every stored user with no filter. An empty table gives an empty list, never
		// null.
		ArrayList<User> users = new ArrayList<User>();
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_USER, null);
		// rawQuery's cursor starts before the first row. moveToFirst is false on an empty result,
		// so the do-while is skipped and no column is read from an invalid position.
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					User user = new User();
					// run_id, the rowid alias, becomes the User's id, and no other reader in this
					// class copies it. getColumnIndex returns -1 for a name not in the result, and
					// reading index -1 fails, so every name here must match the CREATE statement
					// exactly.
					user.setId(cur.getInt(cur.getColumnIndex("run_id")));
					user.setVipId(cur.getInt(cur.getColumnIndex("vip_id")));
					user.setNickname(cur.getString(cur.getColumnIndex("name")));
					user.setAge(cur.getInt(cur.getColumnIndex("age")));
					user.setBirthday(cur.getString(cur
							.getColumnIndex("birthday")));
					user.setGender(cur.getString(cur.getColumnIndex("gender")));
					// height and weight are declared integer but read with getString, so a stored
					// 170 comes back as the text "170".
					user.setHeight(cur.getString(cur.getColumnIndex("height")));
					user.setWeight(cur.getString(cur.getColumnIndex("weight")));
					user.setStrPhone(cur.getString(cur.getColumnIndex("phone")));
					user.setStrFacePath(cur.getString(cur
							.getColumnIndex("imageuri")));
					users.add(user);
				} while (cur.moveToNext());
			}
			// Closing after the loop releases the cursor once every row has been copied into the
			// list.
			cur.close();
		}
		return users;
	}

	/**
	 * 获取科学跑的所有行程数据信息
	 * 
	 * @return
	 */
	public ArrayList<TreadMillRecord> getTreadMillRecord() {
		// Returns every treadmill session of every user, unfiltered. run_id is not read back, so
		// the records carry no database id, and updates must find them again by vip_id and
		// save_date.
		ArrayList<TreadMillRecord> runRecords = new ArrayList<TreadMillRecord>();
		Cursor cur = db.rawQuery("select * from " + TABLE_NAME_TREADMILLRECORD,
				null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					TreadMillRecord runRecord = new TreadMillRecord();
					// Each column is fetched by name, so the column order in the table does not
					// matter. Only the names must match the CREATE TABLE text.
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setRunDeviceType(cur.getInt((cur.getColumnIndex("run_device_type"))));
					runRecord.setRunDeviceId(cur.getInt(cur.getColumnIndex("run_device_id")));
					runRecord.setRunLocalId(cur.getInt(cur.getColumnIndex("run_local_id")));
					runRecord.setVipLocalIndex(cur.getInt(cur.getColumnIndex("vip_local_index")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setRunDistance(cur.getFloat((cur.getColumnIndex("run_distance"))));
					runRecord.setRunSeconds(cur.getFloat((cur.getColumnIndex("run_seconds"))));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setRunHeartRate(cur.getInt((cur.getColumnIndex("run_heart_rate"))));
					runRecord.setAvgSpeed(cur.getFloat((cur.getColumnIndex("avg_speed"))));
					runRecord.setMaxSpeed(cur.getFloat((cur.getColumnIndex("max_speed"))));
					runRecord.setMaxSlope(cur.getInt((cur.getColumnIndex("max_slope"))));
					runRecord.setCoachId(cur.getInt((cur.getColumnIndex("coach_id"))));
					runRecord.setPlanId((cur.getInt(cur.getColumnIndex("plan_id"))));
					runRecord.setRunStage(cur.getInt(cur.getColumnIndex("run_stage")));
					runRecord.setPatternId(cur.getInt((cur.getColumnIndex("pattern_id"))));
					runRecord.setRemarkId(cur.getInt(cur.getColumnIndex("remark_id")));
					runRecord.setRunProcedure(cur.getString(cur.getColumnIndex("run_procedure")));
					runRecord.setSaveDate(cur.getString((cur.getColumnIndex("save_date"))));
					// is_upload comes back as the stored text, so callers compare strings, not
					// booleans.
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					runRecords.add(runRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecords;
	}

	/**
	 * 获取计步的所有行程数据信息
	 * 
	 * @return
	 */
	public ArrayList<PedometerRecord> getPedometerRecord() {
		// Returns all pedometer rows for all users, in whatever order SQLite scans them, since no
		// ORDER BY is given. An empty table yields an empty list.
		ArrayList<PedometerRecord> runRecords = new ArrayList<PedometerRecord>();
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_PEDOMETERRECORD, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					PedometerRecord runRecord = new PedometerRecord();
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setStepNum(cur.getInt(cur.getColumnIndex("step_num")));
					runRecord.setRunDistance(cur.getFloat((cur.getColumnIndex("run_distance"))));
					runRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setAvgSpeed(cur.getFloat((cur.getColumnIndex("avg_speed"))));
					runRecord.setMaxSpeed(cur.getFloat((cur.getColumnIndex("max_speed"))));
					runRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					// run_goalstep is the last column added to the pedometer table, and it is read
					// back as an int like step_num.
					runRecord.setRunGoalStep(cur.getInt(cur.getColumnIndex("run_goalstep")));
					runRecords.add(runRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecords;
	}

	/**
	 * 获取定频的所有行程数据信息
	 * 
	 * @param userid是用户id
	 * @param isUpload
	 *            为true时只查询未上传的记录
	 * @return
	 */
	public ArrayList<SupineRecord> getSupineRecord(int userid, boolean isUpload) {
		// With isUpload true, the query keeps only rows whose is_upload text is exactly 'false'.
		// With isUpload false, every supine row of the user comes back, uploaded or not.
		ArrayList<SupineRecord> runRecords = new ArrayList<SupineRecord>();
		String sql = "";
		// For userid 12 and isUpload true, the statement becomes: select * from supinerecord where
		// vip_id = 12 and is_upload = 'false'. userid is an int, so the concatenated part is
		// always a plain integer literal.
		if (isUpload) {
			sql = "select * from " + TABLE_NAME_SUPINERECORD
					+ " where vip_id = " + userid + " and is_upload = 'false'";
		} else {
			sql = "select * from " + TABLE_NAME_SUPINERECORD
					+ " where vip_id = " + userid;

		}

		// The statement has no ? placeholders, so no bind arguments are passed.
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					SupineRecord runRecord = new SupineRecord();
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setSupineTimes(cur.getInt(cur.getColumnIndex("supine_times")));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setShareTimes(cur.getInt((cur.getColumnIndex("share_times"))));
					runRecord.setRunSpeed(cur.getFloat((cur.getColumnIndex("run_speed"))));
					runRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					runRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					runRecord.setTargetCount(cur.getInt(cur.getColumnIndex("target_count")));
					// supine_type feeds setModelType and supine_group feeds setCurGroup, matching
					// how insert(SupineRecord) wrote them.
					runRecord.setModelType(cur.getInt(cur.getColumnIndex("supine_type")));
					runRecord.setIsFinish(cur.getInt(cur.getColumnIndex("is_finish")));
					runRecord.setCurGroup(cur.getInt(cur.getColumnIndex("supine_group")));
					runRecord.setTargetGroup(cur.getInt(cur.getColumnIndex("target_group")));
					runRecords.add(runRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecords;
	}

	/**
	 * @param userid是用户id
	 * @param startdate 开始时间（不含）
	 * @param enddate 结束时间（含）
	 * @return 该时间段内的定频记录集合
	 **/

	public ArrayList<SupineRecord> getWeekCountNumber(int userid,
			String startdate, String enddate) {
		// Returns the user's supine sessions whose start_time is after startdate and at or before
		// enddate. The lower bound is open and the upper bound closed, so a session starting
		// exactly at startdate is left out and one starting exactly at enddate is kept.
		ArrayList<SupineRecord> weekRecords = new ArrayList<SupineRecord>();
		String sql = "";

		// DATETIME normalises both sides to the form YYYY-MM-DD HH:MM:SS before comparing, so the
		// order is chronological rather than plain text. A start_time or bound that DATETIME
		// cannot parse becomes NULL, and a comparison with NULL is never true, so such rows are
		// dropped without an error.
		sql = "select * from " + TABLE_NAME_SUPINERECORD
				+ " WHERE vip_id = " + userid
				+ " and DATETIME(start_time) > DATETIME(?) AND "
				+ "DATETIME(start_time) <= DATETIME(?)";

		// String.valueOf turns a null bound into the text "null". DATETIME cannot parse that, so a
		// null startdate or enddate gives an empty list instead of an exception.
		Cursor cur = db.rawQuery(sql, new String[] {
				String.valueOf(startdate), String.valueOf(enddate) });
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					// Each row is mapped with the same sixteen columns as in getSupineRecord, so
					// the week list carries complete records, group and finish fields included.
					SupineRecord weekRecord = new SupineRecord();
					weekRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					weekRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					weekRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					weekRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					weekRecord.setSupineTimes(cur.getInt(cur.getColumnIndex("supine_times")));
					weekRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					weekRecord.setShareTimes(cur.getInt((cur.getColumnIndex("share_times"))));
					weekRecord.setRunSpeed(cur.getFloat((cur.getColumnIndex("run_speed"))));
					weekRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					weekRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					weekRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					weekRecord.setTargetCount(cur.getInt(cur.getColumnIndex("target_count")));
					weekRecord.setModelType(cur.getInt(cur.getColumnIndex("supine_type")));
					weekRecord.setIsFinish(cur.getInt(cur.getColumnIndex("is_finish")));
					weekRecord.setCurGroup(cur.getInt(cur.getColumnIndex("supine_group")));
					weekRecord.setTargetGroup(cur.getInt(cur.getColumnIndex("target_group")));
					weekRecords.add(weekRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		// The list is empty when nothing falls in the range. It is never null.
		return weekRecords;
	}

	// 查询开始时间包含指定日期的定频记录
	public ArrayList<SupineRecord> getDayCountNumber(int userid, String day) {
		// Matches by substring: day is wrapped as %day%, so any start_time that contains that text
		// is returned. Passing the date part exactly as start_time writes it selects that day's
		// sessions. A shorter fragment matches every start_time containing it anywhere.
		ArrayList<SupineRecord> dayRecords = new ArrayList<SupineRecord>();
		String sql = "";

		sql = "select * from " + TABLE_NAME_SUPINERECORD
				+ " where vip_id = " + userid + " and start_time like ?";

		// day is bound as an argument, so quotes inside it are matched literally. LIKE still
		// treats % and _ inside day as wildcards and ignores ASCII letter case. A null day becomes
		// the pattern "%null%" through string concatenation.
		Cursor cur = db.rawQuery(sql, new String[] { "%" + day + "%" });
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					SupineRecord dayRecord = new SupineRecord();
					dayRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					dayRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					dayRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					dayRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					dayRecord.setSupineTimes(cur.getInt(cur.getColumnIndex("supine_times")));
					dayRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					dayRecord.setShareTimes(cur.getInt((cur.getColumnIndex("share_times"))));
					dayRecord.setRunSpeed(cur.getFloat((cur.getColumnIndex("run_speed"))));
					dayRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					dayRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					dayRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					dayRecord.setTargetCount(cur.getInt(cur.getColumnIndex("target_count")));
					dayRecord.setModelType(cur.getInt(cur.getColumnIndex("supine_type")));
					dayRecord.setIsFinish(cur.getInt(cur.getColumnIndex("is_finish")));
					dayRecord.setCurGroup(cur.getInt(cur.getColumnIndex("supine_group")));
					dayRecord.setTargetGroup(cur.getInt(cur.getColumnIndex("target_group")));
					dayRecords.add(dayRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		return dayRecords;
	}

	/**
	 * 用户ID获取相关信息
	 * 
	 * @return
	 */
	public User getUserByID(int userid) {
		// The id is wrapped in double quotes. SQLite reads a double-quoted token that names no
		// column as a string literal, and vip_id's integer affinity then converts it, so vip_id =
		// "5" matches the row whose vip_id is 5.
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_USER + " where vip_id = " + '"'
						+ userid + '"', null);
		// A new User is returned even when nothing matches. Callers get an object with default
		// fields rather than null and must inspect it to tell whether the user exists.
		User user = new User();
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					// Each matching row overwrites the same object, so with duplicate vip_id rows
					// the returned values are those of the last row scanned. run_id is not copied
					// here.
					user.setVipId(cur.getInt(cur.getColumnIndex("vip_id")));
					user.setNickname(cur.getString(cur.getColumnIndex("name")));
					user.setAge(cur.getInt(cur.getColumnIndex("age")));
					user.setBirthday(cur.getString(cur
							.getColumnIndex("birthday")));
					user.setGender(cur.getString(cur.getColumnIndex("gender")));
					user.setHeight(cur.getString(cur.getColumnIndex("height")));
					user.setWeight(cur.getString(cur.getColumnIndex("weight")));
					user.setStrPhone(cur.getString(cur.getColumnIndex("phone")));
					user.setStrFacePath(cur.getString(cur
							.getColumnIndex("imageuri")));
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return user;
	}

	/**
	 * 用户ID获取科学跑相关信息
	 * 
	 * @return
	 */
	public TreadMillRecord getTreadMillRecordByID(int userid) {
		// Returns one object even though a user may have many treadmill sessions. Each row
		// overwrites the previous values, so the result holds the last row SQLite scans, and with
		// no match it stays as freshly constructed.
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_TREADMILLRECORD + " where vip_id = "
						+ '"' + userid + '"', null);
		TreadMillRecord runRecord = new TreadMillRecord();
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					// Same column-to-setter mapping as getTreadMillRecord, applied to a single
					// object reused on every iteration.
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setRunDeviceType(cur.getInt((cur.getColumnIndex("run_device_type"))));
					runRecord.setRunDeviceId(cur.getInt(cur.getColumnIndex("run_device_id")));
					runRecord.setRunLocalId(cur.getInt(cur.getColumnIndex("run_local_id")));
					runRecord.setVipLocalIndex(cur.getInt(cur.getColumnIndex("vip_local_index")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setRunDistance(cur.getFloat((cur.getColumnIndex("run_distance"))));
					runRecord.setRunSeconds(cur.getFloat((cur.getColumnIndex("run_seconds"))));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setRunHeartRate(cur.getInt((cur.getColumnIndex("run_heart_rate"))));
					runRecord.setAvgSpeed(cur.getFloat((cur.getColumnIndex("avg_speed"))));
					runRecord.setMaxSpeed(cur.getFloat((cur.getColumnIndex("max_speed"))));
					runRecord.setMaxSlope(cur.getInt((cur.getColumnIndex("max_slope"))));
					runRecord.setCoachId(cur.getInt((cur.getColumnIndex("coach_id"))));
					runRecord.setPlanId((cur.getInt(cur.getColumnIndex("plan_id"))));
					runRecord.setRunStage(cur.getInt(cur.getColumnIndex("run_stage")));
					runRecord.setPatternId(cur.getInt((cur.getColumnIndex("pattern_id"))));
					runRecord.setRemarkId(cur.getInt(cur.getColumnIndex("remark_id")));
					runRecord.setRunProcedure(cur.getString(cur.getColumnIndex("run_procedure")));
					runRecord.setSaveDate(cur.getString((cur.getColumnIndex("save_date"))));
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecord;
	}

	/**
	 * 用户ID获取计步相关信息
	 * 
	 * @return
	 */
	public PedometerRecord getPedometerRecordByID(int userid) {
		// The double-quoted id is read as a string literal and compared numerically through
		// vip_id's affinity. An unknown user still yields a non-null PedometerRecord with its
		// initial field values.
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_PEDOMETERRECORD + " where vip_id = "
						+ '"' + userid + '"', null);
		PedometerRecord runRecord  = new PedometerRecord ();
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					// Every pedometer session of the user passes through this one object, so what
					// the caller sees is the last scanned session, not a total.
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setStepNum(cur.getInt(cur.getColumnIndex("step_num")));
					runRecord.setRunDistance(cur.getFloat((cur.getColumnIndex("run_distance"))));
					runRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setAvgSpeed(cur.getFloat((cur.getColumnIndex("avg_speed"))));
					runRecord.setMaxSpeed(cur.getFloat((cur.getColumnIndex("max_speed"))));
					runRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					runRecord.setRunGoalStep(cur.getInt(cur.getColumnIndex("run_goalstep")));
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecord;
	}

	/**
	 * 用户ID获取定频相关信息
	 * 
	 * @return
	 */
	public SupineRecord getSupineRecordByID(int userid) {
		// Looks up supine sessions by the quoted id, matched the same way as in getUserByID. The
		// result is one object that ends up holding the last row scanned.
		Cursor cur = db.rawQuery(
				"select * from " + TABLE_NAME_SUPINERECORD + " where vip_id = "
						+ '"' + userid + '"', null);
		SupineRecord runRecord = new SupineRecord();
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					// Fills twelve fields, the columns from vip_id through target_count. The
					// record's remaining fields keep the values a new SupineRecord starts with.
					runRecord.setVipId(cur.getInt((cur.getColumnIndex("vip_id"))));
					runRecord.setDeviceId(cur.getInt(cur.getColumnIndex("device_id")));
					runRecord.setStartTime(cur.getString(cur.getColumnIndex("start_time")));
					runRecord.setStopTime(cur.getString(cur.getColumnIndex("stop_time")));
					runRecord.setSupineTimes(cur.getInt(cur.getColumnIndex("supine_times")));
					runRecord.setRunCalorie(cur.getFloat((cur.getColumnIndex("run_calorie"))));
					runRecord.setShareTimes(cur.getInt((cur.getColumnIndex("share_times"))));
					runRecord.setRunSpeed(cur.getFloat((cur.getColumnIndex("run_speed"))));
					runRecord.setRunTime(cur.getInt((cur.getColumnIndex("run_time"))));
					runRecord.setUpLoadDate(cur.getString((cur.getColumnIndex("upload_date"))));
					runRecord.setIsUpLoad(cur.getString(cur.getColumnIndex("is_upload")));
					runRecord.setTargetCount(cur.getInt(cur.getColumnIndex("target_count")));
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecord;
	}

	/**
	 * 获取训练表中的训练规则
	 * 
	 * @return
	 */
	public ArrayList<TrainingRecord> getTrainingRecordByCountAndWeekDay(int count, int week, int day) {

		// Finds the seeded plan rows for one test count, week and day. The inner select keeps rows
		// with firstTestCountmin <= count, and the outer one adds firstTestCountmax >= count plus
		// exact week and day, so both range bounds are inclusive.
		ArrayList<TrainingRecord> runRecords = new ArrayList<TrainingRecord>();
		// The values are quoted as text, but the compared columns have INTEGER affinity, so SQLite
		// converts '15' to 15 and compares numerically; as plain text, '9' would sort after '10'.
		// The literal table name equals the value of TABLE_NAME_TRAININGRECORD.
		Cursor cur = db.rawQuery(
				"select * from (select * from "
						+ "trainingrecord where firstTestCountmin<=" + "'"
						+ count + "') where firstTestCountmax>=" + "'" + count
						+ "' " + " and weeks=" + "'" + week + "'"
						+ " and days=" + "'" + day + "'", null);
		if (cur != null) {

			// For count 15, week 1 and day 2, the 11-20 range applies and five rows come back:
			// groups 1 to 5 with numbers "9", "12", "9", "9" and the sentence asking for as many
			// as possible, at least 10. A count below every range seeded for a week, such as 5 in
			// week 3, returns an empty list.
			if (cur.moveToFirst()) {
				do {
					TrainingRecord trainingRecord = new TrainingRecord();
					trainingRecord.setDays(cur.getInt(cur.getColumnIndex("days")));
					trainingRecord.setGroups(cur.getInt(cur.getColumnIndex("groups")));
					trainingRecord.setFirstTestCountmin(cur.getInt(cur.getColumnIndex("firstTestCountmin")));
					trainingRecord.setFirstTestCountmax(cur.getInt(cur.getColumnIndex("firstTestCountmax")));
					trainingRecord.setWeeks(cur.getInt(cur.getColumnIndex("weeks")));
					// numbers is a text column, so integer targets come back as strings like "9",
					// while the last group's value is a sentence. Callers cannot parse every entry
					// as a number.
					trainingRecord.setNumbers(cur.getString(cur.getColumnIndex("numbers")));

					runRecords.add(trainingRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return runRecords;
	}

	/**
	 * 删除科学跑项的所有信息
	 * 
	 * @param userid
	 * @return
	 **/

	public boolean deleteTreadmillRecord(int userid) {

		// Removes every treadmill session of the user. execSQL reports no row count, so true only
		// means no exception was thrown; a user with no sessions still gives true.
		boolean result = true;
		String sql = "delete from " + TABLE_NAME_TREADMILLRECORD
				+ " where vip_id = " + userid;
		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			result = false;
			ex.printStackTrace();

		}
		return result;
	}

	/**
	 * 删除计步项的所有信息
	 * 
	 * @param userid
	 * @return
	 **/

	public boolean deletePedometerRecord(int userid) {

		// Deletes all pedometer sessions for the user id. The result is false only when execSQL
		// throws, for example on a read-only handle, and the exception is printed rather than
		// rethrown.
		boolean result = true;
		String sql = "delete from " + TABLE_NAME_PEDOMETERRECORD
				+ " where vip_id = " + userid;
		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			result = false;
			ex.printStackTrace();

		}
		return result;
	}

	/**
	 * 删除定频项的所有信息
	 * 
	 * @param userid
	 * @return
	 **/

	public boolean deleteSupineRecord(int userid) {

		// Deletes all supine sessions of the user. Zero matching rows still counts as success, and
		// failures are turned into false after the stack trace is printed.
		boolean result = true;
		String sql = "delete from " + TABLE_NAME_SUPINERECORD
				+ " where vip_id = " + userid;
		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			result = false;
			ex.printStackTrace();

		}
		return result;
	}

	/**
	 * 插入用户与运动时间
	 */

	public boolean insertUseridAndLastSportTime(SupineRecord supineRecord) {
		// Appends a row pairing a user id with a last-exercise time value taken from a
		// SupineRecord. The table has no key, so calling it twice for one user stores two rows,
		// and getUseridAndLastSportTime then returns both.
		ContentValues values = new ContentValues();
		values.put("userId", supineRecord.getUserId());
		values.put("lastSportTimes", supineRecord.getLastSportTimes());
		// The table has only an implicit rowid, which starts at 1, so any successful insert gives
		// a positive value and -1 signals failure.
		long row = db.insert(TABLE_NAME_USER_LASTTIMERECORDs, null, values);
		if (row > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 查询用户与运动时间
	 * 
	 * @return
	 */
	public ArrayList<SupineRecord> getUseridAndLastSportTime(int userId) {
		// Returns one SupineRecord per stored row for the user, carrying only userId and
		// lastSportTimes; other fields keep their initial values. An unknown user gives an empty
		// list.
		ArrayList<SupineRecord> userIdAndLastSportTime = new ArrayList<SupineRecord>();
		String sql = "select * from " + TABLE_NAME_USER_LASTTIMERECORDs
				+ " where userId=" + userId;
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					SupineRecord supineRecord = new SupineRecord();
					supineRecord.setUserId(cur.getInt(cur
							.getColumnIndex("userId")));

					// lastSportTimes is declared with the type name long, which SQLite's affinity
					// rules map to NUMERIC, so a whole number stored there comes back unchanged
					// through getLong.
					supineRecord.setLastSportTimes(cur.getLong(cur
							.getColumnIndex("lastSportTimes")));
					userIdAndLastSportTime.add(supineRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return userIdAndLastSportTime;

	}

	/**
	 * Changes lastSportTimes on every row of the user and leaves userId alone. It returns false
	 * when the user has no row yet, so insert-or-update logic must call
	 * insertUseridAndLastSportTime in that case.
	 */
	public boolean updateUseridAndLastSportTime(int userId,
			SupineRecord supineRecord) {
		ContentValues values = new ContentValues();
		values.put("lastSportTimes", supineRecord.getLastSportTimes());
		String[] whereArgs = { userId + "" };
		String whereClause = "userId = ?";
		int row = db.update(TABLE_NAME_USER_LASTTIMERECORDs, values,
				whereClause, whereArgs);
		return row > 0;
	}

	/**
	 * 插入跟练师参数
	 */

	public boolean insertCoachParameters(TrainingRecord trainRecord) {
		// Stores one user's coach state: eight values taken from a TrainingRecord. Like the
		// last-time table, it has no key, so a second insert for the same userId adds another row.
		ContentValues values = new ContentValues();
		values.put("userId", trainRecord.getUserId());
		values.put("isCoachFirst", trainRecord.getIsCoachFirst());
		values.put("coachWeeks", trainRecord.getCoachWeeks());
		values.put("coachDays", trainRecord.getCoachDays());
		values.put("testWeekDate", trainRecord.getTestWeekDate());
		values.put("testDate", trainRecord.getTestDate());
		values.put("coachSumNumber", trainRecord.getCoachSumNumber());
		values.put("isTest", trainRecord.getIsTest());
		// True for any positive rowid. False for the -1 that insert returns on failure.
		long row = db.insert(TABLE_NAME_COACH_PARAMETERS, null, values);
		if (row > 0) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * 更新跟练师参数
	 */
	public boolean updateCoachParameters(int userId, TrainingRecord trainRecord) {
		// Updates seven columns but not userId, which serves only as the filter. If the user has
		// several coach rows, all of them change together.
		ContentValues values = new ContentValues();
		values.put("isCoachFirst", trainRecord.getIsCoachFirst());
		values.put("coachWeeks", trainRecord.getCoachWeeks());
		values.put("coachDays", trainRecord.getCoachDays());
		values.put("testWeekDate", trainRecord.getTestWeekDate());
		values.put("testDate", trainRecord.getTestDate());
		values.put("coachSumNumber", trainRecord.getCoachSumNumber());
		values.put("isTest", trainRecord.getIsTest());
		String[] whereArgs = { userId + "" };
		String whereClause = "userId = ?";
		int row = db.update(TABLE_NAME_COACH_PARAMETERS, values, whereClause,
				whereArgs);
		// False when the user has no coach row yet. Nothing is inserted in that case.
		return row > 0;
	}

	/*
	 * 查询教练数据
	 */

	public ArrayList<TrainingRecord> getCoachParameters(int userId) {
		// Reads the user's coach rows back as TrainingRecords. testWeekDate and testDate use
		// getLong because their declared type long gives NUMERIC affinity, which keeps whole
		// values as integers. An empty list means no coach row was stored for this user.
		ArrayList<TrainingRecord> coachParameters = new ArrayList<TrainingRecord>();
		String sql = "select * from " + TABLE_NAME_COACH_PARAMETERS
				+ " where userId=" + userId;
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					TrainingRecord trainingRecord = new TrainingRecord();
					trainingRecord.setUserId(cur.getInt(cur
							.getColumnIndex("userId")));
					trainingRecord.setIsCoachFirst(cur.getInt(cur
							.getColumnIndex("isCoachFirst")));
					trainingRecord.setCoachWeeks(cur.getInt(cur
							.getColumnIndex("coachWeeks")));
					trainingRecord.setCoachDays(cur.getInt(cur
							.getColumnIndex("coachDays")));
					trainingRecord.setTestWeekDate(cur.getLong(cur
							.getColumnIndex("testWeekDate")));
					trainingRecord.setTestDate(cur.getLong(cur
							.getColumnIndex("testDate")));
					trainingRecord.setCoachSumNumber(cur.getInt(cur
							.getColumnIndex("coachSumNumber")));
					trainingRecord
							.setIsTest(cur.getInt(cur.getColumnIndex("isTest")));
					coachParameters.add(trainingRecord);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return coachParameters;
	}

	// 创建数据库帮助类

	private class DBHelper extends SQLiteOpenHelper {

		/**
		 * Passes the fixed file name, version 1 and a null cursor factory, which selects the
		 * default cursors. When the file is opened, SQLiteOpenHelper compares the stored version
		 * with DATABASE_VERSION to choose between onCreate and onUpgrade. As an inner class, the
		 * helper reads the outer manager's table-name fields.
		 */
		public DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * SQLiteOpenHelper calls this only when the database file is created, inside one
		 * transaction, so a failing statement rolls back the whole setup, seed rows included.
		 * Edits to these statements reach only fresh installs unless DATABASE_VERSION is raised
		 * and onUpgrade carries the change.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// run_id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid.
			// varchar contains CHAR and so gets TEXT affinity, while height and weight get INTEGER
			// affinity.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_USER
					+ " (run_id integer PRIMARY KEY, vip_id integer, name varchar, age integer, birthday varchar, "
					+ " gender varchar, height integer, weight integer, phone varchar, "
					+ " imageuri varchar);");

			// AUTOINCREMENT ids are never reused, even after deletePedometerRecord clears a user's
			// rows. float columns get REAL affinity and varchar columns TEXT affinity.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_PEDOMETERRECORD
					+ " (run_id integer PRIMARY KEY AUTOINCREMENT, vip_id integer,device_id integer,"
					+ " start_time varchar, stop_time varchar, step_num integer, "
					+ " run_distance float, "
					+ "run_time integer, run_calorie float, avg_speed float, max_speed float, upload_date varchar, is_upload varchar, run_goalstep integer);");
			// Twenty-three columns: run_id plus the twenty-two that insert(TreadMillRecord) and
			// updateTreadMillRecord write.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_TREADMILLRECORD
					+ " (run_id integer PRIMARY KEY AUTOINCREMENT, vip_id integer, run_device_type integer, run_device_id integer,"
					+ " run_local_id integer, vip_local_index integer, start_time varchar, stop_time varchar, run_distance float,"
					+ " run_seconds float, run_calorie float, run_heart_rate integer, avg_speed float, max_speed float, max_slope integer, "
					+ " coach_id integer, plan_id integer, run_stage integer, pattern_id integer, remark_id integer,"
					+ "run_procedure varchar, save_date varchar, is_upload varchar);");
			// run_id plus the sixteen columns written by the supine insert and both supine
			// updates. Some commas have no following space, which SQL accepts.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_SUPINERECORD
					+ " (run_id integer PRIMARY KEY AUTOINCREMENT, vip_id integer,device_id integer,"
					+ " start_time varchar, stop_time varchar, supine_times integer,"
					+ " run_calorie float, share_times integer, "
					+ "run_speed float, run_time integer, upload_date varchar, is_upload varchar,target_count integer,supine_type integer,"
					+ "is_finish integer,supine_group integer,target_group integer);");

			// No primary key: rows are told apart only by their combination of values. numbers is
			// text so it can hold both plain counts and the last group's sentence.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_TRAININGRECORD
					+ " (firstTestCountmin integer,"
					+ "firstTestCountmax integer,weeks integer,days integer,groups integer,numbers text);");
			// long is not one of SQLite's storage class names. Under the affinity rules it yields
			// NUMERIC, which stores whole values as integers.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_COACH_PARAMETERS
					+ " (userId integer,"
					+ "isCoachFirst integer,coachWeeks integer,coachDays integer,testWeekDate long,testDate long,coachSumNumber integer,isTest integer);");
			// A two-column table keyed by nothing. The insert, update and read methods all address
			// it through userId.
			db.execSQL("CREATE TABLE "
					+ TABLE_NAME_USER_LASTTIMERECORDs
					+ " (userId integer,"
					+ "lastSportTimes long);");
			// Seeding runs inside the same onCreate transaction, so the rule table ends up either
			// fully filled or not created at all.
			insertTrainingRecord(db);

		}

		/**
		 * Fills the rule table that getTrainingRecordByCountAndWeekDay reads. Each block of rows
		 * covers one test-count range for one week and day, with one row per group; the last group
		 * in each block holds a sentence asking for as many as possible with a minimum.
		 */
		private void insertTrainingRecord(SQLiteDatabase db) {
			// Row (0,10,1,1,1,3) means test counts 0 to 10, week 1, day 1, group 1, target 3. The
			// integer 3 is stored as the text "3" because numbers has TEXT affinity.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,1,1,3)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,1,2,4)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,1,3,3)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,1,4,4)");
			// Quoted text goes into numbers unchanged. It reads "as many as possible, at least 5"
			// and is the final group of this block.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,1,5,'尽可能多(最少5)')");

			// Second range of week 1, day 1: counts 11 to 20 ask for 9, 9, 6 and 6, then at least
			// 8 in the open group.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,1,1,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,1,2,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,1,3,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,1,4,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,1,5,'尽可能多(最少8)')");

			// Third range of week 1, day 1: counts 21 to 120. Weeks 1 and 2 both use the ranges
			// 0-10, 11-20 and 21-120.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,1,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,1,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,1,3,10)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,1,4,10)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,1,5,'尽可能多(最少14)')");

			// Week 1, day 2 repeats the three ranges with higher targets. For counts 0 to 10 the
			// groups ask 5, 6, 3 and 5, then at least 6.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,2,1,5)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,2,2,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,2,3,3)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,2,4,5)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,2,5,'尽可能多(最少6)')");

			// Counts 11 to 20 on week 1, day 2 give 9, 12, 9 and 9, then at least 10, the rows
			// used in the lookup example above.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,2,1,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,2,2,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,2,3,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,2,4,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,2,5,'尽可能多(最少10)')");

			// Top range for week 1, day 2: 15, 18, 15 and 15, then at least 18.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,2,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,2,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,2,3,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,2,4,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,2,5,'尽可能多(最少18)')");

			// Week 1, day 3 for counts 0 to 10: 6, 7, 6 and 6, then at least 8.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,3,1,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,3,2,7)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,3,3,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,3,4,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,1,3,5,'尽可能多(最少8)')");

			// Week 1, day 3, counts 11 to 20: 12, 15, 11 and 11, then at least 15.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,3,1,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,3,2,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,3,3,11)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,3,4,11)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,1,3,5,'尽可能多(最少15)')");

			// Week 1, day 3, counts 21 to 120: 17, 22, 14 and 14, then at least 20.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,3,1,17)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,3,2,22)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,3,3,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,3,4,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,1,3,5,'尽可能多(最少20)')");

			// Week 2 begins with the same ranges as week 1 and higher targets. Counts 0 to 10 on
			// day 1 ask 6, 9, 6 and 6, then at least 5.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,1,1,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,1,2,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,1,3,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,1,4,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,1,5,'尽可能多(最少5)')");

			// Week 2, day 1, counts 11 to 20: 14, 17, 12 and 12, then at least 17.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,1,1,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,1,2,17)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,1,3,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,1,4,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,1,5,'尽可能多(最少17)')");

			// Week 2, day 1, counts 21 to 120: 21, 21, 15 and 15, then at least 22.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,1,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,1,2,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,1,3,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,1,4,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,1,5,'尽可能多(最少22)')");

			// Week 2, day 2 for counts 0 to 10: 7, 9, 6 and 6, then at least 11.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,2,1,7)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,2,2,9)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,2,3,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,2,4,6)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,2,5,'尽可能多(最少11)')");

			// Week 2, day 2, counts 11 to 20: 15, 18, 14 and 14, then at least 20.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,2,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,2,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,2,3,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,2,4,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,2,5,'尽可能多(最少20)')");

			// Week 2, day 2, counts 21 to 120: 21, 24, 18 and 18, then at least 26.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,2,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,2,2,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,2,3,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,2,4,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,2,5,'尽可能多(最少26)')");

			// Week 2, day 3, counts 0 to 10: 8, 12, 8 and 8, then at least 12.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,3,1,8)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,3,2,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,3,3,8)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,3,4,8)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(0,10,2,3,5,'尽可能多(最少12)')");

			// Week 2, day 3, counts 11 to 20: 18, 20, 15 and 15, then at least 23.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,3,1,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,3,2,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,3,3,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,3,4,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(11,20,2,3,5,'尽可能多(最少23)')");

			// Highest range of week 2, day 3: 24, 25, 21 and 21, then at least 30.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,3,1,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,3,2,25)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,3,3,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,3,4,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,120,2,3,5,'尽可能多(最少30)')");

			// From week 3 the ranges change to 21-30, 31-40 and 40-150. Counts below 21 match no
			// row in weeks 3 and 4, and the lookup returns an empty list.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,1,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,1,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,1,3,11)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,1,4,11)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,1,5,'尽可能多(最少14)')");

			// Week 3, day 1, counts 31 to 40: 18, 25, 19 and 19, then at least 25.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,1,1,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,1,2,25)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,1,3,19)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,1,4,19)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,1,5,'尽可能多(最少25)')");

			// Week 3, day 1, counts 40 to 150: 21, 27, 21 and 21, then at least 30.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,1,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,1,2,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,1,3,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,1,4,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,1,5,'尽可能多(最少30)')");

			// Week 3, day 2, counts 21 to 30: 15, 18, 12 and 12, then at least 14.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,2,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,2,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,2,3,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,2,4,12)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,2,5,'尽可能多(最少14)')");

			// Week 3, day 2, counts 31 to 40: 21, 28, 21 and 21, then at least 25.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,2,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,2,2,28)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,2,3,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,2,4,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,2,5,'尽可能多(最少25)')");

			// Week 3, day 2, counts 40 to 150: 30, 38, 23 and 23, then at least 38.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,2,1,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,2,2,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,2,3,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,2,4,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,2,5,'尽可能多(最少38)')");

			// Week 3, day 3, counts 21 to 30: 17, 20, 14 and 14, then at least 20.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,3,1,17)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,3,2,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,3,3,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,3,4,14)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,3,3,5,'尽可能多(最少20)')");

			// Week 3, day 3, counts 31 to 40: 24, 32, 23 and 23, then at least 32.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,3,1,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,3,2,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,3,3,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,3,4,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,3,3,5,'尽可能多(最少32)')");

			// Week 3, day 3, counts 40 to 150: 33, 42, 30 and 30, then at least 45.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,3,1,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,3,2,42)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,3,3,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,3,4,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,3,3,5,'尽可能多(最少45)')");

			// Week 4 keeps the week 3 ranges. The 21-30 block on day 1 asks 18, 21, 17 and 15,
			// then at least 24.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,1,1,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,1,2,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,1,3,17)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,1,4,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,1,5,'尽可能多(最少24)')");

			// Week 4, day 1, counts 31 to 40: 27, 33, 24 and 24, then at least 38.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,1,1,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,1,2,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,1,3,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,1,4,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,1,5,'尽可能多(最少38)')");

			// Week 4, day 1, counts 40 to 150: 32, 38, 32 and 32, then at least 48.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,1,1,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,1,2,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,1,3,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,1,4,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,1,5,'尽可能多(最少48)')");

			// Week 4, day 2, counts 21 to 30: 21, 24, 18 and 18, then at least 27.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,2,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,2,2,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,2,3,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,2,4,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,2,5,'尽可能多(最少27)')");

			// Week 4, day 2, counts 31 to 40: 30, 38, 30 and 30, then at least 42.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,2,1,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,2,2,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,2,3,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,2,4,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,2,5,'尽可能多(最少42)')");

			// Week 4, day 2, counts 40 to 150: 38, 45, 38 and 38, then at least 54.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,2,1,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,2,2,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,2,3,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,2,4,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,2,5,'尽可能多(最少54)')");

			// Week 4, day 3, counts 21 to 30: 24, 27, 20 and 20, then at least 30.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,3,1,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,3,2,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,3,3,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,3,4,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(21,30,4,3,5,'尽可能多(最少30)')");

			// Week 4, day 3, counts 31 to 40: 35, 42, 35 and 35, then at least 50.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,3,1,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,3,2,42)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,3,3,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,3,4,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(31,40,4,3,5,'尽可能多(最少50)')");

			// Week 4, day 3, counts 40 to 150: 45, 50, 45 and 45, then at least 60.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,3,1,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,3,2,50)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,3,3,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,3,4,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(40,150,4,3,5,'尽可能多(最少60)')");

			// Week 5 moves to the ranges 41-50, 51-60 and 60-160. Day 1 still has five groups: for
			// 41 to 50 they are 26, 30, 23 and 23, then at least 30.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,1,1,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,1,2,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,1,3,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,1,4,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,1,5,'尽可能多(最少30)')");

			// Week 5, day 1, counts 51 to 60: 42, 52, 38 and 33, then at least 52.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,1,1,42)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,1,2,52)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,1,3,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,1,4,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,1,5,'尽可能多(最少52)')");

			// Week 5, day 1, counts 60 to 160: 54, 60, 45 and 36, then at least 60.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,1,1,54)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,1,2,60)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,1,3,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,1,4,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,1,5,'尽可能多(最少60)')");

			// Week 5, day 2 uses eight groups, seven fixed targets and a final open one, so a
			// lookup for this day returns eight rows per matching range. For 41 to 50 the targets
			// are 15, 15, 20, 20, 15, 15 and 15.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,1,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,2,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,3,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,4,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,5,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,6,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,7,15)");
			// Group 8 closes the 41-50 block with "as many as possible, at least 38".
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,2,8,'尽可能多(最少38)')");

			// Week 5, day 2, counts 51 to 60: 27, 27, 30, 30, 21, 21 and 24, then at least 60 in
			// group 8.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,1,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,2,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,3,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,4,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,5,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,6,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,7,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,2,8,'尽可能多(最少60)')");

			// Week 5, day 2, counts 60 to 160: 30, 30, 36, 36, 27, 27 and 33, then at least 70.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,1,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,2,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,3,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,4,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,5,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,6,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,7,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,2,8,'尽可能多(最少70)')");

			// Week 5, day 3 also has eight groups. For 41 to 50: 18, 18, 22, 22, 18, 18 and 15,
			// then at least 45.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,1,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,2,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,3,22)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,4,22)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,5,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,6,18)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,7,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(41,50,5,3,8,'尽可能多(最少45)')");

			// Week 5, day 3, counts 51 to 60: 26, 26, 30, 30, 26, 26 and 30, then at least 67.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,1,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,2,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,3,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,4,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,5,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,6,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,7,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(51,60,5,3,8,'尽可能多(最少67)')");

			// Week 5, day 3, counts 60 to 160: 30, 30, 36, 36, 30, 30 and 40, then at least 75.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,1,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,2,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,3,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,4,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,5,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,6,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,7,40)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(60,160,5,3,8,'尽可能多(最少75)')");

			// Week 6 uses the ranges 75-90, 91-110 and 110-200, and day 1 returns to five groups.
			// For 75 to 90 they are 38, 45, 30 and 22, then at least 60.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,1,1,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,1,2,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,1,3,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,1,4,22)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,1,5,'尽可能多(最少60)')");

			// Week 6, day 1, counts 91 to 110: 60, 75, 38 and 35, then at least 75.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,1,1,60)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,1,2,75)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,1,3,38)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,1,4,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,1,5,'尽可能多(最少75)')");

			// Week 6, day 1, counts 110 to 200: 70, 85, 52 and 45, then at least 85.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,1,1,70)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,1,2,85)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,1,3,52)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,1,4,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,1,5,'尽可能多(最少85)')");

			// Week 6, days 2 and 3 have nine groups each, eight targets plus the final open group.
			// For 75 to 90 on day 2 the targets are 21, 21, 23, 23, 21, 21, 15 and 15.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,1,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,2,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,3,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,4,23)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,5,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,6,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,7,15)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,8,15)");
			// Group 9 is the open group for this block: as many as possible, at least 66.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,2,9,'尽可能多(最少66)')");

			// Week 6, day 2, counts 91 to 110: 30, 30, 35, 35, 30, 30, 27 and 27, then at least
			// 80.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,1,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,2,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,3,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,4,35)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,5,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,6,30)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,7,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,8,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,2,9,'尽可能多(最少80)')");

			// Week 6, day 2, counts 110 to 200: 33, 33, 45, 45, 36, 36, 32 and 32, then at least
			// 90.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,1,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,2,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,3,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,4,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,5,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,6,36)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,7,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,8,32)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,2,9,'尽可能多(最少90)')");

			// Week 6, day 3, counts 75 to 90: 20, 20, 26, 26, 24, 24, 21 and 21, then at least 75.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,1,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,2,20)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,3,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,4,26)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,5,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,6,24)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,7,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,8,21)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(75,90,6,3,9,'尽可能多(最少75)')");

			// Week 6, day 3, counts 91 to 110: 33, 33, 45, 45, 34, 34, 27 and 27, then at least
			// 90.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,1,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,2,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,3,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,4,45)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,5,34)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,6,34)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,7,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,8,27)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(91,110,6,3,9,'尽可能多(最少90)')");

			// Final block, week 6, day 3, counts 110 to 200: 39, 39, 50, 50, 39, 39, 33 and 33.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,1,39)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,2,39)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,3,50)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,4,50)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,5,39)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,6,39)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,7,33)");
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,8,33)");
			// Last seeded row: counts 110 to 200, week 6, day 3, group 9, at least 105. The seed
			// covers weeks 1 to 6 and days 1 to 3, so any other week or day value finds no rows.
			db.execSQL("insert into "
					+ TABLE_NAME_TRAININGRECORD
					+ "(firstTestCountmin,firstTestCountmax,weeks, days, groups, numbers) values(110,200,6,3,9,'尽可能多(最少105)')");
		}

		/**
		 * The body is empty. With DATABASE_VERSION at 1 this is not called on a fresh install, and
		 * a raised version would leave the existing tables and rows as they are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

	}
}
