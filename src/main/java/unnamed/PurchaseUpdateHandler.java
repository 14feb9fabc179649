/*
 * Receives Google Play billing updates and routes them. If the response code is nonzero, 7 shows a
 * "not consumed" message and any other value resets the purchase state to NONE. If the code is 0,
 * each purchase is handled. Subscriptions are marked for license-server verification, and other
 * purchases are stored as bought at Google Play. Both kinds are recorded with the license manager,
 * and the store activity is finished after each purchase.
 */
package unnamed;


import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import pl.galnovex.common.billing.BillingProduct;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {

    public static final Companion Companion = new Companion(null);

    public static final Logger4 logger = null;

    public final BrandResourcesWrapper brandResources;

    public final GooglePlayToAml googlePlayToAml;

    public final GooglePlayPurchaseState googlePlayPurchaseState;

    public final LicenseManagerWrapper licenseManager;

    public final FinishStoreActivityHandler finishStoreActivityUseCase;

    public PurchaseUpdateHandler(
        BrandResourcesWrapper brandResourcesWrapper,
        GooglePlayToAml googlePlayToAml,
        GooglePlayPurchaseState googlePlayPurchaseState,
        LicenseManagerWrapper licenseManagerWrapper,
        FinishStoreActivityHandler finishStoreActivityUseCase) {
        this.brandResources = brandResourcesWrapper;
        this.googlePlayToAml = googlePlayToAml;
        this.googlePlayPurchaseState = googlePlayPurchaseState;
        this.licenseManager = licenseManagerWrapper;
        this.finishStoreActivityUseCase = finishStoreActivityUseCase;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any nonzero code skips the purchase list entirely. A zero code with a null list does
        // nothing.
        if (billingResult.getResponseCode() != 0) {
            handleResponseCode(billingResult.getResponseCode());
        } else if (purchases != null) {
            // Purchases are handled one by one, so a list of two purchases finishes the store
            // activity twice.
            for (Purchase purchase : purchases) {
                if (logger != null) {
                    logger.info("purchase item " + purchase.getOriginalJson());
                }

                handlePurchase(purchase);
            }
        }
    }


    public final void finishStoreActivity() {
        this.finishStoreActivityUseCase.execute();
    }

    /**
     * Starts the session timer before branching, so it runs for subscriptions and for one-time
     * purchases alike.
     */
    public final void handlePurchase(Purchase purchase) {
        SessionTimer.getInstance().start();
        if (logger != null) {
            logger.info("purchase data (json) is: [" + purchase + ".originalJson]");
        }
        if (SubscriptionCheckKt.isSubscribed(purchase)) {
            verifyPurchaseOnServer(purchase);
        } else {
            this.handleDisposablePurchase(purchase);
        }

        this.finishStoreActivity();
    }

    /**
     * Code 0 falls through both branches and does nothing, although onPurchasesUpdated only calls
     * this method with nonzero codes.
     */
    public final void handleResponseCode(int responseCode) {
        // 7: the product is already owned
        if (responseCode == 7) {
            this.handleAlreadyPurchased(responseCode);
        } else if (responseCode != 0) {
            this.handleWrongResultCode(responseCode);
        }
    }

    public final void handleAlreadyPurchased(int responseCode) {
        if (logger != null) {
            logger.info("Wrong responseCode, is: " + responseCode + " should be: 0 this product is already purchased but not consumed");
        }
        this.showNotConsumedAfterBuyMessage();
    }

    public final void showNotConsumedAfterBuyMessage() {
        DialogManager.INSTANCE.sendMessageBroadcast(this.brandResources.getString(R.string.aam_settings_general_license_billing_not_consume_after_buy));
    }

    /**
     * Clears the stored state to NONE with null JSON and signature, so no partial purchase data
     * remains after a failed result.
     */
    public final void handleWrongResultCode(int responseCode) {
        if (logger != null) {
            logger.info("Wrong result code, is: " + responseCode + ", should be: 0");
        }

        this.googlePlayPurchaseState.setPurchaseState(GooglePlayPurchaseState.PurchaseState.NONE, null, null);
    }

    /**
     * Stores the JSON and signature with the VERIFY_ON_LICENSE_SERVER state, then records the
     * first product id as a GooglePlaySubscription event. CollectionsKt.first throws
     * NoSuchElementException if the purchase lists no products.
     */
    public final void verifyPurchaseOnServer(Purchase purchase) {
        this.googlePlayPurchaseState.setPurchaseState(GooglePlayPurchaseState.PurchaseState.VERIFY_ON_LICENSE_SERVER, purchase.getOriginalJson(), purchase.getSignature());

        this.licenseManager.recordEvent(
            CollectionsKt.first(purchase.getProducts()),
            purchase.getPurchaseToken(),
            purchase.getPurchaseTime(),
            purchase.getOriginalJson(),
            purchase.getSignature(),
            BillingProduct.StoreType.GooglePlaySubscription);
    }

    /**
     * Saves the purchase token under the first product id and marks the state BUY_AT_GP. In the
     * slot where verifyPurchaseOnServer passes the original JSON, this method passes the converted
     * product code instead.
     */
    public final void handleDisposablePurchase(Purchase purchase) {
        this.googlePlayPurchaseState.savePurchaseToken(CollectionsKt.first(purchase.getProducts()), purchase.getPurchaseToken());
        this.googlePlayPurchaseState.setPurchaseState(GooglePlayPurchaseState.PurchaseState.BUY_AT_GP, purchase.getOriginalJson(), purchase.getSignature());

        String productCode = this.googlePlayToAml.convert(purchase).toString();

        this.licenseManager.recordEvent(
            CollectionsKt.first(purchase.getProducts()),
            purchase.getPurchaseToken(),
            purchase.getPurchaseTime(),
            productCode,
            purchase.getSignature(),
            BillingProduct.StoreType.GooglePlayDisposable);


    }

    /**
     * Companion with no members. The marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
