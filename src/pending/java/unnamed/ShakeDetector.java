/*
 * Sensor listener that calls a registered ShakeListener when an event's total acceleration exceeds
 * 2.3 times standard gravity. Each callback first asks CrashGuard whether this instance is
 * crashing and returns early if so. Any Throwable from its body is reported to CrashGuard instead
 * of being rethrown.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
    public static final Companion DEFAULT = new Companion(null);
    public ShakeListener listener;

    public interface ShakeListener {
        void onShake();
    }

    public ShakeDetector() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setListener(ShakeListener shakeListener) {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            this.listener = shakeListener;
        } catch (Throwable e) {
            CrashGuard.report(e, this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        } catch (Throwable e) {
            CrashGuard.report(e, this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            // The listener is read once into a local, so the null check and the call use the same
            // listener; with none set, events are ignored.
            ShakeListener shakeListener = this.listener;
            if (shakeListener != null) {
                float[] values = event.values;
                // acceleration per axis in units of standard gravity
                double gX = values[0] / 9.80665F;
                double gY = values[1] / 9.80665F;
                double gZ = values[2] / 9.80665F;
                // Example: values 20, 10 and 9.81 give about 2.04, 1.02 and 1.0 g, a magnitude of
                // about 2.49, so onShake fires; a device at rest reads about 1 g. Every event over
                // the threshold fires again.
                if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3d) {
                    shakeListener.onShake();
                }
            }
        } catch (Throwable e) {
            CrashGuard.report(e, this);
        }
    }
}
