/*
 * Mutable settings bag for an HTTP client. The three timeouts default to 10000 each; retry, SSL
 * verification, hostname verification and redirect following default to true; maxRetries starts at
 * 0. The fields are public and can be set directly, and the three setters return this so calls
 * chain, as in new HttpClientConfig().setVerifySsl(false).setFollowRedirects(false).
 */
package unnamed;

import com.huawei.location.lite.common.report.ReportBuilder;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Both interceptor lists start empty with capacity 4 and are exposed directly, so adding to them
 * changes this config in place.
 */
public class HttpClientConfig {
    /**
     * 超时时间
     */
    public int connectTimeout = 10000;
    /**
     * 读取超时时间
     */
    public int readTimeout = 10000;
    /**
     * 写入超时时间
     */
    public int writeTimeout = 10000;
    /**
     * 超时重试次数
     */
    public int maxRetries;
    /**
     * 是否重试
     */
    public boolean retryOnFailure = true;

    /**
     * 是否验证ssl证书
     */
    public boolean verifySsl = true;
    /**
     * 是否验证ssl主机名
     */
    public boolean verifyHostname = true;
    /**
     * 重定向是否自动跟进
     */
    public boolean followRedirects = true;

    /**
     * 所有拦截器
     */
    public List<HttpClient3> interceptors = new ArrayList<>(4);

    /**
     * 网络拦截器
     */
    public List<HttpClient3> networkInterceptors = new ArrayList<>(4);

    /**
     * ssl证书校验
     */
    public SSLSocketFactory sslSocketFactory;

    /**
     * 主机名校验
     */
    public HostnameVerifier hostnameVerifier;

    /**
     * 证书管理者
     */
    public X509TrustManager trustManager;

    /**
     * 代理
     */
    public Proxy proxy;

    /**
     * reportBuilder stays null unless a caller assigns it; no default is set here.
     */
    public ReportBuilder reportBuilder;

    /**
     * 设置是否自动跟进重定向
     *
     * @param followRedirects 是否自动跟进重定向
     * @return HttpClientConfig
     */
    public HttpClientConfig setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        // Returning this allows chaining, and nothing is validated.
        return this;
    }

    /**
     * 设置是否验证https证书
     *
     * @param verifySsl 是否验证
     * @return HttpClientConfig
     */
    public HttpClientConfig setVerifySsl(boolean verifySsl) {
        this.verifySsl = verifySsl;
        return this;
    }

    /**
     * 设置是否验证https证书主机名
     *
     * @param verifyHostname 是否验证
     * @return HttpClientConfig
     */
    public HttpClientConfig setVerifyHostname(boolean verifyHostname) {
        this.verifyHostname = verifyHostname;
        return this;
    }
}
