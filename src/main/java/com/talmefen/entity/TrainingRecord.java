/*
 * Serializable record of a user's training plan and test results: dates kept as longs, week, day
 * and group counters, first-test minimum and maximum counts, coach-course progress and an attached
 * image, each behind plain accessors with no checks. isTest starts at 2; every other field starts
 * at Java's default.
 */
package com.talmefen.entity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.io.Serializable;

@SuppressLint("SimpleDateFormat")
public class TrainingRecord implements Serializable {
	private int userId;
	private long testDate;
	private int weeks;//第几周
	private int days;//天数
	private int groups;//组数
	private int firstTestCountmin;//最少首次运动次数
	private int firstTestCountmax;//最多首次运动次数
	/**
	 * Held as a String, like coachNumber below; this class neither splits nor checks its format,
	 * so callers own the encoding.
	 */
	private String numbers;//所有平时运动总次数
	private String coachNumber;//教练课程当前运动次数
	private int coachGroup;//教练课程当前运动组数
	private int coachSumNumber;
	private int coachWeeks;
	private int coachDays;
	private boolean isCoachAuto= false;
	/**
	 * An int here, not a boolean, starting at 0 until setIsCoachFirst is called.
	 */
	private int isCoachFirst;
	private boolean isCoachMark= false;
	/**
	 * Kept as a long like testDate; no unit or conversion is applied here.
	 */
	private long testWeekDate;
	private int sumGroups;
	
	private int isTest = 2;//0 测试模式，2:运动模式
	/**
	 * android.graphics.Bitmap does not implement Serializable, so default Java serialization of
	 * this record throws NotSerializableException unless this field is null.
	 */
	private Bitmap imageView;

	public int getIsCoachFirst() {
		return isCoachFirst;
	}
	public void setIsCoachFirst(int isCoachFirst) {
		this.isCoachFirst = isCoachFirst;
	}
	public long getTestDate() {
		return testDate;
	}
	public void setTestDate(long testDate) {
		this.testDate = testDate;
	}
	public int getWeeks() {
		return weeks;
	}
	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public int getGroups() {
		return groups;
	}
	public void setGroups(int groups) {
		this.groups = groups;
	}
	public int getFirstTestCountmin() {
		return firstTestCountmin;
	}
	public void setFirstTestCountmin(int firstTestCountmin) {
		this.firstTestCountmin = firstTestCountmin;
	}
	public int getFirstTestCountmax() {
		return firstTestCountmax;
	}
	public void setFirstTestCountmax(int firstTestCountmax) {
		this.firstTestCountmax = firstTestCountmax;
	}
	public String getNumbers() {
		return numbers;
	}
	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}
	public String getCoachNumber() {
		return coachNumber;
	}
	public void setCoachNumber(String coachNumber) {
		this.coachNumber = coachNumber;
	}
	public int getCoachGroup() {
		return coachGroup;
	}
	public void setCoachGroup(int coachGroup) {
		this.coachGroup = coachGroup;
	}
	public int getSumGroups() {
		return sumGroups;
	}
	public void setSumGroups(int sumGroups) {
		this.sumGroups = sumGroups;
	}
	public boolean isCoachAuto() {
		return isCoachAuto;
	}
	public void setCoachAuto(boolean isCoachAuto) {
		this.isCoachAuto = isCoachAuto;
	}
	public int getCoachWeeks() {
		return coachWeeks;
	}
	public void setCoachWeeks(int coachWeeks) {
		this.coachWeeks = coachWeeks;
	}
	public int getCoachDays() {
		return coachDays;
	}
	public void setCoachDays(int coachDays) {
		this.coachDays = coachDays;
	}
	public int getCoachSumNumber() {
		return coachSumNumber;
	}
	public void setCoachSumNumber(int coachSumNumber) {
		this.coachSumNumber = coachSumNumber;
	}
	public boolean isCoachMark() {
		return isCoachMark;
	}
	public void setCoachMark(boolean isCoachMark) {
		this.isCoachMark = isCoachMark;
	}
	public long getTestWeekDate() {
		return testWeekDate;
	}
	public void setTestWeekDate(long testWeekDate) {
		this.testWeekDate = testWeekDate;
	}
	public Bitmap getImageView() {
		return imageView;
	}
	public void setImageView(Bitmap imageView) {
		this.imageView = imageView;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getIsTest() {
		return isTest;
	}
	/**
	 * Stores the value unchecked, so values other than 0 and 2 can be set.
	 */
	public void setIsTest(int isTest) {
		this.isTest = isTest;
	}
	
	
	
}
