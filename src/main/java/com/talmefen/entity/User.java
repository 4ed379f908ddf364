/*
 * Serializable profile record for a user; the current user is held on MyApp and edited in place by
 * screens. Birthday, gender, height and weight are kept as strings exactly as entered and are
 * never parsed here. deviceId and update have setters but no getters.
 */
package com.talmefen.entity;

import java.io.Serializable;

public class User implements Serializable {
	private int id;
	private int vipId;
	private int deviceId;
	private int age;
	private String nickname;//昵称
	private String birthday;//生日
	private String gender;//性别
	private String height;//身高
	private String weight;//体重
	/**
	 * The profile screen's declaration text is stored in this field.
	 */
	private String strEmail;//宣言
	private String strPhone;//手机号
	private String strPaswd;//密码
	/**
	 * EsUserInfoEditActivity replaces a null, empty or missing path with a saved blank image
	 * before uploading.
	 */
	private String strFacePath;//头像路径
	private String update;//是否已更新到服务器 1/0

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getVipId() {
		return vipId;
	}
	public void setVipId(int vipId) {
		this.vipId = vipId;
	}
	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getStrEmail() {
		return strEmail;
	}
	public void setStrEmail(String strEmail) {
		this.strEmail = strEmail;
	}
	public String getStrPhone() {
		return strPhone;
	}
	public void setStrPhone(String strPhone) {
		this.strPhone = strPhone;
	}
	public String getStrPaswd() {
		return strPaswd;
	}
	public void setStrPaswd(String strPaswd) {
		this.strPaswd = strPaswd;
	}
	public String getStrFacePath() {
		return strFacePath;
	}
	public void setStrFacePath(String strFacePath) {
		this.strFacePath = strFacePath;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
}
