/*
 * Builds a point-options-bar state in SEARCH_RECNENT_LOCATIONS mode from a named point and passes
 * it to the held FocusedIconState through updateSpecs. Null arguments are rejected by
 * Intrinsics.checkNotNull.
 */
package unnamed;

import pl.galnovex.common.jni.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsBarPresenter2 {
    public FocusedIconState pointOptionsBarRepository;

    public PointOptionsBarPresenter2(FocusedIconState focusedIconState) {
        Intrinsics.checkNotNull(focusedIconState, "pointOptionsBarRepository");
        this.pointOptionsBarRepository = focusedIconState;
    }

    public final void saveRecentPoint(String str, GeoPoint geoPoint) {
        Intrinsics.checkNotNull(str, "pointName");
        Intrinsics.checkNotNull(geoPoint, "geoPoint");
        // The point name and point fill the fifth and sixth arguments.
        PointOptionsBarState bm = new PointOptionsBarState(true, PointOptionsBarState.Mode.SEARCH_RECNENT_LOCATIONS, null, null, str, geoPoint, null, false, 192, null);
        this.pointOptionsBarRepository.updateSpecs(bm);
    }
}
