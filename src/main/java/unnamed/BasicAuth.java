/*
 * Builds an HTTP Basic authorization value through okhttp's Credentials.basic. basicAuthHeader
 * always uses ISO-8859-1, and the mask-driven variant swaps in that charset when the mask asks for
 * the default.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Credentials;

public final class BasicAuth {
  public static final BasicAuth INSTANCE = new BasicAuth();

  public static final String basicAuthHeader(String username, String password) {
    Intrinsics.checkNotNull(username, "username");
    Intrinsics.checkNotNull(password, "password");
    // Mask 4 forces the default charset, so the null passed here is never used.
    return encodeBasicAuthWithDefaults(username, password, null, 4, null);
  }

  public static final String encodeBasicAuth(String username, String password, Charset charset) {
    Intrinsics.checkNotNull(username, "username");
    Intrinsics.checkNotNull(password, "password");
    Intrinsics.checkNotNull(charset, "charset");
    // Credentials take the form username:password, Base64-encoded (okhttp's Credentials.basic).
    return Credentials.basic(username, password, charset);
  }

  // Bit 4 of the mask selects the default charset instead of the given one.
  public static String encodeBasicAuthWithDefaults(String username, String password, Charset charset, int mask, Object marker) {
    if ((mask & 4) != 0) {
      charset = StandardCharsets.ISO_8859_1;
    }
    // When that mask bit is clear, a null charset reaches encodeBasicAuth and is rejected by its
    // null check.
    return encodeBasicAuth(username, password, charset);
  }
}
