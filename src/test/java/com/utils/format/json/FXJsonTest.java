/*
 * Specifies FXJson through its public methods: wrapping text and maps, reading values by dotted
 * paths with [n] indexes, and testing keys and values. It also covers converting to maps and
 * lists, editing objects and arrays, and Java serialization. DOC holds both a nested a → b path
 * and a literal top-level key "a.b", so path lookups and plain-key lookups can be told apart.
 * Failed lookups here yield defaults such as "", 0, false, null or an empty FXJson instead of
 * exceptions.
 */
package com.utils.format.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FXJsonTest {

	private static final String DOC = "{\"a\":{\"b\":[{\"c\":\"x\",\"n\":7,\"big\":12345678901,\"d\":1.5,\"ok\":true}]},"
			+ "\"a.b\":\"raw\",\"list\":[{\"name\":\"p\"},{\"name\":\"q\"}]}";

	@Test
	public void wrapsTextMapsAndErrors() {
		// Surrounding whitespace is dropped and the output has no spaces between items.
		assertEquals("{\"a\":1,\"b\":[true,null]}", new FXJson(" {\"a\":1, \"b\":[true,null]} ").toString());
		FXJson arr = new FXJson("[1,2]");
		assertFalse(arr.isJson());
		assertEquals("[1,2]", arr.toString());
		Map<String, Object> map = Collections.<String, Object>singletonMap("m", Collections.singletonMap("n", Arrays.asList(5)));
		assertEquals(5, new FXJson(map).getInt("m.n[0]").intValue());
		// A null source yields an object whose "error" reads "ERROR", while unparsable text such
		// as hello is kept under "error" as given.
		FXJson none = new FXJson(null);
		assertEquals("ERROR", none.getStr("error"));
		assertEquals(0, none.getInt("flag").intValue());
		assertEquals("hello", new FXJson("hello").getStr("error"));
		// With the second argument true, the JSON object or array embedded in surrounding text is
		// extracted.
		assertEquals("{\"a\":1}", new FXJson("xx{\"a\":1}yy", true).toString());
		assertEquals("[1]", new FXJson("x[1]y", true).toString());
		// Truncated text becomes an empty object, even when it began as an array.
		assertEquals("{}", new FXJson("{\"a\":").toString());
		assertEquals("{}", new FXJson("[1,").toString());
		assertEquals("{\"a\":\"x y\"}", new FXJson(" {\"a\":\"x y\"}").toString());
	}

	@Test
	public void readsByPath() {
		FXJson json = new FXJson(DOC);
		assertEquals("x", json.getStr("a.b[0].c"));
		assertEquals(7, json.getInt("a.b[0].n").intValue());
		assertEquals(12345678901L, json.getLon("a.b[0].big").longValue());
		assertEquals(1.5, json.getDouble("a.b[0].d"), 0);
		assertEquals(1.5f, json.getFloat("a.b[0].d"), 0);
		assertTrue(json.getBoolean("a.b[0].ok"));
		assertEquals(1, json.getJSONArray("a.b").length());
		assertTrue(json.getJSONObject("a").has("b"));
		// Passing false reads "a.b" as one literal key instead of a path.
		assertEquals("raw", json.getStr("a.b", false));
		// A path through a missing key gives "", and an index past the end gives 0.
		assertEquals("", json.getStr("a.x.c"));
		assertEquals(0, json.getInt("a.b[3].n").intValue());
		assertFalse(json.getBoolean("nope"));
		assertNull(json.getJSONObject("nope"));
		assertEquals("x", json.getFX("a.b[0]").getStr("c"));
		// getFX on a missing path returns an empty object, while getJSONObject gives null.
		assertEquals("{}", json.getFX("nope").toString());
		List<FXJson> list = json.getFXList("list");
		assertEquals(2, list.size());
		assertEquals("q", list.get(1).getStr("name"));
		// A path to an object rather than an array gives an empty list.
		assertTrue(json.getFXList("a").isEmpty());
	}

	@Test
	public void findsKeysAndValues() {
		FXJson json = new FXJson(DOC);
		assertTrue(json.hasKey("a"));
		assertTrue(json.hasKey("a.b"));
		assertTrue(json.hasKey("list[0].name"));
		assertTrue(json.hasKey("a.b[0]"));
		assertTrue(new FXJson("{\"a\":1}").hasKey("a", true));
		assertFalse(json.hasKey("a.x"));
		assertFalse(json.hasKey("x.b"));
		assertFalse(json.hasKey("list[5].name"));
		assertTrue(json.isIn("a.b[0].n", 7));
		FXJson list = json.getFX("list");
		// On an array, isIn looks at the named field of each element; "q" sits in the second
		// element.
		assertTrue(list.isIn("name", "q"));
		assertFalse(list.isIn("name", "z"));
	}

	@Test
	public void convertsToMapsAndLists() {
		FXJson obj = new FXJson("{\"k\":1,\"v\":\"s\"}");
		assertEquals(1, obj.toMap().get("k"));
		assertEquals(obj.toMap(), obj.toHashMap());
		assertEquals("{\"k\":1,\"v\":\"s\"}", obj.toJSONObject().toString());
		assertEquals("[1,\"s\"]", obj.toJSONArray().toString());
		// getLength is 0 for an object and the element count for an array, as with 2 below.
		assertEquals(0, obj.getLength().intValue());
		FXJson arr = new FXJson("[{\"a\":1},2]");
		// An array turned into a map is keyed by index text, so element 1 appears under "1".
		assertEquals(2, arr.toMap().get("1"));
		assertEquals(2, new FXJson(arr.toJSONObject()).getInt("1").intValue());
		assertEquals("[{\"a\":1},2]", arr.toJSONArray().toString());
		List<FXJson> items = arr.toFXList();
		assertEquals(2, items.size());
		assertEquals(1, items.get(0).getInt("a").intValue());
		assertEquals(2, arr.getLength().intValue());
	}

	@Test
	public void editsAnObject() {
		FXJson json = new FXJson("{\"a\":1}");
		json.put("b", new FXJson("[1]"));
		json.addAll(Collections.singletonMap("c", "x"));
		// Adding an array to an object stores its elements under their index text, here "0".
		json.addAll(new FXJson("[\"first\"]"));
		json.remove("a");
		assertEquals("{\"b\":[1],\"c\":\"x\",\"0\":\"first\"}", json.toString());
	}

	@Test
	public void editsAnArray() {
		FXJson arr = new FXJson();
		arr.setIsJson(false);
		arr.add(1);
		arr.add(new FXJson("{\"id\":2}"));
		// addFirst prepends, addAll of an array appends its elements, and addAll of a map appends
		// its values.
		arr.addFirst("z");
		arr.addAll(new FXJson("[3,4]"));
		arr.addAll(Collections.singletonMap("k", 5));
		assertEquals("[\"z\",1,{\"id\":2},3,4,5]", arr.toString());
		arr.remove(0);
		// On an array, remove with a string drops the element 4, and remove(key, value) drops the
		// object whose id is 2.
		arr.remove("4");
		arr.remove("id", 2);
		assertEquals("[1,3,5]", arr.toString());
		// Both the int and Integer forms drop every element after the given index. So 9, past the
		// end, changes nothing, 1 keeps [1,3] and 0 keeps [1].
		arr.removeAfter(9);
		arr.removeAfter(Integer.valueOf(9));
		assertEquals("[1,3,5]", arr.toString());
		arr.removeAfter(Integer.valueOf(1));
		assertEquals("[1,3]", arr.toString());
		arr.removeAfter(0);
		assertEquals("[1]", arr.toString());
	}

	@Test
	public void survivesObjectStreams() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new FXJson(DOC));
		out.close();
		// The whole parsed tree must survive a round trip through Java serialization.
		FXJson back = (FXJson) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("x", back.getStr("a.b[0].c"));
	}
}
