package unnamed;

import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

/**
 * Static setters that assign each collaborator straight into a launcher field, so those fields
 * must be reachable from this package.
 */
public final class BillingPreferenceBinder {
    public static void setPaymentInfo(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, PurchaseRepository purchaseRepository) {
        generalBillingPreferenceLauncher.purchaseRepository = purchaseRepository;
    }

    public static void setBillingHandler(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, BillingRouter router) {
        generalBillingPreferenceLauncher.router = router;
    }

    public static void setPurchaseState(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, BillingAvailability billingAvailability) {
        generalBillingPreferenceLauncher.billingAvailability = billingAvailability;
    }

    public static void setProductList(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, ProviderRegistry providerRegistry) {
        // The registry is stored in the productCatalog field.
        generalBillingPreferenceLauncher.productCatalog = providerRegistry;
    }
}
