/*
 * Adapts Conscrypt TLS sockets: it reads the negotiated application protocol, enables session
 * tickets and sets the application protocol list. The shared factory matches only when the feature
 * flag is on and the socket is a Conscrypt socket. The adapter's own matchesSocket checks only the
 * socket type. Sockets that do not match are left alone, and their protocol is null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConscryptSocketAdapter implements SocketAdapter {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * create ignores its socket and returns a new adapter, which holds no state.
    */
   public static final LazySocketProvider.SocketAdapterFactory socketAdapterFactory = new LazySocketProvider.SocketAdapterFactory() {
      @Override
      public boolean matchesSocket(SSLSocket sslSocket) {
         Intrinsics.checkParameterIsNotNull(sslSocket, "sslSocket");
         return FeatureFlags2.conscryptFlag.isEnabled() && Conscrypt.isConscrypt(sslSocket);
      }

      @Override
      public SocketAdapter create(SSLSocket sslSocket) {
         Intrinsics.checkParameterIsNotNull(sslSocket, "sslSocket");
         return new ConscryptSocketAdapter();
      }
   };

   public static final LazySocketProvider.SocketAdapterFactory getSocketAdapterFactory() {
      return socketAdapterFactory;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      Intrinsics.checkParameterIsNotNull(sslSocket, "sslSocket");
      return Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      Intrinsics.checkParameterIsNotNull(sslSocket, "sslSocket");
      if(!this.matchesSocket(sslSocket)) {
         // A socket that is not a Conscrypt socket yields null instead of being passed to
         // Conscrypt.
         sslSocket = null;
      }

      return sslSocket != null?Conscrypt.getApplicationProtocol(sslSocket):null;
   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
      Intrinsics.checkParameterIsNotNull(sslSocket, "sslSocket");
      Intrinsics.checkParameterIsNotNull(protocols, "protocols");
      if(this.matchesSocket(sslSocket)) {
         Conscrypt.setUseSessionTickets(sslSocket, true);
         // Turns the protocol list into strings and copies them into an array, which is the form
         // Conscrypt accepts.
         Conscrypt.setApplicationProtocols(sslSocket,
               (String[]) ((Collection) ProtocolEncoder.Companion.toProtocolStrings(protocols)).toArray(new String[0]));
      }

   }

   @Override
   public boolean isSupported() {
      // Support depends only on the feature flag, not on any socket.
      return FeatureFlags2.conscryptFlag.isEnabled();
   }

   public static final class Companion {
      public final LazySocketProvider.SocketAdapterFactory getFactory() {
         return ConscryptSocketAdapter.getSocketAdapterFactory();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
