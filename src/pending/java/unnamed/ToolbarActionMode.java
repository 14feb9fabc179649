/*
 * Action mode whose title, subtitle and custom view are shown by an ActionBarContextView, and
 * whose menu is a MenuBuilder that reports back to this object. Item selections go to the
 * callback's onActionItemClicked. Menu mode changes re-run onPrepareActionMode and then show the
 * overflow. onDestroy notifies onDestroyActionMode once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode that shows its title, subtitle, custom view and menu in an {@link ActionBarContextView}.
 */
public class ToolbarActionMode extends MenuActionBarHelper implements MenuBuilder.Callback {

    public MenuActionBarHelper.ActionModeCallback callback;
    public Context context;
    public ActionBarContextView actionBarView;
    /**
     * Held weakly so the mode does not keep the view alive; getCustomView returns null once the
     * view is collected or cleared with setCustomView(null).
     */
    public WeakReference<View> customViewRef;
    public MenuBuilder menu;

    public ToolbarActionMode(Context context, ActionBarContextView actionBarView, ActionModeCallback callback, boolean isFocusable) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        // Items default to show-as-action value 1, and registering this object as the callback
        // routes selections to onMenuItemSelected.
        this.menu = new MenuBuilder(actionBarView.getContext())
                .setDefaultShowAsAction(1);
        this.menu.setCallback(this);
        this.focusable = isFocusable;
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void invalidateMenu() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isShowingMenu() {
        return actionBarView.import__2();
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call makes a new inflater bound to the view's context.
        return new ActionMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setCustomTitleSet(boolean customTitle) {
        // Keeps the base flag and the view's optional-title setting in step.
        super.setCustomTitleSet(customTitle);
        actionBarView.setTitleOptional(customTitle);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder subMenu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-runs onPrepareActionMode on every menu mode change before calling the view's showOverflowMenu.
        invalidateMenu();
        actionBarView.showOverflowMenu();
    }

    @Override
    public void setTitleResource(int resId) {
        // Resource strings are resolved with the stored context, not the view's context.
        setTitle(context.getString(resId));

    }

    @Override
    public void setSubtitleResource(int resId) {
        setSubtitle(context.getString(resId));
    }

    /**
     * finished guards onDestroy; focusable holds the constructor argument.
     */
    public boolean finished;
    public boolean focusable;

    @
    Override
    public void onDestroy() {
        // Repeated calls return early, so onDestroyActionMode reaches the callback at most once.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

}
