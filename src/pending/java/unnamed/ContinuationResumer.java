/*
 * Resumes a continuation with the outcome of the job this task is attached to when onError is
 * called, and never asks to be retried.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ContinuationResumer<T> extends JobAwareTask {

	public final CancellableResultContinuation<T> continuation;

	public ContinuationResumer(@NonNull final CancellableResultContinuation<? super T> continuation) {
		this.continuation = (CancellableResultContinuation<T>) continuation;
	}

	@Override
	public boolean shouldRetry() {
		return false;
	}

	@Override
	public void onError(Throwable th) {
		// The result comes from the job's state rather than from th: a CompletionWrapper resumes
		// with a failure carrying its exception, and any other state resumes with its unwrapped
		// value.
		final Object job = getJob().getState();
		if (job instanceof CompletionWrapper) {
			ResultContinuation continuation = this.continuation;
			Result5.Companion companion = Result5.Companion;
			continuation.resumeWith(Result5.box(ResultKt.failure(((CompletionWrapper) job).exception)));
			return;
		}
		ResultContinuation continuation2 = this.continuation;
		Result5.Companion companion2 = Result5.Companion;
		continuation2.resumeWith(Result5.box(ResultUnwrapper.unwrap(job)));
	}
}
