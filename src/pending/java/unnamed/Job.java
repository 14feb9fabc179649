/*
 * Describes a cancellable unit of work that is also a coroutine context element under the single
 * Key instance. It reports active, completed and cancelled status and exposes child jobs and its
 * cancellation cause. It can be started, joined through a continuation and cancelled, and it
 * accepts completion handlers through three invokeOnCompletion overloads. The nested JobDelegates
 * class forwards context operations to CoroutineContext.Element.DefaultImpls and routes the
 * default-argument cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.DisposableHandle;

/**
 * A cancellable background job that is also an element of a {@link CoroutineContext}.
 */
public interface Job extends CoroutineContext.Element {

     /**
      * Lets code look up this job in a CoroutineContext by the Key singleton that every Job
      * shares.
      */
     Key Companion = Key.INSTANCE;

    /**
     * Bit value 1 in the mask means the caller omitted the cause, so cancel receives null. A
     * non-null last argument marks a super call, which this helper refuses with
     * UnsupportedOperationException.
     */
    static void cancel$default(Job job, CancellationException cancellationException, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
        }
        job.cancel((i & 1) != 0 ? null : cancellationException);
    }

    boolean getIsActive();

    boolean isCompleted();

    Sequence<Job> getChildren();

    CancellationException getCancellationException();

    final class JobDelegates {
        public static <R> R fold(Job job, R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> biCallback) {
            return CoroutineContext.Element.DefaultImpls.fold(job, obj, biCallback);
        }

        public static <E extends CoroutineContext.Element> E get(Job job, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(job, key);
        }

        public static CoroutineContext minusKey(Job job, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(job, key);
        }

        public static CoroutineContext plus(Job job, CoroutineContext coroutineContext) {
            return CoroutineContext.Element.DefaultImpls.plus(job, coroutineContext);
        }

        public static void cancel$default(Job job, CancellationException cancellationException, int i, Object obj) {
            Job.cancel$default(job, cancellationException, i, obj);
        }
    }

    final class Key implements CoroutineContext.Key<Job> {
        public static final Key INSTANCE = new Key();
    }

    DisposableHandle invokeOnCompletion(Transformer4<? super Throwable, Unit> handler);

    boolean isCancelled();

    boolean start();

    DisposableHandle invokeOnCompletion(boolean invokeImmediately, boolean onCancelling, Transformer4<? super Throwable, Unit> handler);

    Object join(Continuation<? super Unit> continuation);

    ParentErrorHandler invokeOnCompletion(EventHandler handler);

    void cancel(CancellationException cancellationException);
}
