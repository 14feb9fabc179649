/*
 * Tracks an SMS-driven integrator subscription purchase as a small state machine whose progress is
 * kept in shared preferences under "AM_INTEGRATOR_" keys, most of them suffixed with the
 * lowercased abonament type. processBundle starts or restarts a purchase, handleLicenseResponse
 * records an incoming license serial and moves to ReceiveLicense, and fetchLicense or
 * requestLicense then launch LicenseFetchTask, which waits for LicenseManager to load and sends a
 * license request. obtainInstance hands out one shared instance, while static helpers read and
 * clear keys without one; static helpers lock the class and instance methods lock the object.
 * Local and global broadcasts report state changes and ask for a STOP SMS to cancel.
 */
package pl.galnovex.common.billing.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.billing.BillingProduct;
import pl.galnovex.common.brand.BrandUtil;

import unnamed.AssertUtils;
import unnamed.BroadcastActions;
import unnamed.ByteEnum;
import unnamed.ByteEnumMap;
import unnamed.EventBus2;
import unnamed.IntegratorBillingProduct;
import unnamed.LicenseManager;
import unnamed.LicenseRequest;
import unnamed.MapRegisteredEvent;
import unnamed.PreferenceStore2;
import unnamed.AppSettings2;
import unnamed.LicenseDetails;
import unnamed.RouteStateController;

/**
 * The class calls toLowerCase() without a Locale when it normalizes abonament types, which is what
 * this lint suppression covers.
 */
@SuppressLint("DefaultLocale")
public class IntegratorPurchaseProcess {

	/**
	 * Both names are built from the package prefix plus fixed suffixes, so they differ between
	 * brands built from this code.
	 */
	public static final String SMS_PARAM_MAP_TYPE = BrandUtil.withPackagePrefix(".IntegratorPurchaseProcess.billing.orange.IntegratorPurchaseProcess") + "SMS_PARAM_MAP_TYPE";
	public static final String ACTION_SMS_PARAM_FOR_STATE = BrandUtil.withPackagePrefix(".IntegratorPurchaseProcess.billing.orange.IntegratorPurchaseProcess") + "ACTION_SMS_PARAM_FOR_STATE";

	/**
	 * Lowercased in the constructor and appended by key() to every per-abonament preference key,
	 * so instances with different types read and write disjoint state.
	 */
	public String abonamentType;
	/**
	 * Set by cancelWithStopSms and used by handleLicenseResponse as the fallback when it is called
	 * without a bundle.
	 */
	public Bundle pendingBundle;
	/**
	 * The application context when created through obtainInstance; passed on to each
	 * LicenseFetchTask.
	 */
	public Context context;

	/**
	 * obtainInstance replaces this only on reset or while it is null, so a later call with another
	 * type still gets the instance built for the first type.
	 */
	public static IntegratorPurchaseProcess instance;

	/**
	 * setError stores getValue() as an int; each constant other than None carries a string
	 * resource for its message, and None gets id 0.
	 */
	public static enum Error implements ByteEnum<Error> {
		Unknown(0, R.string.s_dlg_orange_err_unknown), None(1), UnableToSendSms(
				2, R.string.s_dlg_orange_err_unable_to_send_sms), SmsWasNotSent(
				3, R.string.s_dlg_orange_err_sms_was_not_sent), SmsWasNotDelivered(
				4, R.string.s_dlg_orange_err_sms_was_not_delivered), OperatorError(
				5, R.string.s_dlg_orange_err_operator_aborted), Timeout(
				6, R.string.s_dlg_orange_err_timedout);

		private final byte value;

		@SuppressWarnings("unused")
		private final int stringId;

		private Error(int v, int stringId) {
			value = (byte) v;
			this.stringId = stringId;
		}

		private static ByteEnumMap<Error> map = new ByteEnumMap<Error>(
				Error.class);

		private Error(int v) {
			value = (byte) v;
			stringId = 0;
		}

		@Override
		public byte getValue() {
			return value;
		}
	}

