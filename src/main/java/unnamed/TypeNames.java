/*
 * Formats Class objects as backtick-quoted names, unwrapping array types into an element name plus
 * one "[]" per dimension. It also exposes a few shared empty constants.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Iterator;

/**
 * Helpers that format type names and quote them in backticks.
 */
final public class TypeNames {
    /**
     * Example: int[][].class unwraps twice to int, uses its simple name and gives `int[][]`;
     * String.class gives `java.lang.String`; null gives [null] without quotes.
     */
    public static String typeName(Class<?> type) {
        if (type == null) {
            return "[null]";
        }
        int arrayLevel = 0;
        while (type.isArray()) {
            ++arrayLevel;
            type = type.getComponentType();
        }
        // For primitives getSimpleName equals getName; other classes get the binary name, e.g.
        // java.util.Map$Entry for a nested class.
        String name = type.isPrimitive() ? type.getSimpleName() : type.getName();
        if (arrayLevel == 0) {
            return quote(name);
        }
        StringBuilder sb = new StringBuilder(name);
        // A do-while fits here because arrayLevel is at least 1 on this path; it appends exactly
        // arrayLevel pairs.
        do {
            sb.append("[]");
        } while (--arrayLevel != 0);
        return quote(sb.toString());
    }

    // Implementation ----------------------------------------------------------------------------

    public static String quote(String str) {
        if (str == null) {
            return "[null]";
        }
        // The capacity covers the two backticks, so the builder does not need to grow.
        StringBuilder sb = new StringBuilder(str.length() + 2);
        sb.append('`');
        sb.append(str);
        sb.append('`');
        return sb.toString();
    }

    // Nested types ------------------------------------------------------------------------------

    public static final class Placeholder {
    }

    // Fields ------------------------------------------------------------------------------------

    public static final Class<?> objectClass = Object.class;
    /**
     * Shared zero-length arrays and iterator that callers can reuse instead of allocating new
     * empty ones.
     */
    public static final Annotation[] noAnnotations = new Annotation[0];
    public static final TypeNames.Placeholder[] emptyPlaceholders = new TypeNames.Placeholder[0];
    public static final Iterator<Object> emptyIterator = Collections.emptyIterator();

}
