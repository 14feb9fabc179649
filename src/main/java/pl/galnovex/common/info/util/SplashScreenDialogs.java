/*
 * Shows license-expiry toasts and the splash screen's fatal load-error dialog. The static side
 * turns a day count into a toast. showLicenseWarning checks the license-check gate, asks
 * getLicenseWarningMessage for text filtered by the shared warningMode, and has tintToast color
 * near-expiry toasts through ToastColor. A caller may narrow warningMode with setWarningMode just
 * before showLicenseWarning, which sets it back to SHOW_ALL afterwards. The instance side builds a
 * non-cancelable dialog from a LoadError, keeps it in the dialogs map and exits the application
 * when its button is pressed.
 */
package pl.galnovex.common.info.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.brand.BrandResources;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.jni.LoadError;

import unnamed.CustomAlertDialogBuilder;
import unnamed.LicenseChecks;
import unnamed.LicenseManager;
import unnamed.ServerInfo;

public class SplashScreenDialogs {

    /**
     * Key under which showLoadError stores its dialog, so a later call replaces the earlier map
     * entry.
     */
    public static final Integer DIALOG_ID = 1;

    /**
     * Gives the load-error dialog its context, and is told to exit the application when that
     * dialog's button is pressed.
     */
    public SplashScreenActivity activity;

    /**
     * Dialogs shown by this instance, keyed by id; the load-error entry is removed when its button
     * is pressed.
     */
    public final Map<Integer, AlertDialog> dialogs = new HashMap<Integer, AlertDialog>();

    /* If expired license date is more than this constant, warning will not be shown */
    private static final int MAX_EXPIRED_DAYS = 365;

    /**
     * Static, so shared by every instance. It acts as a one-shot filter for the next
     * showLicenseWarning call, which resets it to SHOW_ALL unless license checks are disabled.
     */
    public static ShowLicenseWarningToast warningMode = ShowLicenseWarningToast.SHOW_ALL;

    public SplashScreenDialogs(final SplashScreenActivity pActivity) {
        this.activity = pActivity;
    }

    /**
     * Recolors only when 0 <= dateDiff < 15: 3 days gives red, 10 gives orange, and 20 or -2 keep
     * the default look. It returns quietly if the toast has no view or no background. The message
     * text is set to whitesmoke so it stays readable on the tinted background.
     */
    public static void tintToast(final int dateDiff, final Toast toast) {
        if (0 > dateDiff || dateDiff >= 15) {
            return;
        }

        final View toastView = toast.getView();
        if (toastView == null) {
            return;
        }

        final Drawable toastDrawable = toastView.getBackground();
        if (toastDrawable == null) {
            return;
        }

        final ToastColor toastColorTask = new ToastColor(dateDiff);
        toastDrawable.setColorFilter(toastColorTask.getColorInt(), PorterDuff.Mode.SRC_IN);
        final TextView toastText = (TextView) toastView.findViewById(android.R.id.message);
        toastText.setTextColor(AppBase.getAppCtx().getResources().getColor(R.color.whitesmoke));
    }

    /* Toast background color for the given number of days left: red below 8, orange otherwise. */
    public static class ToastColor {

        public int dateDiff;

        public ToastColor(final int dateDiff) {
            this.dateDiff = dateDiff;
        }

        public int getColorInt() {
            if (dateDiff < 8) {
                return AppBase.getAppCtx().getResources().getColor(R.color.toast_red);
            } else {
                return AppBase.getAppCtx().getResources().getColor(R.color.toast_orange);
            }
        }
    }

    /**
     * Does nothing while license checks are disabled, and in that case warningMode is not reset
     * either. Otherwise a license expired a year or more (dateDiff -365 or lower) gets no toast,
     * while -364 still does. A null or empty message also means no toast.
     */
    public static void showLicenseWarning(final int dateDiff) {
        if (!canShowLicenseWarning()) {
            return;
        }

        if (warningMode.isAnyShown()) {
            if (dateDiff <= -MAX_EXPIRED_DAYS) {
                return;
            }

            final String toastMessage = getLicenseWarningMessage(dateDiff);

            if (!TextUtils.isEmpty(toastMessage)) {
                final Toast expiredToast = Toast.makeText(AppBase.getAppCtx(), toastMessage, Toast.LENGTH_LONG);
                tintToast(dateDiff, expiredToast);

                expiredToast.show();
            }
        }

        /* Reset warningMode to default. */
        warningMode = ShowLicenseWarningToast.SHOW_ALL;
    }

