/*
 * Applies visibility by passing the item and flag to MapItemCache.activateMap; a null item fails
 * Kotlin's parameter check.
 */
package unnamed;

import pl.galnovex.common.configuration.model.MapItem;
import kotlin.jvm.internal.Intrinsics;

public final class MapItemVisibilityHandler implements VisibilityApplier {
    @Override
    public void apply(MapItem mapItem, boolean state) {
        Intrinsics.checkNotNullParameter(mapItem, "mapItem");
        MapItemCache.activateMap(mapItem, state);
    }
}
