/*
 * Decides when to ask the user to rate the app and runs a multi-step rating dialog, keeping its
 * progress in preferences as a RateState name plus the time and app version of the last showing.
 * Callers ask shouldShowRateDialog, which first checks in-memory flags and then asks the saved
 * state whether it is due. On creation the dialog records time and version and labels its buttons
 * for the state. Each of the five buttons forwards, by position, to a state handler that saves the
 * next state and may open the store, the support dialog or the contact hint.
 */
package pl.galnovex.common.dialog;

import unnamed.LogUtils2;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.PreferenceStore2;
import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.AppFeatures;
import unnamed.ActivityLauncher;
import unnamed.PhoneCallHelper;
import unnamed.ServerInfo;
import unnamed.AppResources;
import unnamed.RateSessionStore;

public class RateDialog extends OnlyOneDialog
{

	/**
	 * Starts false, so isRatingSuppressed, and with it shouldShowRateDialog, answers no until
	 * enableRateDialog runs; onCreate sets it, and the handlers that end a step clear it.
	 */
	public static boolean rateEnabled;


	/**
	 * Set when shouldShowRateDialog answers yes; together with lastState it blocks another yes
	 * within 60 seconds while the saved state is unchanged.
	 */
	public static long lastShownTime;


	/**
	 * True from onCreate until onDestroy, so no second rate dialog is offered while one is on
	 * screen.
	 */
	public static boolean dialogVisible;


	public TextView questionText;


	public Button rateButton1;
	public Button rateButton2;
	public Button rateButton3;
	public Button rateButton4;
	public Button rateButton5;


	static
	{
		LogUtils2.tagFor(RateDialog.class);
	}


