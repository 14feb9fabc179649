package pl.galnovex.common.compass;

import android.content.Context;

import unnamed.Compass;
import unnamed.CompassListener;
import unnamed.CompassOptions;
import unnamed.ExtendedMagneticCompass;
import unnamed.MagneticCompass;
import unnamed.OrientationCompass;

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

    /**
     * stateProvider is read only for MagnetometerWithAccelerometer, and only the extended compass
     * receives it.
     */
    public static Compass create(Context context, Type type, CompassListener listener, CompassOptions stateProvider) {
        if (type == Type.MagnetometerWithAccelerometer) {
            if (stateProvider.useExtendedMagneticCompass()) {
                return new ExtendedMagneticCompass(context, listener, stateProvider);
            } else {
                return new MagneticCompass(context, listener);
            }

        } else if (type == Type.Orientation) {
            return new OrientationCompass(context, listener);
        }

        // Reached only for a null type, because both enum values return earlier.
        return null;
    }
}
