package unnamed;

import android.view.View;

/**
 * Static binding adapter of the picker row's divider.
 */
public final class PickerViewBindings {

    /**
     * Paints the divider in the divider colour of the row's theme; without an item or a colour yet
     * the divider keeps its layout background.
     */
    public static void bindDivider(View divider, PickerViewModel item) {
        if (item == null || item.theme == null) {
            return;
        }
        Integer color = item.theme.getDividerColor().getValue();
        if (color != null) {
            divider.setBackgroundColor(color);
        }
    }
}
