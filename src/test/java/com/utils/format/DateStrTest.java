/*
 * Checks DateStr's formatting, parsing, day shifting and relative-time wording. The checks use one
 * fixed local date and dates built relative to the current clock. at sets milliseconds explicitly,
 * because Calendar.getInstance starts from the current time and set(...) leaves the millisecond
 * field as it was.
 */
package com.utils.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateStrTest {

	private static final Date DATE = at(2024, Calendar.MARCH, 9, 7, 5, 3, 45);

	private static Date at(int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day, hour, minute, second);
		cal.set(Calendar.MILLISECOND, millis);
		return cal.getTime();
	}

	private static Date secondsAgo(long seconds) {
		return new Date(System.currentTimeMillis() - seconds * 1000);
	}

	@Test
	public void writesDates() {
		assertEquals("2024-03-09 07:05", DateStr.dateToStr(DATE, DateStr.PNYYYYMMDDHHMM));
		assertEquals("2024-03-09", DateStr.dateToStrDD(DATE));
		assertEquals("2024-03-09 07:05:03", DateStr.dateToStrSS(DATE));
		assertEquals("2024-03-09 07:05:03.045", DateStr.dateToStrSSS(DATE));
		// A pattern of only spaces yields null rather than text.
		assertNull(DateStr.dateToStr(DATE, "  "));
	}

	@Test
	public void readsDates() {
		assertEquals(DATE, DateStr.strToDate("2024-03-09 07:05:03.045", DateStr.PNYYYYMMDDHHMMSSSSS));
		// Text that does not fit the pattern yields null instead of throwing.
		assertNull(DateStr.strToDate("not a date", DateStr.PNYYYYMMDD));
	}

	@Test
	public void shiftsByDays() {
		Date date = at(2024, Calendar.FEBRUARY, 28, 12, 0, 0, 0);
		// From 28 February 2024, two days forward crosses the leap day 29 February to reach 1
		// March, and -60 days crosses back into the previous year.
		assertEquals("2024-03-01", DateStr.dateToStrDD(DateStr.dateGapDays(date, 2)));
		assertEquals("2023-12-30", DateStr.dateToStrDD(DateStr.dateGapDays(date, -60)));
	}

	@Test
	public void writesRelativeTime() {
		// Partial units round up in these cases: 30 s reads as 1 minute, 125 s as 3 minutes, 9000
		// s (2.5 h) as 3 hours and 216000 s (2.5 days) as 3 days. Ten days back falls back to the
		// plain date.
		assertEquals("1分钟前", DateStr.diffTime(secondsAgo(30)));
		assertEquals("3分钟前", DateStr.diffTime(secondsAgo(125)));
		assertEquals("3小时前", DateStr.diffTime(secondsAgo(9000)));
		assertEquals("3天前", DateStr.diffTime(secondsAgo(216000)));
		Date old = secondsAgo(10 * 86400);
		assertEquals(DateStr.dateToStrDD(old), DateStr.diffTime(old));
	}
}
