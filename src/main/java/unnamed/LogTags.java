/*
 * Gives log tags through many synonymous methods, all ending in LogUtils2.tagFor: the Class
 * overloads pass the class straight on, and the Object overloads pass the object's runtime class.
 */
package unnamed;

/**
 * Log tags: a class's tag, or the tag of an object's runtime class, as LogUtils2.tagFor makes it.
 */
public final class LogTags {

    /**
     * Static only; the private constructor keeps the class from being instantiated.
     */
    private LogTags() {
    }

    public static String tagFor(Class<?> cls) {
        return LogUtils2.tagFor(cls);
    }

    public static String forClass(Class<?> cls) {
        return tagFor(cls);
    }

    public static String classTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String makeTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String of(Class<?> cls) {
        return tagFor(cls);
    }

    public static String getTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String tag(Class<?> cls) {
        return tagFor(cls);
    }

    /**
     * Passing a Class picks the more specific Class overload, so the tag is for that class and not
     * for java.lang.Class.
     */
    public static String tagFor(Object object) {
        // A null object throws NullPointerException here.
        return tagFor(object.getClass());
    }

    public static String of(Object object) {
        return tagFor(object.getClass());
    }

    /**
     * Routes through of(Object), so it gives the same result as tagFor(Object).
     */
    public static String getTag(Object object) {
        return of(object);
    }

    public static String tag(Object object) {
        return of(object);
    }

    public static String create(Object object) {
        return of(object);
    }

    public static String objectTag(Object object) {
        return of(object);
    }

    public static String forObject(Object object) {
        return of(object);
    }

    /** A screen is named for analytics by its class's tag. */
    public static String getScreenName(Object screen) {
        return of(screen);
    }
}
