/*
 * Subclasses turn a list of input flows into a single result flow.
 */
package unnamed;

import java.util.List;

public abstract class ItemCombiner {
    public ItemCombiner() {
    }

    public abstract DescriptiveFlow<?> combine(List<? extends DescriptiveFlow<?>> inputFlows);
}
