/*
 * Computes an MD5 digest of a string's default-charset bytes; on any exception it returns a new
 * 16-byte array.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Hasher {
   public static byte[] md5(String value) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance("MD5");
         return messageDigest.digest(value.getBytes());
      } catch (Exception e) {
         return new byte[16];
      }
   }
}
