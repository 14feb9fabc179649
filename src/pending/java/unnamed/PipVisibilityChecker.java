/*
 * Decides whether picture-in-picture can be shown and reports the answer through a callback.
 * observeCanShow subscribes to the radio 2DIN state. Each value it delivers runs
 * notifyPipAvailability, which queries every dependency in Config, ANDs twelve conditions and
 * passes the result to onCanShow. Config is an immutable value bundle of the dependencies with
 * field-wise equals, hashCode and toString. No result is cached between evaluations.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks if PIP can be shown
 */
public final class PipVisibilityChecker {
    public final Config config;

    public PipVisibilityChecker(Config config) {
        // A null config throws here, so later calls never see a missing Config.
        Intrinsics.checkNotNull(config, "config");
        this.config = config;
    }

    /**
     * Other sources, such as GPS or split screen, are read only when the radio state delivers a
     * value. A change in them alone does not trigger a new evaluation.
     */
    public final void observeCanShow(Function1<? super Boolean, Unit> onCanShow) {
        Intrinsics.checkNotNull(onCanShow, "onCanShow");
        config.getRadio2Din().observeRadio2Din(canShowRadio2Din -> {
            notifyPipAvailability(config, onCanShow, canShowRadio2Din);
            // The lambda returns Unit to satisfy Kotlin's Function1 signature.
            return Unit.INSTANCE;
        });
    }

    /**
     * Data class containing all the dependencies that PipVisibilityChecker uses
     */
    public static final class Config {
        /**
         * mapNavigationMode has no getter and is not read by notifyPipAvailability, yet it still
         * takes part in equals, hashCode and toString.
         */
        public final Toggleable pipSystemFeature;
        public final PermissionManager permissionsManager;
        public final GpsStateChecker2 gpsDevice;
        public final LoadingVisibilityStore mapNavigationMode;
        public final ApplicationNavigationRepository applicationNavigationRepository;
        public final PipRepository pipRepository;
        public final AndroidAutoService autoMapaCarAppRepository;
        public final AutoMapaWrapper automapa;
        public final SplitScreenRepository splitScreenRepository;
        public final Radio2DinState radio2Din;
        public final NavigationInfoRepository navigationInfoRepository;
        public final FlutterRouteNameRepository flutterRouteNameRepository;

        public Config(Toggleable pipSystemFeature,
                      PermissionManager permissionsManager,
                      GpsStateChecker2 gpsDevice,
                      LoadingVisibilityStore mapNavigationMode,
                      ApplicationNavigationRepository applicationNavigationRepository,
                      PipRepository pipRepository,
                      AndroidAutoService autoMapaCarAppRepository,
                      AutoMapaWrapper automapa,
                      SplitScreenRepository splitScreenRepository,
                      Radio2DinState radio2Din,
                      NavigationInfoRepository navigationInfoRepository,
                      FlutterRouteNameRepository flutterRouteNameRepository) {
            // All twelve checks run before any field is assigned, so a null in any argument throws
            // before the Config is built.
            Intrinsics.checkNotNull(pipSystemFeature, "pipSystemFeature");
            Intrinsics.checkNotNull(permissionsManager, "permissionsManager");
            Intrinsics.checkNotNull(gpsDevice, "gpsDevice");
            Intrinsics.checkNotNull(mapNavigationMode, "mapNavigationMode");
            Intrinsics.checkNotNull(applicationNavigationRepository, "applicationNavigationRepository");
            Intrinsics.checkNotNull(pipRepository, "pipRepository");
            Intrinsics.checkNotNull(autoMapaCarAppRepository, "autoMapaCarAppRepository");
            Intrinsics.checkNotNull(automapa, "automapa");
            Intrinsics.checkNotNull(splitScreenRepository, "splitScreenRepository");
            Intrinsics.checkNotNull(radio2Din, "radio2Din");
            Intrinsics.checkNotNull(navigationInfoRepository, "navigationInfoRepository");
            Intrinsics.checkNotNull(flutterRouteNameRepository, "flutterRouteNameRepository");

            this.pipSystemFeature = pipSystemFeature;
            this.permissionsManager = permissionsManager;
            this.gpsDevice = gpsDevice;
            this.mapNavigationMode = mapNavigationMode;
            this.applicationNavigationRepository = applicationNavigationRepository;
            this.pipRepository = pipRepository;
            this.autoMapaCarAppRepository = autoMapaCarAppRepository;
            this.automapa = automapa;
            this.splitScreenRepository = splitScreenRepository;
            this.radio2Din = radio2Din;
            this.navigationInfoRepository = navigationInfoRepository;
            this.flutterRouteNameRepository = flutterRouteNameRepository;
        }

