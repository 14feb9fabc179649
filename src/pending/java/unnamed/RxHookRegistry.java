/*
 * Optional global hooks for an RxJava-based pipeline, applied at assembly, subscription, scheduler
 * creation and return, and Runnable scheduling. Each wrap or apply method reads its hook once and
 * returns its input unchanged when the hook is null; otherwise it runs the hook through
 * applyFunction or applyBiFunction. Those helpers catch any Throwable and throw what
 * ErrorAccumulator.rethrowUnchecked returns. Scheduler init methods call the Callable directly
 * when no hook is set and require a non-null scheduler either way. onUnhandledError sends errors
 * to onErrorHandler, or else to the current thread's uncaught exception handler.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.Observer;
import io.reactivex.Single;

import io.reactivex.Observable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

@SuppressWarnings({"rawtypes", "unchecked"})

public final class RxHookRegistry {
    // Every hook field is volatile, so a hook set on one thread is visible to others; a null field
    // means no hook.
    public static volatile ThrowingConsumer<? super Throwable> onErrorHandler;
    public static volatile ThrowingFunction<? super AbstractPipeline, ? extends AbstractPipeline> onSingleAssembly;
    public static volatile ThrowingFunction<? super Observable, ? extends Observable> onMaybeAssembly;
    public static volatile ThrowingBiFunction<? super Observable, ? super Observer, ? extends Observer> onMaybeSubscribe;
    public static volatile ThrowingFunction<? super ObservableSource, ? extends ObservableSource> onObservableAssembly;
    public static volatile ThrowingFunction<? super Single, ? extends Single> onFlowableAssembly;
    public static volatile ThrowingBiFunction<? super Single, ? super SingleObserverCallback, ? extends SingleObserverCallback> onFlowableSubscribe;
    public static volatile ThrowingBiFunction<? super ObservableSource, ? super ResultObserver, ? extends ResultObserver> onObservableSubscribe;
    public static volatile ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> onIoInit;
    public static volatile ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> onSingleInit;
    public static volatile ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> onComputationInit;
    public static volatile ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> onNewThreadInit;
    public static volatile ThrowingFunction<? super Scheduler, ? extends Scheduler> onSingleReturn;
    public static volatile ThrowingFunction<? super Scheduler, ? extends Scheduler> onComputationReturn;
    public static volatile ThrowingFunction<? super Runnable, ? extends Runnable> onScheduleRunnable;

    public static <T> Observer<? super T> wrapMaybeSubscriber(Observable<T> observable, Observer<? super T> handler) {
        // The volatile field is read once into a local, so a hook cleared by another thread cannot
        // become a null call between the check and the apply.
        ThrowingBiFunction<? super Observable, ? super Observer, ? extends Observer> f = RxHookRegistry.onMaybeSubscribe;
        if (f == null) {
            return handler;
        } else {
            // The hook's result is cast to the typed observer without checking; a null returned by
            // the hook is passed straight back to the caller.
            return (Observer<? super T>) applyBiFunction(f, observable, handler);
        }
    }

    // Shared invoker for two-argument hooks. Any Throwable, checked or not, is caught and handed
    // to ErrorAccumulator.rethrowUnchecked, and its result is thrown, so callers need no throws
    // clause.
    public static <T, U, R> R applyBiFunction(ThrowingBiFunction<T, U, R> f, T t, U u) {
        try {
            return f.apply(t, u);
        } catch (Throwable e) {
            throw ErrorAccumulator.rethrowUnchecked(e);
        }
    }

    // One-argument counterpart of applyBiFunction with the same catch-and-rethrow handling; the
    // hook's result, including null, is returned as is.
    public static <T, R> R applyFunction(ThrowingFunction<T, R> f, T o) {
        try {
            return f.apply(o);
        } catch (Throwable th) {
            throw ErrorAccumulator.rethrowUnchecked(th);
        }
    }

    // Applies onSingleAssembly to an AbstractPipeline when that hook is set.
    public static <T> AbstractPipeline<T> applySingleAssembly(AbstractPipeline<T> observable) {
        ThrowingFunction<? super AbstractPipeline, ? extends AbstractPipeline> f = onSingleAssembly;
        if (f != null) {
            return applyFunction(f, observable);
        } else {
            return observable;
        }
    }

    // The hook applied here is onFlowableAssembly, and it acts on Single sources.
    public static <T> Single<T> applyFlowableAssembly(Single<T> f) {
        ThrowingFunction<? super Single, ? extends Single> f2 = onFlowableAssembly;
        if (f2 != null) {
            return applyFunction(f2, f);
        } else {
            return f;
        }
    }

    // Passes the throwable to the current thread's uncaught exception handler instead of throwing
    // it. When no handler is set on the thread, Java returns the thread's group, which then
    // handles it.
    public static void reportUncaught(Throwable throwable) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

    // Decides which errors onUnhandledError passes on unwrapped. Matching uses instanceof, so
    // subclasses count too: a NumberFormatException is an IllegalArgumentException and returns
    // true.
    public static boolean isBugError(Throwable error) {
        if (error instanceof OnErrorNotImplementedException) {
            return true;
        } else if (error instanceof MissingBackpressureException) {
            return true;
        } else if (error instanceof IllegalStateException) {
            return true;
        } else if (error instanceof NullPointerException) {
            return true;
        } else if (error instanceof IllegalArgumentException) {
            return true;
        } else if (error instanceof CompositeException) {
            return true;
        }
        return false;
    }

    // Hook path for scheduler creation: the hook receives the Callable itself, and a null
    // scheduler it returns is rejected with the given message.
    public static Scheduler callWithHook(ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> f, Callable<Scheduler> s) {
        return Checks.requireNonNull(applyFunction(f, s), "Scheduler Callable result can't be null");
    }

    // No-hook path: the Callable is called directly, and its exceptions, including a failed null
    // check, are caught and rethrown unchecked.
    public static Scheduler callNonNull(Callable<Scheduler> s) {
        try {
            return Checks.requireNonNull(s.call(), "Scheduler Callable result can't be null");
        } catch (Throwable th) {
            throw ErrorAccumulator.rethrowUnchecked(th);
        }
    }

    // A null error is replaced by a NullPointerException, and any error outside isBugError's list
    // is wrapped in UndeliverableException. For example, an IOException reaches the handler as an
    // UndeliverableException whose cause is the IOException.
    public static void onUnhandledError(Throwable error) {
        ThrowingConsumer<? super Throwable> f = onErrorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!isBugError(error)) {
            error = new UndeliverableException(error);
        }
        // The early return happens only when the handler succeeds. If the handler throws, its
        // exception is printed and reported, and then control falls through so the original error
        // is printed and reported as well.
        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                reportUncaught(e);
            }
        }
        // With no handler set, the error is printed to standard error and sent to the thread's
        // uncaught exception handler.
        error.printStackTrace();
        reportUncaught(error);
    }

    // The Callable is null-checked before the hook is read, so a null Callable fails the same way
    // with or without onSingleInit. initNewThread, initComputation and initIo below follow the
    // same steps with their own hook fields.
    public static Scheduler initSingle(Callable<Scheduler> s) {
        Checks.requireNonNull(s, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> f = onSingleInit;
        if (f == null) {
            return callNonNull(s);
        }
        return callWithHook(f, s);
    }

    // Unlike the init path, a null returned by onSingleReturn is not checked here and goes back to
    // the caller.
    public static Scheduler applySingleReturn(Scheduler result) {
        ThrowingFunction<? super Scheduler, ? extends Scheduler> f = onSingleReturn;
        if (f == null) {
            return result;
        }
        return applyFunction(f, result);
    }

    public static Scheduler initNewThread(Callable<Scheduler> s) {
        Checks.requireNonNull(s, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> f = onNewThreadInit;
        if (f == null) {
            return callNonNull(s);
        }
        return callWithHook(f, s);
    }

    public static Scheduler initComputation(Callable<Scheduler> s) {
        Checks.requireNonNull(s, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> f = onComputationInit;
        if (f == null) {
            return callNonNull(s);
        }
        return callWithHook(f, s);
    }

    public static Scheduler initIo(Callable<Scheduler> s) {
        Checks.requireNonNull(s, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<Scheduler>, ? extends Scheduler> f = onIoInit;
        if (f == null) {
            return callNonNull(s);
        }
        return callWithHook(f, s);
    }


    // Same steps as applySingleReturn, reading onComputationReturn; a null from the hook is
    // likewise returned unchecked.
    public static Scheduler applyComputationReturn(Scheduler result) {
        ThrowingFunction<? super Scheduler, ? extends Scheduler> f = onComputationReturn;
        if (f == null) {
            return result;
        }
        return applyFunction(f, result);
    }

    // With no onFlowableSubscribe hook, the same observer instance comes back; otherwise whatever
    // the hook returns is used as the observer for this Single.
    public static <T> SingleObserverCallback<? super T> wrapFlowableSubscriber(Single<T> source, final SingleObserverCallback<? super T> observer) {
        ThrowingBiFunction<? super Single, ? super SingleObserverCallback, ? extends SingleObserverCallback> f = onFlowableSubscribe;
        if (f != null) {
            return applyBiFunction(f, source, observer);
        } else {
            return observer;
        }
    }

    // With no onObservableSubscribe hook, the observer is returned unchanged; otherwise the hook's
    // result, unchecked for null, replaces it.
    public static <T> ResultObserver<? super T> wrapObservableSubscriber(ObservableSource<T> source, ResultObserver<? super T> observer) {
        ThrowingBiFunction<? super ObservableSource, ? super ResultObserver, ? extends ResultObserver> f = onObservableSubscribe;
        if (f != null) {
            return applyBiFunction(f, source, observer);
        } else {
            return observer;
        }
    }

    // Applies onObservableAssembly to the source when that hook is set, otherwise returns the
    // source itself.
    public static <T> ObservableSource<T> applyObservableAssembly(ObservableSource<T> source) {
        ThrowingFunction<? super ObservableSource, ? extends ObservableSource> f = onObservableAssembly;
        if (f != null) {
            return applyFunction(f, source);
        } else {
            return source;
        }
    }

    // onMaybeAssembly is applied here to Observable sources.
    public static <T> Observable<T> applyMaybeAssembly(Observable<T> source) {
        ThrowingFunction<? super Observable, ? extends Observable> f = onMaybeAssembly;
        if (f != null) {
            return applyFunction(f, source);
        } else {
            return source;
        }
    }

    // A null Runnable is rejected even when no hook is set. Otherwise the hook's returned Runnable
    // replaces the original without a null check.
    public static Runnable decorateRunnable(Runnable run) {
        Checks.requireNonNull(run, "run is null");
        ThrowingFunction<? super Runnable, ? extends Runnable> f = onScheduleRunnable;
        if (f == null) {
            return run;
        }
        return applyFunction(f, run);
    }
}
