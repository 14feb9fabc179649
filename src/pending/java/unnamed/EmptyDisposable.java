/*
 * A placeholder disposable and always-empty queue for RxJava observers. error and complete pass
 * INSTANCE to onSubscribe before the terminal event, because observers expect onSubscribe first.
 * INSTANCE reports itself disposed while NEVER does not; dispose and clear do nothing.
 */
package unnamed;

import io.reactivex.Observer;

public enum EmptyDisposable implements PreferenceStore.QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    EmptyDisposable() {
    }

    public static void error(Throwable th, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(th);
    }

    public static void complete(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int requestFusion(int i) {
        // Keeps only bit 2 of the requested mode; for example, 3 gives 2 and 1 gives 0.
        return i & 2;
    }

    @Override
    public boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() throws Exception {
        // The queue is always empty, so poll returns null.
        return null;
    }
}
