/*
 * Resumes a continuation while keeping a per-thread pair of context and the value from jjr.yio,
 * which is handed back to jjr.cOc on release. The constructor saves the pair, and sVd or UWs
 * release it. UWs then resumes SDb and decides in its finally block whether to restore the context
 * it captured.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;

public final class QCl<T> extends Tzu<T> {
    /**
     * Set on the first save and never cleared, so release and the stale check skip thread-local
     * reads until a save has happened.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<Pair<brg, Object>> threadLocalState = new ThreadLocal<>();

    @Override
    public void sVd() {
        releaseThreadLocal();
    }

    public QCl(brg coroutineContext, fyc<? super T> continuation) {
        // The context is extended with EmptyContext via dyl only when a Yrq lookup for it returns
        // null.
        super(coroutineContext.Yrq(EmptyContext.INSTANCE) == null ? coroutineContext.dyl(EmptyContext.INSTANCE) : coroutineContext, continuation);
        // Saving is skipped entirely when the continuation's context holds an fYk under WPu.jnn.
        if (continuation.getContext().Yrq(WPu.jnn) instanceof fYk) {
            return;
        }
        Object oldValue = jjr.yio(coroutineContext, null);
        jjr.cOc(coroutineContext, oldValue);
        saveThreadLocalState(coroutineContext, oldValue);
    }

    @Override
    public void UWs(Object state) {
        releaseThreadLocal();
        Object wrapResult = ResultUtils.wrapResult(state, SDb);
        fyc<T> continuation = SDb;
        brg context = continuation.getContext();
        QCl<?> coroutine = null;
        Object updateThreadContext = jjr.yio(context, null);
        if (updateThreadContext != jjr.gGv) {
            coroutine = ContextUtils.findCallerFrameWriter(continuation, context, updateThreadContext);
        }
        try {
            SDb.resumeWith(wrapResult);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Restore the context unless another undispatched resume still owns it
            if (coroutine == null || coroutine.isThreadLocalStale()) {
                jjr.cOc(context, updateThreadContext);
            }
        }
    }

    public final boolean isThreadLocalStale() {
        // Returns false only if a save happened and this thread's pair was already removed. The
        // entry is cleared either way, so a second call after a save returns false.
        boolean z = this.threadLocalIsSet && this.threadLocalState.get() == null;
        this.threadLocalState.remove();
        return !z;
    }

    public final void releaseThreadLocal() {
        if (this.threadLocalIsSet) {
            Pair<brg, Object> pair = this.threadLocalState.get();
            if (pair != null) {
                jjr.cOc(pair.getFirst(), pair.getSecond());
            }
            this.threadLocalState.remove();
        }
    }

    public final void saveThreadLocalState(brg coroutineContext, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocalState.set(PairFactoryKt.pairOf(coroutineContext, oldValue));
    }
}
