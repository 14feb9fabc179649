/*
 * Bridges an OutcomeReceiver callback into a suspended continuation. The inherited boolean starts
 * false. Whichever of onResult or onError first flips it to true resumes the continuation with a
 * boxed value or a failure.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver {
    public final SuspendedContinuation<R> continuation;

    public ContinuationOutcomeReceiver(SuspendedContinuation<? super R> continuation) {
        super(false);
        this.continuation = (SuspendedContinuation<R>) continuation;
    }

    public void onError(E error) {
        // compareAndSet ignores later calls, so the continuation resumes at most once.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result5.box(ResultFailures.createFailure(error)));
        }
    }

    public void onResult(R value) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result5.box(value));
        }
    }

    @Override
    public String toString() {
        // Shows whether an outcome has already been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