	/**
	 * Each constant answers isDue for shouldShowRateDialog and handles the buttons by position, so
	 * a handler named after one label acts on whatever label that state bound to the button. BASE,
	 * YES and NO are shown states; the four interval states are deferred and fall back to BASE
	 * once due.
	 */
	public enum RateState
	{
		STATE_BASE
				{
					@Override
					final public boolean isDue(long isDue)
					{
						boolean isDueByCount = false;
						if (-1 != isDue)
						{
							// an explicit delay was given: compare it with the remind delay
							getRemindDelay();
							isDueByCount = isDue > getRemindDelay();
						}
						else
						{
							// no explicit delay: due by the display counter
							isDueByCount = RateSessionStore.getInstance().getCount() >= getMaxDisplayCount();
						}

						AppConfig.getInstance().isDebugMode();
						return isDueByCount;
					}


					@Override
					final public boolean isDeferred()
					{
						return false;
					}


					@Override
					public void onNoClicked(RateDialog rateDialog)
					{
						setState(STATE_NO);
					}


					@Override
					public void onLaterWeekClicked(RateDialog rateDialog)
					{
						setState(STATE_1WEEK);
						disableRateDialog();
						Analytics.INSTANCE.trackBaseAskLater(RateDialog.getDialogSource(rateDialog));
					}


					@Override
					public void onLaterMonthClicked(RateDialog rateDialog)
					{
						setState(STATE_1MONTH);
						disableRateDialog();
						Analytics.INSTANCE.trackBaseNoAnswer(RateDialog.getDialogSource(rateDialog));
					}


					@Override
					public void onRateClicked(RateDialog rateDialog)
					{
						// Without a market the user is thanked instead of being sent to the store,
						// and the flow goes straight to DENY.
						if (AppFeatures.isMarketDisabled())
						{
							ServerInfo.getInstance().showInfo(rateDialog, AppResources.getString(R.string.s_rate_app_thx), false);
							disableRateDialog();
							setState(STATE_DENY);
						}
						else
						{
							setState(STATE_YES);
						}
					}

				},
		STATE_YES
				{
					@Override
					final public boolean isDeferred()
					{
						return false;
					}


					@Override
					final public boolean isDue(long isDue)
					{
						return true;
					}


					// In YES, button 2 is labelled ask later, so this handler waits a week.
					@Override
					public void onNoClicked(RateDialog rateDialog)
					{
						Analytics.INSTANCE.trackYesAskLater(RateDialog.getDialogSource(rateDialog));
						setState(STATE_1WEEK);
						disableRateDialog();
					}


					// In YES, button 3 is labelled no, which waits a month.
					@Override
					public void onLaterWeekClicked(RateDialog rateDialog)
					{
						Analytics.INSTANCE.trackYesDeclined(RateDialog.getDialogSource(rateDialog));
						setState(STATE_1MONTH);
						disableRateDialog();
					}


					@Override
					public void scheduleLongDelay()
					{
						setState(STATE_1MONTH);
					}


					// Rating accepted: the store page opens and DENY then waits for 90 days and a
					// new app version.
					@Override
					public void onRateClicked(RateDialog rateDialog)
					{
						setState(STATE_DENY);
						Analytics.INSTANCE.trackRateAccepted(RateDialog.getDialogSource(rateDialog));
						disableRateDialog();
						openMarketPage(rateDialog);
					}

				},
		STATE_NO
				{
					@Override
					final public boolean isDeferred()
					{
						return false;
					}


					@Override
					final public boolean isDue(long isDue)
					{
						return true;
					}


					// In NO, button 2 reads describe problem; it opens the store page through
					// launchRating and waits a month.
					@Override
					public void onNoClicked(RateDialog rateDialog)
					{
						setState(STATE_1MONTH);
						Analytics.INSTANCE.trackDescribeProblem(RateDialog.getDialogSource(rateDialog));
						launchRating(rateDialog);
						disableRateDialog();
					}


					// Not now: waits two weeks and shows the contact hint dialog.
					@Override
					public void onLaterWeekClicked(RateDialog rateDialog)
					{
						setState(STATE_2WEEK);
						Analytics.INSTANCE.trackNoNotNow(RateDialog.getDialogSource(rateDialog));
						ActivityLauncher.launch(rateDialog, EncurageToContactDlg.class, false);

						disableRateDialog();
					}


					// Ask later in NO waits only a week.
					@Override
					public void onLaterMonthClicked(RateDialog rateDialog)
					{
						setState(STATE_1WEEK);
						Analytics.INSTANCE.trackNoAskLater(RateDialog.getDialogSource(rateDialog));
						disableRateDialog();
					}


					@Override
					public void scheduleLongDelay()
					{
						setState(STATE_2WEEK);
					}


					// Button 1 is shown in NO only when a call is possible; it opens the support
					// dialog.
					@Override
					public void onRateClicked(RateDialog rateDialog)
					{
						setState(STATE_1MONTH);
						Analytics.INSTANCE.trackCallSupport(RateDialog.getDialogSource(rateDialog));
						ActivityLauncher.launch(rateDialog, SupportInfoDialog.class, false);

						disableRateDialog();
					}


					// Only NO binds button 5, so only NO overrides this handler.
					@Override
					public void onDenyClicked(RateDialog rateDialog)
					{
						setState(STATE_1MONTH);
						Analytics.INSTANCE.trackNoNoAnswer(RateDialog.getDialogSource(rateDialog));
						disableRateDialog();
					}

				},
		STATE_1WEEK
				{
					@Override
					final public boolean isDue(long isDue)
					{
						// Due once a week has passed since the saved show time; with default
						// delays, a dialog shown at time T is due after T + 604,800,000 ms.
						return isIntervalElapsed(getWeekDelay(), isDue);
					}


					@Override
					public void reset()
					{
						setState(STATE_BASE);
					}

				},
		STATE_2WEEK
				{
					@Override
					final public boolean isDue(long isDue)
					{
						return isIntervalElapsed(getTwoWeekDelay(), isDue);
					}


					@Override
					public void reset()
					{
						setState(STATE_BASE);
					}

				},
		STATE_1MONTH
				{
					@Override
					final public boolean isDue(long isDue)
					{
						// only shown again after the app version has changed
						if (false == hasVersionChanged()) return false;
						return isIntervalElapsed(getMonthDelay(), isDue);
					}


					@Override
					public void reset()
					{
						setState(STATE_BASE);
					}

				},
		STATE_DENY
				{
					@Override
					public boolean isDue(long isDue)
					{
						// Like 1MONTH, DENY needs a changed version as well as 90 days since the
						// last showing.
						if (false == hasVersionChanged()) return false;

						return isIntervalElapsed(getDenyDelay(), isDue);
					}


					@Override
					public void reset()
					{
						setState(STATE_BASE);
					}

				};


		/** whether rating proposition should be shown or not */
		public abstract boolean isDue(long isDue);


		/**
		 * True for the four interval states, which shouldShowRateDialog resets to BASE instead of
		 * showing; BASE, YES and NO override it with false.
		 */
		public boolean isDeferred()
		{
			return true;
		}


		/**
		 * The interval states override this to return to BASE; updateStateOnShow calls it when the
		 * dialog is created.
		 */
		public void reset()
		{
		}


		public void onRateClicked(RateDialog rateDialog)
		{
		}


		public void onDenyClicked(RateDialog rateDialog)
		{
		}


