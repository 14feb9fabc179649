/*
 * Singleton wrapper around the Android for Cars ScreenManager that logs each navigation call to
 * Crashlytics and to the logger, then forwards it and swallows any exception the manager throws.
 * The ScreenManager is looked up lazily from the app's car context and cached in a static field
 * until clear() drops it together with the tracked stack. Separately, screens report
 * onScreenCreated and onScreenDestroyed so that screenStack lists the ScreenBase instances that
 * announced creation; push and pushForResult read its size to refuse a sixth screen, and dumpStack
 * prints it. All state is static and shared by every caller.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.car.app.CarContext;
import androidx.car.app.OnScreenResultListener;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.screen.ScreenBase;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("WrongConstant")
public final class ScreenStackManager {
    /**
     * Cached after the first lookup that finds a car context; while none exists it stays null and
     * each call retries the lookup.
     */
    public static ScreenManager carScreenManager;
    public static final ScreenStackManager INSTANCE = new ScreenStackManager();
    public static final String TAG;
    public static final Lazy loggerLazy;
    public static final Logger4 logger;
    /**
     * Changed only by onScreenCreated and onScreenDestroyed, not by push or pop, so its size
     * counts screens that reported creation and not yet destruction.
     */
    public static final ArrayList<ScreenBase> screenStack;

    static {
        TAG = "ScreenManagerWrapper";
        // Resolved on the first getLogger call and reused afterwards.
        loggerLazy = LazyKt.lazy(() -> createLogger());
        logger = null;
        screenStack = new ArrayList<>();
    }

    /**
     * Logs the current top before popping; with no manager available the pop is skipped without
     * error.
     */
    public final void pop() {
        Object top = getTopSafe();
        FirebaseCrashlytics.getInstance().log("[AA]pop: top: " + (top == null ? "null" : top));
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            Screen currentTop = getTopSafe();
            currentLogger.info("pop: top: " + (currentTop != null ? currentTop : "null") + ", "
                    + AssertUtils.getAssertionStack());
        }
        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                manager.pop();
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.info("pop: ex: " + e + ":  " + AssertUtils.getAssertionStack());
            }
        }
    }

    /**
     * Returns null both when no manager is available and when the manager throws, so callers
     * cannot tell an empty result from a failure.
     */
    public final Screen getTop() {
        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                return manager.getTop();
            }
            return null;
        } catch (Exception e) {
            if (logger != null) {
                logger.info("getTop: " + e + ", top " + AssertUtils.getAssertionStack());
            }
            return null;
        }
    }

    public final Screen getTopSafe() {
        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                return manager.getTop();
            }
            return null;
        } catch (Exception e) {
            if (logger != null) {
                logger.info("getTopNoExcept: " + e + ": top " + AssertUtils.getAssertionStack());
            }
            return null;
        }
    }

    /**
     * The guard counts screenStack entries: with exactly five entries the screen is dropped with
     * only a log line, and the caller is not told.
     */
    public final void push(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        String screenName = screen.getClass().getSimpleName();
        Screen top = getTopSafe();
        String topSimpleName = top != null ? top.getClass().getSimpleName() : "null";
        FirebaseCrashlytics.getInstance().log("[AA]push: " + screenName + ", top: " + topSimpleName);
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            currentLogger.info("push: " + screenName + ", top: " + topSimpleName + ", "
                    + AssertUtils.getAssertionStack());
        }
        // The car host allows at most five screens on the stack
        if (screenStack.size() == 5) {
            if (logger != null) {
                logger.info("push - cant add more than 5 screens! - " + AssertUtils.getAssertionStack());
            }
        } else {
            try {
                ScreenManager manager = getScreenManager();
                if (manager != null) {
                    manager.push(screen);
                }
            } catch (Exception e) {
                if (logger != null) {
                    logger.info("push: ex: " + e + ":  " + AssertUtils.getAssertionStack());
                }
            }
        }
    }

    /**
     * Same five-entry guard as push; when the push is dropped or throws, the listener is never
     * called from here.
     */
    public final void pushForResult(Screen screen, OnScreenResultListener onScreenResultListener) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(onScreenResultListener, "onScreenResultListener");
        String screenName = screen.getClass().getSimpleName();
        Object top = getTopSafe();
        FirebaseCrashlytics.getInstance().log("[AA]pushForResult: " + screenName + ", top: "
                + (top == null ? "null" : top));
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            String currentScreenName = screen.getClass().getSimpleName();
            Screen currentTop = getTopSafe();
            currentLogger.info("pushForResult: " + currentScreenName + ", top: "
                    + (currentTop != null ? currentTop : "null") + ", " + AssertUtils.getAssertionStack());
        }

        if (screenStack.size() == 5) {
            if (logger != null) {
                logger.info("pushForResult - cant add more than 5 screens! - " + AssertUtils.getAssertionStack());
            }
        } else {
            try {
                ScreenManager manager = getScreenManager();
                if (manager != null) {
                    manager.pushForResult(screen, onScreenResultListener);
                }
            } catch (Exception e) {
                if (logger != null) {
                    logger.info("pushForResult: ex: " + e + ":  " + AssertUtils.getAssertionStack());
                }
            }
        }
    }

    /**
     * ScreenManager.popTo pops until the screen carrying this marker is on top; the top's class
     * name is logged beforehand for context.
     */
    public final void popTo(String marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Screen top = getTopSafe();
        String topSimpleName = top != null ? top.getClass().getSimpleName() : "null";
        FirebaseCrashlytics.getInstance().log("[AA]popTo: marker: " + marker + ", top: " + topSimpleName);
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            currentLogger.info("popTo: marker: " + marker + ", top: " + topSimpleName + ", "
                    + AssertUtils.getAssertionStack());
        }

        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                manager.popTo(marker);
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.info("popTo: ex: " + e + ":  " + AssertUtils.getAssertionStack());
            }
        }
    }

    public final void popToRoot() {
        // The top is read twice and both values go into the same message, which is sent to
        // Crashlytics and, with the assertion stack, to the logger.
        Object top = getTopSafe();
        Object firstTop = top == null ? "null" : top;
        Screen currentTop = getTopSafe();
        Object secondTop = currentTop != null ? currentTop : "null";
        String message = "popToRoot: top: " + firstTop + ", top: " + secondTop;
        FirebaseCrashlytics.getInstance().log(message);
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            currentLogger.info(message + ", " + AssertUtils.getAssertionStack());
        }
        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                manager.popToRoot();
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.info("popToRoot: ex: " + e + ":  " + AssertUtils.getAssertionStack());
            }
        }
    }

    // Leaves only the given screen above the root, finishing the screen that was on top before
    public final void resetStackTo(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // top is read after popToRoot and before push, so finish() targets the screen that was on
        // top before the push, never the one just pushed.
        popToRoot();
        Screen top;
        try {
            top = getTop();
        } catch (Exception e) {
            if (logger != null) {
                logger.wtf(e, screen.toString());
            }
            top = null;
        }

        push(screen);

        // With no top found the new screen is still pushed and nothing is finished.
        if (top != null) {
            top.finish();
        }
    }

    public final void remove(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Object top = getTopSafe();
        FirebaseCrashlytics.getInstance().log("[AA] remove: screen:" + screen + ", top: "
                + (top == null ? "null" : top));
        Logger4 currentLogger = getLogger();
        if (currentLogger != null) {
            Screen currentTop = getTopSafe();
            currentLogger.info("remove: screen:" + screen + ", top: " + (currentTop != null ? currentTop : "null")
                    + ", " + AssertUtils.getAssertionStack());
        }

        try {
            ScreenManager manager = getScreenManager();
            if (manager != null) {
                manager.remove(screen);
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.info("remove: ex: " + e + ":  " + AssertUtils.getAssertionStack());
            }
        }
    }

    /**
     * Double-checked locking on the class: the outer check skips the lock once the manager is
     * cached, and the inner one keeps two threads from both doing the lookup.
     */
    public final ScreenManager getScreenManager() {
        if (carScreenManager == null) {
            synchronized (ScreenStackManager.class) {
                if (carScreenManager == null) {
                    CarContext context = AppBase.getAppComponent().getCarContextProvider().getCarContext();
                    // A null car context leaves the cache null, so the next call tries again.
                    carScreenManager = context != null ? context.getCarService(ScreenManager.class) : null;
                }
            }
        }
        return carScreenManager;
    }

    public final void onScreenCreated(ScreenBase screenBase) {
        Intrinsics.checkNotNullParameter(screenBase, "screenBase");
        String screenName = screenBase.getClass().getSimpleName();
        // Adding the same screen twice stores it twice, and onScreenDestroyed's remove drops only
        // the first occurrence.
        screenStack.add(screenBase);
        dumpStack("onCreate - " + screenName);
    }

    public final void onScreenDestroyed(ScreenBase screenBase) {
        Intrinsics.checkNotNullParameter(screenBase, "screenBase");
        String screenName = screenBase.getClass().getSimpleName();
        screenStack.remove(screenBase);
        dumpStack("onDestroy - " + screenName);
    }

    public final void clear() {
        screenStack.clear();
        // Dropping the cached manager makes the next call look it up again from whatever car
        // context is current.
        carScreenManager = null;
    }

    public final void dumpStack(String line) {
        if (logger != null) {
            int size = screenStack.size();
            Screen top = getTopSafe();
            logger.info("%DS-- Dump Screen Stack (" + line + ")(size=" + size + ", top: "
                    + (top != null ? top.getClass().getSimpleName() : "null") + " ----------- ");
        }
        // Walks the list in insertion order, so #0 is the earliest created screen still tracked; a
        // null marker prints as NoMarker.
        Iterator<ScreenBase> iterator = screenStack.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ScreenBase screenBase = iterator.next();
            if (logger != null) {
                String screenName = screenBase.getClass().getSimpleName();
                String marker = screenBase.getMarker();
                if (marker == null) {
                    marker = "NoMarker";
                }
                logger.info("%DS #" + index + " - " + screenName + " - " + marker + " - "
                        + screenBase.getLifecycle().getCurrentState());
            }
            index++;
        }
        if (logger != null) {
            logger.info("%DS-- Dump end ---------------------------------- ------------ ");
        }
    }

    public final Logger4 getLogger() {
        return (Logger4) loggerLazy.getValue();
    }

    public static final Logger4 createLogger() {
        return null;
    }
}
