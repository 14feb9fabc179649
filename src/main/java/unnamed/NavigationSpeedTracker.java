/*
 * Process-wide tracker, created lazily by getInstance, that counts consecutive navigation updates
 * whose speed is exactly 0.
 */
package unnamed;

import pl.galnovex.common.jni.NavigationInfo;

public class NavigationSpeedTracker {

    public static NavigationSpeedTracker instance;

    public int stationaryTicks = 0;

    public static NavigationSpeedTracker getInstance() {
        if (instance != null) return instance;

        synchronized (NavigationSpeedTracker.class) {
            if (instance == null) {
                instance = new NavigationSpeedTracker();
            }
            return instance;
        }
    }

    public int getStationaryTicks() {
        return stationaryTicks;
    }

    public void updateSpeed(NavigationInfo info) {
        // Speeds 0, 0, 5 give counts 1, 2, 0. A null info also resets the count to 0.
        if (info != null && info.getSpeed() == 0) {
            stationaryTicks++;
        } else {
            stationaryTicks = 0;
        }
    }

}
