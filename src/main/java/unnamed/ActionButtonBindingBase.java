package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ActionButtonBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ActionButtonBindingBase extends ViewDataBinding {
    public ClickAction mViewModel;
    public ThemeViewModel mUiState;

    public ActionButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ClickAction ViewModel);

    public abstract void setUiState(ThemeViewModel UiState);
}
