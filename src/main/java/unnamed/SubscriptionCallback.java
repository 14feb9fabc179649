package unnamed;

import java.util.Set;

/**
 * Hears the outcome of SubscriptionsRepository.queryAllSubscriptions.
 */
public interface SubscriptionCallback {

    /** The product ids of the valid subscriptions owned (empty when none or unavailable). */
    void onResult(Set<String> productIds);

    /** The store answered that subscriptions cannot be queried. */
    void onNotAvailable();

    /** The query failed without a definite answer. */
    void onError();
}
