package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of route_point_summary_statistics: the theme and the button model its includer
 * (route_point_summary) hands down.
 */
public abstract class AdapterHolder extends ViewDataBinding {
    public ThemeViewModel viewModel;
    public ClickAction clickHandler;

    public AdapterHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ThemeViewModel viewModel);

    public abstract void setClickHandler(ClickAction clickHandler);
}