    /**
     * Returns null when LicenseManager reports the date valid for dateDiff. Above 1, the day count
     * fills the format string (5 gives a five-day message), and 0 or 1 give the soon-expired text.
     * A negative value gives the expired text only when warningMode shows expired licenses, so -3
     * under SHOW_VALID yields null.
     */
    public static String getLicenseWarningMessage(final int dateDiff) {
        if (LicenseManager.getOrCreateInstance().isDateValidAfterDays(dateDiff)) {
            return null;
        }

        if (dateDiff > 1) {
            return String.format(AppBase.getAppCtx().getString(R.string.licence_expiration_warning_dialog_message), dateDiff);
        }

        if (dateDiff == 0 || dateDiff == 1) {
            return AppBase.getAppCtx().getString(R.string.license_soon_expired_simple);
        }

        if (warningMode.showsExpired()) {
            return AppBase.getAppCtx().getString(R.string.license_expired_simple);
        }

        return null;
    }

    /**
     * Always uses the soon-expired text and the red tint, whatever the day count, warningMode or
     * license-check gate.
     */
    public static void showSoonExpiredToast() {
        final String toastMessage = AppBase.getAppCtx().getString(R.string.license_soon_expired_simple);

        final Toast expiredToast = Toast.makeText(AppBase.getAppCtx(), toastMessage, Toast.LENGTH_LONG);
        final View toastView = expiredToast.getView();
        if (toastView != null) {
            if (toastView.getBackground() != null) {
                final int toastColor = AppBase.getAppCtx().getResources().getColor(R.color.toast_red);
                toastView.getBackground().setColorFilter(toastColor, PorterDuff.Mode.SRC_IN);
                final TextView toastText = (TextView) toastView.findViewById(android.R.id.message);
                toastText.setTextColor(AppBase.getAppCtx().getResources().getColor(R.color.whitesmoke));
            }
        }

        expiredToast.show();
    }

    /**
     * Affects only the next showLicenseWarning call that passes the license-check gate; after that
     * the mode returns to SHOW_ALL.
     */
    public static void setWarningMode(final ShowLicenseWarningToast pWarningMode) {
        warningMode = pWarningMode;
    }

    public static boolean canShowLicenseWarning() {
        return !LicenseChecks.isLicenseCheckDisabled();
    }

    public enum ShowLicenseWarningToast {
        SHOW_ALL {
            @Override
            public boolean showsExpired() {
                return true;
            }

            @Override
            public boolean showsValid() {
                return true;
            }
        },
        SHOW_VALID {
            @Override
            public boolean showsExpired() {
                return false;
            }

            @Override
            public boolean showsValid() {
                return true;
            }
        },
        SHOW_NOTHING {
            @Override
            public boolean showsExpired() {
                return false;
            }

            @Override
            public boolean showsValid() {
                return false;
            }
        };

        public abstract boolean showsValid();

        public abstract boolean showsExpired();

        /**
         * Only SHOW_NOTHING makes this false, and then showLicenseWarning shows no toast.
         */
        public boolean isAnyShown() {
            return this.showsExpired() | this.showsValid();
        }
    }

    /**
     * A zero id from describe() means no dialog. Otherwise the branded error text is shown under
     * an error title, unless the server supplies a description, which replaces the message and
     * switches the title to information. Back and outside touches cannot cancel the dialog, so its
     * button, which exits the application, is the way out.
     */
    public void showLoadError(final LoadError loadError) {
        final int drawId = loadError.describe();

        if (drawId != 0) {
            int titleId = R.string.s_error;
            String message = BrandResources.getBrandedString(drawId);
            final String descriptionFromServer = getDescriptionFromServer(loadError);
            if (!TextUtils.isEmpty(descriptionFromServer)) {
                titleId = R.string.s_information;
                message = descriptionFromServer;
            }

            final AlertDialog dialog = new CustomAlertDialogBuilder(activity, titleId, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    dialogs.remove(DIALOG_ID);
                    activity.exitApplication();
                }
            }).create();
            dialog.setCancelable(false);

            dialogs.put(DIALOG_ID, dialog);
            dialog.show();
        }
    }

    /**
     * Only an online build with an internal load error asks the server; every other case returns
     * an empty string, so showLoadError keeps the branded message.
     */
    private String getDescriptionFromServer(final LoadError loadError) {

        if (AppBase.isOnlineVersion() && loadError.isInternalLoadError()) {
            return ServerInfo.getInstance().getOnlineInfo();
        }
        return "";
    }

    public void dismissAllDialogs() {
        for (final Integer key : dialogs.keySet()) {
            dialogs.remove(key).dismiss();
        }
    }
}
