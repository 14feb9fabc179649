/*
 * Shows message dialogs and drops the same message if it comes again within two seconds.
 * showMessage first decides whether to show. It then sends the message to the car app service when
 * that service is available. Otherwise, for an Activity context, it dismisses the current dialog
 * and builds a new one on the UI thread. All state is static: the last message and its time, a
 * weak reference to the current AlertDialog, and a canShow flag that the dismiss listeners set
 * back to true.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.internal.Intrinsics;

public final class DialogManager {

   /**
    * Wall-clock time of the last accepted message; 0 means none yet, which isRecentlyShown treats
    * as not recent.
    */
   public static long lastShownTimeMillis;

   /**
    * Weak, so a dialog whose Activity is gone can be collected; every reader checks get() for null
    * before use.
    */
   public static WeakReference<AlertDialog> currentDialog;

   public static String lastMessage;

   public static final DialogManager INSTANCE = new DialogManager();

   public static final Logger4 logger = null;

   /**
    * Set back to true by both dismiss listeners; showIfAllowed re-shows the held dialog only while
    * this is false.
    */
   public static boolean canShow;

   static {
      canShow = true;
   }

   public static final void onDialogClosed(DialogInterface dialogInterface) {
      canShow = true;
   }

   public static final void showDialogOnUi(Context context, String message,
         DialogInterface.OnClickListener onClickListener, String positiveButtonText, String negativeButtonText) {
      // The context must be an Activity or this cast throws; showMessage only schedules this call
      // for Activity contexts.
      Activity activity = (Activity) context;
      // Nothing is shown for a finishing or destroyed Activity, and currentDialog then keeps
      // whatever it held before.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         AlertDialog shownDialog = new MessageDialogBuilder(context, message, null, onClickListener, positiveButtonText,
               negativeButtonText).show();
         currentDialog = new WeakReference<>(shownDialog);
         Dialog dialog = currentDialog.get();
         if (dialog != null) {
            // Closing the dialog by any means runs onDialogClosed, which sets canShow back to
            // true.
            dialog.setOnDismissListener(dialogInterface -> onDialogClosed(dialogInterface));
         }
      }

   }

   public static final void onDialogHidden(DialogInterface dialogInterface) {
      canShow = true;
   }

   public static final void ignoreClick(DialogInterface dialogInterface, int which) {
   }

   public final void showMessage(Context context, String message,
         DialogInterface.OnClickListener onClickListener, String positiveButtonText,
         String negativeButtonText) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(message, "message");
      // the same message is not shown again while it was shown recently
      boolean shouldShow;
      // Example: "A" accepted at t=1000 and "A" again at t=2500 gives 3000 > 2500, so it is
      // skipped. The time stays 1000, so "A" at t=3100 is shown.
      if (Intrinsics.areEqual(message, lastMessage)) {
         if (this.isRecentlyShown()) {
            shouldShow = false;
         } else {
            // The timer restarts only when a message is accepted, so the window is measured from
            // the last one actually shown.
            lastShownTimeMillis = System.currentTimeMillis();
            shouldShow = true;
         }
      } else {
         lastShownTimeMillis = System.currentTimeMillis();
         shouldShow = true;
      }
      // Stored even when the message was skipped, so a different message in between ends the
      // suppression for the next repeat.
      lastMessage = message;

      if (shouldShow) {
         AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
         // If the service reports available but its reference or instance is gone, neither branch
         // runs and nothing is shown.
         if (bridge.isServiceAvailable()) {
            Reference serviceRef = bridge.getServiceReference();
            if (serviceRef != null) {
               AutoMapaCarAppService service = (AutoMapaCarAppService) serviceRef.get();
               if (service != null) {
                  // A null listener is replaced by a no-op. The positive and negative texts from
                  // the caller are not forwarded on this path.
                  service.showDialog(
                        R.string.s_information,
                        message,
                        null,
                        onClickListener == null ? ((dialog, which) -> ignoreClick(dialog, which)) : onClickListener,
                        false,
                        0,
                        "",
                        ""
                  );
                  return;
               }
            }
         } else if (context instanceof Activity) {
            // Dismissing first removes the old dialog's listener before closing it, so replacing a
            // dialog does not run onDialogClosed.
            this.dismissDialog();
            ((Activity) context).runOnUiThread(() -> {
               showDialogOnUi(context, message, onClickListener,
                     positiveButtonText, negativeButtonText);
            });
         }
      }

   }

   public final void dismiss() {
      this.dismissDialog();
   }

   public final boolean isRecentlyShown() {
      long last = lastShownTimeMillis;
      // Strictly greater: with last=10000, a call at 11999 is recent and one at 12000 is not.
      return last == 0L ? false : last + (long) 2000 > System.currentTimeMillis();
   }

   public final void showIfAllowed() {
      if (!canShow) {
         this.showDialog();
      }

   }

   public final void dismissDialog() {
      WeakReference<AlertDialog> dialogRef = currentDialog;
      Dialog dialog;
      if (dialogRef != null) {
         dialog = dialogRef.get();
         if (dialog != null) {
            // The listener is removed first so that closing the dialog from code does not run
            // onDialogClosed.
            dialog.setOnDismissListener(null);
         }
      }

      try {
         WeakReference<AlertDialog> currentRef = currentDialog;
         if (currentRef != null) {
            dialog = currentRef.get();
            if (dialog != null) {
               dialog.dismiss();
            }
         }
      } catch (Exception e) {
         Logger4 log = logger;
         if (log != null) {
            log.wtf(e, "exception");
         }
         // The finally block still runs after this return, so the reference is cleared even when
         // dismiss throws.
         return;
      } finally {
         currentDialog = null;
      }

   }

   public final void showDialog() {
      WeakReference<AlertDialog> dialogRef = currentDialog;
      Dialog dialog;
      if (dialogRef != null) {
         dialog = dialogRef.get();
         if (dialog != null) {
            // Swaps the listener so that the next close runs onDialogHidden instead of
            // onDialogClosed.
            dialog.setOnDismissListener(dialogInterface -> onDialogHidden(dialogInterface));
         }
      }

      try {
         WeakReference<AlertDialog> currentRef = currentDialog;
         if (currentRef != null) {
            dialog = currentRef.get();
            if (dialog != null) {
               // Only a dialog still referenced and not yet collected is shown; after
               // dismissDialog the reference is null and nothing happens.
               dialog.show();
               return;
            }
         }
      } catch (Exception e) {
         Logger4 log = logger;
         if (log != null) {
            log.wtf(e, "exception");
         }
      }

   }

   public final void sendMessageBroadcast(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // Sent through the application context, so no Activity is needed; the text travels as an
      // extra of showMessageDialogAction.
      Intent intent = new Intent(PrefKeys.IntentActions.showMessageDialogAction);
      intent.putExtra(((PrefKeys.IntentExtras) null).showMessageDescription, message);
      AppBase.getAppCtx().sendBroadcast(intent);
   }
}
