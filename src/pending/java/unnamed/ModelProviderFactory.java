/*
 * Supplies a UserTrackingIdProvider built by AppHelper from the registry. checkNotNullFromProvides
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelProviderFactory implements Provider2<UserTrackingIdProvider> {
  public static UserTrackingIdProvider provideViewModel(ProviderRegistry appSchedulers) {
	UserTrackingIdProvider provider = Preconditions.checkNotNullFromProvides(AppHelper.createUserTrackingIdProvider(appSchedulers));
return provider;

  }
}
