/*
 * A list-row holder for a FlexibleAdapter whose row view sends its clicks and long clicks to
 * itself. Each click first goes to the ExpandableViewHolder base handling and then to an
 * ItemClickListener held through a WeakReference, together with the adapter position and item id.
 * For long clicks, the listener is asked only when the base class has not consumed the event. The
 * child view fields start null and are filled later through the setters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

import pl.galnovex.common.util.DisplayUtils;

/**
 * ViewHolder for list items that forwards clicks and long clicks to an {@link ItemClickListener}.
 *
 * @see ExpandableViewHolder
 */
public class ItemViewHolder extends ExpandableViewHolder implements View.OnClickListener,
		View.OnLongClickListener {

	public ImageView      handle;
	public ImageView      icon;
	public TextView       title;
	public TextView       subtitle;
	public TextView       caption;
	public TextView       subcaption;
	public ImageView      thumbnail;
	public RelativeLayout container;
	public CheckBox       checkBox;
	public ImageView      checkIcon;
	public ViewGroup      itemContainer;
	public ViewGroup      expandArea;
	public ImageView      actionIcon;
	/**
	 * None of these views are looked up in the constructor; each stays null until its setter is
	 * called.
	 */
	public RelativeLayout selectionLayer;

	/** Held weakly so the holder does not keep the listener alive. */
	public WeakReference<ItemClickListener> listener;

	/**
	 * Creates a new instance of {@link ItemViewHolder}.
	 *
	 * @param itemView {@link View} that is used as main view.
	 * @param adapter  {@link FlexibleAdapter} used as data adapter for view.
	 */
	public ItemViewHolder(View itemView, FlexibleAdapter adapter) {
		super(itemView, adapter);

		// The holder registers itself for both events, so onClick and onLongClick below see every
		// tap on the row.
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}

	public ImageView getHandle() {
		return handle;
	}

	public void setHandle(ImageView handle) {
		this.handle = handle;
	}

	public ImageView getIcon() {
		return icon;
	}

	public void setIcon(ImageView icon) {
		this.icon = icon;
	}

	public TextView getCaption() {
		return caption;
	}

	public void setCaption(TextView caption) {
		this.caption = caption;
	}

	public void setSelectionLayer(RelativeLayout selectionLayer) {
		this.selectionLayer = selectionLayer;
	}

	public void setActionIcon(ImageView actionIcon) {
		this.actionIcon = actionIcon;
	}

	public TextView getTitle() {
		return title;
	}

	public void setTitle(TextView title) {
		this.title = title;
	}

	public TextView getSubcaption() {
		return subcaption;
	}

	public RelativeLayout getSelectionLayer() {
		return selectionLayer;
	}

	public RelativeLayout getContainer() {
		return container;
	}

	public void setItemContainer(ViewGroup itemContainer) {
		this.itemContainer = itemContainer;
	}

	public void setContainer(RelativeLayout container) {
		this.container = container;
	}

	public ViewGroup getItemContainer() {
		return itemContainer;
	}

	public void setSubcaption(TextView subcaption) {
		this.subcaption = subcaption;
	}

	public ImageView getActionIcon() {
		return actionIcon;
	}

	public void setSubtitle(TextView subtitle) {
		this.subtitle = subtitle;
	}

	public TextView getSubtitle() {
		return subtitle;
	}

	public ImageView getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(ImageView thumbnail) {
		this.thumbnail = thumbnail;
	}

	public ViewGroup getExpandArea() {
		return expandArea;
	}

	public void setExpandArea(ViewGroup expandArea) {
		this.expandArea = expandArea;
	}

	public boolean isSwipeEnabled() {
		// Returning false turns off swiping for these rows.
		return false;
	}

	public boolean isLongPressSelectable() {
		// Returning false keeps a long press from starting selection, which leaves long presses to
		// onLongClick.
		return false;
	}

	@Override
	public float getActivationElevation() {
		// The elevation for an activated row is 4 converted by DisplayUtils.toPixels, so it
		// follows the display density.
		return DisplayUtils.toPixels(4f);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, and the listener is notified afterwards.
		super.onClick(v);

		Reference<ItemClickListener> listener = this.listener;
		// Null until setListener has been called; the click is then handled only by the base
		// class.
		if (listener == null) {
			return;
		}

		ItemClickListener itemClickListener = listener.get();
		if (itemClickListener != null) {
			// get() returns null once the listener has been garbage collected, and in that case
			// the click is dropped without notice.
			itemClickListener.onItemClick(v, getAdapterPosition(), getItemId());
		}
	}

	@Override
	public void onItemReleased(int position) {
		super.onItemReleased(position);
	}

	@Override
	public boolean onLongClick(View v) {
		// If the base class consumed the long click, the listener is not asked at all.
		boolean result = super.onLongClick(v);

		if (result) {
			return true;
		}

		Reference<ItemClickListener> listener = this.listener;
		if (listener == null) {
			return false;
		}

		ItemClickListener itemClickListener = listener.get();
		if (itemClickListener != null) {
			// The listener's answer becomes the return value, deciding whether the long click
			// counts as consumed.
			return itemClickListener.onItemLongClick(v, getAdapterPosition(), getItemId());
		}

		return false;
	}

	@Override
	public void onActionStateChanged(int actionState, int state) {
		super.onActionStateChanged(actionState, state);
	}

	public void setListener(ItemClickListener listener) {
		// Each call wraps the listener in a new WeakReference, so the caller must keep a strong
		// reference for clicks to keep arriving.
		this.listener = new WeakReference<>(listener);
	}

	public ImageView getCheckIcon() {
		return checkIcon;
	}

	public void setCheckIcon(ImageView checkIcon) {
		this.checkIcon = checkIcon;
	}

	public interface ItemClickListener {
		void onItemClick(View v, int position, long id);

		boolean onItemLongClick(View v, int position, long id);
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void setCheckBox(CheckBox checkBox) {
		this.checkBox = checkBox;
	}
}
