package com.utils.format;

public class Valid {

	// 两个字符串内容相同时为 true（null 只与 null 相同）
	public static boolean sameStr(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
