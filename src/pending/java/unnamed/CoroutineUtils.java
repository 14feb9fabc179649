/*
 * Wraps a Deferred in a CompletableImpl, and runScoped starts a block in a ScopedCoroutine built
 * from the caller's continuation context, returning its result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtils {
    public static final Completable wrap(Deferred receiver) {
        return new CompletableImpl(receiver);
    }

    // Default-argument bridge: bit 0 of the mask replaces the receiver with null.
    public static Completable wrap$default(Deferred receiver, int mask, Object obj) {
        return wrap((mask & 1) != 0 ? null : receiver);
    }

    public static final <R> Object runScoped(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> receiver, Continuation<? super R> continuation) {
        ScopedCoroutine scopeCoroutine = new ScopedCoroutine<>(continuation.getContext(), continuation);
        Object startUndispatchedOrThrow = UndispatchedCoroutines.startUndispatchedOrThrow(scopeCoroutine, scopeCoroutine, receiver);
        // When the start reports suspension, verifyFrame runs on the continuation before the
        // marker is returned; a direct result skips it.
        if (startUndispatchedOrThrow == CoroutineSuspended.getCoroutineSuspended()) {
            ContinuationKt.verifyFrame(continuation);
        }
        return startUndispatchedOrThrow;
    }
}
