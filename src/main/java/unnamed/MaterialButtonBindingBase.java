package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that MaterialButtonBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class MaterialButtonBindingBase extends ViewDataBinding {
    public final View button;
    public ThemeViewModel viewModel;

    public MaterialButtonBindingBase(Object bindingComponent, View root, int localFieldCount, View button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(ThemeViewModel viewModel);
}
