/*
 * Represents one row of the route selection list for FlexibleAdapter, backed by a RoutePoint and a
 * PlaceType. The type picks both layout and behaviour. ADD rows use the add layout, cannot be
 * dragged or swiped, and get a holder with no drag handle. Other rows build a
 * RouteSelectionItemLayout once in createViewHolder, store it as the view tag and read it back in
 * bindViewHolder. Each bind also sets a fresh selectable background. The bottom menu flag is only
 * stored here and read through isBottomMenuShown.
 */
package pl.galnovex.common.route.routeselection.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.ExpandableViewHolder;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.route.RoutePoint;

import unnamed.DrawableHelper;
import unnamed.RouteSelectionItemLayout;
import unnamed.ThemeResolver;

public class RoutePointSelectionItem extends AbstractFlexibleItem<RoutePointSelectionItem.RoutePointViewHolder> implements Serializable {

	private static final long serialVersionUID = -691960096369124956L;

	private final PlaceType type;

	/**
	 * Fixed at creation; the list builder sets it when the point matches the current location.
	 */
	private final boolean representsCurrentLocation;

	private RoutePoint routePoint;

	/**
	 * Kept on the item rather than on the holder, so the state stays with the item when views are
	 * recycled.
	 */
	private boolean bottomMenuShown = false;

	public static class RoutePointViewHolder extends ExpandableViewHolder {

		public interface ItemReleaseListener {

			void onItemReleased(int position);

		}

		/**
		 * True for the ADD row. Such holders have no drag handle and do not pass releases on.
		 */
		public boolean addItem;

		public ItemReleaseListener itemReleaseListener;

		public RoutePointViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean addItem) {
			super(view, adapter);
			this.addItem = addItem;
			if (!this.addItem) {
				setDragHandleView(view.findViewById(R.id.buttonDrag));
			}
		}

		public void setItemReleaseListener(ItemReleaseListener itemReleaseListener) {
			this.itemReleaseListener = itemReleaseListener;
		}

