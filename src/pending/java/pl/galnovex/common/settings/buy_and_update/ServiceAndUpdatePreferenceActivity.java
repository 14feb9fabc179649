/*
 * Builds the service-and-update settings screen from an XML preference resource and prunes or
 * wires its entries. On create it removes entries that depend on Google Play and always drops the
 * data and update entries. Once preferences are added it wires the offline-map and download
 * entries and the license summary, and on every start it refreshes the license id, the buy entry
 * and email validation. The download entries lead to one flow, whose outcome depends on
 * DownloadState and whether DownloadService runs. The buy entry opens either the Play subscription
 * screen or a background loader that shares progressDialog with this activity.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceCategory;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.ValidatedEditTextPreference;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.activity.DownloadDataListActivity;
import pl.galnovex.common.download.activity.DownloadStatsActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.online.OfflineMapDownloadListActivity;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityLauncher;
import unnamed.AbonamentManager;
import unnamed.Analytics;
import unnamed.BillingResult;
import unnamed.DownloadState;
import unnamed.EmailUtils;
import unnamed.EventBus2;
import unnamed.LicenseCheckEvent;
import unnamed.LicenseManager;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.PlayLicenseManager;
import unnamed.TwoButtonDialog;
import unnamed.LogUtils2;
import unnamed.ProgressDialogs;
import unnamed.OperatorUtils;
import unnamed.RegionFlags;
import unnamed.SettingsProvider;
import unnamed.LicenseLocation;
import unnamed.StringValidator;

public class ServiceAndUpdatePreferenceActivity extends CustomPreferenceActivity {

	private static final String TAG = LogUtils2.tagFor(ServiceAndUpdatePreferenceActivity.class);
	private ValidatedEditTextPreference emailPreference;
	private Preference downloadDataPreference;
	private Preference offlineMapsPreference;
	/**
	 * Category that removePreferenceByKey detaches entries from; it is assigned in
	 * onPreferencesAdded.
	 */
	protected PreferenceCategory category;
	/**
	 * Created in setupPreferenceList and shown and dismissed around MobileAbonamentLoader's
	 * background work.
	 */
	protected ProgressDialog progressDialog;

	@Override
	public void onPreferencesAdded() {
		category = (PreferenceCategory) findPreference(SettingsKeys.General.categoryKey);
		setupOfflineMapsPreferences();
		updateStatusSummary();
	}

	/**
	 * Without operator resources the license entry is removed; otherwise its summary is set from
	 * LicenseInfo.
	 */
	private void updateStatusSummary() {
		if (!OperatorUtils.hasOperatorRes()) {
			removePreferenceByKey(SettingsKeys.Service.licenseKey);
		} else {
			Preference licensePreference = findPreference(SettingsKeys.Service.licenseKey);
			licensePreference.setSummary(LicenseInfo.getSummary());
		}
	}

	/**
	 * In the online version the offline-maps entry opens the offline map list and the download
	 * entry runs the download flow. Otherwise the download entry is removed and the offline-maps
	 * entry runs the download flow instead.
	 */
	private void setupOfflineMapsPreferences() {
		downloadDataPreference = findPreference(SettingsKeys.Service.downloadKey);
		offlineMapsPreference = findPreference(SettingsKeys.Service.offlineMapsKey);
		
		if (AppBase.isOnlineVersion()) {
			offlineMapsPreference.setTitle(R.string.offline_maps);
			offlineMapsPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Analytics.trackOfflineMaps();
					Intent intent = new Intent(preference.getContext(), OfflineMapDownloadListActivity.class);
					startActivity(intent);
					return true;
				}
			});
			downloadDataPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					openDownloadFlow();
					return true;
				}
			});
		} else {
			PreferenceCategory catAccount = (PreferenceCategory) findPreference(SettingsKeys.Service.accountKey);
			// Removed from the account category, not from the category field used by
			// removePreferenceByKey.
			catAccount.removePreference(downloadDataPreference);
			offlineMapsPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					openDownloadFlow();
					return true;
				}
			});
		}
	}

	/**
	 * Cancels the two notification ids 1001 and 1002 through the application context, before the
	 * map is relaunched on restart.
	 */
	private void cancelNotifications() {
		NotificationManager nm = (NotificationManager) AppBase.getAppCtx().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(1001);
		nm.cancel(1002);
	}

	/**
	 * With no downloads recorded it opens the download list directly. With downloads and a running
	 * DownloadService it shows the stats screen. With downloads but no running service it asks the
	 * user in a two-button dialog.
	 */
	private void openDownloadFlow() {
		Analytics.trackDownloadFlow();
		if (DownloadState.hasDownloads()) {
			if (DownloadService.isServiceRunning()) {
				DownloadStatsActivity.startStatsActivity(ServiceAndUpdatePreferenceActivity.this);
			} else {
				// Shared abort action for both dialogs: it marks a restart as pending, clears the
				// stored download state and reopens the download list.
				DialogInterface.OnClickListener downloadListener = new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadState.setRestartPending(true);
						DownloadState.clearState();
						ActivityLauncher.start(ServiceAndUpdatePreferenceActivity.this, DownloadDataListActivity.class, false);
					}
				};
				// Restart-required case: the dialog receives the abort listener and a listener
				// that cancels notifications, flags route calculation, finishes this screen and
				// launches the map.
				if (DownloadState.isRestartRequired()) {
					DialogInterface.OnClickListener cancelListener = new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelNotifications();
							AppBase.setCalculateRouteAfterMapRegister();
							finish();
							MapActivity.launchMap(ServiceAndUpdatePreferenceActivity.this);
						}
					};

					TwoButtonDialog dialog = new TwoButtonDialog(this, R.string.s_information, R.string.am_download_complete_but_no_restart, downloadListener, cancelListener,
							R.string.am_download_abort, R.string.s_app_restart);
					dialog.setCancelable(true);
					dialog.show();
				} else {
					// Paused case: the second listener starts DownloadService again and then shows
					// the stats screen so progress can be followed.
					DialogInterface.OnClickListener cancelListener = new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startService(new Intent(ServiceAndUpdatePreferenceActivity.this, DownloadService.class));
							DownloadStatsActivity.startStatsActivity(ServiceAndUpdatePreferenceActivity.this);
						}
					};
					TwoButtonDialog dialog = new TwoButtonDialog(this, R.string.s_information, R.string.am_download_in_progress_but_sleep, downloadListener, cancelListener,
							R.string.am_download_abort, R.string.s_resume);
					dialog.setCancelable(true);
					dialog.show();
				}
			}
		} else {
			ActivityLauncher.start(ServiceAndUpdatePreferenceActivity.this, DownloadDataListActivity.class, false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupPreferenceList();
	}

	public void setupPreferenceList() {
		// The dialog is created here, so it exists before any buy click can need it.
		progressDialog = ProgressDialogs.create(this, R.string.a_miplo_service_init_connecting);
		// The play and eu entries are removed only when Google Play is disabled; the data and
		// update entries are removed in every case.
		if (!RegionFlags.isGooglePlayEnabled()) {
			removePreferenceByKey(SettingsKeys.General.playKey);
			removePreferenceByKey(SettingsKeys.General.euKey);
		}
		removePreferenceByKey(SettingsKeys.General.dataKey);
		removePreferenceByKey(SettingsKeys.General.updateKey);
	}

	/**
	 * A key with no preference is ignored. A key that is found is removed only from category, so
	 * category must already be set.
	 */
	protected void removePreferenceByKey(String key) {
		final Preference obsolete = findPreference(key);
		if (obsolete != null) {
			category.removePreference(obsolete);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the license id, buy title and email validator reflect the
		// current license state each time the screen returns.
		setupAccountPreferences();
	}

	@Override
	public String getScreenTitle() {
		return AppBase.getStringByResId(R.string.s_service_and_update_title);
	}

	protected void setupAccountPreferences() {
		setupLicensePreference();
		setupBuyPreference();

		emailPreference = (ValidatedEditTextPreference) findPreference(SettingsValues.GeneralSettings.generalLicenseEmailKey);
		// An empty value is accepted so the email can be cleared; any other value must pass
		// EmailUtils.isValid.
		emailPreference.setValidator(new StringValidator() {
			@Override
			public boolean validate(String value) {
				if (TextUtils.isEmpty(value)) {
					return true;
				} else {
					return EmailUtils.isValid(value);
				}
			}
		});
	}

	protected void setupBuyPreference() {
		final Preference buyPreference = findPreference(SettingsKeys.Service.buyKey);
		setColoredTitle(buyPreference);
		buyPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				onBuyClicked();
				return true;
			}
		});
	}

	/**
	 * Play availability is checked first. An EU region without Play loads billing data in the
	 * background. In any other case the click does nothing.
	 */
	protected void onBuyClicked() {
		if (PlayLicenseManager.canPlayEnabled()) {
			startActivity(new Intent(this, PlayAbonamentPreferenceActivity.class));
		} else if (LicenseManager.isEuRegion()) {
			// The thread-pool executor lets the loader run alongside other AsyncTasks instead of
			// waiting on the serial executor.
			new MobileAbonamentLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
		}
	}

	private void setColoredTitle(Preference buyPreference) {
		final String buyTitle = buildBuyTitle();
		Spannable spannable = new SpannableString(buyTitle);
		// The color span covers the whole title, from 0 to its length.
		spannable.setSpan(new ForegroundColorSpan(getBuyTitleColor()), 0, spannable.length(), 0);
		buyPreference.setTitle(spannable);
	}

	protected String buildBuyTitle() {
		String region;
		region = OperatorUtils.getOperatorName();
		// The operator name fills the placeholder of the buy title resource.
		return String.format(AppResources.getString(R.string.s_service_and_update_buy), region);
	}

	/**
	 * White is used only when Play is not enabled and the region is EU; both other cases use the
	 * standard font color.
	 */
	protected int getBuyTitleColor() {
		if (PlayLicenseManager.canPlayEnabled()) {
			return PrefKeys.ColorRes.fontColor;
		} else if (LicenseManager.isEuRegion()) {
			return Color.WHITE;
		} else {
			return PrefKeys.ColorRes.fontColor;
		}
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.GENERAL;
	}

	/**
	 * Tab changes need no handling on this screen.
	 */
	public void onBottomBarChanged(BottomBarPreference.TabType tab) {
	}

	private void setupLicensePreference() {
		Preference licenseId = findPreference(SettingsKeys.General.licenseIdKey);
		setupLicenseId(licenseId);
	}

	/**
	 * A license on the device takes precedence over one on the SD card. If neither holds it, the
	 * entry keeps its XML title and summary.
	 */
	private void setupLicenseId(Preference licenseId) {
		String licenseOnDevice = AppBase.getAutomapaDeviceId(LicenseLocation.DEVICE);
		if (AppBase.isLicenseAssignedTo(LicenseLocation.DEVICE)) {
			licenseId.setTitle(R.string.aam_settings_general_license_device_id);
			setPreferenceSummary(licenseId, licenseOnDevice);
		} else if (AppBase.isLicenseAssignedTo(LicenseLocation.SDCARD)) {
			licenseId.setTitle(R.string.aam_settings_general_license_sdcard_id);
			String licenseSdcardId = AppBase.getAutomapaDeviceId(LicenseLocation.SDCARD);
			// the SD card id is hidden when it is missing or equal to the device id
			if (TextUtils.isEmpty(licenseSdcardId)) licenseSdcardId = "---";
			else if (licenseSdcardId.equals(licenseOnDevice)) licenseSdcardId = "---";
			setPreferenceSummary(licenseId, licenseSdcardId);
		}
	}

	@Override
	public void processEditTextPreference(EditTextPreference emailPreference) {
		super.processEditTextPreference(emailPreference);
		if (emailPreference.getKey().equals(SettingsValues.GeneralSettings.generalLicenseEmailKey)) {

			EditText editText = emailPreference.getEditText();
			editText.setHint("alias@mail.com");
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			emailPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Analytics.trackEmailEdit();
					return true;
				}
			});

			// The trimmed text is used only for the check. Returning true lets the framework store
			// newValue unchanged, and returning false keeps the old value.
			emailPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					String email = newValue.toString().trim();
					if (TextUtils.isEmpty(email)) {
						return true;
					} else {
						return EmailUtils.isValid(email);
					}
				}
			});
		}
	}

	@Override
	public void onPreferenceValueChanged(Preference preference) {
		// Only a change of the license email triggers a license check.
		if (isPreferenceKey(SettingsValues.GeneralSettings.generalLicenseEmailKey, preference)) {
			handleLicenseCheck();
		}
	}

	/**
	 * Without a logged-in session it posts a LicenseCheckEvent and refreshes the license; with one
	 * it starts the session login from this activity.
	 */
	private void handleLicenseCheck() {
		SettingsProvider.Session session = SettingsProvider.getInstance().getSession();
		if (!session.isLoggedIn()) {
			EventBus2.getInstance().post(new LicenseCheckEvent());
			AbonamentManager.getInstance(this).refreshLicense();
		} else {
			session.startLogin(this);
		}
	}

	/**
	 * The activity is held only through a WeakReference, so the task does not keep it alive. If it
	 * is gone, the progress and navigation steps are skipped.
	 */
	public static class MobileAbonamentLoader extends AsyncTask<Void, Void, BillingResult> {

		private WeakReference<ServiceAndUpdatePreferenceActivity> activityRef;

		private BillingResult loginData;

		public MobileAbonamentLoader(ServiceAndUpdatePreferenceActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		protected void onPreExecute() {
			// The result object is created on the UI thread before the background load fills it.
			loginData = new BillingResult();
			ServiceAndUpdatePreferenceActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			activity.showProgress();
		}

		@Override
		protected BillingResult doInBackground(Void... params) {
			// The load runs off the main thread; the same object is handed to onPostExecute.
			loginData.load();
			return loginData;
		}

		@Override
		protected void onPostExecute(BillingResult loginData) {
			ServiceAndUpdatePreferenceActivity activity = activityRef.get();
			if (activity != null) {
				activity.hideProgress();
				Intent intent = new Intent(activity, MobilesAbonamentPreferenceActivity.class);
				Bundle extras = new Bundle();
				// Both license numbers are read from the loaded object and passed as extras to the
				// mobile subscription screen.
				extras.putString(MobilesAbonamentPreferenceActivity.plLicenseNumberExtra, this.loginData.getLicenseNumber());
				extras.putString(MobilesAbonamentPreferenceActivity.euLicenseNumberExtra, this.loginData.getEuLicenseNumber());
				intent.putExtras(extras);
				activity.startActivity(intent);
			}

			super.onPostExecute(loginData);
		}
	}

	protected void showProgress() {
		progressDialog.show();
	}

	protected void hideProgress() {
		progressDialog.dismiss();
	}

	@Override
	public String getSecondaryText() {
		return "Service And Update Preference";
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public int getPreferencesResId() {
		// The preference layout comes from another package's R class.
		return pl.galnovex.automapa.R.xml.settings_buy_update;
	}

}
