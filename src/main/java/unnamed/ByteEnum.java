package unnamed;

/**
 * An enum whose constants are stored as one byte each; ByteEnumMap maps the bytes back.
 */
public interface ByteEnum<E extends Enum<E>> {

    byte getValue();
}
