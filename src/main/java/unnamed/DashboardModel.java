/*
 * Immutable value holder that bundles twelve dashboard dependencies, from repositories and use
 * cases to default shared preferences and schedulers, so they travel as one object. The
 * constructor rejects any null argument before it stores each one in a public final field. equals,
 * hashCode and toString all walk the same twelve fields in declaration order, which gives
 * data-class value semantics. Every field except routePreviewSwitchUseCase also has a getter; that
 * one is read through its field.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import android.content.SharedPreferences;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardModel {
    /**
     * The fields are public and final, so callers can read them directly but can never reassign
     * them after construction.
     */
    public final PrivacyStore repository;
    public final VisibilityState onlineMapDataRepository;
    public final PipRepository pipRepository;
    public final AndroidAutoService carAppRepository;
    public final RouteVisibilityController screenTappedUseCase;
    public final SpeedLimitAnalyzerUseCase speedLimitAnalyzerUseCase;
    public final RouteOptionsHolder routeTypeRepository;
    public final SettingsProvider2 unitsProvider;
    public final RouteVisibilityController2 routePreviewSwitchUseCase;
    public final MapaWrapperHolder2 onPlayNavigationMessageUseCase;
    public final SharedPreferences defaultSharedPreferences;
    public final ProviderRegistry schedulers;

    /**
     * The arguments are checked in parameter order, and the first null one throws at once with its
     * name before any field is set. Because every field is therefore non-null, hashCode can call
     * each field's hashCode directly.
     */
    public DashboardModel(PrivacyStore repository, VisibilityState onlineMapDataRepository, PipRepository pipRepository, AndroidAutoService carAppRepository, RouteVisibilityController screenTappedUseCase, SpeedLimitAnalyzerUseCase speedLimitAnalyzerUseCase, RouteOptionsHolder routeTypeRepository, SettingsProvider2 unitsProvider, RouteVisibilityController2 routePreviewSwitchUseCase, MapaWrapperHolder2 onPlayNavigationMessageUseCase, SharedPreferences defaultSharedPreferences, ProviderRegistry schedulers) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(onlineMapDataRepository, "onlineMapDataRepository");
        Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
        Intrinsics.checkNotNullParameter(carAppRepository, "carAppRepository");
        Intrinsics.checkNotNullParameter(screenTappedUseCase, "screenTappedUseCase");
        Intrinsics.checkNotNullParameter(speedLimitAnalyzerUseCase, "speedLimitAnalyzerUseCase");
        Intrinsics.checkNotNullParameter(routeTypeRepository, "routeTypeRepository");
        Intrinsics.checkNotNullParameter(unitsProvider, "unitsProvider");
        Intrinsics.checkNotNullParameter(routePreviewSwitchUseCase, "routePreviewSwitchUseCase");
        Intrinsics.checkNotNullParameter(onPlayNavigationMessageUseCase, "onPlayNavigationMessageUseCase");
        Intrinsics.checkNotNullParameter(defaultSharedPreferences, "defaultSharedPreferences");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // These are plain reference assignments, so the model shares the given dependency
        // instances and does not copy them.
        this.repository = repository;
        this.onlineMapDataRepository = onlineMapDataRepository;
        this.pipRepository = pipRepository;
        this.carAppRepository = carAppRepository;
        this.screenTappedUseCase = screenTappedUseCase;
        this.speedLimitAnalyzerUseCase = speedLimitAnalyzerUseCase;
        this.routeTypeRepository = routeTypeRepository;
        this.unitsProvider = unitsProvider;
        this.routePreviewSwitchUseCase = routePreviewSwitchUseCase;
        this.onPlayNavigationMessageUseCase = onPlayNavigationMessageUseCase;
        this.defaultSharedPreferences = defaultSharedPreferences;
        this.schedulers = schedulers;
    }

    /**
     * The accessors return the stored references, so callers work with the same instances the
     * model was built from.
     */
    public final AndroidAutoService getCarAppRepository() {
        return this.carAppRepository;
    }

    public final SharedPreferences getDefaultSharedPreferences() {
        return this.defaultSharedPreferences;
    }

    public final MapaWrapperHolder2 getOnPlayNavigationMessageUseCase() {
        return this.onPlayNavigationMessageUseCase;
    }

    public final VisibilityState getOnlineMapDataRepository() {
        return this.onlineMapDataRepository;
    }

    public final PipRepository getPipRepository() {
        return this.pipRepository;
    }

    public final PrivacyStore getRepository() {
        return this.repository;
    }

    public final RouteOptionsHolder getRouteTypeRepository() {
        return this.routeTypeRepository;
    }

    public final ProviderRegistry getSchedulers() {
        return this.schedulers;
    }

    public final RouteVisibilityController getScreenTappedUseCase() {
        return this.screenTappedUseCase;
    }

    public final SpeedLimitAnalyzerUseCase getSpeedLimitAnalyzerUseCase() {
        return this.speedLimitAnalyzerUseCase;
    }

    public final SettingsProvider2 getUnitsProvider() {
        return this.unitsProvider;
    }

    /**
     * Equality is handed to each dependency's own equals through Intrinsics.areEqual, which also
     * copes with nulls. If those types keep identity equality, two models are equal only when they
     * hold the very same instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof accepts only DashboardModel itself and rejects null,
        // and the cast below cannot fail.
        if (!(o instanceof DashboardModel)) {
            return false;
        }
        DashboardModel other = (DashboardModel) o;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // looking at the later fields.
        if (!Intrinsics.areEqual(this.repository, other.repository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineMapDataRepository, other.onlineMapDataRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pipRepository, other.pipRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carAppRepository, other.carAppRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenTappedUseCase, other.screenTappedUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedLimitAnalyzerUseCase, other.speedLimitAnalyzerUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeTypeRepository, other.routeTypeRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitsProvider, other.unitsProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routePreviewSwitchUseCase, other.routePreviewSwitchUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPlayNavigationMessageUseCase, other.onPlayNavigationMessageUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultSharedPreferences, other.defaultSharedPreferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schedulers, other.schedulers)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twelve field hashes in the same order as equals, as h = h * 31 + next, and lets
     * int overflow wrap. With the first three hashes 1, 2 and 3, the running value is (1 * 31 + 2)
     * * 31 + 3 = 1026.
     */
    public int hashCode() {
        return ((((((((((this.repository.hashCode() * 31 + this.onlineMapDataRepository.hashCode()) * 31
                + this.pipRepository.hashCode()) * 31 + this.carAppRepository.hashCode()) * 31
                + this.screenTappedUseCase.hashCode()) * 31 + this.speedLimitAnalyzerUseCase.hashCode()) * 31
                + this.routeTypeRepository.hashCode()) * 31 + this.unitsProvider.hashCode()) * 31
                + this.routePreviewSwitchUseCase.hashCode()) * 31 + this.onPlayNavigationMessageUseCase.hashCode()) * 31
                + this.defaultSharedPreferences.hashCode()) * 31 + this.schedulers.hashCode();
    }

    /**
     * Renders DashboardModel(field=value, ...) in declaration order using each dependency's own
     * toString, so the text is only as readable as those implementations.
     */
    public String toString() {
        return "DashboardModel(repository=" + this.repository + ", onlineMapDataRepository=" + this.onlineMapDataRepository + ", pipRepository=" + this.pipRepository + ", carAppRepository=" + this.carAppRepository + ", screenTappedUseCase=" + this.screenTappedUseCase + ", speedLimitAnalyzerUseCase=" + this.speedLimitAnalyzerUseCase + ", routeTypeRepository=" + this.routeTypeRepository + ", unitsProvider=" + this.unitsProvider + ", routePreviewSwitchUseCase=" + this.routePreviewSwitchUseCase + ", onPlayNavigationMessageUseCase=" + this.onPlayNavigationMessageUseCase + ", defaultSharedPreferences=" + this.defaultSharedPreferences + ", schedulers=" + this.schedulers + ')';
    }
}
