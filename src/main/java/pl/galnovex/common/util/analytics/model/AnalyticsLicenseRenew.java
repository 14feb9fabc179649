/*
 * Lists renewal kinds. Each constant also carries a mutable count, and because every enum constant
 * is a single instance, a count set anywhere is seen by all callers.
 */
package pl.galnovex.common.util.analytics.model;

public enum AnalyticsLicenseRenew {

    Trial,
    License,
    SubscriptionHuawei,
    SubscriptionGooglePlay;

    private int countOfRenew;

    public final void setCountOfRenew(int countOfRenew) {
        this.countOfRenew = countOfRenew;
    }

    public final int getCountOfRenew() {
        return countOfRenew;
    }
}
