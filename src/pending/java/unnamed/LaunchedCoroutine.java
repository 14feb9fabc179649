/*
 * Deferred coroutine whose block is prepared in the constructor, with this object as both the
 * receiver scope and the completion. It only begins running when onStart passes that continuation
 * to CoroutineStarter.startCoroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchedCoroutine<T> extends DeferredCoroutine<T> {
    public final Continuation<Unit> continuation;

    public LaunchedCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        super(context, false);
        Continuation<Unit> continuation = CoroutineIntrinsics.createCoroutineUnintercepted(block, this, this);
        this.continuation = continuation;
    }

    @Override
    public void onStart() {
        CoroutineStarter.startCoroutine(this.continuation, this);
    }
}
