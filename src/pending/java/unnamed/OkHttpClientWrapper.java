/*
 * HTTP client built on a connection pool shared across instances. init assembles an HttpClient2
 * from the configured timeouts, proxy, hostname verifier and TLS settings. addInterceptors fills
 * the interceptor list from config flags, and newCall wraps the built client in an
 * HttpRequestExecutor. client is only assigned in init, so init has to run before newCall.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.huawei.location.lite.common.http.exception.OnErrorException;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class OkHttpClientWrapper extends HttpClientBase {
    /**
     * One static pool shared by every instance, keeping idle connections for 30000 ms.
     */
    public static final PoolWrapper CONNECTION_POOL = new PoolWrapper(HttpClientBase.MAX_IDLE_CONNECTIONS, 30000L, TimeUnit.MILLISECONDS);

    public HttpClient2 client;

    @Override
    public void init() {
        LocationLogger.logDebug("HttpClientReal", "OkHttpClient init...");
        // Retrying on connection failure is disabled, and the protocols offered are HTTP/2 then
        // HTTP/1.1.
        HttpClient2.Builder builder = new HttpClient2.Builder().connectionPool(CONNECTION_POOL).retryOnConnectionFailure(false).protocols(Collections.unmodifiableList(Arrays.asList(new HttpProtocol[]{HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1})));
        // Zero or negative settings leave the builder's default in place; every configured value
        // is passed as milliseconds.
        if (this.maxRetries > 0) {
            builder.maxRetries(this.maxRetries, TimeUnit.MILLISECONDS);
        }
        if (this.readTimeout > 0) {
            builder.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.writeTimeout > 0) {
            builder.writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.connectTimeout > 0) {
            builder.connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.proxy != null) {
            builder.proxy(this.proxy);
        }
        if (this.hostnameVerifier != null) {
            builder.hostnameVerifier(this.hostnameVerifier);
        }
        // The configured socket factory is applied only when both it and its trust manager are
        // set.
        if (this.sslSocketFactory != null && this.trustManager != null) {
            builder.sslSocketFactory(this.sslSocketFactory, this.trustManager);
        }
        // Runs after the configured factory, so on success it takes precedence. On failure only a
        // log line is written, and the builder keeps whatever was set before.
        try {
            builder.sslSocketFactory(SecureSocketFactory.create(ExecutorFactory.getInstance(), new SecureRandom()), SecureTrustManager.create(ExecutorFactory.getInstance()));
        } catch (Exception e) {
            LocationLogger.logMessage("HttpClientReal", "init ssl socket factory failed");
        }
        this.client = builder.build();
    }

    @Override
    public void addInterceptors() {
        this.interceptors.add(new SdkHeaderInterceptor());
        if (this.verifySsl) {
            this.interceptors.add(new SslCheckInterceptor());
        }
        // The auth token interceptor is added only when followRedirects is set.
        if (this.followRedirects) {
            this.interceptors.add(new AuthTokenInterceptor());
        }
    }

    @Override
    public HttpExecutor newCall() throws OnErrorException {
        return new HttpRequestExecutor(this.client);
    }

    @Override
    public List<HttpClient3> getInterceptors() {
        return this.interceptors;
    }


    public OkHttpClientWrapper(HttpClientConfig config, Context context) {
        super(config, context);
    }
}
