/*
 * Provides a CallbackHolder built by AppHelper from the privacy store; a null result throws.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CallbackHolderFactory implements ObjectProvider<CallbackHolder> {
  public static CallbackHolder create(PrivacyStore privacyStorage) {
    return Preconditions.checkNotNullFromProvides(AppHelper.createCallbackHolder(privacyStorage));
  }
}
