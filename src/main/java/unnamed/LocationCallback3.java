/*
 * Single-method callback that receives a Location and can be implemented by a lambda.
 */
package unnamed;

import android.location.Location;

@FunctionalInterface
public interface LocationCallback3 {

    void onLocation(Location location);
}
