/*
 * Shuts the application down as a task that EventBus2 runs on its exclusive executor, through
 * three hooks. onStart notifies the listener's first action, marks the shutdown started, posts a
 * five-second watchdog to the main thread and stops services. runInNativeThread closes the native
 * side, then either destroys the library or marks the app closed. onEnd cancels the watchdog and
 * resets singletons. Whether onEnd finishes, throws an Exception or throws anything else, it posts
 * fallbackExit 100 ms later, which releases EventBus2 and notifies the listener's second action.
 */
package pl.galnovex.common.map.ui.state;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.agconnect.crash.AGConnectCrash;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.screen.CarActionsKt;
import pl.galnovex.common.download.worker.CheckForUpdateWorker;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.mvvm.main.view.MapMVVMActivity;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.util.DeviceFlags;

import unnamed.AbstractNativeTask;
import unnamed.ActionListener;
import unnamed.CallbackRegistry;
import unnamed.ConfirmLogicSingleton;
import unnamed.SingletonDelegate;
import unnamed.EventBus2;
import unnamed.ExitHandler;
import unnamed.LibCore;
import unnamed.LicenseManager;
import unnamed.LocationSyncManager;
import unnamed.LogUtils2;
import unnamed.NavigationStateHolder;
import unnamed.PendingUpdateQueue;
import unnamed.PermissionManager;
import unnamed.RouteRefresher;

/**
 * Application shutdown that runs as an exclusive EventBus2 task. onStart posts a watchdog that
 * onEnd cancels, and every outcome of onEnd posts fallbackExit to the main loop.
 */
public class ShutdownTask extends AbstractNativeTask
{

    public static final String TAG = LogUtils2.tagFor(ShutdownTask.class);

    /**
     * When true, onEnd asks the car service to restart if needed.
     */
    public final boolean closeAndroidAuto;
    public final long startTime;
    /**
     * When true the native library is kept, the app is marked closed and caches are cleared on the
     * main thread; when false the library is destroyed instead.
     */
    public boolean allowKillApp;

    /**
     * Held weakly so the task does not keep the listener alive; each use checks for null.
     */
    public final WeakReference<ActionListener> applicationRef;
    /**
     * Kept in a field so the same Runnable instance posted in onStart can be cancelled in onEnd.
     */
    public Runnable tooLongShutdownHandler = () -> onTooLongShutdown();

    @Override
    public int getTaskTooLongFBReportTime()
    {
        return 8000;
    }

    public ShutdownTask(final ActionListener applicationObj, final boolean killApp, boolean closeAA)
    {
        this.startTime = System.currentTimeMillis();
        LogUtils2.logDebugMessage(TAG, "shutdown - start, allowKillApp=" + killApp
                + ", applicationExitAware=" + (applicationObj != null ? "not null" : "null"));
        this.applicationRef = new WeakReference<>(applicationObj);
        this.allowKillApp = killApp;
        this.closeAndroidAuto = closeAA;
    }

    /**
     * Runs only if onEnd has not cancelled it within 5000 ms of onStart. It logs to Crashlytics,
     * and also to AGConnect on Huawei devices, then schedules cache clearing.
     */
    public final void onTooLongShutdown()
    {
        if (allowKillApp)
        {
            FirebaseCrashlytics.getInstance().log("ShutdownTask tooLongShutdownHandler executed");
            if (AppBase.isHuaweiDevice())
                AGConnectCrash.getInstance().log("ShutdownTask tooLongShutdownHandler executed");

            LibCore.postMainDelayed(MapActivity::clearCaches, 100L);
        }
    }

    @Override
    public EventBus2.ExecutorType getExecutorType()
    {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    public final void destroyViaReflection()
    {
        try
        {
            // getInstance is static, so it is invoked with a null receiver, and destroy is then
            // called on the returned instance; reflection failures are swallowed so shutdown
            // continues.
            Class<SingletonDelegate> clazz = SingletonDelegate.class;
            Object invoke1 = clazz.getMethod("getInstance").invoke(null);
            clazz.getMethod("destroy").invoke(invoke1);
        }
        catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException ex)
        {
            /*ignore*/
        }
    }

    private void fallbackExit()
    {
        // Final step on the main loop: marks the shutdown finished, releases the bus, cleans exit
        // state, runs the listener's second action and stops the service manager again after
        // onStart's stop.
        EventBus2.getInstance().onShutdownFinished();
        EventBus2.getInstance().release();
        ExitHandler.cleanUp();

        final ActionListener r = this.applicationRef.get();
        if (r != null) r.onSecondAction();

        ApplicationServiceManager.INSTANCE.stop();
    }

