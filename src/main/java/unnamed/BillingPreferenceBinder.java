/*
 * Injects collaborators into an existing GeneralBillingPreferenceLauncher by writing its public
 * fields directly, with one static setter per field. Each setter overwrites whatever the field
 * held and does no null check. The setters can run in any order, since none reads a field another
 * one writes.
 */
package unnamed;

import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

public final class BillingPreferenceBinder {
    public static void setPaymentInfo(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, PurchaseStore purchaseRepository) {
        generalBillingPreferenceLauncher.billingRepository = purchaseRepository;
    }

    public static void setBillingHandler(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, HuaweiBillingRestorer router) {
        // The HuaweiBillingRestorer is stored in billingFactory.
        generalBillingPreferenceLauncher.billingFactory = router;
    }

    /**
     * The DualStateFlags value goes into billingConfigManager, so read that field to get it back.
     */
    public static void setPurchaseState(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, DualStateFlags billingAvailability) {
        generalBillingPreferenceLauncher.billingConfigManager = billingAvailability;
    }

    public static void setProductList(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher, ProviderRegistry providerRegistry) {
        // The registry is stored in the asyncTaskExecutor field.
        generalBillingPreferenceLauncher.asyncTaskExecutor = providerRegistry;
    }
}
