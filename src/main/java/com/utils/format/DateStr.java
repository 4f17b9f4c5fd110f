/*
 * Converts between Date and text with SimpleDateFormat patterns, shifts dates by whole days, and
 * renders how long ago a date was as a short Chinese "ago" label. dateToStr and strToDate return
 * null for null or space-only input. Each call builds its own formatter, which uses the default
 * locale and time zone.
 */
package com.utils.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateStr {

	public static String dateToStr(Date date, String format) {
		if (DateStr.isEmpty(date) || DateStr.isEmpty(format)) { return null; }
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(date);
	}
	
	public static final String PNYYYYMMDDHHMMSSSSS = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final String PNYYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
	public static final String PNYYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
	public static final String PNYYYYMMDDHH = "yyyy-MM-dd HH";
	public static final String PNYYYYMMDD = "yyyy-MM-dd";
	public static final String PNHHMMSS = "HH:mm:ss";
	public static final String PNHHMM = "HH:mm";
	
	public static String dateToStrDD(Date date) {
		return dateToStr(date, PNYYYYMMDD);
	}
	
	public static String dateToStrSS(Date date) {
		return dateToStr(date, PNYYYYMMDDHHMMSS);
	}
	
	public static String dateToStrSSS(Date date) {
		return dateToStr(date, PNYYYYMMDDHHMMSSSSS);
	}

	public static Date strToDate(String str, String format) {
		if(DateStr.isEmpty(str) || DateStr.isEmpty(format)){ return null; }
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		try {
			// A parse failure is printed and turned into null. DateFormat.parse may stop before
			// the end of the text, so trailing characters do not by themselves cause a failure.
			return formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Date dateGapDays(Date d, int add){
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.add(Calendar.DATE, add);//add为正则+days天，如果为负则-days天
		d=cal.getTime();
		return d;
	}
	
	private static boolean isEmpty(String s) {
		// Only spaces count as blank, so text holding a tab or other whitespace is not empty.
		return s == null ? true : "".equals(s.replaceAll(" +", ""));
	}
	
	private static boolean isEmpty(Date d) {
		return d == null ? true : isEmpty(d.toString());
	}
	
	
	public static String diffTime(Date compareDate) {
	
		long compareTime=compareDate.getTime();
		long nowTime=new Date().getTime();
		
		long diff=nowTime-compareTime;
		// Elapsed time in whole seconds, truncated. A date in the future gives a negative value,
		// which falls into the first branch.
		diff=diff/1000;
		
		String out;
		
		if( diff <= 60 ){ //60秒内
			out = "1分钟前";
		}else if( diff <= 3600 ){ //1小时内
			
			// Partial minutes round up, and 59-plus minutes round to an hour. For 125 s, minute is
			// 2 with remainder 5, giving "3分钟前". For 3599 s, minute is 59, giving "1小时前".
			int minute = (int)(diff/60);
			int second = (int)(diff%60); 
			if(minute==60) {
				out = "1小时前";
			}else if(second==0) {
				out = minute+"分钟前";
			}else if(minute==59) {
				out = "1小时前";
			}else {
				out = (minute+1)+"分钟前";
			}
			
		}else if( diff <= 86400 ){ //1天内
			
			// Same rounding by hours. For 7201 s, hour is 2 with a remainder, giving "3小时前".
			// Anything past 23 hours becomes "1天前".
			int hour = (int)(diff/3600);
			int second = (int)(diff%3600); 
			if(hour==24) {
				out = "1天前";
			}else if(second==0) {
				out = hour+"小时前";
			}else if(hour==23) {
				out = "1天前";
			}else {
				out = (hour+1)+"小时前";
			}
			
		}else if( diff <= 86400*7 ){ //7天内
			
			// Same rounding by days, with anything past 6 days becoming "1周前".
			int day = (int)(diff/86400);
			int second = (int)(diff%86400); 
			if(day==7) {
				out = "1周前";
			}else if(second==0) {
				out = day+"天前";
			}else if(day==6) {
				out = "1周前";
			}else {
				out = (day+1)+"天前";
			}
			
		}else {
			
			// Anything older than seven days falls back to the plain yyyy-MM-dd date.
			out = dateToStr(compareDate,PNYYYYMMDD);
			
		}
		
		return out;
	}

}
