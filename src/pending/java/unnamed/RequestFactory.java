/*
 * Builds media3 DataSpec requests for byte ranges of a representation.
 */
package unnamed;

import java.util.Map;
import androidx.media3.datasource.DataSpec;

public final class RequestFactory {

	public static DataSpec buildRequest(Representation representation, String baseUrl, RangedUri url, int flags, Map<String, String> httpRequestHeaders) {
		return new DataSpec.Builder().setUri(url.resolveUri(baseUrl))
				.setPosition(url.start)
				.setLength(url.length)
				.setKey(resolveKey(representation, url))
				.setFlags(flags)
				.setHttpRequestHeaders(httpRequestHeaders)
				.build();
	}

	/**
	 * Prefers the representation's own cache key; otherwise it resolves the range against the
	 * first base URL, so the key stays the same whichever base URL the request uses.
	 */
	public static String resolveKey(Representation representation, RangedUri url) {
		String cacheKey = representation.getCacheKey();
		return cacheKey != null
				? cacheKey
				: url.resolveUri(representation.baseUrls.get(0).url).toString();
	}
}
