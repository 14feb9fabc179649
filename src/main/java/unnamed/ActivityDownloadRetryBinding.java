/*
 * Wraps the inflated retry alert: the constructor finds the root layout and both buttons by the
 * tags the layout carries, clears those tags and marks the binding dirty so the first binding pass
 * runs. The dirty flag is the only state. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it. No view is updated in between.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_download_retry_alert: maps its retry and cancel buttons; the layout binds no
 * expressions, so the theme model is only kept.
 */
public class ActivityDownloadRetryBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    public final Button retryButton;
    public final Button cancelButton;
    public ThemeViewModel themeViewModel;
    public long dirtyFlags = -1L;

    public ActivityDownloadRetryBinding(DataBindingComponent bindingComponent, View root) {
        // Three mapped views: index 0 is the root layout, 1 the retry button and 2 the cancel
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    public ActivityDownloadRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base observes nothing and onFieldChange is never asked.
        super(bindingComponent, root, 0);
        this.retryButton = (Button) bindings[1];
        this.cancelButton = (Button) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.retryButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // The field initialiser has already set dirtyFlags to -1 by this point, and this call
        // replaces it with 1.
        invalidateAll();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
