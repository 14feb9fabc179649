/*
 * Builds the screen for buying or extending the mobile-operator abonament, using a buy preference
 * for PL and an update preference for EU. bindPreferences titles both from one format string and
 * drops the PL entry on the "eu" flavor. It marks the preference for the current abonament type as
 * active and disabled, and routes clicks on the others to startPurchase unless a purchase is
 * already in progress. startPurchase either completes the purchase directly, when the intent
 * carries a valid licence number for that region, or hands the requested type to
 * WelcomeMobileNetworks. onBuyClicked opens dialog 123, whose OK button disables the abonament and
 * returns to the map.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.configuration.WelcomeMobileNetworks;
import pl.galnovex.common.map.ui.MapActivity;

import unnamed.BillingResult;
import unnamed.ActivityLauncher;
import unnamed.DeviceIdProvider;
import unnamed.AbonamentManager;
import unnamed.FlavorConfig;
import unnamed.OperatorUtils;
import unnamed.AbonamentPreferenceListener;
import unnamed.BrandConfig;
import unnamed.DebugLog;
import unnamed.AbonamentPurchaser;
import unnamed.ProgressDialogs;
import pl.galnovex.common.billing.BillingProduct;
import unnamed.PurchaseRequest;
import pl.galnovex.common.util.PrefKeys;

public class MobilesAbonamentPreferenceActivity extends AbonamentPreferenceActivity implements AbonamentPreferenceListener {

	/**
	 * Intent extra keys for licence numbers; bindPreferences and startPurchase both pair the PL
	 * key with buyPreference and the EU key with updatePreference.
	 */
	public static final String plLicenseNumberExtra = BrandConfig.withPackageSegment("EXTRA_LICENSE_NUMBER_PL");
	public static final String euLicenseNumberExtra = BrandConfig.withPackageSegment("EXTRA_LICENSE_NUMBER_EU");

	private ProgressDialog progressDialog;
	/**
	 * Preference for the current abonament type; stays null when the licence status is external,
	 * and is compared by identity in bindPreferences and highlightSummary.
	 */
	private Preference selectedPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here so that showProgress and hideProgress always have a dialog to work on.
		progressDialog = ProgressDialogs.create(this, R.string.a_miplo_service_init_connecting);
	}

	@Override
	public void onPreferencesAdded() {
		super.onPreferencesAdded();
	}

	@Override
	protected void bindPreferences() {
		String descriptionFormat = AppResources.getString(R.string.integrator_abonament_description);

		// The format receives the region name followed by a space, then the number 30.
		String descriptionEU = String.format(descriptionFormat,
			AppResources.getString(R.string.europe_name) + " ",
			Integer.valueOf(30));
		updatePreference.setTitle(descriptionEU);

		final DeviceIdProvider.AbonamentType type = AbonamentPurchaser.getCurrentType();

		// PL
		// hide pl buy preference for EU flavor
		final ArrayList<Preference> preferences = new ArrayList<>();
		// The flavor check ignores case; on "eu" buyPreference is removed and never added to the
		// list, so it gets no title, summary or listener here.
		if (AbonamentManager.getFlavor().equalsIgnoreCase("eu")) {
			PreferenceCategory pcat = (PreferenceCategory) findPreference(SettingsKeys.Common.CATEGORY);
			pcat.removePreference(buyPreference);
		}
		else {
			final String descriptionPL = String.format(descriptionFormat,
				AppResources.getString(R.string.s_country_31) + " ",
				Integer.valueOf(30));
			buyPreference.setTitle(descriptionPL);
			preferences.add(buyPreference);
		}
		// update
		preferences.add(updatePreference);

		// PL30 and PL7 select buyPreference, EU30 and EU7 select updatePreference; any other type
		// fails the debug check and leaves selectedPreference unchanged.
		if (!AbonamentManager.getInstance(AppBase.getAppCtx()).getLicenseStatus().isExternal()) {
			switch (type) {
				case PL30:
				case PL7:
					selectedPreference = buyPreference;
					break;
				case EU30:
				case EU7:
					selectedPreference = updatePreference;
					break;
				default:
					DebugLog.check(false, "wrong abonament type");
			}
		}

		// show/hide
		if (!AbonamentPurchaser.getPurchase(this, type.getCode()).isInProgress()) {
			if (selectedPreference != null) {
				selectedPreference.setSummary(R.string.operator_abonament_active);
			}
			for (Preference preference: preferences) {
				// The selected preference is only disabled; each other one stays clickable, and
				// shows the active summary when the intent holds a valid licence for its region.
				if (selectedPreference == preference) {
					preference.setEnabled(false);
				}
				else {
					String licenseExtra = null;

					if (preference.equals(buyPreference)) {
						licenseExtra = plLicenseNumberExtra;
					}
					else if (preference.equals(updatePreference)) {
						licenseExtra = euLicenseNumberExtra;
					}

					if (licenseExtra != null) {
						final String lic = getIntent().getStringExtra(licenseExtra);

						if (AbonamentManager.isValidLicense(lic)) {
							preference.setSummary(R.string.operator_abonament_active);
						}
					}

					preference.setOnPreferenceClickListener(preference1 -> handlePreferenceClick(preference1));
				}
			}
		}
		else {
			for (Preference preference: preferences) {
				preference.setSummary(R.string.s_dlg_buying_in_progress);
				preference.setEnabled(false);
			}
		}
	}

	/**
	 * Returning true marks the click as handled.
	 */
	private boolean handlePreferenceClick(Preference preference) {
		startPurchase(preference);
		return true;
	}

	/**
	 * Maps the clicked preference to a type code and a licence extra key; any other preference
	 * leaves both null, so nothing starts.
	 */
	private void startPurchase(Preference preference) {
		String type = null;
		String licenseExtra = null;

		if (preference.equals(buyPreference)) {
			type = "PL30";
			licenseExtra = plLicenseNumberExtra;
		}
		else if (preference.equals(updatePreference)) {
			type = "EU30";
			licenseExtra = euLicenseNumberExtra;
		}

		boolean shouldLogin = true;

		// With a valid licence, the purchaser is reset and a PL or EU request (SMS store, 30, 0L,
		// device ID) supplies the product ID the licence is bound to. The map is launched before
		// the purchaser starts.
		if (!TextUtils.isEmpty(licenseExtra)) {
			final String lic = getIntent().getStringExtra(licenseExtra);
			if (AbonamentManager.isValidLicense(lic)) {
				shouldLogin = false;
				AbonamentPurchaser.reset();

				final String region = preference.equals(buyPreference) ? "pl" : "eu";
				final PurchaseRequest request = new PurchaseRequest(BillingProduct.StoreType.SMS, region, 30, 0L, AppBase.getAutomapaDeviceId());
				final AbonamentPurchaser abonamentPurchaser = new AbonamentPurchaser(this, region);
				abonamentPurchaser.setLicense(request.getProductId(), lic);
				MapActivity.launchMap(this);
				abonamentPurchaser.start(true, true);
			}
		}

		// Without a valid licence, the type code ("PL30" or "EU30") goes to WelcomeMobileNetworks
		// as the requestForSubscription extra.
		if (shouldLogin && !TextUtils.isEmpty(type)) {
			final Bundle data = new Bundle();
			data.putString(PrefKeys.IntentExtras.requestForSubscription, type);
			ActivityLauncher.start(this, WelcomeMobileNetworks.class, true, data);
		}
	}

	@Override
	protected void updateDisableTitle() {
		super.updateDisableTitle();
	}

	@Override
	protected void onBuyClicked() {
		// 123 is the only id onCreateDialog builds a dialog for.
		showDialog(123);
	}

	@Override
	protected int getOperatorName() {
		return OperatorUtils.getOperatorStringRes();
	}

	/**
	 * Disables the abonament and returns to the map
	 */
	protected void disableAndExit() {
		FlavorConfig.disableAbonament(true, true, null);
		finish();
		MapActivity.launchMap(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds a title-less info dialog whose message is formatted with the operator name and
		// device ID. Cancel just closes it and OK disables the abonament; any other id gets null.
		if (123 == id) {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(pl.galnovex.automapa.R.layout.info_dlg);

			Button cancelButton = dialog.findViewById(pl.galnovex.automapa.R.id.dialogButtonCancel);
			cancelButton.setVisibility(Button.VISIBLE);
			cancelButton.setOnClickListener(view -> dismissDialog(dialog, view));

			Button okButton = dialog.findViewById(pl.galnovex.automapa.R.id.dialogButtonOK);

			TextView text = dialog.findViewById(pl.galnovex.automapa.R.id.text);
			String textFormat = AppResources.getString(R.string.operator_abonament_disable_dlg);
			String msg = String.format(textFormat, AppResources.getString(getOperatorName()),
				AppBase.getAutomapaDeviceId());
			text.setText(msg);

			okButton.setOnClickListener(view -> onDisableConfirmed(view));

			return dialog;
		}

		return null;
	}

	private static void dismissDialog(Dialog dialog, View view) {
		dialog.cancel();
	}

	private void onDisableConfirmed(View view) {
		disableAndExit();
	}

	@Override
	public void showProgress() {
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		// hide keeps the dialog object so a later showProgress can display it again.
		progressDialog.hide();
	}
	// ======
	// colors

	@Override
	public void highlightSummary(final Preference preference) {
		// Keeps the active preference disabled before the base class applies its highlighting.
		if (selectedPreference == preference) {
			preference.setEnabled(false);
		}

		super.highlightSummary(preference);
	}

	@Override
	protected int getListBackgroundColor() {
		return -16777216;
	}

	@Override
	public int getPreferencesResId() {
		return pl.galnovex.automapa.R.xml.settings_mobiles_abonament;
	}

	@Override
	protected int getHighlightColor() {
		return -1;
	}

	@Override
	public void onStateChanged(BillingResult state) {

	}

	@Override
	protected boolean shouldSkipStyling() {
		return true;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected int getDefaultColor() {
		return -1;
	}

	@Override
	public String getSecondaryText() {
		return "Mobile Abonament Preference";
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