        public final Toggleable getPipSystemFeature() {
            return this.pipSystemFeature;
        }

        public final PermissionManager getPermissionsManager() {
            return this.permissionsManager;
        }

        public final GpsStateChecker2 getGpsDevice() {
            return this.gpsDevice;
        }

        public final ApplicationNavigationRepository getApplicationNavigationRepository() {
            return this.applicationNavigationRepository;
        }

        public final PipRepository getPipRepository() {
            return this.pipRepository;
        }

        public final AndroidAutoService getAutoMapaCarAppRepository() {
            return this.autoMapaCarAppRepository;
        }

        public final AutoMapaWrapper getAutomapa() {
            return this.automapa;
        }

        public final SplitScreenRepository getSplitScreenRepository() {
            return this.splitScreenRepository;
        }

        public final Radio2DinState getRadio2Din() {
            return this.radio2Din;
        }

        public final NavigationInfoRepository getNavigationInfoRepository() {
            return this.navigationInfoRepository;
        }

        public final FlutterRouteNameRepository getFlutterRouteNameRepository() {
            return this.flutterRouteNameRepository;
        }

        @Override
        public String toString() {
            return "Config(pipSystemFeature=" + pipSystemFeature + ", permissionsManager=" + permissionsManager + ", gpsDevice=" + gpsDevice + ", mapNavigationMode=" + mapNavigationMode + ", applicationNavigationRepository=" + applicationNavigationRepository + ", pipRepository=" + pipRepository + ", autoMapaCarAppRepository=" + autoMapaCarAppRepository + ", automapa=" + automapa + ", splitScreenRepository=" + splitScreenRepository + ", radio2Din=" + radio2Din + ", navigationInfoRepository=" + navigationInfoRepository + ", flutterRouteNameRepository=" + flutterRouteNameRepository + ')';
        }

        @Override
        public int hashCode() {
            // The twelve field hashes are folded with multiplier 31 in declaration order. Calling
            // hashCode directly on each field relies on the constructor having rejected nulls.
            int result = pipSystemFeature.hashCode();
            result = result * 31 + permissionsManager.hashCode();
            result = result * 31 + gpsDevice.hashCode();
            result = result * 31 + mapNavigationMode.hashCode();
            result = result * 31 + applicationNavigationRepository.hashCode();
            result = result * 31 + pipRepository.hashCode();
            result = result * 31 + autoMapaCarAppRepository.hashCode();
            result = result * 31 + automapa.hashCode();
            result = result * 31 + splitScreenRepository.hashCode();
            result = result * 31 + radio2Din.hashCode();
            result = result * 31 + navigationInfoRepository.hashCode();
            result = result * 31 + flutterRouteNameRepository.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // After the identity and type checks, fields are compared in declaration order with
            // each dependency's equals, and the first mismatch returns false.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Config)) {
                return false;
            }

