/*
 * A Continuation with an empty coroutine context whose resumeWith discards every result it is
 * given; INSTANCE is one shared object, so callers need not create their own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
