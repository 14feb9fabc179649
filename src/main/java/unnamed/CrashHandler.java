/*
 * Routes every uncaught exception in the process through a fixed list of filters before the
 * previously installed handler may see it. install must run first: it saves the current default
 * handler and puts this class's lambda in its place. On each crash, the native-crash marker file's
 * timestamp is refreshed first, and then the filters are consulted in list order.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;

public final class CrashHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * This is null until install runs. While it is null, a crash that passes every filter gets no
     * further handling.
     */
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static final Thread.UncaughtExceptionHandler handler = (thread, ex) -> handleUncaught(thread, ex);
    /**
     * Order matters: the first filter whose isHandled returns false is the one named in the
     * report.
     */
    public static final List<NamedErrorFilter> filters = ListUtilsKt.listOfOrEmpty(new NamedErrorFilter[]{GenericErrorFilter.INSTANCE, HuaweiAnd10BugCheck.INSTANCE, DefaultErrorHandler.INSTANCE});

    public final void reportCrash(Thread thread, Throwable th) {
        updateNativeCrashFlag();
        // When every filter lets the crash through it goes on to the previous handler,
        // otherwise it is only recorded as a non-fatal.
        if (!shouldReport(th)) {
            FirebaseCrashlytics.getInstance().recordException(th);
            return;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }

    public static final void handleUncaught(Thread thread, Throwable th) {
        INSTANCE.reportCrash(thread, th);
    }

    public final boolean shouldReport(Throwable th) {
        for (NamedErrorFilter namedErrorFilter : filters) {
            if (!namedErrorFilter.isHandled(th)) {
                FirebaseCrashlytics.getInstance().setCustomKey("CrashFilter", namedErrorFilter.getName());
                return false;
            }
        }
        return true;
    }

    public final void updateNativeCrashFlag() {
        // Without an app context, the marker step is skipped.
        Context appContext = LibCore.getAppContext();
        if (appContext != null) {
            File file = GpsStateAwareApplication.dontLoadNativeAfterCrashLibFile(appContext);
            // The file is only rewritten when it already exists; it is never created here.
            if (file.exists()) {
                GpsStateAwareApplication.writeDontLoadNativeAfterCrash(file, System.currentTimeMillis());
            }
        }
    }

    public final void install() {
        // The handler is saved before it is replaced, so crashes that pass every filter can be
        // forwarded to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
