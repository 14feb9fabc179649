/*
 * Adapts TLS sockets through android.net.ssl.SSLSockets, which needs API level 29. The Companion
 * therefore builds an instance only on Android at that level or higher, and returns null
 * otherwise. Callers use matchesSocket to check whether a socket is supported. They call
 * configureTlsExtensions before the handshake to enable session tickets and list the ALPN
 * protocols, and getSelectedProtocol afterwards to read the negotiated protocol.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint({"NewApi"})
public final class AndroidSocketAdapter implements SocketAdapter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final SocketAdapter buildIfSupported() {
            if (isAndroidSupported()) {
                return new AndroidSocketAdapter();
            }
            return null;
        }

        public final boolean isAndroidSupported() {
            return ProtocolEncoder.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
        }
    }

    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @SuppressLint({"NewApi"})
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            boolean isEmpty = false;
            // SSLSocket reports null when no protocol has been decided yet and an empty string
            // when none was negotiated. Both cases map to null here, as does an
            // UnsupportedOperationException.
            if (applicationProtocol == null || Intrinsics.areEqual(applicationProtocol, "")) {
                isEmpty = true;
            }
            if (isEmpty) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    @SuppressLint({"NewApi"})
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            // Changes to these parameters take effect only once they are passed back through
            // setSSLParameters, so the write below is required.
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            Collection protocolNames = (Collection) ProtocolEncoder.Companion.toProtocolNames(protocols);
            // Passing a zero-length String array makes toArray allocate a String[] of the right
            // size for setApplicationProtocols.
            Object[] array = protocolNames.toArray(new String[0]);
            sslParameters.setApplicationProtocols((String[]) array);
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // sneakyThrow throws the IOException itself even though it is undeclared; the outer
            // throw is only there to satisfy the compiler.
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    public boolean isSupported() {
        return Companion.isAndroidSupported();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
