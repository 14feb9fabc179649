/*
 * Appends one value to an Appendable: through the transformer when one is given, as-is for a
 * CharSequence or null, as a single char for a Character, and through toString otherwise.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public class Appendables {
    public static <T> void appendElement(Appendable appendable, T value, Transformer4<? super T, ? extends CharSequence> function1) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (function1 != null) {
            appendable.append(function1.invoke(value));
        } else {
            // A null value takes the CharSequence branch, and Appendable then writes the four
            // characters "null".
            if (value == null ? true : value instanceof CharSequence) {
                appendable.append((CharSequence) value);
            } else if (value instanceof Character) {
                appendable.append(((Character) value).charValue());
            } else {
                appendable.append(value.toString());
            }
        }
    }
}
