package unnamed;

/**
 * Receives clearing, loaded items and refresh requests for a list.
 */
public interface ItemsView {
   void onClear();

   void onItemsLoaded(ItemModel[] items);

   void refresh();
}
