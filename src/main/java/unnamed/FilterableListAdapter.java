/*
 * Feeds a caller-owned list of DefaultListItem rows into a FlexibleAdapter and draws each row in
 * an ItemViewHolder. createHolder wires layout ids to holder slots and samples the layout's own
 * text colours. bindItemView then sets text, checkbox, icons, fade, selection and a ripple
 * background, calling overridable hooks at each step. Clicks come back from the holder through
 * onItemClick and onItemLongClick and go to an ItemListener held weakly, which
 * onAttachedToRecyclerView takes from the RecyclerView's context when that context implements the
 * interface. A long click on a row with a popup menu expands one sub-item under it, and the next
 * long click collapses it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.poi.ResourceValuesProcessor;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.adapter.DefaultListItem;
import pl.galnovex.common.util.adapter.DefaultListSubMenuItem;

/**
 * Binds DefaultListItem rows to ItemViewHolder. Subclasses customise it through hooks that default to
 * no-ops or fixed values.
 */
public class FilterableListAdapter<T extends DefaultListItem> extends FlexibleAdapter<DefaultListItem> implements ItemViewHolder.ItemClickListener, DefaultListSubMenuItem.PointActionListener {
    public static String TAG = PrefKeys.classTag(FilterableListAdapter.class);
    /**
     * The caller's list, kept by reference; refreshData reads it again, so edits made to it reach
     * the adapter on the next change notice.
     */
    public final List<T> items;
    public boolean selectable = false;
    public LayoutInflater inflater;
    /**
     * These three colours are sampled by createHolder from the layout and are -1 until a holder
     * exists; each new holder overwrites them, and restoreColors writes them back.
     */
    public int defaultTextColor = -1;
    public int secondaryTextColor = -1;
    public int tertiaryTextColor = -1;
    /**
     * Row drawn as selected when it is next bound; -1 means none. onItemClick sets it without
     * rebinding, so the highlight appears only when that row is bound again.
     */
    public int selectedPosition = -1;
    /**
     * Cache for getAccentColor; stays null until the first call resolves it.
     */
    public Integer accentColor = null;
    /**
     * Null until onAttachedToRecyclerView runs, then a weak reference so the adapter does not keep
     * a detached list alive.
     */
    public WeakReference<RecyclerView> recyclerView;
    /**
     * Starts as an empty reference whose get() returns null, so click handlers only have to test
     * the listener, not the field.
     */
    public WeakReference<ItemListener> clickListener = new WeakReference<>(null);


    private boolean syncing;

