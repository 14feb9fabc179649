/*
 * Settings screen where the user enters a licence number and manages an SMS subscription licence.
 * Entering a number runs onPreferenceValueChanged, then applyLicense. From there it goes either to
 * SmsLicenseTask, which checks the number in the background and then buys, activates or falls
 * back, or straight to proceedWithLicense, which assigns the device, runs an update check or
 * activates. setupOfflineMapsPreferences rebuilds the licence section; it runs at setup, on resume
 * and whenever one of three broadcast receivers fires. The receivers are created in
 * setupPreferenceList and registered in setupAccountPreferences, so that order is needed; onStop
 * unregisters them.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.LicenseLocation;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.ValidatedEditTextPreference;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.component.preference.SendEmailPreference;
import pl.galnovex.common.dialog.DisableSMSAbonamentDialog;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityLauncher;
import unnamed.AbonamentManager;
import unnamed.AbonamentPurchaser;
import unnamed.BillingResult;
import unnamed.DeviceIdStore;
import unnamed.ErrorMessageDialog;
import unnamed.EventDispatcher;
import unnamed.PermissionHandler;
import unnamed.LicenseActivationEvent;
import unnamed.LicenseChecker;
import unnamed.LicenseNumbers;
import unnamed.LicenseStatus;
import unnamed.LicenseUpdater;
import unnamed.MapState;
import unnamed.LogUtils2;
import unnamed.ProgressDialogs;
import unnamed.PurchaseOptions;
import unnamed.PurchaseRequest;
import unnamed.RegionFlags;
import unnamed.RegionValidator;
import unnamed.SessionReset;
import unnamed.SessionState;
import unnamed.SettingsProvider;
import unnamed.UsageTracker;

public class ServiceAndUpdateForSmsAbonamentPreferenceActivity extends ServiceAndUpdatePreferenceActivity
{
	private static final String LOG_TAG = LogUtils2.tagFor(ServiceAndUpdateForSmsAbonamentPreferenceActivity.class);

	private ValidatedEditTextPreference licenseNumberPreference;
    private RefreshReceiver refreshReceiver;
    private UpdateReceiver updateReceiver;
    private MapOpenReceiver mapReceiver;
    private SendEmailPreference sendEmailPreference;

	@Override
	public void setupPreferenceList()
	{
		// While the download flow is open, the base preference list is not built and only a
		// connecting progress dialog is shown. In this class openDownloadFlow always returns
		// false, so that branch matters only in a subclass that overrides it.
		if (!openDownloadFlow())
		{
			super.setupPreferenceList();
		}
		else
		{
			progressDialog = ProgressDialogs.show(this, R.string.a_miplo_service_init_connecting);
		}

        refreshReceiver = new RefreshReceiver();
        updateReceiver = new UpdateReceiver();
        mapReceiver = new MapOpenReceiver();

        // The preference under this key must be a ValidatedEditTextPreference, or the cast throws.
        licenseNumberPreference = (ValidatedEditTextPreference) findPreference(SettingsValues.GeneralSettings.generalLicenseNumberKey);
        licenseNumberPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                UsageTracker.licenseNumberClicked();
                // If a saved licence exists and differs from the preference text, it is copied
                // into the edit field so the user edits the saved value. Both branches return
                // false, so the listener never consumes the click.
                String currentLicense = BuyAndUpdatePreferenceActivity.LicenceNumberStorage.loadLicenceNumber();
                if (!TextUtils.isEmpty(currentLicense) && !currentLicense.equals(((EditTextPreference) preference).getText()))
                {
                    ((EditTextPreference) preference).getEditText().setText(currentLicense);

                    return false;
                }

                return false;
            }
        });

        sendEmailPreference = (SendEmailPreference) findPreference(SettingsKeys.Account.SEND_EMAIL);

		setupOfflineMapsPreferences();
    }

    @Override protected void setupAccountPreferences()
    {
	    // Base account preferences are added only when SMS subscriptions are supported and the
	    // download flow is closed, but the receivers are registered in every case.
	    if (RegionFlags.isSmsAbonamentSupported() && !openDownloadFlow())
        {
	        super.setupAccountPreferences();
        }

        AppBase.getGlobalReceiver().register(refreshReceiver);
        AppBase.getGlobalReceiver().register(updateReceiver);
        AppBase.getGlobalReceiver().register(mapReceiver);
    }
	
	/**
	 * On API 17 and later this uses isDestroyed, and on older devices it falls back to
	 * isFinishing.
	 */
	private boolean isActivityGone()
	{		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			return isDestroyed();			
		}
		
		return isFinishing();
	}

	@Override
	public void onPreferenceValueChanged(Preference preference)
	{
		// Returns early so that no error dialog is shown or licence work started on an activity
		// that is going away.
		if (isFinishing() || isActivityGone())
		{
			return;
		}

		if (!MapState.isBusy() && isPreferenceKey(SettingsValues.GeneralSettings.generalLicenseNumberKey, preference))
		{
			EditTextPreference e = (EditTextPreference) preference;
			
			// A null or empty entry is treated as the trial licence.
			String newLicence = e.getText() != null && !TextUtils.isEmpty(e.getText()) ? 
					e.getText() : "TRIAL";
			
			// A valid number is stored upper-cased with Locale.US, so the result is the same in
			// every device locale; "TRIAL" keeps the case it was typed in.
			if (AbonamentManager.isValidLicenseNumber(newLicence) || "TRIAL".equalsIgnoreCase(newLicence))
			{
                if (!newLicence.equalsIgnoreCase("TRIAL"))
                {
                    newLicence = newLicence.toUpperCase(Locale.US);
                }
				e.setText(newLicence);
			}
			else if (!newLicence.toLowerCase().startsWith("a"))
			{				
				new ErrorMessageDialog(this, R.string.s_mapregister_dlg_err_license, null).show();
				return;
			}
			else
			{
				new ErrorMessageDialog(this, R.string.wrong_format_of_license_number, null).show();
				return;
			}

            applyLicense(newLicence);
		}

		super.onPreferenceValueChanged(preference);
	}

    private void applyLicense(final String newLicence)
    {
        // The field is disabled while a change is processed, so a second change that arrives
        // meanwhile is dropped.
        if(!licenseNumberPreference.isEnabled())
        {
            return;
        }

        setLicenseFieldEnabled(false);

        final AbonamentManager aqManager = AbonamentManager.getInstance(this);
        final String oldLicence = aqManager.getLicenseStatus().getLicenseNumber();
        boolean trialSelected = newLicence.equalsIgnoreCase("TRIAL");

        // An active session is reset before the licence is switched.
        if (SessionState.getInstance().isActive())
        {
            SessionReset.reset();
        }

        // The number is saved before the pending-update check. If an update is required, the
        // update prompt is shown and nothing is activated, but the saved number stays.
        BuyAndUpdatePreferenceActivity.LicenceNumberStorage.saveLicenceNumber(newLicence);
        final SettingsProvider.PendingUpdate updatePref = SettingsProvider.getInstance().getPendingUpdate();
        if (updatePref.isRequired())
        {
            updatePref.show(this);
            return;
        }

        // A non-trial number goes through the background SmsLicenseTask when SMS subscriptions are
        // supported; every other case is handled here on the UI thread.
        if (RegionFlags.isSmsAbonamentSupported() && !"TRIAL".equalsIgnoreCase(newLicence))
        {
            final SmsLicenseTask task = new SmsLicenseTask(this, newLicence, oldLicence);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            return;
        }

        proceedWithLicense(newLicence, aqManager, oldLicence, trialSelected);
    }

    private void proceedWithLicense(final String newLicence, final AbonamentManager aqManager,
            final String oldLicence, final boolean trialSelected)
    {
        boolean licenceNumberChanged = false;

        // Counts as changed when the numbers differ ignoring case, except when trial is picked and
        // LicenseNumbers.isTrial accepts the old number. For example, old "AB1" and new "ab1" is
        // unchanged, while old "AB1" and new "TRIAL" is changed unless isTrial("AB1") holds.
        if ((!newLicence.equalsIgnoreCase(oldLicence) && (!trialSelected || !LicenseNumbers.isTrial(oldLicence))))
        {
            licenceNumberChanged = true;
        }

        final boolean userSelectedTrialAndDemoRegionWasActivated = aqManager.getLicenseStatus().isDemoRegionActivated() && newLicence.equalsIgnoreCase("TRIAL");

        // assignOrSwitchDevice returns true when it opened the assign-to-device dialog; the
        // licence is handled here only when it returned false.
        if (!assignOrSwitchDevice(newLicence, false))
        {
            // An unchanged licence only triggers an update check, a new one gets activated
            if (!licenceNumberChanged)
            {
                if (!trialSelected)
                {
                    setLicenseFieldEnabled(false);
                }

                // The last flag computed above is passed to the update check; the other start
                // arguments are fixed.
                LicenseUpdater.getInstance().start(true, true, userSelectedTrialAndDemoRegionWasActivated, false, true);
            }
            else
            {
                activateLicense(newLicence);
            }
        }

    }

    private void setLicenseFieldEnabled(boolean enabled)
    {
        licenseNumberPreference.setEnabled(enabled);
    }

    /**
     * Opens AssignToDeviceDialog with the licence number only when the flag is false, the licence
     * is not trial and a stored device id exists, and then returns true. Otherwise it switches the
     * device id in place and returns false. SmsLicenseTask passes true, so it always takes the
     * switch path.
     */
    private boolean assignOrSwitchDevice(String newLicence, boolean userSelectedTrialAndDemoRegionWasActivated)
    {
        boolean result = true;
        if (!userSelectedTrialAndDemoRegionWasActivated && !"TRIAL".equalsIgnoreCase(newLicence) && !TextUtils.isEmpty(DeviceIdStore.getStoredId()))
        {
            Bundle licenseNumber = new Bundle();
            licenseNumber.putString(AssignToDeviceDialog.EXTRA_LICENCE_NUMBER, newLicence);
            ActivityLauncher.start(this, AssignToDeviceDialog.class, false, licenseNumber);
        }
        else
        {
            AppBase.switchDeviceIdToDevice(true, true);
            result = false;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // With request code 1 and RESULT_OK, the licence saved by applyLicense is read back
            // and activated, unless it is trial.
            case 1:
                if (Activity.RESULT_OK == resultCode)
                {
                    String license = BuyAndUpdatePreferenceActivity.LicenceNumberStorage.loadLicenceNumber();
                    if (!"TRIAL".equalsIgnoreCase(license))
                    {
                        activateLicense(license);
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
	public void onResume()
	{
		super.onResume();
		
		// The licence section is rebuilt on every resume, so changes made on other screens show
		// up.
		setupOfflineMapsPreferences();		
	}

	private void setupOfflineMapsPreferences()
	{
		AbonamentManager aqManager = AbonamentManager.getInstance(this);

		// A standard licence belongs on the base screen, so that activity is started without
		// history and the rebuild stops here.
		if (aqManager.getLicenseStatus().isStandardLicense())
		{
			ActivityLauncher.start(this, ServiceAndUpdatePreferenceActivity.class, true, Intent.FLAG_ACTIVITY_NO_HISTORY);
			return;
		}
		else if (openDownloadFlow())
		{
			AbonamentPurchaser purchaser = AbonamentPurchaser.getInstance(this);

			// In the download flow, this screen is restarted when a purchaser exists, it has no
			// pending or confirmed purchase, and the licence is an SMS subscription.
			if (purchaser != null && 
				!purchaser.isPurchasePending() && 
				!purchaser.isPurchaseConfirmed() &&
				aqManager.getLicenseStatus().isSmsAbonament())
				{
					ActivityLauncher.start(this, ServiceAndUpdateForSmsAbonamentPreferenceActivity.class, true, Intent.FLAG_ACTIVITY_NO_HISTORY);
					return;
				}
		}

		// The licence field stays disabled while the section is filled and is enabled again at the
		// end.
		setLicenseFieldEnabled(false);

		initCommonPreferences();

        setupLicensePreference();

		cancelNotifications();

		onLicenseEntered(getLicenseSummary(aqManager.getLicenseStatus().getLicenseName(), aqManager.getValidityInfo()));

		LicenseStatus licenseStatus = AbonamentManager.getInstance(this).getLicenseStatus();
		// With no licence number, the default-value string is shown and updateLicenseInfo gets
		// false and zero days.
		if (!TextUtils.isEmpty(licenseStatus.getLicenseNumber()))
		{
			setLicenseNumber(licenseStatus.getLicenseNumber());
			updateLicenseInfo(true, licenseStatus.getDaysLeft(), licenseStatus);
		}
		else
		{
			setLicenseNumber(getString(R.string.settings_general_license_number_default_value));
			updateLicenseInfo(false, 0, licenseStatus);
		}

        refreshPreferenceSummaries();

        // The send-email entry is removed when it is unavailable; otherwise it is added to the
        // licence category.
        if(sendEmailPreference != null)
		{
			if (!sendEmailPreference.isAvailable())
			{
				removePreferenceByKey(SettingsKeys.Account.SEND_EMAIL);
			}
			else
			{
				((PreferenceGroup) findPreference(SettingsKeys.Account.LICENSE_CATEGORY)).addPreference(sendEmailPreference);
			}
        }

		licenseNumberPreference.validate();			
		setLicenseFieldEnabled(true);
	}

    /**
     * Sets the initial device or SD card title, then makes clicks switch between the two ids.
     */
    protected void setupLicensePreference()
    {
        Preference licensePreference = findPreference(SettingsValues.GeneralSettings.generalLicenseDeviceIdKey);

	    setColoredTitle(licensePreference);

        licensePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // The click toggles the id only when a stored device id exists or the summary is
                // "---". Otherwise it returns false and the click is not consumed.
                if (DeviceIdStore.getStoredId() != null || (preference != null && "---".contentEquals(preference.getSummary())))
                {
	                setupLicenseId(preference);
                }
                else
                {
                	return false;
                }
                
                return true;
            }
        });
    }

	/**
	 * The device is checked first. The SD card id shows "---" when it is empty or equal to the
	 * device id. If the licence is on neither, the title and summary are left unchanged.
	 */
	private void setColoredTitle(Preference preference)
	{
		final String deviceLicenseNumber = AppBase.getAutomapaDeviceId(LicenseLocation.DEVICE);
		if (AppBase.isLicenseAssignedTo(LicenseLocation.DEVICE))
		{
			preference.setTitle(R.string.aam_settings_general_license_device_id);
			setPreferenceSummary(preference, deviceLicenseNumber);
		}
		else if (AppBase.isLicenseAssignedTo(LicenseLocation.SDCARD))
		{
			preference.setTitle(R.string.aam_settings_general_license_sdcard_id);
			String sdCardId = AppBase.getAutomapaDeviceId(LicenseLocation.SDCARD);
			String value = sdCardId;
			if (TextUtils.isEmpty(sdCardId))
			{
				value = "---";
			}
			else if (sdCardId.equals(deviceLicenseNumber))
			{
				value = "---";
			}

			setPreferenceSummary(preference, value);
		}
	}

    /**
     * If the summary currently equals the upper-cased device id, the view switches to the SD card
     * id; otherwise it shows the device id. Repeated clicks therefore alternate between the two.
     */
    private void setupLicenseId(Preference preference)
    {
        final String deviceLicenseNumber = AppBase.getAutomapaDeviceId(LicenseLocation.DEVICE);
        if (deviceLicenseNumber != null && preference.getSummary() != null &&
            deviceLicenseNumber.toUpperCase(Locale.US).contentEquals(preference.getSummary()))
        {
        	UsageTracker.sdCardIdShown();
            preference.setTitle(R.string.aam_settings_general_license_sdcard_id);

            String sdCardId = AppBase.getAutomapaDeviceId(LicenseLocation.SDCARD);
            String value = sdCardId;
            if (TextUtils.isEmpty(sdCardId))
            {
                value = "---";
            }
            else if (sdCardId.equals(deviceLicenseNumber))
            {
                value = "---";
            }

            setPreferenceSummary(preference, value);
        }
        else
        {
        	UsageTracker.deviceIdShown();
            preference.setTitle(R.string.aam_settings_general_license_device_id);
            setPreferenceSummary(preference, deviceLicenseNumber);
        }
    }

	/**
	 * Holds a reference to the activity. onPreExecute creates the result and shows progress,
	 * doInBackground checks the number off the UI thread, and onPostExecute acts on the outcome on
	 * the UI thread.
	 */
	public static class SmsLicenseTask extends AsyncTask<Void, Integer, BillingResult>
	{
		private final String license;
		private final String previousLicense;
		private ServiceAndUpdateForSmsAbonamentPreferenceActivity activity;
		private BillingResult result;
		private boolean licenseValid = false;
		private LicenseChecker checker;

		public SmsLicenseTask(ServiceAndUpdateForSmsAbonamentPreferenceActivity activity, String newLicence, String oldLicence)
		{
			license = newLicence;
			previousLicense = oldLicence;
			this.activity = activity;
		}

		@Override
		protected void onPreExecute()
		{
			result = new BillingResult();
			activity.showProgress();
		}

		@Override
		protected BillingResult doInBackground(Void... params)
		{
			String licenceText = AbonamentManager.getLicenseId();

			// The checker is built from the current licence id and checks the new number against
			// it. canActivateLicense reads it again later.
			checker = new LicenseChecker(licenceText);
			checker.check(license);

			if (checker.isValid())
			{
				licenseValid = true;
			}

			// The result gets the licence number only when the check passed and the number is not
			// empty.
			if (licenseValid && !TextUtils.isEmpty(license))
			{
				result.setLicenseNumber(license);
			}

			return result;
		}

		@Override
		protected void onPostExecute(BillingResult result)
		{
			activity.hideProgress();

			if (AbonamentManager.isValidLicenseNumber(license) && licenseValid)
			{
				boolean licenseActivationRequired;
				// this.result is the object doInBackground returned. Activation counts as required
				// when that result is not active.
				licenseActivationRequired = this.result == null || !this.result.isActive();

				// Passing true forces the device-id switch instead of opening the assign dialog.
				activity.assignOrSwitchDevice(license, true);

				// For a new number, an SMS purchase starts only if canActivateLicense allows it;
				// otherwise a "not suitable" toast is shown. In both cases the map opens and this
				// screen finishes.
				if (!license.equals(previousLicense))
				{
					String countryPart = getCountryCode();

					if (canActivateLicense(licenseActivationRequired, countryPart, AbonamentManager.getLicenseId()))
					{
						PurchaseRequest purchaseRequest = new PurchaseRequest(
								PurchaseOptions.LicenseType.SMS, countryPart, 30, AppBase.getAutomapaDeviceId());

						AbonamentPurchaser purchaser = AbonamentPurchaser.getInstance(AppBase.getAppCtx(), purchaseRequest.getPaymentChannel());
						purchaser.setProduct(purchaseRequest.getProductId(), license);
						purchaser.start(true, true, licenseActivationRequired);
					}
					else
					{
						Toast.makeText(activity, R.string.s_mapregister_dlg_err_license_not_suitable, Toast.LENGTH_LONG).show();
					}

					MapActivity.launchMap(activity);
					activity.finish();
				}
				else
				{
					// For the same number, an activation event is posted and the licence is
					// activated again through the manager.
					EventDispatcher.getInstance().post(new LicenseActivationEvent());
					AbonamentManager.getInstance(AppBase.getAppCtx()).activateLicense(license, null, null, null, true, true, licenseActivationRequired);
				}
			}
			else if (RegionFlags.hasActiveSmsAbonament())
			{
				activity.showDisableSmsDialog(license, previousLicense);
			}
			else
			{
				boolean trialSelected = license.equalsIgnoreCase("TRIAL");

				activity.proceedWithLicense(license, AbonamentManager.getInstance(AppBase.getAppCtx()), previousLicense, trialSelected);
			}

			super.onPostExecute(result);
		}

		/**
		 * Allowed outright when the checker passed and activation is required; otherwise
		 * RegionValidator decides from the country code and the licence id.
		 */
		private boolean canActivateLicense(boolean licenseActivationRequired, String countryPart,
				String lidBefor)
		{
			boolean result;
			if (checker != null && checker.isValid() && licenseActivationRequired)
			{
				result = true;
			}
			else
			{
				result = RegionValidator.getInstance().isSuitable(countryPart, lidBefor);
			}
			return result;
		}

		/**
		 * Returns "eu" when the result carries any non-empty country, and "pl" otherwise.
		 */
		private String getCountryCode()
		{
			if (!TextUtils.isEmpty(result.getCountry()))
				return "eu";

			return "pl";
		}
	}

	/**
	 * Locks the licence field and passes both the new and the old number to the dialog.
	 */
	private void showDisableSmsDialog(String newLicence, String oldLicence)
	{
		setLicenseFieldEnabled(false);

		Bundle diableSMSParams = new Bundle();
		diableSMSParams.putString(DisableSMSAbonamentDialog.EXTRA_NEW_LICENCE, newLicence);
		diableSMSParams.putString(DisableSMSAbonamentDialog.EXTRA_OLD_LICENCE, oldLicence);

		ActivityLauncher.start(this, DisableSMSAbonamentDialog.class, false, diableSMSParams);
    }

    /**
     * The event is posted before activation. A trial selection is activated under the number
     * "sta".
     */
    private void activateLicense(String license)
    {
        setLicenseFieldEnabled(false);
        EventDispatcher.getInstance().post(new LicenseActivationEvent());

	    String licenceNumberToActivate = license;

        if (license.equalsIgnoreCase("TRIAL"))
        {
	        licenceNumberToActivate = "sta";
        }

	    AbonamentManager.getInstance(this).activateLicense(licenceNumberToActivate, true, true);
    }

    /**
     * Bottom-bar tab changes are ignored on this screen.
     */
    @Override
    public void onBottomBarChanged(BottomBarPreference.TabType newBottomTab)
    {
    }

    /**
     * Listens for the licence-refresh action and one more action, and rebuilds the licence section
     * on either.
     */
    class RefreshReceiver extends PermissionHandler
    {
        public RefreshReceiver()
        {
            super(new String[]{PrefKeys.IntentActions.licenseRefreshAction, "pl.galnovex.common.V"}, ServiceAndUpdateForSmsAbonamentPreferenceActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            setupOfflineMapsPreferences();
        }
    }

    /**
     * Rebuilds the licence section when the download-completed action arrives.
     */
    public class UpdateReceiver extends PermissionHandler
    {
        public UpdateReceiver()
        {
            super(PrefKeys.IntentActions.downloadCompletedAction, ServiceAndUpdateForSmsAbonamentPreferenceActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            setupOfflineMapsPreferences();
        }
    }

    /**
     * Opens the map when the show-map action arrives.
     */
    public class MapOpenReceiver extends PermissionHandler
    {
        public MapOpenReceiver()
        {
            super(PrefKeys.IntentActions.showMapAction, ServiceAndUpdateForSmsAbonamentPreferenceActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            MapActivity.launchMap(ServiceAndUpdateForSmsAbonamentPreferenceActivity.this);
        }
    }

	@Override
	protected void onStop()
	{
		super.onStop();

		// These undo the registrations in setupAccountPreferences, so each receiver is registered
		// only while the screen is started.
		AppBase.getGlobalReceiver().unregister(refreshReceiver);
		AppBase.getGlobalReceiver().unregister(updateReceiver);
		AppBase.getGlobalReceiver().unregister(mapReceiver);
	}

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
    {
        if (preference instanceof SendEmailPreference)
        {
            // A send-email click is reported as handled only when the preference is available. It
            // never reaches the base class, even when unavailable.
            return ((SendEmailPreference) preference).isAvailable();
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    protected void setLicenseNumber(String licenseNumber)
    {
        // An empty number is shown as "TRIAL", both in the field and in the summary.
        if (TextUtils.isEmpty(licenseNumber))
        {
            licenseNumber = "TRIAL";
        }

        licenseNumberPreference.setText(licenseNumber);

        setPreferenceSummary(licenseNumberPreference, licenseNumber);
    }

	/**
	 * Hooks that default to no-ops here and are filled in by a subclass that overrides them.
	 */
	protected boolean openDownloadFlow(){return false;}

    protected String getLicenseSummary(String licenceNumber, String diff){return "";}
    protected void onLicenseEntered(String licenseSummary){}
    protected void updateLicenseInfo(boolean isLicenseApplied, int leftDaysCount, LicenseStatus licenseStatus){}
    protected void cancelNotifications(){}

}
