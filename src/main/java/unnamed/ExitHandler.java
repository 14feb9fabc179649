package unnamed;

import android.app.Activity;

import pl.galnovex.common.util.activity.BaseAppCompatActivity;

/**
 * The app's way out. An exit is first requested, then carried out by the next screen that checks
 * for it; from then on, and from the start of a shutdown, the app counts as exiting, so screens
 * stop offering purchases or licence dialogs.
 */
public final class ExitHandler {

    private static volatile boolean pending;
    private static volatile boolean exiting;

    private ExitHandler() {
    }

    /**
     * Requests an exit without carrying it out.
     */
    public static void exit() {
        pending = true;
    }

    public static boolean isPending() {
        return pending;
    }

    /**
     * Marks the app as closing, as when a shutdown starts.
     */
    public static void prepareExit() {
        exiting = true;
    }

    public static boolean isExiting() {
        return exiting;
    }

    /**
     * Carries the exit out: the current screen and every screen below it in its task are finished.
     */
    public static void handleExit() {
        pending = false;
        exiting = true;
        Activity activity = BaseAppCompatActivity.getCurrentActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Forgets a requested or finished exit, so the next start begins clean.
     */
    public static void cleanUp() {
        pending = false;
        exiting = false;
    }
}
