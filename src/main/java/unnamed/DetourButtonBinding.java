/*
 * A data binding for the detour button layout. mapBindings finds three views: the root
 * FrameLayout, a MaterialButton and a ConstraintLayout. The last two go to the base, and all three
 * have their tags cleared. Setting the view model or view state only stores it. executeBindings
 * only clears the dirty flag, so the views keep the values from the layout file.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of detour_button (included by detour_three_buttons_panel and detour_six_buttons_panel):
 * maps the views its base holds; the layout binds no expressions, so the variables are only kept.
 */
public class DetourButtonBinding extends BaseBindingLayout {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    /**
     * -1 marks every flag dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public DetourButtonBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots: slot 0 is the root, and slots 1 and 2 are the button and
        // layout given to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    public DetourButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Clearing the tags left by the binding compiler leaves each view's tag free for other
        // code.
        this.button.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // This schedules the first rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written here, read in hasPendingBindings and cleared in executeBindings
        // under the same lock, so a reader does not see a half-done change.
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
    public void setViewModel(DetourInfoViewModel viewModel) {
        // Storing the model neither sets a dirty flag nor requests a rebind, so it changes nothing
        // on screen.
        this.viewModel = viewModel;
    }

    @Override
    public void setViewState(ThemeViewModel viewState) {
        this.viewState = viewState;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setting variables by id through ViewDataBinding does
        // not reach the view model or view state fields.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change in an observable never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated; running the bindings only marks them as done.
            dirtyFlags = 0;
        }
    }
}