	/**
	 * Stored as the int of its byte code, and the codes are not contiguous (0, 1, 9, 10, 11, 13,
	 * 14), so stored values must be looked up by code, never by ordinal.
	 */
	public static enum State implements ByteEnum<State> {
		Unknown(0), RegisterOkOnTargeo(1, 120000),
		WaitingForLicenseConfirm(9, 5), ExtendedWaitingForLicenseConfirm(
				10, 1440000), ReceiveLicense(11, 5), ConfirmLicenseOnLicenseServer(
				13, 5), CancellationSuccessfull(14, 5);

		private final byte value;

		@SuppressWarnings("unused")
		private final int stringId;
		private final int maxWaitTimeS;

		private static ByteEnumMap<State> map = new ByteEnumMap<State>(
				State.class);

		/**
		 * An instance method, so callers reach it through State.Unknown.fromByte;
		 * getStateOrDefault turns a null result into Unknown.
		 */
		public State fromByte(byte value) {
			return map.get(value);
		}

		private State(int v) {
			value = (byte) v;
			stringId = 0;
			maxWaitTimeS = 0;
		}

		private State(int v, int maxWaitTimeS) {
			value = (byte) v;
			this.maxWaitTimeS = maxWaitTimeS;
			stringId = 0;
		}

		@Override
		public byte getValue() {
			return value;
		}

	}

	/**
	 * Resets this abonament's process: error cleared, product recorded when a bundle is given,
	 * operator message emptied, first waiting state entered with a timestamp, cancellation flag
	 * dropped and processed-SMS list emptied.
	 */
	public void processBundle(Bundle bundle) {
		setError(Error.None, "");
		if (bundle != null) {
			BillingProduct product = IntegratorBillingProduct.parseBundle(bundle);

			// Stored under the shared product key and under the product's own country code, which
			// may differ from this instance's abonamentType.
			saveCurrentProduct(product.getProductCode(),
					product.getCountryCode());
		}
		setOperatorMsg("");
		setState(State.RegisterOkOnTargeo);
		setLicenseCancellation(false);
		clearProcessedSmss();
	}

	public void clearProcessedSmss() {
		synchronized (this) {
			// An empty string stands for "no SMS processed yet".
			PreferenceStore2.putValue(key(PROCESS_PROCESSED_SMSS), "");
		}
	}

	public void broadcastUpdate() {
		AppBase.sendLocalBroadcast(BroadcastActions.Action.PURCHASE_STATE_CHANGED);
	}

