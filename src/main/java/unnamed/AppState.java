/*
 * Holds the application state in a singleton and publishes it through a BehaviorSubject that
 * starts at NONE, so each new subscriber at once receives the current state.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

/**************************************************************************************************
 * Application state publishing.
 **************************************************************************************************/

public class AppState {

    public enum State {
        NONE,
        ON,
        TRANSMISSION,
        ERROR,
    }

    public static AppState instance;

    /**
     * Created on first call; the class lock is taken only while instance is still null.
     */
    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public final BehaviorSubject<State> stateSubject;

    public void setState(State state) {
        // Emits only on a change, so setting the current state again notifies nobody.
        if (stateSubject.getValue() != state) {
            stateSubject.onNext(state);
        }
    }

    public AppState() {
        this.stateSubject = BehaviorSubject.create();
        stateSubject.onNext(State.NONE);
    }
}
