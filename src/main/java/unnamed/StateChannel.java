/*
 * Interface with start and stop calls and an Observable of enabled flags.
 */
package unnamed;

import io.reactivex.Observable;

public interface StateChannel {

    void start();

    Observable<Boolean> enabledState();

    void stop();

}
