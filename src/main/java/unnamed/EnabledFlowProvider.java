/*
 * Supplies an RxJava Observable of Boolean values describing an enabled state.
 */
package unnamed;

import io.reactivex.Observable;

public interface EnabledFlowProvider {
   Observable<Boolean> getEnabledFlow();
}
