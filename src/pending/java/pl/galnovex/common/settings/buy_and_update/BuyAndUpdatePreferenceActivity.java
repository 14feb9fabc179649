/*
 * Buy-and-update subscription screen that adds licence handling and billing to the SMS
 * subscription base it extends. Setup and resume refresh licenceValid from LicenseChecker, and a
 * click on the billing row passes the resulting missing-licence flag to
 * GeneralBillingPreferenceLauncher, while the buy action passes false. SessionTracker runs from
 * setupPreferenceList until onDestroy. LicenceNumberStorage keeps an entered licence number in
 * preferences. The remaining overrides format the licence summary and show or remove a licence row
 * under the buy group.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsKeys;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

import unnamed.AbonamentManager;
import unnamed.BillingEvents;
import unnamed.ExtraKeyLookup;
import unnamed.LicenseChecker;
import pl.galnovex.common.billing.BillingProduct;
import unnamed.LicenseStatus;
import unnamed.LogUtils2;
import unnamed.PreferenceStore;
import unnamed.SessionTracker;

public class BuyAndUpdatePreferenceActivity extends ServiceAndUpdateForSmsAbonamentPreferenceActivity {
    private static final String LOG_TAG2 = LogUtils2.tagFor(BuyAndUpdatePreferenceActivity.class);

    /**
     * This private field hides the inherited updatePreference, so the base class keeps its own
     * separate value.
     */
    private Preference updatePreference;
    private Preference licenceNumberPreference;
    /**
     * Assumed valid until the first check in setupPreferenceList or onResume.
     */
    private boolean licenceValid = true;

    /**
     * Only refreshes licenceValid; no summary text is changed here.
     */
    public void updateStatusSummary() {
        licenceValid = LicenseChecker.isValid(this);
    }

    boolean isLicenceMissing() {
        return !licenceValid;
    }


    @Override
    public String getUpdateTitle() {
        return AppBase.getStringByResId(R.string.settings_buy_and_update_update_title);
    }

    @Override
    public void setupPreferenceList() {
        updatePreference = findPreference(SettingsKeys.BuyAndUpdate.UPDATE);
        super.setupPreferenceList();
        setTitle(R.string.settings_buy_and_update_update_title);
        updateStatusSummary();
        // SessionTracker.start runs on each setup, and onDestroy holds the matching stop.
        SessionTracker.start();
    }

    @Override
    public void onDestroy() {
        SessionTracker.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Rechecked before the base resume, so the next billing click sees the current licence
        // state.
        updateStatusSummary();
        super.onResume();
    }

    @Override
    protected void updateLicenseInfo(boolean needsUpdate, int licenseImei, final LicenseStatus status) {

        final Preference preference = this.findPreference(SettingsKeys.Subscription.BILLING);

        String buySmsCountry = AbonamentManager.getBuySmsCountry();

        // The billing row is disabled when there is no active abonament, an update is needed, the
        // licence country is not EU and the SMS country is EU. Otherwise, for any SMS country but
        // PL, it follows BillingProduct.isEnabled(). For PL the enabled state is left unchanged.
        // The BILLING key must exist, and status must be non-null when ExtraKeyLookup is enabled.
        if (ExtraKeyLookup.isEnabled()) {
            String licCountry = status.getCountry();
            if (!AbonamentManager.isActive() && needsUpdate && (
                    !"EU".equalsIgnoreCase(licCountry)) &&
                    ("EU".equalsIgnoreCase(buySmsCountry))) {
                preference.setEnabled(false);

            } else if (!"PL".equalsIgnoreCase(buySmsCountry)) {
                preference.setEnabled(BillingProduct.isEnabled());
            }
        } else {
            if (!"PL".equalsIgnoreCase(buySmsCountry)) {
                preference.setEnabled(BillingProduct.isEnabled());
            }
        }


		// The listener is set again on every licence update; after recording the buy event and
		// launching billing, returning true marks the click handled.
		preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
                BillingEvents.onBuyClick();
                GeneralBillingPreferenceLauncher.launch(BuyAndUpdatePreferenceActivity.this, isLicenceMissing());
				return true;
			}
		});
    }


    /**
     * Save and clear go through PreferenceStore, while load reads the default SharedPreferences
     * directly; all three use the key amLicenceNumberNoVerify, and load returns an empty string
     * when the key is absent.
     */
    public static class LicenceNumberStorage {
        public static void saveLicenceNumber(String licence) {
            PreferenceStore.putString("amLicenceNumberNoVerify", licence);
        }

        public static String loadLicenceNumber() {
            SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            final String licenceNumber = pref2.getString("amLicenceNumberNoVerify", "");
            return licenceNumber;
        }

        public static void clearLicenceNumber() {
            PreferenceStore.remove("amLicenceNumberNoVerify");
        }
    }

    @Override
    protected String getLicenseSummary(String country, String licenseNumber) {
        // Examples: ("pl", "123") gives "PL 123", (null, "123") gives "123", and an empty number
        // gives "" whatever the country.
        if (TextUtils.isEmpty(licenseNumber)) {
            return "";
        }

        if (TextUtils.isEmpty(country)) {
            return licenseNumber;
        }
        return country.toUpperCase() + " " + licenseNumber;
    }

    @Override
    protected void onLicenseEntered(String licence) {
        // Needs the buy group. An empty licence removes the licence row. Otherwise an existing row
        // is reused or the held licenceNumberPreference is added back, then filled through
        // showLicence.
        final Preference updatePrf = this.findPreference(SettingsKeys.BuyAndUpdate.LICENCE_NUMBER);

        if (null == this.buyPreference) {
            return;
        }

        if (TextUtils.isEmpty(licence)) {
            if (null != updatePrf) {
                this.buyPreference.removePreference(updatePrf);
            }
            return;
        }

        Preference preference = updatePrf;
        if (null == preference && null != licenceNumberPreference) {
            this.buyPreference.addPreference(licenceNumberPreference);
            preference = licenceNumberPreference;
        }

        if (null != preference) {
            // The literal "---" keeps the row shown but disabled; any other value enables it.
            preference.setEnabled(!"---".equals(licence));
            showLicence(preference, licence);
        }
    }


    @Override
    protected String buildBuyTitle() {
        return AppResources.getString(R.string.s_buy_and_update_buy);
    }

    @Override
    protected void onBuyClicked() {
        // Passes false as the missing-licence flag, unlike the billing row, which passes
        // isLicenceMissing().
        GeneralBillingPreferenceLauncher.launch(BuyAndUpdatePreferenceActivity.this, false);
    }

    @Override
    protected void cancelNotifications() {
        // Implemented by hiding the UPDATE row through the base hidePreference.
        super.hidePreference(SettingsKeys.BuyAndUpdate.UPDATE);
    }

    @Override
    protected boolean openDownloadFlow() {
        return true;
    }

    @Override
    protected int getBuyTitleColor() {
        return Color.WHITE;
    }

}
