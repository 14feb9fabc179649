/*
 * Collects key-value pairs in a builder and joins them into a query string and a key list. For
 * example, {a=1, b=2} gives "a=1&b=2" and "a;b". Keys and values are appended as given.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class QueryString {

	/**
	 * The builder's map is held directly, so puts made after build show up in later getQueryParts
	 * calls.
	 */
	public QueryStringBuilder builder;

	public QueryString(QueryStringBuilder name) {
		this.builder = name;
	}

	public String[] getQueryParts() {
		Iterator<Map.Entry<String, String>> iterator = builder.params.entrySet().iterator();
		StringBuffer queryParams = new StringBuffer("");
		StringBuffer queryParamKeys = new StringBuffer("");
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			queryParams.append(entry.getKey())
					.append("=")
					.append(entry.getValue())
					.append("&");
			queryParamKeys.append(entry.getKey())
					.append(";");
		}
		// Drops the trailing '&' (or ';' below); an empty map gives two empty strings.
		String params = TextUtils.isEmpty(queryParams) ? "" : queryParams.substring(0, queryParams.length() - 1);
		String keys = TextUtils.isEmpty(queryParamKeys) ? "" : queryParamKeys.substring(0, queryParamKeys.length() - 1);
		return new String[] { params, keys };
	}

	public static final class QueryStringBuilder {

		/**
		 * The map is a HashMap, so pair order in the output is not fixed, and a repeated key keeps
		 * its last value.
		 */
		public Map<String, String> params = new HashMap<String, String>(4);

		public QueryString build() {
			QueryString queryString = new QueryString(this);
			return queryString;
		}

		public QueryStringBuilder put(String key, String value) {
			params.put(key, value);
			return this;
		}
	}
}
