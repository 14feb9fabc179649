/*
 * Declares a flexible-adapter item that owns a list of sub-items, tracks an expanded flag and
 * reports an expansion level.
 */
package unnamed;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;
import java.util.List;

public interface ExpandableItem<VH extends ExpandableViewHolder, S extends IFlexible> extends IFlexible<VH> {

    List<S> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getExpansionLevel();
}
