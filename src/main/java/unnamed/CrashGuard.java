/*
 * Records failures per object so callers can skip code that has already failed. Once init has run,
 * report adds the object to a weak set. If automatic app-event logging is on, it also analyses the
 * error and saves it as crash-shield data, and in debug mode it posts one follow-up task to the
 * main looper. Callers check isGuarded before running and return a fallback if their key is
 * marked.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class CrashGuard {
    public static final CrashGuard INSTANCE = new CrashGuard();
    public static boolean debugEnabled;
    /**
     * The WeakHashMap backing drops an entry once its object is no longer strongly reachable.
     */
    public static final Set<Object> guardedObjects = Collections.newSetFromMap(new WeakHashMap<>());
    public static boolean initialized;
    /**
     * This is set by the first debug-mode report and never cleared here, so at most one task is
     * ever posted.
     */
    public static boolean reporting;

    // In debug mode, rethrows the first reported error on the main thread.
    public static final void reportOnMainThread(final Throwable th) {
        if (debugEnabled && !reporting) {
            reporting = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Here this is the Runnable, so the check and the report below are keyed on
                    // the runnable itself.
                    if (!CrashGuard.isGuarded(this)) {
                        try {
                            // The wrapped error is caught at once and reported with the runnable.
                            // Because reporting is already true, that report posts nothing
                            // further.
                            throw new RuntimeException(th);
                        } catch (Throwable th) {
                            CrashGuard.report(th, this);
                        }
                    }
                }
            });
        }
    }

    public static final void init() {
        initialized = true;
    }

    /**
     * Before init, every call is ignored, so nothing is marked and isGuarded stays false.
     */
    public static final void report(Throwable th, Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        if (initialized) {
            guardedObjects.add(o);
            // The object is marked regardless. Analysis and saving happen only when automatic
            // app-event logging is enabled.
            if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(th);
                InstrumentData.Builder.build(th, InstrumentData.Type.CrashShield).save();
            }
            reportOnMainThread(th);
        }
    }

    public static final boolean isGuarded(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return guardedObjects.contains(o);
    }
}
