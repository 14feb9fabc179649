/*
 * Abstract data binding holding a LaneAssistantPresenter and a ThemeViewModel; subclasses
 * implement bindPrimary and bindSecondary, and the constructor passes its arguments to
 * ViewDataBinding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class DataBindingBase2 extends ViewDataBinding {
    public LaneAssistantPresenter primaryBinding;
    public ThemeViewModel secondaryBinding;

    public abstract void bindPrimary(LaneAssistantPresenter scopedViewModel);

    public abstract void bindSecondary(ThemeViewModel themeViewModel);

    public DataBindingBase2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
