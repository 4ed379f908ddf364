package com.talmefen.util;

import android.graphics.Bitmap;

import com.talmefen.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

	/**
	 * MD5 加密，返回32位小写十六进制字符串
	 */
	public static String getMD5Str(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 密码加密，服务器保存的也是这个值
	 */
	public static String getMD5Code(String str) {
		return getMD5Str(str);
	}

	/**
	 * 保存图片到应用目录，返回文件路径
	 */
	public static String saveMyBitmap(Bitmap bitmap, String name) {
		if (bitmap == null) {
			return null;
		}
		File file = new File(MyApp.getInstance().getFilesDir(), name + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}
}
