/*
 * Declares a repository contract in Kotlin coroutine style. The count, version and transaction
 * calls take a Continuation and return Object, and observeChanges exposes a Flow of Unit.
 */
package unnamed;

import kotlin.Unit;

public interface CounterRepository {
    Flow<Unit> observeChanges();

    Object getCount(Continuation<? super Integer> continuation);

    Object getVersion(Continuation<? super Integer> continuation);

    <T> Object runInTransaction(Transformer4<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation);

    <T> Object runWhen(BiCallback<? super Boolean, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation);
}
