package unnamed;

import android.content.SharedPreferences;

/**
 * The state of a subscription prolongation, kept in the preferences: the subscription checks
 * (SubscriptionDetector, DetectGooglePlaySubscriptions) drive it, LicenseState reads it, and the
 * start log reports its dates. It grants nothing by itself: the licence stays as the checks found it.
 * <ul>
 * <li>useSubscription(expiry): a store subscription is in use until expiry (assigned end date).</li>
 * <li>Renewal is due once that end date has passed; with no Google Play subscription then
 * (onGooglePlayRenewalNeeded) a prolongation is assigned and pending.</li>
 * <li>A Google Play subscription found while pending (onGooglePlayProlongable) completes it.</li>
 * <li>No Google Play subscription after it completed (onDefaultLicence) ends it: back to the
 * default licence.</li>
 * <li>markSubscriptionNotFound / onGooglePlaySubscribed record when the subscription was lost and
 * when it came back.</li>
 * </ul>
 */
public final class SubscriptionProlongation {

    private static final String KEY_ASSIGNED_DATE = "subscriptionProlongationAssignedDate";
    private static final String KEY_ASSIGNED_END_DATE = "subscriptionProlongationAssignedEndDate";
    private static final String KEY_REFRESH_DATE = "subscriptionProlongationRefreshDate";
    private static final String KEY_RETURNED_DATE = "subscriptionReturnedDate";
    private static final String KEY_NOT_FOUND_DATE = "subscriptionNotFoundDate";
    private static final String KEY_DONE = "subscriptionProlongationDone";

    public final PreferenceStore4 preferenceStore;

    public SubscriptionProlongation(PreferenceStore4 preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    private SharedPreferences prefs() {
        return preferenceStore.getPreferences();
    }

    public long getAssignedDate() {
        return prefs().getLong(KEY_ASSIGNED_DATE, 0L);
    }

    public long getAssignedEndDate() {
        return prefs().getLong(KEY_ASSIGNED_END_DATE, 0L);
    }

    public long getRefreshDate() {
        return prefs().getLong(KEY_REFRESH_DATE, 0L);
    }

    public long getReturnedDate() {
        return prefs().getLong(KEY_RETURNED_DATE, 0L);
    }

    public boolean isEndDateMissing() {
        return isPending() && getAssignedEndDate() == 0L;
    }

    public boolean isPending() {
        return getAssignedDate() != 0L;
    }

    public boolean isProlongationPending() {
        return isPending();
    }

    public boolean isProlongationDone() {
        return prefs().getBoolean(KEY_DONE, false);
    }

    public boolean isProlonged() {
        return isPending() && isProlongationDone();
    }

    public boolean isHuaweiRenewalDue() {
        final long endDate = getAssignedEndDate();
        return endDate != 0L && System.currentTimeMillis() > endDate;
    }

    public void useSubscription(long expiry) {
        preferenceStore.putValue(KEY_ASSIGNED_END_DATE, expiry);
        preferenceStore.putValue(KEY_REFRESH_DATE, System.currentTimeMillis());
    }

    public void onGooglePlayRenewalNeeded() {
        preferenceStore.putValue(KEY_ASSIGNED_DATE, System.currentTimeMillis());
        preferenceStore.putValue(KEY_DONE, false);
    }

    public void onGooglePlayProlongable() {
        preferenceStore.putValue(KEY_DONE, true);
        preferenceStore.putValue(KEY_REFRESH_DATE, System.currentTimeMillis());
    }

    public void onDefaultLicence() {
        clear();
    }

    public void markSubscriptionNotFound() {
        preferenceStore.putValue(KEY_NOT_FOUND_DATE, System.currentTimeMillis());
    }

    public void onGooglePlaySubscribed() {
        if (prefs().getLong(KEY_NOT_FOUND_DATE, 0L) != 0L) {
            preferenceStore.remove(KEY_NOT_FOUND_DATE);
            preferenceStore.putValue(KEY_RETURNED_DATE, System.currentTimeMillis());
        }
    }

    /** Drops the prolongation (pending and done). */
    public void clear() {
        preferenceStore.remove(KEY_ASSIGNED_DATE);
        preferenceStore.remove(KEY_DONE);
    }
}
