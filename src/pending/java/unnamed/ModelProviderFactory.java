package unnamed;

public final class ModelProviderFactory implements Provider2<UserTrackingIdProvider> {
  public static UserTrackingIdProvider provideViewModel(AppSchedulers appSchedulers) {
	// Creates and wraps a new provider on every call; nothing is cached here.
	UserTrackingIdProvider provider = Wrappers.wrap(AppHelper.createUserTrackingIdProvider(appSchedulers));
return provider;

  }
}
