/*
 * Static binding adapters that pass items, the selected item and the unselected-item colour
 * straight to the matching ItemsSelectorView setters, with no checks or conversion.
 */
package unnamed;

import java.util.List;

import pl.galnovex.core.settings.view.ItemsSelectorView;

public final class ItemsSelectorViewBindings {

    public static void setItems(ItemsSelectorView view, List<NamedItem2> items) {
        view.setItems(items);
    }

    public static void setSelectedItem(ItemsSelectorView view, NamedItem2 item) {
        view.setSelectedItem(item);
    }

    public static void setUnselectedItemColor(ItemsSelectorView view, int unselectedItemColor) {
        view.setUnselectedItemColor(unselectedItemColor);
    }
}
