/*
 * Holds the route type in a BehaviorSubject, so a new subscriber receives the latest stored value
 * on subscribing.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import pl.galnovex.common.util.PrefKeys;

public class RouteOptionsHolder {
    public final String tag = PrefKeys.objectTag(this);
    public final BehaviorSubject<RouteType2> store = BehaviorSubject.create();

    public enum RouteType2 {
        UNKNOWN,
        QUICK,
        OPTIMAL,
        SHORT,
        _4x4,
        CROSSCOUNTRY,
        WALK,
        EASY,
        SOFT
    }

    public Observable<RouteType2> getRouteState() {
        // hide() hands out a plain Observable, so callers can subscribe but cannot cast it back to
        // push values.
        return this.store.hide();
    }
}
