/*
 * Sends Apache HttpClient request objects through a single OkHttp client that every instance in
 * the process shares. The constructor builds that client lazily with double-checked locking, so
 * the timeouts of whichever instance is constructed first apply to all later instances. The
 * timeout fields only record the values passed in. performRequest copies the URI, headers, method
 * and a fully buffered body into an OkHttp request, executes it synchronously and wraps the
 * response in CachedHttpResponse.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClientStack {
    public static final Object LOCK = new Object();
    public static final String TAG = LogUtils2.tagFor(HttpClientStack.class);
    /**
     * Volatile so that the double-checked read outside the lock sees a fully built client once
     * another thread has published it.
     */
    public static volatile OkHttpClient sharedClient;
    public final OkHttpClient client;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public HttpClientStack(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        if (sharedClient == null) {
            synchronized (LOCK) {
                if (sharedClient == null) {
                    // No retries, no plain or TLS redirects, HTTP/1.1 only, and a pool of 5 idle
                    // connections kept for 5 minutes; the write timeout reuses readTimeoutMs.
                    sharedClient = new OkHttpClient.Builder().connectTimeout(Duration.ofMillis(connectTimeoutMs)).readTimeout(Duration.ofMillis(readTimeoutMs)).writeTimeout(Duration.ofMillis(readTimeoutMs)).retryOnConnectionFailure(false).followRedirects(false).connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES)).followSslRedirects(false).protocols(Arrays.asList(Protocol.HTTP_1_1)).build();
                }
            }
        }
        // An instance made later with different timeouts still gets the client built by the first
        // one.
        this.client = sharedClient;
    }

    public CachedHttpResponse performRequest(HttpUriRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(request.getURI().toString());
        for (Header header : request.getAllHeaders()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        String method = request.getMethod();
        RequestBody requestBody = null;
        if (request instanceof HttpEntityEnclosingRequestBase) {
            HttpEntity entity = ((HttpEntityEnclosingRequestBase) request).getEntity();
            if (entity != null) {
                // The whole entity is written into memory before sending, so large bodies are held
                // entirely as one byte array.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                entity.writeTo(buffer);
                byte[] bytes = buffer.toByteArray();
                // Without a Content-Type header on the entity, the body is sent as
                // application/octet-stream.
                requestBody = RequestBody.create(MediaType.parse(entity.getContentType() != null ? entity.getContentType().getValue() : "application/octet-stream"), bytes);
            }
        }
        // OkHttp rejects POST and PUT without a body, so these two methods get an empty one when
        // the request carried no entity.
        if (requestBody == null && ("POST".equals(method) || "PUT".equals(method))) {
            requestBody = RequestBody.create((MediaType) null, new byte[0]);
        }
        builder.method(method, requestBody);
        // Blocks until the response headers arrive; an IOException from the call propagates to the
        // caller.
        return new CachedHttpResponse(this.client.newCall(builder.build()).execute());
    }

    public void close() {
    }
}
