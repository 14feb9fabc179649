/*
 * Reports whether the current thread is the main thread, according to DelegatingExecutor's shared
 * instance.
 */
package unnamed;

import android.annotation.SuppressLint;

public final class FeatureCheck {
    @SuppressLint("RestrictedApi")
    public static final boolean isEnabled() {
        DelegatingExecutor executor = DelegatingExecutor.getInstance();
        return executor.isMainThread();
    }
}
