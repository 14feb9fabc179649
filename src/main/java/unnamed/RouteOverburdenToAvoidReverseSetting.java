/*
 * Defines the list setting for route overburden to avoid reverse. Its key and fallback value come
 * from string resources, its entry values from an array resource, and it reports its quantity as a
 * distance. Choosing an entry also notifies the route logic.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public class RouteOverburdenToAvoidReverseSetting extends AbstractListBase {
  public RouteOverburdenToAvoidReverseSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
    super(preferenceStore, resources);
  }

  @Override
  public UnitsConfig getRequestParams() {
    UnitsConfig params = new UnitsConfig();
    params.setCounter(0);
    params.setFlag(true);
    return params;
  }

  @Override
  public String getKey2() {
    return this.resources.getString(R.string.settings_route_overburden_to_avoid_reverse_key);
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
  public void addItem(NamedItem2 entry) {
    super.addItem(entry);

    if (entry instanceof BaseEntry) {
      BaseEntry entryWithValue = (BaseEntry) entry;
      // parseInt throws NumberFormatException for a value that is not a decimal integer, after
      // super.addItem has already run; a value of "500" posts a limit of 500. The limit task is
      // posted before the recalculation task, so the new limit comes first.
      int newLimit = Integer.parseInt(entryWithValue.getValue());
      EventBus2.getInstance().execute(new RouteOverburdenTask(newLimit));
      EventBus2.getInstance().execute(new RouteCalculationTask3());
    }

  }

  @Override
  public int getId() {
    return R.array.settings_route_overburden_to_avoid_reverse_entry_values;
  }

  @Override
  public String getFallbackKey() {
    return this.resources
        .getString(R.string.settings_route_overburden_to_avoid_reverse_default_value);
  }
}
