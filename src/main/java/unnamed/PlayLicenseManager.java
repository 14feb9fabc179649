/*
 * Static helpers gate a carrier-bound PLAY licensing mode on the device's network and SIM operator
 * codes. They keep its state in preferences: enabled flags, licence number and type, phone number
 * and IMSI. Most queries first require isSupportedCarrier(), so on other networks they answer
 * false or "". enablePlay and disablePlay change the stored flags, refresh license bindings and
 * push the current LicenseInfo to the app's license state; disablePlay also wipes the stored PLAY
 * values through clearPlayLicense. playOverride is a static flag kept only in memory.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class PlayLicenseManager {
    public static final String logTag = PrefKeys.classTag(PlayLicenseManager.class);
    /**
     * Lets isPlayEnabled return true without the stored preference. It is cleared by enablePlay
     * and clearPlayLicense, and it is lost when the process ends.
     */
    public static boolean playOverride = false;

    /**
     * Prefix match on the SIM operator, so any code starting with either prefix counts. A null or
     * empty operator answers false.
     */
    public static boolean isPolandNetwork() {
        String imsi = DeviceInfo.getSimOperator();
        if (TextUtils.isEmpty(imsi)) {
            return false;
        }
        if (imsi.startsWith("26006")) {
            return true;
        }
        return imsi.startsWith("26098");
    }

    /**
     * Compares the current network operator exactly against either code. It then falls back to the
     * SIM prefix check, so a device on another network still counts when its SIM matches.
     */
    public static boolean isSupportedCarrier() {
        if ("26006".equals(DeviceInfo.getNetworkOperator())) {
            return true;
        }
        if ("26098".equals(DeviceInfo.getNetworkOperator())) {
            return true;
        }
        return isPolandNetwork();
    }

    public static boolean isPlayEnabled() {
        // The carrier check comes before the override, so the override cannot enable PLAY on an
        // unsupported carrier.
        if (!isSupportedCarrier()) {
            return false;
        }
        if (playOverride) {
            return true;
        }
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean("PLAY_ENABLED", false);
    }

    public static void enablePlayOverride() {
        playOverride = true;
    }

    public static boolean hasPlayLicenseNumber() {
        return hasPlayLicenseFor(null);
    }

    /**
     * With null, the number comes from resolvePlayLicenseNumber, which reports an error when it
     * finds none. Otherwise the number is read from the given info without consulting preferences.
     */
    public static boolean hasPlayLicenseFor(LicenseManager.LicenseInfo licenseInfo) {
        if (!isSupportedCarrier()) {
            return false;
        }
        if (TextUtils.isEmpty(licenseInfo == null ? resolvePlayLicenseNumber() : licenseInfo.getNumber())) {
            return false;
        }
        return true;
    }

    /**
     * A loaded Play Store license counts as current immediately. Otherwise the stored PLAY number
     * must be non-empty, resolvable on a supported carrier, and equal to the loaded license's
     * number.
     */
    public static boolean isCurrentPlayLicense() {
        LicenseManager licenceStore = LicenseManager.getOrCreateInstance();
        if (licenceStore.getLicenseInfoOrLoad().isPlayStoreLicense()) {
            return true;
        }
        String playLicense = getPlayLicenseNumber();
        if (!hasPlayLicenseNumber()) {
            return false;
        }
        if (TextUtils.isEmpty(playLicense)) {
            return false;
        }
        return playLicense.equals(licenceStore.getLicenseInfoOrLoad().getNumber());
    }

    /**
     * True when a PLAY number can be resolved but does not belong to the currently loaded license.
     */
    public static boolean isForeignPlayLicense() {
        return hasPlayLicenseNumber() && !isCurrentPlayLicense();
    }

    public static void storePlayPhoneNumber(String networkOperatorName) {
        PreferenceStore2.putValue("PLAY_PHONE_NUMBER", networkOperatorName);
    }

    public static String getPlayPhoneNumber() {
        return PreferenceStore2.getPreferences().getString("PLAY_PHONE_NUMBER", "");
    }

    public static boolean hasPlayPhoneNumber() {
        return !TextUtils.isEmpty(getPlayPhoneNumber());
    }

    public static void storePlayImsi(String simOperator) {
        PreferenceStore2.putValue("PLAY_IMSI_NUMBER", simOperator);
    }

    public static boolean hasPlayImsi() {
        return !TextUtils.isEmpty(getPlayImsi());
    }

    public static String getPlayImsi() {
        return PreferenceStore2.getPreferences().getString("PLAY_IMSI_NUMBER", "");
    }

    public static boolean isSimReady() {
        // True for every SIM state except SIM_STATE_ABSENT, including unknown or locked states.
        return ((TelephonyManager) AppBase.getAppCtx().getSystemService("phone")).getSimState() != 1;
    }

    public static void storePlayLicenseType(String type) {
        PreferenceStore2.putValue("PLAY_LICENCE_TYPE", type);
    }

    /**
     * Prefers the type of a valid Play Store license and falls back to the stored
     * PLAY_LICENCE_TYPE; answers "" on unsupported carriers.
     */
    public static String getLicenceType() {
        if (!isSupportedCarrier()) {
            return "";
        }
        LicenseManager.LicenseInfo license = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (license.isValid() && license.isPlayStoreLicense()) {
            return license.getLicenseType();
        }
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString("PLAY_LICENCE_TYPE", "");
    }

    /**
     * Premium means a resolvable PLAY number plus a licence type beginning with "P"; an empty type
     * answers false.
     */
    public static boolean isPremiumLicence() {
        if (!hasPlayLicenseNumber()) {
            return false;
        }
        return getLicenceType().startsWith("P");
    }

    /**
     * Defaults to true when nothing has been stored; disablePlay writes false.
     */
    public static boolean canPlayEnabled() {
        if (!isSupportedCarrier()) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean("CAN_PLAY_ENABLED", true);
    }

    public static void enablePlay() {
        resetPlayOverride();
        PreferenceStore2.putValue("PLAY_ENABLED", Boolean.valueOf(true));
        // The bindings refresh waits until the native library is loaded, but the license state
        // below is updated immediately.
        GpsStateAwareApplication.executeAfterNativeLibIsLoaded(() -> refreshLicenseBindings());
        AppBase.getAppComponent().getLicenseState().setLicenseInfo(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad());
    }

    public static void resetPlayOverride() {
        playOverride = false;
    }

    /**
     * A null argument loads the current license info first. The flags are written before the
     * license is cleared, and the bindings are refreshed synchronously here, unlike in enablePlay.
     */
    public static void disablePlay(LicenseManager.LicenseInfo licenseInfo) {
        if (licenseInfo == null) {
            licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        }
        PreferenceStore2.putValue("PLAY_ENABLED", Boolean.valueOf(false));
        PreferenceStore2.putValue("CAN_PLAY_ENABLED", Boolean.valueOf(false));
        clearPlayLicense(licenseInfo);
        refreshLicenseBindings();
        AppBase.getAppComponent().getLicenseState().setLicenseInfo(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad());
    }

    public static void resetPlayLicense() {
        disablePlay(null);
    }

    /**
     * Removes only PLAY_ENABLED, so isPlayEnabled falls back to its false default;
     * CAN_PLAY_ENABLED and the licence values stay.
     */
    public static void disablePlayEnabled() {
        PreferenceStore2.removeValue("PLAY_ENABLED");
    }

    /**
     * licenseInfo must be non-null, because it is dereferenced without a check. A Play Store
     * license is marked connected and announced by local broadcast before the background license
     * check starts. All four stored PLAY values are then removed and a server names reload is
     * submitted.
     */
    public static void clearPlayLicense(LicenseManager.LicenseInfo licenseInfo) {
        resetPlayOverride();
        LicenseManager licenceStore = LicenseManager.getOrCreateInstance();
        if (licenseInfo.isPlayStoreLicense()) {
            licenseInfo.setConnected(true);
            AppBase.sendLocalBroadcast("pl.galnovex.common.L");
        }
        licenceStore.checkLicenseInBackground();
        PreferenceStore2.removeValue("PLAY_LICENCE_NUMBER");
        PreferenceStore2.removeValue("PLAY_LICENCE_TYPE");
        PreferenceStore2.removeValue("PLAY_PHONE_NUMBER");
        PreferenceStore2.removeValue("PLAY_IMSI_NUMBER");
        EventBus2.getInstance().execute(new ServerNamesReloadTask());
    }

    public static String getPlayLicenseNumber() {
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString("PLAY_LICENCE_NUMBER", "");
    }

    /**
     * Tries the stored PLAY number first and then the number of a loaded Play Store license. If
     * neither is available it reports an error and returns "".
     */
    public static String resolvePlayLicenseNumber() {
        if (!isSupportedCarrier()) {
            return "";
        }
        String licenseNumber = getPlayLicenseNumber();
        if (!TextUtils.isEmpty(licenseNumber)) {
            return licenseNumber;
        }
        LicenseManager.LicenseInfo license = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (license != null && license.isPlayStoreLicense() && !TextUtils.isEmpty(license.getNumber())) {
            return license.getNumber();
        }
        ErrorReporter.report(true, "Empty license number for PLAY");
        return "";
    }

    public static void storeLicenseNumber(String playLicenceNumber) {
        // Writes through a PreferenceStore2 instance with put and commit rather than the static
        // putValue used elsewhere.
        PreferenceStore2 analytics = new PreferenceStore2();
        analytics.put("PLAY_LICENCE_NUMBER", playLicenceNumber);
        analytics.commit();
    }

    public static void refreshLicenseBindings() {
        LocationSyncManager.collectInitialData(AppBase.getAppComponent().SDb(), AppBase.getLicenseManager(), AppBase.getAppComponent().getMobileNetworkWrapper());
    }

    /**
     * With both flags the text takes the form "660, (<country 31 name>), 661 (<Europe name>) ",
     * including the trailing space. With neither flag it reports an error and falls back to "660".
     */
    public static String buildSmsNumbers(boolean enableMainCountry, boolean enableSupportedCountries) {
        if (enableMainCountry && enableSupportedCountries) {
            String countryNameCountry31 = AppBase.getStringByResId(R.string.s_country_31);
            String countryNameEurope = AppBase.getStringByResId(R.string.europe_name);
            StringBuffer phoneBuffera = new StringBuffer("660");
            phoneBuffera.append(", (").append(countryNameCountry31).append("), ");
            phoneBuffera.append("661").append(" (").append(countryNameEurope).append(") ");
            return phoneBuffera.toString();
        }
        if (enableMainCountry) {
            return "660";
        }
        if (enableSupportedCountries) {
            return "661";
        }
        ErrorReporter.report(true, "subscription condition error for SMS number");
        return "660";
    }

    // Returns at most the last nine digits of the stored phone number
    public static String getPlayPhoneSuffix() {
        String playPhoneNumber = PreferenceStore2.getPreferences().getString("PLAY_PHONE_NUMBER", "");
        if (TextUtils.isEmpty(playPhoneNumber)) {
            return "";
        }
        if (playPhoneNumber.length() > 9) {
            // For example, "12345678901" (11 characters) gives "345678901".
            return playPhoneNumber.substring(playPhoneNumber.length() - 9);
        }
        return playPhoneNumber;
    }

    public static String passThrough(String input) {
        return input;
    }
}
