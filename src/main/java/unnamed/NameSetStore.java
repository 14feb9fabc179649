/*
 * Keeps an in-memory set of names that PersistentStore persists. restore replaces the set,
 * contains reads it, and update changes it and saves a snapshot. Every access to the set locks on
 * the set itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A persistent set of channel names.
 */
public abstract class NameSetStore extends PersistentStore {
    protected final Set<String> names = new HashSet<>();

    public NameSetStore(String name) {
        super(name);
    }

    @Override
    public void restore(Serializable value) {
        synchronized (names) {
            names.clear();
            // A value that is not a Collection, null included, leaves the set empty. A null
            // element becomes the string "null" through String.valueOf.
            if (value instanceof Collection) {
                for (Object name : (Collection<?>) value) {
                    names.add(String.valueOf(name));
                }
            }
        }
        restoring.set(false);
    }

    public boolean contains(String name) {
        synchronized (names) {
            return names.contains(name);
        }
    }

    /** Adds or removes the name and saves the set when it changed. */
    protected boolean update(String name, boolean present) {
        final HashSet<String> copy;
        synchronized (names) {
            // Adding a name already present, or removing one that is absent, returns false and
            // saves nothing.
            if (!(present ? names.add(name) : names.remove(name))) {
                return false;
            }
            // The copy is taken inside the lock and saved outside it, so save works on a snapshot
            // that later updates can't change.
            copy = new HashSet<>(names);
        }
        save(copy, null);
        return true;
    }
}
