/*
 * Holds one latitude/longitude pair that Gson fills from the JSON keys "latitude" and "longitude";
 * callers can read the pair but not set it. equals and hashCode both go by the raw double values,
 * so NaN equals NaN, while 0.0 and -0.0 differ.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class LocationModel {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationModel)) {
            return false;
        }
        LocationModel locationModel = (LocationModel) obj;
        if (Double.compare(this.latitude, locationModel.latitude) != 0) {
            z = false;
        } else if (Double.compare(this.longitude, locationModel.longitude) != 0) {
            z = false;
        }
        return z;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public int hashCode() {
        // The result is 31 * hash(latitude) + hash(longitude). Double.hashCode and Double.compare
        // both work on the doubles' bit patterns, so equal models always hash alike.
        return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public String toString() {
        return "LocationModel(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }
}
