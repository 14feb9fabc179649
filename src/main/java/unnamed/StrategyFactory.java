package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.galnovex.common.jni.AmSettings;
import com.google.common.base.Function;

/**
 * Slider strategies by name. A strategy turns a slider position into the drive scale at that
 * position of the engine's scale table; the name says which table: 2D or 3D, and city, middle,
 * review, POI or manoeuvre (for example "...Scale3DReviewSliderStrategy").
 */
public final class StrategyFactory {

    public static final StrategyFactory instance = new StrategyFactory();

    public static StrategyFactory getInstance() {
        return instance;
    }

    public Function<Integer, Float> getStrategy(String name) {
        final String simpleName = name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.US);
        final boolean is3D = simpleName.contains("3D");
        MapType type = MapType.CITY;
        for (MapType candidate : MapType.values()) {
            if (simpleName.contains(candidate.name())) {
                type = candidate;
            }
        }
        final int tableKey = type.getValue();
        return position -> {
            Map<Float, Float> table = is3D ? AmSettings.mapDriveScale3DForSlider(tableKey) : AmSettings.mapDriveScale2DForSlider(tableKey);
            List<Float> scales = new ArrayList<>(table.values());
            // A position past the end of the table takes its last scale.
            return scales.get(Math.min(position, scales.size() - 1));
        };
    }
}
