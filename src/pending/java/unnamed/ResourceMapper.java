package unnamed;

public final class ResourceMapper implements ObjectProvider<ResourceProvider> {

    /**
     * The ComponentFactory5 result is passed through Providers.checkNotNull before being returned.
     */
    public static ResourceProvider create(FirebaseAnalyticsSetting firebaseAnalyticsSetting) {
        return Providers.checkNotNull(ComponentFactory5.provide(firebaseAnalyticsSetting));
    }
}
