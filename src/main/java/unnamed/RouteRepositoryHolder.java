/*
 * Holds one VisibilityState, rejected at construction if null and fixed for the holder's lifetime.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RouteRepositoryHolder {
    public final VisibilityState repository;

    public RouteRepositoryHolder(VisibilityState repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
