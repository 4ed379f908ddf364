/*
 * Supplies a current date. It prefers the device clock when the year is plausible, and otherwise
 * reads a web server's Date header on a background thread. Each accepted time is saved through
 * SharePreferenceUtil, so the constructor starts the next run from it. sysDate holds the latest
 * accepted time and getCurDate returns it at once. After a fetch starts, the caller gets the
 * previous value and a later call sees the fetched one.
 */
package com.talmefen.util;

import com.talmefen.MyApp;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 用来获取服务器时间，防止本地修改系统时间
 */
public class TimeUtil {
	private static TimeUtil timeUtil = null;
	/**
	 * Shared between the caller thread and the fetch thread; volatile makes each write visible to
	 * the other.
	 */
	private volatile boolean isOk = false;
	private volatile int _iConnNum = 0;
	// 定义日期时间格式xx-xx-xx xx:xx:xx
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * 获取的系统时间
	 */
	public volatile Date sysDate;

	private TimeUtil() {
		long curTime = System.currentTimeMillis();
		// Only a stored 0 selects the device clock here, since an unset key yields the nonzero
		// default.
		if (SharePreferenceUtil.getInstance(MyApp.getInstance()).getCurTimeMill() == 0) {
			sysDate = new Date(curTime);
		} else {
			sysDate = new Date(SharePreferenceUtil.getInstance(MyApp.getInstance()).getCurTimeMill());
		}
	}

	public static TimeUtil getInstance() {
		if (timeUtil == null)
			timeUtil = new TimeUtil();
		return timeUtil;
	}

	/**
	 * 获取系统时间
	 * 
	 * @return 当前时间
	 */
	public Date getCurDate() {
		// 先初始化是否获取成功和尝试次数
		isOk = false;
		// Resetting the flags lets each call start a fresh fetch of up to three attempts.
		_iConnNum = 0;
		// 检测系统时间是否正确
		if (Calendar.getInstance().get(Calendar.YEAR) > 2013) {
			// 如果大于2013认为是正确的，将系统时间作为当前时间
			setCurTime(System.currentTimeMillis());
			isOk = true;
		} else {
			// Returns before the fetch finishes, so the sysDate returned below is still the
			// earlier value.
			getNetDate();
		}
		return sysDate;
	}

	/**
	 * 返回当前的字符串时间
	 * 
	 * @return 返回类似2014-07-05 08:45:49的字符串
	 */
	public String getCurDateStr() {
		return format.format(getCurDate());
	}

	/**
	 * 返回当前的字符串时间
	 * 
	 * @return 返回类似20140411202020的字符串
	 */
	public String getCurDateStr2() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(getCurDate());
	}

	private void getNetDate() {

		Thread TimeThread = new Thread(new Runnable() {
			@Override
			public void run() {

				// After three failed connects, each followed by a 2 s sleep, the loop stops with
				// _iConnNum at 3 and sysDate unchanged.
				while (!isOk && _iConnNum < 3) {
					URL url;
					URLConnection uc;
					try {
						url = new URL("http://www.bjtime.cn");
						uc = url.openConnection();
						uc.connect();
					} catch (IOException e) {
						isOk = false;
						_iConnNum++;
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						continue;
					}
					// getDate gives the Date header in milliseconds since the epoch, or 0 when the
					// header is absent.
					long ld = uc.getDate(); // 读取网站日期时间
					setCurTime(ld);
					isOk = true;

				}

			}

		});
		TimeThread.start();

	}

	/**
	 * Saving first means a later constructor starts from the same time that sysDate now holds.
	 */
	private void setCurTime(long timeMill) {
		SharePreferenceUtil.getInstance(MyApp.getInstance())
				.setCurTimeMill(timeMill);
		sysDate = new Date(timeMill);

	}

	/**
	 * Both strings must be in yyyy-MM-dd HH:mm:ss form, and a parse failure returns 0. For
	 * example, 08:00:00 to 08:01:30 on the same day gives 90000 ms, or 90 s. Integer division
	 * truncates, so 1999 ms gives 1, and a stop time before the start time gives a negative
	 * result.
	 */
	public long getRunSeconds(String startTime, String stopTime) {

		long returnTime = 0;

		SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			Date date = sDate.parse(startTime);

			Date date1 = sDate.parse(stopTime);
			long beginTime = date.getTime();
			long endTime = date1.getTime();
			long sub = endTime - beginTime;

			returnTime = sub / 1000;

		} catch (ParseException e) {
			e.printStackTrace();

		}

		return returnTime;
	}

}