    @Override
    public void onEnd() {
        try {
            AppBase.getAppComponent().shutdownEndHandler().onPause();

            FirebaseCrashlytics.getInstance().log("ShutdownTask onEnd begin");

            // reset tooLongShutdownHandler
            LibCore.cancelOnMain(tooLongShutdownHandler);
            // From here each singleton and service is reset in turn; an exception at any step
            // skips the rest and jumps to the catch below.
            destroyViaReflection();
            DeviceFlags.reset();
            
            RouteRefresher.clearInstance();
            NavigationStateHolder.reset();
            CallbackRegistry.reset();
            PendingUpdateQueue.clearInstance();
            ConfirmLogicSingleton.resetInstance();
            AppBase.stopOnlineStatusService();

            AppBase.cleanUp();
            FirebaseCrashlytics.getInstance().log("ShutdownTask after AppBase.cleanUp");
            
            LocationSyncManager.reset();
            AppBase.cleanSingletons();
            PermissionManager.resetInstance();

            if (closeAndroidAuto) {
                CarActionsKt.restartCarServiceIfNeeded();
            }

            AppBase.getAppComponent().getNativeLib().clean();

            // Logcat collection, stopped in onStart, is restarted here.
            LibCore.getInstance().startLogcatCollector();

            // reset tooLongShutdownHandler
            LibCore.cancelOnMain(tooLongShutdownHandler);   

            // Caches are cleared 100 ms later on the main thread, the same step the watchdog
            // schedules.
            if (allowKillApp)
            {
                LibCore.postMainDelayed(MapActivity::clearCaches, 100L);
            }

            FirebaseCrashlytics.getInstance().log("ShutdownTask shutdown onEnd end");
        } catch (Exception e) {
            // On an Exception the fallback still runs and the error is swallowed.
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> fallbackExit(), 100L);
            return;
        } catch (Throwable throwable) {
            // For an Error or any other Throwable, the fallback is posted first and the throwable
            // is then rethrown.
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> fallbackExit(), 100L);
            throw throwable;
        }

        // On the normal path, fallbackExit runs 100 ms later on the main loop.
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> fallbackExit(), 100L);

    }

    @Override
    public void onStart() {
        LogUtils2.logDebugMessage(TAG, "shutdown - in onStart");

        // The listener may already be collected, so the first action runs only if it is still
        // reachable.
        final ActionListener r = this.applicationRef.get();
        if (r != null) r.onFirstAction();

        EventBus2.getInstance().onShutdownStarted();

        // Watchdog: onTooLongShutdown fires after 5000 ms unless onEnd cancels it first.
        LibCore.postMainDelayed(tooLongShutdownHandler, 5000L);

        LicenseManager.shutdownInstance();
        ExitHandler.prepareExit();

        MapMVVMActivity.Companion.resetPermissionPrompts();

        ApplicationServiceManager.INSTANCE.stop();

        AppBase.getAppComponent().shutdownStartHandler().notifyAppExit();
        LibCore.getInstance().stopLogcatCollector();
    }

    @Override
    public void runInNativeThread()
    {
        try
        {
            FirebaseCrashlytics.getInstance().log("ShutdownTask.onAppClose()");
            GpsStateAwareApplication.getAutoMapa().setAppCloseStarted(true);

            if (AppBase.isHuaweiDevice())
                AGConnectCrash.getInstance().log("ShutdownTask.onAppClose()");

            GpsStateAwareApplication.getMapCloudSyncLogic().stop();
            // The native close runs after cloud sync has stopped.
            onAppClose();

            if (!allowKillApp)
            {
                // The lock makes the worker check and the destroy a single step for other holders
                // of the library lock; unlock sits in finally so the lock is released even if
                // destroy throws.
                GpsStateAwareApplication.getAutoMapa().getLibraryLock().lock();
                try
                {
                    // don't stop while update workers are running
                    if(!CheckForUpdateWorker.isWorkRunning())
                    {
                        GpsStateAwareApplication.getAutoMapa().destroyLibrary();
                    }
                }
                finally
                {
                    GpsStateAwareApplication.getAutoMapa().getLibraryLock().unlock();
                }
            }
            else
            {
                AppBase.getAppBase().setApplicationWasPutInClosedState(true);
            }

            // Reached only if every earlier step succeeded; on an exception this signal and the
            // uptime notice are skipped, and only ExitHandler.cleanUp runs.
            EventBus2.getInstance().onNativeShutdownDone();
            GpsStateAwareApplication.getAppUptime().onAppBeingFinished(true);
        }
        catch (Exception ex)
        {
            ExitHandler.cleanUp();
        }
    }

    /**
     * Native close hook declared with the native keyword; runInNativeThread calls it after
     * stopping cloud sync.
     */
    private static native void onAppClose();

}
