/*
 * A TransformingIterator subclass over map entries whose only constructor passes null to super.
 */
package unnamed;

import java.util.Map;

public class MapEntryAdapter extends TransformingIterator<Map.Entry<Object, Object>, Object> {
    protected MapEntryAdapter() {
        super(null);
    }
}
