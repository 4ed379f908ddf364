package com.talmefen.pedometer;

/**
 * 计步器共享状态
 */
public class Config {
	/** 本次行走已有计步：StepService在一次行走的第一步置为true，Pedometer.setTimeValue据此累计运动时间 */
	public static boolean shakeflag = false;
	/** Pedometer.UpdateUI扣除、MUpdateUI加回的缓存步数；没有地方写入，保持0 */
	public static int CacheCount = 0;
	/** StepService当前计到的步数 */
	public static int stepValue = 0;
}
