/*
 * Each key maps to a node in a circular doubly linked list anchored at a sentinel, and each node
 * keeps a stack of values. get moves its node to the front and pops a value. put adds new keys at
 * the back and pushes a value. removeLast scans from the back, returns the first value it finds
 * and unlinks empty nodes along the way, so keys that get has not touched recently are drained
 * first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A linked list backed map that groups and holds n values per key.
 *
 * @param <K> The type of the keys in the map.
 * @param <V> The type of the values to add to the map per key.
 */
public class GroupedLinkedMap<K extends Runnable0, V> {
    /**
     * Sentinel with a null key; head.next is the most recently fetched node and head.prev is where
     * removeLast starts.
     */
    public final Node2<K, V> head = new Node2<>();
    public final Map<K, Node2<K, V>> keyToEntry = new HashMap<>();

    public V get(K key) {
        Node2<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new Node2<>(key);
            keyToEntry.put(key, entry);
        } else {
            // When a node already exists, the passed key is not stored; run() is called on it
            // instead.
            key.run();
        }
        // An unknown key still gets a node, so get on it returns null but leaves an empty entry
        // behind.
        makeHead(entry);

        return entry.removeTail();
    }

    public void put(K key, V value) {
        Node2<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new Node2<>(key);
            // New keys go to the back, nearest removeLast, until a get promotes them.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.run();
        }
        entry.add(value);
    }

    public V removeLast() {
        for (Node2<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            V removed = last.removeTail();
            if (removed != null) {
                return removed;
            }

            // Empty node: unlink it and forget its key. Its own prev pointer is untouched, so the
            // loop still steps to the previous node.
            removeEntry(last);
            keyToEntry.remove(last.key);
            last.key.run();
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Node2<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", ", so two entries print as GroupedLinkedMap( {a:2}, {b:0} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public final void makeHead(Node2<K, V> entry) {
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        addEntry(entry);
    }

    public final void makeTail(Node2<K, V> entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        addEntry(entry);
    }

    public static <K, V> void removeEntry(Node2<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    public static <K, V> void addEntry(Node2<K, V> entry) {
        entry.prev.next = entry;
        entry.next.prev = entry;
    }

    public static class Node2<K, V> {
        public final K key;
        public Node2<K, V> prev;
        public Node2<K, V> next;
        public List<V> values;

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }

        public V removeTail() {
            int valueCount = size();
            return valueCount > 0 ? values.remove(valueCount - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        /**
         * Self-linked, so removeEntry on a node not yet in the list rewrites only its own
         * pointers.
         */
        public Node2(K key) {
            prev = this;
            next = this;
            this.key = key;
        }

        public Node2() {
            this(null);
        }
    }
}
