import com.utils.format.json.FXJson;

/**
 * 例子：把 JSON 文本包成 FXJson，打印路径上的值（getStr），以及 hasKey 是否找到它。
 * java -cp target/classes example/Example.java '{"a":{"b":[{"c":1}]}}' 'a.b[0].c'
 */
public class Example {

	public static void main(String[] args) {
		String text = args.length > 0 ? args[0] : "{\"user\":{\"name\":\"Li Lei\",\"tags\":[{\"id\":7}]}}";
		String path = args.length > 1 ? args[1] : "user.tags[0].id";
		FXJson json = new FXJson(text);
		System.out.println(path + " = " + json.getStr(path));
		System.out.println("hasKey: " + json.hasKey(path));
	}
}
