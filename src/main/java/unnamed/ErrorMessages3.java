/*
 * Maps numeric result codes to fixed names in a read-only table; getErrorMessage looks a code up
 * and, for a code not in the table such as 5, returns "unknown error code:5".
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorMessages3 {
	public static final Map<Integer, String> ERROR_MESSAGES = Collections.unmodifiableMap(new HashMap<Integer, String>() {
		{
			put(0, "SUCCESS");
			put(10000, "INTERNAL_ERROR");
			put(10100, "SCAN_RESULT_ERROR");
			put(11000, "LOCATION_CLOUD_ERROR");
		}
	});

	public static String getErrorMessage(int code) {
		String message = ERROR_MESSAGES.get(code);
		if (message == null) {
			return "unknown error code:" + code;
		}
		return message;
	}
}
