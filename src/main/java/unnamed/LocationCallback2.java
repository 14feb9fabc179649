/*
 * Callback that receives each new Location through onLocationChanged.
 */
package unnamed;

import android.location.Location;

public interface LocationCallback2 {

    void onLocationChanged(Location location);
}
