package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactory2 implements ObjectProvider<GooglePlayBillingManager> {
    /**
     * Builds the billing manager through FeatureFactory and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static GooglePlayBillingManager create(ResultProducer clientWrapper, ErrorResultFactory params, AppSettings3 appSettings3) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.create(clientWrapper, params, appSettings3));
    }

}
