/*
 * Recursive-descent reader over one string, with a single cursor pos shared by every method. Most
 * steps begin with skip to pass whitespace. readObject and readArray call readValue, which
 * recurses back into them for nested containers. Callers run readObject or readArray and then end,
 * which rejects anything but whitespace after the closing bracket. Each failure is a JSONException
 * carrying the cursor position and the whole text.
 */
package com.utils.json;

/**
 * Reads JSON text into JSONObject and JSONArray. Unquoted text up to the next , : ] or } is taken
 * trimmed: true, false, null and numbers as such, anything else as a string. A whole number is an
 * Integer, or a Long when too big for int; any other number is a Double.
 */
final class JSONParser {

	/**
	 * Matched against the whole bare word. A leading +, a leading zero as in 01, or a trailing dot
	 * as in 1. does not match, so such text is kept as a string.
	 */
	private static final String NUMBER = "-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?";
	/**
	 * Paired by position with ESCAPED: the letter after a backslash at index i here yields the
	 * character at index i there, e.g. n at index 5 gives a line feed.
	 */
	private static final String ESCAPES = "\"\\/bfnrt";
	private static final String ESCAPED = "\"\\/\b\f\n\r\t";
	private final String text;
	private int pos = 0;

	JSONParser(String text) {
		this.text = text;
	}

	void readObject(JSONObject target) throws JSONException {
		expect('{');
		if (skip() == '}') {
			pos++;
			return;
		}
		do {
			// Keys may be unquoted. A bare key runs to the next , : ] or } and is trimmed, so {a b
			// : 1} gets the key "a b".
			String key = skip() == '"' ? readString() : readBare();
			expect(':');
			target.put(key, readValue());
		} while (more('}'));
	}

	void readArray(JSONArray target) throws JSONException {
		expect('[');
		if (skip() == ']') {
			pos++;
			return;
		}
		do {
			target.put(readValue());
		} while (more(']'));
	}

	// 只允许后面还有空白
	void end() throws JSONException {
		if (skip() != 0) {
			throw error("text after the end");
		}
	}

	private Object readValue() throws JSONException {
		char c = skip();
		if (c == '{') {
			JSONObject obj = new JSONObject();
			readObject(obj);
			return obj;
		} else if (c == '[') {
			JSONArray arr = new JSONArray();
			readArray(arr);
			return arr;
		} else if (c == '"') {
			return readString();
		}
		String word = readBare();
		if ("true".equals(word) || "false".equals(word)) {
			return Boolean.valueOf(word);
		} else if ("null".equals(word)) {
			return null;
		} else if (word.matches(NUMBER)) {
			try {
				// Long.parseLong fails on any fraction or exponent and on whole numbers beyond the
				// long range, and those become Double. For example, 12345678901 parses as a long,
				// changes under the int cast and so stays a Long, while 1.5 becomes a Double.
				long whole = Long.parseLong(word);
				return whole == (int) whole ? (Object) Integer.valueOf((int) whole) : (Object) Long.valueOf(whole);
			} catch (NumberFormatException e) {
				return Double.valueOf(word);
			}
		}
		return word;
	}

	private String readBare() throws JSONException {
		int start = pos;
		// A bare word stops only at , : ] or }, not at whitespace or quotes. So "first name "
		// becomes "first name" after trim, and text with no closing bracket is consumed to the
		// end.
		while (pos < text.length() && ",:]}".indexOf(text.charAt(pos)) < 0) {
			pos++;
		}
		String word = text.substring(start, pos).trim();
		if (word.isEmpty()) {
			throw error("missing value");
		}
		return word;
	}

	private String readString() throws JSONException {
		pos++; // 开头的引号
		StringBuilder out = new StringBuilder();
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == '"') {
				return out.toString();
			} else if (c != '\\') {
				out.append(c);
			} else if (pos < text.length() && ESCAPES.indexOf(text.charAt(pos)) >= 0) {
				out.append(ESCAPED.charAt(ESCAPES.indexOf(text.charAt(pos++))));
			} else if (text.length() >= pos + 5 && text.substring(pos, pos + 5).matches("u[0-9a-fA-F]{4}")) {
				out.append((char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16));
				pos += 5;
			} else {
				throw error("bad escape");
			}
		}
		throw error("unterminated string");
	}

	// 逗号：后面还有一项；close：结束
	private boolean more(char close) throws JSONException {
		char c = skip();
		// The cursor moves before the check, so an error position points one past the offending
		// character.
		pos++;
		if (c == ',') {
			return true;
		} else if (c != close) {
			throw error("expected , or " + close);
		}
		return false;
	}

	private void expect(char c) throws JSONException {
		if (skip() != c) {
			throw error("expected " + c);
		}
		pos++;
	}

	// 跳过空白，返回下一个字符，文本结束时为 0
	private char skip() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	private JSONException error(String message) {
		return new JSONException(message + " at " + pos + " in " + text);
	}
}
