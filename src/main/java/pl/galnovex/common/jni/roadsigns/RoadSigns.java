package pl.galnovex.common.jni.roadsigns;

import java.util.List;

/**
 * The signs of the current maneuver as the engine gives them, and whether they were taken from
 * the next maneuver.
 */
public class RoadSigns {
    private final List<RoadSign> roadSigns;
    private final boolean fromNextManeuver;

    public RoadSigns(List<RoadSign> roadSigns, boolean fromNextManeuver) {
        this.roadSigns = roadSigns;
        this.fromNextManeuver = fromNextManeuver;
    }

    public List<RoadSign> getRoadSigns() {
        return roadSigns;
    }

    public boolean isFromNextManeuver() {
        return fromNextManeuver;
    }
}
