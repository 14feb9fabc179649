package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import android.text.TextUtils;

public class SubscriptionItem extends BillingProduct {

    public SubscriptionItem(StoreType storeType, String productId, int period, String name, String description, int price) {
        super(storeType, productId, period, name, description, price);
    }

    public boolean isNotSynchronized(){
        return !isSynchronized();
    }

    @Override
    public String buildSubscriptionId() {
        // A non-empty custom id always takes precedence over the built forms.
        String customSubscriptionId = getCustomSubscriptionId();
        if (!TextUtils.isEmpty(customSubscriptionId)) {
            return customSubscriptionId;
        } else if (getStoreType().equals(StoreType.GooglePlayDisposable)){
            // Disposable Google Play ids carry no prefix. For example, product "p" with period 12
            // gives "p_12".
            return getProductId() + SEPARATOR + getPeriod();
        } else {
            // Product "p" with period 12 gives "subscription_p_12".
            return SUBSCRIPTION_PREFIX + getProductId() + SEPARATOR + getPeriod();
        }
    }

    /**
     * Synchronized only when the resulting id starts with the subscription prefix.
     */
    public boolean isSynchronized() {
        String subscriptionId = buildSubscriptionId();
        return subscriptionId.startsWith(SUBSCRIPTION_PREFIX);
    }

    public static String SUBSCRIPTION_PREFIX = "subscription_";
    public static String SEPARATOR = "_";

}
