/*
 * Relays product id sets from listener callbacks into a BehaviorSubject, which replays the latest
 * set to each new subscriber of the returned observable.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ProductIdsSubject implements ProductIdsListener {
    /**
     * Starts with an empty set, so subscribers receive a value even before any callback arrives.
     */
    public final BehaviorSubject<Set<String>> productIdsSubject = BehaviorSubject.createDefault(Collections.emptySet());

    // ProductIdsListener
    @Override
    public void onProductIdsChanged(Set<String> bunchOfProductId) {
        Intrinsics.checkNotNullParameter(bunchOfProductId, "bunchOfProductId");
        // The new set replaces the cached latest value and is pushed to current subscribers.
        productIdsSubject.onNext(bunchOfProductId);
    }

    /**
     * Returns the subject itself, typed only as an Observable.
     */
    public final Observable<Set<String>> getProductIdsObservable() {
        return productIdsSubject;
    }
}
