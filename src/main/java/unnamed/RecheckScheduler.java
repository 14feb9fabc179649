/*
 * Runs a polling loop around the PreloadController singleton while AppConfig reports an update
 * that is not yet completed. scheduleDownloadCheck starts the controller if it is unbound, then
 * posts a runnable that first fires after 5 seconds, requests status and reposts itself every 60
 * seconds. Each status reply reaches onUpdateStatus. Once the status is finished,
 * scheduleInstallCheck starts the controller with an install callback and cancels the loop, and
 * the update is marked completed so isUpdateNeeded turns false. All delays go through LibCore's
 * main-thread posting.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.common.air.PreloadController;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecheckScheduler {
    public static final Companion Companion = new Companion(null);
    /**
     * Declared null and final, so the logging in onUpdateStatus never runs.
     */
    public static final Logger4 logger = null;

    public final Runnable recheckRunnable = new Runnable() {
        @Override
        public void run() {
            RecheckScheduler.runUpdateCheck(RecheckScheduler.this);
            // Reposts itself 60000 ms later, so the status check repeats every minute until
            // scheduleInstallCheck cancels it.
            LibCore.postMainDelayed(this, 60000);
        }
    };

    public static final void onUpdateChecked(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        // Whatever boolean arrives, preload2 is requested one second later; the value is only
        // null-checked.
        LibCore.postMainDelayed(() -> checkForUpdates(), 1000);
    }

    public static final void onInstallChecked(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        PreloadController preloadController = PreloadController.Companion.getInstance();
        Context context = LibCore.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "ctx(...)");
        // After the install start callback fires, the controller is stopped using the application
        // context.
        preloadController.stop2(context);
    }

    public static final void runUpdateCheck(RecheckScheduler recheckScheduler) {
        recheckScheduler.startUpdateFlow();
    }

    public static final Unit handleStatus(RecheckScheduler recheckScheduler, PreloadController.Status2 status2) {
        Intrinsics.checkNotNullParameter(status2, "it");
        recheckScheduler.onUpdateStatus(status2);
        return Unit.INSTANCE;
    }

    public static final void checkForUpdates() {
        PreloadController.Companion.getInstance().preload2();
    }

    public final void startUpdateFlow() {
        PreloadController preloadController = PreloadController.Companion.getInstance();
        if (preloadController.isBound()) {
            // Status is requested only while bound; otherwise this tick does nothing, and the
            // runnable still posts the next one.
            preloadController.requestStatus((status2) -> RecheckScheduler.handleStatus(this, status2));
        }
    }

    public final void scheduleDownloadCheck() {
        // Both an unfinished update and enabled downloads are required; otherwise nothing is
        // started or posted.
        if (isUpdateNeeded() && !AppConfig.Companion.getState().isDownloadDisabled()) {
            PreloadController preloadController = PreloadController.Companion.getInstance();
            if (!preloadController.isBound()) {
                Context context = LibCore.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "ctx(...)");
                preloadController.start2(context, false, (bool) -> onUpdateChecked(bool));
            }
            // Posted whether or not the controller was already bound; the first status request
            // runs 5000 ms from now.
            LibCore.postMainDelayed(recheckRunnable, 5000);
        }
    }

    public final void scheduleInstallCheck() {
        if (!isUpdateNeeded()) {
            return;
        }
        PreloadController preloadController = PreloadController.Companion.getInstance();
        // start2 with the install callback runs only when the controller is already bound, the
        // opposite of the check in scheduleDownloadCheck.
        if (preloadController.isBound()) {
            Context context = LibCore.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "ctx(...)");
            preloadController.start2(context, false, (bool) -> onInstallChecked(bool));
        }
        // Stops the recheck loop whether or not start2 was called.
        LibCore.cancelOnMain(recheckRunnable);
    }

    public final boolean isUpdateNeeded() {
        AppConfig.Companion appConfig = AppConfig.Companion;
        if (appConfig.isAvailable()) {
            // True only when the config is available and the update is not marked completed.
            return appConfig.getState().isUpdateCompleted() ? false : true;
        }
        return false;
    }

    public final void onUpdateStatus(PreloadController.Status2 status2) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("onUpdateStatus finished " + status2.isFinished());
        }
        if (status2.isFinished()) {
            // The install check must run before completion is marked, because scheduleInstallCheck
            // returns early once isUpdateNeeded sees the update as completed.
            scheduleInstallCheck();
            AppConfig.Companion.getState().markUpdateCompleted();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