		public void onLaterMonthClicked(RateDialog rateDialog)
		{
		}


		public void onLaterWeekClicked(RateDialog rateDialog)
		{
		}


		public void onNoClicked(RateDialog rateDialog)
		{
		}


		public void scheduleLongDelay()
		{
		}

	}

	public static RateState lastState = RateState.STATE_BASE;


	/**
	 * Order matters: updateStateOnShow turns any interval state into BASE before bindStateViews
	 * reads it, and bindViews must run before labels are set. Time and version are stored last,
	 * and later interval and version checks measure from them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		dialogVisible = true;

		enableRateDialog();
		// @formatter:off
		setContentView(R.layout.rate_dlg);
		// @formatter:on

		updateStateOnShow();

		bindViews();

		bindStateViews();

		PreferenceStore2.putValue(RATE_DIALOG_TIME_KEY, System.currentTimeMillis());

		PreferenceStore2.putValue(RATE_DIALOG_VERSION_KEY, AppBase.getAppVersion());
	}


	public final void bindStateViews()
	{
		RateState rateState = getState();

		// States other than BASE, YES and NO get no labels here; after updateStateOnShow only
		// these three can remain.
		if (rateState.equals(RateState.STATE_BASE))
		{
			bindBaseState();
		}
		else if (rateState.equals(RateState.STATE_YES))
		{
			bindYesState();
		}
		else if (rateState.equals(RateState.STATE_NO))
		{
			bindDenyState();
		}
	}


	public final void bindViews()
	{
		questionText = (TextView)findViewById(R.id.rate_question);

		rateButton1 = (Button)findViewById(R.id.rate_btn1);
		rateButton2 = (Button)findViewById(R.id.rate_btn2);
		rateButton3 = (Button)findViewById(R.id.rate_btn3);
		rateButton4 = (Button)findViewById(R.id.rate_btn4);
		rateButton5 = (Button)findViewById(R.id.rate_btn5);
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		dialogVisible = false;
	}


	/**
	 * Back saves 1WEEK whatever the current state, before the activity closes; this method neither
	 * calls releaseGuard itself nor clears rateEnabled.
	 */
	@Override
	public void onBackPressed()
	{
		saveState(RateState.STATE_1WEEK);
		super.onBackPressed();
	}


	/**
	 * Each button handler lets the state read at click time choose the next state, then releases
	 * the guard and finishes.
	 */
	public void onPressButton1(View view)
	{
		getState().onRateClicked(this);
		releaseGuard();
		finish();
	}


	public void onPressButton2(View view)
	{
		getState().onNoClicked(this);
		releaseGuard();
		finish();
	}


	public void onPressButton3(View view)
	{
		getState().onLaterWeekClicked(this);
		releaseGuard();
		finish();
	}


	public void onPressButton4(View view)
	{
		getState().onLaterMonthClicked(this);
		releaseGuard();
		finish();
	}


	public void onPressButton5(View view)
	{
		getState().onDenyClicked(this);
		releaseGuard();
		finish();
	}


	/**
	 * Button 5 is left untouched in BASE, so its visibility comes from the layout, and its BASE
	 * handler is the empty default.
	 */
	public final void bindBaseState()
	{
		questionText.setText(AppResources.getString(R.string.s_rate_app_satisfaction_question));
		rateButton1.setText(R.string.s_yes);
		rateButton2.setText(R.string.s_no);
		rateButton3.setText(R.string.s_rate_app_ask_later);
		rateButton4.setText(R.string.s_rate_app_i_dont_i_want_to_answer);
	}


	/**
	 * Button 4 is hidden; button 5 keeps its layout visibility and YES has no handler for it.
	 */
	public final void bindYesState()
	{
		// @formatter:off
		questionText.setText(R.string.s_rate_app_ask_for_rate);
		rateButton1.setText(R.string.s_yes);
		rateButton2.setText(R.string.s_rate_app_ask_later);
		rateButton3.setText(R.string.s_no);
		rateButton4.setVisibility(View.GONE);
		// @formatter:on
	}


	public final void bindDenyState()
	{
		// @formatter:off
		questionText.setText(R.string.s_rate_app_ask_resolve_problem);
		// The support-call option appears only when a call can be placed and is not restricted;
		// otherwise button 1 is hidden.
		if (PhoneCallHelper.canCall() && !PhoneCallHelper.isCallRestricted())
		{
			rateButton1.setText(R.string.s_rate_app_need_call_to_support);
		}
		else
		{
			rateButton1.setVisibility(View.GONE);
		}
		rateButton2.setText(R.string.s_rate_app_describe_problem);
		rateButton3.setText(R.string.s_rate_app_not_now);
		rateButton4.setText(R.string.s_rate_app_ask_later);
		rateButton5.setVisibility(View.VISIBLE);
		rateButton5.setText(R.string.s_rate_app_i_dont_i_want_to_answer);
		// @formatter:on
	}


