/*
 * Keeps one process-wide list of opened activities, so that exit() can finish all of them at once.
 * Activities add themselves in onCreate, and the list is emptied after each exit.
 */
package com.talmefen;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 打开的界面栈，退出应用时全部关闭
 */
public class SysApplication {
	private List<Activity> mList = new LinkedList<Activity>();
	private static SysApplication instance;

	private SysApplication() {
	}

	public synchronized static SysApplication getInstance() {
		if (null == instance) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (!mList.contains(activity)) {
			mList.add(activity);
		}
	}

	public void exit() {
		for (Activity activity : mList) {
			if (activity != null) {
				activity.finish();
			}
		}
		mList.clear();
	}
}
