/*
 * Gets a BasicProvider by passing all three arguments to Builder.createUseCase30; Dagger's
 * checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class CredentialFactory implements ObjectProvider<BasicProvider> {

 public static BasicProvider create(LifecycleOwner lifecycleOwner, Source states, ThemeViewModel scope) {
  return Preconditions.checkNotNullFromProvides(Builder.createUseCase30(lifecycleOwner, states, scope));
 }

}
