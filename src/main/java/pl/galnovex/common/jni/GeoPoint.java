/*
 * An immutable latitude and longitude in degrees, compared by value and sent through Android
 * Parcels as two doubles, latitude first.
 */
package pl.galnovex.common.jni;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position in degrees (WGS84 latitude and longitude).
 */
public class GeoPoint implements Parcelable {

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readDouble becomes latitude,
            // matching the order writeToParcel uses.
            return new GeoPoint(in.readDouble(), in.readDouble());
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The point at 0, 0, used where no position is known yet.
     */
    public static GeoPoint nullObject() {
        // A new object on each call; it equals every other point at 0, 0 because equality is by
        // value.
        return new GeoPoint(0.0, 0.0);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GeoPoint))
            return false;
        GeoPoint other = (GeoPoint) o;
        // Double.compare makes NaN equal NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with the Double.hashCode values used in hashCode.
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint(" + latitude + ", " + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }
}
