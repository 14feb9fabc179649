/*
 * Posts Android Auto heads-up notifications from a CarContext, using two fixed ids. The general
 * popup and the radar warning each hold their own slot, so posting one replaces only the earlier
 * one of the same kind. Both are built on the same channel with a CarAppExtender at high
 * importance, and tapping either opens the app. The general popup also carries a one-shot dismiss
 * broadcast that NotificationsBroadcastReceiver answers by calling resetCount. Radar objects
 * record their last display time by external id.
 */
package pl.galnovex.common.androidauto.popups;

import androidx.core.app.NotificationCompat;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.car.app.CarContext;
import androidx.car.app.notification.CarAppExtender;

import java.util.HashMap;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import unnamed.NotificationHelper;
import unnamed.PendingIntentFlags2;
import unnamed.PopupLevel;
import unnamed.PopupType;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StatusBarNotificationUtil;

public final class AutoPopupNotifier {

  public static final Companion Companion = new Companion(null);

  public static final Logger4 logger = null;

  /**
   * Fixed slot for general popups; each showNotification replaces whatever popup is there.
   */
  public final int mainNotificationId;

  /**
   * Fixed slot shared by all radar warnings, so only one can be on screen at a time.
   */
  public final int alertNotificationId;

  public final int requestCode;

  public final CarContext carContext;

  /**
   * Keyed by the radar object's external id, in milliseconds since the epoch; showing the same
   * object again overwrites its time.
   */
  public final HashMap<Integer, Long> lastShownTimes;

  public int shownCount;

  public int lastShownTime;

  public AutoPopupNotifier(CarContext carContext) {
    Intrinsics.checkNotNullParameter(carContext, "carContext");

    this.carContext = carContext;
    mainNotificationId = 1;
    alertNotificationId = 2;
    requestCode = 40000;
    lastShownTimes = new HashMap<>();

    // Runs on every construction, before this notifier can post anything on the
    // "AndroidAutoAutoMapa" channel.
    AppBase.buildNotificationChannelForAndroidAuto();
  }

  public final void showNotification(
    String text,
    PopupType mt,
    PopupLevel pd,
    float showTimeSeconds,
    boolean silent
  ) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(mt, "mt");
    Intrinsics.checkNotNullParameter(pd, "pd");

    // One open-app intent serves both the car extender and the notification's own content intent.
    PendingIntent intent = StatusBarNotificationUtil.createOpenAppPendingIntent(carContext);

    Intent dismissIntent = new Intent(NotificationsBroadcastReceiver.Companion.getHunDismissAction());
    // Uses the action NotificationsBroadcastReceiver listens for, with the intent's hash as
    // request code; FLAG_ONE_SHOT lets it fire only once.
    PendingIntent deleteIntent = PendingIntent.getBroadcast(
      carContext,
      dismissIntent.hashCode(),
      dismissIntent,
      PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_ONE_SHOT)
    );

    NotificationCompat.Builder main = new NotificationCompat.Builder(carContext, "AndroidAutoAutoMapa");

    CarAppExtender.Builder carBuilder = new CarAppExtender.Builder();
    carBuilder
      .setContentIntent(intent)
      .setDeleteIntent(deleteIntent)
      .setImportance(NotificationManager.IMPORTANCE_HIGH);
    CarAppExtender carNotification = carBuilder.build();
    Intrinsics.checkNotNullExpressionValue(carNotification, "build(...)");
    main.extend(carNotification);

    // The timeout is the seconds value in milliseconds, cut to a whole number: 3.5 gives 3500 ms
    // and 1.2345 gives 1234. Priority 1 is NotificationCompat.PRIORITY_HIGH. The title is the
    // app's label.
    main.setSmallIcon(R.drawable.ic_app_mono)
      .setCategory("navigation")
      .setDeleteIntent(PendingIntent.getBroadcast(
        carContext,
        dismissIntent.hashCode(),
        dismissIntent,
        PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_ONE_SHOT)
      ))
      .setContentIntent(intent)
      .setPriority(1)
      .setTimeoutAfter((long)(showTimeSeconds * 1000))
      .setContentTitle(AppBase.getAppCtx().getApplicationInfo().loadLabel(AppBase.getAppCtx().getPackageManager()).toString())
      .setContentText(text);

    // Posting under the same id replaces any popup still on screen instead of stacking a new one.
    NotificationHelper
      .from(carContext)
      .notify(
        mainNotificationId,
        main.build()
      );
  }

  /**
   * Shows the radar object's distance under alertNotificationId, so it does not replace the main
   * popup. The time it was shown is kept per object id.
   */
  public final void showRadarWarning(NavigationInfo.MapWarnPOIListItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The time is recorded before posting, so it reflects the request even if display is delayed.
    lastShownTimes.put(item.getExternalId(), System.currentTimeMillis());

    NotificationCompat.Builder alert = new NotificationCompat.Builder(carContext, "AndroidAutoAutoMapa");
    alert.extend(new CarAppExtender.Builder()
      .setContentIntent(StatusBarNotificationUtil.createOpenAppPendingIntent(carContext))
      .setImportance(NotificationManager.IMPORTANCE_HIGH)
      .build());
    // The text is the distance and its unit joined by a space, e.g. "300" and "m" give "300 m". No
    // timeout is set, so the warning stays until hideRadarWarning or clear cancels it.
    alert.setSmallIcon(R.drawable.ic_app_mono)
      .setCategory("navigation")
      .setPriority(1)
      .setContentTitle(AppBase.getAppCtx().getApplicationInfo().loadLabel(AppBase.getAppCtx().getPackageManager()).toString())
      .setContentText(item.getDistanceStr() + " " + item.getDistanceUnits());

    NotificationHelper.from(carContext).notify(alertNotificationId, alert.build());
  }

  public final void hideRadarWarning(NavigationInfo.MapWarnPOIListItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Cancels the shared alert slot whichever item is currently on it, so hiding any object
    // removes the visible warning.
    lastShownTimes.remove(item.getExternalId());
    NotificationHelper.from(carContext).cancel(alertNotificationId);
  }

  public final boolean isRecentlyShown() {
    long now = System.currentTimeMillis();
    // True when fewer than 10000 ms have passed since lastShownTime, e.g. now 50000 and last 45000
    // give 5000, so true.
    return now - (long)lastShownTime < 10000L;
  }

  /**
   * Removes the popup and the radar warning from the car screen.
   */
  public final void clear() {
    // Only the two notifications are cancelled; lastShownTimes and shownCount are left unchanged.
    NotificationHelper.from(carContext).cancel(mainNotificationId);
    NotificationHelper.from(carContext).cancel(alertNotificationId);
  }

  public final void resetCount() {
    shownCount = 0;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}
  }
}
