/*
 * Checks JSONParser through JSONArray and JSONObject. Every escape and a non-ASCII character
 * round-trip through toString. Number text maps to Integer, Long or Double, and unquoted words
 * become strings. Each malformed input throws JSONException.
 */
package com.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JSONTest {

	@Test
	public void escapesAndNonAsciiRoundTrip() throws JSONException {
		JSONArray arr = new JSONArray("[\"q\\\" b\\\\ s\\/ \\b\\f\\n\\r\\t \\u4e2d 文\"]");
		assertEquals("q\" b\\ s/ \b\f\n\r\t 中 文", arr.getString(0));
		// Re-parsing the written text must give back the same string, so every escape
		// valueToString writes is one readString understands.
		assertEquals(arr.getString(0), new JSONArray(arr.toString()).getString(0));
	}

	@Test
	public void readsNumberKindsNullAndBareText() throws JSONException {
		JSONArray arr = new JSONArray("[1, 12345678901, 1.5, -2e3, true, null, first name ]");
		assertEquals(Integer.valueOf(1), arr.get(0));
		assertEquals(Long.valueOf(12345678901L), arr.get(1));
		assertEquals(Double.valueOf(1.5), arr.get(2));
		// -2e3 is whole in value but has an exponent, so it becomes a Double and prints as
		// -2000.0.
		assertEquals(Double.valueOf(-2000), arr.get(3));
		assertEquals(Boolean.TRUE, arr.get(4));
		assertNull(arr.get(5));
		assertEquals("[1,12345678901,1.5,-2000.0,true,null,\"first name\"]", arr.toString());
		JSONObject obj = new JSONObject("{\"n\":null}");
		assertTrue(obj.has("n"));
		assertEquals("{\"n\":null}", obj.toString());
	}

	@Test
	public void rejectsMalformedText() {
		for (String text : new String[] {"{\"a\":1", "{\"a\" 1}", "[1,]", "[\"abc]", "[\"\\q\"]", "[\"\\u12\"]", "{} x"}) {
			try {
				if (text.startsWith("{")) {
					new JSONObject(text);
				} else {
					new JSONArray(text);
				}
				fail(text);
			} catch (JSONException expected) {
			}
		}
	}
}
