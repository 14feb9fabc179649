/*
 * Immutable settings bundle that can only be made through Builder. Setters only store values and
 * return the builder, and build() checks that every value without a default is set. The private
 * constructor then copies each builder field once, filling in fallbacks for the log tag, log
 * prefix and version suffix. Hooks such as the logging-notification consumers, the analytics and
 * crash producers and the assert dialog handler start as no-ops in Builder, so callers may leave
 * them out. Neither build() nor the constructor calls any stored producer, consumer or runnable.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;
import pl.galnovex.common.util.lambda.Producer;
import pl.galnovex.core.util.activity.CoreAppCompatActivity;

/**
 * What the application hands to LibCore at start (GpsStateAwareApplication.initializeLibCore):
 * context and main handler, the factories the core's activities and permission screens use,
 * logging hooks, the app's identity (package, codes, version) and the getters/setters of the
 * account values the Map Cloud login stores. Built through Builder; providers are asked on
 * every use.
 */
public final class LoggerConfig {

    /** Makes the delegate that runs the common activity chrome of a CoreAppCompatActivity. */
    public interface ActivityObjectFactory {
        /**
         * savedInstanceState follows the usual Activity contract and is null on a first creation;
         * the two flags give navigation bar visibility and whether navigation is enabled.
         */
        LifecycleCallbacks2 createDelegate(CoreAppCompatActivity activity, Bundle savedInstanceState,
                                           boolean navigationBarVisible, boolean enableNavigation);
    }

    /** The login code state of the Map Cloud login page; the app sets none (EMPTY). */
    public interface LoginCodeSource {
        boolean hasCode();

        /**
         * May return null, as EMPTY does, so read the code only after hasCode returns true.
         */
        String getCode();

        boolean isLoggedIn();

        boolean usesPostLogin();

        void markActive();

        /**
         * Reports no code, no login and no post-login, and markActive does nothing.
         */
        LoginCodeSource EMPTY = new LoginCodeSource() {
            public boolean hasCode() { return false; }
            public String getCode() { return null; }
            public boolean isLoggedIn() { return false; }
            public boolean usesPostLogin() { return false; }
            public void markActive() { }
        };
    }

    public final Context application;
    public final Handler mainHandler;
    /**
     * build() does not check this value, so an unset icon stays 0.
     */
    public final int appIcon;
    public final PermissionManager.DialogViewFactory permissionsScreen;
    public final ActivityObjectFactory activityObjectFactory;
    public final Consumer<PermissionHandler> globalReceiverHandler;
    public final Producer<? extends SettingsProvider2> baseSingleton;
    /**
     * Set to "logcat" when the builder held null; an empty string is kept as given.
     */
    public final String logTag;
    /** "" or the prefix followed by "_". */
    public final String logPrefix;
    /**
     * Never null: a null from the builder becomes the empty string.
     */
    public final String versionSuffix;
    public final Producer<File> storageDirProvider;
    public final Consumer<Service> showLoggingNotification;
    public final Consumer<Service> cancelLoggingNotification;
    public final Producer<Boolean> collectAllLogs;
    public final Producer<? extends ModeToggle> serverNames;
    public final String packageName;
    public final Producer<? extends LoginFragment.LoginStateListener> mapCloudSyncListener;
    public final Producer<? extends PreferenceBridge> mapCloudSyncLogic;
    public final Producer<String> deviceId;
    public final Producer<String> installationId;
    public final String appCode;
    /**
     * Must be nonzero, because build() rejects 0; negative values pass.
     */
    public final int versionCode;
    public final String appVersion;
    public final Producer<Boolean> licenseValid;
    public final String serverClientId;
    public final Producer<String> licenseEmailGetter;
    public final Consumer<String> licenseEmailSetter;
    public final Producer<String> hwidGetter;
    public final Consumer<String> hwidSetter;
    public final Producer<String> avatarUrlGetter;
    public final Consumer<String> avatarUrlSetter;
    public final Producer<? extends ModelChangeListener> sessionProvider;
    /**
     * featureFlags and miuiSupport are not in build()'s required list and have no default, so
     * either may be null when unset.
     */
    public final FeatureFlags featureFlags;
    public final MiuiSupportAdapter miuiSupport;
    public final Producer<?> analyticsProvider;
    /**
     * build() requires all four dialog runnables, since none of them has a no-op default.
     */
    public final Runnable showAttentionRequiredDialog;
    public final Runnable closeAttentionRequiredDialog;
    public final Runnable showPermissionsRequiredDialog;
    public final Runnable closePermissionsRequiredDialog;
    public final DConsumer<String, String> assertDialogHandler;
    public final Producer<?> crashReporter;
    /**
     * Builder has no setter for this field or for accountSyncCallback, so every config gets
     * LoginCodeSource.EMPTY and a callback whose onSuccess and onError do nothing.
     */
    public final LoginCodeSource loginCodeSource;
    public final ResultCallback10 accountSyncCallback;

