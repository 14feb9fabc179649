/*
 * Holds one MapActivity reference. The constructor rejects null through Kotlin's parameter check
 * before storing it.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MapActivityHolder {
    public final MapActivity mapActivity;

    public MapActivityHolder(MapActivity mapActivity) {
        Intrinsics.checkNotNullParameter(mapActivity, "mapActivity");
        this.mapActivity = mapActivity;
    }
}