		/**
		 * Runs the library behaviour first, then hands the final position to the listener, but
		 * only for non-ADD rows that have a listener set.
		 */
		@Override
		public void onItemReleased(int position) {
			super.onItemReleased(position);
			if (!addItem && itemReleaseListener != null) {
				itemReleaseListener.onItemReleased(position);
			}
		}

	}

	public RoutePointSelectionItem(PlaceType placeType, RoutePoint routePoint, boolean representsCurrentLocation) {
		this.type = placeType;
		this.routePoint = routePoint;
		this.representsCurrentLocation = representsCurrentLocation;
		// No row is selectable, and ADD rows also opt out of drag and swipe.
		setSelectable(false);

		if (placeType.equals(PlaceType.ADD)) {
			setDraggable(false);
			setSwipeable(false);
		}
	}

	public boolean hasValidRoutePoint() {
		// A null routePoint, as in ADD or empty START rows, counts as not valid.
		return routePoint != null && routePoint.isValidRoutePoint();
	}

	public boolean hasNoValidRoutePoint() {
		return !hasValidRoutePoint();
	}

	public RoutePoint getRoutePoint() {
		return routePoint;
	}

	public PlaceType getDisplayType() {
		// VIA_ADD rows are drawn as VIA; the stored type is unchanged.
		return type == PlaceType.VIA_ADD ? PlaceType.VIA : type;
	}

	public void showBottomMenu() {
		bottomMenuShown = true;
	}

	public void hideBottomMenu() {
		bottomMenuShown = false;
	}

	@Override
	public boolean equals(Object o) {
		// Identity equality: two items wrapping the same point and type are never equal.
		return this == o;
	}

	@Override
	public int getLayoutRes() {
		if (type.equals(PlaceType.ADD)) {
			return R.layout.route_selection_list_item_add;
		}

		return R.layout.route_selection_list_item;
	}

	@Override
	public RoutePointViewHolder createViewHolder(View itemView, FlexibleAdapter<IFlexible> adapter) {
		if (!type.equals(PlaceType.ADD)) {
			RouteSelectionItemLayout routeSelectionItemLayout = new RouteSelectionItemLayout();

			routeSelectionItemLayout.setRowLayout(itemView.findViewById(R.id.rowLayout));
			routeSelectionItemLayout.setUpInfoTextView(itemView.findViewById(R.id.upInfoTextView));
			routeSelectionItemLayout.setUpInfoEndTextView(itemView.findViewById(R.id.upInfoTextView_end));
			routeSelectionItemLayout.setDownInfoTextView(itemView.findViewById(R.id.downInfoTextView));
			routeSelectionItemLayout.setDownInfoTextView(itemView.findViewById(R.id.downInfoTextView));
			routeSelectionItemLayout.setCenterInfoTextView(itemView.findViewById(R.id.centerInfoTextView));
			routeSelectionItemLayout.setArrayImageView(itemView.findViewById(R.id.arrayImageView));
			routeSelectionItemLayout.setDragArea(itemView.findViewById(R.id.buttonDrag));
			routeSelectionItemLayout.setButtonDelete(itemView.findViewById(R.id.buttonDelete));
			routeSelectionItemLayout.setTargetNumberTextView(itemView.findViewById(R.id.textTargetNumber));
			routeSelectionItemLayout.setImgLineTop(itemView.findViewById(R.id.imgLineTop));
			routeSelectionItemLayout.setImgLineBottom(itemView.findViewById(R.id.imgLineBottom));
			routeSelectionItemLayout.setMenuContainer(itemView.findViewById(R.id.menuContainer));
			routeSelectionItemLayout.setImgAround(itemView.findViewById(R.id.imgAround));
			routeSelectionItemLayout.setButtonViaMode(itemView.findViewById(R.id.buttonViaMode));
			routeSelectionItemLayout.setImgViaMode(itemView.findViewById(R.id.imgViaMode));
			routeSelectionItemLayout.setButtonShowOnMap(itemView.findViewById(R.id.buttonShowOnMap));
			routeSelectionItemLayout.setImgShowOnMap(itemView.findViewById(R.id.imgShowOnMap));
			routeSelectionItemLayout.setButtonAddToFavorites(itemView.findViewById(R.id.buttonAddToFavorites));
			routeSelectionItemLayout.setImgAddToFavorites(itemView.findViewById(R.id.imgAddToFavorites));
			routeSelectionItemLayout.setDescriptionPresent(itemView.findViewById(R.id.descriptionPresent));

			// The tag is the only link to the layout, and bindViewHolder casts it back. Rows that
			// skip this step must not reach that cast, which is why ADD rows skip it there too.
			itemView.setTag(routeSelectionItemLayout);

			return new RoutePointViewHolder(itemView, adapter, false);
		}

		return new RoutePointViewHolder(itemView, adapter, true);
	}

	public boolean isRepresentsCurrentLocation() {
		return representsCurrentLocation;
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, RoutePointViewHolder holder, int position, List<Object> payload) {
		if (!type.equals(PlaceType.ADD)) {
			RouteSelectionItemLayout routeSelectionItemLayout = (RouteSelectionItemLayout) holder.itemView.getTag();

			// The fourth argument is the index of the last main item, for example 4 for a list of
			// five rows.
			routeSelectionItemLayout.bind(holder.itemView.getContext(), this, position, adapter.getMainItemCount() - 1, canMoveToPosition(adapter.getMainItemCount(), position));
		}

		// The background uses the theme's windowBackground as its normal colour together with the
		// app highlight colour, and it is rebuilt on every bind, ADD rows included.
		Drawable d = DrawableHelper.createSelectableBackground(ThemeResolver.Companion.resolveAttribute(holder.itemView.getContext(), android.R.attr.windowBackground),
				Color.parseColor("#dddddd"), DrawableHelper.getHighlightColor(holder.itemView.getContext()));
		DrawableHelper.setBackground(holder.itemView, d);

	}

	public final boolean canMoveToPosition(int size, int position) {
		return true;
	}

	public boolean isBottomMenuShown() {
		return bottomMenuShown;
	}

}
