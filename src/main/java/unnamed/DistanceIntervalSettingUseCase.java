package unnamed;

import pl.galnovex.automapa.R;

/**
 * Interval of the road-distance sound messages: one of the interval entries, stored under its key.
 */
public class DistanceIntervalSettingUseCase extends ItemListBase {

    public DistanceIntervalSettingUseCase(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_active_command_route_distance_interval_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_active_command_route_distance_interval_default_value);
    }

    @Override
    public int getId() {
        return R.array.settings_sound_active_command_route_distance_interval_entry_values;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_sound_active_command_route_distance_interval_entries;
    }

    /**
     * The engine gets the new interval at once (the first commit's FinishMessageFreqTask).
     */
    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            EventBus2.getInstance().post(new FinishMessageFreqTask(Integer.parseInt(((BaseEntry) item).getValue())));
        }
    }

    public void resetToDefault() {
        prefs.putValue(getKey2(), getFallbackKey());
    }
}
