/*
 * createHttpClient passes the user agent to HttpClientImpl.create and returns that client as is.
 */
package unnamed;

import org.apache.http.client.HttpClient;

public class HttpClientFactory {
    public static final String logTag = LogUtils2.tagFor(HttpClientFactory.class);

    public static HttpClient createHttpClient(String userAgent) {
        HttpClient httpClientImpl = HttpClientImpl.create(userAgent);
        return httpClientImpl;
    }
}
