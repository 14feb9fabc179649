/*
 * Toolbar abstraction: sets the icon, the menu with its presenter callback, the window callback
 * and the title, and reports icon, logo, overflow-menu and expanded-action-view state.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;

public interface ToolbarWrapper {

    void setIcon(int resId);

    void setMenu(Menu menu, MenuPresenter.Callback callback);

    void setMenuPrepared();

    void setWindowCallback(Window.Callback cb);

    void setWindowTitle(CharSequence title);

    boolean hasIcon();
    boolean hasLogo();
    boolean canShowOverflowMenu();
    boolean isOverflowMenuShowing();
    boolean hasExpandedActionView();
    void collapseActionView();
}
