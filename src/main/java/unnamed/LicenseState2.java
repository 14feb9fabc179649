/*
 * Keeps the current license info and a licensed flag in two behavior subjects, so callers can read
 * the latest value directly or subscribe and get the latest value first, then each later update.
 * License info has no value until setLicenseInfo is first called, while the flag has one from
 * construction onward.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import unnamed.LicenseManager.LicenseInfo;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current license info and a licensed flag as observable values.
 */
public final class LicenseState2
{
    public final BehaviorSubject<LicenseInfo> licenseInfoRelay;
    public final BehaviorSubject<Boolean> licensedRelay;

    /**
     * Starts without license info; the licensed flag starts as the negation of
     * {@code platformServicesWrapper.isAnyActive()}.
     */
    public LicenseState2(final DualStateFlags platformServicesWrapper) {
        Intrinsics.checkNotNull(platformServicesWrapper, "platformServicesWrapper");
        final BehaviorSubject<LicenseInfo> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.licenseInfoRelay = create;
        // Example: if isAnyActive() returns true, the flag starts as false and a new subscriber to
        // observeLicensed sees false at once.
        final BehaviorSubject createDefault = BehaviorSubject.createDefault(!platformServicesWrapper.isAnyActive());
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.licensedRelay = createDefault;
    }

    public final LicenseInfo getLicenseInfo() {
        // Returns null until setLicenseInfo has been called, because this subject was created
        // without a default value.
        return this.licenseInfoRelay.getValue();
    }

    public final void setLicenseInfo(final LicenseInfo licenseInfo) {
        Intrinsics.checkNotNull(licenseInfo, "licenseInfo");
        this.licenseInfoRelay.onNext(licenseInfo);
    }

    public final Observable<LicenseInfo> observeLicenseInfo() {
        // hide() hands out only the observable side, so subscribers cannot push values into the
        // subject themselves.
        final Observable<LicenseInfo> hide = this.licenseInfoRelay.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    public final void setUnlicensed() {
        this.licensedRelay.onNext(false);
    }

    public final void setLicensed() {
        this.licensedRelay.onNext(true);
    }

    public final Observable<Boolean> observeLicensed() {
        final Observable<Boolean> hide = this.licensedRelay.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }
}
