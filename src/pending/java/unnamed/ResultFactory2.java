package unnamed;

public final class ResultFactory2 implements ObjectProvider<GooglePlayBillingManager> {
    /**
     * Builds the billing manager through FeatureFactory and wraps it with Providers.of.
     */
    public static GooglePlayBillingManager create(ResultProducer clientWrapper, ErrorResultFactory params, AppSettings3 appSettings3) {
        return Providers.of(FeatureFactory.create(clientWrapper, params, appSettings3));
    }

}
