package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapBasedMultimap<K, V> extends com.google.common.collect.AbstractMultimap<K, V> {


    /**
     * Creates a new multimap that uses the provided map.
     *
     * @param map place to store the mapping from each key to its corresponding
     *            values
     */
    public AbstractMapBasedMultimap( Map<K, Collection<V>> map) {
        // The given map goes unchanged to the superclass; this class adds no state.
        super(map);
    }

}
