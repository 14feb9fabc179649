/*
 * Holds a shared serializable singleton whose readResolve returns that same instance on
 * deserialization, plus a null-tolerant array check.
 */
package unnamed;

import java.io.Serializable;

public class ArrayUtils3 {
    public static final SerializableSingleton instance = new SerializableSingleton();

    public static class SerializableSingleton implements Serializable {
        private Object readResolve() {
            return ArrayUtils3.instance;
        }
    }

    public static boolean isArray(Object obj) {
        return obj != null && obj.getClass().isArray();
    }
}
