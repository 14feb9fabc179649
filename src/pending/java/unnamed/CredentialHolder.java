/*
 * Holds one non-null Credential, checked with Kotlin's Intrinsics at construction and exposed
 * read-only.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialHolder {

  public final Credential credential;

  public CredentialHolder(Credential credential) {
    Intrinsics.checkNotNull(credential, "credential");
    this.credential = credential;
  }

  public final Credential getCredential() {
    return credential;
  }
}