    public FilterableListAdapter(List<T> items) {
        // The base adapter keeps a copy of the list, while screens refill this list and call
        // notifyDataSetChanged: each such change, like refreshData, hands the list back to setItems.
        super((List<DefaultListItem>) (List) items, null, true);
        this.items = items;
        this.inflater = LayoutInflater.from(AppBase.getAppCtx());
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // updateDataSet inside refreshData can post its own change notice, which would
                // call onChanged again; the flag stops that nested call from refreshing a second
                // time.
                if (!syncing) {
                    syncing = true;
                    refreshData();
                    syncing = false;
                }
            }
        });
    }

    /**
     * Expects the row layout to carry these ids. A missing id gives null from findViewById, the
     * holder stores that null, and binding steps that check for null then skip the view.
     */
    public ItemViewHolder createHolder(View view) {
        final ViewGroup itemContainer = (ViewGroup) view.findViewById(R.id.root);
        final TextView title = (TextView) view.findViewById(R.id.filterable_first_line);
        final TextView subtitle = (TextView) view.findViewById(R.id.filterable_first_line_end);
        final TextView subcaption = (TextView) view.findViewById(R.id.filterable_second_line);
        final TextView caption = (TextView) view.findViewById(R.id.filterable_third_line);

        final RelativeLayout selectionLayer = (RelativeLayout) view.findViewById(R.id.icon_container);
        final RelativeLayout container = (RelativeLayout) view.findViewById(R.id.left_margin);
        final ImageView handle = (ImageView) view.findViewById(R.id.normal_icon);
        final ImageView thumbnail = (ImageView) view.findViewById(R.id.decorator_icon);
        final ImageView icon = (ImageView) view.findViewById(R.id.small_icon);
        final ImageView checkIcon = (ImageView) view.findViewById(R.id.navi_icon);
        final CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
        final ImageView actionIcon = (ImageView) view.findViewById(R.id.fav_icon);

        final ItemViewHolder holder = new ItemViewHolder(view, this);
        holder.setItemContainer(itemContainer);
        // No expand area is set, so the requestLayout on it in bindItemView is skipped.
        holder.setExpandArea(null);
        holder.setTitle(title);
        holder.setSubtitle(subtitle);
        holder.setSubcaption(subcaption);
        holder.setCaption(caption);
        holder.setSelectionLayer(selectionLayer);
        holder.setContainer(container);
        holder.setHandle(handle);
        holder.setThumbnail(thumbnail);
        holder.setIcon(icon);
        holder.setCheckIcon(checkIcon);
        holder.setCheckBox(cb);
        holder.setActionIcon(actionIcon);


        // Colours are sampled before any bind changes them, which gives restoreColors the layout's
        // own colours to return to after a faded row.
        if (holder.getTitle() != null) {
            storeFirstLineColor(holder);
        }
        if (holder.getSubcaption() != null) {
            storeSecondaryTextColor(holder);
        }
        if (holder.getCaption() != null) {
            storeThirdLineColor(holder);
        }

        // The tag lets code that holds only the row view reach its holder.
        view.setTag(holder);
        holder.setListener(this);
        return holder;
    }

    /**
     * Hook for choosing the icon mode per item; bindIconStatus switches on its result.
     */
    public DefaultListItem.IconStatus getIconStatus(final DefaultListItem item) {
        return item.getIconStatus();
    }

    public void storeThirdLineColor(ItemViewHolder holder) {
        tertiaryTextColor = holder.getCaption().getTextColors().getDefaultColor();
    }

    /**
     * Resolved once from the attached RecyclerView's theme and then cached. The first call needs
     * the adapter attached, since recyclerView.get() is dereferenced directly. The parsed colour
     * literal is passed to the resolver as the default.
     */
    public int getAccentColor() {
        if (accentColor == null) {
            ThemeAttributeResolver themeAttributeResolver = ThemeAttributeResolver.INSTANCE;
            Context context = recyclerView.get().getContext();
            int themeAttrOrDefault = themeAttributeResolver.resolveThemeAttr(context, R.attr.textColorAccent, Color.parseColor("#7d973b"));
            accentColor = themeAttrOrDefault;
        }
        return accentColor;
    }

    /**
     * Hook: true, the default, sends the first-line-end view down the spannable path, where
     * applySpans gets an empty second string; false shows that text as HTML.
     */
    public boolean shouldShowFirstLineEnd(final int position) {
        return true;
    }

    /**
     * Hook that hides the check icon on every row by default; subclasses override it to show the
     * icon.
     */
    public void hideSmallIcon(DefaultListItem listItem, ImageView checkIcon, int position) {
        if (checkIcon != null) {
            checkIcon.setVisibility(View.GONE);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void storeSecondaryTextColor(ItemViewHolder holder) {
        secondaryTextColor = holder.getSubcaption().getTextColors().getDefaultColor();
    }

    /**
     * Holders are reused, so every step sets both the shown and the hidden state. Skipping one
     * would leave the previous row's text, colour, icon or selection on screen.
     */
    public View bindItemView(DefaultListItem item, ItemViewHolder holder, int position) {
        // Screens also replace rows in their list without a change notice (the first commit's base adapter shared
        // it): while the copy holds the same rows (no sub-item, header or footer), the screen's row is shown.
        if (getItemCount() == items.size() && position < items.size()) {
            item = items.get(position);
        }
        // The title text is firstLine(); the firstLine(true) text only reaches applySpans as extra
        // input and is never shown itself.
        String firstlineText = ResourceValuesProcessor.replaceValueResources(item.firstLine());
        String firstLineEndText = ResourceValuesProcessor.replaceValueResources(item.firstLine(true));

        // This hook picks how the title is drawn: spannable with applySpans when true, plain HTML
        // when false.
        if (shouldShowSecondLine(position)) {
            setTextWithSpans(holder.getTitle(), firstlineText, firstLineEndText);
        } else {
            setHtmlText(holder.getTitle(), firstlineText);
        }

        String firstLineEnd = ResourceValuesProcessor.replaceValueResources(item.firstLineEnd());
        if (shouldShowFirstLineEnd(position)) {
            setTextWithSpans(holder.getSubtitle(), firstLineEnd, "");
        } else {
            setHtmlText(holder.getSubtitle(), firstLineEnd);
        }

        if (holder.getSubtitle() != null) {
            holder.getSubtitle().requestLayout();
        }

        if (holder.getExpandArea() != null) {
            holder.getExpandArea().requestLayout();
        }


        String secondLine = ResourceValuesProcessor.replaceValueResources(item.secondLine());
        setHtmlText(holder.getSubcaption(), secondLine);

        // Unlike the other lines, the third line is not passed through replaceValueResources
        // before it is shown.
        String thirdLine = item.thirdLine();
        setHtmlText(holder.getCaption(), thirdLine);

        boolean isSelected = item.isCheckboxSelected();
        setCheckbox(holder.getCheckBox(), isSelected, position);

        bindIconStatus(item, holder, position);
        hideSmallIcon(item, holder.getCheckIcon(), position);
        hideDefaultIcon(item, holder.getActionIcon(), position);


        // R.color.black is the hook's default and means the background is left as it is. Any other
        // returned value is passed straight to setBackgroundColor as a colour int.
        if (getBackgroundColorRes(position) != R.color.black) {
            holder.getItemContainer().setBackgroundColor(getBackgroundColorRes(position));
        }

        // A recycled holder may still show an earlier row's fade, so rows that are not faded get
        // the sampled colours back.
        if (item.isFade()) {
            applyFadeColors(holder);
        } else {
            restoreColors(holder);
        }
        onBindExtra(holder, position);

        // Set on every bind, true or false, because a holder may have shown the selected row
        // before.
        if (position == selectedPosition) {
            holder.getItemContainer().setSelected(true);
        } else {
            holder.getItemContainer().setSelected(false);
        }

        // The ripple needs an attached, live RecyclerView for its theme lookups; without one the
        // row keeps whatever background it had.
        if (recyclerView != null) {
            RecyclerView view = recyclerView.get();
            if (view != null) {
                // Inside an AppCompatActivity the base colour comes from the theme's
                // windowBackground; in any other context it is opaque black. Both branches pass
                // the same fixed second colour and the theme's colorControlHighlight.
                if (view.getContext() instanceof AppCompatActivity) {
                    ThemeAttributeResolver themeAttributeResolver = ThemeAttributeResolver.INSTANCE;
                    Context context = view.getContext();
                    int themeAttr = themeAttributeResolver.getThemeAttr(context, android.R.attr.windowBackground);
                    Integer integer = 0xFFdddddd;
                    ThemeAttributeResolver themeAttributeResolver2 = ThemeAttributeResolver.INSTANCE;
                    Context context2 = view.getContext();
                    int themeAttr2 = themeAttributeResolver2.getThemeAttr(context2, android.R.attr.colorControlHighlight);
                    Drawable new_ripple = DrawableHelper.createSelectableBackground(themeAttr, integer, themeAttr2);
                    DrawableHelper.setBackground(holder.itemView, new_ripple);
                } else {
                    Integer integer2 = 0xFFdddddd;
                    ThemeAttributeResolver themeAttributeResolver3 = ThemeAttributeResolver.INSTANCE;
                    Context context3 = view.getContext();
                    int themeAttr3 = themeAttributeResolver3.getThemeAttr(context3, android.R.attr.colorControlHighlight);
                    Drawable new_ripple2 = DrawableHelper.createSelectableBackground(0xFF000000, integer2, themeAttr3);
                    DrawableHelper.setBackground(holder.itemView, new_ripple2);
                }
            }
        }

        return holder.itemView;
    }

    public void setCheckbox(CheckBox cb, boolean b, int position) {
        if (cb != null) {
            cb.setChecked(b);
        }
    }

    /**
     * The SPANNABLE buffer type makes getText() return a Spannable, which is what makes the cast
     * valid. Null or empty text hides the view instead.
     */
    public final void setTextWithSpans(TextView text, String firstline, String firstlineend) {
        if (text != null) {
            if (TextUtils.isEmpty(firstline)) {
                text.setVisibility(View.GONE);
            } else {
                text.setText(firstline, TextView.BufferType.SPANNABLE);
                applySpans((Spannable) text.getText(), firstline, firstlineend);
                text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * No-op hook. It gets the view's own Spannable, so spans set here show at once without setting
     * the text again.
     */
    public void applySpans(Spannable spannable, String firstLine, String firstLineEnd) {
    }

    /**
     * Hook that onBindSubItem calls for the popup sub-item's icon; it hides the icon by default.
     */
    public void hideSecondaryIcon(DefaultListItem item, ImageView actionIcon, int position) {
        if (actionIcon != null) {
            actionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Hook run when the icon area of a visible, enabled row is tapped; it does nothing by default.
     */
    public void onClickPosition(int position) {
    }

    public void storeFirstLineColor(ItemViewHolder holder) {
        defaultTextColor = holder.getTitle().getTextColors().getDefaultColor();
    }

    public void hideDefaultIcon(DefaultListItem listItem, ImageView actionIcon, int position) {
        if (actionIcon != null) {
            actionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Has no null checks, unlike restoreColors, so it needs title, subcaption and caption all
     * present in the layout.
     */
    public void applyFadeColors(ItemViewHolder holder) {
        holder.getTitle().setTextColor(AppBase.getColorFromResources(R.color.automapa_text_grey_light));
        holder.getSubcaption().setTextColor(AppBase.getColorFromResources(R.color.automapa_text_grey_light));
        holder.getCaption().setTextColor(AppBase.getColorFromResources(R.color.automapa_text_grey_light));
    }

    public boolean shouldShowSecondLine(int position) {
        return true;
    }

    /**
     * A position counts as valid only when getItem returns an item for it.
     */
    public final boolean isValidPosition(int position) {
        return this.getItem(position) != null;
    }

    public final void restoreColors(ItemViewHolder holder) {
        if (holder.getTitle() != null) {
            holder.getTitle().setTextColor(defaultTextColor);
        }
        if (holder.getSubcaption() != null) {
            holder.getSubcaption().setTextColor(secondaryTextColor);
        }
        if (holder.getCaption() != null) {
            holder.getCaption().setTextColor(tertiaryTextColor);
        }
    }

    /**
     * Resource-id sentinel that bindItemView reads as no background change.
     */
    public int getBackgroundColorRes(int position) {
        return R.color.black;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // An invalid position is ignored completely: the selection is not updated and the listener
        // is not called.
        if (this.isValidPosition(position)) {
            this.selectedPosition = position;
            ItemListener listener = (ItemListener) clickListener.get();
            if (listener != null) {
                listener.onItemClicked(recyclerView.get(), view, position, id);
            }
        }
    }

    @Override
    public void onSubItemClick(View view, int position, long id) {
        // There is no position check here, and the listener gets null in place of the
        // RecyclerView.
        ItemListener listener = (ItemListener) clickListener.get();
        if (listener == null) {
            return;
        }
        listener.onItemLongClickNotified(null, view, position, id);
    }

    /**
     * Held weakly, so the caller must keep its own reference to the listener or clicks stop
     * arriving.
     */
    public void setClickListener(ItemListener listener) {
        this.clickListener = new WeakReference<>(listener);
    }

    public interface ItemListener {
        void onItemLongClickNotified(RecyclerView view, View item, int position, long id);

        void onItemClicked(RecyclerView view, View item, int position, long id);

        boolean onItemLongClickConsumed(RecyclerView view, View item, int position, long id);
    }


    @Override
    public final long getItemId(int position) {
        // The id is the position, so it names a row slot rather than an item and changes whenever
        // rows shift.
        return (long) position;
    }

    public final int getCount() {
        return this.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = new WeakReference<>(recyclerView);
        Context context = recyclerView.getContext();
        // An Activity that implements ItemListener becomes the listener automatically, replacing
        // any listener set earlier.
        if (context instanceof ItemListener) {
            this.setClickListener((ItemListener) context);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears both references so that neither the listener nor the list is reached through the
        // adapter after detach. From then on getAccentColor works only if its value is already
        // cached.
        this.clearClickListener();
        if (this.recyclerView != null) {
            this.recyclerView.clear();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position, long id) {
        // Invalid positions and a missing listener both return false before any expand or collapse
        // happens.
        if (!this.isValidPosition(position)) {
            return false;
        } else {
            ItemListener listener = (ItemListener) clickListener.get();
            if (listener == null) {
                return false;
            } else {
                RecyclerView v = (RecyclerView) recyclerView.get();
                DefaultListItem item = (DefaultListItem) this.getItem(position);
                // Only rows with a popup menu expand; all other rows just forward the long click
                // to the listener.
                if (item.hasSubItemPopupMenu()) {
                    // The long click toggles. An expanded row collapses; otherwise every row is
                    // collapsed first, so this path leaves at most one popup open.
                    if (item.isExpanded()) {
                        collapseAll();
                    } else {
                        collapseAll();
                        // The popup sub-item is built on first use and then kept, so later expands
                        // reuse it instead of adding a duplicate.
                        if (!item.hasSubItems()) {
                            item.addSubItem(item.createSubItemPopupMenuItem());
                        }

                        expand(item);
                        // If row 7 is the last visible one, the list scrolls to 8 so the new
                        // sub-item comes into view. The cast means this path needs a
                        // LinearLayoutManager.
                        if (position == ((LinearLayoutManager) v.getLayoutManager()).findLastVisibleItemPosition()) {
                            v.getLayoutManager().scrollToPosition(position + 1);
                        }
                    }
                }

                // The listener's answer decides whether the long click is consumed, even when a
                // popup was just expanded.
                return listener.onItemLongClickConsumed(v, view, position, id);
            }
        }
    }

    /**
     * Hook that runs after text, checkbox, icons and colours are set, so a subclass can change
     * them; the selection state and ripple background are applied after it.
     */
    public void onBindExtra(ItemViewHolder holder, int position) {
    }

    @Override
    public void onBindSubItem(FlexibleAdapter<IFlexible> adapter, DefaultListSubMenuItem.FavoritePointViewHolder holder, int index, int position, List<Object> payloads) {

        // Positions past the end are skipped, and the payload list is not read. Only DefaultListItem rows
        // are passed on.
        if (position < this.getItemCount()) {
            Object item = this.getItem(position);
            if (item instanceof DefaultListItem) {
                this.hideSecondaryIcon((DefaultListItem) this.getItem(position), holder.icon, position);
            }
        }

    }


    /**
     * When iconVisible is false the selection layer is INVISIBLE, so it keeps its space;
     * showEmptyIcon makes it GONE instead, which removes that space.
     */
    public final void bindImageView(DefaultListItem item, ItemViewHolder holder, int position, boolean iconVisible) {
        View selectionLayer = holder.getSelectionLayer();
        int imageResource;

        if (selectionLayer != null) {

            selectionLayer.setVisibility(!iconVisible ? View.INVISIBLE : View.VISIBLE);
            // The click listener is set or cleared on every bind because the view is reused; the
            // position it captures is the one from this bind.
            if (iconVisible && item.isEnabled()) {
                selectionLayer.setEnabled(true);
                selectionLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickPosition(position);
                    }
                });
            } else {
                selectionLayer.setEnabled(false);
                selectionLayer.setOnClickListener(null);
            }
        }

        if (iconVisible) {
            imageResource = item.imageResource();
        } else {
            // -1 marks that there is no image to set.
            imageResource = -1;
        }


        // Decorator mode hides the handle and shows the thumbnail and small icon, with the image
        // on the small icon. Otherwise the handle alone carries the image, and the other two are
        // hidden.
        if (iconVisible && item.useDecorator()) {
            if (holder.getHandle() != null) {
                holder.getHandle().setVisibility(View.GONE);
            }

            if (holder.getThumbnail() != null) {
                holder.getThumbnail().setVisibility(View.VISIBLE);
            }

            if (holder.getIcon() != null) {
                holder.getIcon().setVisibility(View.VISIBLE);
                if (imageResource != -1) {
                    holder.getIcon().setImageResource(imageResource);
                    if (item.imageResourceInvertColors()) {
                        // The drawable is inverted and then set on the view again so that the view
                        // shows the change.
                        Drawable drawable = holder.getIcon().getDrawable();
                        DrawableTinter.invertColors(drawable);
                        holder.getIcon().setImageDrawable(drawable);
                    }

                    // A value of 0 from getBackgroundColor means the icon gets no background
                    // colour.
                    int color = this.getBackgroundColor();
                    if (color != 0) {
                        holder.getIcon().setBackgroundColor(color);
                    }
                }
            }
        } else {
            if (holder.getHandle() != null) {
                if (iconVisible) {
                    holder.getHandle().setVisibility(View.VISIBLE);
                    holder.getHandle().setImageResource(imageResource);
                    int color = this.getBackgroundColor();
                    if (color != 0) {
                        holder.getHandle().setBackgroundColor(color);
                    }
                } else {
                    holder.getHandle().setVisibility(View.GONE);
                }
            }

            if (holder.getThumbnail() != null) {
                holder.getThumbnail().setVisibility(View.GONE);
            }

            if (holder.getIcon() != null) {
                holder.getIcon().setVisibility(View.GONE);
            }
        }

    }

    public final void bindIconStatus(DefaultListItem item, ItemViewHolder holder, int position) {

        // CUSTOM shows the item's image, HIDDEN keeps the icon area as a blank slot, and NONE
        // removes the selection layer and shows the container.
        switch (this.getIconStatus(item)) {
            case CUSTOM:
                this.bindImageView(item, holder, position, true);
                break;

            case HIDDEN:
                this.bindImageView(item, holder, position, false);
                break;

            case NONE:
                this.showEmptyIcon(holder);
        }

    }

    public int getBackgroundColor() {
        return 0;
    }

    /**
     * Called by the change observer; it passes the caller's list to updateDataSet.
     */
    public void refreshData() {
        this.updateDataSet((List) this.items);
    }

    /**
     * Parses the text as HTML; null or empty text hides the view.
     */
    public final void setHtmlText(TextView view, String text) {
        if (view != null) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(Html.fromHtml(text));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the referent but keeps the WeakReference object, so later get() calls return null
     * instead of failing on a null field.
     */
    public void clearClickListener() {
        if (clickListener != null) {
            clickListener.clear();
        }

    }

    public final void showEmptyIcon(ItemViewHolder holder) {
        View selectionLayer = holder.getSelectionLayer();
        View container = holder.getContainer();
        if (selectionLayer != null) {
            selectionLayer.setVisibility(View.GONE);
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }


}
