package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import pl.galnovex.common.component.pilot.RouteCalculationBoardView;

/**
 * The views of the layout that RouteBoardBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class BindingBase extends ViewDataBinding {
    public final RouteCalculationBoardView progressView;
    public ThemeViewModel uiState;

    public BindingBase(Object bindingComponent, View root, int localFieldCount, RouteCalculationBoardView progressView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
    }

    public abstract void setViewModel(ThemeViewModel uiState);
}
