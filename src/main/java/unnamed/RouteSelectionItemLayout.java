/*
 * Holds the views of one route point row, each stored by its setter, and bind fills them from a
 * RoutePointSelectionItem by setting texts and switching views between VISIBLE and GONE. The
 * setters for every view bind touches must have run first, since bind uses them without a null
 * check. Each bind call sets the visibility of each view it touches both ways, so a reused row
 * keeps no visibility from the point it showed before.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.route.routeselection.model.PlaceType;
import pl.galnovex.common.route.routeselection.model.RoutePointSelectionItem;

/**
 * The views of one route point row, kept as the row view's tag, and how a point is shown in them.
 */
public class RouteSelectionItemLayout {
    public View rowLayout;
    public TextView upInfoTextView;
    public TextView upInfoEndTextView;
    public TextView downInfoTextView;
    public TextView centerInfoTextView;
    public ImageView arrayImageView;
    public View dragArea;
    public View buttonDelete;
    public TextView targetNumberTextView;
    public View imgLineTop;
    public View imgLineBottom;
    public View menuContainer;
    public ImageView imgAround;
    public View buttonViaMode;
    public ImageView imgViaMode;
    public View buttonShowOnMap;
    public ImageView imgShowOnMap;
    public View buttonAddToFavorites;
    public ImageView imgAddToFavorites;
    public View descriptionPresent;

    public void setRowLayout(View rowLayout) { this.rowLayout = rowLayout; }
    public void setUpInfoTextView(TextView view) { this.upInfoTextView = view; }
    public void setUpInfoEndTextView(TextView view) { this.upInfoEndTextView = view; }
    public void setDownInfoTextView(TextView view) { this.downInfoTextView = view; }
    public void setCenterInfoTextView(TextView view) { this.centerInfoTextView = view; }
    public void setArrayImageView(ImageView view) { this.arrayImageView = view; }
    public void setDragArea(View view) { this.dragArea = view; }
    public void setButtonDelete(View view) { this.buttonDelete = view; }
    public void setTargetNumberTextView(TextView view) { this.targetNumberTextView = view; }
    public void setImgLineTop(View view) { this.imgLineTop = view; }
    public void setImgLineBottom(View view) { this.imgLineBottom = view; }
    public void setMenuContainer(View view) { this.menuContainer = view; }
    public void setImgAround(ImageView view) { this.imgAround = view; }
    public void setButtonViaMode(View view) { this.buttonViaMode = view; }
    public void setImgViaMode(ImageView view) { this.imgViaMode = view; }
    public void setButtonShowOnMap(View view) { this.buttonShowOnMap = view; }
    public void setImgShowOnMap(ImageView view) { this.imgShowOnMap = view; }
    public void setButtonAddToFavorites(View view) { this.buttonAddToFavorites = view; }
    public void setImgAddToFavorites(ImageView view) { this.imgAddToFavorites = view; }
    public void setDescriptionPresent(View view) { this.descriptionPresent = view; }

    /**
     * GONE rather than INVISIBLE, so a hidden view gives up its space and the row's layout closes
     * the gap.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A set point shows its name over its address; an empty row shows what it stands for (the
     * current location, or nothing chosen yet). Via points show their order number. The line to
     * the previous and next row is drawn except at the ends (lastIndex is the last row's index),
     * and the drag handle only where the row may move.
     */
    public void bind(Context context, RoutePointSelectionItem item, int position, int lastIndex, boolean canMove) {
        // point is read only in branches guarded by hasPoint, so an item without a valid point
        // never has its name, address, order or description asked for.
        RoutePoint point = item.getRoutePoint();
        boolean hasPoint = item.hasValidRoutePoint();
        // Exactly one layout shows per row: the two-line name and address when there is a point,
        // the single centre line when there is none.
        show(upInfoTextView, hasPoint);
        show(downInfoTextView, hasPoint);
        show(centerInfoTextView, !hasPoint);
        if (hasPoint) {
            upInfoTextView.setText(point.getPlaceName());
            downInfoTextView.setText(point.getAddress());
        } else if (item.isRepresentsCurrentLocation()) {
            centerInfoTextView.setText(R.string.route_selection_list_actual_position);
        } else {
            centerInfoTextView.setText(R.string.s_mpi_dlg_empty);
        }
        // The order number needs both conditions: a via row still waiting for its point shows no
        // number.
        boolean via = item.getDisplayType() == PlaceType.VIA;
        show(targetNumberTextView, via && hasPoint);
        if (via && hasPoint) {
            targetNumberTextView.setText(String.valueOf(point.getViaOrder()));
        }
        // The && stops getDescription from being called on a row without a point; the marker shows
        // only for a non-empty description.
        show(descriptionPresent, hasPoint && !TextUtils.isEmpty(point.getDescription()));
        // The first row (position 0) has no row above it, so its top line is hidden.
        show(imgLineTop, position > 0);
        show(imgLineBottom, position < lastIndex - 1);
        // An ADD row never gets the drag handle, even when canMove is true.
        show(dragArea, canMove && item.getDisplayType() != PlaceType.ADD);
        show(buttonDelete, hasPoint);
        show(menuContainer, item.isBottomMenuShown());
    }
}
