package unnamed;

/**
 * A store subscription source the licence check asks first (the splash screen's Adyen subscription
 * detection): whether it can be asked, whether it has a subscription, and fetching it.
 */
public interface HuaweiSubscriptionService {

    boolean isAvailable();

    /** True while the source is in use on this device. */
    boolean isActive();

    boolean hasSubscription();

    /** Fetches the subscription; the licence is then set from it. */
    void fetchSubscription();
}
