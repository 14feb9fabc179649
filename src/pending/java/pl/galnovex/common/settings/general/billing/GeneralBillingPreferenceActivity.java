/*
 * Builds the billing settings screen, fills it with purchasable products and starts a purchase
 * when one is tapped. onCreate looks up the category preferences from the XML and detaches most of
 * them. onStart, for operator builds without Play billing, calls populateBillingItems, which
 * filters BillingProduct.getProducts() by region, operator, store type and flags, routes each
 * product into a category and re-attaches only the categories that have items. A tap goes through
 * onPreferenceClick to the Play welcome flow, an SMS purchase, or showChangeLicenseDialog. The
 * static googleBilling and currentItem are shared by every instance, and currentItem survives
 * recreation through the "id" saved-state key.
 */
package pl.galnovex.common.settings.general.billing;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.preference.BillingItemPreference;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.configuration.WelcomeMobileNetworks;
import pl.galnovex.common.configuration.WelcomePlayActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BillingResult;
import unnamed.DisplayMode;
import unnamed.ActivityLauncher;
import unnamed.LicenseChecker;
import unnamed.CustomAlertDialogBuilder;
import unnamed.AbonamentManager;
import unnamed.FlavorConfig;
import unnamed.LicenseStatus;
import unnamed.RegionFlags;
import unnamed.AbonamentPreferenceListener;
import unnamed.DeviceIdStore;
import unnamed.BrandConfig;
import unnamed.DebugLog;
import unnamed.SessionTracker;
import unnamed.AbonamentPurchaser;
import unnamed.SettingsProvider;
import unnamed.AppSession;
import unnamed.GooglePlayBilling;
import unnamed.ProgressDialogs;
import unnamed.ResetHelper;
import unnamed.PlayLicenseManager;
import unnamed.ServiceConnector;
import pl.galnovex.common.billing.BillingProduct;
import unnamed.OrangeChangeDialog;
import unnamed.PurchaseRequest;

public class GeneralBillingPreferenceActivity extends CustomPreferenceActivity implements AbonamentPreferenceListener, Preference.OnPreferenceClickListener {
	private ProgressDialog progressDialog;
	/**
	 * Shared across instances. It is created in onCreate and onResume when isGooglePlayBilling()
	 * is true, and it is disposed and nulled through releaseBilling otherwise and in onDestroy.
	 */
	private static GooglePlayBilling googleBilling;
	/**
	 * Product of the last tapped billing item. It is cleared in onCreate, restored from saved
	 * state, and cleared again by the activation callback on an IOException.
	 */
	private static BillingProduct currentItem;
	/**
	 * When true, every item is shown disabled and unselectable, and onPreferenceClick ignores
	 * clicks.
	 */
	private static final boolean isBetaBuild;
	/**
	 * Intent extra keys carrying the license numbers for the PL and EU regions, built once at
	 * class load with the package segment from BrandConfig.
	 */
	public static String PL_LICENSE_EXTRA;
	public static String EU_LICENSE_EXTRA;

	private PreferenceScreen prefScreen;
	private PreferenceCategory playCategory;
	private PreferenceCategory storeCategory;
	private PreferenceCategory googlePlayCategory;
	private PreferenceCategory licenseCategory;
	private PreferenceCategory subscriptionCategory;
	private PreferenceCategory smsCategory;
	private PreferenceCategory euCategory;
	private PreferenceCategory plCategory;

