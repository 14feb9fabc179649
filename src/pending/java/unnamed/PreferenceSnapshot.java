/*
 * Copies the entries of a SharedPreferences store into a new ordered map, limited to an optional
 * key set. getPreferenceMap filters first, then converts each Set value to a list in a second
 * pass; entries keep the iteration order of prefs.getAll().
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSnapshot {
    public final SharedPreferences prefs;
    /**
     * Null means every key is kept; an empty set keeps none.
     */
    public final Set<String> keys;

    public PreferenceSnapshot(SharedPreferences sharedPreferences, Set<String> keys) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        this.prefs = sharedPreferences;
        this.keys = keys;
    }

    /** Returns the stored values, limited to {@link #keys} when given, with sets copied into lists. */
    public final Map<String, Object> getPreferenceMap() {
        Map<String, ?> all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Set<String> keys = this.keys;
            boolean included = true;
            // Keys absent from a non-null filter are dropped; with keys {"a"} and stored {a, b},
            // only a survives.
            if (keys != null && !keys.contains(key)) {
                included = false;
            }
            if (included) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Sized from the filtered count so the second pass copies without regrowing.
        Map<String, Object> linkedHashMap2 = new LinkedHashMap<>(MapSizing.capacityFor(linkedHashMap.size()));
        for (Map.Entry<String, Object> entry2 : linkedHashMap.entrySet()) {
            String key2 = entry2.getKey();
            Object value = entry2.getValue();
            // Only Set values are converted: stored {a: {"x"}, b: 1} yields {a: ["x"], b: 1}.
            if (value instanceof Set) {
                value = ListUtils.copyOf((Iterable) value);
            }
            linkedHashMap2.put(key2, value);
        }
        return linkedHashMap2;
    }
}
