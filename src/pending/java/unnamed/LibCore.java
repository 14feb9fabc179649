package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.core.logcat.LogcatCollectorServiceController;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Process-wide singleton around the LoggerConfig given to init. Most getters delegate to it, and
 * many throw until init has run.
 */
public final class LibCore {
    public static volatile LibCore instance;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicReference<LoggerConfig> coreDelegate = new AtomicReference<>();
    public final AtomicReference<ThemeViewModel> currentModel = new AtomicReference<>();
    public final AtomicReference<ThemeManager> themeSettings = new AtomicReference<>();
    public final AtomicReference<PreferenceStore4> activityProvider = new AtomicReference<>();
    public final AtomicReference<AccountCallbacks> listener = new AtomicReference<>();
    public final AtomicReference<EventListener2> preferences = new AtomicReference<>();
    public boolean isLogcatProcess = false;

    public static LibCore getInstance() {
        // This is double-checked locking. The volatile field makes the fully built instance
        // visible to other threads.
        if (instance == null) {
            synchronized (LibCore.class) {
                if (instance == null) {
                    instance = new LibCore();
                }
            }
        }
        return instance;
    }

    public static boolean runOnMain(Runnable r) {
        // On the main thread the runnable runs synchronously and true is returned. Otherwise it is
        // queued, and the result of Handler.post is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return true;
        }
        return postMain(r);
    }

    public static boolean postMain(Runnable r) {
        // getMainHandler checks initialization, so posting before init throws RuntimeException.
        return getInstance().getMainHandler().post(r);
    }

    public static boolean postMainDelayed(Runnable r, long delayMillis) {
        return getInstance().getMainHandler().postDelayed(r, delayMillis);
    }

    public static void cancelOnMain(Runnable r) {
        getInstance().getMainHandler().removeCallbacks(r);
    }

    public static LoggerConfig.Builder getBuildConfig() {
        return ((LoggerConfig.Builder) null).copy();
    }

    public final void checkInitialized() {
        // Every getter that calls this throws RuntimeException until init has stored a config.
        if (!this.initialized.get()) {
            throw new RuntimeException("LibCore not initialized");
        }
    }

    public String getDataDirectory() {
        checkInitialized();
        return this.coreDelegate.get().getLogDirectoryPath();
    }

    public String getDeviceId() {
        checkInitialized();
        return this.coreDelegate.get().getLogFileName2();
    }

    public String getAppId() {
        // This has no init check. Before init the reference holds null, so this and the other
        // unchecked getters throw NullPointerException.
        return this.coreDelegate.get().getLogDirectoryPathValue();
    }

    public String getBuildVariant() {
        checkInitialized();
        return this.coreDelegate.get().getLogTag();
    }

    public String getFlavor() {
        return this.coreDelegate.get().getLogFileSuffix();
    }

    public String getPlatformId() {
        return this.coreDelegate.get().getLogTagValue();
    }

    public String getInstallerPackage() {
        // The result is "unknown" when the package info, the package name or the installer is
        // missing, or when any exception is thrown.
        String res = "unknown";
        PackageManager pm = getAppContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getAppContext().getPackageName(), 0);
            if (packageInfo != null && packageInfo.packageName != null) {
                String pName = pm.getInstallerPackageName(packageInfo.packageName);
                if (pName != null) {
                    res = pName;
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    public String getLocale() {
        checkInitialized();
        return this.coreDelegate.get().getLogFilePrefix();
    }

    public void setApiKey(String apiKey) {
        this.coreDelegate.get().setApiKey(apiKey);
    }

    public String getApiKey() {
        return this.coreDelegate.get().getLogFileNameProvider();
    }

    public int getCoreVersion() {
        return this.coreDelegate.get().getLogLevel();
    }

    public LoginFragment.LoginStateListener getMapState() {
        checkInitialized();
        return this.coreDelegate.get().getLogFileTypeValue();
    }

    public boolean isFeatureEnabled() {
        return this.coreDelegate.get().isDebugEnabled();
    }

    public void startLogcatCollector() {
        LogcatCollectorServiceController.getInstance().start();
    }

    public void stopLogcatCollector() {
        LogcatCollectorServiceController.getInstance().stop();
    }

    // Marks this instance when it runs inside the logcat collector process
    public final void detectLogcatProcess() {
        ProcessList processList = new DefaultProcessList();
        processList.findPidByCommand(getAppContext().getPackageName());
        int logcatPid = processList.findPidByCommand(getAppContext().getPackageName() + ":logcat_collector");
        // Only the process whose pid matches the ":logcat_collector" command is marked. -1 means
        // no such process was found.
        if (logcatPid != android.os.Process.myPid() || logcatPid == -1) {
            return;
        }
        this.isLogcatProcess = true;
    }

    public String getStringByName(String name) {
        String packageName = getAppContext().getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int identifier = getAppContext().getResources().getIdentifier(name, "string", packageName);
        return getAppContext().getResources().getString(identifier);
    }

    public Consumer<Service> getServiceConsumer() {
        checkInitialized();
        return this.coreDelegate.get().getLogDirectoryProvider();
    }

    public Consumer<Service> getServiceStarter() {
        checkInitialized();
        return this.coreDelegate.get().getLogFileProviderValue();
    }

    public boolean isReady() {
        return this.coreDelegate.get().logToFile;
    }

    public PermissionManager.DialogViewFactory getCredentials() {
        checkInitialized();
        return this.coreDelegate.get().getLogFileTypeProvider();
    }

    public PreferenceBridge getMapConfig() {
        checkInitialized();
        // The unchecked cast fails with ClassCastException if the provider produces another type.
        return (PreferenceBridge) this.coreDelegate.get().getLogFileProvider().produce();
    }

    public Context getContext() {
        checkInitialized();
        return this.coreDelegate.get().getLogTagProvider2();
    }

    public FileSource getNavigator() {
        return this.coreDelegate.get().getLogLevelProvider();
    }

    public ResultCallback10 getNetworkManager() {
        checkInitialized();
        return this.coreDelegate.get().getLogTagProvider();
    }

    public CacheManager getCacheManager() {
        checkInitialized();
        return this.coreDelegate.get().getLogFileSize();
    }

    public ModeToggle getDataStore() {
        return this.coreDelegate.get().getLogLevelValue();
    }

    public ModelChangeListener getSettings() {
        return this.coreDelegate.get().getLogFileName();
    }

    public String getSessionId() {
        checkInitialized();
        // The cast fails with ClassCastException if the provider produces a non-String value.
        return (String) this.coreDelegate.get().getLogFileProviderMatch().produce();
    }

    public String getAppVersion() {
        return this.coreDelegate.get().getLogDirectory();
    }

    public int getBuildNumber() {
        return this.coreDelegate.get().getLogFileMaxSize();
    }

    public AccountCallbacks getListener() {
        return this.listener.get();
    }

    public void setListener(AccountCallbacks newListener) {
        this.listener.set(newListener);
    }

    public ThemeManager getThemeSettings() {
        return this.themeSettings.get();
    }

    public void setThemeSettings(ThemeManager settings) {
        this.themeSettings.set(settings);
    }

    public ThemeViewModel getCurrentModel() {
        return this.currentModel.get();
    }

    public void setCurrentModel(ThemeViewModel uiModel) {
        this.currentModel.set(uiModel);
    }

    public boolean isInitialized() {
        return this.initialized.get();
    }

    public void setMapPreferences(EventListener2 preferences) {
        this.preferences.set(preferences);
    }

    public EventListener2 getPreferences() {
        return this.preferences.get();
    }

    public Handler getMainHandler() {
        checkInitialized();
        return this.coreDelegate.get().getHandler();
    }

    public static Context getAppContext() {
        // getContext checks initialization, so every helper relying on the app context also throws
        // before init.
        return getInstance().getContext();
    }

    public String getAccountName() {
        return this.coreDelegate.get().getLogFileTypeProvider2();
    }

    public PackageInfo getPackageInfo2() throws PackageManager.NameNotFoundException {
        // The PackageInfoFlags overload exists from API 33. Older releases only accept the int
        // flags form.
        if (Build.VERSION.SDK_INT >= 33) {
            return getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), PackageManager.PackageInfoFlags.of(0L));
        }
        return getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
    }

    public ApplicationInfo getApplicationInfo2() throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            return getAppContext().getPackageManager().getApplicationInfo(getAppContext().getPackageName(), PackageManager.ApplicationInfoFlags.of(0L));
        }
        return getAppContext().getPackageManager().getApplicationInfo(getAppContext().getPackageName(), 0);
    }

    public long getFirstInstallTime() throws PackageManager.NameNotFoundException {
        return getPackageInfo2().firstInstallTime;
    }

    public long getApkLastModified() throws PackageManager.NameNotFoundException {
        // File.lastModified returns 0 if the APK file is missing or unreadable.
        File apkFile = new File(getApplicationInfo2().sourceDir);
        return apkFile.lastModified();
    }

    public void setActivityProvider(PreferenceStore4 activityProvider) {
        this.activityProvider.set(activityProvider);
    }

    public void clearCache() {
        checkInitialized();
        this.coreDelegate.get().runOnResume();
    }

    public void startCore() {
        checkInitialized();
        this.coreDelegate.get().runOnStart();
    }

    public void onStart() {
        checkInitialized();
        this.coreDelegate.get().runOnPause();
    }

    public void release() {
        checkInitialized();
        this.coreDelegate.get().runOnStop();
    }

    public void setLogcatEnabled(boolean enable) {
        LogcatCollectorServiceController.getInstance().setEnabled(enable);
    }

    public void setBuildVariant(String variant) {
        this.coreDelegate.get().logMessage(variant);
    }

    /**
     * synchronized plus the early return mean only the first config takes effect. Later calls are
     * silently ignored.
     */
    public synchronized void init(final LoggerConfig config) {
        if (this.initialized.get()) {
            return;
        }
        this.coreDelegate.set(config);
        // The flag is set after the config is stored, so a thread that sees initialized as true
        // also sees a non-null delegate.
        this.initialized.set(true);
        // This must run after the flag is set, because getAppContext calls checkInitialized.
        detectLogcatProcess();
    }
}
