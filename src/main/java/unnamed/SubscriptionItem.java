package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import android.text.TextUtils;

public class SubscriptionItem extends BillingProduct {

    public final String name;
    public final String description;
    /** Set by whoever holds an id the store gave outside the built forms; null until then. */
    public String customSubscriptionId;

    public SubscriptionItem(StoreType storeType, String productId, int period, String name, String description, int price) {
        // The product id is the map type (the country code) and the period the days, as in BillingProduct.
        super(storeType, productId, period, String.valueOf(price));
        this.name = name;
        this.description = description;
    }

    public String getCustomSubscriptionId() {
        return customSubscriptionId;
    }

    @Override
    public String getProductCode() {
        return buildSubscriptionId();
    }

    public boolean isNotSynchronized(){
        return !isSynchronized();
    }

    public String buildSubscriptionId() {
        // A non-empty custom id always takes precedence over the built forms.
        String customSubscriptionId = getCustomSubscriptionId();
        if (!TextUtils.isEmpty(customSubscriptionId)) {
            return customSubscriptionId;
        } else if (getStoreTypeValue().equals(StoreType.GooglePlayDisposable)){
            // Disposable Google Play ids carry no prefix. For example, product "p" with period 12
            // gives "p_12".
            return getCountryCode() + SEPARATOR + getDays();
        } else {
            // Product "p" with period 12 gives "subscription_p_12".
            return SUBSCRIPTION_PREFIX + getCountryCode() + SEPARATOR + getDays();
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
