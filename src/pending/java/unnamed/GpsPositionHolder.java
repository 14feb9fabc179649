package unnamed;

import pl.galnovex.common.jni.GeoPoint;

public final class GpsPositionHolder {
    public final PublishSubject2<GeoPoint> gpsPositionSubject;

    /**
     * Seeded with GeoPoint.nullObject() so the holder never carries null.
     */
    public GpsPositionHolder() {
        PublishSubject2<GeoPoint> publishSubject2Hye = PublishSubject2.create();
        Preconditions6.checkNotNull(publishSubject2Hye, "create(...)");
        this.gpsPositionSubject = publishSubject2Hye;
        GeoPoint geoPointNullObject = GeoPoint.nullObject();
        Preconditions6.checkNotNull(geoPointNullObject, "nullObject(...)");
        setGpsPosition(geoPointNullObject);
    }

    public final Observable<GeoPoint> getGpsPositionObservable() {
        return this.gpsPositionSubject;
    }

    public final void setGpsPosition(GeoPoint gpsPosition) {
        Preconditions6.checkNotNullParameter(gpsPosition, "gpsPosition");
        // A position equal to the current value is not emitted again.
        if (Preconditions6.areEqual(this.gpsPositionSubject.getValue(), gpsPosition)) {
            return;
        }
        this.gpsPositionSubject.onNext(gpsPosition);
    }
}
