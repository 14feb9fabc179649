package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears state held by the repository.
 *
 * @property repository The repository to clear.
 * @see CameraStateHolder
 */
public final class RepositoryClearer {
    public final CameraStateHolder repository;

    public RepositoryClearer(CameraStateHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Delegates to the repository's updateSecondState.
     */
    public final void clearRepository() {
        // Clearing only calls updateSecondState. What that resets is decided by CameraStateHolder.
        repository.updateSecondState();
    }
}
