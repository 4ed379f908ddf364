/*
 * Stores and reads app settings and session values in one private SharedPreferences file. Each
 * setter writes a single key and commits it at once, and each getter returns a fixed default when
 * the key is absent. getInstance hands out one shared object built from the context passed on the
 * first call.
 */
package com.talmefen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	private String SHARED_FILE = "Esport";
	/**
	 * Created lazily by getInstance; once set, contexts passed on later calls are ignored.
	 */
	private static SharePreferenceUtil spu = null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharePreferenceUtil(Context context) {
		// MODE_PRIVATE limits the file to this app's own user id.
		sp = context.getSharedPreferences(SHARED_FILE, Context.MODE_PRIVATE);
		editor = this.sp.edit();
	}

	public static SharePreferenceUtil getInstance(Context context) {
		if (spu == null) {
			spu = new SharePreferenceUtil(context);
		}
		return spu;
	}

	public void setImagePath(String imagepath) {
		editor.putString("imagepath", imagepath);
		// commit writes to storage synchronously before returning, instead of in the background.
		editor.commit();
	}

	public String getImagePath() {
		return sp.getString("imagepath", "");
	}

	public void setThisRegion(String address) {
		editor.putString("thisregion", address);
		editor.commit();
	}

	public String getThisRegion() {
		return sp.getString("thisregion", "");
	}

	public void setGoalStep(int goalstep) {
		editor.putInt("goalstep", goalstep);
		editor.commit();
	}

	public int getGoalStep() {
		return sp.getInt("goalstep", 0);
	}
	
	public void setColorIndex(int index){
		editor.putInt("syscolor", index);
		editor.commit();
	}
	
	public int getColorIndex(){
		return sp.getInt("syscolor", 0);
	}

	public void setLocalLoginUserName(String name) {
		editor.putString("name", name);
		editor.commit();
	}

	public String getLocalLoginUserName() {
		// Returns null, not an empty string, when no name is stored; the password getter below
		// does the same.
		return sp.getString("name", null);
	}

	public void setLocalLoginUserPsw(String psw) {
		editor.putString("password", psw);
		editor.commit();
	}

	public String getLocalLoginUserPsw() {
		return sp.getString("password", null);
	}

	public void setUserId(int userId) {
		editor.putInt("usersId", userId);
		editor.commit();
	}

	public int getUserId() {
		return sp.getInt("usersId", 0);
	}

	public void setCurTimeMill(long timeMill) {
		editor.putLong("timeMill", timeMill);
		editor.commit();
	}

	public long getCurTimeMill() {
		// Falls back to a fixed nonzero value when nothing is saved, so 0 comes back only if 0 was
		// stored.
		return sp.getLong("timeMill", 1406108603040L);
	}

}
