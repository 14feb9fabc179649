/*
 * Keeps the selected route type in a BehaviorSubject, emits only when the type changes, and shows
 * it to observers as a read-only Observable that replays the latest type.
 */
package pl.galnovex.common.map.ui.mvvm.main.model;

import io.reactivex.subjects.BehaviorSubject;
import unnamed.ClassTag;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public class RouteTypeRepository {
    public enum Type {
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

    public final BehaviorSubject<Type> types;

    public RouteTypeRepository() {
        ClassTag.of(this);
        this.types = BehaviorSubject.create();
    }

    public void setRouteType(Type type) {
        if(!Intrinsics.areEqual(types.getValue(), type))
            this.types.onNext(type);
    }

    public Observable<Type> getRouteTypes() {
        // hide() stops callers from casting back to the subject and pushing values themselves.
        return this.types.hide();
    }
}
