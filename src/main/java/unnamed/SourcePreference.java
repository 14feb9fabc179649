package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.conf.MapCalculator;
import pl.galnovex.common.map.task.settings.LabelSizeChangeTask;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.map.MapSettingsActivity;
import pl.galnovex.common.util.DisplayUtils;

/**
 * Size of the map labels. With Android Auto connected it is stored under its own key
 * (SettingsValues.MapSettings.selectLabelsSizeKey).
 */
public class SourcePreference extends ItemListBase {

    public SourcePreference(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return SettingsValues.MapSettings.selectLabelsSizeKey();
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_labels_size_entries;
    }

    /**
     * On a large screen the legacy map screen's values (MapSettingsActivity.initMapDefaults).
     */
    @Override
    public int getId() {
        return AutoMapaUtilsKt.isLargeScreen() ? R.array.settings_map_font_size_by_entry_large_screen_ldpi_values
                : R.array.settings_labels_size_entry_values;
    }

    /**
     * The device's default, as the legacy map screen stores it on opening.
     */
    @Override
    public String getFallbackKey() {
        return MapSettingsActivity.getDefaultLabelSize();
    }

    /**
     * The engine gets the new label size once it is stored, as the legacy map screen sends it.
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            // The entry value must be an integer string, or parseInt throws.
            int fontSize = Integer.parseInt(((BaseEntry) item).getValue());
            EventBus2.getInstance().post(new LabelSizeChangeTask(
                    MapCalculator.calculateLabelsSize(fontSize, (int) DisplayUtils.getDensityDpi(false))));
        }
    }
}
