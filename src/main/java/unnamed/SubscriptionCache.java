package unnamed;

/**
 * The last Google Play subscription period the app saw, kept in the preferences for when Play later
 * reports no purchase (FakeRegistrationServerForSubscriptions). The period start is written only by
 * savePeriodStart, with a period of a purchase Play reported; the expiry is the store subscription end
 * date that SubscriptionDetector gave SubscriptionProlongation. Nothing stored, or an end date that has
 * passed: no cached subscription.
 */
public final class SubscriptionCache {

    private static final String KEY_PERIOD_START = "subscriptionCachePeriodStart";

    public final PreferenceStore4 preferenceStore;
    public final SubscriptionProlongation subscriptionProlongation;

    public SubscriptionCache(PreferenceStore4 preferenceStore, SubscriptionProlongation subscriptionProlongation) {
        this.preferenceStore = preferenceStore;
        this.subscriptionProlongation = subscriptionProlongation;
    }

    public void savePeriodStart(long periodStart) {
        preferenceStore.putValue(KEY_PERIOD_START, periodStart);
    }

    public boolean hasCachedSubscription() {
        return getCachedPurchaseTimestamp() != 0L && System.currentTimeMillis() < getCachedExpiryTimestamp();
    }

    public long getCachedPurchaseTimestamp() {
        return preferenceStore.getPreferences().getLong(KEY_PERIOD_START, 0L);
    }

    public long getCachedExpiryTimestamp() {
        return subscriptionProlongation.getAssignedEndDate();
    }
}
