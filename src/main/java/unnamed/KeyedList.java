/*
 * Keeps labeled pairs in insertion order and also indexes them by label, lower-cased with the US
 * locale, so lookups ignore case while duplicate labels are all kept.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KeyedList implements Iterable<LabelValuePair>
{
    public final List<LabelValuePair> items = new LinkedList<>();
    /**
     * Maps each lower-cased label to every item carrying it, in add order; add updates this map
     * and items together.
     */
    public final Map<String, List<LabelValuePair>> itemsByKey = new HashMap<>();

    public void add(LabelValuePair item)
    {
        if (item == null)
        {
            return;
        }

        // Example: labels "Name" and "NAME" both file under the key "name".
        String key = item.getLabel().toLowerCase(Locale.US);

        List<LabelValuePair> keyedItems = itemsByKey.get(key);

        if (keyedItems == null)
        {
            keyedItems = new LinkedList<>();
            itemsByKey.put(key, keyedItems);
        }

        keyedItems.add(item);

        items.add(item);
    }

    public LabelValuePair findFirst(String label)
    {
        if (label == null)
        {
            return null;
        }

        label = label.toLowerCase(Locale.US);

        List<LabelValuePair> keyedItems = itemsByKey.get(label);

        if (keyedItems == null || keyedItems.isEmpty())
        {
            return null;
        }

        // The first element is the earliest item added under this key.
        return keyedItems.get(0);
    }

    @Override
    public Iterator<LabelValuePair> iterator()
    {
        // Read-only view: remove through this iterator throws UnsupportedOperationException, so
        // items cannot drift from itemsByKey that way.
        return Collections.unmodifiableList(items).iterator();
    }

    @Override
    public String toString()
    {
        return items.toString();
    }
}
