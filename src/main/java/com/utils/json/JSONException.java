/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.utils.json;

/**
 * JSON 引用中的问题。
 */
@SuppressWarnings("serial")
public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}
}
