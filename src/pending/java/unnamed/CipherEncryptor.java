/*
 * Encrypts bytes with a JCE Cipher whose transformation string comes from the payload's mode.
 * Callers first call from(data) to put the plaintext on the shared EncryptedPayload. They then
 * call to(), which runs encrypt() and returns the cipher data that encrypt() stored back on that
 * same payload. The provider field picks the JCE provider by name, except for the Android
 * keystore.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherEncryptor
  implements Encryptor
{
  public final CipherProvider provider;
  public final java.security.Key key;
  public final AlgorithmParameterSpec params;
  public final EncryptedPayload payload;
  
  public CipherEncryptor(CipherProvider provider, java.security.Key key, EncryptedPayload payload, AlgorithmParameterSpec params)
  {
    this.provider = provider;
    this.key = key;
    this.params = params;
    this.payload = payload;
  }
  
  // Encrypts the payload's plain data (opmode 1 = encrypt) and stores the result as its cipher data
  public final void encrypt()
    throws CryptoException
  {
    try
    {
      String transformation = this.payload.getMode().getTransformation();
      // ANDROID_KEYSTORE uses the default provider lookup, while any other provider is requested
      // by name, so an unknown name raises NoSuchProviderException.
      Cipher cipher = this.provider == CipherProvider.ANDROID_KEYSTORE ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, this.provider.getProviderName());
      cipher.init(1, this.key, this.params);
      this.payload.setCipherData(cipher.doFinal(this.payload.getPlainData()));
      return;
    }
    catch (NoSuchAlgorithmException|NoSuchPaddingException|InvalidKeyException|InvalidAlgorithmParameterException|BadPaddingException|IllegalBlockSizeException|NoSuchProviderException e)
    {
      // Every JCE failure becomes one CryptoException that keeps only the original message and
      // drops the cause.
      throw new CryptoException("Fail to encrypt: " + e.getMessage());
    }
  }
  
  @Override
  public CipherEncryptor from(byte[] data)
    throws CryptoException
  {
    this.payload.setPlainData(ByteArrayUtils.copyBytes(data));
    return this;
  }
  
  @Override
  public byte[] to()
    throws CryptoException
  {
    // Each to() call encrypts the payload's current plain data again, so to() without a prior
    // from() encrypts whatever plaintext the payload already holds.
    encrypt();
    return this.payload.getCipherData();
  }
}
