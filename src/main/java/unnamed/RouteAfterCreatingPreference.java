/*
 * List preference for the action taken after a route is calculated; its key, entries and default
 * come from string and array resources. Adding a BaseEntry item also parses its value as an
 * ActionAfterRoadCalculateType and posts it as a RoadCalculateAction.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.ActionAfterRoadCalculateType;

public class RouteAfterCreatingPreference extends ItemListBase {

    public RouteAfterCreatingPreference(PreferenceStore4 preferenceStore2, ResourceAccessor resources2) {
        super(preferenceStore2, resources2);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_route_after_creating_route_key);
    }

    @Override
    public int getId() {
        return R.array.settings_route_after_creating_route_entry_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_route_after_creating_route_default_value);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_route_after_creating_route_entries;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            // valueOf throws IllegalArgumentException for a value that matches no constant name;
            // super.addItem has already run by then.
            ActionAfterRoadCalculateType actionAfterRoadCalculateType = ActionAfterRoadCalculateType.valueOf(((BaseEntry) item).getValue());
            EventBus2.getInstance().post(new RoadCalculateAction(actionAfterRoadCalculateType));
        }
    }
}
