/*
 * Holds process-wide GPS topic state: a cached thread pool created lazily and a flag that
 * markInitialized sets.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class GpsTopicsManager {

    public static final GpsTopicsManager INSTANCE = new GpsTopicsManager();

    public static final String CLASS_NAME;

    static {
        String name = GpsTopicsManager.class.toString();
        Intrinsics.checkNotNullExpressionValue(name, "GpsTopicsManager::class.java.toString()");
        // Class.toString yields "class " followed by the fully qualified name, so this value
        // carries that prefix.
        CLASS_NAME = name;
    }

    public static final Lazy executor = LazyKt.lazy(CachedThreadPool.INSTANCE);

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final void markInitialized() {
        // If CrashGuard reports the class as guarded, the flag is left unchanged; any Throwable
        // from the set is handed to CrashGuard instead of propagating.
        if (CrashGuard.isGuarded(GpsTopicsManager.class)) {
            return;
        }
        try { initialized.set(true); } catch (Throwable crash) {
            CrashGuard.report(crash, GpsTopicsManager.class);
        }
    }
}
