/*
 * CredentialException that passes the type string
 * androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR to its superclass; Companion has no
 * members.
 */
package unnamed;

public final class NoModificationAllowedError extends CredentialException {
  public static final Companion Companion = new Companion();

  public NoModificationAllowedError() {
    super("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR");
  }

  public static final class Companion {
    public Companion() {}
  }
}
