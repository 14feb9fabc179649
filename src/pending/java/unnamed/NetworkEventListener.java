package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Call;
import okhttp3.Handshake;

/**
 * A listener for HTTP call events. The default implementations only check their arguments.
 */
public abstract class NetworkEventListener {

  /** A factory for event listeners. */
  public interface Factory {
    /**
     * Returns the listener that receives the events of the given call.
     */
    NetworkEventListener create(Call call);
  }

  /**
   * The Companion has no members.
   */
  public static final NetworkEventListener.Companion Companion = new NetworkEventListener.Companion(null);

  /**
   * Invoked when a call starts.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void callStart(Call call) {
    // Every default below only checks for null arguments, so an override need not call super. A
    // null argument fails the check.
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked right before proxy selection occurs for the {@code call}.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param url
   *     the {@link HttpUrl} which proxy is about to be selected for.
   * @see #proxySelectEnd
   */
  public void proxySelectStart(Call call, HttpUrl url) {
    // Both the call and the url must be non-null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(url, "url");
  }

  /**
   * Invoked when proxy selection is done for the {@code call}.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param url
   *     the {@link HttpUrl} for which proxies were selected.
   * @param proxies
   *     the selected proxies.
   */
  public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
    // An empty proxies list passes; only null is rejected.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(proxies, "proxies");
  }

  /**
   * Invoked before a domain name is resolved.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param domainName
   *     the domain name that is about to get resolved.
   * @see #dnsEnd
   */
  public void dnsStart(Call call, String domainName) {
    // The domain name must be non-null; an empty name passes.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(domainName, "domainName");
  }

  /**
   * Invoked after a domain name was resolved.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @see #dnsStart
   */
  public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    // The resolved address list must be non-null; an empty list passes.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(domainName, "domainName");
    Intrinsics.checkNotNullParameter(inetAddressList, "inetAddressList");
  }

  /**
   * Invoked before a socket connection is initiated.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param inetSocketAddress
   *     the IP address that will be connected to.
   * @param proxy
   *     the proxy that will be used.
   * @see #connectEnd
   */
  public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    // Call, address and proxy must all be non-null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
    Intrinsics.checkNotNullParameter(proxy, "proxy");
  }

  /**
   * Invoked before a secure connection is initiated.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void secureConnectStart(Call call) {
    // The call is the only argument, so it is the only check.
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked after a secure connection was negotiated.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param handshake
   *     the negotiated handshake.
   * @see #secureConnectStart
   */
  public void secureConnectEnd(Call call, Handshake handshake) {
    // The handshake is not checked, so a null handshake passes.
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked after a socket connection was made.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param inetSocketAddress
   *     the IP address that was connected to.
   * @param proxy
   *     the proxy that was used.
   * @param protocol
   *     the protocol, might be null.
   * @see #connectStart
   */
  public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
      Proxy proxy, Protocol protocol) {
    // The protocol is not checked, which matches the note that it may be null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
    Intrinsics.checkNotNullParameter(proxy, "proxy");
  }

  /**
   * Invoked after a socket connection attempt failed.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param inetSocketAddress
   *     the IP address that was to be connected to.
   * @param proxy
   *     the proxy that was used.
   * @param protocol
   *     the protocol, might be null.
   * @param ioe
   *     the failure.
   * @see #connectStart
   */
  public void connectFailed(Call call, InetSocketAddress inetSocketAddress,
      Proxy proxy, Protocol protocol, IOException ioe) {
    // The protocol may be null here, but the failure itself must be given.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
    Intrinsics.checkNotNullParameter(proxy, "proxy");
    Intrinsics.checkNotNullParameter(ioe, "ioe");
  }

  /**
   * Invoked when a {@link Connection} is acquired.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param connection
   *     the {@link Connection}
   */
  public void connectionAcquired(Call call, Connection connection) {
    // Acquire and release both require the connection to be non-null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(connection, "connection");
  }

  /**
   * Invoked when a {@link Connection} is released.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param connection
   *     the {@link Connection}
   */
  public void connectionReleased(Call call, Connection connection) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(connection, "connection");
  }

  /**
   * Invoked before request headers are sent.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void requestHeadersStart(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked after request headers were sent.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param request
   *     the request.
   */
  public void requestHeadersEnd(Call call, HttpRequest3 request) {
    // The request must be non-null, unlike the start event, which has no request.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(request, "request");
  }

  /**
   * Invoked before the request body is sent.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void requestBodyStart(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked with the number of request body bytes sent.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void requestBodyBytes(Call call, long bytes) {
    // The byte count is not checked; zero or negative values pass.
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked when sending the request failed.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param ioe
   *     the failure.
   */
  public void requestFailed(Call call, IOException ioe) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(ioe, "ioe");
  }

  /**
   * Invoked before response headers are received.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void responseHeadersStart(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked after response headers were received.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param response
   *     the response.
   */
  public void responseHeadersEnd(Call call, Response response) {
    // The response must be non-null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
  }

  /**
   * Invoked with a cached response.
   *
   * @param response
   *     the cached response.
   */
  public void cacheHit(Call call, Response response) {
    Intrinsics.checkNotNullParameter(call, "call");
    // A null response is reported under the name cachedResponse, not response.
    Intrinsics.checkNotNullParameter(response, "cachedResponse");
  }

  /**
   * Invoked when a response is taken from the cache.
   *
   * @param response
   *     the response.
   */
  public void receivedFromCache(Call call, Response response) {
    // This applies the same checks as cacheHit.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
  }

  /**
   * Invoked when no cached response is used.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void cacheMiss(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked before the response body is received.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void responseBodyStart(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked with a response.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void responseBodyEnd(Call call, Response response) {
    // The response must be non-null when the body ends.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
  }

  /**
   * Invoked when receiving the response failed.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param ioe
   *     the failure.
   */
  public void responseFailed(Call call, IOException ioe) {
    // The failure must be given; null is rejected.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(ioe, "ioe");
  }

  /**
   * Invoked with the number of response body bytes received.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void responseBodyBytes(Call call, long bytes) {
    // As with request bytes, the count is not checked.
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked when a call ended.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   */
  public void callEnd(Call call) {
    Intrinsics.checkNotNullParameter(call, "call");
  }

  /**
   * Invoked when a call failed.
   *
   * @param call
   *     the {@link Call} from which this event occurred.
   * @param ioe
   *     the failure.
   */
  public void callFailed(Call call, IOException ioe) {
    // Both the call and the failure must be non-null.
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(ioe, "ioe");
  }

  /** A {@link NetworkEventListener} that ignores all events. */
  public static final NetworkEventListener NONE = new NetworkEventListener() {
  };

  /**
   * Has no state; both constructors do nothing.
   */
  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
