/*
 * Holds a FocusedIconState, rejecting null at construction. The field is not final and can be
 * reassigned later.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsHolder {
    public FocusedIconState repository;

    public PointOptionsHolder(FocusedIconState repository) {
        Intrinsics.checkNotNullParameter(repository, "pointOptionsBarRepository");
        this.repository = repository;
    }
}
