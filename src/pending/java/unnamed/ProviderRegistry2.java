/*
 * Ordered list of type-to-FileConsumer registrations; register and lookup both synchronize on the
 * registry. lookup returns the first entry whose type is the requested class or a supertype of it,
 * so earlier registrations win, and returns null when no entry matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry2 {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> type, FileConsumer<T> provider) {
        this.entries.add(new Entry<>(type, provider));
    }

    public synchronized <T> FileConsumer<T> lookup(Class<T> type) {
        for (Entry<?> candidate : this.entries) {
            if (candidate.supports(type)) {
                return (FileConsumer<T>) candidate.provider;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final FileConsumer<T> provider;

        public Entry(Class<T> type, FileConsumer<T> provider) {
            this.type = type;
            this.provider = provider;
        }

        public boolean supports(Class<?> candidate) {
            // True when the requested class is this entry's type or a subtype of it; for example,
            // an entry for Number matches Integer.
            return this.type.isAssignableFrom(candidate);
        }
    }
}
