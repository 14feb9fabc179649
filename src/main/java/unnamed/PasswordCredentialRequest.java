/*
 * Typed credential request whose type string is always the Android password-credential type; only
 * the data Bundle varies.
 */
package unnamed;

import android.os.Bundle;

public final class PasswordCredentialRequest extends TypedData {

  public static final Companion Companion = new Companion();

  public PasswordCredentialRequest(Bundle data) {
    super("android.credentials.TYPE_PASSWORD_CREDENTIAL", data);
  }

  /**
   * The no-argument form passes an empty Bundle as the data.
   */
  public PasswordCredentialRequest() {
    this(new Bundle());
  }

  public static final class Companion {
    public Companion() {}
  }
}
