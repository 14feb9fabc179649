/*
 * Declares a single RxJava Observable of Boolean values for implementers to supply.
 */
package unnamed;

import io.reactivex.Observable;

public interface BooleanSource {
    Observable<Boolean> enabledFlow();
}
