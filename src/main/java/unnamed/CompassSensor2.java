/*
 * Tracks the device compass heading from the orientation sensor and returns it as a float,
 * corrected to true north when that setting is on, using the last location given to update. Sensor
 * callbacks flow through sensorListener into onHeadingChanged, which publishes the heading through
 * headingBits so getProgress can read it from another thread. reset registers the sensors and stop
 * unregisters them. The magnetic sensor's accuracy drives isFinished and getState.
 */
package unnamed;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.GpsStateAwareApplication;

public class CompassSensor2 extends AbstractGestureController {

	public EventListener listener;

	public float lastHeading;
	public long lastUpdateMillis;
	public long lastHeadingMillis = 0;
	public long lastEventMillis = 0;

	public float declination = 0.0f;

	public Sensor orientationSensor;
	public Sensor magneticSensor;

	public final boolean applyDeclination;

	public SensorManager sensorManager;

	public double latitude;
	public double longitude;
	public double altitude;
	public long locationTimeMillis;

	public float gravityValue = 9.80665f;
	public float gravityConstant = 9.80665f;

	public AtomicReference<String> pendingMessage = new AtomicReference<>();
	/**
	 * Holds the heading as raw float bits, so the sensor thread can publish it and readers can
	 * load it atomically without a lock.
	 */
	public AtomicInteger headingBits = new AtomicInteger();
	public AtomicInteger adjustedHeadingBits = new AtomicInteger();
	public int orientationAccuracy = 0;
	public int magneticAccuracy = 0;
	public Handler handler = new Handler(Looper.getMainLooper());

	public SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			if (sensor == orientationSensor) orientationAccuracy = accuracy;
			if (sensor == magneticSensor) magneticAccuracy = accuracy;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Only orientation events reach onHeadingChanged. Magnetic field events match no case,
			// so that sensor contributes only its accuracy.
			switch (event.sensor.getType()) {
				case Sensor.TYPE_ORIENTATION:
					SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
					SensorManager.getOrientation(rotationMatrix, orientationAngles);
					onHeadingChanged(event.values[0]);
					break;
			}
		}
	};

	public float[] rotationMatrix = new float[9];
	public float[] orientationAngles = new float[3];

	public CompassSensor2(Context context, EventListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);

		// Read once here, so a change to the true-north setting applies only to instances built
		// afterwards.
		applyDeclination = GpsStateAwareApplication.getAutoMapa().isEnabledDeviceTrueNorth();
		this.listener = listener;
	}



	@Override
	public void reset() {
		if (sensorManager != null) {
			if (orientationSensor != null) sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
			if (magneticSensor != null) sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void onHeadingChanged(float newHeading) {
		long now = System.currentTimeMillis();
		lastEventMillis = now;

		// Changes of 2 degrees or less are dropped. With lastHeading at 10 (it starts at 0), a
		// reading of 11.5 is ignored and 12.5 is stored.
		if (Math.abs(lastHeading - newHeading) > 2) {
			lastHeading = newHeading;

			// Fires at most once per 1000 ms. It runs before headingBits is updated, so a
			// getProgress call inside onEvent returns the previous heading.
			if (listener != null && now - lastUpdateMillis > 1000) {
				lastUpdateMillis = now;
				listener.onEvent();
			}

			headingBits.set(Float.floatToIntBits(lastHeading));
		}
	}

	@Override
	public boolean isFinished() {
		// Stays true until the magnetic sensor reports HIGH accuracy. Accuracy starts at 0.
		return magneticAccuracy < SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	}

	@Override
	public int getState() {
		return magneticAccuracy;
	}

	@Override
	public synchronized float getProgress() {
		float heading = Float.intBitsToFloat(headingBits.get());
		// Declination uses the coordinates from update, which are 0 until update is first called.
		// Adding 360 keeps the result in [0, 360): heading 350 with declination +15 gives 5, and
		// heading 2 with declination -5 gives 357.
		if (applyDeclination) {
			// convert to true north
			float bearing = (float) ((heading + new GeomagneticField((float) latitude, (float) longitude, (float) altitude, System.currentTimeMillis()).getDeclination() + 360) % 360);
			adjustedHeadingBits.set(Float.floatToIntBits(bearing));
			return bearing;
		}
		return heading;
	}

	@Override
	synchronized public void update(double latitude, double longitude, double altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
		locationTimeMillis = System.currentTimeMillis();
	}

	@Override
	public boolean isActive () {
		if (orientationSensor == null) {
			return false;
		}
		if (magneticSensor == null) {
			return false;
		}

		return true;
	}

	@Override
	public void stop() {
		if (sensorManager == null) return;
		sensorManager.unregisterListener(sensorListener);
	}
}
