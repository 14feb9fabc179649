package unnamed;

/**
 * Log tags made from class names.
 */
public final class ClassTag {

    public static String of(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static String of(Object obj) {
        return of(obj.getClass());
    }
}
