package unnamed;

import dagger.internal.Preconditions;

public final class SubscriptionPromptStoreFactory implements ObjectProvider<SubscriptionPromptStore> {
  public static SubscriptionPromptStore create(PreferenceStore4 store) {
    // Construction is delegated to FeatureFactory, and the result is wrapped through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createSubscriptionPromptStore(store));
  }
}
