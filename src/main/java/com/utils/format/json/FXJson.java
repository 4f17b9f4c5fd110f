/*
 * Wraps one JSON object or JSON array and tracks which one with isJson. Exactly one of the two
 * backing fields is read at a time. The constructors accept maps, JSON values or text and turn
 * unusable input into an error object instead of throwing. Every read goes through getObject,
 * which walks a path like "a.b[0].c". The typed getters then convert the result and fall back to
 * 0, false or "" when the value is missing. Mutators act only in the matching mode and swallow
 * exceptions. Conversions to maps, lists and plain JSON values read entries through getObject as
 * well.
 */
package com.utils.format.json;

import com.utils.format.Valid;
import com.utils.format.json.constant.JsonKey;
import com.utils.json.JSONArray;
import com.utils.json.JSONException;
import com.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FXJson implements Serializable {
	
	
	private static final long serialVersionUID = -7060210544600464481L;
	/**
	 * Backing object, read whenever isJson is true. It stays null when the instance wraps an
	 * array.
	 */
	private JSONObject dataObj;
	/**
	 * Backing array, read whenever isJson is false. add creates it on demand.
	 */
	private JSONArray dataArr;
	private boolean isJson;
	private static final String ERROR = "ERROR";
	private static final String TAG = "FXJson";
	/**
	 * Only trimErr and init read this flag. Instances built by getFX and getFXList always get
	 * false.
	 */
	private boolean isCheck = false; //是否检查（如果错误字符串后面有字符的话，去掉）
	
	
	/**
	 * @param isCheck 是否需要判断数据格式是否正确，如果错误字符串后面有字符的话，去掉，）
	 */
	public FXJson(boolean isCheck) {
		this.isCheck = isCheck;
		dataObj = new JSONObject();
		isJson = true;
	}
	
	public FXJson() {
		this.dataObj = new JSONObject();
		this.isJson = true;
		this.isCheck = false;
	}
	
	public FXJson(Object data) {
		this(data, false);
	}
	
	public boolean isJson() {
		return isJson;
	}
	//是否json
	public void setIsJson(boolean isJson) {
		// Only flips which backing field the other methods read; nothing is converted. A fresh
		// instance switched to false has no array until add creates one.
		this.isJson = isJson;
	}
	
	public FXJson(Object data, boolean isCheck) {
		
		this.isCheck = isCheck;
		
		// Null input becomes an object holding the ERROR marker under _ERROR and the default code
		// under _FLAG.
		if(data == null) {
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			jsonMap.put(JsonKey._ERROR, ERROR);
			jsonMap.put(JsonKey._FLAG, JsonKey._DEFAULT_CODE);
			this.dataObj = new JSONObject(jsonMap);
			this.isJson = true;
		}else if(data instanceof JSONObject) {
			// The given object is stored by reference, not rebuilt. Later changes made through
			// either reference are visible to both.
			this.dataObj = (JSONObject)data;
			this.isJson = true;
		}else if(data instanceof JSONArray) {
			this.dataArr = (JSONArray)data;
			this.isJson = false;
		}else if(data instanceof Map) {
			this.dataObj = new JSONObject((Map)data);
			this.isJson = true;
		}else{
			// Any other value is read as text. trimErr cleans it, then the first character decides
			// between object and array parsing.
			String dataStr = trimErr(data.toString()); //去掉错误的字符
			if(dataStr.startsWith("{")){
				// init returns a JSONArray only for text starting with "[", so text starting with
				// "{" yields a JSONObject and this cast holds.
				this.dataObj = (JSONObject)init(dataStr);
				this.isJson = true;
			}else if(dataStr.startsWith("[")){
				Object out = init(dataStr); //校验失败时是空的JSONObject
				this.isJson = out instanceof JSONObject;
				if(this.isJson) {
					this.dataObj = (JSONObject)out;
				}else {
					this.dataArr = (JSONArray)out;
				}
			}else {
				// Text starting with neither bracket, such as a bare number or word, becomes an
				// error object whose _ERROR value is that text.
				Map<String, Object> jsonMap = new HashMap<String, Object>();
				jsonMap.put(JsonKey._ERROR, dataStr);
				jsonMap.put(JsonKey._FLAG, JsonKey._DEFAULT_CODE);
				this.dataObj = new JSONObject(jsonMap);
				this.isJson = true;
			}
		}
	}
	
	/**
	 *  校验data，失败则返回空的JSONObject
	 * @param data 校验参数
	 */
	public Object init(String data) {
		// Returns the parsed object or array. With isCheck, a bracket pair must enclose the whole
		// text, allowing only surrounding spaces. Text fitting neither shape, or any parse
		// exception, yields a new empty JSONObject.
		try {
			if (this.isCheck) {
				if(data.replaceAll("^ *\\{.*\\} *$","").equals("")){
					return new JSONObject(data);
				}else if(data.replaceAll("^ *\\[.*\\] *$","").equals("")){
					return new JSONArray(data);
				}
			} else {
				if(data.startsWith("{")){ 
					return new JSONObject(data);
				}else if(data.startsWith("[")){
					return new JSONArray(data);
				}
			}
			
		} catch (Exception ex) {
		}
		return new JSONObject();
	}
	
	/**
	 * 去掉换行和两端空格，isCheck时去掉JSON前后多余的字符
	 */
	public String trimErr(String data) {
		
		// Null or blank input becomes "{}", so the constructor parses it as an empty object.
		if (data == null || data.trim().equals("")) {
			data = "{}";
		}
		data = data.replace("\n", "");
		//去掉两端多余的空格（位置不动）
		if(data.matches("\\s.*")) {
			data = data.replaceAll("^\\s+|\\s+$", "");
		}
		
		// Whichever of "{" or "[" appears first decides the shape. Text before it and after the
		// last matching closer is cut, so x{"a":1}y becomes {"a":1}.
		if (this.isCheck) {
			int firstObj = data.indexOf("{");
			int firstArr = data.indexOf("[");
			if (firstArr == -1 || (firstObj != -1 && firstObj < firstArr)) {
				data = data.replaceFirst("^[^\\{]+","").replaceFirst("[^\\}]+$","");
			} else {
				if (firstArr != -1) {
					data = data.replaceFirst("^[^\\[]+","").replaceFirst("[^\\]]+$","");
				}
			}
		}
		data.replace("\n", "");
		
		return data;
	}
	
	public Object getObject(String key) {
		return this.getObject(key, true); 
	}
	
	/**
	 * With isSplit, the path is rewritten into pairs. "a.b[0].c" becomes
	 * ["a","json"],["b","json"],[0,"arr"],["c","json"], and each pair steps into an object by name
	 * or an array by index.
	 */
	public Object getObject(String key, boolean isSplit) { //key=key1.key2.key3
		try {
			// The walk starts from whichever backing field the mode selects. A final value that is
			// null, blank or the text "null" comes back as null, as does any exception.
			Object tempOut = this.isJson ? this.dataObj : this.dataArr;
			
			String keyArrStr = key;
			if(isSplit) {
				keyArrStr = key.replaceAll("\\[([0-9]+)\\]", "[$1,\"arr\"],")
									.replaceAll("\\.([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
									.replaceAll("^([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
									.replaceAll(",+$", "")
										;
			}
			
			
			JSONArray keyArr = new JSONArray("[" + keyArrStr + "]");
			
			// Without splitting, a one-element key reads the top level directly. An object is
			// looked up by the raw key, while an array yields its first element whatever the key
			// says.
			if(!isSplit && keyArr.length() == 1) { //如果isSplit=false，不需要继续下面操作
				
				if(tempOut instanceof JSONArray) { //如果是数组 就默认取第一个值
					tempOut = ((JSONArray)tempOut).get(0);
				}else if(tempOut instanceof JSONObject) {
					tempOut = ((JSONObject)tempOut).get(keyArrStr); //can throw exception
				}
				
			}else {
				// A step of the wrong kind fails its cast, and a missing name or index throws. The
				// catch turns both into null.
				for(int i=0; i< keyArr.length(); i++) {
					JSONArray oneKeyArr = keyArr.getJSONArray(i); //eg:["k1","json"]
					
					if("json".equals(oneKeyArr.getString(1))) {
						tempOut = ((JSONObject)tempOut).get( oneKeyArr.getString(0) ); //can throw exception
					}else if("arr".equals(oneKeyArr.getString(1))) {
						tempOut = ((JSONArray)tempOut).get( oneKeyArr.getInt(0) );
					}
				}
			}
			
			//tempOut 最后为结果
			return (tempOut == null || ("".equals(tempOut.toString().trim())) || ("null".equals(tempOut.toString().trim()))) ? null : tempOut;
		} catch (Exception ex) {
			return null;
		}
	
	}
	
	public boolean getBoolean(String key) {
		return getBoolean(key, true);
	}
	
	/**
	 * Only the exact texts "1" and "true" give true. "TRUE", "yes" and a missing value give false.
	 */
	public boolean getBoolean(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		if(out != null){
			String string = out.toString();
			
			if ("1".equals(string) || "true".equals(string)) {
				return true;
			} else {
				return false;
			}
		}else{
			return false;	
		}

	}
	
	public Integer getInt(String key) {
		return getInt(key, true);
	}
	
	/**
	 * A missing, null or blank value gives 0. Text that is not a whole number, such as "3.5",
	 * makes Integer.valueOf throw NumberFormatException; the long, double and float getters behave
	 * the same way.
	 */
	public Integer getInt(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		return out == null ? 0 : Integer.valueOf(out.toString());

	}
	
	public Long getLon(String key) {
		return getLon(key, true);
	}
	
	public Long getLon(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		return out == null ? 0 : Long.valueOf(out.toString());
	}
	
	public String getStr(String key) {
		return getStr(key, true);
	}
	
	/**
	 * Missing values come back as "" rather than null, and remove(String, Object) and isIn compare
	 * against this text.
	 */
	public String getStr(String key, boolean isSplit) {
		Object out = this.getObject(key, isSplit);
		return out == null ? "" : out.toString();
	}
	
	public Double getDouble(String key) {
		this.getObject(key);
		return getDouble(key, true);
	}
	
	public Double getDouble(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		return out == null ? 0 : Double.valueOf(out.toString());
	}
	
	public Float getFloat(String key) {
		return getFloat(key, true);
	}
	
	public Float getFloat(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		return out == null ? 0 : Float.valueOf(out.toString());
	}
	
	public JSONArray getJSONArray(String key) {
		return getJSONArray(key, true);
	}
	
	/**
	 * The cast throws ClassCastException when the path holds something other than an array. A
	 * missing value gives null.
	 */
	public JSONArray getJSONArray(String key, boolean isCheckKey) {
		return (JSONArray)this.getObject(key, isCheckKey);
	}
	
	public JSONObject getJSONObject(String key) {
		return getJSONObject(key, true);
	}
	
	public JSONObject getJSONObject(String key, boolean isCheckKey) {
		return (JSONObject)this.getObject(key, isCheckKey);
	}
	
	public FXJson getFX(String key) {
		return getFX(key, true);
	}
	
	/**
	 * The value is re-parsed from its text, so the returned wrapper is detached from this one. A
	 * missing value gives an empty object.
	 */
	public FXJson getFX(String key, boolean isCheckKey) {
		Object out = this.getObject(key, isCheckKey);
		return new FXJson(out == null ? "{}" : out.toString());
	}
	
	public List<FXJson> getFXList(String key) {
		return getFXList(key, true);
	}
	
	/**
	 * A missing, empty or non-array value gives an empty list, since the failed cast is swallowed.
	 * Each element is re-parsed from its text, so a bare number or string element becomes an error
	 * object carrying that text.
	 */
	public List<FXJson> getFXList(String key, boolean isCheckKey) {
		List<FXJson> outFXList = new ArrayList<FXJson>();
		
		try {
			Object out = this.getObject(key, isCheckKey);
			JSONArray outArr = (JSONArray)out;
			if(outArr != null && outArr.length() > 0) {
				for(int i=0; i<outArr.length(); i++) {
					outFXList.add(new FXJson(outArr.get(i).toString()));
				}
			}else {
				return outFXList;
			}
			
		} catch (Exception ex) {
		}
		
		return outFXList;
	}
	
	//把FXJSON转成 FXJSON对象数组（如果是数组，就遍历，如果是对象，就把他的值转成对象）
	public List<FXJson> toFXList(){
		List<FXJson> outFXList = new ArrayList<FXJson>();
		
		// Each index goes through getObject, so a null or blank element becomes the text "null".
		// The constructor turns that text into an error object.
		if(!this.isJson) { //数组调用
			for(int i=0; i<this.dataArr.length(); i++) {
				outFXList.add(new FXJson( String.valueOf(this.getObject("[" + i +"]")) ));
			}
			return outFXList;
		}else {
			//对象调用
			if(this.isErrorJson()) {
				
				Iterator iter = this.dataObj.keys();
				while(iter.hasNext()){
					//通过key取值
					String key = (String) iter.next();
					outFXList.add(new FXJson( String.valueOf(this.getObject(key)) ));
				}
				return outFXList;
			}else {
				return outFXList;
			}
		}
	}
	
	private boolean isErrorJson() {
		boolean isError = true;
		try {
			if(Valid.sameStr(this.dataObj.getString(JsonKey._ERROR), ERROR)) {
				isError = false;
			}
			
		} catch (JSONException e) {
			System.out.println("没有此对象(json)");
			isError = false; 
		}
		return isError;
	}
	
	
	@Override
	public String toString() {
		return this.isJson ? this.dataObj.toString() : this.dataArr.toString();
	}
	
	
	/**
	 * Objects always report 0; only arrays report their size.
	 */
	public Integer getLength() {
		if(!this.isJson) {
			return this.dataArr.length();
		}else {
			return 0;
		}
	}
	
	/**
	 * Values pass through getObject, so JSON nulls and blank strings map to null. Arrays are keyed
	 * by their indexes as text: "0", "1" and so on.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> outMap = new HashMap<String, Object>();
		if(this.isJson) {
			//key=键名,result为值
			Iterator iter = this.dataObj.keys();
			while(iter.hasNext()){
				//通过key取值
				String key = (String) iter.next();
				outMap.put(key, this.getObject(key));
			}
		}else {
			for(int i=0; i<this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), this.getObject("[" + i +"]"));
			}
		}
		return outMap;
	} 
	
	/**
	 * Builds the same map as toMap.
	 */
	public Map<String, Object> toHashMap() {
		Map<String, Object> outMap = new HashMap<String, Object>();
		if(this.isJson) {
			//key=键名,result为值
			Iterator iter = this.dataObj.keys();
			while(iter.hasNext()){
				//通过key取值
				String key = (String) iter.next();
				outMap.put(key, this.getObject(key));
			}
		}else {
			for(int i=0; i<this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), this.getObject("[" + i +"]"));
			}
		}
		return outMap;
	}
	
	
	/**
	 * In object mode the backing object itself is returned, so changes to it change this wrapper.
	 * An array becomes a new object keyed "0", "1" and so on.
	 */
	public JSONObject toJSONObject() {
		if(this.isJson) {
			return this.dataObj;
		}else {
			Map<String, Object> outMap = new HashMap<String, Object>();
			for(int i=0; i<this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), this.getObject("[" + i +"]"));
			}
			return new JSONObject(outMap);
		}
	}
	
	/**
	 * Array mode returns the backing array itself. An object becomes a new array of its values in
	 * key iteration order, passed through getObject, with the keys dropped.
	 */
	public JSONArray toJSONArray() {
		if(!this.isJson) {
			return this.dataArr;
		}else {
			JSONArray outTemp = new JSONArray();
			//key=键名,result为值
			Iterator iter = this.dataObj.keys();
			while(iter.hasNext()){
				//通过key取值
				String key = (String) iter.next();
				outTemp.put(this.getObject(key));
			}
			return outTemp;
		}
	}
	
	/**
	 * In array mode the call is ignored. An FXJson value is stored as its backing object or array,
	 * shared rather than copied, and any exception from put is swallowed.
	 */
	public void put(String key, Object value) {
		if(this.isJson) {
			try {
				if(!(value instanceof FXJson)) {
					this.dataObj.put(key, value);
				}else {
					this.dataObj.put(key, ((FXJson) value).data());
				}
			}catch(Exception ex){};
		}
	}
	
	/**
	 * The array is created even in object mode, but values are appended only in array mode. An
	 * FXJson value is unwrapped as in put.
	 */
	public void add(Object value) {
		if(this.dataArr == null) {
			this.dataArr = new JSONArray();
		}
		if(!this.isJson) {
			if(!(value instanceof FXJson)) {
				this.dataArr.put(value);
			}else {
				this.dataArr.put(((FXJson) value).data());
			}
		}
	}
	
	/**
	 * Rebuilds the array with the value in front, so [a,b] plus x gives [x,a,b]. With no backing
	 * array, the swallowed exception leaves dataArr null.
	 */
	public void addFirst(Object value) {
		if(!this.isJson) {
			try {
				JSONArray newArr = new JSONArray();
				if(!(value instanceof FXJson)) {
					newArr.put(value);
				}else {
					newArr.put(((FXJson) value).data());
				}
				
				for(int i=0; i<this.dataArr.length(); i++) {
					newArr.put(this.dataArr.get(i));
				}
				
				this.dataArr = newArr;
			}catch(Exception ex){};
		}	
	}
	
	/**
	 * Keeps indexes 0 through point inclusive, so point 1 on [a,b,c,d] gives [a,b], and a negative
	 * point empties the array. dataArr is replaced only after the loop, so a failing get leaves it
	 * unchanged. An int argument selects this overload, an Integer the one below.
	 */
	public void removeAfter(int point) {
		if(!this.isJson) {
			try {
				JSONArray newArr = new JSONArray();
				for(int i=0; i<=point; i++) {
					newArr.put(this.dataArr.get(i));
				}	
				this.dataArr = newArr;
			}catch(Exception ex){};
		}
	}
	
	/**
	 * Returns the backing structure for the current mode. put, add, addFirst and addAll use it to
	 * unwrap FXJson values.
	 */
	private Object data() {
		return this.isJson ? this.dataObj : this.dataArr;
	}
	
	/**
	 * Into an object, object keys overwrite existing ones and array elements go in under "0", "1"
	 * and so on. Into an array, object values or array elements are appended. Other value types
	 * are ignored, and an exception midway leaves the entries already merged.
	 */
	public void addAll(Object value) {
		if(value instanceof FXJson) {
			value = ((FXJson) value).data();
		}else if(value instanceof Map){
			value = new JSONObject((Map)value);
		}
		try {
			if(this.isJson) {
				if(value instanceof JSONObject) {
					JSONObject valueTemp = (JSONObject)value;
					Iterator iter = valueTemp.keys();
					while(iter.hasNext()){
						//通过key取值
						String key = (String) iter.next();
						this.dataObj.put(key, valueTemp.get(key));
					}
				}else if(value instanceof JSONArray) {
					JSONArray valueTemp = (JSONArray)value;
					for(int i=0; i<valueTemp.length(); i++) {
						this.dataObj.put( String.valueOf(i) , valueTemp.get(i));
					}
				}
			}else {
				if(value instanceof JSONObject) {
					JSONObject valueTemp = (JSONObject)value;
					Iterator iter = valueTemp.keys();
					while(iter.hasNext()){
						//通过key取值
						String key = (String) iter.next();
						this.dataArr.put( valueTemp.get(key));
					}
				}else if(value instanceof JSONArray) {
					JSONArray valueTemp = (JSONArray)value;
					for(int i=0; i<valueTemp.length(); i++) {
						this.dataArr.put( valueTemp.get(i));
					}
				}
			}
			
		}catch(Exception ex){}
		
	}
	
	/**
	 * Walks the whole array and keeps indexes up to point, so a point past the end keeps
	 * everything. A null point throws on unboxing, and the swallowed exception leaves a non-empty
	 * array unchanged.
	 */
	public void removeAfter(Integer point) {
		if(!this.isJson) {
			JSONArray newArr = new JSONArray();
			try {	
				for(int i=0; i<this.dataArr.length(); i++) {
					if(i<=point) {
						newArr.put(this.dataArr.get(i));
					}
				}
				this.dataArr = newArr;
			}catch(Exception ex){};
		}
	}
	
	/**
	 * In object mode the key's text is removed. In array mode an Integer, including a boxed int
	 * literal, drops that index. Any other key drops every element with equal text, so "x" on
	 * ["x","y","x"] gives ["y"].
	 */
	public void remove(Object key) {
		if(this.isJson) {
			this.dataObj.remove(key.toString());
		}else {
			try {
				JSONArray newArr = new JSONArray();
				for(int i=0; i<this.dataArr.length(); i++) {
					
					if(key instanceof Integer) {
						if(((Integer)key).intValue() != i) {
							newArr.put(this.dataArr.get(i));
						}
					}else {
						if(!this.dataArr.get(i).toString().equals(key.toString())) {
							newArr.put(this.dataArr.get(i));
						}
					}
					
				}
				this.dataArr = newArr;
			}catch(Exception ex){};
		}
	}
	
	/**
	 * Works in array mode only. Drops each element whose field at key reads, via getStr, as the
	 * value's text. Missing fields read as "", so "" removes elements lacking the field, while
	 * null (text "null") matches none.
	 */
	public void remove(String key, Object value) {
		if(!this.isJson) {
			try {
				
				JSONArray newArr = new JSONArray();
				String valueStr = String.valueOf(value);
				for(int i=0; i<this.dataArr.length(); i++) {
					String oneValueStr = this.getStr("[" + i + "]." + key);
					if(!valueStr.equals(oneValueStr)) {
						newArr.put(this.dataArr.get(i));
					}
				}
				this.dataArr = newArr;
			}catch(Exception ex){};
		}
	}
	
	/**
	 * In object mode, compares the value at the path key. In array mode, returns true at the first
	 * element whose field matches. Comparison is by text, so 1 and "1" match.
	 */
	public boolean isIn(String key, Object value) {
		try {
			String valueStr = String.valueOf(value);
			if(this.isJson) {
				return valueStr.equals(this.getStr(key));
			}else {
				for(int i=0; i<this.dataArr.length(); i++) {
					String tempVal = this.getStr("[" + i + "]." + key);
					boolean isSame = valueStr.equals(tempVal);
					if(isSame) {
						return true;
					}
				}
				return false;
			}
		}catch(Exception ex) {
			
		}
		return false;
	}
	
	public boolean hasKey(String key) {
		return this.hasKey(key, false);
	}
	
	/**
	 * Keys are always split into path pairs. isSplit only changes single-segment keys, which then
	 * test the raw key on the object and give false for an array.
	 */
	public boolean hasKey(String key, boolean isSplit) {
		
		Object tempOut = this.isJson ? this.dataObj : this.dataArr;
		
		String keyArrStr = key.replaceAll("\\[([0-9]+)\\]", "[$1,\"arr\"],")
									.replaceAll("\\.([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
									.replaceAll("^([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
									.replaceAll(",+$", "")
										; 
										
		try {
			JSONArray keyArr = new JSONArray("[" + keyArrStr + "]");
			
			if(!isSplit && keyArr.length() == 1) { //如果isSplit=false，不需要继续下面操作
				
				if(this.isJson) {
					if(tempOut instanceof JSONObject) {
						return this.dataObj.has(key);
					}else {
						return false;
					}
				}else {
					return false;
				}
				
			}else {
				for(int i=0; i< keyArr.length(); i++) {
					JSONArray oneKeyArr = keyArr.getJSONArray(i); //eg:["k1","json"]
					
					if("json".equals(oneKeyArr.getString(1))) {
						// Only the final name is tested with has. Earlier names are fetched with
						// get, so a missing step lands in the catch and gives false.
						if(i == keyArr.length() - 1) { //最后一个记录
							return ((JSONObject)tempOut).has( oneKeyArr.getString(0) );
						}
						
						tempOut = ((JSONObject)tempOut).get( oneKeyArr.getString(0) ); //can throw exception
						
					}else if("arr".equals(oneKeyArr.getString(1))) {
						tempOut = ((JSONArray)tempOut).get( oneKeyArr.getInt(0) );
						
						// A final index that holds a non-array counts as present. A missing index
						// throws inside get first, which gives false.
						if(i == keyArr.length() - 1) { //最后一个记录
							if(!(tempOut instanceof JSONArray)) { //元素存在
								return true;
							}
							JSONArray arr = (JSONArray)tempOut;
							
							if(arr != null && arr.length() > 0) {
								for(int j=0; j<arr.length(); j++) {
									Object object = arr.get(j);
									if(object instanceof JSONObject) {
										JSONObject obj = (JSONObject)object;
										boolean b = obj.has(key);
										if(b) {
											return b;
										}else {
											continue;
										}
									}
								}
							}
						}
						
					}
				}
			}
			
			return false;
		}catch(Exception ex) {
			return false;
		}
		
	}
	
}
