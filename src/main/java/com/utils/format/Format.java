/*
 * Rounds numbers to a DecimalFormat pattern, two decimals by default, and returns either a Double
 * or Float or plain text. It also reorders the fields of a fixed-width timestamp string into a new
 * layout.
 */
package com.utils.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Format {
	
	// return 保留两位 Double
	public static Double db(Double val, String format) {return Double.valueOf(new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(val));}
	/**
	 * Root-locale symbols keep the decimal point a "." so valueOf can parse the text back. For
	 * example, 3.14159 gives "3.14" and then 3.14.
	 */
	public static Double db(Double val) {return db(val, "#0.00");}
	
	// return 保留两位 Float
	public static Float fl(Float val, String format) {return Float.valueOf(new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(val));}
	public static Float fl(Float val) {return fl(val, "#0.00");}

	// 把 yyyy MM dd HH mm ss 替换为日期字符串中对应的部分
	public static String date(String dataStr,String format) {
		// Fields become group references. The input must then be four digits, five two-digit
		// groups and single separators. For example, "1234-56-78 90:12:34" with "yyyy/MM/dd" gives
		// "1234/56/78". Input that does not match comes back unchanged.
		format = format.replace("yyyy","$1").replace("MM","$2").replace("dd","$3").replace("HH","$4")
				.replace("mm","$5").replace("ss","$6");
		return dataStr.replaceAll("^([0-9]{4}).([0-9]{2}).([0-9]{2}).([0-9]{2}).([0-9]{2}).([0-9]{2})$", format);
	}
	
	// return String
	public static String dbStr(Double val, String format) {return new DecimalFormat(format).format(val);}
	/**
	 * Unlike db, dbStr uses the default locale's symbols, so the decimal separator follows the JVM
	 * locale.
	 */
	public static String dbStr(Double val) {return dbStr(val, "#0.00");}
}
