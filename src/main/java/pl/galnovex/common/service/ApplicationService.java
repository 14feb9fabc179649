/*
 * Android service that anchors the app's sub-services. On creation it registers itself in
 * ServiceReadyGate, from which BaseService instances take it as their context, and it shows a
 * status-bar notification. When the task is removed and when the service is destroyed, it stops
 * the sub-services through ApplicationServiceManager, leaves the foreground state and cancels the
 * notification. onCreate, onStartCommand and onDestroy also write a Crashlytics log line, so crash
 * reports show which of these callbacks ran.
 */
package pl.galnovex.common.service;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.core.service.LocalService;

import unnamed.DefaultModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import unnamed.StatusBarNotificationUtil;

public final class ApplicationService extends LocalService<ApplicationService> {

    public static final Logger4 logger = null;

    @SuppressWarnings("squid:S1104")
    public static final String extraForegroundService = "INTENT_EXTRA_FOREGROUND_SERVICE";

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final String getForegroundExtraKey() {
            // Delegates to the static getter, so both return the same extra key constant.
            return ApplicationService.getForegroundExtra();
        }
    }

    public static final String getForegroundExtra() {
        return extraForegroundService;
    }

    @Override
    public void onCreate() {
        if (logger != null) {
            logger.info("onCreate()");
        }

        FirebaseCrashlytics.getInstance().log("ApplicationService.onCreate()");

        super.onCreate();

        // This check only logs; startup continues the same way whether or not AppBase recorded
        // that services were started.
        if (!AppBase.isServicesWereStarted() && logger != null) {
            logger.info("onCreate isServicesWereStarted == false, probably system restarted this service");
        }

        // Registration comes after super.onCreate, so any BaseService constructed before this
        // point falls back to the application context.
        ApplicationServiceManager.ServiceReadyGate.INSTANCE.setService(this);


        StatusBarNotificationUtil.makeMapActivityServiceNotification(this, new DefaultModel());
    }

    @Override
    public void onDestroy() {
        if (logger != null) {
            logger.info("onDestroy()");
        }

        FirebaseCrashlytics.getInstance().log("ApplicationService.onDestroy()");

        ApplicationServiceManager.INSTANCE.stopAllSubServices();
        stopForeground(true);
        StatusBarNotificationUtil.cancelMakeMapNotification(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (logger != null) {
            logger.info("onStartCommand()");
        }

        FirebaseCrashlytics.getInstance().log("ApplicationService.onStartCommand()");

        StatusBarNotificationUtil.makeMapActivityServiceNotification(this, new DefaultModel());

        if(isStarted()) {
            if(logger != null) {
                logger.info("onStartCommand() returning START_NOT_STICKY (already called)");
            }
            // Repeated start requests skip super.onStartCommand but still refresh the notification
            // above; START_NOT_STICKY asks the system not to recreate the service after it is
            // killed.
            return  START_NOT_STICKY;
        }

        super.onStartCommand(intent, flags, startId);

            if (logger != null) {
                logger.info("onStartCommand() returning START_NOT_STICKY");
            }
            return (START_NOT_STICKY);

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (logger != null) {
            logger.info("onTaskRemoved()");
        }

        super.onTaskRemoved(rootIntent);

        // Runs the same teardown as onDestroy, then stopSelf, so the service ends once the user
        // removes the app's task.
        ApplicationServiceManager.INSTANCE.stopAllSubServices();
        stopForeground(true);
        StatusBarNotificationUtil.cancelMakeMapNotification(this);
        stopSelf();
    }
}
