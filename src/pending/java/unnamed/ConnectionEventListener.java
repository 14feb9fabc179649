/*
 * Declares callbacks for the stages of a call and its connection: call start and end, proxy
 * selection, DNS lookup and host resolution, route choice, secure setup, connection acquire,
 * reuse, release and close, and request start and end. It also declares queries for the socket and
 * route and for whether the connection is connected or reusable.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;
import okhttp3.HttpUrl;

/**
 * コネクションイベントのリスナー
 */
public interface ConnectionEventListener {
  void onCallStart(CallHandle call);

  void onCallEnd();

  Socket getSocket();

  void onConnectStart(CallHandle call);

  void onDnsLookup(String hostname, List<? extends InetAddress> addresses);

  void onRouteSelected(TLSVersion route);

  void onConnectEnd(CallHandle call);

  void onSecureStart(SecureCallHandle call);

  void onSecureEnd(CallHandle call);

  /**
   * The failure callbacks carry the route and protocol being tried; this one also carries the
   * IOException that ended the attempt.
   */
  void onConnectFailed(
      TLSVersion route,
      ProtocolType protocol,
      IOException e);

  void onConnectionAcquired(
      ConnectionHandle connection);

  boolean isConnected();

  void onRequestStart(RequestHandle request);

  void onRequestEnd(RequestHandle request);

  void onProxySelectStart(HttpUrl url);

  void onProxySelectEnd(HttpUrl url, List<? extends Proxy> proxies);

  void onConnectionReleased(CallHandle call);

  void onRouteSettled(TLSVersion route);

  void onConnectionClosed(
      ConnectionHandle connection);

  CallHandle getRoute();

  void onRouteFailed(TLSVersion route, ProtocolType protocol);

  boolean isReusable();

  void onConnectionReused(
      ConnectionHandle connection, TLSVersion route);

  void onHostResolved(String hostname);
}
