/*
 * Records when each lifecycle owner class was last started and stopped, so other code can ask
 * whether a given screen ran recently. Tracking happens only when the PermissionManager reports a
 * pop-up permission requirement; otherwise register adds nothing. One LifecycleStateObserver per
 * class name is kept in the observers set and attached to the owner's lifecycle, so all instances
 * of a class share one record. wasStartedFor reads that record, and
 * startLifecycleOwnerForVerification clears it so a later query reflects only a fresh start.
 */
package pl.galnovex.core.xiaomi.permission.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import androidx.lifecycle.LifecycleObserver;
import unnamed.PermissionManager;
import androidx.lifecycle.LifecycleOwner;

public final class ActiveLifecycleOwnersObserver {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;
    /**
     * Holds one entry per class name in practice: register reuses an existing observer instead of
     * adding a second one with the same name.
     */
    public final Set<LifecycleStateObserver> observers;
    public final PermissionManager permissionManager;

    public ActiveLifecycleOwnersObserver(PermissionManager permissionManager) {
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        this.permissionManager = permissionManager;
        this.observers = new LinkedHashSet<>();
    }

    public static final Logger4 getLogger() {
        return logger;
    }

    public final void register(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.debug("register(" + lifecycleOwner.getClass().getName() + ")");
        }
        if (permissionManager.requiresPopupPermission()) {
            if (logger2 != null) {
                logger2.debug("register() device with pop-up permission requirement - registering observer");
            }
            String className = lifecycleOwner.getClass().getName();
            Intrinsics.checkNotNull(className);
            // Reusing the observer found by name keeps one record per class even when a new
            // instance of the same class registers.
            LifecycleStateObserver observer = findObserver(className);
            if (observer == null) observer = new LifecycleStateObserver(className);
            observers.add(observer);
            // detach first so the observer is attached only once
            lifecycleOwner.getLifecycle().removeObserver(observer);
            lifecycleOwner.getLifecycle().addObserver(observer);
        }
    }

    /**
     * Returns true when the last start was less than timeWindow milliseconds ago, or when no stop
     * has been seen since it. For example a start 3000 ms ago gives true for a 5000 window, and
     * for a 2000 window only if the owner has not stopped; a missing observer or one never started
     * gives false.
     */
    public final boolean wasStartedFor(long timeWindow, String className) {
        Intrinsics.checkNotNullParameter(className, "className");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.debug("wasStartedFor(" + timeWindow + ", " + className + ")");
        }
        LifecycleStateObserver observer = findObserver(className);
        if (observer == null) return false;
        Long startTime = observer.getStartTime();
        if (startTime == null) return false;
        long startTimestamp = startTime;

        return System.currentTimeMillis() - startTimestamp < timeWindow || observer.getStopTime() == null;
    }

    /**
     * Linear scan of the set; returns the first observer with an equal class name, or null when
     * none matches.
     */
    public final LifecycleStateObserver findObserver(String className) {
        return observers.stream()
                .filter(obsv -> Intrinsics.areEqual(obsv.getClassName(), className))
                .findFirst()
                .orElseGet(() -> {
                    Logger4 logger2 = logger;
                    if (logger2 != null) logger2.debug("getOrNull() returns null");
                    return null;
                });
    }

    public final class LifecycleStateObserver implements LifecycleObserver {
        public final String className;
        /**
         * Holds the most recent create or start time; onStop leaves it in place, and only reset
         * clears it.
         */
        public Long startTime;
        public Long stopTime;

        public LifecycleStateObserver(String className) {
            Intrinsics.checkNotNullParameter(className, "className");
            this.className = className;
        }

        public final String getClassName() {
            return className;
        }

        public final Long getStartTime() {
            return startTime;
        }

        public final Long getStopTime() {
            return stopTime;
        }

        public final void reset() {
            startTime = null;
            stopTime = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public final void onCreate() {
            Logger4 logger2 = getLogger();
            if (logger2 != null) {
                logger2.debug("onCreate()");
            }
            startTime = System.currentTimeMillis();
            stopTime = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void onStart() {
            Logger4 logger2 = getLogger();
            if (logger2 != null) {
                logger2.debug("onStart()");
            }
            startTime = System.currentTimeMillis();
            stopTime = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public final void onStop() {
            Logger4 logger2 = getLogger();
            if (logger2 != null) {
                logger2.debug("onStop()");
            }
            stopTime = System.currentTimeMillis();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Does nothing when the class is unknown or currently running (started with no stop after it);
     * otherwise clears both times so wasStartedFor returns false until the owner starts again.
     */
    public final void startLifecycleOwnerForVerification(String className) {
        Intrinsics.checkNotNullParameter(className, "className");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.debug("startingLifecycleOwnerForVerification() className: " + className);
        }
        LifecycleStateObserver observer = findObserver(className);
        if (observer == null) return;
        if (observer.getStartTime() != null && observer.getStopTime() == null) return;
        observer.reset();
    }
}
