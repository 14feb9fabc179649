package unnamed;

import pl.galnovex.common.jni.Maneuver;

/**
 * Gives the drawable of a manoeuvre arrow; 0 when there is no manoeuvre (callers then fall back on
 * their own icon or show none).
 */
public class ManeuverIconMapper {

    public int map(Maneuver maneuver) {
        return maneuver != null ? maneuver.getFirstManeuverDrawableId() : 0;
    }
}
