package unnamed;

/**
 * What is done to the rows of the route point list: dragging, removing, opening, and clearing the
 * whole route.
 */
public interface RouteActionCallbacks {
    void resetRoute();

    void onItemMoved(int oldPosition, int newPosition);

    void onItemReleased(int position);

    boolean canMoveItem(int from, int to);

    void onOpenLink(int position);

    void onRoutePointClick(int position);

    void onAddAsPoint(int position);

    void onPointDeleted(int position);

    void onRemoveItem(int index);

    void onRemoveVisibleItem(int index);
}