	static {
		PL_LICENSE_EXTRA = BrandConfig.withPackageSegment("EXTRA_DIVI_LICENSE_NUMBER_FOR_PL");
		EU_LICENSE_EXTRA = BrandConfig.withPackageSegment("EXTRA_DIVI_LICENSE_NUMBER_FOR_EU");
		// Compares the build flavor name with the beta flavor name
		isBetaBuild = "aam".equalsIgnoreCase("aambeta");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate so a fresh start carries no product from an earlier
		// instance. It is set again below only when the saved state holds an id.
		this.currentItem = null;
		super.onCreate(savedInstanceState);

		if(isGooglePlayBilling()) {
			if (googleBilling == null) {
				googleBilling = new GooglePlayBilling(this);
			}
		} else {
			releaseBilling();
		}

		AppSession.getInstance().hideProgress();
		// This dialog backs showProgress and hideProgress, so those must not be called before
		// onCreate has run.
		this.progressDialog = ProgressDialogs.create(this, R.string.a_miplo_service_init_connecting);

		this.prefScreen = (PreferenceScreen)this.findPreference(SettingsKeys.Billing.SCREEN);
		this.playCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.PLAY);
		this.storeCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.STORE);
		this.googlePlayCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.GOOGLE_PLAY);
		this.licenseCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.LICENSE);
		this.subscriptionCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.SUBSCRIPTION);
		this.smsCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.SMS);
		this.euCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.EU);
		this.plCategory = (PreferenceCategory)this.findPreference(SettingsKeys.Billing.PL);
		// Categories are detached first, and populateBillingItems re-attaches the ones that end up
		// holding items. Removing a preference that is not attached has no effect.
		this.prefScreen.removePreference(this.smsCategory);
		this.prefScreen.removePreference(this.licenseCategory);
		this.prefScreen.removePreference(this.subscriptionCategory);
		this.prefScreen.removePreference(this.playCategory);
		this.updatePlayCategory();

		if (RegionFlags.isSmsEnabled()) {
			if(FlavorConfig.isDiviBuild()) {
				this.smsCategory.setTitle(RegionFlags.getOperatorTitle());
				this.prefScreen.removePreference(this.smsCategory);
			}
			this.prefScreen.removePreference(this.storeCategory);
		} else {
			this.prefScreen.removePreference(this.subscriptionCategory);
		}

		// On recreation only the tapped product is restored, looked up by the code saved in
		// onSaveInstanceState. On a fresh start session tracking begins (stopped in onDestroy),
		// abonament state is refreshed and ResetHelper resets.
		if(savedInstanceState != null) {
			String id = savedInstanceState.getString("id");
			if(id != null) {
				this.currentItem = BillingProduct.findByCode(id);
			}
		} else {
			SessionTracker.start();
			AbonamentManager.getInstance(this).refresh();
			ResetHelper.reset();
		}

		// Store, Google Play, PL and EU stay hidden until populateBillingItems decides which of
		// them have products.
		this.prefScreen.removePreference(this.googlePlayCategory);
		this.prefScreen.removePreference(this.storeCategory);
		this.prefScreen.removePreference(this.plCategory);
		this.prefScreen.removePreference(this.euCategory);
	}

	/**
	 * Hides the Play category when Play licensing is disabled; otherwise titles it with the
	 * operator title.
	 */
	public void updatePlayCategory() {
		if (!PlayLicenseManager.isPlayEnabled()) {
			this.prefScreen.removePreference(this.playCategory);
		} else {
			this.playCategory.setTitle(RegionFlags.getOperatorTitle());
		}
	}

	private boolean canBuySms() {
		return RegionFlags.isSmsEnabled();
	}

	/**
	 * Undoes onCreate: disposes the shared billing object, releases the abonament manager and
	 * stops the session tracker.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseBilling();
		AbonamentManager abMan = AbonamentManager.getInstance(this);
		DebugLog.check(abMan != null);
		if(abMan != null) {
			abMan.release();
		}

		SessionTracker.stop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(currentItem != null) {
			// Saved under the same "id" key that onCreate reads back into currentItem.
			outState.putString("id", currentItem.getProductCode());
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public int getPreferencesResId() {
		return pl.galnovex.automapa.R.xml.settings_general_billing;
	}

	@Override
	public String getSecondaryText() {
		return "General Billing Preference";
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.GENERAL;
	}

	public void onBottomBarChanged(BottomBarPreference.TabType barType) {

	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public void onStart() {
		super.onStart();
		boolean isRunningOnGooglePlayBilling = this.isGooglePlayBilling();
		// Operator builds without Play billing populate with isGPAllowed false, so no Google Play
		// products appear. Non-operator builds without Play billing get the not-supported dialog,
		// which finishes the activity. When Play billing is available, nothing is populated here.
		if(RegionFlags.isOperatorBuild()) {
			if(!isRunningOnGooglePlayBilling) {
				this.releaseBilling();
				this.populateBillingItems(false);
			}
		} else {
			if(!isRunningOnGooglePlayBilling) {
				this.showNotSupportedDialog();
			}
		}
	}

	private boolean isGooglePlayBilling() {
		// True only when region flags do not disable Play billing and the license checker reports
		// it is available.
		return !RegionFlags.isPlayBillingDisabled() && LicenseChecker.isAvailable();
	}

	private void releaseBilling() {
		if(googleBilling != null) {
			googleBilling.dispose(this);
			// Nulled so the next onCreate or onResume builds a fresh instance instead of reusing a
			// disposed one.
			googleBilling = null;
		}
	}

	/**
	 * Rebuilds every category from the product list and attaches or detaches categories by their
	 * final item count. isGPAllowed false keeps all Google Play products and the GP, PL and EU
	 * categories off the screen. When nothing loads and Play is disabled, the not-supported dialog
	 * is shown.
	 */
	public void populateBillingItems(boolean isGPAllowed) {
		if(!isGPAllowed) {
			this.prefScreen.removePreference(this.googlePlayCategory);
			this.prefScreen.removePreference(this.storeCategory);
			this.prefScreen.removePreference(this.plCategory);
			this.prefScreen.removePreference(this.euCategory);
		}

		// Each category is emptied so repeated calls do not duplicate items. Store and Google Play
		// titles get an empty suffix, while PL and EU get " PL" and " EU" below.
		this.storeCategory.removeAll();
		String titleFormat = AppResources.getString(R.string.aam_settings_general_store_gp_title);
		this.storeCategory.setTitle((CharSequence)String.format(titleFormat, new Object[] {""}));
		this.googlePlayCategory.setTitle((CharSequence)String.format(titleFormat, new Object[] {""}));
		this.googlePlayCategory.removeAll();
		this.licenseCategory.removeAll();
		this.smsCategory.removeAll();
		this.euCategory.removeAll();
		boolean isLicensingAllowed = !SettingsProvider.getInstance().isLicensingBlocked();
		// Google Play disposable products are offered only when the config does not block Google
		// Play and the caller allows it.
		boolean isGPAvailable = !SettingsProvider.getInstance().getConfig().isGooglePlayBlocked() && isGPAllowed;
		boolean isSmsAllowed = this.canBuySms();
		List<BillingProduct> licenses = BillingProduct.getProducts();
		boolean isLoaded = false;
		if(licenses != null) {
			// Example: a country code of "PL" gives "pl" here and sets isPolandCountryCode to
			// true. Product country codes are compared case-sensitively against the lowered value.
			String loweredCountryCode = AbonamentManager.getCountryCode().toLowerCase(Locale.US);
			boolean isPolandCountryCode = AbonamentManager.getCountryCode().equalsIgnoreCase("pl");

			if(isGPAllowed) {
				// The PL and EU split is used only when all regions are enabled or the country is
				// Poland, and licensing is not blocked.
				if((AbonamentManager.isAllRegionsEnabled() || isPolandCountryCode) && isLicensingAllowed) {
					this.prefScreen.addPreference(this.plCategory);
					this.prefScreen.addPreference(this.euCategory);
					this.plCategory.setTitle((CharSequence)String.format(titleFormat, new Object[] {" PL"}));
					this.euCategory.setTitle((CharSequence)String.format(titleFormat, new Object[] {" EU"}));
				} else {
					if(!isLicensingAllowed) {
						this.prefScreen.removePreference(this.googlePlayCategory);
						this.prefScreen.removePreference(this.storeCategory);
						this.prefScreen.removePreference(this.plCategory);
						this.prefScreen.removePreference(this.euCategory);
					}
				}
			} else {
				this.prefScreen.removePreference(this.googlePlayCategory);
				this.prefScreen.removePreference(this.plCategory);
				this.prefScreen.removePreference(this.euCategory);
			}

			// Attached unconditionally here; the count checks at the end detach whichever of these
			// stay empty.
			this.prefScreen.addPreference(this.licenseCategory);
			this.prefScreen.addPreference(this.subscriptionCategory);
			this.prefScreen.addPreference(this.playCategory);
			this.prefScreen.addPreference(this.smsCategory);
			// Operator id from the current abonament status, used to skip products that do not
			// support this operator.
			int defaultOperator = AbonamentManager.getInstance(AppBase.getAppCtx()).getStatus().getOperatorId();

			for(BillingProduct license : licenses) {
				// Because && binds tighter than ||, a product is skipped when it is null, when its
				// country differs and the country is neither Poland nor all regions enabled, when
				// it lacks the operator, when it is Google Play disposable and GP is unavailable,
				// or when it is SMS and SMS is off. Example: with country "de" and all regions
				// off, an "eu" product is skipped. With country "pl", the country test passes for
				// every product.
				if(license == null
						|| !license.getCountryCode().equals(loweredCountryCode) && !isPolandCountryCode && !AbonamentManager.isAllRegionsEnabled()
						|| !license.supportsOperator(defaultOperator)
						|| license.getStoreTypeValue() == BillingProduct.StoreType.GooglePlayDisposable && !isGPAvailable
						|| license.getStoreTypeValue() == BillingProduct.StoreType.SMS && !isSmsAllowed) {
					continue;
				}

				BillingItemPreference itemPreference = new BillingItemPreference(this, license);
				if(isBetaBuild) {
					itemPreference.setEnabled(false);
					itemPreference.setSelectable(false);
				}

				// Outside Poland with all regions off, every Google Play product goes into the
				// single Google Play category. Otherwise products are routed by their own country,
				// "pl" or "eu", and any other code joins no category.
				if(license.getStoreTypeValue() == BillingProduct.StoreType.GooglePlayDisposable) {
					if(!isPolandCountryCode && !AbonamentManager.isAllRegionsEnabled()) {
						this.googlePlayCategory.addPreference(itemPreference);
						isLoaded = true;
					} else if(license.getCountryCode().equalsIgnoreCase("pl")) {
						this.plCategory.addPreference(itemPreference);
						isLoaded = true;
					} else if(license.getCountryCode().equalsIgnoreCase("eu")) {
						this.euCategory.addPreference(itemPreference);
						isLoaded = true;
					}
				} else if(license.getStoreTypeValue() == BillingProduct.StoreType.Play) {
					this.playCategory.addPreference(itemPreference);
					isLoaded = true;
				} else if(license.getStoreTypeValue() == BillingProduct.StoreType.SMS) {
					// The category stays null unless this is an operator build; the debug check
					// flags the other case.
					PreferenceCategory preferenceCategory = null;
					if(RegionFlags.isOperatorBuild()) {
						preferenceCategory = this.smsCategory;
					} else {
						DebugLog.checkWithMessage(false, "sms operator only for Orange and T-Mobile");
					}

					preferenceCategory.setOrder(1);
					if(FlavorConfig.isDiviBuild()) {
						// Divi builds list only products of 30 days or more. The summary says
						// active when the intent carries a valid license number for the product's
						// region. The item is disabled when, in addition, the status is active for
						// that region.
						if(license.getDays() >= 30) {
							preferenceCategory.addPreference(itemPreference);
							LicenseStatus status;
							boolean hasLicense;
							boolean isActivated = false;
							if(license.isPoland()) {
								hasLicense = AbonamentManager.isValidLicense(this.getIntent().getStringExtra(PL_LICENSE_EXTRA));
								if(hasLicense) {
									status = AbonamentManager.getInstance(this).getStatus();
									isActivated = status.isActive() && status.isPlActive();
								}
							} else {
								hasLicense = AbonamentManager.isValidLicense(this.getIntent().getStringExtra(EU_LICENSE_EXTRA));
								if(hasLicense) {
									status = AbonamentManager.getInstance(this).getStatus();
									isActivated = status.isActive() && status.isEuActive();
								}
							}

							if(hasLicense) {
								itemPreference.setSummary(R.string.operator_abonament_active);
							}

							if(isActivated) {
								itemPreference.setEnabled(false);
							}
						}
					} else {
						preferenceCategory.addPreference(itemPreference);
					}

					// While a purchase is running or waiting, the item is disabled and shows the
					// buying-in-progress summary.
					AbonamentPurchaser purchase = AbonamentPurchaser.getInstance(AppBase.getAppCtx());
					if(purchase != null && this.isPurchaseInProgress(purchase)) {
						itemPreference.setEnabled(false);
						if(purchase.isRunning() || purchase.isWaiting(false)) {
							itemPreference.setSummary(R.string.s_dlg_buying_in_progress);
						}
					}

					isLoaded = true;
				}

				bindPreference(itemPreference);
			}
		}

		// The dialog's button finishes the activity, so a screen with no products and no Play
		// option closes.
		if(!isLoaded && !PlayLicenseManager.isPlayEnabled()) {
			this.showNotSupportedDialog();
		}

		if(this.googlePlayCategory.getPreferenceCount() > 0) {
			this.prefScreen.addPreference(this.googlePlayCategory);
		}

		if(this.storeCategory.getPreferenceCount() > 0) {
			this.prefScreen.addPreference(this.storeCategory);
		}

		// PL is detached explicitly when empty, while GP, store and EU are only attached when
		// non-empty. The categories below are only detached when empty.
		if(this.plCategory.getPreferenceCount() > 0) {
			this.prefScreen.addPreference(this.plCategory);
		} else {
			this.prefScreen.removePreference(this.plCategory);
		}

		if(this.euCategory.getPreferenceCount() > 0) {
			this.prefScreen.addPreference(this.euCategory);
		}

		if(this.licenseCategory.getPreferenceCount() == 0) {
			this.prefScreen.removePreference(this.licenseCategory);
		}

		if(this.subscriptionCategory.getPreferenceCount() == 0) {
			this.prefScreen.removePreference(this.subscriptionCategory);
		}

		if(this.playCategory.getPreferenceCount() == 0) {
			this.prefScreen.removePreference(this.playCategory);
		}

		if(this.smsCategory.getPreferenceCount() == 0) {
			this.prefScreen.removePreference(this.smsCategory);
		}
	}

	private void showNotSupportedDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GeneralBillingPreferenceActivity.this.finish();
			}
		};
		(new CustomAlertDialogBuilder(this, R.string.s_information, R.string.inapp_not_supported, dialogClickListener)).create().show();
	}

	/**
	 * A purchase counts as in progress when it is running or waiting, with false passed to
	 * isWaiting.
	 */
	private boolean isPurchaseInProgress(AbonamentPurchaser purchase) {
		return purchase.isRunning() || purchase.isWaiting(false);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Returns false for every click on a beta build, so nothing is bought.
		if(isBetaBuild) {
			return false;
		} else {
			if(preference instanceof BillingItemPreference) {
				currentItem = ((BillingItemPreference)preference).getItem();
				// Play products turn on the Play override and pass the preference key to
				// WelcomePlayActivity, then finish this screen. That finish ends the session.
				if(currentItem.getStoreTypeValue() == BillingProduct.StoreType.Play) {
					PlayLicenseManager.enablePlayOverride();
					Bundle bundle = new Bundle();
					String value = preference.getKey();
					bundle.putString(PrefKeys.IntentExtras.requestForSubscription, value);
					ActivityLauncher.start(this, WelcomePlayActivity.class, true, bundle);
					this.finish();
				} else if(currentItem.getStoreTypeValue() == BillingProduct.StoreType.SMS) {
					Bundle bundle = new Bundle();
					String value = preference.getKey();
					bundle.putString(PrefKeys.IntentExtras.requestForSubscription, value);
					// Divi builds read the license number for the product's region from the
					// intent. An invalid number opens WelcomeMobileNetworks and returns without
					// buying. A valid one clears the previous purchaser, builds a 30-day SMS
					// request for the region and device id, prepares and starts the purchaser, and
					// opens the map.
					if(FlavorConfig.isDiviBuild()) {
						String divipassNumber;
						if(currentItem.isPoland()) {
							divipassNumber = this.getIntent().getStringExtra(PL_LICENSE_EXTRA);
							if(!AbonamentManager.isValidLicense(divipassNumber)) {
								ActivityLauncher.start(this, WelcomeMobileNetworks.class, true, bundle);
								return false;
							}

							AbonamentPurchaser.clear();
							final PurchaseRequest request = new PurchaseRequest(BillingProduct.StoreType.SMS, "pl", 30, 0L, AppBase.getAutomapaDeviceId());
							AbonamentPurchaser purchase = new AbonamentPurchaser(this, "pl");
							purchase.prepare(request.getCode(), divipassNumber);
							purchase.start(true, true);
							MapActivity.launchMap(this);
						} else {
							divipassNumber = this.getIntent().getStringExtra(EU_LICENSE_EXTRA);
							if(!AbonamentManager.isValidLicense(divipassNumber)) {
								ActivityLauncher.start(this, WelcomeMobileNetworks.class, true, bundle);
								return false;
							}

							AbonamentPurchaser.clear();
							final PurchaseRequest request = new PurchaseRequest(BillingProduct.StoreType.SMS, "eu", 30, 0L, AppBase.getAutomapaDeviceId());
							AbonamentPurchaser purchase = new AbonamentPurchaser(this, "eu");
							purchase.prepare(request.getCode(), divipassNumber);
							MapActivity.launchMap(this);
							purchase.start(true, true);
						}
					} else {
						// Non-Divi SMS purchases run the connector task on the thread pool. When
						// the task is null, the click does nothing.
						AsyncTask<Void, Void, BillingResult> task = ServiceConnector.createTask(this, bundle);
						if(task != null) {
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						}
					}
				} else if(this.needsDeviceAssignment()) {
					return true;
				} else {
					// Any other product type goes straight to the change-license flow, and the
					// session ends right away.
					this.showChangeLicenseDialog();
					AppSession.getInstance().endSession();
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Returns true only when the assignment dialog was launched. A bound license with no stored id
	 * switches the device id instead and returns false, so the caller proceeds.
	 */
	private boolean needsDeviceAssignment() {
		if(AbonamentManager.getInstance(this).getStatus().isDeviceBound()) {
			if(!TextUtils.isEmpty(DeviceIdStore.getStoredId())) {
				ActivityLauncher.startForResult(this, AssignToDeviceDialog.class, 1);
				return true;
			} else {
				AppBase.switchDeviceIdToDevice(true, true);
			}
		}

		return false;
	}

	/**
	 * Google Play disposable products with Play billing available are bought through the shared
	 * billing object by product code, and the result arrives in onActivityResult. Anything else
	 * shows a confirmation dialog. Confirming resets the status and activates the license, while
	 * cancelling ends the session.
	 */
	private void showChangeLicenseDialog() {
		final AbonamentManager manager = AbonamentManager.getInstance(this);
		if(currentItem.getStoreTypeValue().equals(BillingProduct.StoreType.GooglePlayDisposable) && this.isGooglePlayBilling()) {
			DebugLog.check(googleBilling != null);
			DebugLog.check(currentItem != null);
			googleBilling.setActivity(this);
			googleBilling.purchase(currentItem.getProductCode());
		} else {
			DialogInterface.OnClickListener activateLicenseClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					manager.getStatus().reset();
					GeneralBillingPreferenceActivity.this.activateLicense(manager);
				}
			};
			DialogInterface.OnClickListener cancelDialog = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AppSession.getInstance().endSession();
				}
			};
			(new OrangeChangeDialog(this, R.string.s_dlg_orange_change_license_from_orange_to_normal, cancelDialog, activateLicenseClickListener)).create().show();
		}
	}

	/**
	 * Activation runs with currentItem through the abonament manager. An IOException in the
	 * callback clears currentItem. The session is ended right after the activate call, without
	 * waiting for the callback.
	 */
	private void activateLicense(AbonamentManager manager) {
		AbonamentManager.LicenseCallback callback = new AbonamentManager.LicenseCallback() {
			@Override
			public void onIOException(Exception e) {
				GeneralBillingPreferenceActivity.currentItem = null;
			}

			@Override
			public void status(Bundle bundle) {
			}
		};
		manager.activate(currentItem, callback);
		AppSession.getInstance().endSession();
	}

	@Override
	public void onStateChanged(BillingResult result) {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void finish() {
		AppSession.getInstance().endSession();
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the return from AssignToDeviceDialog and resumes the change-license
		// flow. For other codes, the billing object handles the result when it exists and data is
		// non-null. The screen finishes unless that handler returns false, and it always finishes
		// when there is no billing object or no data.
		if(1 == requestCode) {
			this.showChangeLicenseDialog();
		} else {
			boolean finish = true;
			if(googleBilling != null && data != null) {
				DisplayMode.set(DisplayMode.DisplayModeType.SHOW_ALL);
				finish = googleBilling.handleActivityResult(requestCode, resultCode, data);
			}

			super.onActivityResult(requestCode, resultCode, data);
			if(finish) {
				this.finish();
			}

		}
	}

	@Override
	public void onResume() {
		// Repeats the check from onCreate, so the shared billing object is created or released
		// according to the current flags each time the screen resumes.
		if(isGooglePlayBilling()) {
			if (googleBilling == null) {
				googleBilling = new GooglePlayBilling(this);
			}
		} else {
			releaseBilling();
		}

		super.onResume();
	}

	@Override
	public void showProgress() {
		this.progressDialog.show();
	}

	@Override
	public void hideProgress() {
		this.progressDialog.dismiss();
	}
}
