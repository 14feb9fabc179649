/*
 * Generated-style data binding base for a detour button layout: the constructor fixes the view
 * references, and subclasses implement the setters that store the two bound variables and refresh
 * the views.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that DetourButtonBinding2 binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ProgressBar2 extends ViewDataBinding {
    public final BaseBindingLayout button;
    public final BaseBindingLayout layout;
    public final BaseBindingLayout viewState;
    public final BaseBindingLayout viewModel;
    public final BaseBindingLayout title;
    public final BaseBindingLayout icon;
    /**
     * The layout's root container; the other view fields are its bound child views.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The bound variables stay null until the setters are called.
     */
    public DetourViewModel detourViewModel;
    public ThemeViewModel detourListener;

    public ProgressBar2(Object bindingComponent, View root, int localFieldCount, BaseBindingLayout button, BaseBindingLayout layout, BaseBindingLayout viewState, BaseBindingLayout viewModel, BaseBindingLayout title, BaseBindingLayout icon, ConstraintLayout rootLayout) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.viewState = viewState;
        this.viewModel = viewModel;
        this.title = title;
        this.icon = icon;
        this.rootLayout = rootLayout;
    }

    /**
     * Takes a ThemeViewModel despite the listener name.
     */
    public abstract void setDetourListener(ThemeViewModel themeViewModel);

    public abstract void setViewModel(DetourViewModel detourViewModel);
}
