package unnamed;

import kotlin.Unit;

public final class EmptyFlowCollector<T> implements Emitter<T> {
    // Always fails with a NullPointerException.
    public final Object emit(Continuation<? super Unit> continuation) {
        throw null;
    }
}
