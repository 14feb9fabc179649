package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.task.NightDaySwitchTask;

/**
 * Map colours used at night, the counterpart of DayMapColorsSetting: the entries are the colour files
 * of the external directories; a selection is stored and posted as a CallbackTask2 (the night scheme), then
 * the map colours are reloaded as the legacy map settings do.
 */
public class ContentRepository implements ItemCollection, FlowProvider {
    public final PreferenceStore4 preferences;
    public final ResourceAccessor resources;
    public final OutlineSettingsSink settingStore;
    public final List<NamedItem2> colors;
    public final BehaviorSubject<NamedItem2> selectedSubject = BehaviorSubject.create();

    public ContentRepository(PreferenceStore4 preferences, StorageDirsProvider externalDirsProvider,
                             ResourceAccessor resources, OutlineSettingsSink settingStore) {
        this.preferences = preferences;
        this.resources = resources;
        this.settingStore = settingStore;
        this.colors = MapNameReader.readMapEntries(externalDirsProvider.getExternalDirs(),
                resources.getString(R.string.settings_map_colors_night_default_value));
    }

    private NamedItem2 findColorByKey(final String key) {
        for (NamedItem2 color : colors) {
            if (color instanceof BaseEntry && ((BaseEntry) color).getValue().equals(key)) {
                return color;
            }
        }
        return null;
    }

    @Override
    public List<NamedItem2> getItems() {
        return colors;
    }

    @Override
    public void addItem(NamedItem2 item) {
        if (item instanceof BaseEntry) {
            BaseEntry preference = (BaseEntry) item;
            preferences.putValue(resources.getString(R.string.settings_map_colors_night_key), preference.getValue());
            EventBus2.getDefault().post(new CallbackTask2(settingStore, preference.getValue()));
            EventBus2.getDefault().post(new NightDaySwitchTask(preferences.getDefaultPreferences(), false, true));
            selectedSubject.onNext(item);
        }
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return selectedSubject;
    }

    @Override
    public NamedItem2 getCurrent() {
        // A stored value that no longer matches an entry falls back to the default.
        NamedItem2 color = findColorByKey(this.preferences.getDefaultPreferences()
                .getString(resources.getString(R.string.settings_map_colors_night_key),
                resources.getString(R.string.settings_map_colors_night_default_value)));
        if (color == null) {
            color = findColorByKey(resources.getString(R.string.settings_map_colors_night_default_value));
        }
        return color;
    }
}
