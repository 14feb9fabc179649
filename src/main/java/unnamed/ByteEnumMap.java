package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The constants of a ByteEnum by their stored byte.
 */
public class ByteEnumMap<E extends Enum<E> & ByteEnum<E>> {

    private final Map<Byte, E> constants = new HashMap<>();

    public ByteEnumMap(Class<E> enumClass) {
        for (E constant : enumClass.getEnumConstants()) {
            constants.put(constant.getValue(), constant);
        }
    }

    /** The constant stored as value, or null when none is. */
    public E get(byte value) {
        return constants.get(value);
    }
}
