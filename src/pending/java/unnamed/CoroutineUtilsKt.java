/*
 * Runs coroutine code while blocking the calling thread. runBlocking delegates to an
 * uninterruptible builder. runBlockingDefault uses EmptyCoroutineContext when the lowest bit of i
 * is set, emulating a default argument. runBlockingWithDispatcher builds a BlockingCoroutine bound
 * to the current thread and the given event loop, then waits for its result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtilsKt {

    public static final <T> T runBlocking(CoroutineContext coroutineContext, BiCallback<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> biCallback) throws InterruptedException {
        return (T) CoroutineBuildersKt.runBlockingUninterruptible(coroutineContext, biCallback);
    }

    public static Object runBlockingDefault(CoroutineContext coroutineContext, BiCallback biCallback, int i, Object obj) throws InterruptedException {

        return CoroutineBuildersKt.runBlocking(
                (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext,
                biCallback
        );
    }

    public static final <T> T runBlockingWithDispatcher(
            CoroutineContext coroutineContext,
            EventLoop eventLoop,
            BiCallback<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> biCallback
    ) throws InterruptedException {

        Thread currentThread = Thread.currentThread();

        BlockingCoroutine blockingCoroutine = new BlockingCoroutine(coroutineContext, currentThread, eventLoop);

        // The coroutine is passed as its own receiver. awaitResult then blocks this thread until
        // the callback completes and returns its value, cast to T.
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, biCallback);

        return (T) blockingCoroutine.awaitResult();

    }

}
