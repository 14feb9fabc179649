/*
 * A read-only Map from String keys to JsonElement values that is itself a JsonElement. Every read
 * delegates to the wrapped map, and every mutating Map method throws
 * UnsupportedOperationException. The untyped Map methods first check the type of the key or value,
 * then call typed helpers that reject null. toString renders the entries as a brace-wrapped,
 * comma-separated list. The nested SnapshotMap keeps a replaceable string map and hands out a
 * cached unmodifiable copy of it.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ReadOnlyStringMap extends JsonElement implements Map, EnumCollection {
    public static final ReadOnlyStringMap.Companion Companion = new ReadOnlyStringMap.Companion(null);
    /**
     * Holds the map passed to the constructor by reference, so changes made to that map through
     * other references show up here.
     */
    public final Map<String, JsonElement> backingMap;

    public ReadOnlyStringMap(Map<String, ? extends JsonElement> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        super(null);
        this.backingMap = (Map<String, JsonElement>) content;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object key, BiFunction p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object key, Function p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object merge(Object key, Object p1, BiFunction p2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object key, Object p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object key, Object p1, Object p2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null or non-String key returns false without touching the backing map.
        return key instanceof String ? this.containsStringKey((String)key) : false;
    }

    public boolean containsStringKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.backingMap.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // A null value or one that is not a JsonElement returns false.
        return value instanceof JsonElement ? this.containsJsonValue((JsonElement)value) : false;
    }

    public boolean containsJsonValue(JsonElement value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.backingMap.containsValue(value);
    }

    @Override
    public final Set<Map.Entry<String, JsonElement>> entrySet() {
        // Returns the backing map's own entry set instead of a separate copy.
        return this.getEntries();
    }

    public Set<Map.Entry<String, JsonElement>> getEntries() {
        return this.backingMap.entrySet();
    }

    @Override
    public boolean equals(Object arg) {
        // Compares the backing map against arg, so a plain Map with the same entries counts as
        // equal.
        return Intrinsics.areEqual(this.backingMap, arg);
    }

    @Override
    public final Object get(Object key) {
        // A null or non-String key returns null, as it does for a missing key.
        return key instanceof String ? this.getElement((String)key) : null;
    }

    public JsonElement getElement(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.backingMap.get(key);
    }

    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public int hashCode() {
        // Uses the backing map's hash, which keeps it consistent with equals.
        return this.backingMap.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    public Set<String> getKeys() {
        return this.backingMap.keySet();
    }

    @Override
    public final Collection<JsonElement> values() {
        return this.getValues();
    }

    public Collection<JsonElement> getValues() {
        return this.backingMap.values();
    }

    @Override
    public String toString() {
        // Joins the entries with commas between "{" and "}"; formatEntry renders each one.
        return CollectionsKt.joinToString$default(this.backingMap.entrySet(), ",", "{", "}", 0, null,
                (Function1<Map.Entry, CharSequence>) entry -> formatEntry(entry), 24, null);
    }

    /**
     * Writes the key through StringQuoting.printQuoted, then ':' and the element's toString.
     */
    public static final CharSequence formatEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "<destruct>");
        String name = (String)entry.getKey();
        JsonElement ele = (JsonElement)entry.getValue();
        StringBuilder builder = new StringBuilder();
        StringQuoting.printQuoted(builder, name);
        String result = builder.append(':').append(ele).toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<ReadOnlyStringMap> serializer() {
            // Returns the shared ReadOnlyMapSerializer instance.
            return ReadOnlyMapSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Both methods lock the same instance, so a reader never sees a map that is only partly
     * replaced.
     */
    public static final class SnapshotMap {
        public final Map<String, String> map;
        // Cached read-only copy of map; rebuilt lazily after replaceAll.
        public Map<String, String> view;

        public SnapshotMap() {
            this.map = new HashMap<>();
        }

        /**
         * Drops the cached view before changing the contents, so the next getView builds a fresh
         * copy. A null argument throws from putAll after the map has been cleared.
         */
        public synchronized void replaceAll(Map<String, String> values) {
            this.view = null;
            this.map.clear();
            this.map.putAll(values);
        }

        public synchronized Map<String, String> getView() {
            if (this.view == null) {
                // Copies the map before wrapping it, so a view already returned stays unchanged
                // after a later replaceAll. Repeated calls with no replace in between return the
                // same cached object.
                Map<String, String> copy = new HashMap<>(this.map);
                this.view = Collections.unmodifiableMap(copy);
            }

            return this.view;
        }
    }
}
