/*
 * Serializable holder for one pedometer session's values, written and read through plain accessors
 * with no checks. A new instance has id 1 and vipId -1; the other numbers start at 0, strings at
 * null and flags at false.
 */
package com.talmefen.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized instances fail to load.
 */
@SuppressLint("SimpleDateFormat") 
public class PedometerRecord implements Serializable {
	private int id ;	
	private int localIndex;
	private int runId;
	/**
	 * Starts at -1 rather than 0 until setVipId is called.
	 */
	private int vipId = -1;
	private int deviceId;
	
	private float avgSpeed;//平均速度
	private String startTime;//开始时间
	private String stopTime;//结束时间
	private int stepNum;//步数
	private float runDistance;//距离
	private float runCalorie;//卡路里
	private int runTime;//时间
	private float maxSpeed;//最大速度
	private String upLoadDate;//上传日期
	/**
	 * Held as a String, not a boolean, and null until setIsUpLoad is called.
	 */
	private String isUpLoad;
	private int runGoalStep;//目标步数
	/**
	 * Has no getter or setter here, so only serialization carries it.
	 */
	private boolean _isLogin = false;
	private boolean isChanged;
	
	
	
	/**
	 * Every new record reports id 1 until setId is called, so ids differ only if the caller
	 * assigns them.
	 */
	public PedometerRecord(){
		this.id=1;
		
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLocalIndex() {
		return localIndex;
	}
	public void setLocalIndex(int localIndex) {
		this.localIndex = localIndex;
	}
	public int getRunId() {
		return runId;
	}
	public void setRunId(int runId) {
		this.runId = runId;
	}
	public int getVipId() {
		return vipId;
	}
	public void setVipId(int vipId) {
		this.vipId = vipId;
	}
	public int getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}
	public float getAvgSpeed() {
		return avgSpeed;
	}
	public void setAvgSpeed(float avgSpeed) {
		this.avgSpeed = avgSpeed;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStopTime() {
		return stopTime;
	}
	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}
	public int getStepNum() {
		return stepNum;
	}
	public void setStepNum(int stepNum) {
		this.stepNum = stepNum;
	}
	public float getRunDistance() {
		return runDistance;
	}
	public void setRunDistance(float runDistance) {
		this.runDistance = runDistance;
	}
	public float getRunCalorie() {
		return runCalorie;
	}
	public void setRunCalorie(float runCalorie) {
		this.runCalorie = runCalorie;
	}
	public int getRunTime() {
		return runTime;
	}
	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public String getUpLoadDate() {
		return upLoadDate;
	}
	public void setUpLoadDate(String upLoadDate) {
		this.upLoadDate = upLoadDate;
	}
	public String getIsUpLoad() {
		return isUpLoad;
	}
	public void setIsUpLoad(String isUpLoad) {
		this.isUpLoad = isUpLoad;
	}
	public int getRunGoalStep() {
		return runGoalStep;
	}
	public void setRunGoalStep(int runGoalStep) {
		this.runGoalStep = runGoalStep;
	}
	/**
	 * Starts false and changes only through setChanged; nothing here sets it when other fields
	 * change.
	 */
	public boolean isChanged() {
		return isChanged;
	}
	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}
	
	
	
	
	
}
