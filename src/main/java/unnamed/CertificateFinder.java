/*
 * Looks up an X509 certificate that matches the given certificate's issuer and signature.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
	X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
