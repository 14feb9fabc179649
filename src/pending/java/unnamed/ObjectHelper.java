/*
 * Builds readable toString output and picks the first non-null of two values. ToStringHelper keeps
 * name and value pairs in a singly linked list that starts at an empty head node and grows at
 * tail. Its toString walks the list from the node after head and prints className{name=value,
 * ...}. Values added through the typed adders go into AlwaysIncludedHolder nodes, which the omit
 * flags never drop.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ObjectHelper {

    /**
     * Returns first when it is non-null and otherwise second; a NullPointerException is thrown
     * only when both are null.
     */
    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }

    public static ToStringHelper toStringHelper(Object self) {
        // Only the simple class name is used, so classes with the same name in different packages
        // print alike.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        public final String className;
        public final ValueHolder head = new ValueHolder();
        public ValueHolder tail;
        /**
         * Both omit flags are public fields that start false, so by default every node is printed.
         */
        public boolean omitNullValues = false;
        public boolean omitEmptyValues = false;

        public ToStringHelper(String className) {
            this.tail = this.head;
            this.className = Preconditions3.requireNonNull(className);
        }

        public ToStringHelper add(String name, Object value) {
            return addNamedObject(name, value);
        }

        /**
         * The primitive adders store the String.valueOf text in an always-included node, so values
         * such as 0 or false are never omitted.
         */
        public ToStringHelper addInt(String name, int value) {
            return setHolderValue(name, String.valueOf(value));
        }

        public ToStringHelper addBoolean(String name, boolean value) {
            return setHolderValue(name, String.valueOf(value));
        }

        public ToStringHelper addLong(String name, long value) {
            return setHolderValue(name, String.valueOf(value));
        }

        public ToStringHelper addFloat(String name, float value) {
            return setHolderValue(name, String.valueOf(value));
        }

        public ToStringHelper addDouble(String name, double value) {
            return setHolderValue(name, String.valueOf(value));
        }

        public final ToStringHelper addNamedObject(String name, Object value) {
            ValueHolder holder = appendNewHolder();
            holder.value = value;
            holder.name = Preconditions3.requireNonNull(name);
            return this;
        }

        public final ToStringHelper addValueHolder(Object value) {
            appendNewHolder().value = value;
            return this;
        }

        /**
         * Adds an unnamed value, which toString prints without a name or equals sign, for example
         * Point{x=1, 2}.
         */
        public ToStringHelper addValue(Object value) {
            return addValueHolder(value);
        }

        public final ToStringHelper setHolderValue(String name, Object value) {
            ValueHolder holder = appendHolder();
            holder.value = value;
            holder.name = Preconditions3.requireNonNull(name);
            return this;
        }

        public final ValueHolder appendNewHolder() {
            ValueHolder holder = new ValueHolder();
            tail.next = holder;
            tail = holder;
            return holder;
        }

        public final AlwaysIncludedHolder appendHolder() {
            AlwaysIncludedHolder holder = new AlwaysIncludedHolder();
            tail.next = holder;
            tail = holder;
            return holder;
        }

        @Override
        public String toString() {
            boolean omitNull = omitNullValues;
            boolean omitEmpty = omitEmptyValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(className).append('{');
            String separator = "";
            for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
                Object value = holder.value;
                // Typed entries always print. A null prints unless omitNullValues is set. A
                // non-null value prints unless omitEmptyValues is set and isEmpty2 reports it as
                // empty.
                boolean include = (holder instanceof AlwaysIncludedHolder) ||
                        (value == null ? !omitNull : (!omitEmpty || !isEmpty2(value)));
                if (include) {
                    builder.append(separator);
                    // The separator is set only after the first printed entry, so skipped entries
                    // add no stray comma.
                    separator = ", ";
                    String name = holder.name;
                    if (name != null) {
                        builder.append(name).append('=');
                    }
                    if ((value != null) && value.getClass().isArray()) {
                        Object[] objects = new Object[1];
                        objects[0] = value;
                        // Wrapping the array in a one-element Object array lets deepToString
                        // handle both primitive and nested arrays, and the outer brackets are then
                        // cut off; for example, int[]{1, 2} gives [[1, 2]], which is appended as
                        // [1, 2].
                        String arrayString = Arrays.deepToString(objects);
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        builder.append(value);
                    }
                }
            }
            return builder.append('}').toString();
        }

        /**
         * Reached only with a non-null value. Empty strings, collections and maps, absent Presence
         * values and zero-length arrays count as empty; any other object does not.
         */
        public static boolean isEmpty2(Object value) {
            if (value instanceof CharSequence) {
                CharSequence seq = (CharSequence) value;
                return seq.length() == 0;
            } else if (value instanceof Collection) {
                Collection<?> coll = (Collection<?>) value;
                return coll.isEmpty();
            } else if (value instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) value;
                return map.isEmpty();
            } else if (value instanceof Presence) {
                Presence presence = (Presence) value;
                return !presence.isPresent();
            } else {
                return value.getClass().isArray() && (Array.getLength(value) == 0);
            }
        }

        public static class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;
        }

        /**
         * A marker subclass: the instanceof check on it in toString is what exempts typed entries
         * from omission.
         */
        public static final class AlwaysIncludedHolder extends ValueHolder {
            public AlwaysIncludedHolder() {}
        }
    }
}