    /**
     * Fields are copied by reference into final fields, so later setter calls on the builder leave
     * this config unchanged, and one builder can build several configs.
     */
    private LoggerConfig(Builder b) {
        application = b.application;
        mainHandler = b.mainHandler;
        appIcon = b.appIcon;
        permissionsScreen = b.permissionsScreen;
        activityObjectFactory = b.activityObjectFactory;
        globalReceiverHandler = b.globalReceiverHandler;
        baseSingleton = b.baseSingleton;
        // For example, a null tag gives "logcat", while "" stays "".
        logTag = b.logTag == null ? "logcat" : b.logTag;
        // TextUtils.isEmpty treats null and "" alike, so both give ""; a prefix of "nav" gives
        // "nav_".
        logPrefix = android.text.TextUtils.isEmpty(b.logPrefix) ? "" : b.logPrefix + "_";
        versionSuffix = b.versionSuffix == null ? "" : b.versionSuffix;
        storageDirProvider = b.storageDirProvider;
        showLoggingNotification = b.showLoggingNotification;
        cancelLoggingNotification = b.cancelLoggingNotification;
        collectAllLogs = b.collectAllLogs;
        serverNames = b.serverNames;
        packageName = b.packageName;
        mapCloudSyncListener = b.mapCloudSyncListener;
        mapCloudSyncLogic = b.mapCloudSyncLogic;
        deviceId = b.deviceId;
        installationId = b.installationId;
        appCode = b.appCode;
        versionCode = b.versionCode;
        appVersion = b.appVersion;
        licenseValid = b.licenseValid;
        serverClientId = b.serverClientId;
        licenseEmailGetter = b.licenseEmailGetter;
        licenseEmailSetter = b.licenseEmailSetter;
        hwidGetter = b.hwidGetter;
        hwidSetter = b.hwidSetter;
        avatarUrlGetter = b.avatarUrlGetter;
        avatarUrlSetter = b.avatarUrlSetter;
        sessionProvider = b.sessionProvider;
        featureFlags = b.featureFlags;
        miuiSupport = b.miuiSupport;
        analyticsProvider = b.analyticsProvider;
        showAttentionRequiredDialog = b.showAttentionRequiredDialog;
        closeAttentionRequiredDialog = b.closeAttentionRequiredDialog;
        showPermissionsRequiredDialog = b.showPermissionsRequiredDialog;
        closePermissionsRequiredDialog = b.closePermissionsRequiredDialog;
        assertDialogHandler = b.assertDialogHandler;
        crashReporter = b.crashReporter;
        loginCodeSource = b.loginCodeSource;
        accountSyncCallback = b.accountSyncCallback;
    }

