package unnamed;

import io.reactivex.Observable;

/**
 * The splash screen's state, shared by the phone splash and the car app: started while the app
 * loads, finished when the map may be shown.
 */
public interface SplashHelper {

    enum State {
        Disabled, Started, Finished
    }

    State getState();

    Observable<State> getStateObservable();

    void startSplashScreen();

    void stopSplashScreen();

    default boolean isActive() {
        return getState() == State.Started;
    }
}
