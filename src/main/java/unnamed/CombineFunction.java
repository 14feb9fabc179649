/*
 * Packs the four latest combineLatest values into a CarSearchViewModel.CombinedPlaceDescription,
 * casting them by position: specs, current location, GPS GeoPoint and detour flag. The type
 * parameters are unchecked, so sources passed in a different order fail at the casts.
 */
package unnamed;

import pl.galnovex.common.jni.GeoPoint;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function4;

public final class CombineFunction<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        // Unboxes the detour flag; the null check above guarantees it is not null.
        final boolean detourVisible = (Boolean) t4;
        final GeoPoint geo = (GeoPoint) t3;
        final CurrentLocation currentLocation = (CurrentLocation) t2;
        final PointOptionsBarState specs = (PointOptionsBarState) t1;
        return (R) new CarSearchViewModel.CombinedPlaceDescription(
                specs,
                currentLocation,
                geo,
                detourVisible
        );
    }
}
