/*
 * Forwards each refresh call to the LoadCallbacks passed in, which the constructor requires to be
 * non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SystemBeltRefresher {
    public final LoadCallbacks repository;

    public SystemBeltRefresher(LoadCallbacks systemBeltRepository) {
        Intrinsics.checkNotNullParameter(systemBeltRepository, "systemBeltRepository");
        this.repository = systemBeltRepository;
    }

    public final void refresh() {
        this.repository.refresh();
    }
}
