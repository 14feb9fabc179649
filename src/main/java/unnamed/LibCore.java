/*
 * Process-wide holder for the configuration the host application supplies, plus helpers for
 * main-thread posting and package queries. init stores a LoggerConfig once, and the getters then
 * read its fields or call its supplier callbacks. Getters that call checkInitialized throw a
 * RuntimeException before init, and those without the check assume init has already run. The other
 * atomic references hold objects that callers set separately and return null until set. The
 * main-thread helpers and every package or resource helper go through the configured Handler or
 * Context, so they also need init.
 */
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

public final class LibCore {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LibCore instance;
    /**
     * Turned true only inside init, after coreDelegate is set; checkInitialized reads it.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds the config from init; it is written once, because init returns early on any later
     * call.
     */
    public final AtomicReference<LoggerConfig> coreDelegate = new AtomicReference<>();
    public final AtomicReference<ThemeViewModel> currentModel = new AtomicReference<>();
    public final AtomicReference<ThemeManager> themeSettings = new AtomicReference<>();
    public final AtomicReference<PreferenceStore4> activityProvider = new AtomicReference<>();
    public final AtomicReference<AccountCallbacks> listener = new AtomicReference<>();
    public final AtomicReference<EventListener2> preferences = new AtomicReference<>();
    /**
     * Set during init by detectLogcatProcess when this process is the collector process; a plain
     * field, not atomic.
     */
    public boolean isLogcatProcess = false;

