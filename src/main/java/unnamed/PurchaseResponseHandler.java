package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * Acts on a verified market order: a purchase is registered with the licence server as a one-time
 * Google Play product; a refund takes the Google Play licences away.
 */
public final class PurchaseResponseHandler {

    private static final String TAG = LogUtils2.tagFor(PurchaseResponseHandler.class);

    private PurchaseResponseHandler() {
    }

    public static void purchaseResponse(PurchaseState purchaseState, String productId, String purchaseToken, long purchaseTime) {
        DebugLog.log(TAG, "market order " + productId + ": " + purchaseState + " at " + purchaseTime);
        if (purchaseState == PurchaseState.PURCHASED && purchaseToken != null) {
            LicenseManager.getOrCreateInstance().registerProduct(productId, LicenseManager.getStoredProductId(), 0L, purchaseToken,
                    productId, BillingProduct.StoreType.GooglePlayDisposable, false);
        } else if (purchaseState == PurchaseState.REFUNDED) {
            LicenseManager.getOrCreateInstance().removePlayLicenses();
        }
    }
}
