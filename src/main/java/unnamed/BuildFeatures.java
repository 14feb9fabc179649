package unnamed;

/**
 * Features compiled into this build. AutoRadar (speed-camera reports) is built in.
 */
public class BuildFeatures {

    public static final boolean arSupported = true;

    /** The AutoRadar options follow the same build switch. */
    public static final boolean AUTO_RADAR_ENABLED = arSupported;
}
