package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the emblem layout: its one view, and no variables.
 */
public abstract class EmblemBinding extends ViewDataBinding {
    public final View boundView;

    public EmblemBinding(Object bindingComponent, View root, int localFieldCount, View boundView) {
        super(bindingComponent, root, localFieldCount);
        this.boundView = boundView;
    }
}
