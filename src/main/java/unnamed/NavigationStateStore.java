/*
 * Holds the latest NavigationInfo and its JSON form in two BehaviorSubjects. It accepts new info
 * only when SequenceComparator reports its update tick as after the stored one, and then publishes
 * it. Callers can read the current value or subscribe to changes.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import java.util.Objects;

import pl.galnovex.common.jni.NavigationInfo;

public final class NavigationStateStore {
    public final BehaviorSubject<NavigationInfo> infoSubject;
    public final BehaviorSubject<String> jsonSubject;

    public NavigationStateStore() {
        // Created without a default value, so getInfo returns null until the first accepted
        // update.
        BehaviorSubject<NavigationInfo> create = BehaviorSubject.create();
        this.infoSubject = create;
        // The initial "" means JSON subscribers get an empty string before any update arrives.
        BehaviorSubject createDefault = BehaviorSubject.createDefault("");
        this.jsonSubject = createDefault;
    }

    /**
     * Synchronized so that the tick comparison and the publish happen together. Two updates cannot
     * both pass the check against the same stored value.
     */
    public final synchronized void update(NavigationInfo navigationInfo, final String json) {
        if (navigationInfo != null) {
            NavigationInfo value = this.infoSubject.getValue();
            // With nothing stored, the new tick is compared against 0L.
            if (SequenceComparator.INSTANCE.isAfter(navigationInfo.getUpdateTick(), (value != null ? value.getUpdateTick() : 0L))) {
                this.infoSubject.onNext(navigationInfo);
                // The JSON is published only for accepted info and only when it differs from the
                // last value. Repeated identical JSON is not re-emitted.
                if (!Objects.equals(this.jsonSubject.getValue(), json)) {
                    this.jsonSubject.onNext(json);
                }
            }
        }
    }

    public final NavigationInfo getInfo() {
        return this.infoSubject.getValue();
    }

    public final Observable<NavigationInfo> observeInfo() {
        // hide() stops subscribers from casting back to the subject and pushing values.
        Observable<NavigationInfo> hide = this.infoSubject.hide();
        return hide;
    }

    /**
     * Same acceptance rule as update, but the JSON stream is left untouched. Returns whether the
     * info was published.
     */
    public final synchronized boolean updateInfo(NavigationInfo navigationInfo) {
        if (navigationInfo != null) {
            NavigationInfo value = this.infoSubject.getValue();
            if (!SequenceComparator.INSTANCE.isAfter(navigationInfo.getUpdateTick(), (value != null ? value.getUpdateTick() : 0L))) {
                return false;
            }
            this.infoSubject.onNext(navigationInfo);
            return true;
        }
        return false;
    }

    public final Observable<String> observeJson() {
        Observable<String> hide = this.jsonSubject.hide();
        return hide;
    }
}
