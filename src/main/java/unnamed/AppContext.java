package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;

/**
 * The application's context and main thread, reachable from anywhere; getInstance gives the
 * app's core (LibCore).
 */
public final class AppContext {

    public static LibCore getInstance() {
        return LibCore.getInstance();
    }

    public static Context get() {
        return AppBase.getAppCtx();
    }

    public static Context getAppContext() {
        return get();
    }

    public static Context ctx() {
        return get();
    }

    public static Context getContext() {
        return get();
    }

    public static Context requireContext() {
        final Context context = get();
        if (context == null) {
            throw new IllegalStateException("no application context");
        }
        return context;
    }

    public static boolean post(Runnable runnable) {
        return LibCore.postMain(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return LibCore.postMainDelayed(runnable, delayMillis);
    }

    /** Runs at once on the main thread, or posts there from another thread. */
    public static boolean runOnMainThread(Runnable runnable) {
        return LibCore.runOnMain(runnable);
    }

    private AppContext() {
    }
}
