/*
 * Has no observed slots (0 is passed to the base) and a single dirty bit that invalidateAll sets
 * and executeBindings clears without touching any view; onFieldChange declines every change. Of
 * the setters, only the theme one is reached through setVariable's id 59, so the permission model
 * has to be given through setViewModel directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

/**
 * Binding of activity_license_promotion: maps the views its base holds; the Huawei ID button grants
 * (grantPermission, whose event closes the screen), the other variables are only kept.
 */
public class LogoScreenBinding extends AccountBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    public long dirtyFlags = -1L;

    public LogoScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: the root FrameLayout at 0 and the five base views
        // at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    public LogoScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0, the root FrameLayout, is not passed to the base; the constructor only clears
        // its tag.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (HuaweiIdAuthButton) bindings[3],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; hasPendingBindings stays true until the next executeBindings
            // clears it.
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
    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public void setViewModel(PermissionViewModel viewModel) {
        this.viewModel = viewModel;
        // The listener captures this viewModel argument, so each call replaces the listener with
        // one for the new model.
        loginButton.setOnClickListener(v -> viewModel.grantPermission());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since no slots are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
