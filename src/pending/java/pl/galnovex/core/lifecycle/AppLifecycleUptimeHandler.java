/*
 * Passes lifecycle events to an AppUptime: start marks it foreground, stop marks it background and
 * destroy marks it destroyed, while create, pause and resume are handed to LifecycleDelegate. The
 * AppUptime is held through a weak reference, so this observer does not keep it alive, and each
 * forwarding callback becomes a no-op once it has been collected.
 */
package pl.galnovex.core.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.lang.ref.WeakReference;

import unnamed.AppUptime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AppLogger;
import unnamed.LifecycleDelegate;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleUptimeHandler implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static final AppLogger logger = null;
    /**
     * Cleared by the garbage collector once nothing else references the AppUptime, which is why
     * each read is null-checked.
     */
    public WeakReference<AppUptime> appUptimeRef;

    public AppLifecycleUptimeHandler(AppUptime appUptime) {
        Intrinsics.checkNotNullParameter(appUptime, "appUptime");
        appUptimeRef = new WeakReference<>(appUptime);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        LifecycleDelegate.onCreate(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AppUptime uptime = appUptimeRef.get();
        if (uptime == null) {
            return;
        }
        uptime.onAppDestroyed();
        AppLogger logger2 = logger;
        if (logger2 != null) {
            logger2.debug("App is destroyed.");
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleDelegate.onPause(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleDelegate.onResume(this, owner);
    }

    /**
     * The foreground message is logged even when the AppUptime is gone, unlike onDestroy, which
     * logs only after notifying it.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AppLogger logger2 = logger;
        if (logger2 != null) {
            logger2.debug("App is in foreground state.");
        }
        AppUptime uptime = appUptimeRef.get();
        if (uptime == null) {
            return;
        }
        uptime.onAppForeground();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AppLogger logger2 = logger;
        if (logger2 != null) {
            logger2.debug("App is in background state.");
        }
        AppUptime uptime = appUptimeRef.get();
        if (uptime == null) {
            return;
        }
        uptime.onAppBackground();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
