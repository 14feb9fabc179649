/*
 * Holds the current map zoom scale as a process-wide BehaviorSubject that replays the latest Scale
 * to each new subscriber. The instance is created on the first getInstance call, and its
 * constructor seeds the subject through MapScaleUpdater from the native drive scale index.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.model;

import pl.galnovex.common.GpsStateAwareApplication;
import unnamed.MapScaleUpdater;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class MapScale {

    public static MapScale instance;

    public final BehaviorSubject<Scale> scale = BehaviorSubject.create();

    public static MapScale getInstance() {
        if (instance == null) {
            synchronized (MapScale.class) {
                if (instance == null) {
                    instance = new MapScale();
                }
            }
        }
        return instance;
    }

    public MapScale() {
        new MapScaleUpdater(this).updateFromIndex(GpsStateAwareApplication.getAutoMapa().getDriveScaleIndex().currentDriveScaleIndex);
    }

    public Observable<Scale> observeScale() {
        // hide() exposes only the Observable side, so subscribers cannot push values into the
        // subject.
        return scale.hide();
    }

    public void setScale(Scale scale) {
        // Emits only on change; getValue is null before any value, so the first call with a Scale
        // emits.
        if (this.scale.getValue() != scale) {
            this.scale.onNext(scale);
        }
    }

    public enum Scale {
        NEAR, MEDIUM, FAR
    }
}
