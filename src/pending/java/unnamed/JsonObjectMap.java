/*
 * A JSON object node that maps string keys to child JsonTreeElement nodes, stored in an
 * OrderedTreeMap built with false. Its equality and hash code both follow the map contents.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class JsonObjectMap extends JsonTreeElement {

    public final OrderedTreeMap<String, JsonTreeElement> map = new OrderedTreeMap<>(false);

    public JsonTreeElement getChild(String key) {
        return this.map.get(key);
    }

    public boolean hasChild(String key) {
        return this.map.containsKey(key);
    }

    public JsonTreeElement removeChild(String key) {
        return this.map.remove(key);
    }

    public Set<Map.Entry<String, JsonTreeElement>> entrySet() {
        return this.map.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances with equal maps are equal even when they are different objects.
        return obj == this || ((obj instanceof JsonObjectMap) && ((JsonObjectMap) obj).map.equals(this.map));
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    public void putChild(String key, JsonTreeElement value) {
        // A null value is stored as NoOpTag.INSTANCE, so hasChild then returns true for that key
        // and getChild does not return null.
        if (value == null) {
            value = NoOpTag.INSTANCE;
        }
        this.map.put(key, value);
    }

    public fbf getLeafChild(String key) {
        // Throws ClassCastException when the child is not an fbf, and returns null for an absent
        // key.
        return (fbf) this.map.get(key);
    }

}
