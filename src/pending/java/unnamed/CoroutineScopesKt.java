/*
 * Static helpers for coroutine scopes: cancelling a scope through its Job, testing whether it is
 * active, and building scopes. cancel$default and cancelWithMessage both lead into cancel, which
 * needs a Job in the scope's context. The CoroutineScope factory adds a Job when the given context
 * has none. MainScope pairs a supervisor job with the main dispatcher.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopesKt 
{
    public static void cancel$default(CoroutineScope scope, CancellationException cause, int mask, Object object) {
        // Bit 0 of mask marks cause as left out, so null replaces whatever was passed. The last
        // parameter is not read.
        if ((mask & 0x1) != 0) {
            cause = null;
        }
        cancel(scope, cause);
    }

    public static final void cancel(CoroutineScope scope, CancellationException cause) {
        final Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        // A scope with no Job cannot be cancelled, so this throws IllegalStateException naming the
        // scope.
        throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
    }

    public static final void cancelWithMessage(CoroutineScope scope, String message, Throwable cause) {
        cancel(scope, CancellationExceptions.createCancellation(message, cause));
    }

    public static final void ensureActive(CoroutineScope scope) {
        KtbFacade.release(scope.getCoroutineContext());
    }

    public static final boolean isActive(CoroutineScope scope) {
        final Job job = scope.getCoroutineContext().get(Job.Key);
        // A scope without a Job counts as active, so this returns true for it.
        return job == null || job.isActive();
    }

    public static final CoroutineScope CoroutineScope(final CoroutineContext context) {
        // A job is added when the context has none, so the scope can be cancelled
        final CoroutineContext guardrailedContext = (context.get(Job.Key) != null) ? context : context.plus(KtbFacade.loadConfig(null, 1, null));
        return new ContextScope(guardrailedContext);
    }

    public static final CoroutineScope MainScope() {
        return new ContextScope(CoroutineUtils.createSupervisorJob$default(null, 1, null).plus(MainDispatchers.getMain()));
    }

    public static final <R> Object coroutineScope(final Function2<? super CoroutineScope, ? super Continuation<? super R>, ?> block, final Continuation<? super R> completion) {
        final ScopeCoroutine scope = new ScopeCoroutine<>(completion.getContext(), completion);
        // The block starts on the current thread without dispatch. The debug probe is told only
        // when the result is the COROUTINE_SUSPENDED marker, and that marker is then returned to
        // the caller.
        final Object result = UndispatchedCoroutines.startUndispatchedOrThrow(scope, scope, block);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
