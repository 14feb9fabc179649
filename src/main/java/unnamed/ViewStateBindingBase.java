package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ViewStateBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ViewStateBindingBase extends ViewDataBinding {
    public final View contentView;

    public ViewStateBindingBase(Object bindingComponent, View root, int localFieldCount, View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}
