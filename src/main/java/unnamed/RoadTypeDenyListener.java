/*
 * Callbacks for a denied road type with its index, for dismissal, and for progress.
 */
package unnamed;

import pl.galnovex.common.jni.RoadTypeDeny;

public interface RoadTypeDenyListener {
    void onRoadTypeDenied(RoadTypeDeny deniedRoadType, int index);

    void onDismiss();

    void onProgress(int progress);
}
