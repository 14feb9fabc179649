/*
 * Holds the license banner state for a view. refreshState() derives three LiveData flags from the
 * billing product list. Ten offer providers are built up front, one for each pairing of warning or
 * notice with a period of 7, 30, 90, 366 or 733 days. The constructor sets the flags once through
 * refreshState(), and later billing changes show only after another refreshState() call;
 * toggleDismissed() flips just the banner flag.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseStateViewModel {
    public final BillingProductList billingList;
    /**
     * Mirrors billingList.hasConsumable() as of the last refreshState() call, and is read through
     * getVisible().
     */
    public MutableLiveData<Boolean> visible;
    /**
     * True only when a consumable exists and the billing list is not expired. It is exposed as
     * getDismissable() and flipped by toggleDismissed().
     */
    public MutableLiveData<Boolean> showBanner;
    public final MutableLiveData<Boolean> isExpired;

    /**
     * The five warning providers are built with the warning flag set and the notice flag cleared.
     * The notice fields below use the opposite pair.
     */
    public BillingOfferProvider warning7Days;
    public BillingOfferProvider warning30Days;
    public BillingOfferProvider warning90Days;
    public BillingOfferProvider warning366Days;
    public BillingOfferProvider warning733Days;

    public BillingOfferProvider notice7Days;
    public BillingOfferProvider notice30Days;
    public BillingOfferProvider notice90Days;
    public BillingOfferProvider notice366Days;
    public BillingOfferProvider notice733Days;

    public LicenseStateViewModel(BillingProductList billingListWrapper, ResourceAccessor resourceProvider, LicenseManagerWrapper licenseManagerWrapper) {
        Intrinsics.checkNotNullParameter(billingListWrapper, "billingListWrapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        this.billingList = billingListWrapper;
        this.visible = new MutableLiveData<>();
        this.showBanner = new MutableLiveData<>();
        this.isExpired = new MutableLiveData<>();
        BillingProductList wrapper = billingListWrapper;
        ResourceAccessor resources = resourceProvider;
        boolean isWarning = true;
        boolean isNotice = false;
        int days = 7;
        // getConfig() is asked again before each provider. A null config passes -1 as the license
        // duration; otherwise its duration in days is passed, so a 365-day license passes 365 to
        // every provider.
        LicenseManager.LicenseInfo subscription = licenseManagerWrapper.getConfig();
        this.warning7Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = true;
        isNotice = false;
        days = 30;
        subscription = licenseManagerWrapper.getConfig();
        this.warning30Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = true;
        isNotice = false;
        days = 90;
        subscription = licenseManagerWrapper.getConfig();
        this.warning90Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = true;
        isNotice = false;
        days = 366;
        subscription = licenseManagerWrapper.getConfig();
        this.warning366Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = true;
        isNotice = false;
        days = 733;
        subscription = licenseManagerWrapper.getConfig();
        this.warning733Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        // From here the two flags flip to warning false and notice true, over the same five day
        // counts.
        isWarning = false;
        isNotice = true;
        days = 7;
        subscription = licenseManagerWrapper.getConfig();
        this.notice7Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = false;
        isNotice = true;
        days = 30;
        subscription = licenseManagerWrapper.getConfig();
        this.notice30Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = false;
        isNotice = true;
        days = 90;
        subscription = licenseManagerWrapper.getConfig();
        this.notice90Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = false;
        isNotice = true;
        days = 366;
        subscription = licenseManagerWrapper.getConfig();
        this.notice366Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        wrapper = billingListWrapper;
        resources = resourceProvider;
        isWarning = false;
        isNotice = true;
        days = 733;
        subscription = licenseManagerWrapper.getConfig();
        this.notice733Days = new BillingOfferProvider(wrapper, resources, isWarning, isNotice, days, subscription != null ? subscription.getLicenseDurationDays() : -1);
        // Runs only after all ten providers exist. LiveData.setValue must be called on the main
        // thread, so the constructor must run there too.
        this.refreshState();
    }

    public final BillingOfferProvider getWarning90Days() {
        return this.warning90Days;
    }

    public final LiveData<Boolean> getDismissable() {
        return showBanner;
    }

    /**
     * While the banner flag is still null, nothing changes; otherwise its negation is posted, so
     * true becomes false. postValue delivers later on the main thread, so reading the value right
     * after this call still gives the old one. The result is always true.
     */
    public final boolean toggleDismissed() {
        MutableLiveData<Boolean> banner;
        if (this.showBanner.getValue() != null) {
            banner = this.showBanner;
            Object value = banner.getValue();
            Intrinsics.checkNotNull(value);
            banner.postValue(!(Boolean) value);
        }

        return true;
    }

    public final BillingOfferProvider getNotice733Days() {
        return this.notice733Days;
    }

    public final BillingOfferProvider getNotice30Days() {
        return this.notice30Days;
    }

    public final BillingOfferProvider getNotice366Days() {
        return this.notice366Days;
    }

    public final BillingOfferProvider getWarning733Days() {
        return this.warning733Days;
    }

    public final BillingOfferProvider getNotice90Days() {
        return this.notice90Days;
    }

    public final BillingOfferProvider getNotice7Days() {
        return this.notice7Days;
    }

    public final BillingOfferProvider getWarning30Days() {
        return this.warning30Days;
    }

    public final void refreshState() {
        // Each flag is recomputed from billingList. With a consumable present and an expired list,
        // visible is true, showBanner false and isExpired true.
        this.visible.setValue(this.billingList.hasConsumable());
        this.showBanner.setValue(this.billingList.hasConsumable() && !this.billingList.isExpired());
        this.isExpired.setValue(this.billingList.isExpired());
    }

    public final BillingOfferProvider getWarning366Days() {
        return this.warning366Days;
    }

    public final LiveData<Boolean> getVisible() {
        return visible;
    }

    public final BillingOfferProvider getWarning7Days() {
        return this.warning7Days;
    }
}