    public static LibCore getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two racing
        // threads from each creating one.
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
        // On the main thread the runnable runs at once and true is returned; on any other thread
        // it is queued and the post result is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return true;
        }
        return postMain(r);
    }

    public static boolean postMain(Runnable r) {
        // Handler.post returns false when the looper is exiting; getMainHandler throws before
        // init.
        return getInstance().getMainHandler().post(r);
    }

    public static boolean postMainDelayed(Runnable r, long delayMillis) {
        return getInstance().getMainHandler().postDelayed(r, delayMillis);
    }

    public static void cancelOnMain(Runnable r) {
        // Removes only pending posts of this exact Runnable instance; a run already in progress is
        // not stopped.
        getInstance().getMainHandler().removeCallbacks(r);
    }

    public static LoggerConfig.Builder getBuildConfig() {
        // Returns a fresh builder on every call; nothing is kept here until init receives the
        // built config.
        return new LoggerConfig.Builder();
    }

    public final void checkInitialized() {
        if (!this.initialized.get()) {
            throw new RuntimeException("LibCore not initialized");
        }
    }

    public String getAppCode() {
        checkInitialized();
        return this.coreDelegate.get().appCode;
    }

    public String getAppVersion() {
        return this.coreDelegate.get().appVersion;
    }

    public String getLogTag() {
        checkInitialized();
        return this.coreDelegate.get().logTag;
    }

    public String getAvatarUrl() {
        // Calls the configured supplier each time, so the value can differ between calls; the
        // other supplier-based getters behave the same way.
        return this.coreDelegate.get().avatarUrlGetter.produce();
    }

    public String getServerClientId() {
        return this.coreDelegate.get().serverClientId;
    }

    public String getInstallerPackage() {
        // Stays "unknown" when package info is missing, no installer is recorded, or any exception
        // is thrown, including NameNotFoundException.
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

    public String getLogPrefix() {
        checkInitialized();
        return this.coreDelegate.get().logPrefix;
    }

    public void setHwid(String apiKey) {
        // Forwards to the configured setter; LibCore keeps no copy of the value.
        this.coreDelegate.get().hwidSetter.accept(apiKey);
    }

    public String getLicenseEmail() {
        return this.coreDelegate.get().licenseEmailGetter.produce();
    }

    public int getAppIcon() {
        return this.coreDelegate.get().appIcon;
    }

    public LoginFragment.LoginStateListener getMapCloudSyncListener() {
        checkInitialized();
        return this.coreDelegate.get().mapCloudSyncListener.produce();
    }

    public boolean isLicenseValid() {
        return this.coreDelegate.get().licenseValid.produce();
    }

    public void startLogcatCollector() {
        LogcatCollectorServiceController.getInstance().start();
    }

    public void stopLogcatCollector() {
        LogcatCollectorServiceController.getInstance().stop();
    }

    // Marks this instance when it runs inside the logcat collector process
    public final void detectLogcatProcess() {
        // The check below treats -1 as no matching process.
        ProcessList processList = new SystemProcessList();
        processList.findPidByCommand(getAppContext().getPackageName());
        // Builds the collector's process name as the package name plus ":logcat_collector" and
        // looks up its pid.
        int logcatPid = processList.findPidByCommand(getAppContext().getPackageName() + ":logcat_collector");
        // Returns early unless the collector pid was found and equals this process's own pid, so
        // the flag stays false in the main app process.
        if (logcatPid != android.os.Process.myPid() || logcatPid == -1) {
            return;
        }
        this.isLogcatProcess = true;
    }

    public String getStringByName(String name) {
        String packageName = getAppContext().getPackageName();
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws Resources.NotFoundException.
        int identifier = getAppContext().getResources().getIdentifier(name, "string", packageName);
        return getAppContext().getResources().getString(identifier);
    }

    public Consumer<Service> getCancelLoggingNotification() {
        checkInitialized();
        return this.coreDelegate.get().cancelLoggingNotification;
    }

    public Consumer<Service> getShowLoggingNotification() {
        checkInitialized();
        return this.coreDelegate.get().showLoggingNotification;
    }

    public boolean isDevMode() {
        // Reads the static FeatureFlags.devMode directly, so it does not need init.
        return FeatureFlags.devMode;
    }

    /** Whether the logcat collector takes every line, not only this app's. */
    public boolean isCollectAllLogs() {
        checkInitialized();
        return this.coreDelegate.get().collectAllLogs.produce();
    }

    public PermissionManager.DialogViewFactory getPermissionsScreen() {
        checkInitialized();
        return this.coreDelegate.get().permissionsScreen;
    }

    public PreferenceBridge getMapCloudSyncLogic() {
        checkInitialized();
        return this.coreDelegate.get().mapCloudSyncLogic.produce();
    }

    public Context getContext() {
        checkInitialized();
        // getAppContext goes through here, so every package and resource helper requires init.
        return this.coreDelegate.get().application;
    }

    public LoggerConfig.LoginCodeSource getLoginCodeSource() {
        return this.coreDelegate.get().loginCodeSource;
    }

    public ResultCallback10 getAccountSyncCallback() {
        checkInitialized();
        return this.coreDelegate.get().accountSyncCallback;
    }

    public LoggerConfig.ActivityObjectFactory getActivityObjectFactory() {
        checkInitialized();
        return this.coreDelegate.get().activityObjectFactory;
    }

    public ModeToggle getServerNames() {
        return this.coreDelegate.get().serverNames.produce();
    }

    public ModelChangeListener getSessionProvider() {
        return this.coreDelegate.get().sessionProvider.produce();
    }

    public String getDeviceId() {
        checkInitialized();
        return this.coreDelegate.get().deviceId.produce();
    }

    public String getHwid() {
        return this.coreDelegate.get().hwidGetter.produce();
    }

    public int getBuildNumber() {
        return this.coreDelegate.get().versionCode;
    }

    /**
     * listener, themeSettings, currentModel and preferences do not depend on init; each returns
     * null until its setter runs.
     */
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

    /**
     * Writes the reference that getPreferences reads, even though this setter's name differs.
     */
    public void setMapPreferences(EventListener2 preferences) {
        this.preferences.set(preferences);
    }

    public EventListener2 getPreferences() {
        return this.preferences.get();
    }

    public Handler getMainHandler() {
        checkInitialized();
        // The Handler comes from the config, and every static post and cancel helper depends on
        // it.
        return this.coreDelegate.get().mainHandler;
    }

    public static Context getAppContext() {
        return getInstance().getContext();
    }

    public String getInstallationId() {
        return this.coreDelegate.get().installationId.produce();
    }

    public PackageInfo getPackageInfo2() throws PackageManager.NameNotFoundException {
        // API 33 added the PackageInfoFlags overload and deprecated the int-flag one; both
        // branches request no extra data.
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
        // firstInstallTime is in milliseconds since the epoch.
        return getPackageInfo2().firstInstallTime;
    }

    public long getApkLastModified() throws PackageManager.NameNotFoundException {
        // sourceDir is the base APK path; File.lastModified returns 0 if the file is missing or
        // cannot be read.
        File apkFile = new File(getApplicationInfo2().sourceDir);
        return apkFile.lastModified();
    }

    public void setActivityProvider(PreferenceStore4 activityProvider) {
        this.activityProvider.set(activityProvider);
    }

    public void showAttentionRequiredDialog() {
        checkInitialized();
        // The show and close dialog actions are Runnables from the config, run on the calling
        // thread.
        this.coreDelegate.get().showAttentionRequiredDialog.run();
    }

    public void closeAttentionRequiredDialog() {
        checkInitialized();
        this.coreDelegate.get().closeAttentionRequiredDialog.run();
    }

    public void showPermissionsRequiredDialog() {
        checkInitialized();
        this.coreDelegate.get().showPermissionsRequiredDialog.run();
    }

    public void closePermissionsRequiredDialog() {
        checkInitialized();
        this.coreDelegate.get().closePermissionsRequiredDialog.run();
    }

    public void setLogcatEnabled(boolean enable) {
        LogcatCollectorServiceController.getInstance().setEnabled(enable);
    }

    public void setLicenseEmail(String variant) {
        this.coreDelegate.get().licenseEmailSetter.accept(variant);
    }

    /**
     * Synchronized so two threads calling init at the same time cannot both pass the check; the
     * first config wins, and later calls are ignored without an error.
     */
    public synchronized void init(final LoggerConfig config) {
        if (this.initialized.get()) {
            return;
        }
        // The config is stored before the flag turns true, so any thread that sees the flag also
        // finds the config.
        this.coreDelegate.set(config);
        this.initialized.set(true);
        // Must run after the flag is set, because it reads the package name through getAppContext,
        // which calls checkInitialized.
        detectLogcatProcess();
    }
}
