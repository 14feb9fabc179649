/*
 * A socket adapter for BouncyCastle SSL sockets that reads and sets application protocols. hSp
 * reads the negotiated protocol and turns an empty string into null. instanceof__3 converts the
 * protocol list to names and writes them into the socket's parameters, but only when gGv accepts
 * the socket. The static factory produces new instances, and the companion exposes that factory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProtocolNegotiator implements zJl
{

	public static final Companion companion = new Companion(null);
	public static final LazySocketProvider.SocketAdapterFactory factory = new LazySocketProvider.SocketAdapterFactory()
	{
		@Override
		public boolean matchesSocket(SSLSocket sslSocket)
		{
			Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
			// The result of isSupported is not used; matchesSocket returns false regardless.
			BouncyCastleSupport.Companion.isSupported();
			return false;
		}

		@Override
		public zJl create(SSLSocket sslSocket)
		{
			Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
			// Each socket gets its own new adapter; the adapter keeps no state.
			return new ProtocolNegotiator();
		}
	};

	public static final LazySocketProvider.SocketAdapterFactory factory()
	{
		return factory;
	}

	@Override
	public boolean gGv(SSLSocket sslSocket)
	{
		Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
		return false;
	}

	@Override
	public String hSp(SSLSocket sslSocket)
	{
		Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
		// The cast requires a BCSSLSocket; any other SSLSocket throws ClassCastException.
		String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
		if(applicationProtocol != null)
		{
			// Both null and "" become null, so callers only need to check for null.
			if(Intrinsics.areEqual(applicationProtocol, ""))
			{
				applicationProtocol = null;
			}
		} else
		{
			applicationProtocol = null;
		}

		return applicationProtocol;
	}

	@Override
	public void instanceof__3(SSLSocket sslSocket, String hostname, List<? extends AppProtocol> protocols)
	{
		Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
		Intrinsics.checkNotNullParameter(protocols, "protocols");
		if(this.gGv(sslSocket))
		{
			BCSSLSocket socket = (BCSSLSocket) sslSocket;
			BCSSLParameters parameters = socket.getParameters();
			// Protocols are first mapped to their names by ProtocolEncoder, then copied into the
			// String array that BCSSLParameters expects.
			parameters.setApplicationProtocols((String[]) ((Collection) ProtocolEncoder.Companion.protocolNames(protocols))
					.toArray(new String[0]));
			// The changed parameters are written back to the socket with setParameters.
			socket.setParameters(parameters);
		}

	}

	@Override
	public boolean isSupported()
	{
		return BouncyCastleSupport.Companion.isSupported();
	}

	public static final class Companion
	{
		public final LazySocketProvider.SocketAdapterFactory getFactory()
		{
			return ProtocolNegotiator.factory();
		}

		public Companion()
		{
		}

		/**
		 * The DefaultConstructorMarker argument is ignored and only selects this overload.
		 */
		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
