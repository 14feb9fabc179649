package unnamed;

public final class ProviderFactory22 implements ObjectProvider<DownloadUtilWrapper> {
    /**
     * Wraps whatever FeatureFactory.createDefault returns. Nothing is cached in this class.
     */
    public static DownloadUtilWrapper provide() {
        return Providers.wrap(FeatureFactory.createDefault());
    }
}
