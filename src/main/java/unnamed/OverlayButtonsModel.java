/*
 * Value holder for the ten collaborators that the overlay buttons work with, all required at
 * construction. Besides read access, it provides toString, hashCode and equals. Each of the three
 * covers all ten fields in declaration order, so two models are equal exactly when every pair of
 * matching components is equal by that component's own equals.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayButtonsModel {
    public final RouteVisibilityController screenTappedUseCase;
    public final NavigationPointRepository navigationPointRepository;
    public final LoadingVisibilityStore mapNavigationMode;
    public final ViewModeHolder mapViewMode;
    public final SpeedHolder mapRotation;
    public final AngleGate compassButtonVisibilityUseCase;
    public final ChangeMapViewModeUseCase changeMapViewModeUseCase;
    public final CameraStateHolder mapShowElementsRepository;
    public final DetourDismisser toggleDetourUseCase;
    public final PipRepository pipRepository;

    /**
     * Every argument is checked before any field is assigned, so a null throws a
     * NullPointerException naming the parameter and no model can hold a null component. hashCode
     * relies on this when it calls hashCode on each field without a null check.
     */
    public OverlayButtonsModel(RouteVisibilityController screenTappedUseCase, NavigationPointRepository navigationPointRepository, LoadingVisibilityStore mapNavigationMode, ViewModeHolder mapViewMode, SpeedHolder mapRotation, AngleGate compassButtonVisibilityUseCase, ChangeMapViewModeUseCase changeMapViewModeUseCase, CameraStateHolder mapShowElementsRepository, DetourDismisser toggleDetourUseCase, PipRepository pipRepository) {
        Intrinsics.checkNotNullParameter(screenTappedUseCase, "screenTappedUseCase");
        Intrinsics.checkNotNullParameter(navigationPointRepository, "navigationPointRepository");
        Intrinsics.checkNotNullParameter(mapNavigationMode, "mapNavigationMode");
        Intrinsics.checkNotNullParameter(mapViewMode, "mapViewMode");
        Intrinsics.checkNotNullParameter(mapRotation, "mapRotation");
        Intrinsics.checkNotNullParameter(compassButtonVisibilityUseCase, "compassButtonVisibilityUseCase");
        Intrinsics.checkNotNullParameter(changeMapViewModeUseCase, "changeMapViewModeUseCase");
        Intrinsics.checkNotNullParameter(mapShowElementsRepository, "mapShowElementsRepository");
        Intrinsics.checkNotNullParameter(toggleDetourUseCase, "toggleDetourUseCase");
        Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
        this.screenTappedUseCase = screenTappedUseCase;
        this.navigationPointRepository = navigationPointRepository;
        this.mapNavigationMode = mapNavigationMode;
        this.mapViewMode = mapViewMode;
        this.mapRotation = mapRotation;
        this.compassButtonVisibilityUseCase = compassButtonVisibilityUseCase;
        this.changeMapViewModeUseCase = changeMapViewModeUseCase;
        this.mapShowElementsRepository = mapShowElementsRepository;
        this.toggleDetourUseCase = toggleDetourUseCase;
        this.pipRepository = pipRepository;
    }


    public final NavigationPointRepository getNavigationPointRepository() {
        return this.navigationPointRepository;
    }


    public final SpeedHolder getMapRotation() {
        return this.mapRotation;
    }

    public final ChangeMapViewModeUseCase getChangeMapViewModeUseCase() {
        return this.changeMapViewModeUseCase;
    }


    public final AngleGate getCompassButtonVisibilityUseCase() {
        return this.compassButtonVisibilityUseCase;
    }


    public final CameraStateHolder getMapShowElementsRepository() {
        return this.mapShowElementsRepository;
    }


    public final LoadingVisibilityStore getMapNavigationMode() {
        return this.mapNavigationMode;
    }


    public final PipRepository getPipRepository() {
        return this.pipRepository;
    }




    public final RouteVisibilityController getScreenTappedUseCase() {
        return this.screenTappedUseCase;
    }



    public final DetourDismisser getToggleDetourUseCase() {
        return this.toggleDetourUseCase;
    }


    @Override
    public String toString() {
        // The output looks like OverlayButtonsModel(screenTappedUseCase=..., ...,
        // pipRepository=...), with each part taken from the component's own toString.
        return "OverlayButtonsModel(screenTappedUseCase=" + this.screenTappedUseCase + ", navigationPointRepository=" + this.navigationPointRepository + ", mapNavigationMode=" + this.mapNavigationMode + ", mapViewMode=" + this.mapViewMode + ", mapRotation=" + this.mapRotation + ", compassButtonVisibilityUseCase=" + this.compassButtonVisibilityUseCase + ", changeMapViewModeUseCase=" + this.changeMapViewModeUseCase + ", mapShowElementsRepository=" + this.mapShowElementsRepository + ", toggleDetourUseCase=" + this.toggleDetourUseCase + ", pipRepository=" + this.pipRepository + ')';
    }


    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31. With two fields a and b it would be a*31 + b; here
        // the ten hashes are folded the same way, so the first ends up multiplied by 31 to the
        // ninth power. Int overflow simply wraps, and the value stays consistent with equals
        // because both use the same fields.
        return (((((((((((((((((this.screenTappedUseCase.hashCode() * 31) + this.navigationPointRepository.hashCode()) * 31) + this.mapNavigationMode.hashCode()) * 31) + this.mapViewMode.hashCode()) * 31) + this.mapRotation.hashCode()) * 31) + this.compassButtonVisibilityUseCase.hashCode()) * 31) + this.changeMapViewModeUseCase.hashCode()) * 31) + this.mapShowElementsRepository.hashCode()) * 31) + this.toggleDetourUseCase.hashCode()) * 31) + this.pipRepository.hashCode();
    }


    @Override
    public boolean equals(Object other) {
        // Identity check that skips the ten field comparisons when both sides are the same object.
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof accepts only other OverlayButtonsModel instances and
        // rejects null.
        if (!(other instanceof OverlayButtonsModel)) {
            return false;
        }
        OverlayButtonsModel model = (OverlayButtonsModel) other;
        // areEqual is null-safe, although the constructor already rules out nulls. The && chain
        // stops at the first component that differs.
        return Intrinsics.areEqual(this.screenTappedUseCase, model.screenTappedUseCase) && Intrinsics.areEqual(this.navigationPointRepository, model.navigationPointRepository) && Intrinsics.areEqual(this.mapNavigationMode, model.mapNavigationMode) && Intrinsics.areEqual(this.mapViewMode, model.mapViewMode) && Intrinsics.areEqual(this.mapRotation, model.mapRotation) && Intrinsics.areEqual(this.compassButtonVisibilityUseCase, model.compassButtonVisibilityUseCase) && Intrinsics.areEqual(this.changeMapViewModeUseCase, model.changeMapViewModeUseCase) && Intrinsics.areEqual(this.mapShowElementsRepository, model.mapShowElementsRepository) && Intrinsics.areEqual(this.toggleDetourUseCase, model.toggleDetourUseCase) && Intrinsics.areEqual(this.pipRepository, model.pipRepository);
    }
}
