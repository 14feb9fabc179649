/*
 * Holds header name and value pairs in one flat array and offers lookups, a case-folded multimap
 * view and a mutable Builder. Equality, hashing, iteration, lookup and building are handed to
 * HeadersKt, which receives this instance or the builder. The class computes size, the sorted name
 * set and the multimap itself. The Companion factories create instances from varargs or a map, and
 * the static of methods forward to them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Headers implements Iterable<ValuePair<? extends String, ? extends String>>, IteratorMarker {
    /**
     * Read in pairs, so size is half the length and an odd trailing entry is not counted (length 5
     * gives size 2).
     */
    public final String[] namesAndValues;
    public static final Companion Companion = new Companion(null);

    public Headers(String[] namesAndValues) {
        Intrinsics.checkNotNullParameter(namesAndValues, "namesAndValues");
        // The array is stored as given, and getNamesAndValues returns this same array.
        this.namesAndValues = namesAndValues;
    }

    public static final Headers of(Map<String, String> map) {
        return Companion.of(map);
    }

    public static final Headers of(String... namesAndValues) {
        return Companion.of(namesAndValues);
    }

    public final String get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return HeadersKt.findLastValue(this.namesAndValues, name);
    }

    @Override
    public Iterator<ValuePair<? extends String, ? extends String>> iterator() {
        return HeadersKt.iteratorImpl(this);
    }

    @Override
    public boolean equals(Object obj) {
        return HeadersKt.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return HeadersKt.hashCodeImpl(this);
    }

    @Override
    public String toString() {
        return HeadersKt.toStringImpl(this);
    }

    public final String[] getNamesAndValues() {
        return this.namesAndValues;
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String name(int i) {
        return HeadersKt.getNameAt(this, i);
    }

    public final String value(int i) {
        return HeadersKt.getValueAt(this, i);
    }

    public final Set<String> names() {
        // If this comparator treats names differing only in case as equal, the set keeps the first
        // spelling added, since TreeSet.add ignores an element that compares equal to one already
        // present.
        TreeSet treeSet = new TreeSet(StringUtils.caseInsensitive(StringFormatter.CASE_INSENSITIVE_ORDER));
        int size = size();
        for (int i = 0; i < size; i++) {
            treeSet.add(name(i));
        }
        // The view is read-only; add or remove on it throws UnsupportedOperationException.
        Set<String> unmodifiableSet = Collections.unmodifiableSet(treeSet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(...)");
        return unmodifiableSet;
    }

    public final List<String> values(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return HeadersKt.getValues(this, name);
    }

    public final Map<String, List<String>> toMultimap() {
        TreeMap treeMap = new TreeMap(StringUtils.caseInsensitive(StringFormatter.CASE_INSENSITIVE_ORDER));
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Lowercasing with Locale.US keeps keys independent of the device locale; "Accept" and
            // "ACCEPT" both land under "accept", with values in header order.
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            Object obj = treeMap.get(lowerCase);
            if (obj == null) {
                obj = new ArrayList(2);
                treeMap.put(lowerCase, obj);
            }
            ((List) obj).add(value(i));
        }
        return treeMap;
    }

    public final Builder newBuilder() {
        return HeadersKt.newBuilderImpl(this);
    }

    public static final class Builder {
        /**
         * Stores pairs flat like Headers; capacity 20 holds ten pairs before growing.
         */
        public final List<String> namesAndValues = new ArrayList<>(20);

        public final List<String> getNamesAndValuesList$core() {
            return this.namesAndValues;
        }

        public final Builder addUnchecked(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            return HeadersKt.addUnchecked(this, name, value);
        }

        public final Builder add(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            return HeadersKt.add(this, name, value);
        }

        public final Builder addNameChecked(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            // Only the name is validated; the value goes in through addUnchecked as given.
            HeadersKt.checkName(name);
            addUnchecked(name, value);
            return this;
        }

        // Splits at the first colon after position 0; a leading colon belongs to the value.
        public final Builder addLine(String line) {
            Intrinsics.checkNotNullParameter(line, "line");
            // The search starts at index 1: "a:b:c" gives name "a" and value "b:c", and a leading
            // space in the value is kept.
            int index = StringSearch.indexOf(line, ':', 1, false, 4, null);
            if (index != -1) {
                String name = line.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                String value = line.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                addUnchecked(name, value);
                return this;
            }
            // An empty line reaches charAt(0) and throws StringIndexOutOfBoundsException.
            if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                // Example: ":x" gives an empty name and value "x".
                addUnchecked("", value);
                return this;
            }
            // A line with no colon becomes a value under the empty name.
            addUnchecked("", line);
            return this;
        }

        public final Builder addAll(Headers headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            return HeadersKt.addAll(this, headers);
        }

        public final Builder set(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            return HeadersKt.set(this, name, value);
        }

        public final Builder removeAll(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return HeadersKt.removeAll(this, name);
        }

        public final Headers build() {
            return HeadersKt.buildImpl(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Headers of(String... namesAndValues) {
            Intrinsics.checkNotNullParameter(namesAndValues, "namesAndValues");
            // HeadersKt gets a copy of the array, not the caller's own array.
            return HeadersKt.headersOf(Arrays.copyOf(namesAndValues, namesAndValues.length));
        }

        public final Headers of(Map<String, String> map) {
            Intrinsics.checkNotNullParameter(map, "<this>");
            return HeadersKt.toHeaders(map);
        }
    }
}
