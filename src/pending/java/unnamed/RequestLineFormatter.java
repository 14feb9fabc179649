/*
 * Builds the HTTP/1.1 request line of method, target and version for a request. formatRequestLine
 * asks isProxyRequest which target form to use. A plain HTTP request over an HTTP proxy gets the
 * full URL. Any other request gets requestUrl's path and query.
 */
package unnamed;

import java.net.Proxy;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class RequestLineFormatter {
   public static final RequestLineFormatter INSTANCE = new RequestLineFormatter();

   public final String formatRequestLine(HttpRequest3 request, Proxy.Type proxyType) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(proxyType, "proxyType");
      StringBuilder sb = new StringBuilder();
      sb.append(request.getMethod());
      sb.append(' ');
      if (INSTANCE.isProxyRequest(request, proxyType)) {
         sb.append(request.getUrl());
      } else {
         sb.append(INSTANCE.requestUrl(request.getUrl()));
      }
      sb.append(" HTTP/1.1");
      String requestLine = sb.toString();
      Intrinsics.checkNotNullExpressionValue(requestLine, "toString(...)");
      return requestLine;
   }

   public final boolean isProxyRequest(HttpRequest3 request, Proxy.Type proxyType) {
      // HTTPS requests, direct connections and SOCKS proxies all fall through to the path form.
      return !request.isHttps() && proxyType == Proxy.Type.HTTP;
   }

   public final String requestUrl(HttpUrl url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      String path = url.encodedPath();
      String query = url.encodedQuery();
      // A URL with path /b and query c=1 gives /b?c=1. With no query, it gives just /b.
      return query != null ? path + '?' + query : path;
   }
}
