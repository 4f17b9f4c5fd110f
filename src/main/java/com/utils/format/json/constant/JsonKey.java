/*
 * Constant JSON key names and integer code values, shared as static fields.
 */
package com.utils.format.json.constant;

public class JsonKey{
  public static final String _FLAG = "flag";
  public static final String _ERROR = "error";
  public static final int _FLAG_SUCCESS = 200;
  public static final int _DEFAULT_CODE = 0;
}
