/*
 * Holds route guidance values in BehaviorSubjects, so each getter's Observable replays the latest
 * value to new subscribers, and hide() keeps callers from casting back to the subject and
 * emitting. The setters for info and instructions ignore null and skip values equal to the current
 * one, while distance, name and maneuver are public subjects fed directly.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import pl.galnovex.common.jni.Maneuver;

public class RouteInfoModel {
    public BehaviorSubject<Double> distance = BehaviorSubject.create();
    public BehaviorSubject<String> name = BehaviorSubject.create();
    public BehaviorSubject<Maneuver> maneuver = BehaviorSubject.create();
    public BehaviorSubject<List<String>> instructions = BehaviorSubject.create();
    public BehaviorSubject<String> info = BehaviorSubject.create();


    public void setInfo(String info) {
        if(info != null) {
            // Skipping equal values means subscribers are not notified again for a repeated value.
            if(!ObjectEquality.equalsNullSafe(this.info.getValue(), info))
                this.info.onNext(info);
        }
    }

    public Observable<List<String>> getInstructions() {
        return instructions.hide();
    }

    public Observable<Double> getDistance() {
        return distance.hide();
    }

    public Observable<Maneuver> getManeuver() {
        return maneuver.hide();
    }

    public Observable<String> getName() {
        return name.hide();
    }

    public Observable<String> getInfo() {
        return info.hide();
    }

    public void setInstructions(List<String> instructions) {
        if(instructions != null) {
            if(!ObjectEquality.equalsNullSafe(this.instructions.getValue(), instructions))
                this.instructions.onNext(instructions);
        }
    }
}
