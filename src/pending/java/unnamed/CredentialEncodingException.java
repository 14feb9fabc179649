/*
 * An error whose type string, androidx.credentials.TYPE_ENCODING_ERROR, is passed to
 * CredentialDomError; the Companion holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialEncodingException extends CredentialDomError {

  public static final Companion DEFAULT = new Companion(null);

  public CredentialEncodingException() {
    super("androidx.credentials.TYPE_ENCODING_ERROR");
  }

  /**
   * Companion object for [CredentialEncodingException].
   */
  public static final class Companion {

    /**
     * Ignores the marker and delegates to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}
  }
}
