/*
 * Dispatcher whose default callback forwards each item and its position to Item.Callback.onItem
 * and ignores the Void data argument.
 */
package unnamed;

public class IndexedDispatcher extends BaseDispatcher<Item.Callback, Item, Void> {
    public static final Callback<Item.Callback, Item, Void> DEFAULT_CALLBACK = new Callback<Item.Callback, Item, Void>() {
        @Override
        public void dispatch(Item.Callback callback, Item item, int position, Void data) {
            callback.onItem(item, position);
        }
    };

    /**
     * Every instance is built with the shared DEFAULT_CALLBACK.
     */
    public IndexedDispatcher() {
        super(DEFAULT_CALLBACK);
    }
}
