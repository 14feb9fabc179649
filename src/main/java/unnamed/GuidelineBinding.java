/*
 * Abstract data-binding class for a constraint layout with a guideline. It exposes those views, a
 * ThemeViewModel and a ToggleViewModel, and the two models are supplied through two separate bind
 * methods.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineBinding extends ViewDataBinding {
    public final View contentView;
    public final Guideline guideline;
    public ThemeViewModel mBindingModel;
    public ToggleViewModel mBindingState;
    public final ConstraintLayout newTipIcons;

    public abstract void bindItem(ThemeViewModel themeViewModel);

    public abstract void bindState(ToggleViewModel toggleViewModel);

    /**
     * The first contentView goes to the base class as the binding root, while contentView2 is
     * stored in the contentView field, so that field is not necessarily the root.
     */
    public GuidelineBinding(Object bindingComponent, View contentView, int localFieldCount, Guideline guideline, ConstraintLayout newTipIcons, View contentView2) {
        super(bindingComponent, contentView, localFieldCount);
        this.guideline = guideline;
        this.newTipIcons = newTipIcons;
        this.contentView = contentView2;
    }
}
