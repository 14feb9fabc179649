/*
 * Keeps converters grouped under string keys, with a key list setting the order in which the
 * groups are searched. register adds an entry to its key's group and appends any new key to the
 * order. getConverters and findTargetTypes then walk the keys in that order, and each group in
 * registration order, matching entries by type assignability. Every public method synchronizes on
 * the instance, so the map and the order list change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {
    public final List<String> order = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> convertersByKey =
            new HashMap<>();

    /**
     * Returns each matching target class once, in the order it is first found.
     */
    public synchronized <T, R> List<Class<R>> findTargetTypes(Class<T> from, Class<R> to) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : order) {
            List<ConverterEntry<?, ?>> convertersForKey = convertersByKey.get(key);
            if (convertersForKey == null) {
                continue;
            }
            for (ConverterEntry<?, ?> entry : convertersForKey) {
                if (entry.matches(from, to) && !result.contains(entry.to)) {
                    //noinspection unchecked
                    result.add((Class<R>) entry.to);
                }
            }
        }
        return result;
    }

    public synchronized <T, R> void register(String key, Converter<T, R> converter, Class<T> from,
                                             final Class<R> to) {
        List<ConverterEntry<?, ?>> converters = getOrCreateConverters(key);
        converters.add(new ConverterEntry<>(from, to, converter));
    }

    public synchronized <T, R> List<Converter<T, R>> getConverters(final Class<T> from,
                                                                   final Class<R> to) {
        List<Converter<T, R>> result = new ArrayList<>();
        for (String key : order) {
            List<ConverterEntry<?, ?>> convertersForKey = convertersByKey.get(key);
            if (convertersForKey == null) {
                continue;
            }
            for (ConverterEntry<?, ?> entry : convertersForKey) {
                if (entry.matches(from, to)) {
                    //noinspection unchecked
                    result.add((Converter<T, R>) entry.converter);
                }
            }
        }
        return result;
    }

    /**
     * Listed keys come first and earlier keys not listed keep their relative order after them; for
     * example, [a, b, c] set to [c, x] becomes [c, x, a, b]. A listed key with no converters is
     * skipped at lookup by the null check.
     */
    public synchronized void setOrder(List<String> order) {
        List<String> oldOrder = new ArrayList<>(this.order);
        this.order.clear();
        for (String key : order) {
            this.order.add(key);
        }
        for (String key : oldOrder) {
            if (!order.contains(key)) {
                this.order.add(key);
            }
        }
    }

    /**
     * Being synchronized and reentrant, this can be called from register while that method already
     * holds the lock.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateConverters(String key) {
        if (!order.contains(key)) {
            order.add(key);
        }
        List<ConverterEntry<?, ?>> converters = convertersByKey.get(key);
        if (converters == null) {
            converters = new ArrayList<>();
            convertersByKey.put(key, converters);
        }
        return converters;
    }

    public static class ConverterEntry<T, R> {
        public final Converter<T, R> converter;
        public final Class<T> from;
        public final Class<R> to;

        public ConverterEntry(final Class<T> from, final Class<R> to,
                              final Converter<T, R> converter) {

            this.from = from;
            this.to = to;
            this.converter = converter;
        }

        /**
         * An entry matches when it accepts the requested source and produces something usable as
         * the requested target; for example, a Number→Integer entry matches a request from Integer
         * to Number.
         */
        public boolean matches(final Class<?> from, final Class<?> to) {
            return this.from.isAssignableFrom(from) && to.isAssignableFrom(this.to);
        }
    }
}
