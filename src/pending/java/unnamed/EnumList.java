package unnamed;

import java.util.List;

/**
 * @param <E> {@link Enum} subtype.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, IteratorMarker {
}
