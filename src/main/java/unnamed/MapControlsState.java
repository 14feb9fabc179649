/*
 * Holds one immutable Config that bundles twelve collaborators for the map screen's controls. The
 * state is built once from a ready Config and never rebuilt. Neither class checks its arguments,
 * so any of the twelve can be null. The references are stored as given and exposed as public final
 * fields, so a holder reads each collaborator directly.
 */
package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import pl.galnovex.core.splitscreen.SplitScreenRepository;

/**
 * The state the map screen's controls are shown from, built from its Config (UncalledFeatureProviders).
 * No caller reads it yet, so it only holds its Config.
 */
public final class MapControlsState {
    /**
     * Fixed at construction; to swap a collaborator, build a new Config and a new state.
     */
    public final Config config;

    public MapControlsState(Config config) {
        this.config = config;
    }

    /**
     * The constructor takes the twelve collaborators in the same order as the fields are declared.
     * Several of them share no common type, so a swap of two arguments of the same type, such as
     * two repositories, would compile silently.
     */
    public static final class Config {
        public final Toggleable screenOrientationSource;
        public final PermissionManager permissionManager;
        public final GpsStateChecker walkingPositionChecker;
        public final LoadingVisibilityStore loadingVisibilityStore;
        public final ApplicationNavigationRepository navigationRepository;
        public final PipRepository pipRepository;
        public final AndroidAutoService carAppServiceBridge;
        public final AutoMapaWrapper autoMapaWrapper;
        public final SplitScreenRepository splitScreenRepository;
        public final Radio2DinState sessionStateHolder;
        public final NavigationStateStore menuBadgeState;
        public final FlutterRouteNameRepository mainActivityHolder;

        public Config(Toggleable screenOrientationSource, PermissionManager permissionManager,
                GpsStateChecker walkingPositionChecker, LoadingVisibilityStore loadingVisibilityStore,
                ApplicationNavigationRepository navigationRepository, PipRepository pipRepository,
                AndroidAutoService carAppServiceBridge, AutoMapaWrapper autoMapaWrapper,
                SplitScreenRepository splitScreenRepository, Radio2DinState sessionStateHolder,
                NavigationStateStore menuBadgeState, FlutterRouteNameRepository mainActivityHolder) {
            // Each assignment copies a reference one to one. There is no defaulting, so a field
            // stays null when its argument was null.
            this.screenOrientationSource = screenOrientationSource;
            this.permissionManager = permissionManager;
            this.walkingPositionChecker = walkingPositionChecker;
            this.loadingVisibilityStore = loadingVisibilityStore;
            this.navigationRepository = navigationRepository;
            this.pipRepository = pipRepository;
            this.carAppServiceBridge = carAppServiceBridge;
            this.autoMapaWrapper = autoMapaWrapper;
            this.splitScreenRepository = splitScreenRepository;
            this.sessionStateHolder = sessionStateHolder;
            this.menuBadgeState = menuBadgeState;
            this.mainActivityHolder = mainActivityHolder;
        }
    }
}
