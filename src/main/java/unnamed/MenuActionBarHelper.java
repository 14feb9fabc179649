/*
 * Abstract action-mode-style contract for a bar with a title, subtitle, custom view and inflatable
 * menu, plus a nested callback interface for its create, prepare, click and destroy events.
 * Subclasses supply the bar itself. This class only holds an arbitrary tag and a flag recording
 * whether a custom title was set.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class MenuActionBarHelper {

    public abstract void setCustomView(View view);

    public abstract void setTitleResource(int resId);

    public abstract Menu getMenu();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    /**
     * Defaults to false unless a subclass overrides it.
     */
    public boolean isShowingMenu() {
        return false;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void invalidateMenu();

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitleResource(int resId);

    public abstract void onDestroy();

    public Object tag;

    /**
     * Only stored and read back through its setter and getter; nothing here sets it automatically.
     */
    public boolean customTitleSet;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setCustomTitleSet(boolean customTitleSet) {
        this.customTitleSet = customTitleSet;
    }

    public boolean isCustomTitleSet() {
        return customTitleSet;
    }

    public Object getTag() {
        return tag;
    }

    public interface ActionModeCallback {
        boolean onCreateActionMode(MenuActionBarHelper actionMode, Menu menu);

        boolean onPrepareActionMode(MenuActionBarHelper mode, Menu menu);

        boolean onActionItemClicked(MenuActionBarHelper mode, MenuItem item);

        void onDestroyActionMode(MenuActionBarHelper mode);
    }
}