	public final String getSource()
	{
		// Null when the launching intent carries no RATE_DIALOG_SOURCE extra; getSecondaryText and
		// the analytics calls use this value.
		return getIntent().getStringExtra("RATE_DIALOG_SOURCE");
	}


	@Override
	public String getSecondaryText()
	{
		// Null gives the plain name, "OTHER" gives the other-source name, and any other value
		// counts as navigation finished.
		if (getSource() == null)
		{
			return "Rate Dialog";
		}
		else
		{
			if (getSource().equals("OTHER"))
			{
				return "Rate App Other";
			}
			else
			{
				return "Rate App Navigation Finished";
			}
		}
	}


	@Override
	public String getPrimaryText()
	{
		return null;
	}


	public static void saveState(RateState state)
	{
		AppConfig.getInstance().isDebugMode();

		// Stores the enum name, which getState reads back with valueOf.
		PreferenceStore2.putValue(RATE_DIALOG_STATE_KEY, state.toString());
	}


	public static void setState(RateState state)
	{
		saveState(state);
	}


	/**
	 * Returns the last saved rate state.
	 */
	public static RateState getState()
	{
		final SharedPreferences pref = PreferenceStore2.getPreferences();

		// Falls back to BASE when nothing is stored; a stored string that matches no constant
		// makes valueOf throw IllegalArgumentException.
		return RateState.valueOf(pref.getString(RATE_DIALOG_STATE_KEY, RateState.STATE_BASE.name()));
	}


	/**
	 * Method for external usage which launch explicitly next delay for current rate state
	 */
	public static void remindAfterDismiss()
	{
		final RateState state = getState();
		state.scheduleLongDelay();
	}


	public static void clearRateDialogData()
	{
		// With all three keys removed the flow is back in BASE with no show time and no saved
		// version, so the version check counts as changed.
		PreferenceStore2.removeValue(RATE_DIALOG_STATE_KEY);
		PreferenceStore2.removeValue(RATE_DIALOG_TIME_KEY);
		PreferenceStore2.removeValue(RATE_DIALOG_VERSION_KEY);
	}


	public static boolean shouldShowRateDialog()
	{
		// Example: in 1WEEK with the week elapsed, the counter is reset and BASE saved, but false
		// is returned, so the dialog appears only on a later call where BASE is due. A not-due
		// answer disables the flow, which suppresses further calls until enableRateDialog runs.
		if (isRatingSuppressed()) return false;

		// Recorded so isRatingSuppressed can tell whether the state has changed since this check.
		lastState = getState();
		boolean isDueForShow = isDueForShow(-1L);

		if (!isDueForShow)
		{
			disableRateDialog();
		}
		if (true == isDueForShow)
		{
			if (isDeferredState())
			{
				RateSessionStore.getInstance().reset();
				saveState(RateState.STATE_BASE);
				isDueForShow = false;
			}
			else
			{
				lastShownTime = System.currentTimeMillis();
			}
		}

		return isDueForShow;
	}


	public static boolean isDeferredState()
	{
		boolean isDeferred = getState().isDeferred();
		AppConfig.getInstance().isDebugMode();
		return isDeferred;
	}


	public static void disableRateDialog()
	{
		rateEnabled = false;
	}


	public static void enableRateDialog()
	{
		rateEnabled = true;
	}


	public static void launchRating(Activity context)
	{
		launchRatingApp(context);
	}


	public static boolean isRatingSuppressed()
	{
		if (!rateEnabled)
		{
			AppConfig.getInstance().isDebugMode();
			return true;
		}

		// A state change within the 60 seconds lifts this block, for example after a button press
		// has saved a new state.
		if (System.currentTimeMillis() - lastShownTime < 60 * 1000 && getState().equals(lastState)) return true;
		return dialogVisible;
	}


	public static boolean isDueForShow(long isDue)
	{
		boolean isDueForShow = getState().isDue(isDue);
		AppConfig.getInstance().isDebugMode();
		return isDueForShow;
	}


	public static void updateStateOnShow()
	{
		getState().reset();
	}


