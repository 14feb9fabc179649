/*
 * Immutable snapshot of the inputs that decide whether navigation may start: an activity-validity
 * flag, a calculation-in-progress flag, a non-null country code and an analytics route.
 * canStartNavigation combines the first three. The route only travels with the snapshot and takes
 * part in equality, hashing and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationStartModel {
    public final boolean validActivity;
    public final boolean calculationInProgress;
    public final String countryCode;
    public final AnalyticsRoute analyticsRoute;

    public final boolean isValidActivity() {
        return this.validActivity;
    }

    public final boolean isCalculationInProgress() {
        return this.calculationInProgress;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final AnalyticsRoute getAnalyticsRoute() {
        return this.analyticsRoute;
    }

    public NavigationStartModel(boolean validActivity, boolean calculationInProgress, String countryCode, AnalyticsRoute analyticsRoute) {
        // A null country code or route throws here, so later reads such as countryCode.length()
        // need no null checks.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
        this.validActivity = validActivity;
        this.calculationInProgress = calculationInProgress;
        this.countryCode = countryCode;
        this.analyticsRoute = analyticsRoute;
    }

    /**
     * True only when the activity is valid, no calculation is running and the country code is
     * non-empty. For example, (true, false, "PL") gives true, while (true, false, "") and (true,
     * true, "PL") both give false.
     */
    public final boolean canStartNavigation() {
        return this.validActivity && !this.calculationInProgress && this.countryCode.length() > 0;
    }

    @Override
    public String toString() {
        return "NavigationStartModel(validActivity=" + this.validActivity + ", calculationInProgress=" + this.calculationInProgress + ", countryCode=" + this.countryCode + ", analyticsRoute=" + this.analyticsRoute + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with the 31 multiplier, matching the fields
        // equals compares, so equal snapshots hash alike.
        int result = Boolean.hashCode(this.validActivity);
        result = result * 31 + Boolean.hashCode(this.calculationInProgress);
        result = result * 31 + this.countryCode.hashCode();
        result = result * 31 + this.analyticsRoute.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NavigationStartModel)) {
            return false;
        } else {
            NavigationStartModel other = (NavigationStartModel) o;
            if (this.validActivity != other.validActivity) {
                return false;
            } else if (this.calculationInProgress != other.calculationInProgress) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.analyticsRoute, other.analyticsRoute)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
