/*
 * Keeps string values keyed by integer ids, plus a list recording the order ids were added;
 * subclasses supply getValue for a position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class OrderedIntMap<V> {
    public List<Integer> order = new LinkedList();
    public Map<Integer, String> values = new LinkedHashMap();
    public abstract V getValue(int position);
    public int getDefaultId() {
        return 0;
    }

    public int getSize() {
        return values.size();
    }

    public int getIdAt(int index) {
        if (index < 0) {
            index = getDefaultId();
        }

        // Negative indexes fall back to getDefaultId, past-the-end ones return the last id, or 0
        // when empty. Example: with order [5, 7], index -1 gives 5 and index 9 gives 7.
        try {
            return (Integer) order.get(index);
        } catch (IndexOutOfBoundsException e) {
            int last = order.size() - 1;
            return last >= 0 ? (Integer) order.get(last) : 0;
        }
    }

    public void put(Integer id, String result) {
        values.put(id, result);
        // A repeated id replaces its value but is appended to order again, so getSize can be
        // smaller than the order list.
        order.add(id);
    }

    public void reset() {
    }

    public int indexOf(Integer id) {
        for (int i = 0; i < order.size(); ++i) {
            if (id.equals(order.get(i))) {
                return i;
            }
        }
        return getDefaultId();
    }

    public String get(Integer id) {
        return (String)values.get(id);
    }
}
