/*
 * List adapter over SearchResultItem rows that takes its colours from the app's ThemeViewModel,
 * reading the LiveData at the moment each hook is called. The three store hooks fill colour fields
 * held by the base class, and the fade hook recolours a row's three text views. The small-icon
 * hook controls the navigation icon and wires its click to the adapter's listener. applySpans
 * passes the current filter query and accent colour to QueryHighlighter.
 */
package unnamed;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.places.SearchResultItem;
import pl.galnovex.common.util.adapter.DefaultListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filters SearchResultItem rows and colours every text line with the theme's primary text colour.
 */
public final class SearchResultAdapter extends FilterableListAdapter<SearchResultItem> {
    public final int iconResId;
    public final TextSupplier filterInputProvider;

    /**
     * The cast lets a list of any SearchResultItem subtype reach the base constructor. The null
     * checks run only after the superclass has received the list.
     */
    public SearchResultAdapter(TextSupplier filterInputProvider, List<? extends SearchResultItem> allItems, int iconResId) {
        super((List<SearchResultItem>) allItems);
        Intrinsics.checkNotNullParameter(filterInputProvider, "filterInputProvider");
        Intrinsics.checkNotNullParameter(allItems, "allItems");

        this.filterInputProvider = filterInputProvider;
        this.iconResId = iconResId;
    }

    @Override
    public void storeFirstLineColor(ItemViewHolder holder) {
        // Reads the colour afresh each call. When the LiveData holds no value yet,
        // defaultTextColor keeps what it held before.
        Integer color = AppBase.getAppComponent().getThemeViewModel().getPrimaryTextColor().getValue();
        if (color != null) {
            defaultTextColor = color;
        }
    }

    @Override
    public void storeSecondaryTextColor(ItemViewHolder holder) {
        // Also the primary colour, not the secondary one, so second lines match the first.
        Integer color = AppBase.getAppComponent().getThemeViewModel().getPrimaryTextColor().getValue();
        if (color != null) {
            secondaryTextColor = color;
        }
    }

    @Override
    public void storeThirdLineColor(ItemViewHolder holder) {
        // Same primary colour and the same null rule, here for the third line.
        Integer color = AppBase.getAppComponent().getThemeViewModel().getPrimaryTextColor().getValue();
        if (color != null) {
            tertiaryTextColor = color;
        }
    }

    @Override
    public void applyFadeColors(ItemViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Faded rows use the theme's secondary text colour on all three text views at once.
        Integer color = AppBase.getAppComponent().getThemeViewModel().getSecondaryTextColor().getValue();
        // With no value yet, the row's colours are left unchanged.
        if (color != null) {
            int i = color;
            holder.getTitle().setTextColor(i);
            holder.getSubcaption().setTextColor(i);
            holder.getCaption().setTextColor(i);
        }
    }

    @Override
    public void hideSmallIcon(DefaultListItem currentItem, ImageView iconImageView, int position) {
        Intrinsics.checkNotNullParameter(currentItem, "currentItem");

        // A null view is skipped entirely, so no image or listener is set.
        if (iconImageView != null) {
            // Visible only for SearchResultItem rows that ask for the navigation icon. Other
            // DefaultListItem rows hide it.
            boolean shouldShowNavi = currentItem instanceof SearchResultItem && ((SearchResultItem) currentItem).showNaviIcon();
            if (shouldShowNavi) {
                iconImageView.setVisibility(View.VISIBLE);
            } else {
                iconImageView.setVisibility(View.GONE);
            }

            // Image and listener are set whether or not the icon is shown.
            iconImageView.setImageResource(iconResId);
            // Captures position at bind time, so the click reports that position.
            iconImageView.setOnClickListener(view ->
                    dispatchClick(this, iconImageView, position, view));
        }
    }

    public static final void dispatchClick(SearchResultAdapter adapter, ImageView icon, int position, View view) {
        // With no listener available the click does nothing. The item id passed on is always 0.
        ItemListener listener = adapter.clickListener.get();
        if (listener != null) {
            listener.onItemClicked(adapter.recyclerView.get(), icon, position, 0L);
        }
    }

    @Override
    public void applySpans(Spannable spannable, String value, String valueNormalized) {
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(valueNormalized, "valueNormalized");

        // The query is fetched on every call, so spans follow the latest filter text.
        String queryText = filterInputProvider.getText();
        QueryHighlighter.INSTANCE.highlight(spannable, queryText, value, valueNormalized, getAccentColor());
    }
}
