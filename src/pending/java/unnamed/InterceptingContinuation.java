/*
 * Continuation base that lazily wraps itself through its context's ContinuationInterceptor and
 * caches that wrapper. intercepted asks the interceptor once and reuses the result afterwards.
 * releaseIntercepted hands the wrapper back to the interceptor and then leaves the completed
 * marker in its place.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptingContinuation extends ContinuationImpl {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public InterceptingContinuation(Continuation<Object> continuation) {
        // The context is taken from the parent continuation; with a null parent it stays null, and
        // getContext then throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptingContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = getContext().get(ContinuationInterceptor.Key);
            // With no interceptor in the context, or when the interceptor returns null, the
            // continuation serves as its own wrapper.
            if (continuationInterceptor == null || (continuation = continuationInterceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when no wrapper was made or when the continuation was its own
        // wrapper.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // A non-null completed marker means a later intercepted call returns that marker instead
        // of building a new wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
