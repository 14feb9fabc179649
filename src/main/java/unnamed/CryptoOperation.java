/*
 * Ten constants naming kinds of cryptographic operation, ANY among them.
 */
package unnamed;

public enum CryptoOperation {
   AGREEMENT,
   ENCRYPTION,
   DECRYPTION,
   KEYGEN,
   SIGNING,
   VERIFYING,
   AUTHENTICATION,
   VERIFICATION,
   PRF,
   ANY
}
