/*
 * Handles the three broadcast actions sent by Android Auto popup notifications. A dismiss only
 * resets the popup notifier's count. Accept and reject pass the object's external id and type to
 * ConfirmDialogLog with true or false, then reset the count. An accept also posts a thank-you
 * popup shortly afterwards when the car app service is ready. The notifier comes from the car app
 * session and is skipped when there is none, and createIntentFilter lists the matching actions for
 * registration.
 */
package pl.galnovex.common.androidauto.popups;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;

import unnamed.ConfirmDialogLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import unnamed.PopupType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives broadcasts sent from Android Auto popup notifications (dismiss, accept, reject).
 */
public final class NotificationsBroadcastReceiver extends BroadcastReceiver {

  public static final Logger4 logger = null;

  public static final NotificationsBroadcastReceiver.Companion Companion = new NotificationsBroadcastReceiver.Companion(
    null);

  public static final String ACTION_HUN_DISMISS = "pl.galnovex.common.androidauto.popups.ANDROID_AUTO_HUN_DISMISS";

  public static final String ACTION_AR_ACCEPT = "pl.galnovex.common.androidauto.popups.ANDROID_AUTO_AR_ACCEPT";

  public static final String ACTION_AR_REJECT = "pl.galnovex.common.androidauto.popups.ANDROID_AUTO_AR_REJECT";

  public static final String EXTRA_EXTERNAL_ID = "pl.galnovex.common.androidauto.popups.ANDROID_AUTO_AR_OBJECT_EXTERNAL_ID";

  public static final String EXTRA_OBJECT_TYPE = "pl.galnovex.common.androidauto.popups.ANDROID_AUTO_AR_OBJECT_TYPE";

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    Logger4 logger = NotificationsBroadcastReceiver.logger;
    if (logger != null) {
      logger.info("CarAppSessionBroadcastReceiver onReceive " + intent.getAction());
    }

    String action = intent.getAction();
    if (Intrinsics.areEqual(action, ACTION_HUN_DISMISS)) {
      AutoPopupNotifier notifier = getPopupNotifier();
      if (notifier != null) {
        notifier.resetCount();
      }
    } else if (Intrinsics.areEqual(action, ACTION_AR_ACCEPT)) {
      // Missing extras are read as 0 rather than rejected, so the confirmation is still logged
      // with those values.
      int arExternalId = intent.getIntExtra(EXTRA_EXTERNAL_ID, 0);
      int arObjectType = intent.getIntExtra(EXTRA_OBJECT_TYPE, 0);
      ConfirmDialogLog.Companion.onConfirm(arExternalId, arObjectType, true);
      AutoPopupNotifier notifier = getPopupNotifier();
      if (notifier != null) {
        notifier.resetCount();
      }
      AutoMapaCarAppService.Companion service = AutoMapaCarAppService.Companion;
      // Readiness is checked only now; the posted task later uses the same service companion
      // without checking again.
      if (service.isReady()) {
        GpsStateAwareApplication
          .mainloopHandler
          .postDelayed(
            () -> showThankYou(service),
            200L
          );
      }
    } else {
      // Any other action, including a null one, is ignored.
      if (Intrinsics.areEqual(action, ACTION_AR_REJECT)) {
        int arExternalId = intent.getIntExtra(EXTRA_EXTERNAL_ID, 0);
        int arObjectType = intent.getIntExtra(EXTRA_OBJECT_TYPE, 0);
        ConfirmDialogLog.Companion.onConfirm(arExternalId, arObjectType, false);
        AutoPopupNotifier notifier = getPopupNotifier();
        if (notifier != null) {
          notifier.resetCount();
        }
      }
    }
  }

  /**
   * Registering with this filter delivers exactly the three actions onReceive tells apart.
   */
  public final IntentFilter createIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_HUN_DISMISS);
    filter.addAction(ACTION_AR_ACCEPT);
    filter.addAction(ACTION_AR_REJECT);
    return filter;
  }

  /**
   * Returns null when the car app service is not ready or has no session, and every caller then
   * skips resetCount.
   */
  public final AutoPopupNotifier getPopupNotifier() {
    if (!AutoMapaCarAppService.Companion.isReady()) {
      return null;
    } else {
      AutoMapaCarAppSession session = AutoMapaCarAppService.Companion.getSession();
      return session == null ? null : session.getPopupManager();
    }
  }

  /**
   * The message stays null if the service has no car context or resources. The popup is shown as
   * plain text for 3.5 seconds with silent set to true.
   */
  public static final void showThankYou(AutoMapaCarAppService.Companion service) {
    String thankYouMessage = null;
    Context context = service.getCarContext();
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        thankYouMessage = resources.getString(R.string.autoradar_thank_you);
      }
    }

    service.showNotification(
      thankYouMessage,
      PopupType.TEXT,
      null,
      3.5F,
      true
    );
  }

  /**
   * AutoPopupNotifier builds its dismiss intent from this, so the action it sends always matches
   * the one handled here.
   */
  public static final String getHunDismissAction() {
    return ACTION_HUN_DISMISS;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}

    public final String getHunDismissAction() {
      return NotificationsBroadcastReceiver.getHunDismissAction();
    }
  }
}
