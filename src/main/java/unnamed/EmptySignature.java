/*
 * A single shared Digestible that adds nothing to a MessageDigest, so hashing it leaves the digest
 * state unchanged.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Digestible {
   public static final EmptySignature INSTANCE = new EmptySignature();

   public static EmptySignature getInstance() {
      return INSTANCE;
   }

   @Override
   public void updateDigest(MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }
}
