package unnamed;

import io.reactivex.Observable;
import java.util.List;

import pl.galnovex.common.jni.Maneuver;

/**
 * Keeps the latest route details as cached streams. Only info and instructions have guarded
 * setters here.
 */
public class RouteInfoModel {
    public CachedSubject<Double> distance = CachedSubject.create();
    public CachedSubject<String> name = CachedSubject.create();
    public CachedSubject<Maneuver> maneuver = CachedSubject.create();
    public CachedSubject<List<String>> instructions = CachedSubject.create();
    public CachedSubject<String> info = CachedSubject.create();


    /**
     * Null is ignored, and a value equal to the cached one is not re-emitted, so subscribers see
     * only changes.
     */
    public void setInfo(String info) {
        if(info != null) {
            if(!EqualityUtil.equalsNullSafe(this.info.getValue(), info))
                this.info.onNext(info);
        }
    }

    public Observable<List<String>> getInstructions() {
        return instructions.asObservable();
    }

    public Observable<Double> getDistance() {
        return distance.asObservable();
    }

    public Observable<Maneuver> getManeuver() {
        return maneuver.asObservable();
    }

    public Observable<String> getName() {
        return name.asObservable();
    }

    public Observable<String> getInfo() {
        return info.asObservable();
    }

    /**
     * Same rule as setInfo: a null list is dropped, and a list equal to the cached one emits
     * nothing.
     */
    public void setInstructions(List<String> instructions) {
        if(instructions != null) {
            if(!EqualityUtil.equalsNullSafe(this.instructions.getValue(), instructions))
                this.instructions.onNext(instructions);
        }
    }
}
