package unnamed;

import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;

/**
 * Holds the Google Play billing helpers the splash screen registers for the in-app purchases:
 * consuming, the subscription check, the purchase state and the product query.
 */
public final class InAppBillingManager {

    private static InAppBillingManager instance;

    private GooglePlayBillingManager consume;
    private GoogleApiSubscriptionChecker subscriptionChecker;
    private GooglePlayPurchaseState purchaseState;
    private SubscriptionProductsHandler getProducts;

    public static synchronized InAppBillingManager getInstance() {
        if (instance == null) {
            instance = new InAppBillingManager();
        }
        return instance;
    }

    /** Starts in-app billing afresh: helpers registered before are dropped. */
    public static synchronized void initialize() {
        instance = new InAppBillingManager();
    }

    /** Drops the registered helpers. */
    public void reset() {
        consume = null;
        subscriptionChecker = null;
        purchaseState = null;
        getProducts = null;
    }

    public void setConsume(GooglePlayBillingManager consume) {
        this.consume = consume;
    }

    public void setSubscriptionChecker(GoogleApiSubscriptionChecker subscriptionChecker) {
        this.subscriptionChecker = subscriptionChecker;
    }

    public void setPurchaseState(GooglePlayPurchaseState purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setGetProducts(SubscriptionProductsHandler getProducts) {
        this.getProducts = getProducts;
    }
}
