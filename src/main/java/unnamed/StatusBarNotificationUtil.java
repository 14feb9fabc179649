/*
 * Builds, posts and cancels the status-bar notifications: a low-memory alert, an ongoing logging
 * notification under id 1005, and an ongoing map-service notification under id 4004 that can carry
 * car-app extras. Each notify call first checks POST_NOTIFICATIONS and is silently skipped when it
 * is not granted. When the context is a Service, the ongoing notifications also go to
 * ServiceCompat.startForeground. alertShown is a shared one-shot flag: markAlertShown sets it, and
 * applyCarNotificationExtras consumes it while navigation is started. The cancel methods remove
 * notifications by the same fixed ids.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarColor;
import androidx.car.app.notification.CarAppExtender;
import androidx.car.app.notification.CarPendingIntent;
import androidx.core.graphics.drawable.IconCompat;

import com.google.common.collect.Range;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.util.dialog.LowMemoryDialog;

public class StatusBarNotificationUtil {

    /**
     * Tag used for the debug message logged when a map notification build is aborted.
     */
    public static final String TAG = LogUtils2.tagFor(StatusBarNotificationUtil.class);
    /**
     * Static, so it is shared by all callers. It is set by markAlertShown and reset to false in
     * applyCarNotificationExtras once it has been acted on. If navigation is not started, it stays
     * set until a later call.
     */
    public static final AtomicBoolean alertShown = new AtomicBoolean(false);

    public static void markAlertShown() {
        alertShown.set(true);
    }

    /**
     * notificationId comes from the caller, so posting again with the same id replaces the earlier
     * low-memory notification. text is used both as the notification body and as the dialog's
     * MESSAGE extra.
     */
    public static void showLowMemoryNotification(final int notificationId, final String text) {
        String prefix = AppResources.getAppInfo(AppResources.AppInfoKey.Caption) + " - ";
        String title = prefix + AppBase.getStringByResId(R.string.s_low_memory);

        Intent intent = new Intent(AppBase.getAppCtx(), LowMemoryDialog.class);
        // NO_HISTORY keeps the dialog off the back stack. SINGLE_TOP with CLEAR_TOP reuses an
        // existing instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MESSAGE", text);

        // The intent has request code 0 and FLAG_CANCEL_CURRENT, passed through
        // PendingIntentFlags2.withMutabilityFlag. Each call therefore replaces the earlier pending
        // intent, so the dialog receives the newest MESSAGE extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppBase.getAppCtx(), 0, intent, PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_CANCEL_CURRENT));

        Context appCtx = AppBase.getAppCtx();

        // AppBase.buildNotificationChannel is called before every builder that uses the fixed
        // channel id.
        AppBase.buildNotificationChannel();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appCtx, "AutoMapa");

        notificationBuilder
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_app_err)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(1)
                .setLights(Color.BLUE, 500, 500);

        // Without POST_NOTIFICATIONS the notification is built but never posted, and nothing is
        // reported.
        if (ContextCompat.checkSelfPermission(appCtx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationHelper
                    .from(appCtx)
                    .notify(notificationId, notificationBuilder.build());
        }
    }

    public static PendingIntent createOpenAppPendingIntent(Context context) {
        // The explicit component intent targets the car app service. CarPendingIntent.getCarApp
        // wraps it with request code 0 and flags 0, so every call yields an equivalent pending
        // intent.
        Intent openAppIntent = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName(context, AutoMapaCarAppService.class));
        return CarPendingIntent.getCarApp(
                context,
                0,
                openAppIntent,
                0
        );
    }

    /**
     * Cancels id 4004, the id under which makeMapActivityServiceNotification posts and starts the
     * foreground service. A null NotificationManager leaves nothing to cancel.
     */
    public static void cancelMakeMapNotification(Service serviceCtx) {
        NotificationManager mNotificationManager = (NotificationManager) serviceCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(4004);
        }
    }

    @SuppressLint("ForegroundServiceType")
    public static void showLoggingServiceNotification(final Context context) {
        NotificationManagerCompat notificationHelper = NotificationHelper.from(context);

        String smallTitle = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        String message = AppResources.getString(R.string.logging_service_notification_message);

        long when = System.currentTimeMillis();

        AppBase.buildNotificationChannel(context);
        // Ongoing and alert-once, with the same caption as both subtext and title.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "AutoMapa")
                        .setSmallIcon(R.drawable.ic_log_service)
                        .setSubText(smallTitle)
                        .setWhen(when)
                        .setContentTitle(smallTitle)
                        .setContentText(message)
                        .setOnlyAlertOnce(true)
                        .setOngoing(true);

        Notification notification = notificationBuilder.build();
        // Only a Service can be promoted to the foreground. For any other context the notification
        // reaches the user only through the notify call below.
        if (context instanceof Service) {
            ServiceCompat.startForeground((Service) context, 1005,
                    notification, 1073741824);
        }
        // Id 1005 is cancelled and then posted again, but the repost happens only when
        // POST_NOTIFICATIONS is granted.
        notificationHelper.cancel(1005);

        // show notification if permission granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationHelper.notify(1005, notification);
        }
    }


    public static void applyCarNotificationExtras(Context context, NotificationModel model,
                                                  NotificationCompat.Builder notificationBuilder
    ) {

        var serviceBridge = AutoMapaCarAppService.Companion;

        // The navigation category depends only on whether navigation is started, not on the alert
        // flag.
        if (serviceBridge.isNavigationStarted() == true) {
            notificationBuilder.setCategory("navigation");
        }

        CarAppExtender.Builder builder1 = new CarAppExtender.Builder()
                .setContentText(model.getAndroidAutoMessage())
                .setContentTitle(model.getAndroidAutoTitle())
                .setContentIntent(createOpenAppPendingIntent(context));

        // Consumes the one-shot flag. Only the first call after markAlertShown with navigation
        // started lets the notification alert again. Unless the icon is ic_app_mono, that call
        // also raises the extender importance to 4. Later calls keep the caller's
        // setOnlyAlertOnce(true).
        if (serviceBridge.isNavigationStarted() && alertShown.get()) {

            if (model.getIconResourceId() != R.drawable.ic_app_mono) {
                builder1.setImportance(4);
            }
            notificationBuilder.setOnlyAlertOnce(false);
            alertShown.set(false);
        }

        // The same color is passed as both the day and the night variant of the car color.
        var color = AppBase.getColorFromResources(R.color.automapa_pilot_blue_background);
        builder1.setColor(CarColor.createCustom(color, color));
        // SRC_IN tinting keeps the icon's shape and replaces its colors with white. The result
        // becomes the large icon.
        var automapa_pilot_blue_background = IconCompat.createWithResource(AppBase.getAppCtx(), model.getIconResourceId());
        automapa_pilot_blue_background.setTintMode(PorterDuff.Mode.SRC_IN);
        automapa_pilot_blue_background.setTint(Color.WHITE);

        notificationBuilder
                .setLargeIcon(
                        automapa_pilot_blue_background.toIcon(context)
        );
        notificationBuilder.extend(builder1.build()
        );
    }

    public static void makeMapActivityServiceNotification(final Context context, NotificationModel model) {
        NotificationManagerCompat notificationHelper = NotificationHelper.from(context);
        long when = System.currentTimeMillis();

        // prepare intent which is triggered
        // if the notification is selected
        Intent notificationIntent = new Intent(context, MapActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntentFlags2.withMutabilityFlag(0));

        Intent closeIntent = new Intent(context, MapStateService.class);
        closeIntent.setAction("ACTION_CLOSE");
        closeIntent.putExtra("EXTRA_CLOSE_ORIGIN", "StatusBarNotificationUtil.makeMapActivityServiceNotification");
        // The close action targets MapStateService, with an extra naming this method as its
        // origin. Request code 1 and FLAG_UPDATE_CURRENT let a later call refresh that extra on
        // the existing pending intent.
        PendingIntent holdingPendingIntent = PendingIntent.getService(context, 1, closeIntent, PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT));

        var serviceBridge = AutoMapaCarAppService.Companion;
        boolean bridgeConnected = serviceBridge.isCarAppActive();
        // && short-circuits, so getSession() is reached only while the car app is active.
        boolean alertIsShown = bridgeConnected && serviceBridge.getSession().isPopupVisible();

        // While a car popup is visible, nothing is built, posted or started, and the current
        // notification stays as it is. The Crashlytics key records whether the most recent call
        // aborted.
        if (alertIsShown) {
            FirebaseCrashlytics.getInstance().setCustomKey("[AA] notification build abort", true);
            LogUtils2.logDebugMessage(TAG, "makeMapActivityServiceNotification: alert is shown");
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("[AA] notification build abort", false);

        AppBase.buildNotificationChannel();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "AutoMapa")
                .setSmallIcon(model.getIconResourceId())
                .setSubText(model.getMessage())
                .setWhen(when)
                .setContentTitle(model.getTitle())
                .setContentText(model.getMessage())
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .addAction(
                        0,
                        AppBase.getStringByResId(R.string.aam_close_notification),
                        holdingPendingIntent);

        // Every manufacturer except the one named here gets an empty-text car extender. That one
        // gets car extras only from the block below.
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            notificationBuilder.extend(new CarAppExtender.Builder().setContentText("").build());
        }

        // isCarAppActive is read again rather than reusing bridgeConnected. A null car context is
        // thrown as a NullPointerException so it shares the record-and-continue path with a null
        // inside applyCarNotificationExtras. Either way the notification is still built.
        if (serviceBridge.isCarAppActive()) {

            final CarContext carContext = serviceBridge.getCarContext();
            try {
                if (carContext == null) {
                    throw new NullPointerException("carContext is null");
                }

                applyCarNotificationExtras(carContext, model, notificationBuilder);

            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Built once and shared by the foreground start and the regular post, so both show
        // identical content.
        Notification notification = notificationBuilder.build();
        // Cancels 4004 and then reposts it only when POST_NOTIFICATIONS is granted.
        Runnable init = () -> {
            notificationHelper.cancel(4004);

            // show notification if permission granted
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationHelper.notify(4004, notification);
            }
        };

        if (context instanceof Service) {
            // current context is a service, try to call "startForeground"
            Runnable initService = () -> {
                // From API 34 on, startForeground is attempted only when PermissionManager reports
                // fine-location permission. Otherwise it is skipped and only the regular post
                // runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        || PermissionManager.getInstance().hasFineLocationPermission(context)) {
                    try {
                        ServiceCompat.startForeground((Service) context, 4004,
                                notification, 8);
                        // The notification state is set only after startForeground returns without
                        // throwing.
                        ApplicationServiceManager.INSTANCE.setNotificationState(NotificationExpectation.ExpectedAndShown);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Logged on every run of the service path, whether startForeground was skipped,
                // failed or succeeded. The custom key holds the latest time in milliseconds.
                FirebaseCrashlytics.getInstance().log(context.getClass().getSimpleName() + ".startForeground()");
                FirebaseCrashlytics.getInstance().setCustomKey(context.getClass().getSimpleName() + ".startForeground()", System.currentTimeMillis());

                // The regular post runs after the foreground attempt in every case. A failure
                // there is recorded rather than propagated.
                try {
                    init.run();
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            };

            // Range.closed includes both ends, so API levels 26 to 28 pass the work to
            // LibCore.postMain. All other levels run it immediately on the calling thread.
            if (Range.closed(Build.VERSION_CODES.O, Build.VERSION_CODES.P).contains(Build.VERSION.SDK_INT)) {
                LibCore.postMain(initService);
            } else {
                initService.run();
            }
        } else {
            init.run();
        }
    }

    /**
     * Uses the application context, so it works for any id without a caller-supplied context.
     */
    public static void cancelNotification(int id) {
        NotificationManager notificationManager = (NotificationManager) AppBase.getAppCtx().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    /**
     * Cancels 1005, the id used by showLoggingServiceNotification.
     */
    public static void cancelLoggingNotification(final Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1005);
        }
    }
}
