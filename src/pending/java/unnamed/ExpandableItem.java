package unnamed;

import java.util.List;

public interface ExpandableItem<VH extends SelectableViewHolder, S extends ListItemBase2> extends ListItemBase2<VH> {

    List<S> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getExpansionLevel();
}
