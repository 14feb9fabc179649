/*
 * Returns a sensor controller for the given SensorType. For the magnetometer type it picks the
 * throttled listener over CompassSensor only when the debug time-offset option is on.
 */
package unnamed;

import android.content.Context;

public class SensorFactory {

    public enum SensorType {
        MagnetometerWithAccelerometer,
        Orientation
    }

    public static AbstractGestureController createSensor(Context context, SensorType sensorType, EventListener listener, DebugSettings debugSettings) {
        if (sensorType == SensorType.MagnetometerWithAccelerometer) {
            // debugSettings is read only on this branch, so Orientation callers may pass null.
            if (debugSettings.isTimeOffsetEnabled()) {
                return new ThrottledSensorListener(context, listener, debugSettings);
            }
            return new CompassSensor(context, listener);
        } else if (sensorType == SensorType.Orientation) {
            return new CompassSensor2(context, listener);
        } else {
            // Reached only when sensorType is null, since both enum values are handled above.
            return null;
        }
    }

}
