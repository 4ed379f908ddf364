/*
 * Serializable state for one supine exercise session: identifiers, start and stop text, counts,
 * targets, screen size and several progress flags, all behind plain accessors that store values
 * unchecked. The face-detection countdown calls getCountStopFinish, setCountStopFinish and
 * isNormal on MyApp.curSupineRecord, so on that record those values change while a session runs.
 */
package com.talmefen.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one shifts whenever fields change, including the
 * fields declared further down among the methods.
 */
@SuppressLint("SimpleDateFormat") 
public class SupineRecord implements Serializable {
	private int runId;
	private int userId;
	private int vipId;
	private int deviceId;
	
	private String startTime;
	private String stopTime;
	private int supineTimes;
	private float runCalorie;
	private int shareTimes;
	private float runSpeed;
	private int runTime;//完成用时
	private String upLoadDate;
	private String isUpLoad;
	private int targetCount;//实际目标次数
	private int targetGroup;//实际目标组数
	private int dayTargetCount;//动作目标次数
	/**
	 * Stored as an opaque String; the class neither parses nor validates it.
	 */
	private String datTimeCount;
	private int curCount;//当前次数
	private int curGroup;//当前组数
	private boolean isAuto= false;
	/**
	 * Screen width and height are plain values set by callers and 0 until set; nothing here reads
	 * the display.
	 */
	private int screenWidth ;
	private int screenHeight ;
	/**
	 * When this record is MyApp.curSupineRecord, each countdown tick writes its running count here
	 * and the finish handler treats 5 or more as a completed stop; a 0 written from elsewhere
	 * mid-countdown stays 0 for the rest of that countdown.
	 */
	private int countStopFinish;
	private int supineType;
	private boolean isUploadSuccess;
	/**
	 * An int flag rather than a boolean, starting at 0.
	 */
	private int isFinish=0;
	
	private int textColor=0;
	private boolean isRefressFinish=false;
	
	public int getCurGroup() {
		return curGroup;
	}
	public void setCurGroup(int curGroup) {
		this.curGroup = curGroup;
	}
	public int getCurCount() {
		return curCount;
	}
	public void setCurCount(int curCount) {
		this.curCount = curCount;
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
	public int getSupineTimes() {
		return supineTimes;
	}
	public void setSupineTimes(int supineTimes) {
		this.supineTimes = supineTimes;
	}
	public float getRunCalorie() {
		return runCalorie;
	}
	public void setRunCalorie(float runCalorie) {
		this.runCalorie = runCalorie;
	}
	public int getShareTimes() {
		return shareTimes;
	}
	public void setShareTimes(int shareTimes) {
		this.shareTimes = shareTimes;
	}
	public float getRunSpeed() {
		return runSpeed;
	}
	public void setRunSpeed(float runSpeed) {
		this.runSpeed = runSpeed;
	}
	public int getRunTime() {
		return runTime;
	}
	public void setRunTime(int runTime) {
		this.runTime = runTime;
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
	public int getTargetCount() {
		return targetCount;
	}
	public void setTargetCount(int targetCount) {
		this.targetCount = targetCount;
	}
	public int getTargetGroup() {
		return targetGroup;
	}
	public void setTargetGroup(int targetGroup) {
		this.targetGroup = targetGroup;
	}
	public boolean isAuto() {
		return isAuto;
	}
	public void setAuto(boolean isAuto) {
		this.isAuto = isAuto;
	}
	
	/**
	 * These fields sit among the methods but are still initialised when an instance is created:
	 * modelType 1, isCoachFirst true, isNormal false.
	 */
	private int modelType=1;//运动制定模式
	private boolean isCoachFirst=true;//是否首次编排教练课程
	/**
	 * When this record is MyApp.curSupineRecord, a true value makes the countdown's finish handler
	 * cancel its timer whatever the count.
	 */
	private boolean isNormal= false;

	public int getModelType() {
		return modelType;
	}
	public void setModelType(int modelType) {
		this.modelType = modelType;
	}
	public boolean isCoachFirst() {
		return isCoachFirst;
	}
	public void setCoachFirst(boolean isCoachFirst) {
		this.isCoachFirst = isCoachFirst;
	}
	public boolean isNormal() {
		return isNormal;
	}
	public void setNormal(boolean isNormal) {
		this.isNormal = isNormal;
	}
	public int getDayTargetCount() {
		return dayTargetCount;
	}
	public void setDayTargetCount(int dayTargetCount) {
		this.dayTargetCount = dayTargetCount;
	}
	public String getDatTimeCount() {
		return datTimeCount;
	}
	public void setDatTimeCount(String datTimeCount) {
		this.datTimeCount = datTimeCount;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getScreenWidth() {
		return screenWidth;
	}
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}
	
	/**
	 * A long that starts at 0; the class sets no unit and changes it only through
	 * setLastSportTimes.
	 */
	private long lastSportTimes=0;
	public long getLastSportTimes() {
		return lastSportTimes;
	}
	public void setLastSportTimes(long lastSportTimes) {
		this.lastSportTimes = lastSportTimes;
	}
	public int getCountStopFinish() {
		return countStopFinish;
	}
	public void setCountStopFinish(int countStopFinish) {
		this.countStopFinish = countStopFinish;
	}
	public boolean isUploadSuccess() {
		return isUploadSuccess;
	}
	public void setUploadSuccess(boolean isUploadSuccess) {
		this.isUploadSuccess = isUploadSuccess;
	}
	public int getIsFinish() {
		return isFinish;
	}
	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}
	public int getSupineType() {
		return supineType;
	}
	public void setSupineType(int supineType) {
		this.supineType = supineType;
	}
	public int getTextColor() {
		return textColor;
	}
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	public boolean isRefressFinish() {
		return isRefressFinish;
	}
	public void setRefressFinish(boolean isRefressFinish) {
		this.isRefressFinish = isRefressFinish;
	}
	
	
	
	
	
}
