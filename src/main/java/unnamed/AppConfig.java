package unnamed;

import java.io.File;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DebugProperties;

/**
 * How this build of the app is set up: debug mode with its test timings, the engine libraries and
 * the online (AIR) edition.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    /** The online (AIR) edition's map preload: whether it applies and its state. */
    public static final Companion Companion = new Companion();

    private static final String DEFAULT_LIB_NAME = "automapa";
    private static final String ALTERNATIVE_LIB_NAME = "automapa_air";

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** A debuggable build; only there do the debug properties shorten the rate dialog's days. */
    public boolean isDebugMode() {
        return AppBase.isDevVersion();
    }

    /** The rate dialog's day in seconds, or -1 for a real day. */
    public int getRateDialogDaySeconds() {
        return isDebugMode() ? DebugProperties.getInstance().getRateDialogDelaySeconds() : -1;
    }

    /** The rate dialog's reminder delay in seconds: one (test) day, or -1 for the real delay. */
    public int getRateDialogRemindSeconds() {
        return getRateDialogDaySeconds();
    }

    /** The app runs before the rate dialog is due (debug properties), or -1 for the dialog's own. */
    public int getRateDialogMaxDisplayCount() {
        return isDebugMode() ? DebugProperties.getInstance().getRateDialogAppRunCount() : -1;
    }

    public String getDefaultLibName() {
        return DEFAULT_LIB_NAME;
    }

    public String getAlternativeLibName() {
        return ALTERNATIVE_LIB_NAME;
    }

    /** The AIR engine library is there only in builds that package it. */
    public boolean isAlternativeLibEnabled() {
        String libDir = AppBase.getAppCtx().getApplicationInfo().nativeLibraryDir;
        return libDir != null && new File(libDir, "lib" + ALTERNATIVE_LIB_NAME + ".so").exists();
    }

    public boolean isOnlineEnabled() {
        return AppBase.isOnlineVersion();
    }

    public String getAppId() {
        return AppBase.getAppCtx().getPackageName();
    }

    /**
     * A map update is installed and waits for the app's restart (RestartFlagStore's flag, set after
     * the map upgrade): no other update is recommended meanwhile (AutoUpdateTask).
     */
    public static boolean isMapUpdateBlocked() {
        return PreferenceStore2.getDefaultPrefs().getBoolean("RESTART_AFTER_MAP_UPGRADE", false);
    }

    /** The features switched on remotely, over the app's Firebase Remote Config. */
    public static FeatureRemoteConfig getFeatureFlags() {
        return new FeatureRemoteConfig(FeatureFactory.getFirebaseRemoteConfig());
    }

    public static final class Companion {

        private final State state = new State();

        /** The map preload exists only in the online (AIR) edition. */
        public boolean isAvailable() {
            return getInstance().isOnlineEnabled();
        }

        public State getState() {
            return state;
        }
    }

    public static final class State {

        private static final String UPDATE_COMPLETED_KEY = "airPreloadUpdateCompleted";

        /** Downloads are held back by the download service's network rule (Wi-Fi only, no Wi-Fi). */
        public boolean isDownloadDisabled() {
            return new NetworkPolicy().shouldAbort();
        }

        public boolean isUpdateCompleted() {
            return PreferenceStore2.getPreferences().getBoolean(UPDATE_COMPLETED_KEY, false);
        }

        public void markUpdateCompleted() {
            PreferenceStore2.putValue(UPDATE_COMPLETED_KEY, Boolean.TRUE);
        }
    }
}
