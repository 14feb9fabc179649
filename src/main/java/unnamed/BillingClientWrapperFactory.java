package unnamed;

import dagger.internal.Preconditions;

/**
 * Wraps the billing client wrapper built for handler via Preconditions.checkNotNullFromProvides.
 */
public final class BillingClientWrapperFactory implements ObjectProvider<BillingClientWrapper> {

    public static BillingClientWrapper convert(PurchaseUpdateHandler handler) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideBillingClientWrapper(handler));
    }
}
