/*
 * Live value wrapper in which each observer receives a value only once per setValue. The observe
 * method wraps every observer in a SingleEventObserver kept in a set. The setValue method marks
 * every wrapper pending before publishing, and a wrapper forwards a change only while its flag is
 * set, clearing it atomically.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each observer sees a value only on the setValue that flagged it; any later onChanged without a
 * new setValue is dropped.
 */
public final class SingleLiveEvent<T> extends MutableValue<T> {
    /**
     * This is a copy-on-write set, so setValue can iterate it while observers are being added or
     * removed.
     */
    public final CopyOnWriteArraySet<SingleEventObserver<T>> observers = new CopyOnWriteArraySet<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        SingleEventObserver<T> singleEventObserver = new SingleEventObserver<>(observer);
        observers.add(singleEventObserver);
        super.observe(owner, singleEventObserver);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        observers.remove((SingleEventObserver) observer);
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        observers.clear();
        super.removeObservers(owner);
    }

    @Override
    public void setValue(T value) {
        // Flags are set before super.setValue so that the dispatch it triggers finds them pending.
        // Any later redelivery of the same value finds the flag already cleared and is dropped.
        for (SingleEventObserver<T> observer : observers) {
            observer.markPending();
        }
        super.setValue(value);
    }

    public static final class SingleEventObserver<T> implements Observer<T> {
        public final Observer<? super T> observer;
        public final AtomicBoolean pending;

        public SingleEventObserver(Observer<? super T> observer) {
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
        }

        @Override
        public void onChanged(T t) {
            // Delivers only the first value after each markPending()
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        }

        public final void markPending() {
            this.pending.set(true);
        }
    }
}
