/*
 * A FlexibleAdapter item contract that also carries a ViewModelHolder, which can be read and
 * replaced through getItem and setItem.
 */
package unnamed;

import eu.davidea.flexibleadapter.items.IFlexible;
import androidx.recyclerview.widget.RecyclerView;

public interface ListItemBinder<VH extends RecyclerView.ViewHolder, T extends ViewModelHolder> extends IFlexible<VH> {
    T getItem();

    void setItem(T t);
}
