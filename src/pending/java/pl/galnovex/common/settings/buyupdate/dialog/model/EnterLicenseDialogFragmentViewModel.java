/*
 * Backs a license-entry dialog. The constructor reads the license state through
 * LicenseManagerWrapper and the install state through SyncScope, and publishes both as LiveData
 * for the view. The license number is prefilled only when the config shows no license, no expiry
 * and no trial; otherwise it starts empty. onConfirm and onDismiss only raise boolean events,
 * which the view observes and acts on. licenseStatusText is only created here; its value can be
 * set by whoever holds the MutableLiveData its getter returns.
 */
package pl.galnovex.common.settings.buyUpdate.dialog.model;

import androidx.lifecycle.LiveData;

import unnamed.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManagerWrapper;
import androidx.lifecycle.MutableLiveData;
import unnamed.SingleLiveEvent;
import unnamed.SyncScope;

public final class EnterLicenseDialogFragmentViewModel extends BaseViewModel {
   
    /**
     * One-shot events: onConfirm raises dismissEvent and onDismiss raises showLicenseEvent.
     */
    private final SingleLiveEvent<Boolean> dismissEvent;
    private final SingleLiveEvent<Boolean> showLicenseEvent;
    /**
     * A plain MutableLiveData, so unlike the SingleLiveEvent fields it keeps true after onConfirm
     * and delivers it again to any observer that subscribes later.
     */
    private final MutableLiveData<Boolean> confirmEvent;
    /**
     * Filled from isAutoMapaMissing, so it holds true when autoMapaWrapper reports the app as not
     * installed and false when it reports it installed.
     */
    private final MutableLiveData<Boolean> autoMapaInstalled;
    private final MutableLiveData<String> licenseNumber;
    private final MutableLiveData<String> licenseStatusText;
    private final LicenseManagerWrapper licenseManagerWrapper;
    private final SyncScope autoMapaWrapper;
    public EnterLicenseDialogFragmentViewModel(SyncScope autoMapaWrapper,
                                               LicenseManagerWrapper licenseManageraWrapper) {
        super();
        // Both dependencies must be non-null, and the Kotlin Intrinsics check throws here rather
        // than inside the initial reads below.
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNullParameter(licenseManageraWrapper, "licenseManageraWrapper");

        this.autoMapaWrapper = autoMapaWrapper;
        this.licenseManagerWrapper = licenseManageraWrapper;
        this.dismissEvent = new SingleLiveEvent<Boolean>();
        this.showLicenseEvent =new SingleLiveEvent<Boolean>();
        this.confirmEvent = new MutableLiveData<Boolean>();
        this.autoMapaInstalled = new MutableLiveData<Boolean>();
        this.licenseNumber = new MutableLiveData<String>();
        this.licenseStatusText = new MutableLiveData<String>();
        // Both values are read once, here, so later changes in install or license state do not
        // reach these LiveData unless something sets them again.
        autoMapaInstalled.setValue(isAutoMapaMissing());
        licenseNumber.setValue(loadLicenseNumber());

    }

    public final MutableLiveData<String> getLicenseNumber() {
        return licenseNumber;
    }

    public final MutableLiveData<String> getLicenseStatusText() {
        return licenseStatusText;
    }

    private final String loadLicenseNumber() {
        String licenseNumber;
        // Example: no license, not expired and not trial gives the stored number. If any of the
        // three checks is true, the field starts as an empty string.
        if (needsLicenseEntry()) {
            licenseNumber = licenseManagerWrapper.getLicenseNumber();
            // Throws if the wrapper returns null, so this path never puts a null number into the
            // LiveData.
            Intrinsics.checkNotNullExpressionValue(licenseNumber, "licenseManageraWrapper.licenseNumber");
        } else {
            licenseNumber = "";
        }
        return licenseNumber;
    }

    /**
     * Returns true only when hasLicense, isExpired and isTrial are all false. Each check calls
     * getConfig again and null-checks the result, so each one sees whatever the wrapper returns at
     * that moment.
     */
    private final boolean needsLicenseEntry() {
        LicenseInfo licenseInfo = licenseManagerWrapper.getConfig();
        Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManageraWrapper.licenseInfo");
        boolean needsEntry;
        if (!licenseInfo.hasLicense()) {
            licenseInfo = licenseManagerWrapper.getConfig();
            Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManageraWrapper.licenseInfo");
            if (!licenseInfo.isExpired()) {
                licenseInfo = licenseManagerWrapper.getConfig();
                Intrinsics.checkNotNullExpressionValue(licenseInfo, "licenseManageraWrapper.licenseInfo");
                if (!licenseInfo.isTrial()) {
                    needsEntry = true;
                    return needsEntry;
                }
            }
        }

        needsEntry = false;
        return needsEntry;
    }

    private final boolean isAutoMapaMissing() {
        return !this.autoMapaWrapper.isInstalled();
    }

    /**
     * setValue runs on the main thread and dispatches synchronously, so confirm observers are
     * notified before dismiss observers. The method always returns true.
     */
    public final boolean onConfirm() {
        this.confirmEvent.setValue(true);
        this.dismissEvent.setValue(true);
        return true;
    }

    /**
     * Raises showLicenseEvent rather than dismissEvent, and always returns true.
     */
    public final boolean onDismiss() {
        this.showLicenseEvent.setValue(true);
        return true;
    }

    public final LiveData<Boolean> getDismissEvent() {
        return (LiveData<Boolean>) this.dismissEvent;
    }

    public final LiveData<Boolean> getShowLicenseEvent() {
        return (LiveData<Boolean>) this.showLicenseEvent;
    }

    public final LiveData<Boolean> getConfirmEvent() {
        return (LiveData<Boolean>) this.confirmEvent;
    }

    public final LiveData<Boolean> getAutoMapaInstalled() {
        return (LiveData<Boolean>) this.autoMapaInstalled;
    }
}
