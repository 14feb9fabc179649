/*
 * Backs the list setting that picks the overburden level routes should avoid, with its key,
 * default and entry values taken from resources. Choosing an entry saves it, resets the avoided
 * road categories to their default, and asks for the route to be recalculated, posting an event
 * for each step.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public class OverburdenAvoidRoadSetting extends AbstractListBase {

    public final int defaultRoadCategories;


    public OverburdenAvoidRoadSetting(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
        // The default road-categories resource must parse as an integer, or construction throws
        // NumberFormatException.
        defaultRoadCategories = Integer.parseInt(resources.getString(R.string.settings_route_overburden_to_avoid_road_categories_default_value));
    }


    @Override
    public int getDefaultId() {
        return 0;
    }

    @Override
    public UnitsHelperInterface.PhysicalQuantity getPaging() {
        return UnitsHelperInterface.PhysicalQuantity.DISTANCE;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_route_overburden_to_avoid_road_key);
    }

    @Override
    public UnitsConfig getRequestParams() {
        UnitsConfig unitsConfig = new UnitsConfig();
        unitsConfig.setCounter(0);
        unitsConfig.setFlag(true);
        return unitsConfig;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Items that are not BaseEntry are ignored entirely.
        if (item instanceof BaseEntry) {
            String value = ((BaseEntry) item).getValue();
            // Road categories are reset and announced before the new value is saved, so listeners
            // see the reset first.
            prefs.putValue(resources.getString(R.string.settings_route_overburden_to_avoid_road_categories_key), String.valueOf(
                defaultRoadCategories));
            EventBus2.getInstance().post(new AvoidRoadCategoriesChangedEvent(defaultRoadCategories));
            prefs.putValue(resources.getString(R.string.settings_route_overburden_to_avoid_road_key), value);
            // The chosen value must be numeric; parseInt throws after both preferences are
            // written, so the recalculation request and subject notification are then skipped.
            EventBus2.getInstance().post(new OverburdenRouteAction(Integer.parseInt(value)));
            EventBus2.getInstance().post(new RouteCalculationTask3());
            // Subscribers of subject hear of the choice last, after recalculation has been
            // requested.
            subject.onNext(item);
        }
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_route_overburden_to_avoid_road_default_value);
    }

    @Override
    public int getId() {
        return R.array.settings_route_overburden_to_avoid_road_entry_values;
    }
}
