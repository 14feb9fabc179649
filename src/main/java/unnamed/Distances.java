package unnamed;

import android.location.Location;

/**
 * Distance between two points given in degrees.
 */
public final class Distances {

    public interface Calculator {
        double distance(double lat1, double lon1, double lat2, double lon2);
    }

    /**
     * Great-circle distance in kilometers, as android.location.Location measures it.
     */
    public static final Calculator calculator = (lat1, lon1, lat2, lon2) -> {
        final float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0] / 1000.0;
    };

    private Distances() {
    }
}
