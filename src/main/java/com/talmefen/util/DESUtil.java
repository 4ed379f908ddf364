package com.talmefen.util;

public class DESUtil {

	/**
	 * 登录密码加密，与 Util.getMD5Code 相同
	 */
	public String getMD5Code(String str) {
		return Util.getMD5Code(str);
	}
}