    /**
     * Nothing is validated until build(). A null passed to a setter replaces a no-op default with
     * null, and build() does not check defaulted values, so that null reaches the config.
     */
    public static final class Builder {
        private Context application;
        private Handler mainHandler;
        private int appIcon;
        private PermissionManager.DialogViewFactory permissionsScreen;
        private ActivityObjectFactory activityObjectFactory;
        /**
         * No-op default, so build() does not require this handler.
         */
        private Consumer<PermissionHandler> globalReceiverHandler = h -> { };
        private Producer<? extends SettingsProvider2> baseSingleton;
        private String logTag;
        private String logPrefix;
        private String versionSuffix;
        /**
         * The default returns null, so readers must cope with having no storage directory.
         */
        private Producer<File> storageDirProvider = () -> null;
        private Consumer<Service> showLoggingNotification = s -> { };
        private Consumer<Service> cancelLoggingNotification = s -> { };
        /**
         * Defaults to false, so full log collection stays off unless a producer is set.
         */
        private Producer<Boolean> collectAllLogs = () -> false;
        private Producer<? extends ModeToggle> serverNames;
        private String packageName;
        private Producer<? extends LoginFragment.LoginStateListener> mapCloudSyncListener;
        private Producer<? extends PreferenceBridge> mapCloudSyncLogic;
        private Producer<String> deviceId;
        private Producer<String> installationId;
        private String appCode;
        private int versionCode;
        private String appVersion;
        private Producer<Boolean> licenseValid;
        private String serverClientId;
        private Producer<String> licenseEmailGetter;
        private Consumer<String> licenseEmailSetter;
        private Producer<String> hwidGetter;
        private Consumer<String> hwidSetter;
        private Producer<String> avatarUrlGetter;
        private Consumer<String> avatarUrlSetter;
        private Producer<? extends ModelChangeListener> sessionProvider;
        private FeatureFlags featureFlags;
        private MiuiSupportAdapter miuiSupport;
        /**
         * The analytics and crash-reporter producers both default to returning null.
         */
        private Producer<?> analyticsProvider = () -> null;
        private Runnable showAttentionRequiredDialog;
        private Runnable closeAttentionRequiredDialog;
        private Runnable showPermissionsRequiredDialog;
        private Runnable closePermissionsRequiredDialog;
        /**
         * The default handler ignores both the title and the message.
         */
        private DConsumer<String, String> assertDialogHandler = (title, message) -> { };
        private Producer<?> crashReporter = () -> null;
        private LoginCodeSource loginCodeSource = LoginCodeSource.EMPTY;
        /**
         * The default callback does nothing on success or on error, whatever code and message it
         * gets.
         */
        private ResultCallback10 accountSyncCallback = new ResultCallback10() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
        };

