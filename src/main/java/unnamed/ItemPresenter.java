/*
 * Contract for a presenter of Detour lists: two Observable item streams, enabled and visible
 * streams, lifecycle calls, and a setter taking a ShowDetourUseCase.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public interface ItemPresenter {

    Observable<List<Detour>> getItems();

    void reset();

    Observable<Boolean> observeEnabled();

    boolean isReady();

    void start();

    void stop();

    void pause();

    Observable<Boolean> isVisible();

    void setMode(ShowDetourUseCase detourController);

    void release();

    void close();

    Observable<List<Detour>> observeItems();

    boolean hasItems();

}
