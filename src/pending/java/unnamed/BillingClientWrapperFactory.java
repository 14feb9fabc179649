package unnamed;

/**
 * Wraps the billing client wrapper built for handler via Providers.of.
 */
public final class BillingClientWrapperFactory implements ObjectProvider<BillingClientWrapper> {

    public static BillingClientWrapper convert(PurchaseUpdateHandler handler) {
        return Providers.of(FeatureFactory.createBillingClientWrapper(handler));
    }
}
