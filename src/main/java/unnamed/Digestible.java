/*
 * Types that feed themselves into a MessageDigest and redeclare equals and hashCode, sharing a
 * UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Digestible {
  void updateDigest(MessageDigest messageDigest);

  Charset UTF_8 = Charset.forName("UTF-8");

  @Override
  boolean equals(Object obj);

  @Override
  int hashCode();
}
