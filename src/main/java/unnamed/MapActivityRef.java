/*
 * Wraps one MapActivity in a final field so it can be passed around as a single value.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Container for MapActivity reference
 */
public final class MapActivityRef {

    public final MapActivity mapActivity;

    public MapActivityRef(MapActivity mapActivity) {
        // Throws on null, so the field is never null.
        Intrinsics.checkNotNullParameter(mapActivity, "mapActivity");
        this.mapActivity = mapActivity;
    }

}
