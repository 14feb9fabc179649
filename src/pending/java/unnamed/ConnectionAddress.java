/*
 * Holds the settings used to reach one HTTP origin: host and port as an HttpUrl, DNS, socket
 * factories, TLS objects, proxy choice, and protocol and connection-spec lists. The constructor
 * null-checks the required parts and builds the URL, with its scheme taken from whether an
 * SSLSocketFactory is given. equals and hashCode cover every field except socketFactory.
 * equalsNonHost compares the same fields apart from the host name, so two addresses can be
 * compared by connection settings alone.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class ConnectionAddress {

	public final HttpUrl url;
	public final Dns dns;
	public final SocketFactory socketFactory;
	public final Authenticator proxyAuthenticator;
	public final List<Protocol> protocols;
	public final List<ConnectionSpec> connectionSpecs;
	public final ProxySelector proxySelector;
	public final Proxy proxy;
	public final SSLSocketFactory sslSocketFactory;
	public final HostnameVerifier hostnameVerifier;
	public final CertificatePinner certificatePinner;

	public ConnectionAddress(String uriHost, int uriPort, Dns dns, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier, CertificatePinner certificatePinner, Authenticator proxyAuthenticator, Proxy proxy, List<? extends Protocol> protocols, List<ConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
		// sslSocketFactory, hostnameVerifier, certificatePinner and proxy are not checked and may
		// be null. The rest are required.
		Intrinsics.checkNotNull(uriHost, "uriHost");
		Intrinsics.checkNotNull(dns, "dns");
		Intrinsics.checkNotNull(socketFactory, "socketFactory");
		Intrinsics.checkNotNull(proxyAuthenticator, "proxyAuthenticator");
		Intrinsics.checkNotNull(protocols, "protocols");
		Intrinsics.checkNotNull(connectionSpecs, "connectionSpecs");
		Intrinsics.checkNotNull(proxySelector, "proxySelector");
		this.dns = dns;
		this.socketFactory = socketFactory;
		// This must be assigned before the URL is built below, because the scheme is read from
		// this field.
		this.sslSocketFactory = sslSocketFactory;
		this.hostnameVerifier = hostnameVerifier;
		this.certificatePinner = certificatePinner;
		this.proxyAuthenticator = proxyAuthenticator;
		this.proxy = proxy;
		this.proxySelector = proxySelector;
		this.url = new HttpUrl.Builder()
                .scheme(this.sslSocketFactory != null ? "https" : "http")
                .host(uriHost)
                .port(uriPort)
                .build();
		this.protocols = Util.immutableList(protocols);
		this.connectionSpecs = Util.immutableList(connectionSpecs);
	}

	public final HttpUrl getUrl() {
		return this.url;
	}

	public final Dns getDns() {
		return this.dns;
	}

	public final SocketFactory getSocketFactory() {
		return this.socketFactory;
	}

	public final Authenticator getProxyAuthenticator() {
		return this.proxyAuthenticator;
	}

	public final List<Protocol> getProtocols() {
		return this.protocols;
	}

	public final List<ConnectionSpec> getConnectionSpecs() {
		return this.connectionSpecs;
	}

	public final ProxySelector getProxySelector() {
		return this.proxySelector;
	}

	public final Proxy getProxy() {
		return this.proxy;
	}

	public final SSLSocketFactory getSslSocketFactory() {
		return this.sslSocketFactory;
	}

	public final HostnameVerifier getHostnameVerifier() {
		return this.hostnameVerifier;
	}

	public final CertificatePinner getCertificatePinner() {
		return this.certificatePinner;
	}

	@Override
	public boolean equals(Object that) {
		// url equality covers scheme, host and port. equalsNonHost then compares the remaining
		// settings.
		return that instanceof ConnectionAddress && Intrinsics.areEqual(this.url, ((ConnectionAddress)that).url) && this.equalsNonHost((ConnectionAddress)that);
	}

	@Override
	public int hashCode() {
		// Required fields call hashCode directly, since the constructor rejected null for them.
		// Nullable ones go through Objects.hashCode, which gives 0 for null.
		int result = 17;
		result = 31 * result + this.url.hashCode();
		result =  31 * result + this.dns.hashCode();
		result = 31 * result + this.proxyAuthenticator.hashCode();
		result = 31 * result + this.protocols.hashCode();
		result = 31 * result + this.connectionSpecs.hashCode();
		result = 31 * result + this.proxySelector.hashCode();
		result = 31 * result + Objects.hashCode(this.proxy);
		result = 31 * result + Objects.hashCode(this.sslSocketFactory);
		result = 31 * result + Objects.hashCode(this.hostnameVerifier);
		result = 31 *result + Objects.hashCode(this.certificatePinner);
		return result;
	}

	@Override
	public String toString() {
		// Shows the proxy when one is set and the proxy selector otherwise. Example:
		// Address{example.com:443, proxySelector=...}.
		return "Address{" + this.url.host() + ':' + this.url.port() + ", " + (this.proxy != null ? "proxy=" + this.proxy : "proxySelector=" + this.proxySelector) + '}';
	}

	public final boolean equalsNonHost(ConnectionAddress that) {
		Intrinsics.checkNotNull(that, "that");
		// The port is compared here because the host is skipped. The scheme needs no separate
		// check, since it follows from sslSocketFactory, which is compared above.
		return Intrinsics.areEqual(this.dns, that.dns) && Intrinsics.areEqual(this.proxyAuthenticator, that.proxyAuthenticator) && Intrinsics.areEqual(this.protocols, that.protocols) && Intrinsics.areEqual(this.connectionSpecs, that.connectionSpecs) && Intrinsics.areEqual(this.proxySelector, that.proxySelector) && Intrinsics.areEqual(this.proxy, that.proxy) && Intrinsics.areEqual(this.sslSocketFactory, that.sslSocketFactory) && Intrinsics.areEqual(this.hostnameVerifier, that.hostnameVerifier) && Intrinsics.areEqual(this.certificatePinner, that.certificatePinner) && this.url.port() == that.url.port();
	}
}
