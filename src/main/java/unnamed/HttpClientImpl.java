/*
 * Adapts the Apache HttpClient interface onto an HttpClientStack delegate, so code written against
 * HttpClient sends its requests through that stack. Only HttpUriRequest is supported: every
 * overload taking an HttpHost throws UnsupportedOperationException, and the overloads taking an
 * HttpContext ignore it. The connection and socket timeouts are read from the HttpParams once, at
 * construction, and handed to the delegate; within this class the other params are only returned
 * by getParams. close() and the connection manager's shutdown() both close the delegate and set
 * the shared closed flag, after which execute throws IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public class HttpClientImpl implements HttpClient {
    public static final String TAG = LogUtils2.tagFor(HttpClientImpl.class);
    public final HttpClientStack delegate;

    public final HttpParams params;
    /**
     * AtomicBoolean so that a close on one thread is seen by execute on another.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public HttpClientImpl(final HttpParams params) {
        this.params = params;
        // Read once here, so changing the timeouts in params afterwards does not reach the
        // delegate.
        final int connectionTimeoutInMs = HttpConnectionParams.getConnectionTimeout(params);
        final int socketTimeoutInMs = HttpConnectionParams.getSoTimeout(params);
        this.delegate = new HttpClientStack(connectionTimeoutInMs, socketTimeoutInMs);
    }

    /**
     * Builds params with 60 * 1000 = 60000 ms, that is 60 s, for both the connect and the read
     * timeout, an 8192-byte socket buffer, redirects off and stale checking off; only the two
     * timeouts are passed on by the constructor.
     */
    public static HttpClientImpl create(final String userAgent) {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, 60 * 1000);
        HttpConnectionParams.setSoTimeout(params, 60 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams.setUserAgent(params, userAgent);
        return new HttpClientImpl(params);
    }

    @Override
    public HttpParams getParams() {
        return params;
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        // Each call returns a fresh manager object; its shutdown() acts on the same delegate and
        // closed flag as this client's close().
        return new ClientConnectionManager() {
            @Override
            public SchemeRegistry getSchemeRegistry() {
                return null;
            }

            @Override
            public ClientConnectionRequest requestConnection(HttpRoute route, Object state) {
                return null;
            }

            @Override
            public void releaseConnection(ManagedClientConnection conn, long validDuration, TimeUnit timeUnit) {
            }

            @Override
            public void closeExpiredConnections() {
            }

            @Override
            public void closeIdleConnections(long idletime, TimeUnit tunit) {
            }

            @Override
            public void shutdown() {
                delegate.close();
                closed.set(true);
            }
        };
    }

    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
        // Checked once per call, before the request is handed to the delegate.
        if (closed.get()) {
            throw new IllegalStateException("HttpClient is closed");
        }
        return delegate.performRequest(request);
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext httpContext) throws IOException, ClientProtocolException {
        // The context is dropped, so this behaves exactly like the single-argument form, including
        // the closed check.
        return execute(request);
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException, ClientProtocolException {
        throw new UnsupportedOperationException("execute with HttpHost not supported - use HttpUriRequest instead");
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException, ClientProtocolException {
        throw new UnsupportedOperationException("execute with HttpHost not supported - use HttpUriRequest instead");
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException, ClientProtocolException {
        // The handler only sees a response once execute succeeds; a closed client or a delegate
        // IOException propagates before the handler runs.
        return responseHandler.handleResponse(execute(request));
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException, ClientProtocolException {
        return responseHandler.handleResponse(execute(request, context));
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler) throws IOException, ClientProtocolException {
        throw new UnsupportedOperationException("execute with HttpHost not supported - use HttpUriRequest instead");
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException, ClientProtocolException {
        throw new UnsupportedOperationException("execute with HttpHost not supported - use HttpUriRequest instead");
    }

    /**
     * Same effect as the connection manager's shutdown(): the delegate is closed before the flag
     * is set.
     */
    public void close() {
        delegate.close();
        closed.set(true);
    }
}
