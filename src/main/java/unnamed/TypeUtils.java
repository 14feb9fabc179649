/*
 * Reflection helpers for primitive types. isPrimitive2 tells whether a Type is a primitive Class.
 * wrapPrimitive maps each of the nine primitive classes, void included, to its wrapper class.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeUtils {

    public static boolean isPrimitive2(Type type) {
        // Parameterized, wildcard and other non-Class Types return false.
        if (type instanceof Class) {
            Class<?> actualType = (Class<?>) type;
            return actualType.isPrimitive();
        }
        return false;
    }

    public static <T> Class<T> wrapPrimitive(Class<T> type) {
        if (type == int.class) {
            //noinspection unchecked
            return (Class<T>) Integer.class;
        } else if (type == float.class) {
            //noinspection unchecked
            return (Class<T>) Float.class;
        } else if (type == byte.class) {
            //noinspection unchecked
            return (Class<T>) Byte.class;
        } else if (type == double.class) {
            //noinspection unchecked
            return (Class<T>) Double.class;
        } else if (type == long.class) {
            //noinspection unchecked
            return (Class<T>) Long.class;
        } else if (type == char.class) {
            //noinspection unchecked
            return (Class<T>) Character.class;
        } else if (type == boolean.class) {
            //noinspection unchecked
            return (Class<T>) Boolean.class;
        } else if (type == short.class) {
            //noinspection unchecked
            return (Class<T>) Short.class;
        } else if (type == void.class) {
            //noinspection unchecked
            return (Class<T>) Void.class;
        }
        // A class that is not primitive comes back unchanged: String.class returns String.class,
        // and Integer.class stays Integer.class. The casts above are unchecked because int.class
        // already has the type Class<Integer>.
        return type;
    }
}
