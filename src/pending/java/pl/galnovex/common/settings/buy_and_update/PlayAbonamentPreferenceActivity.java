/*
 * Shows the Play operator's PL and EU subscriptions once a SubscriptionState check has succeeded.
 * onPreferencesAdded reuses a successful state retained across a configuration change. Otherwise
 * it hides the three subscription entries, shows a cancelable progress dialog and starts the
 * check. onCheckFinished posts 1 or 2 to a main-looper Handler: handleMessage either closes the
 * screen with a no-connection toast, or restores the entries and runs setupPreferences2.
 * setupPreferences2 marks both regions inactive, wires the disable entry, then calls
 * bindPreferences and updateDisableTitle, which overwrite summaries and titles from
 * subscriptionStatus. Because of this order, nothing that reads subscriptionStatus should run
 * before a check has succeeded.
 */
package pl.galnovex.common.settings.buy_and_update;

import unnamed.AppResources;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.configuration.WelcomePlayActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityLauncher;
import unnamed.SubscriptionState;
import unnamed.AbonamentManager;
import unnamed.LicenseStatus;
import unnamed.OperatorUtils;
import unnamed.PlayPreferenceListener;
import unnamed.ProgressDialogs;
import unnamed.PlayLicenseManager;
import unnamed.CustomAlertDialogBuilder;

public class PlayAbonamentPreferenceActivity extends AbonamentPreferenceActivity implements PlayPreferenceListener, Handler.Callback {

	private ProgressDialog progressDialog;
	private Handler handler;

