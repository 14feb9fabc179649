/*
 * Wraps a list of Marker7 items and offers lookups by runtime class: a joined summary of class
 * names, a presence test, a first-match lookup and a filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList2 {
    public final List<Marker7> items;

    public ItemList2(List<Marker7> items) {
        // Copies the given list so later changes to the caller's list do not affect this one; a
        // null list throws here.
        this.items = new ArrayList<>(items);
    }

    public static String describeTypes(ItemList2 itemList) {
        List<String> names = new ArrayList<>();
        for (Marker7 item : itemList.items) {
            names.add(item.getClass().getSimpleName());
        }
        // Simple class names are joined with " | ", so items of classes A and B give "A | B".
        return String.join(" | ", names);
    }

    public boolean containsType(Class<? extends Marker7> type) {
        for (Marker7 item : this.items) {
            if (type.isAssignableFrom(item.getClass())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends Marker7> T findByType(Class<T> type) {
        for (Marker7 item : this.items) {
            // Unlike containsType and filterByType, this matches only the exact class, so
            // subclasses of type are skipped; with no match the method returns null.
            if (item.getClass() == type) {
                return (T) item;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Marker7> List<T> filterByType(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Marker7 item : this.items) {
            if (type.isAssignableFrom(item.getClass())) {
                result.add((T) item);
            }
        }
        return result;
    }
}
