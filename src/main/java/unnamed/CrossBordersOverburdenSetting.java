/*
 * List setting whose stored value is a distance string. Reads go through getSessionId, which
 * rewrites some stored values via scaleMap and saves the rewritten value back to the preferences.
 * Each added item posts an AllowSchengenRoutesTask carrying the value parsed as an int, and
 * buildItems relabels the final list entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public class CrossBordersOverburdenSetting extends AbstractListBase {

    /**
     * Most keys map to themselves, but 70000 and 80000 both become 75000, and 90000 becomes
     * 100000.
     */
    public static final Map<String, String> scaleMap = new HashMap<>();

    static {
        scaleMap.put("0", "0");
        scaleMap.put("10000", "10000");
        scaleMap.put("15000", "15000");
        scaleMap.put("25000", "25000");
        scaleMap.put("30000", "30000");
        scaleMap.put("35000", "35000");
        scaleMap.put("40000", "40000");
        scaleMap.put("50000", "50000");
        scaleMap.put("60000", "60000");
        scaleMap.put("70000", "75000");
        scaleMap.put("80000", "75000");
        scaleMap.put("90000", "100000");
        scaleMap.put("100000", "100000");
        scaleMap.put("1000000", "1000000");
    }

    public CrossBordersOverburdenSetting(PreferenceStore4 prefs, ResourceAccessor resources) {
        super(prefs, resources);
    }

    public int getValueAsInt() {
        // Parses the value after scaleMap rewriting, so a non-numeric stored value throws
        // NumberFormatException.
        return Integer.parseInt(this.getSessionId());
    }

    public final void postValueChanged() {
        EventBus2.getInstance().post(new AllowSchengenRoutesTask(this.getValueAsInt()));
    }

    @Override
    public UnitsHelperInterface.PhysicalQuantity getPaging() {
        return UnitsHelperInterface.PhysicalQuantity.DISTANCE;
    }

    @Override
    public UnitsConfig getRequestParams() {
        UnitsConfig filterRequest = new UnitsConfig();
        filterRequest.setCounter(0);
        filterRequest.setFlag(true);
        return filterRequest;
    }

    @Override
    public int getId() {
        return R.array.settings_route_overburden_to_avoid_dirt_roads_entry;
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_route_overburden_to_avoid_cross_borders_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Every added item triggers one AllowSchengenRoutesTask event with the current value.
        super.addItem(item);
        this.postValueChanged();
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_route_overburden_to_avoid_cross_borders_key);
    }

    @Override
    public int getDefaultId() {
        return 0;
    }

    @Override
    public String getSessionId() {
        String value = super.getSessionId();
        if (scaleMap.containsKey(value)) {
            String converted = scaleMap.get(value);
            // Writes back only when the value changes. For example, stored 80000 is returned as
            // 75000 and saved, so later reads hit the 75000 identity entry and skip the write.
            if (!converted.equals(value)) {
                this.prefs.putValue(this.getKey2(), converted);
            }
            return converted;
        }
        // Values absent from the map, such as 20000, are returned unchanged and not saved.
        return value;
    }

    @Override
    public List<NamedItem2> buildItems() {
        List<NamedItem2> items = super.buildItems();
        // Needs a non-empty list whose last element is a BaseEntry. The replacement keeps that
        // entry's value and default flag and changes only its label.
        BaseEntry lastItem = (BaseEntry) items.get(items.size() - 1);
        BaseEntry replacement = new BaseEntry(this.resources.getString(R.string.s_road_parameters_dont_pass), lastItem.getValue(), lastItem.isDefaultItem());
        items.remove(items.size() - 1);
        items.add(replacement);
        return items;
    }
}
