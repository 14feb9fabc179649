/*
 * Keeps a non-null VisibilityState; the Kotlin null check throws if it is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final VisibilityState repository;

    public RepositoryHolder(VisibilityState repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
