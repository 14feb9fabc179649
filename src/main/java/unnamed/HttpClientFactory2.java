package unnamed;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * A DefaultHttpClient made by createClient. An empty user agent keeps the library's default.
 */
public class HttpClientFactory2 extends DefaultHttpClient {

    public static HttpClientFactory2 createClient(String userAgent) {
        HttpClientFactory2 client = new HttpClientFactory2();
        if (userAgent != null && !userAgent.isEmpty()) {
            HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        }
        return client;
    }

    /**
     * Closes the client's connections; the client is not used afterwards.
     */
    public void shutdown() {
        getConnectionManager().shutdown();
    }

    /**
     * Same as shutdown; a second call does nothing more.
     */
    public void release() {
        shutdown();
    }

    /**
     * The whole response body; empty when the response has none.
     */
    public static byte[] readBytes(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        return entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
    }
}
