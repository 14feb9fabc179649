package unnamed;

import dagger.internal.Preconditions;

public final class LocationProviderFactory implements ObjectProvider<AccountCallbacks> {
    /**
     * Builds account callbacks from the given transformer, then passes them through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AccountCallbacks provide(JacksonInstance cacheableTransformer) {
        var callbacks = AppHelper.createAccountCallbacks(cacheableTransformer);
        return Preconditions.checkNotNullFromProvides(callbacks);
    }
}
