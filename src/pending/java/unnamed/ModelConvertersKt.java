package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import kotlin.jvm.internal.Intrinsics;

public final class ModelConvertersKt {
    /**
     * Pairs the route's id with its current generation in a WorkGenerationalId.
     */
    public static final WorkGenerationalId getModel(RouteData routeData) {
        Intrinsics.checkNotNullParameter(routeData, "<this>");
        return new WorkGenerationalId(routeData.id, routeData.getGeneration());
    }
}
