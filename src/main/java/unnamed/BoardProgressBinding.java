/*
 * Abstract data-binding class for a layout with two progress views, one for fixing and one for
 * route calculation. The generated subclass passes both views in through the constructor. It
 * implements the two setters, which bind a theme view model and a legacy views view model to the
 * layout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import pl.galnovex.common.component.pilot.FixingBoardProgressView;
import pl.galnovex.common.component.pilot.RouteCalculationBoardProgressView;
import pl.galnovex.common.map.ui.mvvm.legacy.presentation.LegacyViewsViewModel;

public abstract class BoardProgressBinding extends ViewDataBinding {
    /**
     * Bound variables kept for the setters; only the two views are final and set at construction.
     */
    public ThemeViewModel themeViewModel;
    public LegacyViewsViewModel configPresenter;
    public final FixingBoardProgressView fixingProgress;
    public final RouteCalculationBoardProgressView routeProgress;

    public BoardProgressBinding(Object bindingComponent, View root, int localFieldCount, FixingBoardProgressView fixingProgress,
                                RouteCalculationBoardProgressView routeProgress) {
        super(bindingComponent, root, localFieldCount);
        this.fixingProgress = fixingProgress;
        this.routeProgress = routeProgress;
    }

    public abstract void setConfigPresenter(LegacyViewsViewModel configPresenter);

    public abstract void setThemeViewModel(ThemeViewModel themeViewModel);
}
