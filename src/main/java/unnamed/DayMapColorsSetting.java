/*
 * Manages the day map colour choice: the entries are read once from the external storage
 * directories at construction, and the chosen entry's value is saved in preferences. Choosing an
 * entry through addItem, reset or setToken stores the value, posts a ReadTask and a
 * NightDaySwitchTask on the event bus, shows the map settings and emits the entry on
 * selectedSubject. getCurrent reads the stored value back and falls back to the default entry when
 * the stored value matches no entry.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.task.NightDaySwitchTask;

public class DayMapColorsSetting implements ItemCollection, TokenHolder, FlowProvider {
    public final PreferenceStore4 preferences;
    public final ResourceAccessor resources;
    public final OutlineSettingsSink settingStore;
    public final List<NamedItem2> colors;
    /**
     * Created without an initial value, so subscribers to getFlow receive nothing until the first
     * addItem that gets a BaseEntry.
     */
    public final BehaviorSubject<NamedItem2> selectedSubject = BehaviorSubject.create();

    public DayMapColorsSetting(PreferenceStore4 preferences, StorageDirsProvider externalDirsProvider,
                               ResourceAccessor resources, OutlineSettingsSink settingStore) {
        this.preferences = preferences;
        this.resources = resources;
        this.settingStore = settingStore;
        this.colors = MapNameReader.readMapEntries(externalDirsProvider.getExternalDirs(),
                resources.getString(R.string.settings_map_colors_day_default_value));
    }

    /**
     * Linear search over colors; only BaseEntry items are compared, by value, and null is returned
     * when no entry matches.
     */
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
    public void reset() {
        // If the default value matches no entry, addItem receives null and does nothing.
        addItem(findColorByKey(resources.getString(R.string.settings_map_colors_day_default_value)));
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Anything that is not a BaseEntry, including null, is ignored without storing or
        // emitting.
        if (item instanceof BaseEntry) {
            BaseEntry preference = (BaseEntry) item;
            preferences.putValue(resources.getString(R.string.settings_map_colors_day_key), preference.getValue());
            EventBus2.getDefault().post(new ReadTask(settingStore, preference.getValue()));
            EventBus2.getDefault().post(new NightDaySwitchTask(preferences.getDefaultPreferences(), false, true));
            DialogLauncher.INSTANCE.showMapSettings2();
            selectedSubject.onNext(item);
        }
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return selectedSubject;
    }

    @Override
    public String getSessionId() {
        return ((BaseEntry) getCurrent()).getValue();
    }

    @Override
    public String getToken() {
        // Returns the default value, not the current selection; getSessionId gives the current
        // entry's value.
        return resources.getString(R.string.settings_map_colors_day_default_value);
    }

    @Override
    public void setToken(String token) {
        NamedItem2 item = findColorByKey(token);
        if (item == null) {
            item = findColorByKey(resources.getString(R.string.settings_map_colors_day_default_value));
        }
        addItem(item);
    }

    @Override
    public NamedItem2 getCurrent() {
        NamedItem2 color = findColorByKey(this.preferences.getDefaultPreferences()
                .getString(resources.getString(R.string.settings_map_colors_day_key),
                resources.getString(R.string.settings_map_colors_day_default_value)));
        if (color == null) {
            color = findColorByKey(resources.getString(R.string.settings_map_colors_day_default_value));
        }
        return color;
    }
}
