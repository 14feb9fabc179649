/*
 * FlexibleAdapter list item that shows one externally supplied footer view at full width. Each
 * view holder's constructor sets the footer's layout params and full span. Binding moves the
 * single footer view into the root FrameLayout of whichever holder is being bound.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import pl.galnovex.automapa.R;

public class ScrollableFooterItem extends AbstractFlexibleItem<ScrollableFooterItem.ViewHolder> {

    public View footerView;

    public ScrollableFooterItem(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public boolean equals(Object o) {
        // Uses identity equality: only this exact instance counts as equal, so two items wrapping
        // the same view are still distinct adapter items.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_scrollable_footer_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, int position, List payloads) {
        // One footer view serves every holder of this item: with stable ids (positions) a data set
        // change that shortens the list binds a new or recycled holder while another still holds
        // the view, so the view moves to the holder being bound.
        if (footerView.getParent() != holder.rootLayout) {
            // The view must be detached from its old parent first, because ViewGroup.addView
            // throws when the child already has a parent.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            holder.rootLayout.addView(footerView);
        }
    }


    @Override
    public int getSpanSize(int spanCount, int position) {
        // Returning the whole span count makes the footer fill an entire row in a grid layout.
        return spanCount;
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public String toString() {
        return "ScrollableFooterTextItem[" + super.toString() + "]";
    }

    public class ViewHolder extends FlexibleViewHolder {

        public FrameLayout rootLayout;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            rootLayout = (FrameLayout) view.findViewById(R.id.root);

            // Width fills the root layout and height follows the footer's content. Every new
            // holder replaces the shared view's earlier params with these.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            setFullSpan(true);
        }

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
            ListAnimations.addSlideIn(animators, itemView, mAdapter.getRecyclerView());
        }

    }
}
