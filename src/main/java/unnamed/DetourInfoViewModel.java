/*
 * Shows one detour's name to the UI as LiveData and can hide that detour. The name is taken from
 * the Detour once, at construction. hideDetour applies a RouteDetourAction for the detour's id and
 * then reloads through HideDetourUseCase.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

public final class DetourInfoViewModel extends LiveDataUpdater {

    public final MutableValue<String> detourName;

    public final Detour detourModel;
    public final HideDetourUseCase hideDetourUseCase;
    public final AnalyticsWrapper analyticsWrapper;

    public DetourInfoViewModel(
            Detour detourModel,
            HideDetourUseCase hideDetourUseCase,
            AnalyticsWrapper analyticsWrapper,
            ProviderRegistry appSchedulers
    ) {
        super(appSchedulers);
        Intrinsics.checkNotNull(detourModel, "detourModel");
        Intrinsics.checkNotNull(hideDetourUseCase, "hideDetourUseCase");
        Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");

        this.detourModel = detourModel;
        this.hideDetourUseCase = hideDetourUseCase;
        this.analyticsWrapper = analyticsWrapper;

        // Holds the name read here; getDetourName hands out this same object typed as LiveData.
        this.detourName = new MutableValue<>(detourModel.getName());
    }

    public final LiveData<String> getDetourName() {
        return detourName;
    }

    public final void hideDetour() {
        RouteDetourAction detourAction = new RouteDetourAction(
                detourModel.getId(),
                analyticsWrapper);
        detourAction.applyDetour();

        // Reload runs only after applyDetour returns, and is skipped if it throws.
        hideDetourUseCase.reload();
    }

}
