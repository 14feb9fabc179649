/*
 * Declares the hooks a TLS socket adapter supplies: a support check, TLS extension setup, protocol
 * readback and socket matching. The two defaults check their argument, then report no trust
 * manager and no factory match.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

public interface SocketAdapter {
   boolean isSupported();

   void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

   String getSelectedProtocol(SSLSocket sslSocket);

   boolean matchesSocket(SSLSocket sslSocket);

   default X509TrustManager getTrustManagerOrNull(SSLSocketFactory sslSocketFactory) {
      Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
      return null;
   }

   default boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
      Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
      return false;
   }
}
