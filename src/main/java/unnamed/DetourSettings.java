package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;

/**
 * The six detour choices of the detour panel (two pages of three) for each units mode. The engine
 * takes the distance in metres; metric labels are the s_m_map_road_detour_* strings, imperial
 * choices are distances in miles.
 */
public final class DetourSettings {
    public static final int[] METRIC_DISTANCES = {500, 1000, 2000, 5000, 10000, 15000};
    public static final int[] METRIC_NAMES = {R.string.s_m_map_road_detour_500, R.string.s_m_map_road_detour_1000, R.string.s_m_map_road_detour_2000, R.string.s_m_map_road_detour_5000, R.string.s_m_map_road_detour_10000, R.string.s_m_map_road_detour_15000};
    public static final String[] IMPERIAL_MILES = {"0.5", "1", "2", "3", "6", "10"};
    public static final double METRES_PER_MILE = 1609.344;
    public final ResourceAccessor resourceAccessor;

    public DetourSettings(ResourceAccessor resourceAccessor) {
        this.resourceAccessor = resourceAccessor;
    }

    public final List<Detour> getMetricDetours() {
        List<Detour> detours = new ArrayList<>();
        for (int i = 0; i < METRIC_DISTANCES.length; i++) {
            detours.add(new Detour(METRIC_DISTANCES[i], this.resourceAccessor.getString(METRIC_NAMES[i])));
        }
        return detours;
    }

    public final List<Detour> getImperialDetours() {
        String unit = this.resourceAccessor.getString(R.string.s_distance_units_miles);
        List<Detour> detours = new ArrayList<>();
        for (String miles : IMPERIAL_MILES) {
            detours.add(new Detour((int) Math.round(Double.parseDouble(miles) * METRES_PER_MILE), miles + " " + unit));
        }
        return detours;
    }
}
