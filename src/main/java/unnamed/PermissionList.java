/*
 * An immutable set of permission names, built from varargs, any iterable or a builder. Each path
 * goes through ImmutableSet, so duplicates collapse and iteration keeps the order in which names
 * were first added.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

/**
 * A set of permission names.
 */
public final class PermissionList implements Iterable<String> {
    private final ImmutableSet<String> permissions;

    private PermissionList(ImmutableSet<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * A null name makes ImmutableSet.copyOf throw NullPointerException.
     */
    public static PermissionList of(String... permissions) {
        return new PermissionList(ImmutableSet.copyOf(permissions));
    }

    public static PermissionList copyOf(Iterable<String> permissions) {
        return new PermissionList(ImmutableSet.copyOf(permissions));
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(String permission) {
        return permissions.contains(permission);
    }

    public boolean isEmpty() {
        return permissions.isEmpty();
    }

    /**
     * Returns the backing set itself; it cannot be modified, so callers cannot change this list.
     */
    public ImmutableSet<String> asSet() {
        return permissions;
    }

    @Override
    public Iterator<String> iterator() {
        return permissions.iterator();
    }

    public static final class Builder {
        private final ImmutableSet.Builder<String> permissions = ImmutableSet.builder();

        public Builder add(String permission) {
            permissions.add(permission);
            return this;
        }

        public Builder add(PermissionList list) {
            // Adds the other list's names after those already added; names already present are not
            // repeated.
            permissions.addAll(list.permissions);
            return this;
        }

        public PermissionList build() {
            return new PermissionList(permissions.build());
        }
    }
}
