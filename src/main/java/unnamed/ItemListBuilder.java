package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.core.util.units.UnitsHelperInterface;

/**
 * Items of a list of whole-number setting values (speeds in km/h or distances in metres), each
 * named by its value in the user's units.
 */
public final class ItemListBuilder {

    private ItemListBuilder() {
    }

    /**
     * One BaseEntry per value; the entry whose value equals defaultValue is the default one. A
     * value that is not an integer string throws NumberFormatException.
     */
    public static List<NamedItem2> build(String[] values, String defaultValue, UnitsConfig units, UnitsHelperInterface.PhysicalQuantity quantity) {
        List<NamedItem2> items = new ArrayList<>(values.length);
        for (String value : values) {
            items.add(new BaseEntry(units.formatQuantity(Integer.parseInt(value), quantity), value, value.equals(defaultValue)));
        }
        return items;
    }
}
