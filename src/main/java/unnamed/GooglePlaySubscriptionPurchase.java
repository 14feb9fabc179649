/*
 * Builds six SubscriptionStatusViewModel instances for 7, 30 and 365 days: three with flags (true,
 * false) and three "owned" ones with (false, true). All six share the same billing list, resource
 * accessor, purchase store and owned-ids subject. It also exposes four Boolean LiveData values,
 * each seeded once in the constructor from billingWrapper's subscription checks. Within this class
 * only toggleUnlicensedLive changes one of them afterwards.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePlaySubscriptionPurchase {
    /**
     * Seeded with setValue, so its value can be read as soon as construction ends. The other three
     * use postValue and only hold their value once the posted update has run. Because
     * LiveData.setValue must run on the main thread, the constructor must too.
     */
    public final MutableLiveData<Boolean> licensedState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canPlayLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> licensedLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unlicensedLive = new MutableLiveData<>();

    public final SubscriptionStatusViewModel weeklyPlan;
    public final SubscriptionStatusViewModel monthlyPlan;
    public final SubscriptionStatusViewModel yearlyPlan;
    public final SubscriptionStatusViewModel weeklyOwnedPlan;
    public final SubscriptionStatusViewModel monthlyOwnedPlan;
    public final SubscriptionStatusViewModel yearlyOwnedPlan;
    /**
     * Assigned before any plan is built, because isLicensed() reads it while the monthly and
     * yearly owned plans are being constructed.
     */
    public BillingProductList billingWrapper;

    public GooglePlaySubscriptionPurchase(
            BillingProductList billingListWrapper,
            ResourceAccessor resourceProvider,
            LicenseManagerWrapper licenseManagerWrapper,
            PurchaseStore subscriptionModelRepository,
            ProductIdsSubject googleOwnedSubscriptionsRepository) {

        Intrinsics.checkNotNull(billingListWrapper, "billingListWrapper");
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNull(subscriptionModelRepository, "subscriptionModelRepository");
        Intrinsics.checkNotNull(googleOwnedSubscriptionsRepository, "googleOwnedSubscriptionsRepository");

        this.billingWrapper = billingListWrapper;

        // getConfig() is read again for each plan. A null config passes -1 as the duration in days.
        LicenseManager.LicenseInfo config;

        SubscriptionStatusViewModel weeklyPA = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                true, false, 7,
                ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
                false
        );
        this.weeklyPlan = weeklyPA;

        // The final argument is the active-subscription state at construction time, read once; it
        // is not updated later.
        SubscriptionStatusViewModel monthlyPA = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                true, false, 30,
                ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
                isLicensed()
        );
        this.monthlyPlan = monthlyPA;

        SubscriptionStatusViewModel yearlyPA = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                true, false, 365,
                ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
                false
        );
        this.yearlyPlan = yearlyPA;

        SubscriptionStatusViewModel weeklyOwned = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                false, true, 7,
        ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
        false
        );
        this.weeklyOwnedPlan = weeklyOwned;

        SubscriptionStatusViewModel monthlyOwned = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                false, true, 30,
        ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
        false
        );
        this.monthlyOwnedPlan = monthlyOwned;

        // This is the only owned plan whose final argument depends on licensing: it gets the
        // opposite of the monthly plan's value.
        SubscriptionStatusViewModel yearlyOwned = new SubscriptionStatusViewModel(
                billingWrapper, resourceProvider, subscriptionModelRepository, googleOwnedSubscriptionsRepository,
                false, true, 365,
        ((config = licenseManagerWrapper.getConfig()) != null ? config.getLicenseDurationDays() : -1),
        isNotLicensed()
        );
        this.yearlyOwnedPlan = yearlyOwned;

        // Seeds the initial values. unlicensedLive starts as the negation of licensedLive, and
        // both come from hasActiveSubscription().
        this.canPlayLive.postValue(billingWrapper.hasSubscription());
        this.licensedLive.postValue(billingWrapper.hasActiveSubscription());
        this.unlicensedLive.postValue(!billingWrapper.hasActiveSubscription());
        this.licensedState.setValue(billingWrapper.hasActiveSubscription());
    }


    public final LiveData<Boolean> getLicensedState() {
        return licensedState;
    }

    /**
     * Both this and isLicensed() query billingWrapper on every call, so they can differ from the
     * seeded LiveData values.
     */
    public final boolean isNotLicensed() {
        return !isLicensed();
    }

    public final boolean isLicensed() {
        return this.billingWrapper.hasActiveSubscription();
    }

    public final SubscriptionStatusViewModel getWeeklyPlan() {
        return weeklyPlan;
    }

    public final SubscriptionStatusViewModel getMonthlyPlan() {
        return monthlyPlan;
    }

    public final SubscriptionStatusViewModel getYearlyPlan() {
        return yearlyPlan;
    }

    public final SubscriptionStatusViewModel getWeeklyOwnedPlan() {
        return weeklyOwnedPlan;
    }

    public final SubscriptionStatusViewModel getMonthlyOwnedPlan() {
        return monthlyOwnedPlan;
    }

    public final SubscriptionStatusViewModel getYearlyOwnedPlan() {
        return yearlyOwnedPlan;
    }


    public final LiveData<Boolean> getCanPlayLive() {
        return canPlayLive;
    }

    public final LiveData<Boolean> getLicensedLive() {
        return licensedLive;
    }

    public final LiveData<Boolean> getUnlicensedLive() {
        return unlicensedLive;
    }

    /**
     * A null value stays null. Until the constructor's postValue has run, getValue can still
     * return null, and the toggle then does nothing. The call uses setValue, so it must run on the
     * main thread.
     */
    public final void toggleUnlicensedLive() {
        Boolean value = unlicensedLive.getValue();
        unlicensedLive.setValue(value != null ? Boolean.valueOf(!value.booleanValue()) : null);
    }
}
