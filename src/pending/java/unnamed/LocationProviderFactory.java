package unnamed;

public final class LocationProviderFactory implements ObjectProvider<AccountCallbacks> {
    /**
     * Builds account callbacks from the given transformer, then passes them through
     * Qmu.instanceof__3.
     */
    public static AccountCallbacks provide(JacksonInstance cacheableTransformer) {
        var callbacks = AppHelper.createAccountCallbacks(cacheableTransformer);
        return Qmu.instanceof__3(callbacks);
    }
}
