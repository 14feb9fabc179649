/*
 * Implements LicenseManagerWrapper by passing almost every call to the LicenseManager singleton
 * from getOrCreateInstance, its static helpers, LibCore or AppBase. Many boolean queries compare
 * the current licence number from getCity with a fixed code string. Many setters build a
 * LicenseDetails from the loaded licence plus a code and hand it to handleRegisterRequest through
 * setListener; they send nothing when no licence is loaded. getConfig, getLicense and getCity all
 * read getLicenseInfoOrLoad. addListener queries the registration server on a background thread
 * and reports the result through its callback.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.util.exception.OperationUserAbortedException;
import pl.galnovex.common.util.lambda.Consumer;

public class SubscriptionFacade implements LicenseManagerWrapper {

    @Override
    public boolean isBoundsChecked() {
        // True only when the licence number equals this code; getCity falls back to TRIAL, so this
        // and the other code checks are false without a loaded number.
        return getCity().equals("aSubshPl365");
    }

    @Override
    public void setStartPoint(VerifySubscriptionModel verifySubscriptionModel) {
        // Sends a request tagged with this code that carries the model's prolongation type;
        // nothing is sent when no licence is loaded.
        sendSubscEvent("aSubscEu030", verifySubscriptionModel);
    }

    @Override
    public boolean hasFeature(String s) {
        return LicenseManager.isValidNumber(s);
    }

    @Override
    public String getUserName() {
        return AppBase.getAutomapaDeviceId();
    }

    @Override
    public void setUserName(String s) {
        // Uses the string variant: the text goes in as the action, with no prolongation type.
        sendSubshEvent("aSubshPl365", s);
    }

    @Override
    public void setServerUrl(String s) {
        sendSubshEvent("aSubshPl030", s);
    }

    @Override
    public void setStreet(String s) {
        sendSubshEvent("aSubshEu007", s);
    }

    @Override
    public void setCity(String s) {
        sendSubshEvent("aSubshEu030", s);
    }

    @Override
    public void setEndPoint(VerifySubscriptionModel verifySubscriptionModel) {
        sendSubscEvent("aSubscPl365", verifySubscriptionModel);
    }

    @Override
    public void setPreference(String s, String s1) {
        LicenseManager.getOrCreateInstance().registerWithNumberAndMap(s, s1);
    }

    @Override
    public void openSettings() {
        LicenseManager.getOrCreateInstance().removeTrialLicense();
        // The notification follows the removal, so listeners run after the trial licence is gone.
        LicenseManager.getOrCreateInstance().notifyLicenseChanged();
    }

    @Override
    public void setDestination(VerifySubscriptionModel verifySubscriptionModel) {
        sendSubscEvent("aSubscEu365", verifySubscriptionModel);
    }

    @Override
    public void removeWaypoint(VerifySubscriptionModel verifySubscriptionModel) {
        sendSubscEvent("aSubscEu007", verifySubscriptionModel);
    }

    @Override
    public void addWaypoint(VerifySubscriptionModel verifySubscriptionModel) {
        sendSubscEvent("aSubscPl030", verifySubscriptionModel);
    }

    @Override
    public void reloadSettings() {
        LicenseManager.resetLicenseState();
    }

    @Override
    public void setViaPoint(VerifySubscriptionModel verifySubscriptionModel) {
        sendSubscEvent("aSubscPl007", verifySubscriptionModel);
    }

    @Override
    public void resetAll() {
        LicenseManager.getOrCreateInstance().removeLicenseIfNeeded();
    }

    @Override
    public String getRegion() {
        return LicenseManager.getRegionCode();
    }

    @Override
    public boolean isMuted() {
        // Same check as isEuropeEnabled.
        return LicenseManager.isEuRegion();
    }

    @Override
    public boolean isRouteSaved() {
        return getCity().equals("aSubscPl007");
    }

    @Override
    public String getLanguage() {
        // With an operator the licence is bound to the operator device key, so this can differ
        // from getUserName, which always returns the app device id.
        return OperatorUtils.isOperatorAvailable()
                ? LicenseManager.buildDeviceKey()
                : AppBase.getAutomapaDeviceId();
    }

    @Override
    public String getCountry() {
        LicenseInfo license = getConfig();
        // Returns an empty string rather than null when no licence is loaded; getStreet does the
        // same.
        return license == null ? "" : license.getCountry();
    }

    @Override
    public String getPostalCode() {
        String mapType = LicenseManager.getStoredMapType();
        // A stored map type wins when it is non-empty; otherwise the fixed fallback is returned,
        // which isRecording tests for.
        if (!TextUtils.isEmpty(mapType)) {
            return mapType;
        }
        return "Polska 2112";
    }

    @Override
    public String getToken() {
        return LicenseManager.getOrCreateInstance().getLicenseDateText();
    }

    @Override
    public boolean isCompassEnabled() {
        return LicenseManager.isFlagEnabled();
    }

    @Override
    public void setTheme(String s) {
        LibCore.getInstance().setHwid(s);
    }

    @Override
    public void clearRoute() {
        LicenseManager.getOrCreateInstance().removeLicenses(false, false, false, false, true);
    }

    @Override
    public void setCountry(String s) {
        LicenseManager.getOrCreateInstance().registerWithNumber(s);
    }

    @Override
    public void clearCache() {
        // Waits up to five seconds for isOnline() to become true
        long timeAfter = System.currentTimeMillis() + 5000L;
        // Polls every 100 ms and returns either once isOnline is true or once the deadline passes,
        // with no sign of which. If isOnline is already true it returns without sleeping. An
        // interrupted sleep is rethrown as RuntimeException.
        while (!this.isOnline()) {
            try {
                Thread.sleep(100);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            // The deadline is checked only after each sleep, so the wait can run up to one sleep
            // past five seconds.
            if (System.currentTimeMillis() > timeAfter) {
                break;
            }
        }
    }

    @Override
    public boolean hasKey(String key) {
        return LicenseManager.getOrCreateInstance().hasValue(key);
    }

    @Override
    public void setListener(LicenseDetails listener) {
        LicenseManager.getOrCreateInstance().handleRegisterRequest(listener);
    }

    @Override
    public void setRegion(String region) {
        sendSubshEvent("aSubshPl007", region);
    }

    @Override
    public boolean isAutoRefresh() {
        return getCity().equals("aSubscEu007");
    }

    @Override
    public String getAddress() {
        return LicenseManager.getVersionSuffix();
    }

    @Override
    public boolean isDebugMode() {
        return LicenseManager.isPolishRegion();
    }

    @Override
    public void setServer(String server) {
        sendSubshEvent("aSubshEu365", server);
    }

    @Override
    public String getStreet() {
        LicenseInfo license = getConfig();
        return license == null ? "" : license.getActivationDateText();
    }

    @Override
    public String getCity() {
        LicenseInfo license = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        // A loaded licence with a null number also gives TRIAL.
        return license != null && license.getNumber() != null ? license.getNumber() : "TRIAL";
    }

    @Override
    public void setRouteOptions(ServerRegistrationClient.RequestParams requestParams) {
        LicenseManager.getOrCreateInstance().applyRegisterResponse(requestParams);
    }

    @Override
    public void saveSettings() {
        LicenseManager.clearStoredMapInfo();
    }

    @Override
    public boolean isNightMode() {
        return getCity().equals("aSubshEu365");
    }

    @Override
    public boolean isAnnounced() {
        return getCity().equals("aSubscEu365");
    }

    @Override
    public boolean isSpeedWarning() {
        return getCity().equals("aSubshEu007");
    }

    @Override
    public boolean isVoiceEnabled() {
        return getCity().equals("aSubscEu030");
    }

    @Override
    public boolean isTrafficEnabled() {
        // Same call as isLicenseValid.
        return LicenseManager.getOrCreateInstance().isLicenseValid();
    }

    @Override
    public boolean isRouteActive() {
        return LicenseManager.hasStoredProductId();
    }

    @Override
    public boolean isPaused() {
        return getCity().equals("aSubshPl007");
    }

    @Override
    public boolean isAutoZoom() {
        return getCity().equals("aSubscPl030");
    }

    @Override
    public boolean isOffline() {
        return getCity().equals("aSubshEu030");
    }

    @Override
    public boolean isLocked() {
        return getCity().equals("aSubshPl030");
    }

    @Override
    public boolean isLoggedIn() {
        return getCity().equals("aSubscPl365");
    }

    @Override
    public boolean isRecording() {
        // True when getPostalCode used its fallback, or when the stored map type equals that same
        // string.
        return "Polska 2112".equals(getPostalCode());
    }

    @Override
    public void recordEvent(String key, String action, long timestamp, String category, String email, BillingProduct.StoreType type) {
        LicenseManager.getOrCreateInstance().registerProduct(key, action, timestamp, category, email, type, false);
    }

    @Override
    public void addListener(Consumer<TimeResult> callback) {
        // Request parameters under one-letter keys: the device id, the product id from getMapName,
        // the date from getDateOffset(0) in the licence date format, and the device model. The
        // rest are fixed strings sent as written.
        Map<String, String> params = new HashMap<>();
        params.put("G", AppBase.getAutomapaDeviceId());
        params.put("P", this.getMapName());
        params.put("M", "Polska 2111");
        params.put("L", "st" + "a");
        params.put("V", "1");
        params.put("W", LicenseManager.getDateFormat().format(LicenseManager.getDateOffset(0)));
        params.put("D", "0");
        params.put("R", "1");
        params.put("H", "1");
        params.put("I", Build.MODEL);
        params.put("B", "8925");
        // A new single-thread executor is made on each call, so the callback runs on that worker
        // thread and not on the caller's.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                ServerRegistrationClient.RequestParams data = new ServerRegistrationClient.RequestParams(params);
                // The reply is read back from data.responseParams after this call returns.
                ServerRegistrationClient.getInstance(LibCore.getAppContext()).executeRequest(data, true, true);
                if (data.responseParams.containsKey("D")) {

                    // Values above 1000 are reduced by 1000, so 1045 becomes 45 and 30 stays 30.
                    int maintenanceNum = Integer.parseInt(data.responseParams.get("D"));
                    if (maintenanceNum > 1000) {
                        maintenanceNum -= 1000;
                    }
                    String expirationDate = data.responseParams.get("W");
                    // A count of zero or less, or a missing W, gives a false result with time 0.
                    if (maintenanceNum <= 0 || expirationDate == null) {
                        callback.accept(new TimeResult(false, 0));
                        return;
                    }
                    // Capped at 60, so 45 stays 45 and 90 becomes 60. It is then passed with the
                    // parsed W date to endOfDay, and the result's epoch milliseconds are reported.
                    maintenanceNum = Integer.min(maintenanceNum, 60);
                    Date expirationDateObj = LicenseManager.getDateFormat().parse(expirationDate);
                    Date networkTime = DateUtils.getInstance().endOfDay(expirationDateObj, maintenanceNum, true);
                    callback.accept(new TimeResult(true, networkTime.getTime()));
                } else {
                    callback.accept(new TimeResult(false, 0));
                }
            } catch (IOException | OperationUserAbortedException | NumberFormatException | ParseException e) {
                // I/O, user abort, number and date parse failures all report (false, 0); any other
                // exception escapes on the worker thread and the callback is not called.
                callback.accept(new TimeResult(false, 0));
            }
        });

    }

    @Override
    public LicenseManager getCurrentRoute() {
        return LicenseManager.getOrCreateInstance();
    }

    @Override
    public boolean isOnline() {
        // clearCache waits on this check.
        return LicenseManager.isInstanceActive();
    }

    @Override
    public boolean isLicenseLoaded() {
        return getConfig() != null;
    }

    @Override
    public boolean isLicenseValid() {
        return LicenseManager.getOrCreateInstance().isLicenseValid();
    }

    /** A valid licence that is not a trial. */
    @Override
    public boolean isLicensed() {
        return isLicenseValid() && !LicenseManager.getOrCreateInstance().isLicenseTrial();
    }

    @Override
    public boolean isEuropeEnabled() {
        return LicenseManager.isEuRegion();
    }

    @Override
    public LicenseInfo getLicense() {
        return getConfig();
    }

    @Override
    public LicenseInfo getLicense(android.content.Context context) {
        return getConfig();
    }

    @Override
    public String getLicenseNumber() {
        LicenseInfo license = getConfig();
        // Null, not TRIAL, when no licence is loaded; this differs from getCity and getLicenseKey.
        return license != null ? license.getNumber() : null;
    }

    /** The e-mail the licence is registered with (the licence e-mail setting). */
    @Override
    public String getLicenseEmail() {
        return LicenseManager.getStoredProductId();
    }

    @Override
    public String getNumber() {
        return getLicenseNumber();
    }

    @Override
    public String getLicenseKey() {
        // the licence number (TRIAL without one), as the start's edition lookup keys the edition cache
        return getCity();
    }

    @Override
    public String getExpiryDate() {
        return LicenseManager.getOrCreateInstance().getLicenseDateText();
    }

    /** The licence number, which the edition lookup takes. */
    @Override
    public String getEdition() {
        return getLicenseNumber();
    }

    @Override
    public String getMapVersionForDisplay() {
        return LicenseManager.getVersionSuffix();
    }

    @Override
    public String getMapName() {
        // The same product id is sent as P in addListener.
        return LicenseManager.getProductId();
    }

    @Override
    public String getVersion() {
        return LicenseManager.getAppVersionString();
    }

    @Override
    public String getDeviceId() {
        return LicenseManager.buildDeviceKey();
    }

    @Override
    public LicenseInfo getConfig() {
        return LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
    }

    public final void sendSubscEvent(String key, VerifySubscriptionModel action) {
        LicenseInfo license = getConfig();
        if (license != null) {
            // Differs from sendSubshEvent only in the last two arguments: the action slot is null
            // here and the prolongation type is set.
            LicenseDetails licenseDetails = new LicenseDetails(license, key, null, null, null, true, false, false, false, null, null, action.getProlongationType());
            // setListener passes this to handleRegisterRequest on the LicenseManager singleton.
            this.setListener(licenseDetails);
        }
    }

    public final void sendSubshEvent(String key, String action) {
        LicenseInfo license = getConfig();
        if (license != null) {
            // The action string goes in the eleventh argument and the prolongation type is null.
            LicenseDetails licenseDetails = new LicenseDetails(license, key, null, null, null, true, false, false, false, null, action, null);
            this.setListener(licenseDetails);
        }
    }

    @Override
    public MapVersion applyMapVersion(MapVersion mapVersion, boolean location) {
        return LicenseManager.updateMapVersion(mapVersion, location);
    }
}
