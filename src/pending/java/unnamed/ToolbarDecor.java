/*
 * Defines a toolbar decor contract in terms of appcompat types. Callers use it to set the custom
 * view, title, icon and navigation content, and to attach and query a menu and its overflow state.
 * It also manages embedded scrolling tabs and changes visibility, optionally through a returned
 * ToolbarAnimator. Saving and restoring hierarchy state, dismissing popups and reaching the
 * container view and Context are part of it too.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ScrollingTabContainerView;

public interface ToolbarDecor {
    void setCustomView(View customView);

    void setCollapsible(boolean isCollapsible);

    int getDisplayOptions();

    void setEmbeddedTabView(ScrollingTabContainerView tabView);

    boolean hasEmbeddedTabs();

    void setEmbeddedTabs(boolean isEmbedded);

    boolean isTitleTruncated();

    void setMenu(Menu menuView, MenuPresenter.Callback presenters);

    void setIcon(int resId);

    void setIcon(Drawable drawable);

    boolean hasIcon();

    void setNavigationIconResource(int resId);

    Menu getMenu();

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowPending();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    CharSequence getTitle();

    void setMenuPrepared();

    ToolbarAnimator setupVisibilityAnimator(int visibility, long duration);

    void saveHierarchyState();

    void restoreHierarchyState();

    int getNavigationMode();

    void dismissPopupMenus();

    void setVisibility(int visibility);

    boolean hasMenu();

    void collapseActionView();

    ViewGroup getContainerView();

    Context getContext();

    /**
     * Takes separate callbacks for the presenter and the menu builder, whereas setMenu pairs a
     * Menu with only a presenter callback.
     */
    void setMenuCallbacks(MenuPresenter.Callback presenterCallback, androidx.appcompat.view.menu.MenuBuilder.Callback menuCallback);

    void setNavigationContentDescription(int resId);
}