	/**
	 * Removes the shared product key and this abonament's product and state keys; the shared state
	 * key written by saveState stays.
	 */
	public static void clearProductState(String abonament) {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.removeValue(CURRENTLY_BEING_BOUGHT_PRODUCT);
			PreferenceStore2.removeValue(buildKey(CURRENTLY_BEING_BOUGHT_PRODUCT,
					abonament));
			PreferenceStore2.removeValue(buildKey(PURCHASE_PROCESS_STATE, abonament));
		}
	}

	public State getState() {
		return getStateOrDefault(true);
	}

	/**
	 * For type "pl", key("AM_INTEGRATOR_PURCHASE_PROCESS_STATE") yields
	 * "AM_INTEGRATOR_PURCHASE_PROCESS_STATE_pl".
	 */
	public final String key(String key) {
		return buildKey(key, abonamentType);
	}

	public void setOperatorMsg(String message) {
		synchronized (this) {
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_OPERATOR_MSG), message);
		}
	}

	private static final String PROCESS_PROCESSED_SMSS = "AM_INTEGRATOR_PROCESS_PROCESSED_SMSS";

	private final static String PURCHASE_PROCESS_STATE = "AM_INTEGRATOR_PURCHASE_PROCESS_STATE";
	private final static String PURCHASE_PROCESS_ERROR_CODE = "AM_INTEGRATOR_PURCHASE_PROCESS_ERROR_CODE";
	private final static String PURCHASE_PROCESS_ERROR_TEXT = "AM_INTEGRATOR_PURCHASE_PROCESS_ERROR_TEXT";
	private final static String PURCHASE_PROCESS_OPERATOR_MSG = "AM_INTEGRATOR_PURCHASE_PROCESS_RECEIVED_OPERATOR_MSG";
	private final static String PURCHASE_PROCESS_RECEIVED_LICENSE = "AM_INTEGRATOR_PURCHASE_PROCESS_RECEIVED_LICENSE";
	private final static String PURCHASE_PROCESS_RECEIVED_LICENSE_TYPE = "AM_INTEGRATOR_PURCHASE_PROCESS_RECEIVED_LICENSE_TYPE";
	private final static String PURCHASE_PROCESS_IS_LICENSE_CANCELLATION = "AM_INTEGRATOR_PURCHASE_PROCESS_IS_LICENSE_CANCELLATION";
	private final static String CURRENTLY_BEING_BOUGHT_PRODUCT = "AM_INTEGRATOR_CURRENTLY_BEING_BOUGHT_PRODUCT";

	private final static String PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS = "AM_INTEGRATOR_PURCHASE_PROCESS_WAITING_LICENSENUMBER_FROM_SMS";
	private final static String PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS_TIMESTAMP = "AM_INTEGRATOR_PURCHASE_PROCESS_WAITING_LICENSENUMBER_FROM_SMS_TIMESTAMP";
	private final static String PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS_LICENSE_TYPE = "AM_INTEGRATOR_PURCHASE_PROCESS_WAITING_LICENSENUMBER_FROM_SMS_LICENSE_TYPE";
	private final static String PURCHASE_IS_LICENSE_CANCELLED = "AM_INTEGRATOR_IS_LICENSE_CANCELLED";
	private final static String PURCHASE_PROCESS_TIMESTAMP = "AM_INTEGRATOR_PURCHASE_PROCESS_TIMESTAMP";
	private final static String PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED = "AM_INTEGRATOR_PURCHASE_PROCESS_ABONAMENT_TYPE_WAS_CONFIRM_ON_TARGEO_FOR_TYPE";
	private final static String PURCHASE_PROCESS_CANCELLATION_WAS_SMS_SENT = "AM_INTEGRATOR_PURCHASE_IS_CANCELLATION_SMS_SENT";

	private final static String PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_REGISTER_IMMEDIATELY = "AM_INTEGRATOR_PURCHASE_PROCESS_ABONAMENT_TYPE_WAS_CONFIRM_ON_TARGEO_FOR_TYPE_REGISTER_IMMEDIATELY";

	private final static String PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_TIMESTAMP = "AM_INTEGRATOR_PURCHASE_PROCESS_ABONAMENT_TYPE_WAS_CONFIRM_ON_TARGEO_FOR_TYPE_TIMESTAMP";
	private final static String PURCHASE_PROCESS_CANCELLATION_TRIED_DAYS = "AM_INTEGRATOR_PURCHASE_PROCESS_CANCELLATION_TRIED_DAYS";

	/**
	 * StringBuilder appends the text "null" for a null type, so a null type still gives a usable,
	 * if shared, key.
	 */
	public static String buildKey(String key, String abonamentType) {
		return new StringBuilder().append(key).append("_")
				.append(abonamentType).toString();
	}

	/**
	 * A null abonamentType throws NullPointerException here, so obtainInstance must never receive
	 * null.
	 */
	public IntegratorPurchaseProcess(Context context, String abonamentType) {
		this.context = context;
		this.abonamentType = abonamentType.toLowerCase();
	}

	public void clearCancellationTries() {
		synchronized (this) {
			PreferenceStore2.removeValue(key(PURCHASE_PROCESS_CANCELLATION_TRIED_DAYS));
		}
	}

	/**
	 * Only the first waiting state and the two license-confirm waits count; ReceiveLicense and
	 * later states return false.
	 */
	public boolean isWaitingForLicense() {

			switch (getState()) {

			case RegisterOkOnTargeo:
			case WaitingForLicenseConfirm:
			case ExtendedWaitingForLicenseConfirm:
				return true;
			}
		
		return false;
	}
	
	/**
	 * The current state is compared with the one the timer was armed for, so a timeout that fires
	 * after the process moved on is ignored; the state itself is left unchanged.
	 */
	public void onTimeout(State state) {
		synchronized (this) {
			if (getState() == state) {
				setError(Error.Timeout, "");
				broadcastUpdate();
			}
		}
	}

	/**
	 * Runs on the thread pool; the context is held weakly so a finished screen can be collected,
	 * while the process is held strongly.
	 */
	public static class LicenseFetchTask extends
			AsyncTask<Object, Object, Object> {

		public final String licenseNumber;
		public final boolean skipOnlineCheck;
		public final WeakReference<Context> contextRef;
		public final IntegratorPurchaseProcess process;
		public final boolean registerImmediately;
		public final boolean sendNow;

		
		public LicenseFetchTask(Context context, IntegratorPurchaseProcess process,
				String licenseNumber, boolean skipOnlineCheck,boolean registerImmediately, boolean sendNow) {
			this.licenseNumber = licenseNumber;
			this.skipOnlineCheck = skipOnlineCheck;
			contextRef = new WeakReference<Context>(context);
			this.process = process;
			this.registerImmediately = registerImmediately;
			this.sendNow=sendNow;
		}

		@Override
		public Object doInBackground(final Object... params) {

			// Wait up to two minutes for the license data to be loaded
			int waitForLicenseToLoad = 0;
			// Polls every 500 ms and checks the limit before sleeping, so it gives up after 241
			// sleeps, when the counter reaches 120500 ms; an interrupt also ends the task.
			while (!LicenseManager.isInstanceActive()
					|| LicenseManager.getOrCreateInstance().licenseInfo == null) {
				if (waitForLicenseToLoad > 120 * 1000) {
					return null;
				}

				try {
					Thread.sleep(500);
					waitForLicenseToLoad += 500;
				} catch (InterruptedException e) {
					return null;
				}
			}

			final String oldLicenseSerial = AppSettings2.getLicenseNumber();

			// skipOnlineCheck is true when fetchLicense was told to force ReceiveLicense, so the
			// operator check runs only on the unforced path of offline builds and only while the
			// process is active.
			if (!this.skipOnlineCheck && !AppBase.isOnlineVersion()) {
				if(process.isActive()){
					process.isOperatorAllowed(oldLicenseSerial);
				}

			}

			// The route reset, event and recalculation flag happen before the context check, so
			// they take effect even when the request itself is skipped.
			RouteStateController.setRouteCalculated(false);

			EventBus2.getInstance().post(new MapRegisteredEvent());

			AppBase.setCalculateRouteAfterMapRegister();
			Context context = contextRef.get();
			// The weak context was collected, so no license request is sent.
			if (context == null)
				return null;
			
			// The license is refreshed first so the request is built from the latest licenseInfo
			// together with the serial and both flags.
			LicenseManager.getOrCreateInstance().refreshLicense();
			final LicenseRequest request = new LicenseRequest(new LicenseDetails(LicenseManager.getOrCreateInstance().licenseInfo,
					licenseNumber, null, null, null, false, registerImmediately, sendNow, false, null, null, null), "0");
			LicenseManager.getOrCreateInstance()
			.sendCustomRequest(request);
			return null;
		}

	}

	// State stored under the shared key, not the per-abonament one
	public final synchronized State readStateFromPrefs() {
		// Serves getStateOrDefault(false); because saveState writes this shared key too, it shows
		// the last state set by any instance, whatever its type.
		return State.Unknown.fromByte((byte) PreferenceStore2.getPreferences().getInt(PURCHASE_PROCESS_STATE,
						State.Unknown.getValue()));
	}

	public void setLicense(String licenseSerial) {
		synchronized (this) {
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_RECEIVED_LICENSE),
					licenseSerial);
		}
	}

	public void setError(Error error, String errorMsg) {
		synchronized (this) {
			// Code and text go through one editor and are committed together, so a reader does not
			// see a new code with an old text.
			final PreferenceStore2 editor = new PreferenceStore2();
			editor.put(key(PURCHASE_PROCESS_ERROR_CODE),
					(int) error.getValue());
			editor.put(key(PURCHASE_PROCESS_ERROR_TEXT),
					errorMsg);
			editor.commit();
		}
	}

	/**
	 * Unknown, ConfirmLicenseOnLicenseServer and CancellationSuccessfull count as inactive;
	 * ReceiveLicense still counts as active.
	 */
	public boolean hasActiveState(boolean forAbonament) {
		final State status = getStateOrDefault(forAbonament);
		return status != State.Unknown 
				&& status != State.ConfirmLicenseOnLicenseServer
				&& status != State.CancellationSuccessfull;
	}

	/**
	 * With reset false, obtainInstance(ctx, "PL", false) followed by obtainInstance(ctx, "DE",
	 * false) returns one instance whose type is "pl"; reset true forces a new instance for the
	 * given type.
	 */
	public static IntegratorPurchaseProcess obtainInstance(Context context,
			String type, boolean reset) {
		final Class<IntegratorPurchaseProcess> cls = IntegratorPurchaseProcess.class;
		// Empty or null types pass through unchanged, and a null one then fails in the
		// constructor.
		final String finalType = !TextUtils.isEmpty(type) ? type.toLowerCase(): type;
		if (reset) {
			synchronized (cls) {
				instance = null;
			}
		}
		if (instance == null) {
			synchronized (cls) {
				if (instance == null) {
					instance = new IntegratorPurchaseProcess(
							context.getApplicationContext(), finalType);
				}
			}
		}
		return instance;
	}

	/**
	 * These confirmation keys are shared and carry no abonament suffix.
	 */
	public static void clearConfirmFlags() {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.removeValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED);
			PreferenceStore2.removeValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_TIMESTAMP);
			PreferenceStore2.removeValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_REGISTER_IMMEDIATELY);

		}
	}

	/**
	 * Records the country, the register-immediately flag and the time in milliseconds of the
	 * confirmation.
	 */
	public static void saveAbonamentConfirmed(String country, boolean registerImmediately) {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.putValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED, country);
			PreferenceStore2.putValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_REGISTER_IMMEDIATELY, registerImmediately);
			PreferenceStore2.putValue(PURCHASE_PROCESS_ABONAMENT_WAS_CONFIRMED_TIMESTAMP, System
					.currentTimeMillis());
		}

	}

	/**
	 * The shared key is what getCurrentProductName and getAbonamentType read; the suffixed copy
	 * keeps the product per country.
	 */
	public static void saveCurrentProduct(String purchasedProduct,
			String abonamentType) {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.putValue(CURRENTLY_BEING_BOUGHT_PRODUCT, purchasedProduct);
			PreferenceStore2.putValue(buildKey(CURRENTLY_BEING_BOUGHT_PRODUCT, abonamentType),
					purchasedProduct);
		}
	}

	// Removes all integrator keys except the ones waiting for a license number from SMS
	public static synchronized void clearPurchaseKeys() {
		// All keys are collected into one editor and removed in a single commit; every key in this
		// class starts with "AM_INTEGRATOR_", so the shared and per-abonament keys all go.
		Context context = AppBase.getAppCtx();

		final SharedPreferences prefs = PreferenceStore2.getPreferences();
		final PreferenceStore2 editor = new PreferenceStore2();
		for (String key : prefs.getAll().keySet()) {
			// startsWith also matches the timestamp and license-type variants of the waiting key,
			// since they share this prefix.
			if (key.startsWith(PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS)) {
				continue;
			}
			if (key.startsWith("AM_INTEGRATOR_")) {
				editor.markRemoved(key);
			}
		}
		editor.commit();
		
	}

	/**
	 * Parsed from the shared product key, which is the empty string when nothing has been saved.
	 */
	public synchronized static IntegratorPurchaseConst.IntegratorAbonamentType getAbonamentType() {
		return IntegratorPurchaseConst
				.parseAbonamentType(getCurrentProductName(AppBase.getAppCtx()));
	}

	/**
	 * The code is the enum's ordinal, so it changes if IntegratorAbonamentType constants are
	 * reordered.
	 */
	public synchronized static int getAbonamentTypeCode() {

		int ret = getAbonamentType().ordinal();
		
		return ret;
	}

	public static synchronized String getCurrentProductName(Context context) {
		return PreferenceStore2.getPreferences().getString(CURRENTLY_BEING_BOUGHT_PRODUCT,
						"");
	}

	/**
	 * Returns null when no product name is stored or the code does not resolve to an
	 * IntegratorBillingProduct.
	 */
	public static IntegratorBillingProduct getCurrentBillingProduct(
			Context context) {

		String productCode = getCurrentProductName(context);

		getAbonamentTypeCode();
		if (TextUtils.isEmpty(productCode)) {
			return null;
		}

		BillingProduct result = BillingProduct.findByCode(productCode);
		if (result != null && result instanceof IntegratorBillingProduct) {
			IntegratorBillingProduct ret = (IntegratorBillingProduct) result;
			ret.setDays(result.getDays());
			return ret;
		}
		return null;
		
	}

	/**
	 * Clears the three shared keys that clearPurchaseKeys leaves in place.
	 */
	public static void clearWaitingLicense() {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.removeValue(PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS);
			PreferenceStore2
					.removeValue(PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS_TIMESTAMP);
			PreferenceStore2
					.removeValue(PURCHASE_PROCESS_WAITING_FOR_LICENSESERIAL_FROM_SMS_LICENSE_TYPE);

		}
	}

	/**
	 * The country suffix is used as given, not lowercased, so callers must pass it in the case
	 * readers will use.
	 */
	public static void saveReceivedLicenseType(String licenseType,
			String country) {
		synchronized (IntegratorPurchaseProcess.class) {
			PreferenceStore2.putValue(
					buildKey(PURCHASE_PROCESS_RECEIVED_LICENSE_TYPE,country), licenseType);
		}

	}

	/**
	 * @return an instance of a process that was run for a bought abonament.
	 */
		public static IntegratorPurchaseProcess getInstanceForAbonament(
				Context context) {
			// Returns null for UNKNOWN; otherwise the shared instance, which may already carry a
			// different type.
			IntegratorPurchaseConst.IntegratorAbonamentType abonament = getAbonamentType();

			if (!IntegratorPurchaseConst.IntegratorAbonamentType.UNKNOWN.equals(abonament)) {
				return obtainInstance(context, abonament.getCountryCode(), false);
			} 
		
		return null;
	}

	/**
	 * Builds a separate instance outside the singleton, typed by the current product's country
	 * code, or returns null when there is no current product.
	 */
	public static IntegratorPurchaseProcess createFromCurrentProduct(
			Context context) {
		BillingProduct product = getCurrentBillingProduct(context);
		if (product == null) {
			return null;
		}
		return new IntegratorPurchaseProcess(context, product.getCountryCode());
	}

	/**
	 * Returns the shared instance or null, never creating one.
	 */
	public static IntegratorPurchaseProcess peekInstance() {
		if (instance == null) {
			synchronized (IntegratorPurchaseProcess.class) {
			}
		}
		return instance;
	}


	/**
	 * true reads this abonament's suffixed state key, false reads the shared one; a missing value
	 * falls back to Unknown.
	 */
	public State getStateOrDefault(boolean forAbonament) {
		State processState;
		if (forAbonament) {
			processState = readState();
		} else {
			processState = readStateFromPrefs();
		}

		if (processState == null) {
			processState = State.Unknown;
		}

		return processState;
	}

	public final synchronized State readState() {
		return State.Unknown.fromByte((byte) PreferenceStore2.getPreferences().getInt(key(PURCHASE_PROCESS_STATE),
						State.Unknown.getValue()));
	}

	/**
	 * Returns null without an instance, in Unknown or ConfirmLicenseOnLicenseServer, or when the
	 * country differs; a null country matches any abonament.
	 */
	public static String getReceivedLicense(String country) {
		IntegratorPurchaseProcess instance = IntegratorPurchaseProcess
				.getInstanceForAbonament(AppBase.getAppCtx());

		if (instance != null) {
			if ((instance.getState().equals(State.Unknown) || instance.getState().equals(
					State.ConfirmLicenseOnLicenseServer))) {
				return null;
			}
			String countryCode = IntegratorPurchaseProcess.getAbonamentType()
					.getCountryCode();
			if (country == null
					|| (!TextUtils.isEmpty(countryCode) && countryCode
							.equalsIgnoreCase(country))) {

				return instance.getLicense();
			}
		}
		return null;
	}

	public void refreshAbonamentType() {
		 synchronized (this) {
		 IntegratorPurchaseConst.IntegratorAbonamentType abonament =
		 getAbonamentType();
		 if
		 (!IntegratorPurchaseConst.IntegratorAbonamentType.UNKNOWN.equals(abonament))
		 {
		 // Lowercased so the removed keys match those built by key().
		 clearProductState(abonament.getCountryCode().toLowerCase());
		 }

		 }
	}

	public static IntegratorPurchaseProcess getInstance(Context applicationContext,
			String abonamentType) {
		return obtainInstance(applicationContext, abonamentType, false);
	}

	public boolean isActive() {
		return hasActiveState(true);
	}

	/**
	 * "---" is returned when no serial has been stored; fetchLicense hands this value to
	 * LicenseManager.isValidNumber.
	 */
	public synchronized String getLicense() {
		return PreferenceStore2.getPreferences().getString(key(PURCHASE_PROCESS_RECEIVED_LICENSE),
						"---");
	}

	public final synchronized String getBoughtProduct() {
		return PreferenceStore2.getPreferences().getString(key(CURRENTLY_BEING_BOUGHT_PRODUCT),
						"");
	}

	public void saveLicenseType(String licenseType) {
		synchronized (this) {
			// abonamentType is already lowercased, so this lands under the lowercase suffix.
			saveReceivedLicenseType(licenseType, abonamentType);
		}
	}

	public void setCancellationSmsSent(boolean cancellationSmsSent) {
		synchronized (this) {
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_CANCELLATION_WAS_SMS_SENT),
					cancellationSmsSent);
		}
	}

	/**
	 * Starts background thread checking for license.
	 */
	public void requestLicense(boolean checkCurrentState, boolean registerImmediately) {
		synchronized (this) {
			// sendNow is always false on this path.
			fetchLicense(checkCurrentState, registerImmediately, false);
		}
	}

	/**
	 * Starts the license task when the process is in the ReceiveLicense
	 * state and the stored license is valid.
	 * 
	 * @param checkCurrentState
	 *            forces the ReceiveLicense state first; also skips the
	 *            operator check in the task
	 */
	public void fetchLicense(boolean checkCurrentState,
			boolean registerImmediately, boolean sendNow) {

		synchronized (this) {
			// The state is read again after saving so the check below sees the persisted value;
			// forcing uses saveState, so no state timestamp is written.
			State state = readState();

			if (checkCurrentState) {
				saveState(State.ReceiveLicense);
				state = readState();
			}

			if (!state.equals(State.ReceiveLicense)) {
				return;
			}

			// With an invalid serial nothing starts and the state remains ReceiveLicense for a
			// later call.
			if (LicenseManager.isValidNumber(getLicense())) {
				startLicenseTask(getLicense(),
						checkCurrentState, registerImmediately, sendNow);
			}
		}
	}

	public final void startLicenseTask(String licenseNumber,
			 boolean skipOnlineCheck, boolean registerImmediately, boolean sendNow) {

		// executeOnExecutor runs the task on the thread pool rather than behind other tasks on the
		// serial default executor.
		new LicenseFetchTask(context, this,licenseNumber, skipOnlineCheck, registerImmediately, sendNow)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	/**
	 * @return true if the given operator matches the abonament country, or the
	 *         abonament is EU-wide
	 */
	public synchronized boolean isOperatorAllowed(String operator) {
		// The comparison ignores case, and a null operator gives false at both checks.
		if (getAbonamentType()
				.getCountryCode().equalsIgnoreCase(operator)) {
			return true;
		}
		if (getAbonamentType()
				.getCountryCode().equalsIgnoreCase("EU")) {
			return true;
		}
		return false;
	}

	public synchronized boolean isLicenseCancellation() {
		boolean lic = PreferenceStore2.getPreferences().getBoolean(
						key(PURCHASE_PROCESS_IS_LICENSE_CANCELLATION), false);
		return lic;
	}

	public void setLicenseCancellation(boolean b) {
		synchronized (this) {
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_IS_LICENSE_CANCELLATION),
					b);
		}

	}

	public synchronized boolean isLicenseCancelled() {
		boolean lic = PreferenceStore2.getPreferences().getBoolean(
						key(PURCHASE_IS_LICENSE_CANCELLED), false);
		return lic;
	}

	public void setLicenseCancelled(boolean cancelled) {
		synchronized (this) {
			PreferenceStore2.putValue(key(PURCHASE_IS_LICENSE_CANCELLED),
					cancelled);
		}
	}

	public void onPurchaseMessage(Bundle bundle, String number) {
		// Purchase messages never mark the product as exclusively owned.
		handleLicenseResponse(false, bundle, number);

	}

	public void handleLicenseResponse(boolean productExclusivelyOwned,
			Bundle bundle, String licenseSerial) {
		 // A null bundle falls back to the one stored by cancelWithStopSms; when neither parses to
		 // a product the assertion fires and nothing changes.
		 Bundle target = bundle != null ? bundle : pendingBundle;
		 BillingProduct product = IntegratorBillingProduct.parseBundle(target);
		 if (product == null) {
		 AssertUtils.check(false);
		 return;
		 }

		 // isLicenseCancellation is read before processBundle resets that flag, so the previous
		 // flag decides whether cancellation tries are cleared.
		 if (productExclusivelyOwned && !isLicenseCancellation()) {
		 clearCancellationTries();
		 }

		 processBundle(target);
		 // Runs after processBundle, which set the flag false, so this value is the one that
		 // stays.
		 setLicenseCancellation(productExclusivelyOwned);
		 // Listeners are notified before any license serial is stored, so they see the reset
		 // state.
		 broadcastUpdate();

		 // Only a non-empty serial clears the waiting-for-SMS keys and moves the process to
		 // ReceiveLicense.
		 if (!TextUtils.isEmpty(licenseSerial)) {
			 clearWaitingLicense();	 
		 onLicenseReceived(licenseSerial);
		 
		 
		 }


	}

	public void onLicenseReceived(String licenseKey2) {
		// ReceiveLicense plus a valid stored serial are exactly what fetchLicense needs to start
		// the task.
		setState(State.ReceiveLicense);
		// The license type comes from this abonament's bought-product key.
		saveLicenseType(getBoughtProduct());

		setLicense(licenseKey2);
	}

	public void setState(State status) {
		synchronized (this) {
			// The timestamp is written first, under a key that includes the state name.
			saveStateTimestamp(status);
			saveState(status);
		}
	}

	// Stored under both the shared key and the per-abonament key
	public final void saveState(State status) {
		synchronized (this) {
			// The shared key lets readStateFromPrefs see the state regardless of abonament.
			PreferenceStore2.putValue(PURCHASE_PROCESS_STATE, (int) status.getValue());
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_STATE), (int) status.getValue());
		}
	}

	public void saveStateTimestamp(State status) {
		synchronized (this) {
			long timestamp = System.currentTimeMillis();
			// For type "pl" and ReceiveLicense the key is
			// "AM_INTEGRATOR_PURCHASE_PROCESS_TIMESTAMP_pl_ReceiveLicense", so each state keeps
			// its own last-entry time.
			PreferenceStore2.putValue(key(PURCHASE_PROCESS_TIMESTAMP) + "_"
					+ status.name(), timestamp);
		}
	}

	public boolean cancelWithStopSms(boolean allowSending, Bundle result, String number) {
		// The bundle is kept even when nothing is sent, for a later handleLicenseResponse call
		// without one.
		this.pendingBundle = result;
		if (allowSending && !TextUtils.isEmpty(number)) {
			setLicenseCancellation(true);
			// For number "123" the SMS text becomes "STOP 123".
			return sendStopBroadcast("STOP " + number);
		}
		return false;
	}

	public final boolean sendStopBroadcast(String smsText) {
		// The SMS goes to the premium number from IntegratorPurchaseConst; the caller's number
		// appears only inside the text.
		Intent intent = new Intent(BroadcastActions.Action.SEND_SMS);
		intent.putExtra(BroadcastActions.Extras.SMS_NUMBER,
				IntegratorPurchaseConst.getPremiumSmsNumber());
		intent.putExtra(BroadcastActions.Extras.SMS_TEXT,smsText);
		AppBase.getAppCtx().sendBroadcast(intent);
		return false;
	}

}
