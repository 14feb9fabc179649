/*
 * A static factory that builds the platform CreateCredentialException from an error code and a
 * message.
 */
package unnamed;

import android.credentials.CreateCredentialException;

public final class CredentialExceptions2 {
  public static CreateCredentialException newCredentialException(
      String errorCode, String errorMessage) {
    return new CreateCredentialException(errorCode, errorMessage);
  }
}
