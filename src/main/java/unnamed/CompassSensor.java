/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and notifies an
 * EventListener when the heading moves. reset registers one SensorEventListener on both sensors
 * and stop unregisters it. Each event goes through processEvent, which feeds two moving-average
 * buffers, derives a rotation matrix and azimuth, and publishes the accepted heading through
 * azimuthBits. update stores the latest location and its time; the time gates the callback, and
 * the location lets getProgress add magnetic declination when the true-north setting is on.
 * getProgress and update are synchronized so the location triple is read as one set.
 */
package unnamed;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class CompassSensor extends AbstractGestureController {
    /**
     * Used as the averaging window in milliseconds for each SmoothingBuffer, not as a sensor rate.
     */
    public static int s_sampleInterval = 250;
    public Sensor magnetometer;
    public Sensor accelerometer;
    public SensorManager sensorManager;
    public EventListener callback;
    public float lastAzimuth;
    public final String tag;
    public double latitude;
    public double longitude;
    public double altitude;
    public long locationTimeMs;
    public int lastAccuracy;
    /**
     * 16 entries let SensorManager.getRotationMatrix fill a 4x4 matrix, which getOrientation then
     * reads in that form.
     */
    public float[] rotationMatrix;
    public float[] inclinationMatrix;
    public SmoothingBuffer accelerometerHistory;
    public SmoothingBuffer magnetometerHistory;
    public float[] orientationAngles;
    public long lastMovementMs;
    public long lastUpdateMs;
    public SmoothingBuffer speedHistory;
    public float smoothedDelta;
    /**
     * Starts at standard gravity (9.80665 m/s²) so the first gravity delta is measured against a
     * resting device.
     */
    public float gravityMagnitude;
    public float previousGravity;
    public AtomicReference<String> lastValue;
    public String label;
    public String summary;
    /**
     * Holds the published heading as raw float bits so getProgress can read it from another thread
     * without locking.
     */
    public AtomicInteger azimuthBits;
    public AtomicInteger declinationBits;
    public int accuracy;
    /**
     * True when the application's isEnabledDeviceTrueNorth setting is on; getProgress then adds
     * declination to the magnetic heading.
     */
    public final boolean hasSensors;
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracyy) {
            // Magnetometer accuracy goes to accuracy, which isFinished and getState report;
            // accelerometer accuracy is kept separately in lastAccuracy.
            if (sensor == getMagnetometer(CompassSensor.this)) {
                accuracy = accuracyy;
            }

            if (sensor == getAccelerometer(CompassSensor.this)) {
                setAccuracy(CompassSensor.this, accuracyy);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            processEvent(event);
        }
    };

    public CompassSensor(Context context, EventListener eventListener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        this.tag = PrefKeys.objectTag(this);
        this.accuracy = 0;
        this.lastAccuracy = 0;
        this.azimuthBits = new AtomicInteger();
        this.inclinationMatrix = new float[9];
        this.rotationMatrix = new float[16];
        this.accelerometerHistory = new SmoothingBuffer(s_sampleInterval, 3);
        this.magnetometerHistory = new SmoothingBuffer(s_sampleInterval, 3);
        this.orientationAngles = new float[3];
        this.hasSensors = GpsStateAwareApplication.getAutoMapa().isEnabledDeviceTrueNorth();
        this.declinationBits = new AtomicInteger();
        this.lastMovementMs = 0L;
        this.lastUpdateMs = 0L;
        this.speedHistory = new SmoothingBuffer(s_sampleInterval, 1);
        this.smoothedDelta = 0.0f;
        this.gravityMagnitude = 9.80665f;
        this.previousGravity = 9.80665f;
        this.callback = eventListener;
        this.lastValue = new AtomicReference<>();
        this.label = "";
        this.summary = "";
    }

    public static void setAccuracy(CompassSensor compassSensor, int i) {
        compassSensor.lastAccuracy = i;
    }

    public static Sensor getAccelerometer(CompassSensor compassSensor) {
        return compassSensor.accelerometer;
    }

    public static Sensor getMagnetometer(CompassSensor compassSensor) {
        return compassSensor.magnetometer;
    }

    public void processEvent(SensorEvent event) {
        long current = System.currentTimeMillis();
        int type = event.sensor.getType();
        if (Sensor.TYPE_ACCELEROMETER != type) {
            if (Sensor.TYPE_MAGNETIC_FIELD == type) {
                // The values array is cloned because the buffer keeps it after this callback
                // returns and the framework may reuse the event object.
                this.magnetometerHistory.addSample((float[]) event.values.clone(), current);
            }
        } else {
            accelerometerHistory.addSample((float[]) event.values.clone(), current);
        }

        // Both averages are taken at the same timestamp; getRotationMatrix returns false when the
        // readings cannot give a matrix (for example near free fall), and then no heading is
        // updated.
        if (SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix,
                this.accelerometerHistory.average(current), this.magnetometerHistory.average(current))) {
            // Limits heading work to one pass per 20 ms; events arriving sooner still feed the
            // buffers but change nothing else.
            if (current - lastUpdateMs <= 20L)
                return;
            lastUpdateMs = current;
            SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
            // getOrientation gives azimuth in radians within [-π, π]; adding 360 before the modulo
            // maps it to [0, 360), e.g. -90° becomes 270°.
            float newAzimuth = ((float) Math.toDegrees(this.orientationAngles[0]) + 360.0F) % 360.0F;

            // Changes of 2° or less are ignored, so lastAzimuth only moves on a larger swing.
            if (Math.abs(lastAzimuth - newAzimuth) > 2.0F) {
                if (callback != null) {
                    // Magnitude of the averaged acceleration vector that average(current) just
                    // wrote; about 9.8 when the device is still.
                    float gravity = (float) Math.sqrt(
                            accelerometerHistory.getValues()[0] * accelerometerHistory.getValues()[0] +
                                    accelerometerHistory.getValues()[1] * accelerometerHistory.getValues()[1] +
                                    accelerometerHistory.getValues()[2] * accelerometerHistory.getValues()[2]);
                    previousGravity = gravityMagnitude;
                    gravityMagnitude = gravity;
                    float delta = gravityMagnitude - previousGravity;
                    // Decaying sum of gravity changes: each pass keeps 90% of the old value, so a
                    // single jump of 0.5 leaves 0.5, then 0.45, then 0.405 over following passes
                    // with no further change.
                    smoothedDelta = smoothedDelta * 0.9f + delta;
                    // A swing counts as movement when the acceleration trend exceeds 0.1 or the
                    // azimuth jumps more than 10°.
                    boolean rotated = smoothedDelta > 0.1f || Math.abs(lastAzimuth - newAzimuth) > 10.0f;
                    // True for 2000 ms after the last detected movement, so swings between 2° and
                    // 10° still pass through during that time.
                    boolean stopped = (lastMovementMs + 2000L > current);
                    if (rotated || stopped) {
                        if (rotated)
                            lastMovementMs = current;
                        // The callback fires, and the heading advances, only while the last
                        // update() was less than 25 s ago; otherwise lastAzimuth stays put and the
                        // check repeats on later events.
                        if (Math.abs(current - locationTimeMs) < 25000L) {
                            callback.onEvent();
                            lastAzimuth = newAzimuth;
                        }
                    }
                } else {
                    // Without a callback the heading follows every swing over 2°.
                    lastAzimuth = newAzimuth;
                }
            }

            // Published on every throttled pass, even when lastAzimuth did not change.
            azimuthBits.set(Float.floatToIntBits(lastAzimuth));
        }
    }

    @Override
    public boolean isActive()
    {
        // Both sensors must exist for a heading to be computed.
        return magnetometer != null && accelerometer != null;
    }

    @Override
    public void reset() {
        if (sensorManager != null) {
            if (magnetometer != null) {
                // Registering the same listener for both sensors lets one processEvent handle
                // either type.
                sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            }
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public boolean isFinished() {
        // Accuracy 3 is SensorManager.SENSOR_STATUS_ACCURACY_HIGH, so this stays true until the
        // magnetometer reports high accuracy.
        return this.accuracy < 3;
    }

    @Override
    public int getState() {
        return this.accuracy;
    }

    @Override
    public synchronized float getProgress() {
        // Reads the last heading published by processEvent.
        float azimuth = Float.intBitsToFloat(azimuthBits.get());
        if (!hasSensors)
            return azimuth;
        // Declination depends on the stored position and altitude and the current time; before any
        // update() call the location is 0, 0, 0.
        GeomagneticField geomagneticField = new GeomagneticField(
                (float) this.latitude, (float) this.longitude, (float) this.altitude,
                System.currentTimeMillis());
        float declination = geomagneticField.getDeclination() + azimuth;
        // Normalises into [0, 360): e.g. azimuth 358 plus declination 5 gives 363, which becomes
        // 3.
        float normalized = (declination + 360.0F) % 360.0F;
        this.declinationBits.set(Float.floatToIntBits(normalized));
        return normalized;
    }


    @Override
    public synchronized void update(double lat, double lon, double alt) {
        latitude = lat;
        longitude = lon;
        altitude = alt;
        // This timestamp gates the callback in processEvent through its 25 s check.
        locationTimeMs = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        if (null == sensorManager)
            return;
        // Unregisters the listener from every sensor it was registered on.
        sensorManager.unregisterListener(sensorListener);
    }

    // Moving average for sensor readings
    public static class SmoothingBuffer {
        public int size;
        /**
         * Samples older than this many milliseconds are dropped on add and left out of the
         * average.
         */
        public long windowMs;
        /**
         * average and getValues return this same array each time, so callers see it change on the
         * next average call.
         */
        public float[] averaged;
        public ArrayDeque<Sample> samples;

        public SmoothingBuffer(long windowMs, int size) {
            this.samples = new ArrayDeque<>();
            this.windowMs = windowMs;
            this.size = size;
            this.averaged = new float[size];
        }

        public void addSample(float[] values, long timestamp) {
            // Appends at the tail so the deque stays oldest-first, provided callers pass
            // non-decreasing timestamps, which the front-only removal below relies on.
            samples.add(new Sample(values, timestamp));

            if (samples.isEmpty())
                return;
            // Drops samples strictly older than windowMs: with a 250 ms window and a sample at
            // t=1000, adding at t=1250 keeps it while t=1251 removes it.
            while (samples.size() > 0 && timestamp - samples.peekFirst().timestampMs > this.windowMs) {
                samples.removeFirst();
            }
        }

        // Sort of do-it-yourself SMA
        public float[] average(long timestamp) {
            Iterator<Sample> iterator = this.samples.descendingIterator();
            float[] sums = new float[this.size];
            int active = 0;
            while (iterator.hasNext()) {
                Sample sample = iterator.next();
                // Only samples strictly younger than the window count, so one exactly windowMs old
                // stays in the deque but is left out here. Example: x values 1 at t=0 and 3 at
                // t=100 average to 2 at t=200, while at t=260 only the second counts, giving 3.
                if (timestamp - sample.timestampMs < windowMs) {
                    ++active;
                    // Each sample must hold at least size values.
                    for (int i = 0; i < this.size; ++i)
                        sums[i] += sample.values[i];
                }
            }
            // With no recent samples the previous average is returned unchanged, which is all
            // zeros before any sample.
            if (active == 0)
                return averaged;

            for (int i = 0; i < averaged.length; ++i)
                averaged[i] = sums[i] / active;
            return averaged;
        }

        public float[] getValues() {
            return this.averaged;
        }

        public static class Sample {
            public long timestampMs;
            public float[] values;

            public Sample(float[] values, long timestampMs) {
                this.values = values;
                this.timestampMs = timestampMs;
            }
        }
    }
}
