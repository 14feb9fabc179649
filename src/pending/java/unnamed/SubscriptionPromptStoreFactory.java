package unnamed;

public final class SubscriptionPromptStoreFactory implements ObjectProvider<SubscriptionPromptStore> {
  public static SubscriptionPromptStore create(PreferenceStore4 store) {
    // Construction is delegated to FeatureFactory, and the result is wrapped through Providers.of.
    return Providers.of(FeatureFactory.createSubscriptionPromptStore(store));
  }
}
