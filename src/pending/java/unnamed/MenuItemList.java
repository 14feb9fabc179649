package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a MenuBuilder into one list. Plain items go in directly, and each item with a submenu
 * is followed by its children and wrapped in DividerMenuItem separators. The list and the counts
 * are a snapshot taken by rebuild, which runs at construction and must run again after the menu
 * changes.
 */
public class MenuItemList {
    /**
     * Counts plain top-level items and submenu children. Submenu headers and dividers are not
     * counted.
     */
    public int itemCount;
    public final MenuBuilder menu;
    public final List<MenuItem> items;
    public int visibleCount;
    /**
     * Counts only visible top-level items without a submenu. Visible submenu children are
     * excluded.
     */
    public int visibleLeafCount;

    public MenuItemList(MenuBuilder menu2) {
        this.itemCount = 0;
        this.visibleCount = 0;
        this.visibleLeafCount = 0;
        this.menu = menu2;
        this.items = new ArrayList<>();
        rebuild();
    }

    public void rebuild() {
        this.items.clear();
        this.itemCount = 0;
        this.visibleCount = 0;
        this.visibleLeafCount = 0;
        for (int i = 0; i < this.menu.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            if (item.hasSubMenu()) {
                // A divider goes before a visible submenu header unless the list is empty or
                // already ends in one, so consecutive submenus share a single divider.
                if (this.items.size() != 0) {
                    List<MenuItem> list = this.items;
                    if (!(list.get(list.size() - 1) instanceof DividerMenuItem) && item.isVisible()) {
                        this.items.add(new DividerMenuItem());
                    }
                }
                this.items.add(item);
                Menu subMenu = item.getSubMenu();
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subItem = subMenu.getItem(j);
                    // Children of a hidden header are set hidden on the MenuItem objects
                    // themselves, not just in this list.
                    if (!item.isVisible()) {
                        subItem.setVisible(false);
                    }
                    this.items.add(subItem);
                    this.itemCount++;
                    if (subItem.isVisible()) {
                        this.visibleCount++;
                    }
                }
                // A divider follows every submenu's children, even when the header is hidden.
                this.items.add(new DividerMenuItem());
            } else {
                this.items.add(item);
                this.itemCount++;
                if (item.isVisible()) {
                    this.visibleCount++;
                    this.visibleLeafCount++;
                }
            }
        }
        // Removes a trailing divider. For [A, Sub(x, y)] the list is A, divider, Sub, x, y,
        // divider; dropping the last entry leaves size 5 with itemCount 3.
        if (this.items.size() != 0) {
            List<MenuItem> list2 = this.items;
            if (list2.get(list2.size() - 1) instanceof DividerMenuItem) {
                List<MenuItem> list3 = this.items;
                list3.remove(list3.size() - 1);
            }
        }
    }

    public int size() {
        return this.items.size();
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public int getVisibleCount() {
        return this.visibleCount;
    }

    /**
     * i indexes the flattened list, dividers included, not the MenuBuilder's own positions.
     */
    public MenuItem getItem(int i) {
        return this.items.get(i);
    }

    public boolean performItemAction(MenuItem menuItem, MenuPresenter presenter, int flags) {
        return this.menu.performItemAction(menuItem, presenter, flags);
    }

    public int getVisibleLeafCount() {
        return this.visibleLeafCount;
    }
}
