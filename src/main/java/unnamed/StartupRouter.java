/*
 * Works out which first-run step the app is in and starts map loading for the steps that need it.
 * firstRunState is recomputed from user consent, the alternative-library setting and a stored test
 * flag during construction and in release and reset, which change those inputs. isLoaded and
 * isReady report whether the state is SPLASH, and load maps the two other states to a LoadError
 * and may start the map load.
 */
package unnamed;

import pl.galnovex.common.configuration.firstrun.FirstRunState;
import pl.galnovex.common.jni.LoadError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartupRouter implements LibraryLoader {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Preference key read with a default of true, so the flag counts as set until reset stores
     * false.
     */
    private static final String CONVERSION_TO_AIR_KEY_TEST_FLAG = "SHOW_CONVERSION_TO_AIR_KEY_TEST";
    public final Presenter2 configWrapper;
    public FirstRunState firstRunState;
    public final PreferenceStore4 sharedPrefs;
    public final UserConsentManager userData;

    /**
     * The state is computed here, so firstRunState is set before any other method runs.
     */
    public StartupRouter(UserConsentManager userData, PreferenceStore4 sharedPrefSynchronizedWrapper, Presenter2 configWrapper) {
        Intrinsics.checkNotNull(userData, "userData");
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNull(configWrapper, "configWrapper");
        this.userData = userData;
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
        this.configWrapper = configWrapper;
        updateFirstRunState();
    }

    public final boolean isAirKeyTestEnabled() {
        // Needs both the alternative-library setting from AppConfig and the stored flag.
        return AppConfig.getInstance().isAlternativeLibEnabled()
                && this.sharedPrefs.getDefaultPreferences().getBoolean(CONVERSION_TO_AIR_KEY_TEST_FLAG, true);
    }

    /**
     * Records the welcome screen as seen and the user as confirmed, which moves the state past
     * USER_DATA.
     */
    @Override
    public void release() {
        this.sharedPrefs.putValue("amWelcomeScreen", Boolean.TRUE);
        this.userData.setConfirmed();
        updateFirstRunState();
    }

    /**
     * True only in SPLASH.
     */
    @Override
    public boolean isLoaded() {
        FirstRunState state = this.firstRunState;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstRunState");
            return false;
        } else if (state != FirstRunState.SPLASH) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns AAM_FIRST_SCREEN for USER_DATA, AAM_INSTALL_MAP for INSTALL_MAP and NO_ERROR for
     * SPLASH; the map load can start only in the first two states.
     */
    @Override
    public LoadError load(LoadMapUseCase loadMapUseCase) {
        Intrinsics.checkNotNull(loadMapUseCase, "loadMapUseCase");
        LoadError state = LoadError.NO_ERROR;
        FirstRunState current = this.firstRunState;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstRunState");
            current = null;
        }
        if (current == FirstRunState.USER_DATA) {
            state = LoadError.AAM_FIRST_SCREEN;
            startLoadMap(loadMapUseCase);
        } else {
            FirstRunState latest = this.firstRunState;
            if (latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firstRunState");
            }
            if (latest == FirstRunState.INSTALL_MAP) {
                state = LoadError.AAM_INSTALL_MAP;
                startLoadMap(loadMapUseCase);
            }
        }
        return state;
    }

    /**
     * Inverse of isLoaded: true in USER_DATA or INSTALL_MAP.
     */
    @Override
    public boolean isReady() {
        FirstRunState state = this.firstRunState;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstRunState");
            state = null;
        }
        return state != FirstRunState.SPLASH;
    }

    public final void updateFirstRunState() {
        // Missing consent takes priority over the test flag; only a confirmed user with the test
        // enabled gets INSTALL_MAP.
        this.firstRunState = !this.userData.isConfirmed() ? FirstRunState.USER_DATA : isAirKeyTestEnabled() ? FirstRunState.INSTALL_MAP : FirstRunState.SPLASH;
    }

    public final void startLoadMap(LoadMapUseCase loadMapUseCase) {
        // Nothing starts unless configWrapper reports visible.
        if (this.configWrapper.isVisible()) {
            loadMapUseCase.execute();
        }
    }

    /**
     * Turns the test flag off and recomputes, so a confirmed user ends in SPLASH.
     */
    @Override
    public void reset() {
        this.sharedPrefs.putValue(CONVERSION_TO_AIR_KEY_TEST_FLAG, Boolean.FALSE);
        updateFirstRunState();
    }

    public static final boolean isAirKeyTestEnabledIn(PreferenceStore4 sharedPrefs) {
        return COMPANION.readAirKeyTestFlag(sharedPrefs);
    }

    public static final class Companion {
        // synthetic constructor taking the default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads only the stored flag, without the AppConfig check that isAirKeyTestEnabled also
         * applies.
         */
        public final boolean readAirKeyTestFlag(PreferenceStore4 sharedPrefSynchronizedWrapper) {
            Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
            return sharedPrefSynchronizedWrapper.getDefaultPreferences().getBoolean(StartupRouter.CONVERSION_TO_AIR_KEY_TEST_FLAG, true);
        }

        public Companion() {
        }
    }
}