        public Builder application(Context v) { application = v; return this; }
        public Builder mainHandler(Handler v) { mainHandler = v; return this; }
        public Builder appIcon(int v) { appIcon = v; return this; }
        public Builder permissionsScreen(PermissionManager.DialogViewFactory v) { permissionsScreen = v; return this; }
        public Builder activityObjectFactory(ActivityObjectFactory v) { activityObjectFactory = v; return this; }
        public Builder globalReceiverHandler(Consumer<PermissionHandler> v) { globalReceiverHandler = v; return this; }
        public Builder baseSingleton(Producer<? extends SettingsProvider2> v) { baseSingleton = v; return this; }
        public Builder logTag(String v) { logTag = v; return this; }
        public Builder logPrefix(String v) { logPrefix = v; return this; }
        public Builder versionSuffix(String v) { versionSuffix = v; return this; }
        public Builder storageDirProvider(Producer<File> v) { storageDirProvider = v; return this; }
        public Builder showLoggingNotification(Consumer<Service> v) { showLoggingNotification = v; return this; }
        public Builder cancelLoggingNotification(Consumer<Service> v) { cancelLoggingNotification = v; return this; }
        public Builder collectAllLogs(Producer<Boolean> v) { collectAllLogs = v; return this; }
        public Builder serverNames(Producer<? extends ModeToggle> v) { serverNames = v; return this; }
        public Builder packageName(String v) { packageName = v; return this; }
        public Builder mapCloudSyncListener(Producer<? extends LoginFragment.LoginStateListener> v) { mapCloudSyncListener = v; return this; }
        public Builder mapCloudSyncLogic(Producer<? extends PreferenceBridge> v) { mapCloudSyncLogic = v; return this; }
        public Builder deviceId(Producer<String> v) { deviceId = v; return this; }
        public Builder installationId(Producer<String> v) { installationId = v; return this; }
        public Builder appCode(String v) { appCode = v; return this; }
        public Builder versionCode(int v) { versionCode = v; return this; }
        public Builder appVersion(String v) { appVersion = v; return this; }
        public Builder licenseValid(Producer<Boolean> v) { licenseValid = v; return this; }
        public Builder serverClientId(String v) { serverClientId = v; return this; }
        public Builder licenseEmailGetter(Producer<String> v) { licenseEmailGetter = v; return this; }
        public Builder licenseEmailSetter(Consumer<String> v) { licenseEmailSetter = v; return this; }
        public Builder hwidGetter(Producer<String> v) { hwidGetter = v; return this; }
        public Builder hwidSetter(Consumer<String> v) { hwidSetter = v; return this; }
        public Builder avatarUrlGetter(Producer<String> v) { avatarUrlGetter = v; return this; }
        public Builder avatarUrlSetter(Consumer<String> v) { avatarUrlSetter = v; return this; }
        public Builder sessionProvider(Producer<? extends ModelChangeListener> v) { sessionProvider = v; return this; }
        public Builder featureFlags(FeatureFlags v) { featureFlags = v; return this; }
        public Builder miuiSupport(MiuiSupportAdapter v) { miuiSupport = v; return this; }
        public Builder analyticsProvider(Producer<?> v) { analyticsProvider = v; return this; }
        public Builder showAttentionRequiredDialog(Runnable v) { showAttentionRequiredDialog = v; return this; }
        public Builder closeAttentionRequiredDialog(Runnable v) { closeAttentionRequiredDialog = v; return this; }
        public Builder showPermissionsRequiredDialog(Runnable v) { showPermissionsRequiredDialog = v; return this; }
        public Builder closePermissionsRequiredDialog(Runnable v) { closePermissionsRequiredDialog = v; return this; }
        public Builder assertDialogHandler(DConsumer<String, String> v) { assertDialogHandler = v; return this; }
        public Builder crashReporter(Producer<?> v) { crashReporter = v; return this; }

        /** Fails when a value without a default is missing. */
        public LoggerConfig build() {
            // The array order sets the index in the failure message: application is #0,
            // packageName #6 and closePermissionsRequiredDialog #25, so inserting an entry
            // renumbers every entry after it. appIcon is an int and is not listed; logTag,
            // logPrefix and versionSuffix are not listed either, because the constructor gives
            // them fallbacks.
            Object[] required = {application, mainHandler, permissionsScreen, activityObjectFactory,
                    baseSingleton, serverNames, packageName, mapCloudSyncListener, mapCloudSyncLogic,
                    deviceId, installationId, appCode, appVersion, licenseValid, serverClientId,
                    licenseEmailGetter, licenseEmailSetter, hwidGetter, hwidSetter, avatarUrlGetter,
                    avatarUrlSetter, sessionProvider, showAttentionRequiredDialog,
                    closeAttentionRequiredDialog, showPermissionsRequiredDialog,
                    closePermissionsRequiredDialog};
            // The checks run in array order, so when Checks.requireNonNull fails, the value it
            // reports is the first unset one in the array.
            for (int i = 0; i < required.length; i++) {
                Checks.requireNonNull(required[i], "LoggerConfig value #" + i + " missing");
            }
            // An int cannot be null, so 0 stands for unset. This check runs after the reference
            // checks.
            if (versionCode == 0) {
                throw new IllegalArgumentException("versionCode missing");
            }
            return new LoggerConfig(this);
        }
    }
}
