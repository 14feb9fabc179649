package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the options of a list setting from its resource arrays.
 */
public final class NamedItemFactory {

    private NamedItemFactory() {
    }

    /**
     * One BaseEntry per value, named by the entry at the same index; the entry whose value equals
     * defaultValue is the default one. The list can be changed (callers reorder it).
     */
    public static List<NamedItem2> create(String[] values, String[] names, String defaultValue) {
        List<NamedItem2> items = new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            items.add(new BaseEntry(names[i], values[i], values[i].equals(defaultValue)));
        }
        return items;
    }
}
