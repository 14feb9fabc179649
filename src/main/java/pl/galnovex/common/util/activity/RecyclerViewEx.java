/*
 * Lets code written for ListView drive a RecyclerView, where the choice-mode and divider setters
 * do nothing. Footers are wrapped in ScrollableFooterItem and handed to the FlexibleAdapter. Long
 * presses record the item's position and id for context menus, and adapter swaps are reported to
 * one weakly held listener.
 */
package pl.galnovex.common.util.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import unnamed.LogUtils2;
import unnamed.ScrollableFooterItem;

/**
 * RecyclerView with ListView-style helpers. Footers are items in the adapter, so a FlexibleAdapter
 * must be set before footer calls. The position helpers need a LinearLayoutManager.
 */
public class RecyclerViewEx extends RecyclerView {

    public static final String logTag = LogUtils2.tagFor(RecyclerViewEx.class);

    /**
     * Set in showContextMenuForChild and returned by getContextMenuInfo; it keeps the last
     * long-pressed item until the next long press.
     */
    public AdapterContextMenuInfo contextMenuInfo;
    /**
     * Held weakly so the view does not keep the listener alive; once the listener is collected,
     * callbacks simply stop.
     */
    public WeakReference<OnAdapterChangeListener> adapterChangeListener;

    public RecyclerViewEx(Context context) {
        super(context);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChoiceMode(int mode) {

    }

    public void setHeaderDividersEnabled(boolean enabled) {

    }

    public void setFooterDividersEnabled(boolean enabled) {

    }

    public void attachFooter(final View v, final Object data, final boolean isSelectable) {
        addFooterView(v);
    }

    public void addFooterView(final View v) {
        // A view can have only one parent, so it is detached first; adding it elsewhere while
        // still attached makes Android throw IllegalStateException.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        final ScrollableFooterItem item = new ScrollableFooterItem(v);
        getFlexibleAdapter().addScrollableFooter(item);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    public int getFirstVisiblePosition()
    {
        // Throws ClassCastException for other layout managers, and returns
        // RecyclerView.NO_POSITION (-1) when nothing is visible.
        return ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public FlexibleAdapter getFlexibleAdapter()
    {
        // The cast fails for any adapter that is not a FlexibleAdapter, and the footer methods
        // depend on it.
        return (FlexibleAdapter) getAdapter();
    }

    public int getLastVisiblePosition()
    {
        return ((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
    }

    public void removeFooterView(final View v) {
        // A copy is iterated because removing footers changes the adapter's item list. Every
        // footer whose view is v by identity is removed, not only the first.
        final List<IFlexible> items = new ArrayList<IFlexible>(getFlexibleAdapter().getCurrentItems());
        for (IFlexible item : items)
        {
            if (item instanceof ScrollableFooterItem)
            {
                final ScrollableFooterItem footer = (ScrollableFooterItem) item;
                if (footer.getFooterView() == v) {
                    getFlexibleAdapter().removeScrollableFooter(footer);
                    if (v.getParent() != null) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                }
            }
        }
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // Captured before super replaces it, so the listener receives the previous adapter, or
        // null on the first set.
        final Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);

        if (adapterChangeListener != null) {
            final OnAdapterChangeListener listener = adapterChangeListener.get();
            if (listener != null) {
                listener.onAdapterChanged(oldAdapter, adapter);
            }
        }
    }

    public void setOnAdapterChangeListener(OnAdapterChangeListener listener) {
        // Replaces any earlier listener; only one is kept.
        adapterChangeListener = new WeakReference<>(listener);
    }

    public void setSelectionFromTop(int position)
    {
        // No pixel offset from the top is applied; only the position is passed to the layout
        // manager.
        getLayoutManager().scrollToPosition(position);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        final int longPressPosition;

        try {
            longPressPosition = getChildAdapterPosition(originalView);
            // A negative result (NO_POSITION) means the view has no current adapter position, for
            // example after its item was removed, so no menu is shown.
            if (longPressPosition < 0) {
                return false;
            }
        } catch (final ClassCastException ignore) {
            return false;
        }

        long longPressId = getAdapter().getItemId(longPressPosition);
        // Stored before super so that getContextMenuInfo returns it while the menu is built.
        // RecyclerView.Adapter's default getItemId gives NO_ID unless the adapter overrides it.
        contextMenuInfo = new AdapterContextMenuInfo(longPressPosition, longPressId);
        return super.showContextMenuForChild(originalView);
    }

    /**
     * Context-item handlers cast the menu item's info to this type to learn which row was
     * long-pressed.
     */
    public static class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo
    {
        public AdapterContextMenuInfo(int position, long id) {
            this.position = position;
            this.id = id;
        }

        public final long id;

        public final int position;
    }

    /**
     * Called after the new adapter is already in place.
     */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(Adapter oldAdapter, Adapter newAdapter);
    }
}
