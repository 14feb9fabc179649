/*
 * Looks up two classes by name once, during class initialization, and derives its flags from
 * whether they exist.
 */
package unnamed;

/**
 * Holds heuristics around test environments, currently just
 * Robolectric.
 */
public final class TestEnvironment {

    public static boolean testMode = false;

    public static final Class<?> memoryClass = loadClassOrNull("libcore.io.Memory");
    /**
     * testMode is read during static initialization, so setting it later does not change this
     * flag.
     */
    public static final boolean isRobolectric = !testMode && loadClassOrNull("org.robolectric.Robolectric") != null;

    /**
     * Any Throwable, including a missing class or a failing static initializer, gives null instead
     * of propagating.
     */
    public static <T> Class<T> loadClassOrNull(String className) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) Class.forName(className);
            return clazz;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    public static boolean isTestEnvironment() {
        // Example: with Memory present and Robolectric absent this is true; under Robolectric it
        // is false unless testMode is set.
        return testMode || (memoryClass != null && !isRobolectric);
    }

}
