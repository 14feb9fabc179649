/*
 * Base for delegates that host AppCompat-style behavior in an Activity or Dialog, plus
 * process-wide static state for the default night mode and the app locales. Live delegates are
 * tracked by weak reference in activeDelegates under delegatesLock. Changing the default night
 * mode walks them and calls applyDayNight, and their contexts are the source of the system locale
 * service. Below API 33 locales are kept in memory and in LocaleStorage. On 33 and above,
 * applyStoredLocales hands the stored locales to the system LocaleManager on a serial background
 * executor. Both create factories return DelegateImpl.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppLocalesMetadataHolderService;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.Executor;

public abstract class AppCompatDelegate {
    /**
     * Starts at -100, the same value getFallbackNightMode returns and outside the -1 to 3 range
     * that setDefaultNightMode accepts, so the first valid mode always counts as a change.
     */
    public static int localNightMode = -100;
    /**
     * In-memory app locales used below API 33; getApplicationLocales ignores this field on 33 and
     * above.
     */
    public static LocaleListCompat appLocales = null;
    /**
     * The last locales written to or read from LocaleStorage, compared against appLocales to skip
     * redundant writes.
     */
    public static LocaleListCompat storedLocales = null;
    /**
     * Boxed so that null means the opt-in metadata has not been read yet.
     */
    public static Boolean autoStoreLocalesCache = null;
    /**
     * Set by the background task only after syncLocalesToService returns; once it is true,
     * applyStoredLocales schedules no further sync.
     */
    public static boolean localesSyncPending = false;
    /**
     * Wraps a thread-per-task executor so background tasks still run one at a time, in submission
     * order.
     */
    public static SerialExecutor defaultExecutor = new SerialExecutor(new ThreadPerTaskExecutor());
    /**
     * Weak references let delegates be collected without unregistering; removeDelegate prunes the
     * cleared entries.
     */
    public static final CompactHashSet.ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new CompactHashSet.ArraySet<>();
    public static final Object delegatesLock = new Object();
    public static final Object localesLock = new Object();

    @Deprecated
    public void attachBaseContext(Context context) {
    }

    public abstract void onDestroy();

    public abstract ActionBar getSupportActionBar();

    public int getFallbackNightMode() {
        return -100;
    }

    public void setLocalNightMode(int mode) {
    }

    public abstract void invalidateOptionsMenu();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onPostCreate(Bundle savedInstanceState);

    /**
     * Defaults to null; getLocaleService skips any delegate that returns null here.
     */
    public Context getContextForDelegate() {
        return null;
    }

    public abstract void onStop();

    public abstract MenuInflater getMenuInflater();

    public static AppCompatDelegate create(Activity activity, Callback callback) {
        return new DelegateImpl(activity, callback);
    }

    public abstract void setContentView(View view);

    /**
     * Forwards to the deprecated hook and returns the context unchanged, so subclasses can
     * override either method.
     */
    public Context attachBaseContext2(Context context) {
        this.attachBaseContext(context);
        return context;
    }

    public abstract void setTitle(CharSequence title);

    public static LocaleListCompat getApplicationLocales() {
        // On API 33 and above the answer comes from the system through a live delegate's context.
        // With no such delegate, or below 33 with appLocales unset, the empty list is returned.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = getLocaleService();
            if (localeManager != null) {
                return LocaleListCompat.wrap(Api33Impl.getApplicationLocales(localeManager));
            }
        } else if (appLocales != null) {
            return appLocales;
        }

        return LocaleListCompat.getEmpty();
    }

    public static void setDefaultNightMode(int mode) {
        switch(mode) {
        case -1:
        case 0:
        case 1:
        case 2:
        case 3:
            // Only -1 through 3 are accepted, and repeating the current mode does nothing: setting
            // 2 twice notifies delegates once. Any other value is only logged.
            if (localNightMode != mode) {
                localNightMode = mode;
                notifyDelegatesLocalesChanged();
            }
            return;
        default:
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        }
    }

    public static AppCompatDelegate create(Dialog dialog, Callback callback) {
        return new DelegateImpl(dialog, callback);
    }

    public abstract void setContentView(int layoutResId);

    public static int getDefaultNightMode() {
        return localNightMode;
    }

    /**
     * Returns the raw field, which may be null, unlike getApplicationLocales.
     */
    public static LocaleListCompat getAppLocales() {
        return appLocales;
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
    }

    public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onPause();

    public static void setPersistEnabled(boolean enabled) {
        // Only passes the flag on; no state is kept here.
        ContextAwareResources.setResourcesLoaded(enabled);
    }

    public abstract void onPostResume();

    public abstract <T extends View> T findViewById(int id);

    public static void registerDelegate(AppCompatDelegate delegate) {
        synchronized (delegatesLock) {
            // Removing first keeps at most one entry per delegate and drops collected ones; the
            // nested lock on the same object is reentrant.
            removeDelegate(delegate);
            activeDelegates.add(new WeakReference<>(delegate));
        }
    }

    public static void removeDelegate(AppCompatDelegate delegate) {
        synchronized (delegatesLock) {
            Iterator<WeakReference<AppCompatDelegate>> iterator = activeDelegates.iterator();

            while(iterator.hasNext()) {
                AppCompatDelegate toRemove = iterator.next().get();
                // A null referent means the delegate was collected, so every pass also removes
                // such entries.
                if (toRemove == delegate || toRemove == null) {
                    iterator.remove();
                }
            }
        }
    }

    public abstract void onStart();

    public static void unregisterDelegate(AppCompatDelegate delegate) {
        synchronized (delegatesLock) {
            removeDelegate(delegate);
        }
    }

    public abstract boolean requestFeature(int featureId);

    public static Object getLocaleService() {
        // Returns the locale system service from the first live delegate with a non-null context,
        // or null when there is none.
        Iterator<WeakReference<AppCompatDelegate>> iterator = activeDelegates.iterator();

        while(iterator.hasNext()) {
            AppCompatDelegate delegate = iterator.next().get();
            if (delegate != null) {
                Context context = delegate.getContextForDelegate();
                if (context != null) {
                    return context.getSystemService("locale");
                }
            }
        }

        return null;
    }

    public static void applyStoredLocales(Context context) {
        // Nothing happens unless the manifest metadata opts in to automatic storage.
        if (isAutoStoreLocalesOptedIn(context)) {
            if (Build.VERSION.SDK_INT < 33) {
                synchronized (localesLock) {
                    // Memory wins when set. It is persisted only when it is not equal to
                    // storedLocales, which is then updated, so the next call with the same value
                    // writes nothing.
                    if (appLocales != null) {
                        if (!appLocales.equals(storedLocales)) {
                            storedLocales = appLocales;
                            String serializedLocales = appLocales.toLanguageTags();
                            LocaleStorage.setStoredLocales(context, serializedLocales);
                        }
                    } else {
                        // Otherwise storage is read at most once per process; an empty result
                        // leaves appLocales null.
                        if (storedLocales == null) {
                            String storedTags = LocaleStorage.getStoredLocales(context);
                            storedLocales = LocaleListCompat.forLanguageTags(storedTags);
                        }

                        if (storedLocales.isEmpty()) {
                            return;
                        }

                        appLocales = storedLocales;
                    }
                }
            } else if (!localesSyncPending) {
                // On API 33 and above the work goes to the serial executor, off the calling
                // thread.
                defaultExecutor.execute(() -> {
                    syncLocalesToService(context);
                    localesSyncPending = true;
                });
            }
        }
    }

    public static boolean isAutoStoreLocalesOptedIn(Context context) {
        // Reads the manifest flag once and caches it; a missing holder service caches false.
        if (autoStoreLocalesCache == null) {
            try {
                BaseBundle metaData = AppLocalesMetadataHolderService.getServiceInfo(context).metaData;
                if (metaData != null) {
                    autoStoreLocalesCache = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("AppCompatDelegate", "Checking for metadata for AppLocalesMetadataHolderService : Service not found");
                autoStoreLocalesCache = false;
            }

        }
        return autoStoreLocalesCache;
    }

    public static void notifyDelegatesLocalesChanged() {
        // Holds delegatesLock so that registration changes cannot interleave with the walk;
        // collected delegates are skipped.
        synchronized (delegatesLock) {
            Iterator<WeakReference<AppCompatDelegate>> iterator = activeDelegates.iterator();

            while(iterator.hasNext()) {
                AppCompatDelegate delegate = iterator.next().get();
                if (delegate != null) {
                    delegate.applyDayNight();
                }
            }

        }
    }

    public abstract boolean applyDayNight();

    // Hands the app's stored locales to the system LocaleManager once, then enables the holder service.
    public static void syncLocalesToService(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The holder service's enabled setting serves as a done marker: once it is set to 1,
            // later calls skip all work.
            ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
                // Stored locales are handed over only when the system holds none for the app, so
                // an existing system choice is not replaced.
                if (getApplicationLocales().isEmpty()) {
                    String serviceLocales = LocaleStorage.getStoredLocales(context);
                    Object localeManager = context.getSystemService("locale");
                    if (localeManager != null) {
                        LocaleList serviceLocaleList = Api24Impl.forLanguageTags(serviceLocales);
                        Api33Impl.setApplicationLocales(localeManager, serviceLocaleList);
                    }
                }

                // The service is enabled even when nothing was copied, so the check above stops
                // repeat attempts.
                context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
            }

        }
    }

    /**
     * Version-specific calls sit in nested classes. Api33Impl takes Object and casts to
     * LocaleManager, so callers never name that type.
     */
    public static class Api24Impl {
        public static LocaleList forLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    public static class Api33Impl {
        public static LocaleList getApplicationLocales(Object localeManager) {
            return ((LocaleManager)localeManager).getApplicationLocales();
        }

        public static void setApplicationLocales(Object localeManager, LocaleList localeList) {
            ((LocaleManager)localeManager).setApplicationLocales(localeList);
        }
    }

    // Runs submitted tasks one at a time, in order, on the wrapped executor.
    public static class SerialExecutor implements Executor {
        /**
         * Wrapped tasks waiting to run. activeTask is the one last handed to the delegate, and is
         * null when the executor is idle.
         */
        public final Queue<Runnable> taskQueue = new ArrayDeque<>();
        public final Executor delegate;
        public Runnable activeTask;
        public final Object lock = new Object();

        public SerialExecutor(Executor delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(final Runnable command) {
            synchronized(this.lock) {
                // The wrapper calls scheduleNext in finally, so a task that throws still lets the
                // next one start.
                this.taskQueue.add(new Runnable() {
                    public void run() {
                        try {
                            command.run();
                        } finally {
                            SerialExecutor.this.scheduleNext();
                        }

                    }
                });
                // Work starts here only when the executor is idle; otherwise the running task's
                // finally picks this one up.
                if (this.activeTask == null) {
                    this.scheduleNext();
                }

            }
        }

        public void scheduleNext() {
            synchronized(this.lock) {
                // Polling an empty queue sets activeTask to null, which marks the executor idle.
                this.activeTask = this.taskQueue.poll();
                if (this.activeTask != null) {
                    this.delegate.execute(this.activeTask);
                }

            }
        }
    }

    /**
     * Starts a new thread for every command. Under SerialExecutor each task gets its own thread
     * but starts only after the previous task has finished.
     */
    public static class ThreadPerTaskExecutor implements Executor {
        public ThreadPerTaskExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            (new Thread(command)).start();
        }
    }
}
