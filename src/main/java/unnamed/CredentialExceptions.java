/*
 * Static helper that builds an Android GetCredentialException from a type and message.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class CredentialExceptions {
  public static GetCredentialException create(
      String type, String message) {
    return new GetCredentialException(type, message);
  }
}
