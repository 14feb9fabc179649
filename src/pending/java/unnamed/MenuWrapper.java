/*
 * Wraps support-library menu items and sub-menus in framework-facing wrappers and caches each
 * wrapper by its source object, so repeated lookups return the same wrapper instance. The caches
 * are created lazily on the first wrap. removeGroup and removeItem prune only the item cache,
 * while clear empties both.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Custom API compatible wrapper for Menu objects. Caches the wrappers created for menu items
 * and sub-menus.
 */
public abstract class MenuWrapper {

    public final Context context;
    public MapSource<SupportMenuItem, MenuItem> menuItems;
    public MapSource<ContextSubMenu, SubMenu> subMenus;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem getOrCreateMenuItem(MenuItem menuItem) {
        // Only SupportMenuItem instances are wrapped; any other item is returned unchanged and not
        // cached.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItems == null) {
                menuItems = new MapSource<>();
            }
            MenuItem modItem = menuItems.get(supportMenuItem);
            if (modItem == null) {
                modItem = new MenuItemWrapper(context, supportMenuItem);
                menuItems.put(supportMenuItem, modItem);
            }
            return modItem;
        }
        return menuItem;
    }

    public final SubMenu getOrCreateSubMenu(SubMenu subMenu) {
        if (subMenu instanceof ContextSubMenu) {
            ContextSubMenu supportMenu = (ContextSubMenu) subMenu;
            if (subMenus == null) {
                subMenus = new MapSource<>();
            }
            SubMenu submenuWrapper = subMenus.get(supportMenu);
            if (submenuWrapper == null) {
                submenuWrapper = new SubMenuWrapper(context, supportMenu);
                subMenus.put(supportMenu, submenuWrapper);
            }
            return submenuWrapper;
        }
        return subMenu;
    }

    public final void removeGroup(int groupId) {
        if (menuItems == null) {
            return;
        }
        // After a removal the index steps back one, so the entry shifted into that slot is checked
        // too. With matches at 0 and 1, removing 0 moves the old 1 to slot 0, which is tested
        // next.
        int toRemoveIndex = 0;
        while (toRemoveIndex < menuItems.size()) {
            SupportMenuItem item = menuItems.keyAt(toRemoveIndex);
            if (item.getGroupId() == groupId) {
                menuItems.removeAt(toRemoveIndex);
                toRemoveIndex--;
            }
            toRemoveIndex++;
        }
    }

    public final void removeItem(int id) {
        if (menuItems == null) {
            return;
        }
        for (int i = 0; i < menuItems.size(); i++) {
            SupportMenuItem item = menuItems.keyAt(i);
            if (item.getItemId() == id) {
                menuItems.removeAt(i);
                // Stops at the first matching id, leaving any later entry with the same id cached.
                break;
            }
        }
    }

    public final void clear() {
        if (menuItems != null) {
            // Empties the caches but keeps the maps, so they are not recreated later.
            menuItems.clear();
        }
        if (subMenus != null) {
            subMenus.clear();
        }
    }
}
