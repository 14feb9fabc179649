/*
 * Encrypts and decrypts strings with AES in CTR mode without padding, and carries ciphertext as
 * text through Base32HexCodec. One shared instance comes from getInstance, and both public methods
 * are synchronized on it, so calls that share the inherited cipher state run one at a time. Each
 * call asks deriveKey for a 128-bit AES key from the caller's bytes before handing the data to the
 * inherited crypt.
 */
package unnamed;

import java.security.InvalidParameterException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher extends CipherHelper {
   public static AesCtrCipher INSTANCE;

   public AesCtrCipher() {
      // The 16-byte IV matches the AES block size and is fixed when the instance is built.
      super("AES/CTR/NoPadding", new IvParameterSpec(new byte[16]));
   }

   public static synchronized AesCtrCipher getInstance() {
      if (INSTANCE == null) {
         INSTANCE = new AesCtrCipher();
      }

      return INSTANCE;
   }

   public synchronized String decrypt(String cipher, byte[] key) {
      if (key == null) {
         throw new InvalidParameterException("decipher - key is empty");
      } else {
         SecretKeySpec symK = deriveKey("AES", 128, key);
         byte[] data = new byte[0];
         try {
            data = Base32HexCodec.decode(cipher);
         } catch (IllegalArgumentException e) {
            // undecodable input is deciphered as empty data
         }

         // 2 is the value of Cipher.DECRYPT_MODE; text that is not valid Base32Hex reaches here as
         // zero bytes, and a null result becomes an empty string.
         byte[] plain = this.crypt(data, symK, 2);
         return plain != null ? new String(plain) : "";
      }
   }

   public synchronized String encrypt(String text, byte[] key) throws InvalidParameterException {
      if (key == null) {
         throw new InvalidParameterException("encipher - key is empty");
      } else if (text == null) {
         throw new InvalidParameterException("encipher - plaintext is empty");
      } else if (text.length() == 0) {
         throw new InvalidParameterException("encipher - plaintext is empty");
      } else {
         SecretKeySpec symK = deriveKey("AES", 128, key);
         byte[] ct = this.crypt(text.getBytes(), symK, 1);
         return Base32HexCodec.encode(ct);
      }
   }
}
