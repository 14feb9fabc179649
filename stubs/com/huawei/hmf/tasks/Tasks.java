// Stand-in for com.huawei.hmf.tasks.Tasks (Huawei task API, not served): tasks already complete
// with a result or an exception, which is all the HMS stand-ins hand out.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        private Task<TResult> post(Runnable listenerCall) {
            new Handler(Looper.getMainLooper()).post(listenerCall);
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
            return exception == null ? post(() -> listener.onSuccess(result)) : this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return exception != null ? post(() -> listener.onFailure(exception)) : this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return post(() -> listener.onComplete(this));
        }
    }
}
