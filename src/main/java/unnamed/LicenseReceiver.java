/*
 * Receives license-related intents and dispatches on the action string to handlers that check
 * license numbers, turn server result codes and flag bits into localized messages, clear or
 * refresh the stored license, run expiry handling or send a re-registration request. After
 * whichever handler runs, or none, it broadcasts a license refresh and hands the freshly loaded
 * LicenseInfo to the app component's license state and updater. Messages reach the user through
 * DialogManager broadcasts or a Toast, and license data always comes from the LicenseManager
 * singleton.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarServiceAccess;
import pl.galnovex.common.info.util.SplashScreenDialogs;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

public class LicenseReceiver extends PermissionHandler
{
	public static final String TAG					 = LogUtils2.tagFor(LicenseReceiver.class);
	/**
	 * Intent extra keys read by the handlers below.
	 */
	public static final String EXTRA_FLAGS 				 = BrandConfig.withPackageSegment("flags");
	public static final String EXTRA_DAYS 					 = BrandConfig.withPackageSegment("days");
	public static final String EXTRA_LICENSE_CHANGE_TYPE 	 = BrandConfig.withPackageSegment("extra_change_license_type");
	public static final String EXTRA_SHOW_MESSAGE_IF_INVALID= BrandConfig.withPackageSegment("showMessageIfLicenseIsNotValid");
	public static final String EXTRA_SHOW_WARNING_IF_INVALID= BrandConfig.withPackageSegment("showWarningIfLicenseIsNotValid");
	public static final String EXTRA_LICENSE_NUMBER		 = BrandConfig.withPackageSegment("licNumber");
	/**
	 * Consulted only by hasValidLicenseNumber.
	 */
	public final LicenseValidator licenseChecker;

	public LicenseReceiver(Context context, LicenseValidator licenseValidator) {
		// Action strings onReceive dispatches on, handed to the superclass together with the
		// context.
		super(new String[]{
			"pl.galnovex.common.L",
		    "pl.galnovex.common.R",
			"pl.galnovex.common.E",
			"pl.galnovex.common.E1",
			"pl.galnovex.common.E2",
			"pl.galnovex.common.CONNECTION_ERROR",
			"pl.galnovex.common.V",
			"pl.galnovex.common.L1"
		}, context);
		licenseChecker = licenseValidator;
	}

	/**
	 * Handles the verify action. Nonzero flags go straight to handleLicenseFlags with
	 * is4IgnoreValidLicense false and end processing. Otherwise a missing or rejected license
	 * number shows the warning with the day count, while a valid number with zero or negative days
	 * takes the invalid-message path or the expiry path.
	 */
	public final void handleVerifyIntent(Intent intent)
	{
		LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
		licenseInfo.getNumber();
		licenseInfo.isValid();

		int iDays           = intent.getIntExtra(EXTRA_DAYS, 0);
		String licType      = intent.getStringExtra(EXTRA_LICENSE_CHANGE_TYPE);
		int flags           = intent.getIntExtra(EXTRA_FLAGS, 0);

		// Returning here also skips the restart broadcast below, even when days is positive.
		if ((flags != 0)) {
			this.handleLicenseFlags(flags, false);
			return;
		}

		if (!hasValidLicenseNumber(intent)) {
			SplashScreenDialogs.showLicenseWarning(iDays);
		} else {
			// A valid number with days above zero shows nothing here; only the restart check below
			// applies.
			if (iDays <= 0) {
				if (intent.getBooleanExtra(EXTRA_SHOW_MESSAGE_IF_INVALID, false)) {
					showLicenseInvalid();
				} else {
					if (intent.getBooleanExtra(EXTRA_SHOW_WARNING_IF_INVALID, false)) {
						showWrongPlatformError();
					}

					// Runs whenever the show-message extra is false, whether or not the
					// wrong-platform error was shown first.
					processExpiredLicense();
				}
			}
		}

		// Reached after the invalid-number warning too, so positive days in the online version
		// with a non-empty change type send a restart broadcast carrying that map type.
		if (iDays > 0 && AppBase.isOnlineVersion()) {
			if (!TextUtils.isEmpty(licType)) {
				Intent restartIntent = new Intent(PrefKeys.IntentActions.restartAppAction);
				restartIntent.putExtra(PrefKeys.IntentExtras.restartMapType, licType);
				AppBase.getAppCtx().sendBroadcast(restartIntent);
			}
		}
	}

	/**
	 * Differs from showLicenseInvalid only in passing false as the second argument.
	 */
	public final void processExpiredLicense()
	{
		AppBase.processLicenseExpiredState(true, false);
	}

	/**
	 * A null or empty number counts as invalid without asking the validator.
	 */
	public final boolean hasValidLicenseNumber(Intent intent)
	{
		String licNumber = intent.getStringExtra(EXTRA_LICENSE_NUMBER);
		if (!TextUtils.isEmpty(licNumber)) {
			return licenseChecker.isValidLicense(licNumber);
		} else {
			return false;
		}
	}

	/**
	 * Removes the stored licenses only when the current number is non-empty and equals the given
	 * one ignoring case; a null argument never matches.
	 */
	public final void clearLicenseIfMatches(String licenseNumber)
	{
		LicenseManager lman = LicenseManager.getOrCreateInstance();
		final String currentLicenseNumber = lman.getLicenseInfoOrLoad().getNumber();
		if (!TextUtils.isEmpty(currentLicenseNumber)) {
			if (currentLicenseNumber.equalsIgnoreCase(licenseNumber)) {
				lman.removeLicenses(true, true, false, true, true);
			}
		}
	}

	public final void showLicenseInvalid()
	{
		AppBase.processLicenseExpiredState(true, true);
	}

	/**
	 * Handles a server result code carried in EXTRA_TEXT. The message is a Toast only when the map
	 * is loaded, the context is MapActivity and the license is still valid; otherwise code 04
	 * takes the expiry paths and every other code goes out as a dialog broadcast.
	 */
	public final void handleLicenseResult(Intent intent)
	{
		final String result = intent.getStringExtra(Intent.EXTRA_TEXT);
		final int flags = intent.getIntExtra(EXTRA_FLAGS, 0);
		final String licenseNumber = intent.getStringExtra(EXTRA_LICENSE_NUMBER);

		// Code 04 is dropped entirely while time changes are not allowed or a license-expired
		// dialog is already pending.
		if ("04".equals(result)) {
			TimeChangeLock instance = TimeChangeLock.getInstance();
			if (!instance.isChangeAllowed() || ActivityQueueManager.getInstance().hasPendingDialog("licenseExpired")) {
				return; // nothing should happen in this case; broadcast event should be ignored
			}
		}

		LicenseManager lman 	  = LicenseManager.getOrCreateInstance();
		// Read before buildLicenseResultMessage runs, because that call may remove the stored
		// license for codes 01, 04, 16 and 32.
		LicenseInfo currentLicense= lman.getLicenseInfoOrLoad();
		String license_error 	  = buildLicenseResultMessage(result, flags, licenseNumber);

		Context context 		  = this.getContext();

		// Class names are compared for equality, so a subclass of MapActivity does not qualify.
		if (GpsStateAwareApplication.getAutoMapa().isMapLoaded() && context.getClass().getName().equals(MapActivity.class.getName()) && LicenseManager.getOrCreateInstance().isLicenseValid()) {

			Toast.makeText(AppBase.getAppCtx(), license_error, Toast.LENGTH_LONG).show();

		} else {

			if ("04".equals(result)) {
				if (intent.getBooleanExtra(EXTRA_SHOW_MESSAGE_IF_INVALID, false)) {
					showLicenseInvalid();
				} else if (intent.getBooleanExtra(EXTRA_SHOW_WARNING_IF_INVALID, false)) {
					showWrongPlatformError();
				} else {
					LicenseExpiredDialogGate.shouldShowOnStart();
				}
			} else {
				DialogManager.INSTANCE.sendMessageBroadcast(license_error);
			}
		}

		// For code 01 on the current license, the license is refreshed and the L1 action is
		// broadcast; onReceive routes L1 to handleLicenseBlocked.
		if ("01".equals(result) && licenseNumber.equalsIgnoreCase(currentLicense.getNumber())) {
			lman.refreshLicense();
			AppBase.sendLocalBroadcast("pl.galnovex.common.L1");
		}
	}

	/**
	 * Broadcasts the message for the code; code 09 also tries to open the system date settings,
	 * and a missing settings activity is ignored without a message.
	 */
	public final void showErrorAndOpenDateSettings(String code)
	{
		String errMessage = buildErrorMessage(code);
		DialogManager.INSTANCE.sendMessageBroadcast(errMessage);

		if(code != null && code.equals("09"))
		{
			Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
			try {
				getContext().startActivity(intent);
			} catch (ActivityNotFoundException ex)
			{

			}
		}
	}

	/**
	 * Same two-part text used for flags 2 and 4 and for result codes 01 and 32.
	 */
	public final void showWrongPlatformError()
	{
		String message = getContext().getString(R.string.aam_ids_reg_wrong_platform) + " ";
		message += AppResources.getString(R.string.ss_ids_error_regis);
		DialogManager.INSTANCE.sendMessageBroadcast(message);
	}

	/**
	 * Prefixes the license caption. Null means a connection failure, and the listed codes map to
	 * their own strings. Any other code is parsed as an integer into the internal-server-error
	 * format, so "03" is shown as 3 and a non-numeric code throws NumberFormatException.
	 */
	public final String buildErrorMessage(String code)
	{
		final Context context 	 = this.getContext();
		final StringBuilder builder = new StringBuilder();

		builder.append(context.getString(R.string.s_mapregister_dlg_license_caption));
		builder.append(" ");

		if (code == null)
			builder.append(context.getString(R.string.s_mapregister_dlg_err_server_connection_failed));
		else if (code.equals("01"))
			builder.append(context.getString(R.string.ex2_err_01));
		else if (code.equals("04"))
			builder.append(context.getString(R.string.ex2_err_04));
		else if (code.equals("05"))
			builder.append(context.getString(R.string.ex2_err_05));
		else if (code.equals("06"))
			builder.append(context.getString(R.string.ex2_err_06));
		else if (code.equals("07"))
			builder.append(context.getString(R.string.ex2_err_07));
		else if (code.equals("08"))
			builder.append(context.getString(R.string.ex2_err_08));
		else if (code.equals("09"))
			builder.append(context.getString(R.string.ex2_err_09));
		else
			builder.append(String.format(AppResources.resolveString(context, R.string.s_internal_server_error), Integer.parseInt(code)));

		return builder.toString();
	}

	/**
	 * Actions are compared in order and at most one handler runs.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("pl.galnovex.common.L"))
		{
			MapUpdateTask.startInBackground(true);
		} else if (intent.getAction().equals("pl.galnovex.common.L1"))
		{
			handleLicenseBlocked();
		} else if (intent.getAction().equals("pl.galnovex.common.R"))
		{
			revalidateLicense();
		} else if (intent.getAction().equals("pl.galnovex.common.E"))
		{
			handleLicenseFlags(intent.getIntExtra(EXTRA_FLAGS, 0), intent.getBooleanExtra("implAction", false));
		} else if (intent.getAction().equals("pl.galnovex.common.E1"))
		{
			this.handleLicenseResult(intent);
		} else if (intent.getAction().equals("pl.galnovex.common.E2"))
		{
			this.showErrorAndOpenDateSettings(intent.getStringExtra(Intent.EXTRA_TEXT));
		} else if (intent.getAction().equals("pl.galnovex.common.V"))
		{
			this.handleVerifyIntent(intent);
		} else if (intent.getAction().equals("pl.galnovex.common.CONNECTION_ERROR"))
		{
			EventDispatcher.getInstance().post(new UnreachableServerMessage());
		}

		// Runs after every branch, including actions that match none of them.
		AppBase.sendLocalBroadcast(PrefKeys.IntentActions.licenseRefreshAction);

		// Loaded after the handler so that the state holder and the updater see any change it
		// made.
		final LicenseInfo license = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
		AppBase.getAppComponent().getLicenseState().setLicenseInfo(license);
		AppBase.getAppComponent().getLicenseUpdater().onLicenseChanged(license);
	}

	/**
	 * True only when every bit of f is set in value; with f of 0 the result is always true.
	 */
	public final boolean hasFlag(int value, int f) {
		return (value & f) == f;
	}

	/**
	 * Checks bits in priority order 8, 16, 1, 2, 4 and takes only the first one set; 8 and 16 also
	 * request the exit path. That path sends a new register request unless the license is a trial
	 * or is4IgnoreValidLicense is true. Otherwise a pending expiry dialog or an expired or missing
	 * license is handled.
	 */
	public final void handleLicenseFlags(int eFlags, boolean is4IgnoreValidLicense)
	{
		String sMessage  = null;
		boolean bExit    = false;

		if (hasFlag(eFlags, 8)) {
			sMessage = this.getContext().getString(R.string.s_mapregister_dlg_err_license);
			bExit = true;
		} else if (hasFlag(eFlags, 16)) {
			sMessage = this.getContext().getString(R.string.s_incorrect_map_integrity);
			bExit = true;
		} else if (hasFlag(eFlags, 1)) { // licencja wygasła
			sMessage = this.getContext().getString(R.string.s_mapregister_dlg_err_expired_license);
		} else if (hasFlag(eFlags, 2)) {
			sMessage = this.getContext().getString(R.string.aam_ids_reg_wrong_platform) + " ";
			sMessage += AppResources.getString(R.string.ss_ids_error_regis);
		} else if (hasFlag(eFlags, 4)) {
			sMessage = this.getContext().getString(R.string.aam_ids_reg_wrong_platform) + " ";
			sMessage += AppResources.getString(R.string.ss_ids_error_regis);
		}

		// the message is shown only when neither flag 1 nor flag 16 is set
		if (sMessage != null && (eFlags & 0x11) == 0) {
			// For flags 9 (8 and 1), the license-error text is chosen but not shown because bit 1
			// is set.
			DialogManager.INSTANCE.sendMessageBroadcast(sMessage);
		}

		// Trial licenses never reach the register request below.
		if (bExit && LicenseManager.getOrCreateInstance().isLicenseTrial())
			bExit = false;

		if (bExit && !is4IgnoreValidLicense) {
			boolean isEuLicense = LicenseManager.isFlagEnabled() && LicenseManager.isEuRegion();
			// A Polish map type is requested only when the flag and the EU region are both set and
			// the license is not a trial; otherwise null is sent.
			String mapType = (isEuLicense && !LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().isTrial()) ? LicenseManager.getPolishMapType() : null;
			LicenseManager.getOrCreateInstance().sendRegisterRequest(false, null, false, mapType);
		} else {
			LicenseInfo lInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();

			// A pending license-expired dialog takes precedence, and the car app service shows its
			// attention dialog instead.
			if (ActivityQueueManager.getInstance().hasPendingDialog("licenseExpired")) {

				CarServiceAccess.withService(AutoMapaCarAppService::showDefaultAttentionDialog);
			} else if (lInfo.isExpired() || !lInfo.hasLicense()) {
				AppBase.processLicenseExpiredState(true, true);
			}
		}
	}

	/**
	 * Replaces the text between the second colon and the first period after it with three
	 * bracketed labels joined by slashes, keeping that colon and period. For "A: B: C. D" with
	 * labels x, y and z, the result is "A: B: (x) / (y) / (z). D". If any delimiter is missing,
	 * the text is returned unchanged.
	 */
	public final String buildContactSupportMessage()
	{
		String msg = AppResources.getString(R.string.s_mapregister_dlg_err_license_problem_contact_support);

		int delimiterStart  = msg.indexOf(":");
		int delimiter1Start = -1, delimiter2Start = -1;
		String newMsg = msg;

		if (-1 != delimiterStart) {
			// Steps past the first colon so that the next search finds the second one.
			delimiterStart++;
			delimiter1Start = msg.indexOf(":", delimiterStart);

			if (-1 != delimiter1Start) {
				int to = delimiter1Start;
				delimiter2Start = msg.indexOf(".", to);

				if (-1 != delimiter2Start) {
					String copyText = " (" + AppResources.getString(R.string.s_m_toolbar_options) + ")";
					copyText 		+= " / (" + AppResources.getString(R.string.s_loader_settings_updatebtn) + ")";
					copyText 		+= " / (" + AppResources.getString(R.string.aam_settings_general_license_number) + ")";
					newMsg  		 = msg.substring(0, delimiter1Start + 1) + copyText + msg.substring(delimiter2Start);
				}
			}

		}

		return newMsg;
	}

	/**
	 * Sends a register request with the stored map type only when no update file exists, a license
	 * number is stored, the network is connected and the license is not a trial.
	 */
	public final void revalidateLicense()
	{
		if (!UpdateFiles.hasUpdateFile() && !TextUtils.isEmpty(AppSettings2.getLicenseNumber()) && NetworkUtils.isConnected() && !LicenseManager.getOrCreateInstance().isLicenseTrial()) {
			String mapType = LicenseManager.getStoredMapType();
			LicenseManager.getOrCreateInstance().sendRegisterRequest(false, null, true, mapType);
		}
	}

	/**
	 * Maps a server result to the caption plus a text; codes 01, 04, 16 and 32 also clear the
	 * stored license when it matches licenseNumber. With a null result, flag bit 64 selects the
	 * contact-support text over server-unreachable. Unlisted codes are parsed as integers as in
	 * buildErrorMessage, so a non-numeric code throws.
	 */
	public final String buildLicenseResultMessage(final String result, int flags, String licenseNumber)
	{
		final Context context = getContext();
		final StringBuilder builder = new StringBuilder();
		builder.append(context.getString(R.string.s_mapregister_dlg_license_caption));
		builder.append(" ");

		if (result == null) {
			if ((flags & 0x40) == 64)
				builder.append(buildContactSupportMessage());
			else
				builder.append(context.getString(R.string.s_mapregister_dlg_err_server_unreachable));
		} else if (result.equals("00"))
			builder.append(context.getString(R.string.s_mapregister_dlg_err_bad_server_respone));
		else if (result.equals("01")) {
			builder.append(context.getString(R.string.aam_ids_reg_wrong_platform));
			builder.append(" ");
			builder.append(AppResources.getString(R.string.ss_ids_error_regis));

			clearLicenseIfMatches(licenseNumber);
		} else if (result.equals("02"))
			builder.append(context.getString(R.string.a_amt_error_1_1));
		else if (result.equals("04")) {
			builder.append(context.getString(R.string.s_mapregister_dlg_err_expired_license));

			clearLicenseIfMatches(licenseNumber);
		} else if (result.equals("08"))
			builder.append(context.getString(R.string.s_mapregister_dlg_err_license_not_suitable));
		else if (result.equals("16")) {
			builder.append(context.getString(R.string.license_blocked));

			clearLicenseIfMatches(licenseNumber);
		} else if (result.equals("32")) {
			builder.append(context.getString(R.string.aam_ids_reg_wrong_platform));
			builder.append(" ");
			builder.append(AppResources.getString(R.string.ss_ids_error_regis));

			clearLicenseIfMatches(licenseNumber);
		} else
			builder.append(String.format(AppResources.resolveString(context, R.string.s_internal_server_error), Integer.parseInt(result)));

		return builder.toString();
	}

	/**
	 * An inactive, expired license opens the expiry dialog; otherwise a background map update
	 * starts with false, where the L action starts it with true.
	 */
	public final void handleLicenseBlocked()
	{
		LicenseInfo info = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
		if (!LicenseManager.getOrCreateInstance().isLicenseActive() && info.isExpired()) {
			LicenseExpiredDialogGate.tryShowDialog(true);
		} else {
			MapUpdateTask.startInBackground(false);
		}
	}
}
