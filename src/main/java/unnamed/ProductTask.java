/*
 * Declares the contract of a pending result that listeners and continuations attach to. Every add
 * and continue method returns a ProductTask, so calls can be chained. Each listener kind comes in
 * three overloads: plain, bound to an Activity, and run on an Executor. The final query methods
 * read the outcome.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous operation: a result, an exception or a cancellation, and the
 * listeners and continuations that wait for it. Variants without an executor run on the main
 * thread; variants with an activity drop their listener once that activity stops.
 */
public abstract class ProductTask<TResult> {

    /**
     * Cancellation listeners; the Activity overload ties the listener to that activity's lifetime.
     */
    public abstract ProductTask<TResult> addOnCanceledListener(Activity activity, CancellationListener listener);

    public abstract ProductTask<TResult> addOnCanceledListener(Executor executor, CancellationListener listener);

    public abstract ProductTask<TResult> addOnCanceledListener(CancellationListener listener);

    /**
     * Completion listeners, told the outcome whether it succeeded or not.
     */
    public abstract ProductTask<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract ProductTask<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract ProductTask<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /**
     * Failure listeners receive the error through ErrorListener.
     */
    public abstract ProductTask<TResult> addOnFailureListener(ErrorListener listener);

    public abstract ProductTask<TResult> addOnFailureListener(Activity activity, ErrorListener listener);

    public abstract ProductTask<TResult> addOnFailureListener(Executor executor, ErrorListener listener);

    /**
     * Success listeners receive the result through ResultCallback4.
     */
    public abstract ProductTask<TResult> addOnSuccessListener(ResultCallback4<TResult> listener);

    public abstract ProductTask<TResult> addOnSuccessListener(Activity activity, ResultCallback4<TResult> listener);

    public abstract ProductTask<TResult> addOnSuccessListener(Executor executor, ResultCallback4<TResult> listener);

    /**
     * The continuation returns a plain value, which becomes the result of the returned task.
     */
    public abstract <TContinuationResult> ProductTask<TContinuationResult> continueWith(TaskContinuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> ProductTask<TContinuationResult> continueWith(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation returns a ProductTask itself, for chaining another asynchronous step.
     */
    public abstract <TContinuationResult> ProductTask<TContinuationResult> continueWithTask(TaskContinuation<TResult, ProductTask<TContinuationResult>> continuation);

    public abstract <TContinuationResult> ProductTask<TContinuationResult> continueWithTask(Executor executor, TaskContinuation<TResult, ProductTask<TContinuationResult>> continuation);

    /**
     * A continuation given to onSuccessTask is a SuccessContinuation, which is applied to the
     * task's result.
     */
    public abstract <TContinuationResult> ProductTask<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> ProductTask<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);

    public abstract Exception getException();

    public abstract TResult getResult();

    /**
     * Declares that an exception of the given type E may be thrown, so callers can catch that type
     * specifically.
     */
    public abstract <E extends Throwable> TResult getResultThrowException(Class<E> exceptionType) throws E;

    public abstract boolean isCanceled();

    /**
     * isComplete covers every ending, while isSuccessful narrows it to the result case.
     */
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
