/*
 * Stores a JSON object as an insertion-ordered map from key to Java value. The map is filled
 * either from a Map, whose nested maps and collections are converted by wrap, or from text by
 * JSONParser. get throws JSONException for an absent key but returns null for a key present with
 * JSON null, so has is the way to tell those two cases apart. valueToString is the writer that
 * JSONArray.toString also uses.
 */
package com.utils.json;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON 对象：键按放入的顺序保存，JSON null 存为 Java null（has 仍为 true）。
 */
public class JSONObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public JSONObject() {
	}

	/**
	 * Entries are copied; a Map value becomes a JSONObject and a Collection value a JSONArray.
	 */
	public JSONObject(Map<?, ?> data) {
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			// String.valueOf turns a null key into "null". Two keys with the same text, such as
			// Integer 1 and "1", end up as one entry holding whichever value the loop reaches
			// last.
			map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
		}
	}

	public JSONObject(String text) throws JSONException {
		JSONParser parser = new JSONParser(text);
		parser.readObject(this);
		parser.end();
	}

	/**
	 * Recurses, so a Map of Lists of Maps becomes JSONObject, JSONArray, JSONObject at every
	 * depth. Other values, null included, pass through unchanged.
	 */
	private static Object wrap(Object value) {
		if (value instanceof Map) {
			return new JSONObject((Map<?, ?>) value);
		}
		if (value instanceof Collection) {
			JSONArray arr = new JSONArray();
			for (Object item : (Collection<?>) value) {
				arr.put(wrap(item));
			}
			return arr;
		}
		return value;
	}

	public Object get(String key) throws JSONException {
		if (!map.containsKey(key)) {
			// The key is quoted with valueToString, so a missing key a"b is reported as
			// JSONObject["a\"b"].
			throw new JSONException("JSONObject[" + valueToString(key) + "] not found.");
		}
		return map.get(key);
	}

	// 值的文本，null 为 "null"
	public String getString(String key) throws JSONException {
		return String.valueOf(get(key));
	}

	public boolean has(String key) {
		return map.containsKey(key);
	}

	public Iterator<String> keys() {
		return map.keySet().iterator();
	}

	public void put(String key, Object value) {
		map.put(key, value);
	}

	public Object remove(String key) {
		return map.remove(key);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			out.append(out.length() > 1 ? "," : "").append(valueToString(entry.getKey()))
					.append(':').append(valueToString(entry.getValue()));
		}
		return out.append('}').toString();
	}

	/**
	 * Numbers, booleans, objects and arrays as their text, null as null; anything else is quoted,
	 * with " and \ and control characters escaped.
	 */
	static String valueToString(Object value) {
		if (value == null || value instanceof Number || value instanceof Boolean
				|| value instanceof JSONObject || value instanceof JSONArray) {
			return String.valueOf(value);
		}
		StringBuilder out = new StringBuilder("\"");
		for (char c : value.toString().toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < ' ') {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}
}
