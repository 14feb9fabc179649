/*
 * Indexes an enum's constants by their byte keys; when two constants share a key, the later one
 * replaces the earlier.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EnumByteMap<V extends Enum<V> & ByteKeyed> {

    public Map<Byte, V> map = new HashMap<>();

    public EnumByteMap(Class<V> enumClass) {
        for (V value : enumClass.getEnumConstants()) {
            map.put(value.getKey(), value);
        }
    }
}
