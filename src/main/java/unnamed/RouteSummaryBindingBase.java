package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that RouteSummaryBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class RouteSummaryBindingBase extends ViewDataBinding {
    public final SheetBinding actionButtons;
    public final ActionButtonBindingBase okButton;
    public ClickAction presenter;
    public ThemeViewModel viewModel;

    public RouteSummaryBindingBase(Object bindingComponent, View root, int localFieldCount, SheetBinding actionButtons, ActionButtonBindingBase okButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButtons = actionButtons;
        this.okButton = okButton;
    }

    public abstract void setPresenter(final ClickAction presenter);

    public abstract void setViewModel(final ThemeViewModel viewModel);
}
