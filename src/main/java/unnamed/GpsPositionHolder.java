/*
 * Holds the latest GPS position in a BehaviorSubject that starts at GeoPoint's null object. The
 * subject is exposed as an Observable, so each new subscriber first receives the current position.
 * After that it receives only positions that differ from the one before.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import pl.galnovex.common.jni.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

public final class GpsPositionHolder {
    public final BehaviorSubject<GeoPoint> gpsPositionSubject;

    public GpsPositionHolder() {
        BehaviorSubject<GeoPoint> publishSubject2Hye = BehaviorSubject.create();
        Intrinsics.checkNotNull(publishSubject2Hye, "create(...)");
        this.gpsPositionSubject = publishSubject2Hye;
        GeoPoint geoPointNullObject = GeoPoint.nullObject();
        Intrinsics.checkNotNull(geoPointNullObject, "nullObject(...)");
        // The seed sets a value at construction, so subscribers get something at once even before
        // any real fix arrives.
        setGpsPosition(geoPointNullObject);
    }

    public final Observable<GeoPoint> getGpsPositionObservable() {
        return this.gpsPositionSubject;
    }

    public final void setGpsPosition(GeoPoint gpsPosition) {
        Intrinsics.checkNotNullParameter(gpsPosition, "gpsPosition");
        // Intrinsics.areEqual compares with equals, so a position equal to the current one is
        // dropped and observers never see the same value twice in a row.
        if (Intrinsics.areEqual(this.gpsPositionSubject.getValue(), gpsPosition)) {
            return;
        }
        this.gpsPositionSubject.onNext(gpsPosition);
    }
}
