/*
 * Compass sensor that zeroes the inherited accuracy during a timed window and then starts a new
 * cycle. Time is measured from lastEventTime, and every event is still passed to the superclass
 * after the adjustment.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;

public class ThrottledSensorListener extends CompassSensor {

    public final long windowMillis;
    public final long cooldownMillis;

    public long lastEventTime = System.currentTimeMillis();

    public ThrottledSensorListener(Context context, EventListener listener, DebugSettings settings) {
        super(context, listener);
        // The window offset and cooldown length come from the debug settings, in milliseconds.
        this.windowMillis = settings.getTimeOffsetMillis();
        this.cooldownMillis = settings.getTimeMillis();
    }

    @Override
    public void processEvent(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastEventTime;

        // Example: with windowMillis 2000 and cooldownMillis 1000, an elapsed time of 2500 zeroes
        // the accuracy and 3500 restarts the cycle. An elapsed time of exactly 3000 matches
        // neither branch.
        boolean inWindow = elapsedTime >= windowMillis && elapsedTime < windowMillis + cooldownMillis;
        boolean outsideRange = elapsedTime > windowMillis + cooldownMillis;

        // Inside the window the accuracy is reset; once past it, a new cycle starts
        if (inWindow) {
            accuracy = 0;
        } else if (outsideRange) {
            lastEventTime = currentTime;
        }

        super.processEvent(event);
    }
}
