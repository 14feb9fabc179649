/*
 * Presents an automatic 3D-or-2D map switch as a list of named items, built from a string array,
 * with a resource flag choosing the default. Choosing an item through addItem does three things:
 * it stores a boolean preference, posts an analytics task on the event bus, and emits the item on
 * a behavior subject that getFlow exposes. getCurrent reads the stored boolean back and maps it to
 * the item with the matching name.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import pl.galnovex.automapa.R;
import io.reactivex.Observable;

public class Auto3dSwitchSetting implements ItemCollection, FlowProvider {
    /**
     * BehaviorSubject replays the latest selection to each new subscriber; it starts empty, so
     * nothing is emitted until addItem runs.
     */
    public final BehaviorSubject<NamedItem2> selectionSubject = BehaviorSubject.create();
    public final PreferenceStore4 sharedPrefs;
    public final ResourceAccessor resources;
    public final OutlineSettingsSink analytics;
    public final List<NamedItem2> items;

    public Auto3dSwitchSetting(PreferenceStore4 sharedPrefs, ResourceAccessor resources, OutlineSettingsSink considerateApi) {
        this.sharedPrefs = sharedPrefs;
        this.resources = resources;
        this.analytics = considerateApi;
        String[] selections = resources.getStringArray(R.array.settings_navigation);

        // The same array supplies both names and values; the third argument names the default
        // item.
        this.items = NamedItemFactory.create(selections, selections, getDefaultSwitchKey());
    }

    @Override
    public List<NamedItem2> getItems() {
        return items;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Selecting the 3D item enables the automatic 3D switch
        boolean setting3dEnabled = item.getName().equals(resources.getString(R.string.settings_map_auto_switch_3d));

        sharedPrefs.putValue(resources.getString(R.string.settings_map_auto_switch_3d_key), setting3dEnabled);
        BooleanTargetTask analyticsTask = new BooleanTargetTask(analytics, setting3dEnabled);
        EventBus2.getDefault().post(analyticsTask);

        selectionSubject.onNext(item);
    }

    @Override

    public Observable<NamedItem2> getFlow() {
        return selectionSubject;
    }

    /*
     * key for "settings_map_auto_switch_3d_default_value"
     * = false --> "settings_map_auto_switch_2d"
     * = true  --> "settings_map_auto_switch_3d"
     * */
    public final String getDefaultSwitchKey() {
        String name;
        // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
        // resource text picks 2D.
        boolean is3dDefault = Boolean.parseBoolean(resources.getString(R.string.settings_map_auto_switch_3d_default_value));
        if (is3dDefault) {
            name = resources.getString(R.string.settings_map_auto_switch_3d);
        } else {
            name = resources.getString(R.string.settings_map_auto_switch_2d);
        }
        return name;
    }

    @Override
    public NamedItem2 getCurrent() {
        String selected;
        // The fallback for a never-stored preference is true only when the default key is the 3D
        // label, so it agrees with getDefaultSwitchKey.
        boolean isSetting3D = sharedPrefs.getDefaultPreferences().getBoolean(
                resources.getString(R.string.settings_map_auto_switch_3d_key),
                resources.getString(R.string.settings_map_auto_switch_3d).equals(getDefaultSwitchKey())
        );
        if (isSetting3D) {
            selected = resources.getString(R.string.settings_map_auto_switch_3d);
        } else {
            selected = resources.getString(R.string.settings_map_auto_switch_2d);
        }
        for (NamedItem2 item : items) {
            if (item.getName().equals(selected)) {
                return item;
            }
        }
        // Reached only when the string array holds no item named with the resolved label.
        throw new IllegalArgumentException();
    }
}
