/*
 * Shows error, confirmation and check dialogs either on the car screen or as phone alert dialogs.
 * Each call picks the target by asking the car app service companion whether the service is
 * available. On the car path it looks up the service through a held reference and forwards to the
 * service's resource or marker dialog method. If that reference or its target is gone, nothing is
 * shown. Otherwise an AlertDialog builder is made on the given context and shown, and
 * sendScreenEventDefaults fills defaulted arguments from a bit mask before calling
 * sendScreenEvent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import android.app.AlertDialog;

import java.lang.ref.Reference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import kotlin.jvm.internal.Intrinsics;

public final class CarDialogs {
    /**
     * On the phone path context must be an Activity, because it is cast to check whether it is
     * finishing; the car path uses only desc.
     */
    public static final void showErrorDialog(Context context, String desc, int negativeButton) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (AutoMapaCarAppService.Companion.isServiceAvailable()) {
            // Mask 14 sets bits 2, 4 and 8, so the 0 and null passed here are replaced: the title
            // becomes the error string, the tag becomes empty and closeScreen becomes true.
            sendScreenEventDefaults(desc, 0, null, false, 14, null);
        } else {
            AlertDialog.Builder dialogBuilder = new ErrorDialogBuilder(context, R.string.s_error, desc, (dialog, which) -> ignoreClick(dialog, which), negativeButton);
            // Skips showing when the activity is finishing, so no dialog is attached to a window
            // that is closing.
            if (!((Activity) context).isFinishing()) {
                dialogBuilder.create().show();
            }
        }
    }

    public static final void showConfirmDialog(Context context, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negativeClickListener, int message, int positiveButton) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(positive, "positive");
        if (AutoMapaCarAppService.Companion.isServiceAvailable()) {
            showInformationDialog(message, positive, negativeClickListener);
        } else {
            AlertDialog.Builder dialogBuilder = new CustomAlertDialogBuilder(context, R.string.s_information, message, negativeClickListener, positive);
            // Not cancelable, so back or an outside touch cannot dismiss it and the user must pick
            // a button.
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    public static final void showCheckDialog(Context context, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negativeClickListener, int message, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, int positiveButton) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(positive, "positive");
        Intrinsics.checkParameterIsNotNull(onCheckedChangeListener, "onCheckedChangeListener");
        if (AutoMapaCarAppService.Companion.isServiceAvailable()) {
            // On the car only the message and the two click listeners are forwarded; the checkbox
            // listener and button id stay on the phone path.
            showInformationDialog(message, positive, negativeClickListener);
        } else {
            AlertDialog.Builder dialogBuilder = new CustomAlertDialogBuilder(context, R.string.s_information, message, R.string.s_generic_dlg_nomore, negativeClickListener, positive, onCheckedChangeListener, positiveButton);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }

    }

    /**
     * Shows nothing unless the service is available and its reference still yields a live service;
     * the service method takes the negative listener before the positive one.
     */
    public static final void showInformationDialog(int message, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (bridge.isServiceAvailable()) {
            // The reference may be null or already cleared, and both cases leave service null so
            // no dialog is shown.
            Reference reference = bridge.getServiceReference();
            AutoMapaCarAppService service;
            if (reference != null) {
                service = (AutoMapaCarAppService) reference.get();
            } else {
                service = null;
            }

            if (service != null) {
                service.showResourceDialog(R.string.s_information, message, negativeClickListener, positiveClickListener);
            }
        }

    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: 2 sets the error title,
     * 4 sets an empty tag, 8 sets closeScreen to true; the last parameter is ignored.
     */
    public static void sendScreenEventDefaults(String message, int title, String screenTag, boolean closeScreen, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            title = R.string.s_error;
        }

        if ((defaultsMask & 4) != 0) {
            screenTag = "";
        }

        if ((defaultsMask & 8) != 0) {
            closeScreen = true;
        }

        sendScreenEvent(message, title, screenTag, closeScreen);
    }

    /**
     * A null screenTag is rejected, while a null message is later sent as an empty string.
     */
    public static final void sendScreenEvent(String message, int title, String screenTag, boolean closeScreen) {
        Intrinsics.checkParameterIsNotNull(screenTag, "screenTag");
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (bridge.isServiceAvailable()) {
            Reference reference = bridge.getServiceReference();
            AutoMapaCarAppService service;
            if (reference != null) {
                service = (AutoMapaCarAppService) reference.get();
            } else {
                service = null;
            }

            if (service != null) {
                Context context = service.getCarContext();
                String titleText;
                // Without a car context the title falls back to an empty string, as it does when
                // getString yields null.
                if (context != null) {
                    titleText = context.getString(title);
                    if (titleText == null) {
                        titleText = "";
                    }
                } else {
                    titleText = "";
                }

                service.showMarkerDialog(titleText, message != null ? message : "", screenTag, closeScreen);
            }
        }

    }

    /**
     * Button listener for the error dialog that does nothing, so pressing the button only closes
     * the dialog.
     */
    public static final void ignoreClick(DialogInterface dialog, int which) {
    }
}
