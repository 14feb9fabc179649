package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortFlowChecks {

    // Rethrows the exception unless it was raised for the given owner
    public static final void checkOwner(AbortFlowException e, Object owner) {
        // The owner is compared by reference, so an equal but distinct owner still rethrows.
        if (e.owner != owner) {
            throw e;
        }
    }
}
