/*
 * Serializable record of one treadmill run: runId, vipId, device and local identifiers, start and
 * stop text, distance, duration, calories, heart rate, speeds and slope, references to a coach,
 * plan, stage, pattern and remark, a procedure string and upload state. Every field is private
 * with a plain getter and setter that store values unchecked, and with no constructor or
 * initialisers each starts at 0, 0.0 or null.
 */
package com.talmefen.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields; adding, removing or
 * retyping any of them stops instances serialized earlier from loading.
 */
@SuppressLint("SimpleDateFormat") 
public class TreadMillRecord implements Serializable {
	/**
	 * runId and runLocalId are separate ints; nothing here keeps them in step.
	 */
	private int runId;
	private int vipId;
	private int runDeviceId;
	private int runLocalId;
	private int runDeviceType;
	private int vipLocalIndex;
	/**
	 * Start and stop are Strings, not dates, so ordering or durations need parsing by the caller;
	 * runSeconds is stored on its own rather than derived from them.
	 */
	private String startTime;
	private String stopTime;
	private float runDistance;
	private float runSeconds;
	private float runCalorie;
	private int runHeartRate;
	private float avgSpeed;
	private float maxSpeed;
	private int maxSlope;
	/**
	 * coachId through remarkId are plain ints defaulting to 0; the class looks nothing up with
	 * them, so 0 cannot be told apart from an unset reference.
	 */
	private int coachId;
	private int planId;
	private int runStage;
	private int patternId;
	private int remarkId;
	/**
	 * One opaque String; this class neither parses nor validates its contents.
	 */
	private String runProcedure;
	private String saveDate;
	/**
	 * A String, so an unset record holds null rather than false.
	 */
	private String isUpLoad;
	
	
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
	public int getRunDeviceId() {
		return runDeviceId;
	}
	public void setRunDeviceId(int runDeviceId) {
		this.runDeviceId = runDeviceId;
	}
	public int getRunLocalId() {
		return runLocalId;
	}
	public void setRunLocalId(int runLocalId) {
		this.runLocalId = runLocalId;
	}
	public int getRunDeviceType() {
		return runDeviceType;
	}
	public void setRunDeviceType(int runDeviceType) {
		this.runDeviceType = runDeviceType;
	}
	public int getVipLocalIndex() {
		return vipLocalIndex;
	}
	public void setVipLocalIndex(int vipLocalIndex) {
		this.vipLocalIndex = vipLocalIndex;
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
	public float getRunDistance() {
		return runDistance;
	}
	public void setRunDistance(float runDistance) {
		this.runDistance = runDistance;
	}
	public float getRunSeconds() {
		return runSeconds;
	}
	public void setRunSeconds(float runSeconds) {
		this.runSeconds = runSeconds;
	}
	public float getRunCalorie() {
		return runCalorie;
	}
	public void setRunCalorie(float runCalorie) {
		this.runCalorie = runCalorie;
	}
	public int getRunHeartRate() {
		return runHeartRate;
	}
	public void setRunHeartRate(int runHeartRate) {
		this.runHeartRate = runHeartRate;
	}
	public float getAvgSpeed() {
		return avgSpeed;
	}
	public void setAvgSpeed(float avgSpeed) {
		this.avgSpeed = avgSpeed;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public int getMaxSlope() {
		return maxSlope;
	}
	public void setMaxSlope(int maxSlope) {
		this.maxSlope = maxSlope;
	}
	public int getCoachId() {
		return coachId;
	}
	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}
	public int getPlanId() {
		return planId;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public int getRunStage() {
		return runStage;
	}
	public void setRunStage(int runStage) {
		this.runStage = runStage;
	}
	public int getPatternId() {
		return patternId;
	}
	public void setPatternId(int patternId) {
		this.patternId = patternId;
	}
	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
	public String getRunProcedure() {
		return runProcedure;
	}
	public void setRunProcedure(String runProcedure) {
		this.runProcedure = runProcedure;
	}
	public String getSaveDate() {
		return saveDate;
	}
	public void setSaveDate(String saveDate) {
		this.saveDate = saveDate;
	}
	public String getIsUpLoad() {
		return isUpLoad;
	}
	public void setIsUpLoad(String isUpLoad) {
		this.isUpLoad = isUpLoad;
	}
	
	
	
	
	
}
