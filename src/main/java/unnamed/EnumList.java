package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * @param <E> {@link Enum} subtype.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
