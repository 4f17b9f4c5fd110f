/*
 * Exercises Format's rounding to Double and Float, its patterned number text and its reshaping of
 * date strings. One run uses the German locale, whose decimal comma must not change the rounded
 * results.
 */
package com.utils.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FormatTest {

	@Test
	public void roundsNumbers() {
		assertEquals(Double.valueOf(3.14), Format.db(3.14159));
		// 0.125 is exact in binary, so this is a true tie, resolved toward the even digit 2.
		assertEquals(Double.valueOf(0.12), Format.db(0.125)); // HALF_EVEN
		assertEquals(Double.valueOf(3.1), Format.db(3.14159, "#0.0"));
		assertEquals(Float.valueOf(1.24f), Format.fl(1.236f));
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // decimal comma
		try {
			assertEquals(Double.valueOf(3.14), Format.db(3.14159));
			assertEquals(Float.valueOf(1.24f), Format.fl(1.236f));
		} finally {
			// Restoring in finally keeps the German locale from leaking into later tests when an
			// assertion fails.
			Locale.setDefault(before);
		}
	}

	@Test
	public void writesNumbers() {
		assertEquals("1.50", Format.dbStr(1.5));
		assertEquals("1,234.6", Format.dbStr(1234.56, "#,##0.0"));
	}

	@Test
	public void reshapesDateText() {
		assertEquals("2024/03/09 07:05", Format.date("2024-03-09 07:05:03", "yyyy/MM/dd HH:mm"));
		// Date-only input comes back as given rather than reshaped to the slash pattern.
		assertEquals("2024-03-09", Format.date("2024-03-09", "yyyy/MM/dd"));
	}
}
