package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The classes that registered themselves when they were loaded, so that a report can tell which
 * parts of the app were in use.
 */
public final class ClassRegistry {

    private static final Set<Class<?>> registered = new CopyOnWriteArraySet<>();

    private ClassRegistry() {
    }

    public static void register(Class<?> cls) {
        registered.add(cls);
    }

    public static boolean isRegistered(Class<?> cls) {
        return registered.contains(cls);
    }
}
