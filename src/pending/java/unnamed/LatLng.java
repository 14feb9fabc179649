/*
 * A coordinate pair that checks its range when built and compares exactly by value.
 */
package unnamed;

public final class LatLng implements Metadata.Entry {
    public final float latitude;
    public final float longitude;

    /**
     * Both bounds are inclusive: 90 and -180 are accepted, 90.5 is rejected. A NaN fails every
     * comparison, so valid stays false.
     */
    public LatLng(float latitude, float longitude) {
        boolean valid = false;
        if (latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F) {
            valid = true;
        }

        Preconditions3.checkArgument(valid, "Invalid latitude or longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            if (LatLng.class == otherClass) {
                LatLng otherLatLng = (LatLng)other;
                // Uses float ==, so values must match exactly; 45.0F and 45.00001F are different
                // points.
                return this.latitude == otherLatLng.latitude && this.longitude == otherLatLng.longitude;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starts at 17 and mixes latitude and then longitude with a factor of 31, so swapping the
        // two usually changes the hash.
        result = (result * 31 + HashUtils.hash(this.latitude)) * 31 + HashUtils.hash(this.longitude);
        return result;
    }

    @Override
    public String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
