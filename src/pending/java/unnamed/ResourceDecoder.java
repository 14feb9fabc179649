package unnamed;

public final class ResourceDecoder implements ObjectProvider<LifecycleViewModelHolder> {

    /**
     * Builds the use case from the three inputs and wraps it with Providers.wrap on every call.
     */
    public static LifecycleViewModelHolder decode(LifecycleOwner lifecycleOwner,
                                                  SettingsDefaultsItem defaults,
                                                  ThemeViewModel modelObserver) {
        return Providers.wrap(Builder.createUseCase51(
                lifecycleOwner,
                defaults,
                modelObserver));
    }

}
