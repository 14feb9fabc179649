/*
 * Maps a flag to a crypto operation: true gives ENCRYPTION, false gives DECRYPTION.
 */
package unnamed;

public class CipherModeSelector
{
  public static CryptoOperation modeFor(boolean encrypt)
  {
    return encrypt ? CryptoOperation.ENCRYPTION : CryptoOperation.DECRYPTION;
  }
}
