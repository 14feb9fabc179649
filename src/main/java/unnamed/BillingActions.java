package unnamed;

/**
 * Intent actions of the old Android Market in-app billing: the market's broadcasts and service, and
 * the app's own actions that BillingReceiver sends to BillingService.
 */
public final class BillingActions {
    public static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";

    public static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
    public static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
    public static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

    public static final String ACTION_CONFIRM_NOTIFICATION = BrandConfig.withIntentAction("CONFIRM_NOTIFICATION");
    public static final String ACTION_GET_PURCHASE_INFORMATION = BrandConfig.withIntentAction("GET_PURCHASE_INFORMATION");
}
