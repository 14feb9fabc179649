/*
 * Holds the buy/update screen's state: three observable fields for the device GUID and the
 * licence's user name and number, and one-shot events that the activity observes. The fields are
 * filled in the constructor and refreshed by checkForUpdates; onPurchaseCompleted refreshes them
 * and then fires the reload-map event. That is the only event this class sets itself; the rest are
 * just handed out by their getters.
 */
package unnamed;

import androidx.databinding.ObservableField;

import pl.galnovex.common.brand.BrandResources;

/**
 * The buy/update screen (BuyUpdateActivity): the licence's user name and number, the device GUID,
 * and one event per action its buttons (ActivityBuyBinding) ask the activity to run.
 */
public class BuyUpdateViewModel extends BaseViewModel {

    /**
     * Source of the user name and licence number that checkForUpdates reads.
     */
    private final LicenseManagerWrapper licenseManager;
    private final ObservableField<String> guid = new ObservableField<>();
    private final ObservableField<String> userName = new ObservableField<>();
    private final ObservableField<String> licenseNumber = new ObservableField<>();
    private final SingleLiveEvent<Boolean> downloadMapEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> copyGuidEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> showEnterLicenseDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> purchaseEuEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> runProtectedActionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> disableAbonamentWarningEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> openBillingPreferencesEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> reloadMapEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> mapSwitchEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> sendLicenseEmailEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> showDownloadEuropeMapEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> showLicenseDialogAndTrackEvent = new SingleLiveEvent<>();

    public BuyUpdateViewModel(LicenseManagerWrapper licenseManager) {
        this.licenseManager = licenseManager;
        // Filling the fields here gives the screen values as soon as it binds, before any
        // broadcast or purchase triggers a refresh.
        checkForUpdates();
    }

    /** Re-reads the licence values (after a licence broadcast or a purchase). */
    public void checkForUpdates() {
        // The GUID comes from DeviceInfo, not from the licence manager, but it is read again on
        // every refresh too.
        guid.set(DeviceInfo.getUniqueId());
        userName.set(licenseManager.getUserName());
        licenseNumber.set(licenseManager.getLicenseNumber());
    }

    /** A purchase ended: the licence is read again and the map reloaded with it. */
    public void onPurchaseCompleted() {
        checkForUpdates();
        // Set only after the fields are refreshed, so anything reacting to the reload already
        // finds the new licence values.
        reloadMapEvent.setValue(true);
    }

    /**
     * Read from the brand resources on each call, independent of the licence.
     */
    public String getSupportEmail() {
        return BrandResources.getSupportEmail();
    }

    /**
     * The getters return the live fields, so bindings follow every later set call.
     */
    public ObservableField<String> getGuid() {
        return guid;
    }

    public ObservableField<String> getUserName() {
        return userName;
    }

    public ObservableField<String> getLicenseNumber() {
        return licenseNumber;
    }

    /**
     * Each event getter returns the same instance on every call, so all callers set and observe
     * one shared event object.
     */
    public SingleLiveEvent<Boolean> getDownloadMapEvent() {
        return downloadMapEvent;
    }

    public SingleLiveEvent<Boolean> getCopyGuidEvent() {
        return copyGuidEvent;
    }

    public SingleLiveEvent<Boolean> getShowEnterLicenseDialogEvent() {
        return showEnterLicenseDialogEvent;
    }

    public SingleLiveEvent<Boolean> getPurchaseEuEvent() {
        return purchaseEuEvent;
    }

    public SingleLiveEvent<Boolean> getRunProtectedActionEvent() {
        return runProtectedActionEvent;
    }

    public SingleLiveEvent<Boolean> getDisableAbonamentWarningEvent() {
        return disableAbonamentWarningEvent;
    }

    public SingleLiveEvent<Boolean> getOpenBillingPreferencesEvent() {
        return openBillingPreferencesEvent;
    }

    public SingleLiveEvent<Boolean> getReloadMapEvent() {
        return reloadMapEvent;
    }

    public SingleLiveEvent<Boolean> getMapSwitchEvent() {
        return mapSwitchEvent;
    }

    public SingleLiveEvent<Boolean> getSendLicenseEmailEvent() {
        return sendLicenseEmailEvent;
    }

    public SingleLiveEvent<Boolean> getShowDownloadEuropeMapEvent() {
        return showDownloadEuropeMapEvent;
    }

    public SingleLiveEvent<Boolean> getShowLicenseDialogAndTrackEvent() {
        return showLicenseDialogAndTrackEvent;
    }
}