            Config otherConfig = (Config) other;
            if (!Intrinsics.areEqual(pipSystemFeature, otherConfig.pipSystemFeature)) {
                return false;
            }
            if (!Intrinsics.areEqual(permissionsManager, otherConfig.permissionsManager)) {
                return false;
            }
            if (!Intrinsics.areEqual(gpsDevice, otherConfig.gpsDevice)) {
                return false;
            }
            if (!Intrinsics.areEqual(mapNavigationMode, otherConfig.mapNavigationMode)) {
                return false;
            }
            if (!Intrinsics.areEqual(applicationNavigationRepository, otherConfig.applicationNavigationRepository)) {
                return false;
            }
            if (!Intrinsics.areEqual(pipRepository, otherConfig.pipRepository)) {
                return false;
            }
            if (!Intrinsics.areEqual(autoMapaCarAppRepository, otherConfig.autoMapaCarAppRepository)) {
                return false;
            }
            if (!Intrinsics.areEqual(automapa, otherConfig.automapa)) {
                return false;
            }
            if (!Intrinsics.areEqual(splitScreenRepository, otherConfig.splitScreenRepository)) {
                return false;
            }
            if (!Intrinsics.areEqual(radio2Din, otherConfig.radio2Din)) {
                return false;
            }
            if (!Intrinsics.areEqual(navigationInfoRepository, otherConfig.navigationInfoRepository)) {
                return false;
            }
            return Intrinsics.areEqual(flutterRouteNameRepository, otherConfig.flutterRouteNameRepository);
        }
    }

    public static final Unit notifyPipAvailability(Config config,
                                                   Function1<? super Boolean, Unit> onCanShow,
                                                   boolean isRadio2DinEnabled) {
        // Every condition is read eagerly before they are combined, so each dependency is queried
        // on every call, even when an earlier condition is already false.
        boolean isEnabled = config.getPipSystemFeature().isEnabled();
        // The fine-location permission is checked against the application context from AppBase.
        boolean hasLocationPermission = config.getPermissionsManager().hasFineLocationPermission(AppBase.getAppCtx());
        // Either GPS being turned on or automapa reporting a fix is enough.
        boolean canShowLocation = (config.getGpsDevice().isGpsTurnedOn() || config.getAutomapa().isFixed());
        NavigationInfo navigationInfo = config.getNavigationInfoRepository().getInfo();
        // A null NavigationInfo counts as no route, which alone makes the result false.
        boolean isRouteExists = navigationInfo != null ? navigationInfo.routeExists() : false;
        boolean canPipForStateChanges = config.getAutomapa().isRouteCalculated();

        boolean notInNavigation = !config.getApplicationNavigationRepository().isInNavigation();
        // Only the DISABLED state counts as PIP not showing; any other state blocks PIP.
        boolean isPipNotVisible = config.getPipRepository().getPipMode() == PipRepository.PipState.DISABLED;
        boolean isNotInAndroid = !config.getAutoMapaCarAppRepository().isAndroidAutoActive();
        boolean isNotRerouting = !config.getAutomapa().isRouteCalculateInProgress();

        boolean isNotInSplit = !config.getSplitScreenRepository().isSplitScreenActive();

        boolean mapDataReady = config.getFlutterRouteNameRepository().isRouteNameKnown();
        // refresh runs after isRouteNameKnown has been read, so anything it changes is seen only
        // by the next evaluation.
        config.getFlutterRouteNameRepository().refresh();

        // Example: with all eleven other conditions true, an enabled radio 2DIN gives false, and a
        // disabled one gives true.
        boolean canShowPip = isEnabled &&
                isRouteExists &&
                hasLocationPermission &&
                canShowLocation &&
                canPipForStateChanges &&
                notInNavigation &&
                isPipNotVisible &&
                isNotInAndroid &&
                isNotRerouting &&
                isNotInSplit &&
                !isRadio2DinEnabled &&
                mapDataReady;

        // The callback receives false as well as true on every evaluation, so it can get the same
        // value repeatedly.
        onCanShow.invoke(canShowPip);
        // The Unit return serves Kotlin callers; observeCanShow discards it.
        return Unit.INSTANCE;
    }
}
