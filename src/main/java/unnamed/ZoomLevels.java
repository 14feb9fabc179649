/*
 * Turns a map of float key/value pairs into list items for seven fixed levels, from 200 to 16000.
 * For each level it takes the first entry, in ascending key order, whose value rounds to that
 * level. It formats that value with the units config and marks the item selected when the value
 * equals i exactly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.galnovex.core.util.units.UnitsHelperInterface;

public final class ZoomLevels {

    public static List<NamedItem2> buildZoomLevels(Map<Float, Float> map, int i, UnitsConfig iUnitsConfig, UnitsHelperInterface.PhysicalQuantity unitSystem) {
        List<NamedItem2> arrayList = new ArrayList();
        List<Map.Entry<Float, Float>> arrayList2 = new ArrayList<>(map.entrySet());
        // Sorting by key makes the choice deterministic when several entries round to the same
        // level.
        arrayList2.sort(Comparator.comparing(Map.Entry::getKey));
        int[] iArr = new int[]{200, 500, 1000, 2000, 4000, 8000, 16000};

		List sizedItems = new ArrayList(iArr.length);
        for (int level : iArr) {
            Iterator it = arrayList2.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();

                // Matches on the rounded value, so 1999.6 picks level 2000 but 1999.4 does not.
                // Levels with no match are skipped, so the result can hold fewer than seven items,
                // or none for an empty map.
                if ((int) Math.round(((Float) ((Map.Entry) next).getValue()).floatValue()) == level) {
                    obj = next;
                    break;
                }
            }
            Map.Entry<Float, Float> entry = (Map.Entry<Float, Float>) obj;
            if (entry != null) {
                String formatSettingValueSettingValue = iUnitsConfig.formatQuantity(Math.round(entry.getValue()), unitSystem);

                String str = String.valueOf(level);
                sizedItems.add(new FloatSizedItem(formatSettingValueSettingValue, str, ((Float) entry.getValue()).equals(Float.valueOf((float) i)), entry.getKey(), entry.getValue()));
            }
        }
        arrayList.addAll(sizedItems);
        return arrayList;
    }
}
