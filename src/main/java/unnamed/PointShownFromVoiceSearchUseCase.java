package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a point found by voice search in the point options bar, in SEARCH_VOICE mode (its close
 * action hands the search back to the voice search), as FavoritesDialogLauncher does for favourites.
 */
public final class PointShownFromVoiceSearchUseCase {
    public FocusedIconState repository;

    public PointShownFromVoiceSearchUseCase(FocusedIconState pointOptionsBarRepository) {
        Intrinsics.checkNotNullParameter(pointOptionsBarRepository, "pointOptionsBarRepository");
        this.repository = pointOptionsBarRepository;
    }

    public final void execute(PointShownFromVoiceSearchUseCaseParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.repository.updateSpecs(new PointOptionsBarState(true, PointOptionsBarState.Mode.SEARCH_VOICE, params.getSearchCountryCode(), params.getSearchText(), params.getPointName(), params.getGeoPoint(), null, false));
    }
}
