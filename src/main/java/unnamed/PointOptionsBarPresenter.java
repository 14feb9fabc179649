/*
 * Resets the point options bar by building a PointOptionsBarState in mode NONE and passing it to
 * updateSpecs on the FocusedIconState given at construction, which must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsBarPresenter {
    public FocusedIconState pointOptionsBarRepository;

    public PointOptionsBarPresenter(FocusedIconState pointOptionsBarRepository) {
        Intrinsics.checkNotNullParameter(pointOptionsBarRepository, "pointOptionsBarRepository");
        this.pointOptionsBarRepository = pointOptionsBarRepository;
    }

    public final void resetPointOptionsBar() {
        PointOptionsBarState state = new PointOptionsBarState(true, PointOptionsBarState.Mode.NONE, null, null, null, null, null, false, 240, null);
        this.pointOptionsBarRepository.updateSpecs(state);
    }
}
