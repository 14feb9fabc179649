/*
 * Formats one preference entry as an indented "name = value" line, the form
 * MutablePreferences.toString joins together.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EntryFormatter extends FunctionBase<CharSequence> implements
        Transformer4<Map.Entry<KeyValueStore.Key<?>, Object>, CharSequence> {

    public static final EntryFormatter INSTANCE = new EntryFormatter();

    public EntryFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Map.Entry<KeyValueStore.Key<?>, Object> entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");

        String formattedValue;
        Object value = entry.getValue();
        // Byte arrays are listed element by element, so {1, 2} prints as "[1, 2]"; any other value
        // goes through String.valueOf, which prints a null value as "null".
        if (value instanceof byte[]) {
            formattedValue = ArrayOps.joinToString((byte[]) value, ", ", "[", "]", 0, null, null, 56, null);
        } else {
            formattedValue = String.valueOf(entry.getValue());
        }

        // The two leading spaces indent each entry inside the braces that toString adds.
        return "  " + entry.getKey().getName() + " = " + formattedValue;
    }
}
