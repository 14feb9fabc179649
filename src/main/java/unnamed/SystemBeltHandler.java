/*
 * Holds one non-null LoadCallbacks, and refreshSystemBelt does nothing but call cancel() on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SystemBeltHandler {
    public final LoadCallbacks repository;

    public SystemBeltHandler(LoadCallbacks systemBeltRepository) {
        Intrinsics.checkNotNull(systemBeltRepository, "systemBeltRepository");
        this.repository = systemBeltRepository;
    }

    public final void refreshSystemBelt() {
        repository.cancel();
    }
}
