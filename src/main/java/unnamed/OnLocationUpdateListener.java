/*
 * Callback interface that receives each new Android Location fix through onLocationChanged.
 */
package unnamed;

import android.location.Location;

public interface OnLocationUpdateListener {
    void onLocationChanged(Location location);
}
