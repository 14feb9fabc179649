package unnamed;

import dagger.internal.Preconditions;

public final class ResourceMapper implements ObjectProvider<ResourceProvider> {

    /**
     * The ComponentFactory5 result is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ResourceProvider create(FirebaseAnalyticsSetting firebaseAnalyticsSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provide(firebaseAnalyticsSetting));
    }
}
