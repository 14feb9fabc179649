/*
 * A callback pair through which a MenuBuilder reports clicks on, and hovers over, its items.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {

    void onMenuItemClicked(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem);

    void onMenuItemHovered(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem);
}
