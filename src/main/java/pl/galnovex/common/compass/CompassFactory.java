/*
 * Picks the compass controller implementation for a sensor type. MagnetometerWithAccelerometer
 * uses a throttled listener when the debug settings enable a time offset and a plain CompassSensor
 * otherwise, while Orientation uses CompassSensor2.
 */
package pl.galnovex.common.compass;

import android.content.Context;

import unnamed.AbstractGestureController;
import unnamed.CompassSensor;
import unnamed.CompassSensor2;
import unnamed.DebugSettings;
import unnamed.EventListener;
import unnamed.ThrottledSensorListener;

/**
 * Factory class for creating compass components.
 */
public class CompassFactory {

    /**
     * Enum for choosing different compass sensor options
     */
    public enum Type {
        MagnetometerWithAccelerometer,
        Orientation
    }

    public static AbstractGestureController create(Context context, Type type, EventListener listener, DebugSettings stateProvider) {
        if (type == Type.MagnetometerWithAccelerometer) {
            // stateProvider is read only on this branch, so it may be null for Orientation.
            if (stateProvider.isTimeOffsetEnabled()) {
                return new ThrottledSensorListener(context, listener, stateProvider);
            } else {
                return new CompassSensor(context, listener);
            }

        } else if (type == Type.Orientation) {
            return new CompassSensor2(context, listener);
        }

        // Reached for a null type, so callers must check the result before using it.
        return null;
    }
}
