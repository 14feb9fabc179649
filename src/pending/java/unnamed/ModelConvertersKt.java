package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ModelConvertersKt {
    /**
     * Pairs the route's id with its current generation in a GenerationalId.
     */
    public static final GenerationalId getModel(RouteData routeData) {
        Intrinsics.checkNotNullParameter(routeData, "<this>");
        return new GenerationalId(routeData.id, routeData.getGeneration());
    }
}
