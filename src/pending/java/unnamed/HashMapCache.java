/*
 * Cache that indexes its nodes by key in a HashMap, while the parent supplies node creation and
 * removal.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache<K, V> extends BaseCache<K, V> {

    public final HashMap<K, BaseCache.Node<K, V>> nodeMap = new HashMap<>();

    // keeps the existing value when the key is already present
    @Override
    public V put(final K newKey, final V item) {
        // Returns the value already stored for the key; null comes back both for a new insert and
        // for a stored null value.
        BaseCache.Node<K, V> existingNode = getNode(newKey);
        if (existingNode != null) {
            return existingNode.value;
        }

        nodeMap.put(newKey, createNode(newKey, item));
        return null;
    }

    public boolean contains(K val) {
        return nodeMap.containsKey(val);
    }

    @Override
    public BaseCache.Node<K, V> getNode(K val) {
        return nodeMap.get(val);
    }

    @Override
    public V remove(final K val) {
        // Parent removal runs first, while the node is still indexed in nodeMap.
        final V oldVal = super.remove(val);
        nodeMap.remove(val);
        return oldVal;
    }

    public Map.Entry<K, V> getEntry(K val) {
        Map.Entry<K, V> result = null;
        if (contains(val)) {
            result = nodeMap.get(val).entry;
        }
        return result;
    }

}
