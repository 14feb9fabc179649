package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * What must be set up before anything else runs in any of the app's processes: errors of
 * subscriptions already disposed are logged instead of ending the process.
 */
public final class EarlyInit {

    private static final String TAG = LogUtils2.tagFor(EarlyInit.class);

    private EarlyInit() {
    }

    public static void run() {
        RxJavaPlugins.setErrorHandler(error -> LogUtils2.logError(TAG, "undeliverable error", error));
    }
}