	public static boolean isIntervalElapsed(long delay, long lowLeverDelay)
	{
		// @formatter:off
		boolean wasIn = false;
		// Any positive second argument gives false at once; -1 or 0 compares the current time with
		// the saved show time plus the delay.
		if (lowLeverDelay > 0) return wasIn;
		SharedPreferences pref = PreferenceStore2.getPreferences();
		// A missing time reads as 0, so an unset time is due once the delay has passed since the
		// epoch.
		long lastTime = pref.getLong(RATE_DIALOG_TIME_KEY, 0);
		long currentTime = System.currentTimeMillis();
		AppConfig.getInstance().isDebugMode();
		wasIn = lastTime + delay < currentTime;
		return wasIn;
		// @formatter:on
	}


	public static boolean hasVersionChanged()
	{
		return isAppVersionChanged();
	}


	public static boolean isAppVersionChanged()
	{
		String appVersion = (String)AppBase.getAppVersion();

		SharedPreferences pref = PreferenceStore2.getPreferences();
		String lastSavedVersion = pref.getString(RATE_DIALOG_VERSION_KEY, null);
		AppConfig.getInstance().isDebugMode();
		// A missing saved version reads as null and counts as changed.
		return !appVersion.equals(lastSavedVersion);
	}


	/** public delay which is configurable */
	public static long computeDayDelay()
	{
		// A configured day length in seconds replaces the real day; for example 60 gives a 60,000
		// ms day and a 420,000 ms week.
		if (AppConfig.getInstance().getRateDialogDaySeconds() != -1) return AppConfig.getInstance().getRateDialogDaySeconds() * (int)DateUtils.SECOND_IN_MILLIS;

		return DateUtils.DAY_IN_MILLIS;
	}


	public static int computeRemindDelay()
	{
		if (AppConfig.getInstance().getRateDialogRemindSeconds() != -1) return AppConfig.getInstance().getRateDialogRemindSeconds() * (int)DateUtils.SECOND_IN_MILLIS;

		// The default of 3 hours is 10,800,000 ms.
		return (int)(3 * DateUtils.HOUR_IN_MILLIS);
	}


	/** Should be used with 'deny' user interaction */
	public static long computeQuarterDelay()
	{
		// 90 days, used as the DENY wait.
		if (AppConfig.getInstance().getRateDialogDaySeconds() != -1)
			return AppConfig.getInstance().getRateDialogDaySeconds() * 90 * (int)DateUtils.SECOND_IN_MILLIS;
		return computeDayDelay() * 90;
	}


	public static long computeWeekDelay()
	{
		return computeDayDelay() * 7;
	}


	public static long computeTwoWeekDelay()
	{
		return computeWeekDelay() + computeWeekDelay();
	}


	public static long computeMonthDelay()
	{
		if (AppConfig.getInstance().getRateDialogDaySeconds() != -1)
			return AppConfig.getInstance().getRateDialogDaySeconds() * 31 * (int)DateUtils.SECOND_IN_MILLIS;
		return computeDayDelay() * 31;
	}


	public static int computeMaxDisplayCount()
	{
		// The default limit for the BASE counter check is 5 showings.
		if (AppConfig.getInstance().getRateDialogMaxDisplayCount() != -1)
			return AppConfig.getInstance().getRateDialogMaxDisplayCount();
		else
			return 5;
	}


	public static long getDenyDelay()
	{
		return computeQuarterDelay();
	}


	public static long getWeekDelay()
	{
		return computeWeekDelay();
	}


	public static long getTwoWeekDelay()
	{
		return computeTwoWeekDelay();
	}


	public static long getMonthDelay()
	{
		return computeMonthDelay();
	}


	public static int getRemindDelay()
	{
		return computeRemindDelay();
	}


	public static int getMaxDisplayCount()
	{
		return computeMaxDisplayCount();
	}


	private static final String RATE_DIALOG_TIME_KEY = "amRateDialogLastTimeKey";
	private static final String RATE_DIALOG_VERSION_KEY = "amRateDialogLastVersionKey";
	private static final String RATE_DIALOG_STATE_KEY = "amRateDialogState";


	public static void launchRatingApp(Activity context)
	{
		openMarketUrl(context);
	}


	public static void openMarketPage(Activity activity)
	{
		openMarketUrl(activity);
	}


	/**
	 * Both intents use this application's own package name, so the page opened is this app's store
	 * entry.
	 */
	public static void openMarketUrl(Activity activity)
	{
		// try the store app first
		Uri uri = Uri.parse("market://details?id=" + AppBase.getAppCtx().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e1)
		{
			// no store app available, open the web store
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id=" + AppBase.getAppCtx().getPackageName())));
		}
	}


	public static String getDialogSource(RateDialog rateDialog)
	{
		return rateDialog.getSource();
	}

}
