package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The drive-scale switch's current step (near, medium or far), as the engine's scale switch button
 * state gives it through ScaleSwitchController. The map's Flutter toolbar follows scaleObservable.
 */
public final class ScaleController {
    public static volatile ScaleController instance;
    public final BehaviorSubject<ScaleDistance> scaleSubject = BehaviorSubject.create();
    public final Observable<ScaleDistance> scaleObservable = scaleSubject.hide();

    public enum ScaleDistance {
        NEAR,
        MEDIUM,
        FAR
    }

    public static ScaleController getInstance() {
        if (instance == null) {
            synchronized (ScaleController.class) {
                if (instance == null) {
                    instance = new ScaleController();
                }
            }
        }
        return instance;
    }

    /**
     * A null step (a button index outside 0-2) leaves the current step unchanged.
     */
    public void applyScale(ScaleDistance distance) {
        if (distance != null) {
            scaleSubject.onNext(distance);
        }
    }
}
