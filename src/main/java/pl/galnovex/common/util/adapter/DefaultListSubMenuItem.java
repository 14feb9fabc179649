/*
 * Models a sub-item row whose holder wires three child views to one click handler. Clicks and
 * binding are reported to the adapter only when the adapter implements PointActionListener; with
 * any other adapter they do nothing. Positions handed to the listener are shifted down by one to
 * skip a header row, so a sub-item at adapter position 3 is reported as 2. After a click, the row
 * at its raw position is marked changed so the adapter rebinds it.
 */
package pl.galnovex.common.util.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.Serializable;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import pl.galnovex.automapa.R;

import unnamed.LogUtils2;
import unnamed.ItemViewHolder;

public class DefaultListSubMenuItem extends AbstractFlexibleItem<DefaultListSubMenuItem.FavoritePointViewHolder> implements Serializable {

    /**
     * The log tag is computed once from this class when the class loads.
     */
    public static String LOG_TAG = LogUtils2.tagFor(DefaultListSubMenuItem.class);


    @Override
    public int getLayoutRes() {
        return R.layout.list_default_menu_sub_item;
    }

    @Override
    public FavoritePointViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
        return new FavoritePointViewHolder(v, adapter);
    }

    /**
     * Identity equality, as in DefaultListItem, makes each instance a distinct row.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FavoritePointViewHolder holder, int position, List<Object> payloads) {
        // Binding is left entirely to the adapter; with any other adapter the reused holder keeps
        // whatever an earlier bind or the layout left in it.
        if (adapter instanceof PointActionListener) {
            ((PointActionListener) adapter).onBindSubItem(
                    adapter,
                    holder,
                    position,
                    position - 1,
                    payloads
            );

        }
    }

    public interface PointActionListener {

        void onSubItemClick(View view, int position, long id);

        void onBindSubItem(FlexibleAdapter<IFlexible> adapter, FavoritePointViewHolder holder, int position, int idWithoutHeader, List<Object> payloads);
    }

    public static class FavoritePointViewHolder extends ItemViewHolder {

        public AppCompatImageView favPointImage;

        /**
         * Looks up the image first and then attaches the click listener. The lambda goes through
         * handleClick, so a subclass that overrides handleClick replaces the dispatch.
         */
        public FavoritePointViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            favPointImage = view.findViewById(R.id.fav_point_img);
            setClickListeners(view, v -> handleClick(adapter, v));

        }

        private void dispatchClick(FlexibleAdapter<IFlexible> adapter, View view) {
            if (adapter instanceof PointActionListener) {
                // position is reported without the header row
                ((PointActionListener) adapter).onSubItemClick(view, getAdapterPosition() - 1, getItemId());
                // Uses the raw adapter position, not the shifted one, because notifyItemChanged
                // addresses the adapter's own rows, including the header.
                adapter.notifyItemChanged(getAdapterPosition());
            }
        }

        public void handleClick(FlexibleAdapter<IFlexible> adapter, View view) {
            dispatchClick(adapter, view);
        }

        /**
         * The inflated layout must contain all three IDs: findViewById returns null for a missing
         * one, and setOnClickListener would then throw NullPointerException. All three views share
         * one listener, so the handler can tell them apart only by the View it receives.
         */
        public final void setClickListeners(View view, View.OnClickListener listener) {
            View deletePoint = view.findViewById(R.id.delete_point);
            View favPoint = view.findViewById(R.id.fav_point);
            View createShorcut = view.findViewById(R.id.create_shorcut);
            deletePoint.setOnClickListener(listener);
            favPoint.setOnClickListener(listener);
            createShorcut.setOnClickListener(listener);
        }
    }
}
