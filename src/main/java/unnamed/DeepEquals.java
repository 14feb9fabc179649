/*
 * Compares two objects of the same runtime class field by field through reflection and returns
 * false at the first differing field. If two unequal values are both lists or both maps, they get
 * a second check element by element or entry by entry. Any other mismatch fails at once.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeepEquals {
    public static final String TAG = LogTags.tagFor(DeepEquals.class);

    public static <T>  void onFieldMismatch(T item, Field field, Object o, Object o1) {

    }

    public static <T> boolean deepEquals(T a, T b) {
        if (a == b) return true;
        if (a == null || b == null || a.getClass() != b.getClass()) return false;

        Class<?> clazz = a.getClass();

        // Reads only fields declared by the runtime class itself, not inherited ones.
        // setAccessible lets private fields be read.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            Object valA, valB;
            try {
                valA = field.get(a);
                valB = field.get(b);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            }

            if (!Objects.equals(valA, valB)) {
                // Elements and entry values are compared with Objects.equals, not recursively
                // through deepEquals.
                if (valA instanceof List && valB instanceof List) {
                    if (!listsEqual((List<?>) valA, (List<?>) valB)) {
                        onFieldMismatch(a, field, valA, valB);
                        return false;
                    }
                } else if (valA instanceof Map && valB instanceof Map) {
                    if (!mapsEqual((Map<?, ?>) valA, (Map<?, ?>) valB)) {
                        onFieldMismatch(a, field, valA, valB);
                        return false;
                    }
                } else {
                    onFieldMismatch(a, field, valA, valB);
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean listsEqual(List<?> listA, List<?> listB) {
        if (listA.size() != listB.size()) return false;

        for (int i = 0; i < listA.size(); i++) {
            if (!Objects.equals(listA.get(i), listB.get(i))) return false;
        }
        return true;
    }

    /**
     * The sizes must match, and then each key of mapA is looked up in mapB and the two values are
     * compared.
     */
    public static boolean mapsEqual(Map<?, ?> mapA, Map<?, ?> mapB) {
        if (mapA.size() != mapB.size()) return false;

        for (Map.Entry<?, ?> entry : mapA.entrySet()) {
            Object key = entry.getKey();
            if (!Objects.equals(entry.getValue(), mapB.get(key))) return false;
        }
        return true;
    }
}
