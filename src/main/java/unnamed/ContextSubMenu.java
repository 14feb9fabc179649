/*
 * Joins ExtendedMenu with Android's SubMenu in one interface that adds no members.
 */
package unnamed;

import android.view.SubMenu;

public interface ContextSubMenu extends ExtendedMenu, SubMenu {
}
