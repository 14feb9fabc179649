/*
 * Defers building the real SocketAdapter until a socket accepted by the factory arrives, then
 * reuses that one delegate for all later calls. Matching is always answered by the factory and
 * never creates a delegate. Protocol queries and TLS configuration go through findOrCreateDelegate
 * and do nothing, or return null, while no delegate exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketProvider implements SocketAdapter {

  /**
   * Factory of the first socket adapter matching the socket.
   */
  public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);
    SocketAdapter create(SSLSocket sslSocket);
  }

  public final SocketAdapterFactory socketAdapterFactory;

  /**
   * Delegate socket adapter. Initialised on first use.
   */
  public SocketAdapter delegate;

  public LazySocketProvider(SocketAdapterFactory socketAdapterFactory) {
    Intrinsics.checkNotNull(socketAdapterFactory, "socketAdapterFactory");
    this.socketAdapterFactory = socketAdapterFactory;
  }

  /**
   * Synchronized so concurrent callers create at most one delegate; once set it is returned even
   * for sockets the factory would not match.
   */
  public final synchronized SocketAdapter findOrCreateDelegate(SSLSocket sslSocket) {
    if ((this.delegate == null) && socketAdapterFactory.matchesSocket(sslSocket)) {
      this.delegate = socketAdapterFactory.create(sslSocket);
    }

    return delegate;
  }

  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    Intrinsics.checkNotNull(sslSocket, "sslSocket");
    return socketAdapterFactory.matchesSocket(sslSocket);
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    Intrinsics.checkNotNull(sslSocket, "sslSocket");
    SocketAdapter delegate = this.findOrCreateDelegate(sslSocket);
    if (delegate != null) {
      return delegate.getSelectedProtocol(sslSocket);
    }
    // Reached when no delegate exists yet and this socket does not match the factory.
    return null;
  }

  @Override
  public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
      List<? extends Protocol> protocols) {
    Intrinsics.checkNotNull(sslSocket, "sslSocket");
    Intrinsics.checkNotNull(protocols, "protocols");
    SocketAdapter delegate = this.findOrCreateDelegate(sslSocket);
    if (delegate != null) {
      delegate.configureTlsExtensions(sslSocket, hostname, protocols);
    }
  }

  @Override
  public boolean isSupported() {
    // Reports support unconditionally, without asking the factory.
    return true;
  }
}
