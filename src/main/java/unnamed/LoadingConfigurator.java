package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * Billing set-up of a map load (LoadAndConfigureTask.onPreExecute): fetches the store products
 * (BillingProduct) for the stores the platform services allow and hands them to the products
 * handler. Google Play is the primary service, Huawei the secondary one.
 */
public final class LoadingConfigurator {

    /** Re-enables product fetching and drops a refresh request left from an earlier load. */
    public static void reset() {
        BillingProduct.enable();
    }

    public static void configure(SubscriptionProductsHandler productsHandler, DualStateFlags platformServices) {
        BillingProduct.requestFetch(productsHandler::setStoreProducts, new BillingSettings() {
            @Override
            public boolean isGooglePlayEnabled() {
                return platformServices.isPrimaryActive();
            }

            @Override
            public boolean isHuaweiEnabled() {
                return platformServices.isSecondaryActive();
            }
        });
    }
}
