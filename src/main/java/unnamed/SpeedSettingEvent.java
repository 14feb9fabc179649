package unnamed;

/**
 * Sends one road speed of the vehicle data, in km/h, to the engine; each subclass names the road.
 */
public abstract class SpeedSettingEvent extends AbstractNativeTask {

    public final int speed;

    public SpeedSettingEvent(int speed) {
        this.speed = speed;
    }
}
