/*
 * Shows the auto radar log as a list. onCreate collects styled text lines from the application,
 * wraps each in an AutoRadarItem and gives them to a FlexibleAdapter on the inherited
 * RecyclerView. Each item inflates text_list_item, and its text is bound into the row, whose root
 * view is cast to TextView.
 */
package pl.galnovex.common.autoradar;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ItemViewHolder;

public class AutoRadarLogActivity extends RecyclerViewActivity {

    @Override
    public String getSecondaryText() {
        return "Auto Radar Log";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);
        setContentView(R.layout.list_default);

        super.getDisplayState().setTitle(R.string.autoradar);
        final ArrayList<Spanned> items = new ArrayList<>();
        // The log is written into the passed list rather than returned, so the list stays empty if
        // nothing is added.
        GpsStateAwareApplication.getAutoMapa().obtainAutoradarLogHistory(items);

        List<AutoRadarItem> radarItems = new ArrayList<>();
        for (Spanned item : items) {
            radarItems.add(new AutoRadarItem(item));
        }

        AutoRadarAdapter autoRadarAdapter = new AutoRadarAdapter(this, radarItems);
        // The list is built once in onCreate, so entries logged afterwards appear only when
        // onCreate runs again.
        getRecyclerView().setAdapter(autoRadarAdapter);
    }

    public static class AutoRadarAdapter extends FlexibleAdapter<AutoRadarItem> {

        public AutoRadarAdapter(final Context context, final List<AutoRadarItem> items) {
            super(items);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
        }

        public static class AutoRadarViewHolder extends ItemViewHolder {
            public AutoRadarViewHolder(final View itemView, FlexibleAdapter<IFlexible> onRecyclerViewItemListener) {
                super(itemView, onRecyclerViewItemListener);
                // This cast requires the row's root view to be a TextView; any other root throws
                // ClassCastException.
                TextView mainText = (TextView) itemView;
            }
        }
    }

    public static class AutoRadarItem extends AbstractFlexibleItem<ItemViewHolder> {

        private final Spanned spanned;

        public AutoRadarItem(final Spanned spanned) {
            this.spanned = spanned;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.text_list_item;
        }

        @Override
        public ItemViewHolder createViewHolder(final View itemView, final FlexibleAdapter<IFlexible> onRecyclerViewItemListener) {
            // The holder is nested in the adapter but created here, because FlexibleAdapter asks
            // each item for its own holder.
            return new AutoRadarAdapter.AutoRadarViewHolder(itemView, onRecyclerViewItemListener);
        }

        /**
         * Sets the stored styled text on the row. Payloads are ignored, so every bind redraws the
         * full text.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> onRecyclerViewItemListener, ItemViewHolder holder, int position, List<Object> payloads) {
            ((TextView) holder.itemView).setText(spanned);
        }

        /**
         * Identity equality means two items with the same text count as different, so the adapter
         * never matches items by content.
         */
        @Override
        public boolean equals(final Object o) {
            return this == o;
        }
    }
}
