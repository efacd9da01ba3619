/*
 * Runs one XML call and one JSON call, with fixed transaction codes and login, against a URL given
 * on the command line.
 */
import com.weldevex.base.webservice.BaseWebservice;

/** Calls the service at args[0] as an app would and prints the answers. */
public class Example {

	public static void main(String[] args) throws Exception {
		// A ContextWrapper around null satisfies the Context parameter, while the tests pass null
		// itself.
		android.content.Context context = new android.content.ContextWrapper(null);
		System.out.println(BaseWebservice.getSyncDataByXml(context, args[0], "http://tempuri.org/", "1001", "admin", "<id>7</id>"));
		System.out.println(BaseWebservice.getSyncDataByJson(context, args[0], "http://tempuri.org/", "1002", "admin", "{\"id\":7}"));
	}
}