	/**
	 * Null until onPreferencesAdded, then read by isSubscribed, bindPreferences and onBuyClicked;
	 * onRetainNonConfigurationInstance carries it to the next instance.
	 */
	private SubscriptionState subscriptionStatus = null;
	private Preference cancelPreference;
	protected Preference plPreference;
	protected Preference euPreference;
	protected Preference disablePreference2;
	/**
	 * Shared by the cancel and disable preferences; both end up in onBuyClicked.
	 */
	Preference.OnPreferenceClickListener disableClickListener = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			onBuyClicked();
			return false;
		}
	};

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.GENERAL;
	}

	@Override
	public void setBottomBarStyle(BottomBarPreference.TabType style) {}

	@Override
	public void onPreferencesAdded() {
		// The list divider is a gradient built from three copies of the default color.
		final int[] colors = {getDefaultColor(), getDefaultColor(), getDefaultColor()};
		getListView().setBackgroundColor(getListBackgroundColor());
		getListView().setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors));

		plPreference = findPreference(SettingsKeys.Play.PL);
		euPreference = findPreference(SettingsKeys.Play.EU);
		cancelPreference = findPreference(SettingsKeys.Common.CANCEL);

		// Only a retained state that reports success skips the check; a missing or failed one
		// starts a new check.
		Object state = getLastNonConfigurationInstance();
		if (state instanceof RetainedState)
			subscriptionStatus = ((RetainedState) state).state;

		if ((subscriptionStatus != null) && subscriptionStatus.isSuccessful()) {
			setupPreferences2();
		}
		else {
			// These entries stay removed until handleMessage receives message 1 and adds them
			// back.
			final PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(SettingsKeys.Common.CATEGORY);

			preferenceCategory.removePreference(plPreference);
			preferenceCategory.removePreference(euPreference);
			preferenceCategory.removePreference(cancelPreference);

			// Cancelling the progress dialog closes the screen.
			progressDialog = ProgressDialogs.create(this, R.string.a_miplo_service_init_connecting, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});

			showProgress();
			// Uses the main looper so the check result is handled on the UI thread, where
			// preferences and dialogs can be touched.
			handler = new Handler(getMainLooper(), this);

			subscriptionStatus = new SubscriptionState(this);
			subscriptionStatus.start();
		}
	}

	@Override
	protected void bindPreferences() {
		configurePreference(plPreference);
		configurePreference(euPreference);

		cancelPreference = findPreference(SettingsKeys.Common.CANCEL);
		cancelPreference.setOnPreferenceClickListener(disableClickListener);

		cancelPreference = findPreference(SettingsKeys.Common.CANCEL);

		// The cancel entry is removed when neither region is active; otherwise its title is
		// formatted with the string built from the two active flags.
		final boolean plActive = subscriptionStatus.isPlActive();
		final boolean euActive = subscriptionStatus.isEuActive();

		if (!plActive && !euActive) {
			PreferenceCategory category = (PreferenceCategory) findPreference(SettingsKeys.Common.CATEGORY);
			category.removePreference(cancelPreference);
		}
		else {
			final String region = PlayLicenseManager.buildSmsNumbers(plActive, euActive);
			cancelPreference.setTitle(String.format(AppBase.getStringByResId(R.string.play_abonaments_cancel), region));
		}
	}

	private void configurePreference(final Preference preference) {
		// Active regions get the active summary and are disabled. If the licence is also external
		// and verified, an expired region shows the expired summary instead, e.g. PL active with
		// PL expired. Inactive regions open the purchase flow on click.
		if (isSubscribed(preference)) {
			final LicenseStatus status = AbonamentManager.getInstance(AppBase.getAppCtx()).getLicenseStatus();
			final boolean free = status.isExternal() && status.isVerified();
			preference.setSummary(R.string.operator_abonament_active);
			if (free) {
				if (plPreference == preference && status.isPlExpired()) {
					preference.setSummary(R.string.play_loc_subscription_expired);
				}

				if (euPreference == preference && status.isEuExpired()) {
					preference.setSummary(R.string.play_loc_subscription_expired);
				}
			}
			preference.setEnabled(false);
		}
		else {

			preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					PlayLicenseManager.enablePlayOverride();
					startPurchase(preference);
					return false;
				}
			});
		}
	}

	@Override
	protected void updateDisableTitle() {
		//get title pattern
		final String disableText = String.format(AppResources.getString(R.string.operator_abonament_disable), AppResources.getString(getOperatorName()));
		// disablePreference2 is assigned in setupPreferences2, so this must run after that
		// assignment, as setupPreferences2 does.
		disablePreference2.setTitle(disableText);
	}

	@Override
	protected void onBuyClicked() {
		// With no active subscription the Play licence is reset and the map opens without asking.
		// Otherwise a dialog lists the active regions, and only its clear button does the same.
		if (!subscriptionStatus.isPlActive() && !subscriptionStatus.isEuActive()) {
			//not subscribed
			PlayLicenseManager.resetPlayLicense();
			MapActivity.launchMap(PlayAbonamentPreferenceActivity.this);
			return;
		}
		// The message lists the active regions through the same builder the cancel title uses.
		final String msg = String.format(AppBase.getStringByResId(R.string.play_abonament_disable_msg),
			PlayLicenseManager.buildSmsNumbers(subscriptionStatus.isPlActive(), subscriptionStatus.isEuActive()));

		new CustomAlertDialogBuilder(PlayAbonamentPreferenceActivity.this, msg,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				PlayLicenseManager.resetPlayLicense();
				MapActivity.launchMap(PlayAbonamentPreferenceActivity.this);
			}
		}, getString(android.R.string.cancel), getString(R.string.s_clear)).show();
	}

	@Override
	protected int getDefaultColor() {
		return PrefKeys.ColorRes.fontColor;
	}

	@Override
	protected int getListBackgroundColor() {
		return PrefKeys.ColorRes.backgroundColor;
	}

	protected void startPurchase(Preference preference) {
		final Bundle data = new Bundle();
		// Any preference other than plPreference requests "E".
		final String type = preference == plPreference ? "P" : "E";

		data.putString(PrefKeys.IntentExtras.requestForSubscription, type);
		ActivityLauncher.start(this, WelcomePlayActivity.class, true, data);
	}

	@Override
	protected void markInactive(Preference preference) {
		// Recolors the whole title with the default color and sets the inactive summary;
		// setupPreferences2 applies this to both regions before bindPreferences overwrites
		// summaries of active ones.
		final Spannable spannable = new SpannableString(preference.getTitle());
		final int defaultColor = getDefaultColor();
		spannable.setSpan(new ForegroundColorSpan(defaultColor), 0, spannable.length(), 0);
		preference.setTitle(spannable);
		preference.setSummary(R.string.opeartor_abonament_inactive);
	}

	@Override
	public int getDefaultSummaryColor(Preference preference) {
		// The default color is returned whether or not the preference is subscribed.
		final boolean subscribed = isSubscribed(preference);

		if (subscribed) {
			getHighlightColor();
		}

		return getDefaultColor();
	}

	@Override
	public void highlightSummary(final Preference preference) {
		// Recolors the whole current summary: highlight color for a subscribed region, default
		// color for anything else.
		final Spannable spannable = new SpannableString(preference.getSummary());
		int color;

		boolean isSubscribed = isSubscribed(preference);
		color = isSubscribed ? getHighlightColor() : getDefaultColor();

		spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
		preference.setSummary(spannable);
	}

	/**
	 * Compares by identity; any preference other than the PL and EU entries counts as not
	 * subscribed.
	 */
	private boolean isSubscribed(Preference preference) {
		boolean isSubscribed = false;

		if (plPreference == preference) {
			isSubscribed = subscriptionStatus.isPlActive();
		}
		else if (euPreference == preference) {
			isSubscribed = subscriptionStatus.isEuActive();
		}

		return isSubscribed;
	}

	public void showProgress() {
		progressDialog.show();
	}

	@Override
	public void onCheckFinished() {
		// Message 1 means success and 2 means failure; handleMessage acts on both.
		if (subscriptionStatus.isSuccessful()) {
			handler.sendEmptyMessage(1);
		}
		else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Failure shows a no-connection toast and closes the screen; any message other than 1 or 2
		// returns false, so it is left unhandled.
		if (2 == msg.what) {
			Toast.makeText(this, R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
			finish();
			return true;
		}

		if (1 == msg.what) {
			progressDialog.dismiss();

			PreferenceCategory pc = (PreferenceCategory) findPreference(SettingsKeys.Common.CATEGORY);

			// Restores the entries removed in onPreferencesAdded, in the same order.
			pc.addPreference(plPreference);
			pc.addPreference(euPreference);
			pc.addPreference(cancelPreference);

			setupPreferences2();
			return true;
		}

		return false;
	}

	private void setupPreferences2() {
		// Inactive marking comes first so that bindPreferences can then overwrite summaries for
		// active regions.
		markInactive(plPreference);
		markInactive(euPreference);

		disablePreference2 = findPreference(SettingsKeys.Play.DISABLE);
		disablePreference2.setOnPreferenceClickListener(disableClickListener);
		setTitle(OperatorUtils.getAmOperatorName());

		bindPreferences();
		updateDisableTitle();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		RetainedState data = new RetainedState();
		data.state = subscriptionStatus;
		return data;
	}

	@Override
	public int getPreferencesResId() {
		return pl.galnovex.automapa.R.xml.settings_play_abonament;
	}

	@Override
	protected int getHighlightColor() {
		return -1;
	}

	@Override
	protected int getOperatorName() {
		return R.string.partner_play;
	}

	@Override
	public String getSecondaryText() {
		return "Play Preference";
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	/**
	 * Holder passed through the non-configuration instance; it carries only the subscription
	 * state.
	 */
	static class RetainedState {
		public SubscriptionState state;
	}
}
