/*
 * Handles a confirm click. It acts only in dev mode and for an id other than -1: it logs the
 * click, asks ConfirmLogicSingleton to confirm the id and type, and if that succeeds posts one of
 * two tasks to the event bus. The flag z decides which task is posted. The work lives on the
 * static Companion instance, and the outer class only exposes the logger.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialogLog {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;

    public static final Logger4 getLogger() {
        return logger;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns at once when FeatureFlags.devMode is off or i is -1, so nothing is logged or
         * confirmed. When confirm(i, i2) returns false, nothing is posted.
         */
        public final void onConfirm(int i, int i2, boolean z) {
            if (FeatureFlags.devMode && i != -1) {
                Logger4 logger = getLogger();
                if (logger != null) {
                    logger.debug("onConfirmClicked(" + z + ") id=" + i + " type=" + i2);
                }
                if (ConfirmLogicSingleton.getInstance().confirm(i, i2)) {
                    AbstractNativeTask task;
                    // If z is true, auto radar is tracked and a SelectEvent for id i is posted;
                    // otherwise auto radar is shown and a RadarReportTask for i is posted.
                    if (z) {
                        DialogLauncher.INSTANCE.trackAutoRadar3();
                        // The engine's answer is not needed here.
                        task = new SelectEvent(i, done -> {});
                    } else {
                        DialogLauncher.INSTANCE.showAutoRadar3();
                        task = new RadarReportTask(i);
                    }
                    EventBus2.getBus().post(task);
                }
            }
        }

        public Companion() {
        }
    }
}
