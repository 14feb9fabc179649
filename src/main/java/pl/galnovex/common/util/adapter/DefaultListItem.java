/*
 * Defines the abstract row model for the default list: subclasses answer text, icon and state
 * queries, and every row inflates the same layout. Through the expandable base class an item may
 * hold DefaultListSubMenuItem children. Holder creation and binding both hand the work back to the
 * adapter with the item, holder and position.
 */
package pl.galnovex.common.util.adapter;

import android.view.View;

import java.io.Serializable;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;

import pl.galnovex.automapa.R;

import unnamed.FilterableListAdapter;
import unnamed.ItemViewHolder;

/**
 * Row model for the default list. Holder creation and binding both cast the adapter to
 * FilterableListAdapter, so this item only works inside that adapter.
 */
public abstract class DefaultListItem extends AbstractExpandableItem<ItemViewHolder, DefaultListSubMenuItem> implements Serializable {

    public abstract int imageResource();

    public abstract String firstLine();

    public abstract String firstLine(boolean isValid);

    public abstract String secondLine();

    public abstract String thirdLine();

    public abstract String firstLineEnd();

    public abstract boolean imageResourceInvertColors();

    public abstract boolean useDecorator();

    public abstract boolean isCheckboxSelected();

    public abstract boolean isFade();

    @Override
    public abstract boolean isEnabled();

    public abstract IconStatus getIconStatus();


    @Override
    public int getLayoutRes() {
        return R.layout.list_default_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
        // Throws ClassCastException if the item is put into any other FlexibleAdapter.
        return ((FilterableListAdapter) adapter).createHolder(v);
    }

    /**
     * Identity equality means two items with identical content still count as different rows;
     * hashCode is not overridden, so it stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }


    public boolean hasSubItemPopupMenu() {
        return false;
    }

    /**
     * Returns a new DefaultListSubMenuItem on every call, so no two callers share an instance.
     */
    public DefaultListSubMenuItem createSubItemPopupMenuItem() {
        return new DefaultListSubMenuItem();
    }


    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((FilterableListAdapter) adapter).bindItemView(this, holder, position);
    }

    public enum IconStatus {
        NONE, CUSTOM, HIDDEN
    }
}
