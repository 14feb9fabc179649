/*
 * Maps fully qualified slider strategy class names to the OrderedIntMap each one uses, reached
 * through a lazily created shared instance. The constructor fills the map. getInstance creates the
 * instance on its first call and reuses it afterwards, while reset always replaces it with a
 * freshly populated one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Class is used to assign proper ordered int map based on slider strategy class name
 */
public class SliderStrategyRegistry {

    /**
     * Null until getInstance or reset runs.
     */
    public static SliderStrategyRegistry instance;

    public Map<String, OrderedIntMap<?>> strategies = new HashMap<>();

    public SliderStrategyRegistry() {
        registerStrategies();
    }

    public static void reset() {
        instance = new SliderStrategyRegistry();
    }

    public static SliderStrategyRegistry getInstance() {
        if (instance == null) {
            instance = new SliderStrategyRegistry();
        }
        return instance;
    }

    /**
     * Plain HashMap lookup: a name that is not registered returns null, so callers must pass the
     * exact key string as written below, including each package segment's spelling.
     */
    public OrderedIntMap<?> getStrategy(String strategyClass) {
        return strategies.get(strategyClass);
    }

    /**
     * Called from the constructor; put replaces values, so reusing a key would overwrite the
     * earlier entry. Thirteen names are registered: five 2D scale strategies, five 3D ones, and
     * three for volume, speed and buildings height.
     */
    public final void registerStrategies() {
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale2DCitySliderStrategy", new DriveScaleSlider());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale2DMiddleSliderStrategy", new MapDriveScaleSetting());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale2DReviewSliderStrategy", new ReviewMapScaleSettings());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale2DManoeuvreSliderStrategy", new ManoeuvreMapScaleSettings());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale2DPOISliderStrategy", new PoiDriveScaleSlider());

        strategies.put("pl.galnovex.common.settings.map.strategy.Scale3DCitySliderStrategy", new CityDriveScaleSetting());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale3DMiddleSliderStrategy", new DriveScale3DSetting());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale3DReviewSliderStrategy", new MapDriveScaleSlider());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale3DManoeuvreSliderStrategy", new ManoeuvreScaleItem());
        strategies.put("pl.galnovex.common.settings.map.strategy.Scale3DPOISliderStrategy", new MapDriveScale3DSetting());

        strategies.put("pl.galnovex.common.settings.sound.startegy.VolumeSliderStrategy", new PercentItemList());
        strategies.put("pl.galnovex.common.settings.sound.startegy.SpeedSliderStrategy", new SpeedItemList());
        strategies.put("pl.galnovex.common.settings.map.strategy.BuildingsHeightSliderStrategy", new PercentageProgressList());
    }
}
