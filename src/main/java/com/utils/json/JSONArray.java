/*
 * Holds a JSON array as an ordered list of Java values and reads one from text by handing itself
 * to JSONParser, which fills it through put. Typed getters check the index and then the stored
 * class. They throw JSONException on either failure. toString writes each element through
 * JSONObject.valueToString, so nested objects and arrays print recursively.
 */
package com.utils.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 数组：JSON null 存为 Java null。
 */
public class JSONArray implements Serializable {

	private static final long serialVersionUID = 1L;
	private final List<Object> list = new ArrayList<Object>();

	public JSONArray() {
	}

	public JSONArray(String text) throws JSONException {
		JSONParser parser = new JSONParser(text);
		parser.readArray(this);
		parser.end();
	}

	public int length() {
		return list.size();
	}

	public Object get(int index) throws JSONException {
		if (index < 0 || index >= list.size()) {
			throw new JSONException("JSONArray[" + index + "] not found.");
		}
		return list.get(index);
	}

	public JSONArray getJSONArray(int index) throws JSONException {
		return get(index, JSONArray.class);
	}

	public String getString(int index) throws JSONException {
		return get(index, String.class);
	}

	public int getInt(int index) throws JSONException {
		return get(index, Integer.class);
	}

	/**
	 * An out-of-range index fails first in get(int). A stored null is an instance of no class, so
	 * asking for a null slot as String or Integer throws "is not a".
	 */
	private <T> T get(int index, Class<T> kind) throws JSONException {
		Object value = get(index);
		if (!kind.isInstance(value)) {
			throw new JSONException("JSONArray[" + index + "] is not a " + kind.getSimpleName() + ".");
		}
		return kind.cast(value);
	}

	// 加在末尾
	public void put(Object value) {
		list.add(value);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("[");
		for (Object value : list) {
			// Before the first element the buffer holds only "[", so length() > 1 means an element
			// has already been written.
			out.append(out.length() > 1 ? "," : "").append(JSONObject.valueToString(value));
		}
		return out.append(']').toString();
	}
}
