/*
 * Accepts a hostname only if the peer's first certificate passes CertificateValidator.validate;
 * any SSLException makes verify return false.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier implements HostnameVerifier {

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		try {
			// An unverified peer throws SSLPeerUnverifiedException here, which is caught as an
			// SSLException.
			X509Certificate cert = (X509Certificate) session
					.getPeerCertificates()[0];
			Logger.debug("", "verify: certificate is : "
					+ cert.getSubjectDN().getName());
			CertificateValidator.validate(hostname, cert, true);
		} catch (SSLException e) {
			Logger.error("", "SSLException : " + e.getMessage());
			return false;
		}

		return true;
	}
}
