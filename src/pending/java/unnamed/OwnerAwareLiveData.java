/*
 * LiveData variant that wraps each observer in a SingleEventObserver and keeps the wrappers
 * grouped by owner in ownerObservers. setValue flags every wrapper before the base class
 * dispatches. Each wrapper forwards a value only while flagged and clears the flag as it does. The
 * remove methods keep the owner map in step with the base class registrations, so every wrapper
 * that can still be flagged is a registered one.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers each value passed to setValue at most once to every wrapped observer.
 */
public final class OwnerAwareLiveData<T> extends ObservableLiveValue<T> {

    /**
     * Each owner maps to a concurrent set of wrappers, because setValue iterates these sets while
     * observe and the remove methods change them.
     */
    public final ConcurrentHashMap<ObserverOwner, Set<OwnerAwareLiveData.SingleEventObserver<T>>> ownerObservers = new ConcurrentHashMap<>();

    @Override
    public void observe(ObserverOwner lifecycleOwner, ValueObserver<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        Set<OwnerAwareLiveData.SingleEventObserver<T>> singleEventObservers;
        // Each call makes a new wrapper, so observing the same observer twice registers two
        // independent wrappers.
        OwnerAwareLiveData.SingleEventObserver<T> observer2 = new OwnerAwareLiveData.SingleEventObserver<>(observer);

        singleEventObservers = this.ownerObservers.get(lifecycleOwner);
        if (singleEventObservers != null) {
            singleEventObservers.add(observer2);
        } else {
            singleEventObservers = Collections.newSetFromMap(new ConcurrentHashMap<>());
            singleEventObservers.add(observer2);
            ownerObservers.put(lifecycleOwner, singleEventObservers);
        }

        // Only the wrapper is registered with the base class, never the caller's observer.
        super.observe(lifecycleOwner, observer2);
    }

    @Override
    public void removeObserver(ValueObserver<? super T> observer) {
        Set<OwnerAwareLiveData.SingleEventObserver<T>> observers;
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Scans every owner's set, because the map does not record which owner a wrapper belongs
        // to.
        Iterator<Map.Entry<ObserverOwner, Set<OwnerAwareLiveData.SingleEventObserver<T>>>> iterator = this.ownerObservers.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<ObserverOwner, Set<OwnerAwareLiveData.SingleEventObserver<T>>> entry = iterator.next();
            observers = entry.getValue();
            // The argument must be a SingleEventObserver wrapper, or the cast throws. Once an
            // owner's set is empty, the owner's entry is dropped so the map does not keep owners
            // without observers.
            if (observers.remove((OwnerAwareLiveData.SingleEventObserver) observer) && observers.isEmpty()) {
                ownerObservers.remove(entry.getKey());
            }
        }

        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(ObserverOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // Drops the owner's whole wrapper set before the base class unregisters them, so setValue
        // no longer flags them.
        this.ownerObservers.remove(lifecycleOwner);
        super.removeObservers(lifecycleOwner);
    }

    @Override
    public void setValue(T value) {
        Set<OwnerAwareLiveData.SingleEventObserver<T>> observers;
        Iterator<Map.Entry<ObserverOwner, Set<OwnerAwareLiveData.SingleEventObserver<T>>>> iterator = ownerObservers.entrySet().iterator();

        while(iterator.hasNext()) {
            observers = iterator.next().getValue();
            Iterator<SingleEventObserver<T>> observerSets = observers.iterator();

            // Every wrapper is flagged before super.setValue dispatches, so each one forwards this
            // value exactly once.
            while(observerSets.hasNext()) {
                ((OwnerAwareLiveData.SingleEventObserver)observerSets.next()).markPending();
            }
        }

        super.setValue(value);
    }

    /**
     * Wrapper whose pending flag gates delivery. A wrapper created after the last setValue starts
     * unflagged. When the base class replays the current value to it, for example when its owner
     * becomes active, the value is dropped.
     */
    public static final class SingleEventObserver<T> implements ValueObserver<T> {
        public final AtomicBoolean pending;
        public final ValueObserver<? super T> delegate;

        public SingleEventObserver(ValueObserver<? super T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.delegate = observer;
            this.pending = new AtomicBoolean(false);
        }

        @Override
        public void onChanged(T value) {
            // The CAS clears the flag as it forwards. A second delivery of the same value, such as
            // a redelivery on restart, finds false and is skipped.
            if (pending.compareAndSet(true, false)) {
                delegate.onChanged(value);
            }
        }

        public final void markPending() {
            pending.set(true);
        }
    }


}
