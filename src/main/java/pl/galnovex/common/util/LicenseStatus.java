/*
 * Stores a license number, the time it was saved, a license email and a verify state in the shared
 * preferences through static PreferenceStore2 calls, behind one lazily created instance. A caller
 * saves a number, checks whether it is fresh, then reports the outcome through onSuccess,
 * onRefused or onConnectionProblem. Each of these records the state and then drops the number and
 * its timestamp. The verify state is written only while a number is stored, and it reads back as
 * UNKNOWN once the number is gone.
 */
package pl.galnovex.common.util;

import android.text.TextUtils;

import unnamed.PreferenceStore2;

/**
 * Handles caching of the license number and its verify state.
 * Any verify result removes the stored license email and license number.
 */
public class LicenseStatus {

    public static LicenseStatus instance;

    /**
     * The check and the creation both run under the class lock on every call, so concurrent
     * callers get the same single instance.
     */
    public static LicenseStatus getInstance() {
        synchronized (LicenseStatus.class) {
            if (null == instance) {
                instance = new LicenseStatus();
            }
            return instance;
        }
    }

    public void onSuccess() {
        // This must run before clearLicense, because setVerifyState writes only while a license
        // number is still stored.
        setVerifyState("SUCCESS");
        //sucess = license no should be deleted
        clearLicense();
    }

    public void onRefused() {
        setVerifyState("REFUSED");
        clearLicense();
    }

    public void onConnectionProblem() {
        setVerifyState("CONNECTION_PROBLEM");
        clearLicense();
    }

    public void saveLicenseNumber(String licNum) {
        PreferenceStore2.putValue("amInitFromBundleUseLicenseNumber", licNum);
        PreferenceStore2.putValue("amInitFromBundleUseLicenseNumberLastTimeStamp", System.currentTimeMillis());
    }

    public boolean isLicenseFresh() {
        if (!hasLicenseNumber()) {
            return false;
        }
        long license_date = PreferenceStore2.getDefaultPrefs().getLong("amInitFromBundleUseLicenseNumberLastTimeStamp", 0L);
        // The window is 172,800,000 ms, which is two days, so a number saved at T stays fresh
        // until just before T + 172,800,000. A missing timestamp reads as 0 and also counts as
        // fresh.
        return 0 == license_date || ((license_date + (2 * 24 * 3600 * 1000)) > System.currentTimeMillis());
    }

    public String getLicenseNumber() {
        return PreferenceStore2.getDefaultPrefs().getString("amInitFromBundleUseLicenseNumber", null);
    }

    public void setLicenseEmail(String email) {
        PreferenceStore2.putValue("amInitFromBundleUseLicenseEmail", email);
    }

    public String getLicenseEmail() {
        return PreferenceStore2.getDefaultPrefs().getString("amInitFromBundleUseLicenseEmail", null);
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(getLicenseNumber());
    }

    public final boolean hasLicenseNumber() {
        return PreferenceStore2.getDefaultPrefs().contains("amInitFromBundleUseLicenseNumber");
    }

    public final void clearLicenseEmail() {
        PreferenceStore2.removeValue("amInitFromBundleUseLicenseEmail");
    }

    public final void clearLicense() {
        PreferenceStore2.removeValue("amInitFromBundleUseLicenseNumber");
        PreferenceStore2.removeValue("amInitFromBundleUseLicenseNumberLastTimeStamp");
    }

    public final void setVerifyState(String state) {
        if(hasLicenseNumber()) {
            PreferenceStore2.putValue("amInitFromBundleUseLicenseVerifyState", state);
            clearLicenseEmail();
        }
    }

    public String getVerifyState() {
        if (!hasLicenseNumber()) return "UNKNOWN";
        return PreferenceStore2.getDefaultPrefs().getString("amInitFromBundleUseLicenseVerifyState", "BEFORE_REGISTER_ATEMPT");
    }
}
