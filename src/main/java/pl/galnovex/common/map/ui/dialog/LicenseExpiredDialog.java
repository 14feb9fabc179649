/*
 * Dialog telling the user that the license has expired, together with the static logic that
 * decides whether and when to queue it. shouldShow filters on expiry, purchase, a once-per-session
 * flag, the email status, whether the dialog is already dismissed or queued, and foreign Play
 * licenses. For trial licenses it opens RegistrationDialog instead. showAtStartup adds a throttle
 * stored in preferences, based on an app-start counter and a 14-day timestamp, and then offers the
 * dialog to ActivityQueueManager. Two process-wide flags track whether the dialog was shown this
 * session and whether an instance is currently up.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.util.LicenseStatus;

import unnamed.ActivityLauncher;
import unnamed.ActivityQueueManager;
import unnamed.Analytics;
import unnamed.DownloadSource;
import unnamed.ExitHandler;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManager;
import unnamed.LogTags;
import unnamed.PreferenceStore2;
import unnamed.PlayLicenseManager;
import unnamed.PurchaseState;
import unnamed.RegistrationGate;
import unnamed.StartActivityCommand;

public class LicenseExpiredDialog extends OnlyOneDialog {

    /**
     * Set by markShown the first time it runs and cleared only by resetShown, so it lasts for the
     * whole process unless it is reset.
     */
    private static final AtomicBoolean shownThisSession = new AtomicBoolean(false);
    /**
     * True from the moment an instance sets its content until that instance is destroyed;
     * shouldShow refuses to queue another dialog while it is set.
     */
    private static final AtomicBoolean dismissed = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);

        // The dialog closes straight away when no LicenseManager instance is active, unless the
        // app is exiting.
        if (!LicenseManager.isInstanceActive() && !ExitHandler.isExiting()) {
            releaseGuard();
            finish();
            return;
        }

        // The flag is raised before the layout is set, so any shouldShow call after this point
        // returns false until onDestroy clears it.
        setDismissed(true);
        setContentView(R.layout.licence_expired_dialog);
        // For Play licenses the title switches to the subscription-expired text and the buy button
        // is hidden.
        if (PlayLicenseManager.isCurrentPlayLicense()) {
            TextView titleView = (TextView) findViewById(pl.galnovex.common.R.id.license_expired_title);
            titleView.setText(pl.galnovex.common.R.string.play_loc_subscription_expired);
            findViewById(pl.galnovex.common.R.id.buyButton).setVisibility(View.GONE);
        }
    }

    public void onConfirmClick(View v) {
        Analytics.instance.trackLicenseConfirm();
        releaseGuard();
        finish();
    }

    public void onBuyClick(View v) {
        Analytics.instance.trackLicenseBuy();
        // Play licenses never reach the billing launcher; the dialog just closes.
        if (PlayLicenseManager.isCurrentPlayLicense()) {
            releaseGuard();
            finish();
            return;
        }
        if (!LicenseManager.getOrCreateInstance().isLicenseActive()) {
            DownloadSource source = new DownloadSource();
            // Billing opens as a purchase only when the build is neither bundled nor preloaded and
            // the app is not exiting.
            boolean isPurchase = !source.isBundled() && !source.isPreloaded() && !ExitHandler.isExiting();
            GeneralBillingPreferenceLauncher.launch(this, isPurchase);
        }
        releaseGuard();
        finish();
    }

    public void onEnterLicenseClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BuyUpdateActivity.EXTRA_ENTER_LICENSE_NUMBER, true);

        ActivityLauncher.launch(this, BuyUpdateActivity.class, false, bundle);
        releaseGuard();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag after super.onDestroy lets shouldShow allow the dialog again.
        setDismissed(false);
    }

    public static boolean isDismissed() {
        return dismissed.get();
    }

    protected static void setDismissed(boolean dismissed) {
        LicenseExpiredDialog.dismissed.set(dismissed);
    }

    public static boolean wasShownThisSession() {
        return shownThisSession.get();
    }

    public static void resetShown() {
        shownThisSession.set(false);
    }

    /**
     * getAndSet returns the value it had before, so the first call of a session returns false and
     * every later call returns true.
     */
    private static boolean markShown() {
        return shownThisSession.getAndSet(true);
    }

    private static String TAG = LogTags.tagFor(LicenseExpiredDialog.class);

    public static boolean shouldShow(LicenseInfo licenseInfo, Context context, boolean showEvenIfLicensed, boolean forceSuppressed) {
        PurchaseState purchaseState = PurchaseState.getInstance(AppBase.getAppCtx());
        boolean isPurchased = purchaseState != null && purchaseState.isPurchased();

        // Unless showEvenIfLicensed is set, a license that has not expired, a purchase, or an
        // earlier markShown this session blocks the dialog. Because || short-circuits, markShown
        // runs only when the license has expired and nothing was purchased.
        if (!showEvenIfLicensed && (!licenseInfo.isExpired() || isPurchased || markShown())) {
            return false;
        }

        // A known email suppresses the dialog unless forceSuppressed is true.
        if (!forceSuppressed && LicenseStatus.getInstance().hasEmail()) {
            return false;
        }

        // The match predicate accepts every command, so any queued LicenseExpiredDialog entry
        // blocks a second one.
        if (isDismissed() || ActivityQueueManager.getInstance().findMatchingEntry(LicenseExpiredDialog.class, command -> true)) {
            return false;
        }

        if (PlayLicenseManager.isForeignPlayLicense()) {
            return false;
        }

        // For trial licenses, RegistrationDialog is started in place of this dialog, unless
        // registration is blocked. Either way the method returns false.
        if (licenseInfo.isTrial() && (showEvenIfLicensed || licenseInfo.isExpired())) {
            if (RegistrationGate.isRegistrationBlocked()) {
                return false;
            }
            ActivityQueueManager.getInstance().startActivity(context, RegistrationDialog.class);
            return false;
        }

        return true;
    }

    public static boolean showIfNeeded(LicenseInfo licenseInfo, Context context) {
        return showAtStartup(licenseInfo, context, 0, false);
    }

    public static boolean showAtStartup(LicenseInfo licenseInfo, Context context, int flags, boolean forceShow) {
        if (!shouldShow(licenseInfo, context, forceShow, false)) {
            return false;
        }
        PurchaseState purchaseState = PurchaseState.getInstance(AppBase.getAppCtx());
        boolean isPurchased = purchaseState != null && purchaseState.isPurchased();
        if (!forceShow && (!licenseInfo.isExpired() || isPurchased || markShown())) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        boolean timeLimitExceeded, counterLimitExceeded;

        if (!forceShow) {
            SharedPreferences prefs = PreferenceStore2.getPreferences();
            // Missing preferences count as exceeded: the counter defaults to 5, which reaches the
            // limit, and a timestamp of 0 is always more than 14 days ago. For example, with a
            // stored counter of 2 and a timestamp 3 days old, neither limit is hit, the counter
            // becomes 3, and the method returns false.
            int appStartCounter = prefs.getInt("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER", 5);
            // 14 days
            timeLimitExceeded = prefs.getLong("LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP", 0L) + 14L * 24L * 60L * 60L * 1000L < currentTime;
            counterLimitExceeded = appStartCounter >= 5;
            if (!counterLimitExceeded) {
                PreferenceStore2.putValue("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER", appStartCounter + 1);
            }
        } else {
            timeLimitExceeded = false;
            counterLimitExceeded = false;
        }

        // forceShow skips the throttle. Otherwise either limit alone is enough to show the dialog.
        boolean limitExceeded = forceShow || timeLimitExceeded || counterLimitExceeded;
        if (!limitExceeded) {
            return false;
        }

        // Showing the dialog restarts both throttles: the counter goes back to 0 and the timestamp
        // to now, so the next show needs five more starts or 14 more days.
        PreferenceStore2.putValue("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER", 0);
        PreferenceStore2.putValue("LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP", currentTime);

        Intent showIntent = new Intent(context, LicenseExpiredDialog.class);
        // Flags of 0 leave the intent's default flags untouched. The dialog is offered to the
        // queue rather than started directly, and true only means it was queued.
        if (flags != 0) {
            showIntent.setFlags(flags);
        }
        StartActivityCommand request = new StartActivityCommand(context, showIntent);
        ActivityQueueManager.getInstance().offerActivity(request);
        return true;

    }

    public static void clearStartPrefs() {
        PreferenceStore2.removeValue("LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP");
        PreferenceStore2.removeValue("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER");
    }

    @Override
    public String getSecondaryText() {
        return "License Expired Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

}
